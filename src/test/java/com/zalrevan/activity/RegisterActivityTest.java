/*
 * Drives the register screen under Robolectric against a local platform server that each test
 * starts and stops. The screen is opened from the login screen's register or find-password link,
 * which decides whether its submit button reads 注册 or 确认密码. A full run gets an SMS code, reads it
 * back from the server, submits, and passes the screen's result to login, which then logs the
 * phone in. Other tests check the get-code countdown, a double get-code tap, and the order of the
 * field checks. Any test that builds a register screen stores its controller, so teardown can
 * destroy the screen before the server stops.
 */
package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.data_manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    /**
     * The one phone used for every register, reset and code lookup; the format test types this
     * number without its last digit, which is ten digits.
     */
    private static final String PHONE = "13900139000";
    private PlatformServer server;
    /**
     * Stays null until a test builds a register screen, so teardown only destroys a screen that
     * exists.
     */
    private ActivityController<RegisterActivity> controller;

    @Before
    public void setUp() {
        // A fresh server per test, so users and SMS codes from one test never reach the next.
        server = TestPlatform.start();
    }

    @After
    public void tearDown() {
        // Destroying the screen stops its countdown timer.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // Stopped after the screen is destroyed, so a running timer has stopped before the server
        // goes away.
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, so assertions see toasts and
        // label changes at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String toast() {
        // Null when no toast has been shown yet in this test.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the register screen the way the login link at linkId does. */
    private RegisterActivity openFrom(LoginActivity login, int linkId, ShadowActivity.IntentForResult[] request) {
        click(login, linkId);
        // The intent login started for a result is kept in request[0], so completeAndReturn can
        // hand it back to login.receiveResult.
        request[0] = shadowOf(login).getNextStartedActivityForResult();
        // Building from login's own intent gives the screen whatever extras the link set, which
        // decides register or reset mode.
        controller = Robolectric.buildActivity(RegisterActivity.class, request[0].intent).setup();
        return controller.get();
    }

    /** Gets a code, fills code and password twice, submits and hands the result back to login. */
    private void completeAndReturn(LoginActivity login, ShadowActivity.IntentForResult request,
                                   RegisterActivity reg, String pwd, String doneToast) {
        type(reg, R.id.et_name, PHONE);
        click(reg, R.id.tv_get_yzm);
        // The code request is answered asynchronously; waiting for the sent toast means the server
        // has issued a code before lastSmsCode reads it.
        TestPlatform.waitUntil(() -> "验证码已发送".equals(toast()));
        type(reg, R.id.et_yzm, server.lastSmsCode(PHONE));
        type(reg, R.id.et_pwd, pwd);
        type(reg, R.id.et_repwd, pwd);
        click(reg, R.id.tv_register);
        // Submitting is also asynchronous; the screen finishes only once the server accepts it.
        TestPlatform.waitUntil(reg::isFinishing);
        assertEquals(doneToast, toast());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals(PHONE, shadowOf(reg).getResultIntent().getStringExtra("phone"));
        // Delivers register's result intent to login as onActivityResult would; login then logs in
        // and finishes itself.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(reg).getResultIntent());
        TestPlatform.waitUntil(login::isFinishing);
        assertEquals("登录成功", toast());
        // The stored login account proves the returned phone was used for the login.
        assertEquals(PHONE, AppManager.getLoginAccount());
    }

    /** J7: register from the login link; the returned phone and password log in. */
    @Test
    public void registerFromLoginThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        RegisterActivity reg = openFrom(login, R.id.tv_to_register, request);
        // The button label 注册 marks register mode.
        assertEquals("注册", ((TextView) reg.findViewById(R.id.tv_register)).getText().toString());
        completeAndReturn(login, request[0], reg, "newpass1", "注册成功");
    }

    /** The find-password link opens reset mode; a reset code (type 1) sets the new password. */
    @Test
    public void resetPasswordFromFindPwdLinkThenLogsIn() {
        // An existing account with an old password gives the reset something to change.
        server.addUser(PHONE, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        RegisterActivity reg = openFrom(login, R.id.tv_to_findPwd, request);
        // The button label 确认密码 marks reset mode.
        assertEquals("确认密码", ((TextView) reg.findViewById(R.id.tv_register)).getText().toString());
        completeAndReturn(login, request[0], reg, "newpass2", "密码重置成功");
    }

    /** Get-code checks the phone, then disables the button and counts 60 s down on it. */
    @Test
    public void getCodeChecksPhoneAndCountsDown() {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = controller.get();
        TextView button = reg.findViewById(R.id.tv_get_yzm);
        click(reg, R.id.tv_get_yzm);
        assertEquals("手机号不能为空", toast());
        type(reg, R.id.et_name, "1390013900");
        click(reg, R.id.tv_get_yzm);
        assertEquals("手机号格式错误", toast());
        // A bad format also moves focus back to the phone field.
        assertTrue(reg.findViewById(R.id.et_name).isFocused());

        type(reg, R.id.et_name, PHONE);
        click(reg, R.id.tv_get_yzm);
        TestPlatform.waitUntil(() -> "验证码已发送".equals(toast()));
        // The button is disabled as soon as the code is sent, before any tick.
        assertFalse(button.isEnabled());
        // The first tick comes from the timer after 1 s; the rest are driven at once (the next
        // timer tick is a second away).
        TestPlatform.waitUntil(() -> "获取验证码(59s)".equals(button.getText().toString()));
        // Each message to the handler is one tick: after the first tick shows 59s, 58 more bring
        // it to 59 − 58 = 1s.
        for (int i = 0; i < 58; i++) {
            reg.handler.sendEmptyMessage(0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码(1s)", button.getText().toString());
        assertFalse(button.isEnabled());
        // The 60th tick reaches zero, which restores the plain label and enables the button again.
        reg.handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** Two get-code taps before the first reply: both replies toast and one countdown runs. */
    @Test
    public void getCodeTwiceBeforeReplyKeepsOneCountdown() {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = controller.get();
        type(reg, R.id.et_name, PHONE);
        reg.findViewById(R.id.tv_get_yzm).performClick();
        // Lets the second tap through the click debounce that the first tap set; no idle runs
        // between the taps, so both requests go out before either reply.
        TestPlatform.enableClicks();
        reg.findViewById(R.id.tv_get_yzm).performClick();
        // Each reply toasts, so two toasts show that both requests were answered.
        TestPlatform.waitUntil(() -> ShadowToast.shownToastCount() >= 2);
        assertEquals("验证码已发送", toast());
        TestPlatform.waitUntil(() -> "获取验证码(59s)".equals(((TextView) reg.findViewById(R.id.tv_get_yzm)).getText().toString()));
        // Still exactly two toasts after the countdown shows 59s, so the second reply started no
        // second countdown.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** Register checks phone, code, 6-16 character passwords (the fields take at most 16) and match, in that order. */
    @Test
    public void registerChecksFieldsInOrder() {
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        RegisterActivity reg = controller.get();
        type(reg, R.id.et_yzm, "123456");
        // The code and a short password are already filled, so only the empty phone can cause the
        // first failure.
        type(reg, R.id.et_pwd, "123");
        click(reg, R.id.tv_register);
        assertEquals("手机号不能为空", toast());
        assertTrue(reg.findViewById(R.id.et_name).isFocused());

        type(reg, R.id.et_name, PHONE);
        // Clears the code field so that the code check fails next, while the phone now passes.
        type(reg, R.id.et_yzm, "");
        click(reg, R.id.tv_register);
        assertEquals("请输入验证码", toast());
        assertTrue(reg.findViewById(R.id.et_yzm).isFocused());

        type(reg, R.id.et_yzm, "123456");
        // Five characters, one below the six-character minimum; the length failure moves focus to
        // the repeat field.
        type(reg, R.id.et_pwd, "12345");
        type(reg, R.id.et_repwd, "12345");
        click(reg, R.id.tv_register);
        assertEquals("请输入6-16位的密码", toast());
        assertTrue(reg.findViewById(R.id.et_repwd).isFocused());

        type(reg, R.id.et_pwd, "1234567");
        // Both are seven characters and pass the length check, so only the mismatch remains.
        type(reg, R.id.et_repwd, "7654321");
        click(reg, R.id.tv_register);
        assertEquals("两次密码输入不一致", toast());
        // The screen stays open, so no request was sent after a failed check.
        assertFalse(reg.isFinishing());
    }
}
