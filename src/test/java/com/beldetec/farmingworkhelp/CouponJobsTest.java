/*
 * Checks that a provider or manufacturer can verify a buyer's coupon end to end under Robolectric.
 * A test puts a code in the scan.code system property and taps the scan icon on the Me tab.
 * Running the main looper lets the scanner finish and open the result screen. The test then reads
 * the coupon fields and taps check. Assertions on the server store's orders table show whether
 * verification changed the order, and the @After hook clears the property so no code carries into
 * the next test.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.ScanActivity;
import com.beldetec.farmingworkhelp.activity.me.ScanResultActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import farmserver.Store;

/** A provider or manufacturer scans the code a buyer shows for a paid machine order and verifies (uses) the coupon. */
public class CouponJobsTest extends MeJobsTestBase {

    @After
    public void noCode() {
        // Runs after every test, whether it passed or failed, so a code set by scan never reaches
        // a later test.
        System.clearProperty("scan.code");
    }

    /** Taps the scan icon on the Me tab; the camera spots code and the result screen opens with it. */
    private static ScanResultActivity scan(MainActivity main, String code) {
        System.setProperty("scan.code", code);
        tap(main, R.id.imageView_scan);
        ScanActivity scanner = nextActivity(main);
        // Running the queued main-looper work lets the scanner act on the code and finish; without
        // it the isFinishing check below would still see a live scanner.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        // The result screen is the activity the finished scanner started, so it is fetched from
        // the scanner, not from main.
        return nextActivity(scanner);
    }

    private static String order(String id, String field) {
        // Reads a field straight from the server's stored order row, so checks see the server-side
        // effect rather than what the screen shows.
        return Store.str(server.store.byId("orders", id), field);
    }

    @Test
    public void providerScansACouponSeesItAndVerifiesIt() {
        MainActivity main = meTab("u7");
        assertEquals(View.VISIBLE, main.findViewById(R.id.imageView_scan).getVisibility());
        ScanResultActivity result = scan(main, "NJ202612101015000002");
        // The name field is polled because the coupon arrives from the server after the screen
        // opens.
        waitUntil("coupon", () -> "购机抵扣券".equals(text(result, R.id.textView_name)));
        assertEquals("NJ202612101015000002", text(result, R.id.textView_code));
        assertEquals("168000", text(result, R.id.textView_price));
        assertEquals("500", text(result, R.id.textView_money));
        assertEquals("LX904", text(result, R.id.textView_model));
        assertEquals("2026-12-10 10:18:00", text(result, R.id.textView_startTime));
        assertEquals("2027-12-10 10:18:00", text(result, R.id.textView_endTime));

        tap(result, R.id.textView_check);
        waitUntil("verified", result::isFinishing);
        assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
        // Verifying the coupon as u7 sets order o2's orderStatus to 0 and records u7 as
        // verifiedBy.
        assertEquals("0", order("o2", "orderStatus"));
        assertEquals("u7", order("o2", "verifiedBy"));
    }

    @Test
    public void onlyAPaidUnusedOrdersCodeVerifiesForAManufacturerToo() {
        // Appends a manufacturer role to u7's stored roles; the JSON is parsed and only its r
        // array is added, so every refusal below is checked for a manufacturer.
        server.store.byId("users", "u7").add("roles", row("{\"r\":[{\"roleName\":\"主机厂\",\"roleCode\":\"manufacturer\"}]}").get("r"));
        MainActivity main = meTab("u7");

        ScanResultActivity used = scan(main, "NJ202611201400000003");
        waitUntil("coupon", () -> text(used, R.id.textView_name).length() > 0);
        tap(used, R.id.textView_check);
        waitUntil("refused", () -> screenText(used).contains("该优惠券当前不可使用（已完成）"));
        // A refused coupon leaves the result screen open, unlike a verified one, which finishes
        // it.
        assertFalse(used.isFinishing());

        ScanResultActivity unpaid = scan(main, "NJ202612160930000001");
        waitUntil("coupon", () -> text(unpaid, R.id.textView_name).length() > 0);
        tap(unpaid, R.id.textView_check);
        waitUntil("refused", () -> screenText(unpaid).contains("该优惠券当前不可使用（待付款）"));
        // The unpaid order keeps status 1: the refusal changed nothing in the store.
        assertEquals("1", order("o1", "orderStatus"));

        ScanResultActivity unknown = scan(main, "NJ000");
        waitUntil("refused", () -> screenText(unknown).contains("无效的优惠券码"));
        // An unknown code loads no coupon, so the name field stays empty.
        assertEquals("", text(unknown, R.id.textView_name));
    }
}
