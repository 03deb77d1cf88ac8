/*
 * Drives LoginActivity against the local platform server, which setUp starts logged out and
 * tearDown stops. Each case fills the phone and password fields, taps login, and then checks the
 * latest toast, what AppManager stored, and whether the screen finished. Field checks fail before
 * any request, so idling once is enough for them. Server outcomes are awaited with waitUntil,
 * because their replies reach the main looper later. The last case reaches login indirectly: a
 * stale stored token makes a tab's request fail.
 */
package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TabHost;

import com.greendao.dblib.DbManager;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.data_manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String PHONE = "13800138000";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen, sets both fields and clicks login. The single idle runs whatever the
     * click posted, but not a reply that has not arrived yet.
     */
    private static LoginActivity loginWith(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** J6: a good login stores token, account and user, opens the user's database and closes. */
    @Test
    public void loginStoresTokenAndUserAndCloses() {
        server.addUser(PHONE, "secret1");
        // Closes any user database left open by an earlier test, so the final assertion proves
        // this login opened one for this user's id.
        DbManager.getInstance().release();
        LoginActivity login = loginWith(PHONE, "secret1");
        // Finishing is the sign that the server's success reply was handled.
        TestPlatform.waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AppManager.getToken().isEmpty());
        assertEquals(PHONE, AppManager.getLoginAccount());
        UserInfo user = AppManager.getUserInfo();
        assertEquals(PHONE, user.getMobile());
        assertEquals(String.valueOf(user.getUserId()), DbManager.getInstance().getUserId());
    }

    /** A phone that is not 11 characters, then an empty password: each toasts and keeps focus. */
    @Test
    public void fieldChecksToastAndKeepFocus() {
        // A ten-character phone fails the length check, so no request is made and the check runs
        // before the password is looked at.
        LoginActivity login = loginWith("1380013800", "secret1");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.et_name).isFocused());

        ((EditText) login.findViewById(R.id.et_name)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("");
        // A second tap on the same screen; enableClicks in setUp and the idle after the first tap
        // let it through.
        login.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.et_pwd).isFocused());
        assertFalse(login.isFinishing());
    }

    /** A wrong password shows the server's message; nothing is stored and the screen stays. */
    @Test
    public void wrongPasswordShowsServerMessage() {
        server.addUser(PHONE, "secret1");
        LoginActivity login = loginWith(PHONE, "secret2");
        TestPlatform.waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // start() stored a null token, so null here means the failed reply stored nothing.
        assertNull(AppManager.getToken());
    }

    /** J8: a 401 reply (here the 我的 tab's user info with a stale token) opens login over the screen. */
    @Test
    public void expiredLoginOpensLoginOverCurrentScreen() {
        // The account and token are stored before the activity is built, so the tab's first
        // request carries the token the server has never issued.
        AppManager.putLoginAccount(PHONE);
        AppManager.putToken("stale-token");
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        TestPlatform.waitUntil(() -> "获取用户信息失败，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // getNextStartedActivity returns the earliest start not yet consumed, here the login
        // screen opened over the main screen.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
