/*
 * Robolectric tests that drive the account screens by tapping and typing, then check both what the
 * screens show and what the test server's store holds. Activities are not launched by themselves:
 * each step takes the intent the previous screen started and builds the next activity from it,
 * through nextActivity or the userInfo and settings helpers. Server replies arrive later, so
 * checks wait with waitUntil on a text, a toast or isFinishing. Avatar tests supply the photo
 * picker's file through the photo.files system property and tell pictures apart by bitmap width.
 */
package com.beldetec.farmingworkhelp;

import static com.beldetec.farmingworkhelp.SignInJobsTest.weChatRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.me.AboutActivity;
import com.beldetec.farmingworkhelp.activity.me.BankCardListActivity;
import com.beldetec.farmingworkhelp.activity.me.IntroduceActivity;
import com.beldetec.farmingworkhelp.activity.me.SetActivity;
import com.beldetec.farmingworkhelp.activity.user.AvatarActivity;
import com.beldetec.farmingworkhelp.activity.user.ChangePhoneActivity;
import com.beldetec.farmingworkhelp.activity.user.ChangeUserNickNameActivity;
import com.beldetec.farmingworkhelp.activity.user.ChangeUserRealNameActivity;
import com.beldetec.farmingworkhelp.activity.user.SetPassActivity;
import com.beldetec.farmingworkhelp.activity.user.SetPayPassActivity;
import com.beldetec.farmingworkhelp.activity.user.UserInfoActivity;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import farmserver.Store;

/** Profile, avatar, settings (password, phone, pay password, cache, logout), about and sharing. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Clears the picked-photo file after every test. With it unset the photo step ends as
     * cancelled, which avatarWithoutAPreviousOneOrACancelledPhoto relies on.
     */
    @After
    public void noPhotos() {
        System.clearProperty("photo.files");
    }

    @Test
    public void profileShowsTheUserAndEditsNameRealNameAndSex() {
        signIn("u1");
        ActivityController<UserInfoActivity> info = userInfo();
        // Waits for the profile to load before reading it; "张大山" is u1's stored nickname.
        waitUntil("profile", () -> "张大山".equals(text(info.get(), R.id.textView_nickName)));
        assertEquals("男", text(info.get(), R.id.textView_sex));
        // The shown card count must equal the number of stored bank entries whose userId is u1.
        assertEquals(String.valueOf(server.store.where("banks", b -> "u1".equals(Store.str(b, "userId"))).size()),
                text(info.get(), R.id.textView_bankcard_count));

        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_nickName));
        ChangeUserNickNameActivity nick = nextActivity(info.get());
        SignInJobsTest.type(nick, R.id.editText_nickName, "山哥");
        SignInJobsTest.tap(nick.findViewById(R.id.textView_titleBar_action));
        waitUntil("nickname saved", nick::isFinishing);
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_realname));
        ChangeUserRealNameActivity real = nextActivity(info.get());
        SignInJobsTest.type(real, R.id.editText_realName, "张山");
        SignInJobsTest.tap(real.findViewById(R.id.textView_titleBar_action));
        waitUntil("real name saved", real::isFinishing);
        // Pausing and resuming the profile screen makes it fetch the user again, which picks up
        // both saved names.
        info.pause().resume();
        waitUntil("profile reloaded", () -> "山哥".equals(text(info.get(), R.id.textView_nickName)));
        assertEquals("张山", text(info.get(), R.id.textView_realName));

        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_sex));
        // The sex picker is the latest dialog. Choosing woman is stored as "2" and shown as 女.
        SignInJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_textView_woman));
        waitUntil("sex saved", () -> "女".equals(text(info.get(), R.id.textView_sex)));
        // Confirms that each edit reached the server; the real name is stored under the key
        // "realname".
        JsonObject u1 = server.store.byId("users", "u1");
        assertEquals("山哥", Store.str(u1, "nickName"));
        assertEquals("张山", Store.str(u1, "realname"));
        assertEquals("2", Store.str(u1, "sex"));

        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_bankcard));
        Activity cards = nextActivity(info.get());
        assertTrue(cards instanceof BankCardListActivity);
        assertEquals("银行卡", text(cards, R.id.textView_titleBar_title));
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        signIn("u1");
        ActivityController<UserInfoActivity> info = userInfo();
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_nickName));
        ChangeUserNickNameActivity nick = nextActivity(info.get());
        SignInJobsTest.tap(nick.findViewById(R.id.textView_titleBar_action));
        // The empty nickname is stopped on the client with a toast: the screen stays open and the
        // stored nickname is unchanged.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals("张大山", Store.str(server.store.byId("users", "u1"), "nickName"));
    }

    @Test
    public void avatarFromAlbumAndCameraIsUploadedSetAndThePreviousOneShown() throws Exception {
        signIn("u1");
        ActivityController<UserInfoActivity> info = userInfo();
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_avatar));
        AvatarActivity avatar = nextActivity(info.get());
        JsonObject u1 = server.store.byId("users", "u1");

        // The picker will return a 20×20 PNG, so a shown width of 20 later identifies this
        // picture.
        System.setProperty("photo.files", picture(20).getPath());
        more(avatar, R.id.dialog_textView_album);
        waitUntil("first avatar set", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String first = Store.str(u1, "avatar");
        // The stored avatar path must key an uploaded file in the store.
        assertTrue(server.store.files.containsKey(first));

        // Resetting the toasts stops the next wait from matching the first upload's "修改成功".
        ShadowToast.reset();
        System.setProperty("photo.files", picture(30).getPath());
        more(avatar, R.id.dialog_textView_take);
        waitUntil("second avatar set", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(first, Store.str(u1, "avatar"));
        // Setting a new avatar moves the old path into preAvatar.
        assertEquals(first, Store.str(u1, "preAvatar"));
        waitUntil("new picture shown", () -> width(avatar) == 30);

        // later, on the avatar screen again: the current picture, then the previous one
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_avatar));
        AvatarActivity again = nextActivity(info.get());
        // A freshly opened avatar screen loads the current 30-wide picture from the server. "last"
        // then swaps in the 20-wide previous one, after which the menu offers to view the current
        // one again.
        waitUntil("current picture from the server", () -> width(again) == 30);
        more(again, R.id.dialog_textView_last);
        waitUntil("previous picture shown", () -> width(again) == 20);
        SignInJobsTest.tap(again.findViewById(R.id.imageView_more));
        assertTrue(screenText(again).contains("查看当前头像"));
    }

    @Test
    public void avatarWithoutAPreviousOneOrACancelledPhoto() {
        signIn("u1");
        ActivityController<UserInfoActivity> info = userInfo();
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_avatar));
        AvatarActivity avatar = nextActivity(info.get());
        // (tapped again while the profile is still on its way)
        waitUntil("told", () -> {
            // The tap is repeated inside the wait until the answer is "无上一张头像", since u1 has no
            // previous avatar.
            more(avatar, R.id.dialog_textView_last);
            return "无上一张头像".equals(ShadowToast.getTextOfLatestToast());
        });
        // photo.files is unset here, so the camera step ends with "取消" and nothing is uploaded;
        // the stored avatar stays "".
        more(avatar, R.id.dialog_textView_take);
        waitUntil("cancelled", () -> "取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Store.str(server.store.byId("users", "u1"), "avatar"));
    }

    @Test
    public void savingThePreviousAvatarStoresItEvenWhenACollectionRunsWhileItLoads() throws Exception {
        signIn("u1");
        JsonObject u1 = server.store.byId("users", "u1");
        // Pictures 40 and 50 pixels wide go straight into the store and the user record, so no
        // upload is needed.
        server.store.files.put("avatar/current.png", Files.readAllBytes(picture(40).toPath()));
        server.store.files.put("avatar/previous.png", Files.readAllBytes(picture(50).toPath()));
        u1.addProperty("avatar", "avatar/current.png");
        u1.addProperty("preAvatar", "avatar/previous.png");
        ActivityController<UserInfoActivity> info = userInfo();
        SignInJobsTest.tap(info.get().findViewById(R.id.linearLayout_avatar));
        AvatarActivity avatar = nextActivity(info.get());
        waitUntil("current picture", () -> width(avatar) == 40);

        // the previous picture is asked for and saved while it still loads (Picasso's dispatcher held), and memory is
        // collected meanwhile
        ShadowLooper loader = shadowOf(Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("Picasso-Dispatcher")).map(t -> ((HandlerThread) t).getLooper()).findFirst().get());
        // Pausing the looper of the thread named "Picasso-Dispatcher" holds the previous picture's
        // load. The save is therefore requested before that bitmap exists, and a garbage
        // collection runs meanwhile.
        loader.pause();
        more(avatar, R.id.dialog_textView_last);
        more(avatar, R.id.dialog_textView_save);
        System.gc();
        loader.unPause();
        waitUntil("saved", () -> "图片已保存".equals(ShadowToast.getTextOfLatestToast()));
        // The save must be the first insert the content resolver sees, and it must go into the
        // shared external images collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(avatar.getContentResolver()).getInsertStatements().get(0).getUri());
        // Once the dispatcher resumes, the held load completes and the previous picture appears.
        waitUntil("previous picture shown", () -> width(avatar) == 50);
    }

    @Test
    public void settingsChangeThePasswordAndSetThePayPassword() {
        signIn("u1");
        SetActivity set = settings().get();
        SignInJobsTest.tap(set.findViewById(R.id.linearLayout_set_password));
        SetPassActivity pass = nextActivity(set);
        // The password screen shows the signed-in user's own phone. The code typed next is read
        // from the codes the store recorded for that number.
        waitUntil("own phone shown", () -> "13800000001".equals(text(pass, R.id.textView_phone)));
        SignInJobsTest.tap(pass.findViewById(R.id.textView_code));
        waitUntil("code sent", () -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        SignInJobsTest.type(pass, R.id.editText_code, server.store.smsCodes.get("13800000001"));
        SignInJobsTest.type(pass, R.id.editText_password, "654321");
        SignInJobsTest.tap(pass.findViewById(R.id.textView_confirm));
        waitUntil("password set", pass::isFinishing);
        assertEquals("设置密码成功", ShadowToast.getTextOfLatestToast());
        // The new password lands in the user record.
        assertEquals("654321", Store.str(server.store.byId("users", "u1"), "password"));

        SignInJobsTest.tap(set.findViewById(R.id.linearLayout_set_pay_pass));
        SetPayPassActivity pay = nextActivity(set);
        // The keypad dialog opens by itself; the wait covers the time before it shows.
        waitUntil("keypad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Six digits complete the first entry and switch the prompt to confirmation. The same six
        // again save the pay password.
        press(keypad, "135792");
        assertEquals("请再次输入支付密码", text(pay, R.id.textView));
        press(keypad, "135792");
        waitUntil("pay password set", pay::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("135792", Store.str(server.store.byId("users", "u1"), "payPassword"));
    }

    @Test
    public void payPasswordKeypadDeletesAndTheServerRefusesTwoDifferentEntries() {
        signIn("u1");
        SetActivity set = settings().get();
        SignInJobsTest.tap(set.findViewById(R.id.linearLayout_set_pay_pass));
        SetPayPassActivity pay = nextActivity(set);
        waitUntil("keypad", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog keypad = ShadowDialog.getLatestDialog();
        // Pressing 1 and 2 and then delete leaves one digit: step one shows "1" and step two is
        // blank.
        press(keypad, "12");
        SignInJobsTest.tap(keypad.findViewById(R.id.imageView_del));
        assertEquals("1", text(pay, R.id.textView_step_1));
        assertEquals("", text(pay, R.id.textView_step_2));
        // "23456" completes the first entry as 123456. The second entry, 654321, differs, so the
        // screen shows the mismatch, returns to the first prompt and stays open, and no pay
        // password is stored.
        press(keypad, "23456");
        press(keypad, "654321");
        waitUntil("refused", () -> screenText(pay).contains("两次输入的支付密码不一致"));
        assertEquals("请输入支付密码", text(pay, R.id.textView));
        assertFalse(pay.isFinishing());
        assertNull(Store.str(server.store.byId("users", "u1"), "payPassword"));
    }

    @Test
    public void changePhoneSendsACodeToTheNewNumber() {
        signIn("u1");
        SetActivity set = settings().get();
        SignInJobsTest.tap(set.findViewById(R.id.linearLayout_change_phone));
        ChangePhoneActivity change = nextActivity(set);
        // The code button stays disabled until a phone is typed, and confirm stays disabled until
        // a code is typed as well.
        assertFalse(change.findViewById(R.id.textView_code).isEnabled());
        SignInJobsTest.type(change, R.id.editText_phone, "13912345678");
        assertFalse(change.findViewById(R.id.button_confirm).isEnabled());
        SignInJobsTest.tap(change.findViewById(R.id.textView_code));
        // The button's "60s" countdown shows that the code was sent, and the store now holds a
        // code for the new number.
        waitUntil("code sent", () -> "60s".equals(text(change, R.id.textView_code)));
        assertTrue(server.store.smsCodes.containsKey("13912345678"));
        SignInJobsTest.type(change, R.id.editText_code, server.store.smsCodes.get("13912345678"));
        assertTrue(change.findViewById(R.id.button_confirm).isEnabled());
        SignInJobsTest.tap(change.findViewById(R.id.button_confirm));
        // the code names no call for the change itself: the account keeps its phone
        assertEquals("13800000001", Store.str(server.store.byId("users", "u1"), "phone"));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        signIn("u1");
        // The token is kept so the test can check after logout that the server dropped it.
        String token = SharedPreferencesUtil.getToken();
        // A 3072-byte file under the cache directory shows as "3.00K". Clearing the cache deletes
        // it and shows "0K".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/old.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        // Main is built here instead of through startMain, so its controller can pause and resume
        // it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SignInJobsTest.tap(main.get().findViewById(R.id.radioButton_me));
        SignInJobsTest.tap(main.get().findViewById(R.id.linearLayout_set));
        Intent setIntent = shadowOf(main.get()).getNextStartedActivity();
        SetActivity set = Robolectric.buildActivity(SetActivity.class, setIntent).setup().get();
        assertEquals("3.00K", text(set, R.id.textView_cache));
        SignInJobsTest.tap(set.findViewById(R.id.linearLayout_clean_cache));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0K", text(set, R.id.textView_cache));
        assertFalse(cached.exists());

        SignInJobsTest.tap(set.findViewById(R.id.textView_logout));
        assertTrue(screenText(set).contains("确认退出登录吗？"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog logs out: the screen closes, the login flag is cleared and the
        // server no longer holds the token.
        waitUntil("logged out", set::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferencesUtil.isLogin());
        assertFalse(server.store.tokens.containsKey(token));

        // SetActivity's result is handed back to main by hand. A pause and resume then lets the Me
        // tab show its signed-out layout.
        shadowOf(main.get()).receiveResult(setIntent, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        main.pause().resume();
        waitUntil("Me tab signed out", () -> main.get().findViewById(R.id.linearLayout_not_login).isShown());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheIntroduction() {
        // About is reached without signing in: no signIn call comes first.
        MainActivity main = startMain();
        SignInJobsTest.tap(main.findViewById(R.id.radioButton_me));
        SignInJobsTest.tap(main.findViewById(R.id.linearLayout_about));
        AboutActivity about = nextActivity(main);
        assertEquals("v1.9", text(about, R.id.textView_version));
        SignInJobsTest.tap(about.findViewById(R.id.linearLayout_introduce));
        IntroduceActivity intro = nextActivity(about);
        assertEquals("农事帮介绍", text(intro, R.id.textView_titleBar_title));
    }

    @Test
    public void shareARepairShopThroughWeChat() {
        MainActivity main = startMain();
        SignInJobsTest.tap(main.findViewById(R.id.linearLayout_find_repair));
        Activity shops = nextActivity(main);
        ListView list = shops.findViewById(R.id.listView);
        // Waits for the shop list to fill, then opens the first shop.
        waitUntil("shops", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity shop = nextActivity(shops);
        // Both share entries are tried in turn, each from a freshly opened share sheet.
        for (int entry : new int[]{R.id.linearLayout_wechat, R.id.linearLayout_friend}) {
            SignInJobsTest.tap(shop.findViewById(R.id.imageView_titleBar_share));
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(screenText(shop).contains("朋友圈"));
            long before = weChatRequests();
            SignInJobsTest.tap(sheet.findViewById(entry));
            // Each tap must hand exactly one request to WeChat and close the sheet.
            assertEquals("handed to WeChat", before + 1, weChatRequests());
            assertFalse(sheet.isShowing());
        }
    }

    /**
     * Opens the profile from the Me tab's signed-in header. The started intent must name
     * UserInfoActivity and is then used to build it, since Robolectric launches nothing by itself.
     */
    private static ActivityController<UserInfoActivity> userInfo() {
        MainActivity main = startMain();
        SignInJobsTest.tap(main.findViewById(R.id.radioButton_me));
        SignInJobsTest.tap(main.findViewById(R.id.linearLayout_has_login));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
    }

    /**
     * Same route to the settings screen, through the Me tab's settings row.
     */
    private static ActivityController<SetActivity> settings() {
        MainActivity main = startMain();
        SignInJobsTest.tap(main.findViewById(R.id.radioButton_me));
        SignInJobsTest.tap(main.findViewById(R.id.linearLayout_set));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SetActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SetActivity.class, intent).setup();
    }

    /** Opens the avatar's "more" menu and taps one of its entries. */
    private static void more(AvatarActivity avatar, int entry) {
        SignInJobsTest.tap(avatar.findViewById(R.id.imageView_more));
        SignInJobsTest.tap(ShadowDialog.getLatestDialog().findViewById(entry));
    }

    /**
     * Each character c taps the keypad view whose id is named "textView_"+c, looked up at run
     * time; "135792" taps textView_1, then textView_3, and so on.
     */
    private static void press(Dialog keypad, String digits) {
        for (char c : digits.toCharArray()) {
            int id = RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier("textView_" + c, "id", RuntimeEnvironment.getApplication().getPackageName());
            SignInJobsTest.tap(keypad.findViewById(id));
        }
    }

    /**
     * Width of the shown bitmap, or -1 while the image is not a BitmapDrawable, so a wait on a
     * width only passes once that picture is displayed.
     */
    private static int width(AvatarActivity avatar) {
        ImageView view = avatar.findViewById(R.id.imageView_avatar);
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() : -1;
    }

    /**
     * Writes an all-black size×size PNG to a temp file that is removed when the JVM exits.
     */
    private static File picture(int size) throws Exception {
        File file = File.createTempFile("photo", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        return file;
    }
}
