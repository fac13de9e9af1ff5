/*
 * Drives each account screen through its real views against the test backend. Screens are opened
 * with open, filled with type, and pressed with click, which also runs the main looper's queued
 * work. Results that depend on the backend are waited for with TestBackend.await. Outcomes are
 * checked in the stored "user" preferences, the static Config fields, SaveCommand, toasts, or
 * direct API calls. Each test uses its own phone number, so accounts created by one test stay
 * apart from the others even if the backend keeps them between tests.
 */
package com.renratra.besthousec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerImpl;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renratra.besthousec.activities.login.FindPwdActivity;
import com.renratra.besthousec.activities.login.UserPwdLoginActivity;
import com.renratra.besthousec.activities.mine.ChangePwdActivity;
import com.renratra.besthousec.activities.mine.SettingActivity;
import com.renratra.besthousec.application.HouseApplication;
import com.renratra.besthousec.bean.SaveCommand;
import com.renratra.besthousec.config.Config;
import com.renratra.besthousec.stubserver.BackendServer;
import com.renratra.besthousec.utils.ShareUtil;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each from its screen against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = HouseApplication.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        // Every test begins with the backend running and no one logged in.
        TestBackend.start();
        TestBackend.logout();
    }

    @Test
    public void registerLogOutAndLogInWithPassword() {
        String phone = "13700000001";
        Activity login = open(UserPwdLoginActivity.class);
        click(login, R.id.login_register_tab_tv);
        type(login, R.id.login_phone_et, phone);
        // The code is requested through the screen's own button and read back from the server's
        // log.
        type(login, R.id.login_code_et, smsCode(login, R.id.login_code_bt, phone));
        type(login, R.id.login_pwd_et, "secret1");
        ((CheckBox) login.findViewById(R.id.login_agree_cb)).setChecked(true);
        click(login, R.id.login_sure_bt);
        TestBackend.await(login::isFinishing);
        // Registration both finishes the screen and stores the phone under "user".
        assertEquals(phone, ShareUtil.GetDataAll(login, "user").get("phone"));

        Activity setting = open(SettingActivity.class);
        click(setting, R.id.setting_logout_bt);
        TestBackend.await(setting::isFinishing);

        Activity again = open(UserPwdLoginActivity.class);
        type(again, R.id.login_phone_et, phone);
        type(again, R.id.login_pwd_et, "wrong12");
        click(again, R.id.login_sure_bt);
        // A wrong password must produce this toast and leave the screen open.
        TestBackend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        type(again, R.id.login_pwd_et, "secret1");
        click(again, R.id.login_sure_bt);
        TestBackend.await(again::isFinishing);
        // Config holds the login state as the strings "true" and "false", not booleans.
        assertEquals("true", Config.loginStatus);
        assertEquals(phone, Config.phone);
    }

    @Test
    public void logInBySmsCode() {
        String phone = "13700000002";
        Activity login = open(UserPwdLoginActivity.class);
        click(login, R.id.login_code_tab_tv);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_code_et, smsCode(login, R.id.login_code_bt, phone));
        click(login, R.id.login_sure_bt);
        TestBackend.await(login::isFinishing);
        assertEquals(phone, SaveCommand.getUserBean().getPhone());
        assertEquals("true", ShareUtil.GetDataAll(login, "user").get("loginStatus"));
    }

    @Test
    public void qqLoginOfUnboundOpenIdBindsPhone() {
        String phone = "13700000003";
        // A fresh open id from nanoTime is never already bound, which sends the third-party login
        // into the bind-phone step; the title change to "绑定手机号" marks that step.
        String openId = "QQ" + System.nanoTime();
        System.setProperty(Tencent.OPENID_PROPERTY, openId);
        Activity login = open(UserPwdLoginActivity.class);
        click(login, R.id.login_qq_tv);
        TextView title = login.findViewById(R.id.login_title_tv);
        TestBackend.await(() -> "绑定手机号".contentEquals(title.getText()));
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_code_et, smsCode(login, R.id.login_code_bt, phone));
        click(login, R.id.login_sure_bt);
        TestBackend.await(login::isFinishing);
        assertEquals(phone, Config.phone);
        // Querying the auth call with the same open id must now return the user just logged in, so
        // the phone was bound to that id.
        assertEquals(Config.user_id,
                TestBackend.api().auth(openId, "2").blockingFirst().data.getUser_id());
    }

    @Test
    public void findPasswordResetsItAndTheNewOneLogsIn() {
        String phone = "13700000004";
        // Creates the account and then logs out, so the reset runs as a logged-out user on an
        // existing phone.
        TestBackend.login(phone);
        TestBackend.logout();
        Activity find = open(FindPwdActivity.class);
        type(find, R.id.number_et, phone);
        type(find, R.id.yzm_et, smsCode(find, R.id.yzm_bt, phone));
        type(find, R.id.newPwd_editText, "newpass1");
        click(find, R.id.sure_bt);
        TestBackend.await(find::isFinishing);

        Activity login = open(UserPwdLoginActivity.class);
        type(login, R.id.login_phone_et, phone);
        type(login, R.id.login_pwd_et, "newpass1");
        click(login, R.id.login_sure_bt);
        TestBackend.await(login::isFinishing);
        assertEquals(phone, Config.phone);
    }

    @Test
    public void changePasswordNeedsAMatchingConfirmation() {
        String phone = "13700000005";
        TestBackend.login(phone);
        Activity change = open(ChangePwdActivity.class);
        type(change, R.id.oldPwd_et, "secret1");
        type(change, R.id.newPwd_et, "changed1");
        type(change, R.id.confirmPwd_et, "changed2");
        click(change, R.id.changePwd_sure_bt);
        // Asserted without await, because the mismatch must be reported during the click itself,
        // before any backend call.
        assertEquals("两次密码输入不一样，请重新输入！", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        type(change, R.id.confirmPwd_et, "changed1");
        click(change, R.id.changePwd_sure_bt);
        TestBackend.await(change::isFinishing);
        // Checks the new password directly against the API instead of through a screen.
        assertTrue(TestBackend.api().UserPwdLogin(phone, "changed1", "dev", 2).blockingFirst().isSuccess());
    }

    @Test
    public void logOutClearsTheStoredUser() {
        TestBackend.login("13700000006");
        Activity setting = open(SettingActivity.class);
        click(setting, R.id.setting_logout_bt);
        TestBackend.await(setting::isFinishing);
        // Logout must empty the "user" preferences, clear SaveCommand's user and set
        // Config.loginStatus to "false".
        assertTrue(ShareUtil.GetDataAll(setting, "user").isEmpty());
        assertNull(SaveCommand.getUserBean());
        assertEquals("false", Config.loginStatus);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = NoOverlayWindows.class)
    public void forcedOfflineWithoutTheOverlayWindowStillLogsOut() {
        TestBackend.login("13700000007");
        HouseApplication app = (HouseApplication) HouseApplication.getContext();
        app.logout();
        assertEquals(UserPwdLoginActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShareUtil.GetDataAll(app, "user").isEmpty());
        assertEquals("false", Config.loginStatus);
    }

    /** The system refuses the app a system-alert window, as it does without the overlay permission. */
    @Implements(value = WindowManagerImpl.class, isInAndroidSdk = false)
    public static class NoOverlayWindows extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Only system-alert windows are refused; every other window type goes through the
            // normal shadow.
            if (((WindowManager.LayoutParams) params).type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT) {
                throw new WindowManager.BadTokenException("permission denied for window type 2003");
            }
            super.addView(view, params);
        }
    }

    private static Activity open(Class<? extends Activity> screen) {
        // setup() carries the activity through create, start and resume before the test touches
        // its views.
        return Robolectric.buildActivity(screen, new Intent(HouseApplication.getContext(), screen)).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs everything the click posted to the main thread before the test goes on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks the screen for a code and returns the one the server logged. */
    private static String smsCode(Activity activity, int button, String phone) {
        click(activity, button);
        // Waits until the server has logged a code for this phone.
        TestBackend.await(() -> BackendServer.lastCode(phone) != null);
        return BackendServer.lastCode(phone);
    }
}
