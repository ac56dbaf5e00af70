/*
 * Runs Robolectric tests of the wallet screens: the balance with its paged withdrawal history,
 * withdrawing to a chosen card, adding a bank card in two steps, and earnings for a picked day.
 * Each test first adds rows to the server store's "withdrawals", "banks" or "water" tables, then
 * opens the "me" tab as a seeded user and follows the screens by tapping. Results that Robolectric
 * does not deliver are handed back with returnResult, so a parent screen reloads as it would after
 * its child finishes. rows filters a table by user, and the tests use it to check what the server
 * stored.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.AddBankCardFirstActivity;
import com.beldetec.farmingworkhelp.activity.me.AddBankCardSecondActivity;
import com.beldetec.farmingworkhelp.activity.me.BankCardDetailActivity;
import com.beldetec.farmingworkhelp.activity.me.BankCardListActivity;
import com.beldetec.farmingworkhelp.activity.me.MoneyWaterActivity;
import com.beldetec.farmingworkhelp.activity.me.MyWalletActivity;
import com.beldetec.farmingworkhelp.activity.me.TakeMoneyActivity;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.activity.user.UserInfoActivity;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import farmserver.Store;

/** The wallet jobs: balance and withdrawals, bank cards, earnings by day. */
public class WalletJobsTest extends MeJobsTestBase {

    /**
     * Returns the rows of the table whose userId field equals the given id.
     */
    private static List<JsonObject> rows(String table, String userId) {
        return server.store.where(table, r -> userId.equals(Store.str(r, "userId")));
    }

    @Test
    public void walletShowsBalanceAndPagedHistoryAndWithdrawsToTheChosenCard() {
        // Ten 1.00 withdrawals for u2 to card b1, one per day, so the history has more than one
        // page.
        for (int i = 1; i <= 10; i++) {
            server.store.table("withdrawals").add(row("{\"id\":\"wx" + i + "\",\"userId\":\"u2\",\"bank\":\"b1\",\"price\":1.0,"
                    + "\"createTime\":\"2026-11-" + (10 + i) + " 09:00:00\"}"));
        }
        // A second card for u2, so the card chooser has two cards to choose from.
        server.store.table("banks").add(row("{\"id\":\"b2\",\"userId\":\"u2\",\"name\":\"李强\",\"card\":\"6228480402564890018\","
                + "\"createTime\":\"2026-10-01 10:00:00\"}"));
        MainActivity main = meTab("u2");
        tap(main, R.id.linearLayout_my_wallet);
        MyWalletActivity wallet = nextActivity(main);
        ListViewWithLoadMore history = wallet.findViewById(R.id.listView);
        // seeded earnings 910.5 less 300 and ten 1.00 withdrawals
        waitUntil("balance", () -> "600.5".equals(text(wallet, R.id.textView_balance)) && history.getAdapter() != null);
        // The test takes the adapter's count less one as the number of history rows. The first
        // page shows ten.
        assertEquals(10, history.getAdapter().getCount() - 1);
        assertTrue(history.isHasMore());
        history.getOnAdapterViewMoreListener().onMore();
        // The second page adds the single seeded withdrawal, making eleven, after which no more
        // remain.
        waitUntil("second page", () -> history.getAdapter().getCount() - 1 == 11);
        assertFalse(history.isHasMore());

        tap(wallet, R.id.textView_take);
        // Peeks instead of consuming, so the request can be answered later through returnResult.
        Intent request = shadowOf(wallet).peekNextStartedActivity();
        TakeMoneyActivity take = nextActivity(wallet);
        assertEquals("600.5", text(take, R.id.textView_price_can));
        waitUntil("default card", () -> "6222021702001234567".equals(text(take, R.id.textView_back_code)));
        tap(take, R.id.linearLayout_choose_card);
        waitUntil("card chooser", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup cards = ShadowDialog.getLatestDialog().findViewById(R.id.linearLayout_bank_list);
        assertEquals(2, cards.getChildCount());
        // Child 1 is the added card, b2, which replaces the default card on the form.
        press(cards.getChildAt(1));
        assertEquals("6228480402564890018", text(take, R.id.textView_back_code));

        type(take, R.id.editText_price, "100.5");
        tap(take, R.id.textView_take);
        waitUntil("withdrawn", take::isFinishing);
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        // The test reads the new withdrawal as the first of u2's rows and checks it against card
        // b2.
        JsonObject withdrawal = rows("withdrawals", "u2").get(0);
        assertEquals("b2", Store.str(withdrawal, "bank"));
        assertEquals(100.5, withdrawal.get("price").getAsDouble(), 0.001);

        returnResult(wallet, request, take);
        // Once the result is back, the wallet reloads: 600.5 - 100.5 = 500, and the new withdrawal
        // heads the history.
        waitUntil("new balance", () -> "500".equals(text(wallet, R.id.textView_balance)));
        assertEquals("100.5", ((TextView) history.getAdapter().getView(0, null, history).findViewById(R.id.textView_price)).getText());
    }

    @Test
    public void withdrawalNeedsACardAndAnAmountWithinTheBalance() {
        MainActivity main = meTab("u2");
        tap(main, R.id.linearLayout_my_wallet);
        MyWalletActivity wallet = nextActivity(main);
        // Without extra seeding, u2's balance is 910.5 - 300 = 610.5.
        waitUntil("balance", () -> "610.5".equals(text(wallet, R.id.textView_balance)));
        tap(wallet, R.id.textView_take);
        TakeMoneyActivity take = nextActivity(wallet);
        waitUntil("card", () -> text(take, R.id.textView_back_code).length() > 0);

        tap(take, R.id.textView_take);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(take, R.id.editText_price, "700");
        tap(take, R.id.textView_take);
        // 700 exceeds the 610.5 balance. The server refuses it and the form stays open.
        waitUntil("refused", () -> screenText(take).contains("余额不足"));
        assertFalse(take.isFinishing());
        tap(take, R.id.textView_take_all);
        // "Take all" fills the amount field with the whole balance.
        assertEquals("610.5", text(take, R.id.editText_price));
        // Neither attempt stored a withdrawal beyond the one that was seeded.
        assertEquals(1, rows("withdrawals", "u2").size());

        // the phone turned while the card sheet shows: the rebuilt sheet still lists the card
        tap(take, R.id.linearLayout_choose_card);
        recreated(take);
        waitUntil("cards again", () -> dialogText().contains("6222021702001234567"));

        // a user without cards is shown the add-card row and cannot withdraw
        TakeMoneyActivity noCard = nextActivity(meWallet("u3"));
        // User u3 has no card, so the add-card row is shown.
        waitUntil("no card", () -> noCard.findViewById(R.id.linearLayout_add_card).getVisibility() == View.VISIBLE);
        type(noCard, R.id.editText_price, "10");
        tap(noCard, R.id.textView_take);
        assertEquals("请选择提现银行", ShadowToast.getTextOfLatestToast());
    }

    /** The wallet of a user, with the withdraw button tapped once the balance is in. */
    private static MyWalletActivity meWallet(String userId) {
        // Waits until the balance text is filled in and differs from "0.00" before tapping
        // withdraw. The caller takes the withdrawal screen through nextActivity.
        MainActivity main = meTab(userId);
        tap(main, R.id.linearLayout_my_wallet);
        MyWalletActivity wallet = nextActivity(main);
        waitUntil("balance", () -> text(wallet, R.id.textView_balance).length() > 0 && !"0.00".equals(text(wallet, R.id.textView_balance)));
        tap(wallet, R.id.textView_take);
        return wallet;
    }

    @Test
    public void addedCardShowsForWithdrawalAndInTheCardListAndDetail() {
        MyWalletActivity wallet = meWallet("u3");
        TakeMoneyActivity take = nextActivity(wallet);
        waitUntil("no card", () -> take.findViewById(R.id.linearLayout_add_card).getVisibility() == View.VISIBLE);
        tap(take, R.id.linearLayout_add_card);
        Intent firstRequest = shadowOf(take).peekNextStartedActivity();
        AddBankCardFirstActivity first = nextActivity(take);
        type(first, R.id.editText_name, "王秀兰");
        // The ID number ends in a lowercase x, and the stored value checked below has it
        // uppercased.
        type(first, R.id.editText_idCard, "41010219800101002x");
        type(first, R.id.editText_card, "6217002430009876543");
        type(first, R.id.editText_phone, "13800000003");
        // Ticks the agreement, which the next step requires.
        tap(first, R.id.linearLayout_deal);
        tap(first, R.id.textView_next);
        Intent secondRequest = shadowOf(first).peekNextStartedActivity();
        AddBankCardSecondActivity second = nextActivity(first);
        assertEquals("13800000003", text(second, R.id.textView_phone));
        tap(second, R.id.textView_confirm);
        waitUntil("added", second::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = rows("banks", "u3").get(0);
        assertEquals("6217002430009876543", Store.str(card, "card"));
        assertEquals("41010219800101002X", Store.str(card, "idCard"));

        returnResult(first, secondRequest, second);
        // Results go back innermost first: the second step to the first, then the first to the
        // withdrawal screen, which then reloads its card.
        returnResult(take, firstRequest, first);
        waitUntil("card to withdraw to", () -> "6217002430009876543".equals(text(take, R.id.textView_back_code)));
        assertEquals(View.GONE, take.findViewById(R.id.linearLayout_add_card).getVisibility());

        // the profile counts the card; its row opens the card list, a card opens its screen
        MainActivity main = meTab("u3");
        tap(main, R.id.linearLayout_has_login);
        UserInfoActivity info = nextActivity(main);
        // The profile's card count reflects the card just added.
        waitUntil("card count", () -> "1".equals(text(info, R.id.textView_bankcard_count)));
        tap(info, R.id.linearLayout_bankcard);
        BankCardListActivity list = nextActivity(info);
        ListView cards = list.findViewById(R.id.listView);
        // As with the history list, the adapter's count less one is taken as the number of cards.
        waitUntil("card list", () -> cards.getAdapter() != null && cards.getAdapter().getCount() - 1 == 1);
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("6217002430009876543", ((TextView) row.findViewById(R.id.textView)).getText().toString());
        cards.performItemClick(row, 0, 0);
        BankCardDetailActivity detail = nextActivity(list);
        assertEquals("6217002430009876543", text(detail, R.id.textView_card));
    }

    @Test
    public void addingACardChecksTheAgreementAndTheServerChecksTheNumbers() {
        TakeMoneyActivity take = nextActivity(meWallet("u3"));
        waitUntil("no card", () -> take.findViewById(R.id.linearLayout_add_card).getVisibility() == View.VISIBLE);
        tap(take, R.id.linearLayout_add_card);
        AddBankCardFirstActivity first = nextActivity(take);
        type(first, R.id.editText_name, "王秀兰");
        type(first, R.id.editText_idCard, "410102198001010026");
        // The card number is short. The app's checks let it through to the second step, and the
        // server's answer rejects it.
        type(first, R.id.editText_card, "6217");
        type(first, R.id.editText_phone, "13800000003");
        tap(first, R.id.textView_next);
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        // With the agreement unticked, no screen is started.
        assertEquals(null, shadowOf(first).peekNextStartedActivity());

        tap(first, R.id.textView_deal);
        // The agreement link opens its own screen. nextActivity consumes it, and the test then
        // returns to the first step.
        DealActivity deal = nextActivity(first);
        assertEquals("用户协议", text(deal, R.id.textView_titleBar_title));

        tap(first, R.id.linearLayout_deal);
        tap(first, R.id.textView_next);
        AddBankCardSecondActivity second = nextActivity(first);
        tap(second, R.id.textView_confirm);
        waitUntil("refused", () -> screenText(second).contains("请输入正确的银行卡号"));
        assertFalse(second.isFinishing());
        // Nothing was stored for u3 after the refusal.
        assertTrue(rows("banks", "u3").isEmpty());
    }

    @Test
    public void earningsOfTheDayPickedInTheDatePicker() {
        // An earnings row dated today with a reward of 12.5, so the screen's default day shows it.
        server.store.table("water").add(row("{\"id\":\"wt\",\"userId\":\"u2\",\"laborCost\":0.0,\"reward\":12.5,\"other\":0.0,"
                + "\"createTime\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 08:00:00\"}"));
        MainActivity main = meTab("u2");
        // The driver section, which holds the earnings entry, is visible for u2.
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_for_driver).getVisibility());
        tap(main, R.id.linearLayout_my_water);
        MoneyWaterActivity water = nextActivity(main);
        ListView list = water.findViewById(R.id.listView);
        waitUntil("today", () -> "12.5".equals(text(water, R.id.textView_today)));
        assertEquals(1, list.getAdapter().getCount());

        pickDay(water, 2026, 12, 16);
        // The picked day's seeded rows total 360.5 + 0 + 20 = 380.5, across two list rows.
        waitUntil("16 December", () -> "380.5".equals(text(water, R.id.textView_today)));
        assertEquals("2026-12-16", text(water, R.id.textView_date));
        assertEquals("360.5", text(water, R.id.textView_laborCost));
        assertEquals("0", text(water, R.id.textView_reward));
        assertEquals("20", text(water, R.id.textView_other));
        assertEquals(2, list.getAdapter().getCount());

        pickDay(water, 2026, 12, 2);
        // A day with no rows shows a total of 0, an empty list and the empty layout.
        waitUntil("a day without earnings", () -> "0".equals(text(water, R.id.textView_today)));
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, water.findViewById(R.id.linearLayout_empty).getVisibility());
    }

    /** Opens the date picker, turns its year, month and day columns and confirms. */
    private static void pickDay(Activity activity, int year, int month, int day) {
        tap(activity, R.id.linearLayout_date);
        waitUntil("date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finds the first NumberPicker and takes its parent's first three children as the year,
        // month and day columns.
        ViewGroup columns = (ViewGroup) ((NumberPicker) findPicker(picker.getWindow().getDecorView())).getParent();
        int[] values = {year, month, day};
        for (int i = 0; i < 3; i++) {
            ((NumberPicker) columns.getChildAt(i)).setValue(values[i]);
        }
        ((AlertDialog) picker).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth-first and returns the first NumberPicker found, or null when the tree has
     * none.
     */
    private static View findPicker(View view) {
        if (view instanceof NumberPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
