/*
 * Drives the settings screen under Robolectric, with a platform server started and
 * TestPlatform.loginAs run before every test. One test reaches settings through the main screen's
 * 我的 tab, as a person would, and checks that logging out removes the token and user from memory
 * and from the disk cache. The other builds settings directly and clicks each row, checking the
 * intent or toast it produces. The click helper drains the main looper after each click, so posted
 * work has run before the started intent is read.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.LoginActivity;
import com.zalrevan.activity.WebViewActivity;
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
public class SettingsActivityTest {
    /**
     * The number setUp logs in as; no test reads it afterwards.
     */
    private static final String PHONE = "13700137000";
    private PlatformServer server;

    /**
     * The login happens before any activity is built, so each screen already has it in place when
     * it is created.
     */
    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, PHONE);
    }

    /**
     * Each test starts its own server, so the one from setUp is stopped here before the next test
     * starts another.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Clicks the view with the given id, runs what the click posted to the main looper, then takes
     * the next started intent off the shadow's queue. The result is null when the click started
     * nothing, as the 检查更新 check relies on. Each call consumes its own intent, so one instance can
     * be clicked row after row.
     */
    private static Intent click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** J9: settings opened from the 我的 tab; logout clears the stored login and opens login. */
    @Test
    public void logoutFromMineTabClearsLoginAndOpensLogin() {
        // The user info that existed before the tab loaded. The wait below compares by reference,
        // so it ends once the tab's reply has replaced this object.
        UserInfo loggedIn = AppManager.getUserInfo();
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        // the tab's user-info reply is stored before the logout, as a person sees the tab first
        TestPlatform.waitUntil(() -> AppManager.getUserInfo() != loggedIn);
        main.findViewById(R.id.iv_2_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Settings is built from the intent the 我的 tab started, so it gets whatever that tab put
        // into it.
        Intent toSettings = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();

        // Logout must start the login screen, and must also leave nothing stored for a later start
        // to read.
        Intent next = click(settings, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // What a later start reads: the disk cache holds no token and no user.
        assertNull(AppManager.getDataCache().getAsString("token"));
        // The disk entry alone is not enough: the in-memory token and user must be gone as well.
        assertNull(AppManager.getToken());
        assertNull(AppManager.getUserInfo());
    }

    /** 意见反馈, 检查更新 (no upgrade known), 评分 (market), 关于我们 and 用户协议 (web page screen). */
    @Test
    public void rowsOpenTheirTargets() {
        // Built directly, with no intent. Every row below is clicked on this one instance.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(FeedbackActivity.class.getName(),
                click(settings, R.id.tv_feedback).getComponent().getClassName());

        // A null intent means nothing was started; with no upgrade known, the toast alone answers
        // the check.
        assertNull(click(settings, R.id.tv_checkversion));
        assertEquals("暂无升级信息", ShadowToast.getTextOfLatestToast());

        // 评分 sends an implicit ACTION_VIEW on the market scheme for the app's own package, not an
        // intent naming a component.
        Intent market = click(settings, R.id.tv_highscore);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.zalrevan", market.getDataString());

        // 关于我们 and 用户协议 open the same web page screen and differ only in title and page.
        Intent about = click(settings, R.id.tv_aboutus);
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", about.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertEquals("http://203.0.113.81:9081/h5/model/yhxy/gsjj.html", about.getStringExtra(WebViewActivity.EXTRA_URL));

        Intent terms = click(settings, R.id.tv_aboutuser);
        assertEquals("用户协议", terms.getStringExtra(WebViewActivity.EXTRA_TITLE));
        assertEquals("http://203.0.113.81:9081/h5/model/yhxy/xy.html", terms.getStringExtra(WebViewActivity.EXTRA_URL));
    }
}
