/*
 * Drives the sign-in screens against the test server held by AppTestBase. Each test taps and types
 * on real activity instances and waits for the server's answer. It then checks both the screen
 * (toasts, dialog text, whether the activity is finishing) and the server's store (tokens, SMS
 * codes, users). The helpers at the bottom act like a person: tap and type refuse hidden or
 * disabled views, so a test fails wherever a user could not act. SMS codes are read straight from
 * the store, and WeChat's side is played by handing a built SendAuth response to WXEntryActivity.
 */
package com.beldetec.farmingworkhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.AboutActivity;
import com.beldetec.farmingworkhelp.activity.me.AddBankCardFirstActivity;
import com.beldetec.farmingworkhelp.activity.user.BindingActivity;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.activity.user.ForgetPassActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.user.RegActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import farmserver.Store;

/** Sign-in, register, password reset, WeChat sign-in with binding, and the agreement pages. */
public class SignInJobsTest extends AppTestBase {

    /**
     * Phone of the stored user whose id is u1. The tests sign in with password 123456 for this
     * number.
     */
    private static final String U1_PHONE = "13800000001";

    @Test
    public void passwordSignInFromAGatedEntryReturnsToTheMeTab() {
        returningUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get().findViewById(R.id.radioButton_me));
        // The wallet entry needs a signed-in user, so this tap starts LoginActivity, which
        // nextActivity then picks up.
        tap(main.get().findViewById(R.id.linearLayout_my_wallet));
        LoginActivity login = nextActivity(main.get());

        type(login, R.id.editText_phone, U1_PHONE);
        type(login, R.id.editText_password, "123456");
        // The agreement row must be ticked before login. Without it the button only shows a toast,
        // as signInChecksTheFormBeforeAskingTheServer shows.
        tap(login.findViewById(R.id.linearLayout_deal));
        tap(login.findViewById(R.id.button_login));
        waitUntil("signed in", login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(SharedPreferencesUtil.isLogin());
        // The token saved on the device must map to u1 in the server's token table, so the session
        // is one the server issued.
        assertEquals("u1", server.store.tokens.get(SharedPreferencesUtil.getToken()));

        // After the pause and resume of MainActivity, the test waits for the Me tab to show the
        // signed-in user's name and phone.
        main.pause().resume();
        waitUntil("the Me tab shows the user", () -> screenText(main.get()).contains("张大山"));
        assertTrue(screenText(main.get()).contains(U1_PHONE));
    }

    @Test
    public void smsCodeSignIn() {
        LoginActivity login = openLogin();
        type(login, R.id.editText_phone, U1_PHONE);
        // textView_change switches between password and code sign-in, and its label then names the
        // other mode.
        tap(login.findViewById(R.id.textView_change));
        assertEquals("账号密码登录", text(login, R.id.textView_change));
        tap(login.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the code button shows a 60-second countdown and the phone field is
        // disabled.
        assertEquals("60s", text(login, R.id.textView_code));
        assertFalse(login.findViewById(R.id.editText_phone).isEnabled());

        // wrong() returns a code that differs from the stored one, so the refusal comes from the
        // server's check.
        type(login, R.id.editText_code, wrong(code(U1_PHONE)));
        tap(login.findViewById(R.id.linearLayout_deal));
        tap(login.findViewById(R.id.button_login));
        waitUntil("wrong code refused", () -> screenText(login).contains("验证码错误"));
        assertFalse(SharedPreferencesUtil.isLogin());
        // The error appears in a dialog. Dismissing it leaves the login screen ready for the next
        // try.
        ShadowDialog.getLatestDialog().dismiss();

        type(login, R.id.editText_code, code(U1_PHONE));
        tap(login.findViewById(R.id.button_login));
        waitUntil("signed in", login::isFinishing);
        assertEquals("u1", server.store.tokens.get(SharedPreferencesUtil.getToken()));
        // A successful sign-in uses up the code: the store no longer holds one for this phone.
        assertNull("a code works once", server.store.smsCodes.get(U1_PHONE));
    }

    @Test
    public void signInChecksTheFormBeforeAskingTheServer() {
        LoginActivity login = openLogin();
        // A seven-digit phone keeps the login button disabled, so a tap() on it would fail the
        // test.
        type(login, R.id.editText_phone, "1380000");
        assertFalse(login.findViewById(R.id.button_login).isEnabled());

        type(login, R.id.editText_phone, U1_PHONE);
        type(login, R.id.editText_password, "123456");
        tap(login.findViewById(R.id.button_login));
        // With the agreement row unticked, the attempt stops at a toast and the server creates no
        // token.
        assertEquals("请同意用户服务协议及隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.tokens.isEmpty());

        type(login, R.id.editText_password, "654321");
        tap(login.findViewById(R.id.linearLayout_deal));
        tap(login.findViewById(R.id.button_login));
        // A wrong password reaches the server, which refuses it with a visible error, and the
        // login screen stays open.
        waitUntil("wrong password refused", () -> screenText(login).contains("密码错误"));
        assertFalse(login.isFinishing());
        assertTrue(server.store.tokens.isEmpty());

        // a code for an unknown phone is refused
        type(login, R.id.editText_phone, "13912345678");
        tap(login.findViewById(R.id.textView_change));
        tap(login.findViewById(R.id.textView_code));
        waitUntil("unknown phone", () -> screenText(login).contains("该手机号未注册"));
        assertNull(server.store.smsCodes.get("13912345678"));
    }

    @Test
    public void anExpiredSessionSendsTheUserToSignIn() {
        signIn("u1");
        // Clearing the server's tokens leaves the device holding a token the server no longer
        // knows.
        server.store.tokens.clear();
        MainActivity main = startMain();
        tap(main.findViewById(R.id.radioButton_me));
        // Opening the Me tab sends the stale token. The refusal clears the local session and
        // starts LoginActivity, as the two assertions check.
        waitUntil("sent to sign-in", () -> !SharedPreferencesUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerThenSignInWithTheNewAccount() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.textView_reg));
        RegActivity reg = nextActivity(login);
        String phone = "13912345678";
        type(reg, R.id.editText_phone, phone);
        tap(reg.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.editText_code, code(phone));
        type(reg, R.id.editText_password, "abc123");
        tap(reg.findViewById(R.id.button_confirm));
        // The agreement row is not yet ticked, so confirm only shows a toast.
        assertEquals("请同意用户服务协议及隐私政策", ShadowToast.getTextOfLatestToast());
        tap(reg.findViewById(R.id.linearLayout_deal));
        tap(reg.findViewById(R.id.button_confirm));
        waitUntil("registered", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the progress dialog shown while the request ran, and its message is
        // checked.
        assertEquals("请等候...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        JsonObject user = userByPhone(phone);
        // The new user row holds the password exactly as typed.
        assertEquals("abc123", Store.str(user, "password"));

        // The login screen is still open behind the finished RegActivity, so the new account signs
        // in there.
        type(login, R.id.editText_phone, phone);
        type(login, R.id.editText_password, "abc123");
        tap(login.findViewById(R.id.linearLayout_deal));
        tap(login.findViewById(R.id.button_login));
        waitUntil("signed in", login::isFinishing);
        // The expected id is read from the new user row, not assumed.
        assertEquals(Store.str(user, "id"), server.store.tokens.get(SharedPreferencesUtil.getToken()));
    }

    @Test
    public void registerRefusesATakenPhoneAndAWrongCode() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.textView_reg));
        RegActivity reg = nextActivity(login);
        type(reg, R.id.editText_phone, U1_PHONE);
        tap(reg.findViewById(R.id.textView_code));
        // Asking for a code for a phone that is already registered is refused, and no code is
        // stored.
        waitUntil("taken phone", () -> screenText(reg).contains("该手机号已注册"));
        assertNull(code(U1_PHONE));

        String phone = "13912345678";
        type(reg, R.id.editText_phone, phone);
        // Confirm with no code entered stops at a local toast before any request.
        tap(reg.findViewById(R.id.button_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(reg.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.editText_code, wrong(code(phone)));
        type(reg, R.id.editText_password, "abc123");
        tap(reg.findViewById(R.id.linearLayout_deal));
        tap(reg.findViewById(R.id.button_confirm));
        waitUntil("wrong code", () -> screenText(reg).contains("验证码错误"));
        // The wrong code leaves no user row for the phone.
        assertNull(userByPhone(phone));
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.linearLayout_forget));
        ForgetPassActivity forget = nextActivity(login);
        type(forget, R.id.editText_phone, U1_PHONE);
        tap(forget.findViewById(R.id.textView_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(forget.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.editText_code, wrong(code(U1_PHONE)));
        type(forget, R.id.editText_password, "newpass1");
        tap(forget.findViewById(R.id.textView_confirm));
        waitUntil("wrong code", () -> screenText(forget).contains("验证码错误"));
        ShadowDialog.getLatestDialog().dismiss();
        type(forget, R.id.editText_code, code(U1_PHONE));
        tap(forget.findViewById(R.id.textView_confirm));
        waitUntil("reset", forget::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());

        type(login, R.id.editText_phone, U1_PHONE);
        type(login, R.id.editText_password, "123456");
        tap(login.findViewById(R.id.linearLayout_deal));
        tap(login.findViewById(R.id.button_login));
        // After the reset the old password is refused, and only the new one signs in.
        waitUntil("old password refused", () -> screenText(login).contains("密码错误"));
        ShadowDialog.getLatestDialog().dismiss();
        type(login, R.id.editText_password, "newpass1");
        tap(login.findViewById(R.id.button_login));
        waitUntil("signed in", login::isFinishing);
        assertEquals("u1", server.store.tokens.get(SharedPreferencesUtil.getToken()));
    }

    @Test
    public void weChatSignInBindsAPhoneTheFirstTimeAndEndsSignedIn() {
        ActivityController<LoginActivity> login = openLoginController();
        // Tapping the WeChat icon hands one request to the WeChat SDK, which weChatRequests counts
        // from the SDK's log.
        tap(login.get().findViewById(R.id.imageView_wechat));
        assertEquals("WeChat asked", 1, weChatRequests());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new");
        // A one-element array lets the lambda keep the intent it finds, because a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        // The code wx-new belongs to no bound account, so the app opens BindingActivity instead of
        // finishing.
        waitUntil("server's answer", () -> (started[0] = shadowOf(login.get()).getNextStartedActivity()) != null);
        Intent bindIntent = started[0];
        assertEquals(BindingActivity.class.getName(), bindIntent.getComponent().getClassName());
        // Robolectric does not run a started activity by itself, so the test builds
        // BindingActivity from the same intent.
        BindingActivity binding = Robolectric.buildActivity(BindingActivity.class, bindIntent).setup().get();

        tap(binding.findViewById(R.id.textView_deal));
        // The binding screen's agreement link opens the agreement of type 2.
        assertDeal(nextActivity(binding), "2");
        String phone = "13912345678";
        type(binding, R.id.editText_phone, phone);
        tap(binding.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(binding, R.id.editText_code, code(phone));
        type(binding, R.id.editText_password, "abc123");
        tap(binding.findViewById(R.id.linearLayout_deal));
        tap(binding.findViewById(R.id.button_binding));
        waitUntil("bound", binding::isFinishing);
        JsonObject user = userByPhone(phone);
        // Binding stored an openid derived from the WeChat code on the new user.
        assertEquals("openid_wx-new", Store.str(user, "openid"));

        // The binding screen's result is handed back to LoginActivity by hand. Receiving it makes
        // the app ask WeChat a second time.
        shadowOf(login.get()).receiveResult(bindIntent, shadowOf(binding).getResultCode(), shadowOf(binding).getResultIntent());
        assertEquals("WeChat asked again", 2, weChatRequests());
        // Login stays open until WeChat answers the second request.
        assertFalse(login.get().isFinishing());
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new");
        waitUntil("signed in", login.get()::isFinishing);
        assertEquals(Store.str(user, "id"), server.store.tokens.get(SharedPreferencesUtil.getToken()));
        assertTrue(SharedPreferencesUtil.isLogin());
    }

    @Test
    public void weChatSignInOfABoundAccountAndACancelledOne() {
        LoginActivity login = openLogin();
        // A cancel and a denial each end in a toast and leave the login screen open.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("用户拒绝", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // wx-u3 belongs to an account that is already bound, so this answer signs in as u3 with no
        // binding step.
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-u3");
        waitUntil("signed in", login::isFinishing);
        assertEquals("u3", server.store.tokens.get(SharedPreferencesUtil.getToken()));
    }

    @Test
    public void theAgreementAndThePolicyOpenFromEveryEntry() {
        // first launch: the links in the consent dialog
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("consent", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_content);
        // The span is clicked directly, because a link inside text has no view of its own to tap.
        link(content, "《用户协议》").onClick(content);
        // The user agreement opens as type 2. The privacy policy, reached from About and from the
        // login screen, is type 1.
        assertDeal(nextActivity(main), "2");

        returningUser();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(again.findViewById(R.id.radioButton_me));
        tap(again.findViewById(R.id.linearLayout_about));
        AboutActivity about = nextActivity(again);
        tap(about.findViewById(R.id.linearLayout_privacy_deal));
        assertDeal(nextActivity(about), "1");

        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.textView_policy));
        assertDeal(nextActivity(login), "1");

        // AddBankCardFirstActivity is built directly, with no sign-in, just to reach its agreement
        // link.
        AddBankCardFirstActivity addCard = Robolectric.buildActivity(AddBankCardFirstActivity.class).setup().get();
        tap(addCard.findViewById(R.id.textView_deal));
        assertDeal(nextActivity(addCard), "2");
    }

    private static void assertDeal(Activity deal, String type) {
        // The expected title is taken from the first agreements row of the given type, so the
        // check follows whatever the store holds.
        String title = Store.str(server.store.where("agreements", a -> type.equals(Store.str(a, "type"))).get(0), "title");
        WebView web = deal.findViewById(R.id.webView);
        // The WebView is filled later, so the test first waits for loadDataWithBaseURL. The loaded
        // HTML must then contain the title as an h3 heading.
        waitUntil("agreement text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>" + title + "</h3>"));
    }

    private static ClickableSpan link(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        // Each ClickableSpan's covered text is compared with the label, so a link is found by the
        // words the user reads.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (label.equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString())) {
                return span;
            }
        }
        throw new AssertionError("no link " + label);
    }

    /** WeChat's answer to the sign-in request, delivered to the app's WXEntryActivity as WeChat would. */
    private static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        waitUntil("answer delivered", () -> true);
    }

    /** Requests the app handed to the served WeChat SDK (it logs each; with no WeChat app here none goes further). */
    static long weChatRequests() {
        // Counts the log lines under the SDK's tag that start with sendReq. Each counted line is
        // one request the app handed to the SDK.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count();
    }

    private static LoginActivity openLogin() {
        return openLoginController().get();
    }

    /**
     * Reaches LoginActivity the way a user does, through the Me tab's not-signed-in row. It checks
     * that the started intent names LoginActivity before building it.
     */
    private static ActivityController<LoginActivity> openLoginController() {
        MainActivity main = startMain();
        tap(main.findViewById(R.id.radioButton_me));
        tap(main.findViewById(R.id.linearLayout_not_login));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Returning the controller lets a test later deliver activity results to this login
        // screen.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup();
    }

    private static String code(String phone) {
        // The code the server stored for the phone, or null when none was sent or the code was
        // already used.
        return server.store.smsCodes.get(phone);
    }

    private static String wrong(String code) {
        // Any code other than the real one is wrong: 000000 is used, or 111111 when the real code
        // is 000000.
        return code.equals("000000") ? "111111" : "000000";
    }

    /** A person's tap: only on a view that is shown and enabled. */
    static void tap(View view) {
        // A test fails here if it tries to tap a view a person could not see or press.
        assertTrue("tappable " + view, view.isShown() && view.isEnabled());
        view.performClick();
        waitUntil("tap handled", () -> true);
    }

    static void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        assertTrue("editable", edit.isShown() && edit.isEnabled());
        edit.setText(text);
    }

    private static JsonObject userByPhone(String phone) {
        return server.store.table("users").stream().filter(u -> phone.equals(Store.str(u, "phone"))).findFirst().orElse(null);
    }
}
