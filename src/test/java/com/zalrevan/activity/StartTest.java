package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.zalrevan.DczshApplication;
import com.zalrevan.UnionPayApplicationLink;
import com.zalrevan.TestPlatform;
import com.zalrevan.fragment.HomeFragment;
import com.zalrevan.fragment.MineCenterFragment;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J1: the host creates the application through the Tinker stand-in; the launcher opens on 首页. */
    @Test
    public void startsOnHomeTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnionPayApplicationLink);
        assertNotNull(DczshApplication.getInstance());
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        TestPlatform.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("首页") != null);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页") instanceof HomeFragment);
    }

    /**
     * Android's own TabHost: Robolectric's ShadowTabHost lays the tab indicators over the whole
     * host, outside the TabWidget, where no tap reaches them. Use with RealTabSpec.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    /** Android's own TabSpec, whose indicator the real TabHost puts into the TabWidget. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** J2: 我的 shows MineCenterFragment; 扫码充电 keeps that tab and opens the scanner; back moves the task back. */
    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void tabsShowMineOpenScannerAndBackMovesTaskBack() {
        // Logged in, so 我的's user request gets no 401, whose login screen would race the scanner.
        TestPlatform.loginAs(server, "13900002222");
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        TabWidget tabs = main.mTabHost.getTabWidget();
        tabs.getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的") instanceof MineCenterFragment);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("首页").isHidden());

        tabs.getChildTabViewAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的", main.mTabHost.getCurrentTabTag());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的").isVisible());
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(2, scan.requestCode);

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
