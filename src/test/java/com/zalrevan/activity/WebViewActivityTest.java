package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import platform.PlatformServer;

/** J27: the web page screen with the asset pages, and the agreement links. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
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

    /** The home tiles 邀请有礼, 优惠券, 加入我们 open their asset pages under their titles. */
    @Test
    public void homeTilesOpenAssetPagesWithTheirTitles() throws IOException {
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        TestPlatform.waitUntil(() -> main.findViewById(R.id.rv_homeitem) != null
                && ((RecyclerView) main.findViewById(R.id.rv_homeitem)).getChildCount() == 8);
        String[][] pages = {{"邀请有礼", "inviteUrl.html"}, {"优惠券", "couponUrl.html"}, {"加入我们", "joinus.html"}};
        for (String[] page : pages) {
            Intent intent = clickHomeTile(main, page[0]);
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(page[0], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            assertEquals("file:///android_asset/" + page[1], shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            try (InputStream in = web.getAssets().open(page[1])) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + page[0] + "</title>"));
            }
        }
    }

    /** Register's 用户协议 link (a page on the operator's fixed address) starts the web screen with its page and title; nothing loads it. */
    @Test
    public void registerAgreementLinkNamesItsPageAndTitle() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.about_user).performClick();
        Intent started = shadowOf(register).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://203.0.113.10:9081/h5/model/yhxy/xy.html", started.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("用户协议", started.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    /** Clicks the 首页 tile with the given label and returns the intent it started. */
    private static Intent clickHomeTile(FragmentMainActivity main, String label) {
        RecyclerView tiles = main.findViewById(R.id.rv_homeitem);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            if (label.contentEquals(((TextView) tile.findViewById(R.id.home_content)).getText())) {
                tile.performClick();
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + label);
    }
}
