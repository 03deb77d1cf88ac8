package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalrevan.DczshApplication;
import com.zalrevan.UnionPayApplicationLink;
import com.zalrevan.TestPlatform;
import com.zalrevan.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
