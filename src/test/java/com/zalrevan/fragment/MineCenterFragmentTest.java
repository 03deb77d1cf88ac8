package com.zalrevan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.activity.me.MyMessActivity;
import com.zalrevan.activity.me.MyWalletActivity;
import com.zalrevan.activity.me.OrderActivity;
import com.zalrevan.activity.me.SaleHistoryActivity;
import com.zalrevan.activity.me.SettingsActivity;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.data_manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import platform.PlatformServer;

/** J22: the personal centre as the 我的 tab and as MineCenterActivity. */
@RunWith(RobolectricTestRunner.class)
public class MineCenterFragmentTest {
    private static final String MOBILE = "13800005678";
    /** The name the server stand-in gives a new account. */
    private static final String SERVER_NAME = "用户5678";

    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
        UserInfo cached = AppManager.getUserInfo();
        cached.setNiceName("缓存昵称");
        // a picture the server stand-in serves, as the cached avatar
        ReflectionHelpers.setField(cached, "headIcon", "http://127.0.0.1:" + server.port() + "/electric-pile/files/banner-1.png");
        AppManager.putUserInfo(cached);
    }

    @After
    public void tearDown() {
        try {
            // Lets ButterKnife's click debounce re-enable clicks (a static flag) before the next test.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            server.stop();
        }
    }

    /** Tab 我的: the cached name and avatar when the tab resumes, then the fetched name; the rows open their screens. */
    @Test
    public void mineTabShowsCachedThenFetchedUserAndRoutesRows() {
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        String[] nameOnResume = new String[1];
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                if (f instanceof MineCenterFragment) {
                    nameOnResume[0] = name(f.getView());
                }
            }
        }, false);
        // Robolectric's TabHost keeps the tab indicators out of the TabWidget, so the tab is chosen by its tag.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        TestPlatform.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null
                && SERVER_NAME.equals(name(main.getSupportFragmentManager().findFragmentByTag("我的").getView())));
        assertEquals("缓存昵称", nameOnResume[0]);
        waitForAvatar(main.getSupportFragmentManager().findFragmentByTag("我的").getView());

        assertRowsRoute(main, main.getSupportFragmentManager().findFragmentByTag("我的").getView());
    }

    /** MineCenterActivity (opened as the map and home routes open it): same header, avatar and rows, back closes it. */
    @Test
    public void mineCenterActivityShowsCachedThenFetchedUserAndRoutesRows() {
        ActivityController<MineCenterActivity> controller = Robolectric.buildActivity(MineCenterActivity.class).create();
        MineCenterActivity activity = controller.get();
        View root = activity.findViewById(android.R.id.content);
        assertEquals("缓存昵称", name(root));
        controller.start().postCreate(null).resume().visible();
        TestPlatform.waitUntil(() -> SERVER_NAME.equals(name(root)));
        waitForAvatar(root);

        assertRowsRoute(activity, root);
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String name(View root) {
        return root == null ? null : ((TextView) root.findViewById(R.id.tv_u_name)).getText().toString();
    }

    private static void waitForAvatar(View root) {
        TestPlatform.waitUntil(() -> ((ImageView) root.findViewById(R.id.user_icon)).getDrawable() instanceof GlideDrawable);
    }

    private static void assertRowsRoute(Activity starter, View root) {
        int[] rows = {R.id.ll_u_mess, R.id.tv_my_trap, R.id.tv_my_wallet, R.id.tv_my_record, R.id.iv_2_settings};
        Class<?>[] targets = {MyMessActivity.class, OrderActivity.class, MyWalletActivity.class,
                SaleHistoryActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            // ButterKnife's click debounce re-enables clicks from the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(targets[i].getName(), shadowOf(starter).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
