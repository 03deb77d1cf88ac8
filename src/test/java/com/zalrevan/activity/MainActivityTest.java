/*
 * Exercises the older MainActivity home screen, the message list and the invite screen under
 * Robolectric. Each test starts the local platform server and swaps Glide's URL loader for one
 * that fails at once, and tearDown restores both. Tests click views and then read what the shadow
 * activity recorded: started intents, permission requests and fragments. The location test pairs a
 * simulated GPS fix with the HuangpuGeocoder shadow, so the district it expects is fixed. Helpers
 * check a routed click or a web page intent, and search a view tree for visible text.
 */
package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.allure.lbanners.LMBanners;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpUrlGlideUrlLoader;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.find.FindActivity;
import com.zalrevan.activity.map.CarMapActivity;
import com.zalrevan.activity.map.MessageActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.data_manager.AppManager;
import com.zaaach.citypicker.model.City;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import platform.PlatformServer;

/** J28 the old home screen (activity.MainActivity) and its message list; J29 invite friends. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Several header texts and tiles are expected to open this same page, and RENT is likewise
     * shared by two views.
     */
    private static final String GUIDE = "http://203.0.113.10:9081/h5/model/czzn/list.html";
    private static final String RENT = "http://203.0.113.10:9081/h5/model/zcfw/list.html";

    private PlatformServer server;

    @Before
    public void setUp() {
        // Runs first, so each test also starts logged out with taps enabled.
        server = TestPlatform.start();
        // The screen's default banners name pictures on outside hosts: Glide fetches nothing here.
        Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
                        return (url, width, height) -> new DataFetcher<InputStream>() {
                            @Override
                            public InputStream loadData(Priority priority) throws IOException {
                                // Throwing makes Glide fail the load, so banner images get no
                                // fetched picture. The message names the URL that was refused.
                                throw new IOException("tests reach loopback only: " + url);
                            }

                            // Nothing was opened, so there is nothing to close.
                            @Override
                            public void cleanup() {
                            }

                            @Override
                            public String getId() {
                                // Glide keys its caches by this id, so distinct URLs keep distinct
                                // entries.
                                return url.getCacheKey();
                            }

                            // No work is in flight, so there is nothing to cancel.
                            @Override
                            public void cancel() {
                            }
                        };
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    @After
    public void tearDown() {
        // The finally block runs even if idling throws, so the throwing loader and the running
        // server never carry over into the next test.
        try {
            // Lets ButterKnife's click debounce re-enable clicks (a static flag) before the next test.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Puts the stock HTTP URL loader back in place of the throwing one from setUp.
            Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class,
                    new HttpUrlGlideUrlLoader.Factory());
            server.stop();
        }
    }

    /** J28: stored city, then located district, then a picked city; a banner opens bannerUrl (J27, 介绍); search takes the fix. */
    @Test
    @Config(shadows = HuangpuGeocoder.class)
    public void cityBannersPickerAndSearch() {
        // Stored before the activity exists, so the first text shown comes from AppManager and not
        // from a fix.
        AppManager.putAMapLocationCity("浦东新区");
        // The permission and the fix are in place before the activity asks for a location.
        locateAt(31.2304, 121.4737);
        // Only create runs, so the assertion below sees the stored city before the later lifecycle
        // steps begin locating.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        TextView city = main.findViewById(R.id.tv_city);
        assertEquals("浦东新区", city.getText().toString());
        // The rest of the lifecycle starts locating. The fix is geocoded by HuangpuGeocoder, and
        // its sub-locality is shown and stored.
        controller.start().postCreate(null).resume().visible();
        TestPlatform.waitUntil(() -> "黄浦区".contentEquals(city.getText()));
        assertEquals("黄浦区", AppManager.getAMapLocationCity());

        // The click shows the picker as a dialog fragment tagged CityPicker, and idling lets that
        // fragment transaction run.
        city.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        // The city list is taken as the second child of the picker's root view, so this depends on
        // the picker's layout order.
        ListView cities = (ListView) ((ViewGroup) picker.getView()).getChildAt(1);
        // Rows that are not City items fail the instanceof check and are skipped. The first city
        // with the name is clicked. If none matches, nothing is clicked and the text assertion
        // below fails.
        for (int i = 0; i < cities.getCount(); i++) {
            Object item = cities.getItemAtPosition(i);
            if (item instanceof City && "杭州".equals(((City) item).getName())) {
                cities.performItemClick(null, i, cities.getItemIdAtPosition(i));
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("杭州", city.getText().toString());
        // Picking a city dismisses the dialog, so the tag no longer resolves.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("CityPicker"));

        LMBanners banners = main.findViewById(R.id.banners);
        // The image is found inside the banner view, so the click lands on a banner page's
        // picture.
        View picture = banners.findViewById(R.id.id_image);
        assertNotNull(picture);
        picture.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        // The captured intent is replayed into a real WebViewActivity, so its title and loaded URL
        // can be read.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("介绍", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("file:///android_asset/bannerUrl.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        main.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchChargeActivity.class.getName(), search.getComponent().getClassName());
        // The search intent carries the fix from locateAt as a LatLng. The 1e-6 tolerance absorbs
        // rounding of doubles.
        LatLng at = search.getParcelableExtra("data");
        assertEquals(31.2304, at.latitude, 1e-6);
        assertEquals(121.4737, at.longitude, 1e-6);
    }

    /** J28: search before any fix asks for the permission; each tile and header button opens what its case names. */
    @Test
    public void tilesAndHeaderButtonsRoute() {
        // Only create runs and no permission was granted, so the search click finds no fix and
        // requests the permission instead.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = controller.get();
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(10001, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The routes below are checked on a resumed screen.
        controller.start().postCreate(null).resume().visible();

        assertOpens(main, R.id.ll_car_map, CarMapActivity.class, null);
        assertOpens(main, R.id.ll_charge_map, CarMapActivity.class, "type_charge_list");
        assertOpens(main, R.id.ll_findcharge, FindActivity.class, "FindActivity");
        assertOpens(main, R.id.ll_collection, FindActivity.class, null);
        // The same tile is clicked before and after loginAs. Logged out it opens login; logged in
        // it opens the user centre, so the login state is read at click time.
        assertOpens(main, R.id.ll_customer_service, LoginActivity.class, null);
        TestPlatform.loginAs(server, "13500003333");
        assertOpens(main, R.id.ll_customer_service, MineCenterActivity.class, null);
        assertOpens(main, R.id.iv_message, MessageActivity.class, null);
        assertWebPage(main, R.id.tv_headinfomation, GUIDE, "操作指南");
        assertWebPage(main, R.id.line9, GUIDE, "操作指南");
        assertWebPage(main, R.id.tv_czzn, GUIDE, "操作指南");
        assertWebPage(main, R.id.line6, RENT, "租车服务");
        assertWebPage(main, R.id.tv_zcfw, RENT, "租车服务");
        assertWebPage(main, R.id.line7, "http://203.0.113.10:9081/h5/model/hzjz/form.html", "合作建站");
        assertWebPage(main, R.id.line8, "http://203.0.113.10:9081/h5/model/wysj/form.html", "网约招募");
    }

    /** J28: the message list (behind the message icon) shows five messages; a pull refreshes it, replacing them. */
    @Test
    public void messageListShowsAndRefreshes() {
        // Right after setup, the adapter already holds the five messages.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup list = messages.findViewById(R.id.xRecyclerView);
        // five messages between the refresh header and the load-more footer
        assertEquals(7, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
        // Lets one second of posted and delayed work run, so the header shows its idle text before
        // the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(findText(list, messages.getString(R.string.xrecyclerview_pull_to_refresh)));

        // A drag from y 10 down to 640: 16 moves 40 pixels apart, each stamped y ms after the
        // down, then an up at t+700.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 640; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 640, 0));
        // After the release the header shows the refresh-done text.
        assertNotNull(findText(list, messages.getString(R.string.xrecyclerview_refresh_done)));
        // The count stays at 7 because the refresh replaces the five messages instead of adding to
        // them.
        assertEquals(7, ((android.support.v7.widget.RecyclerView) list).getAdapter().getItemCount());
    }

    /** J29: the invite friends screen opens. */
    @Test
    public void inviteFriendsOpens() {
        InviteFriendsActivity invite = Robolectric.buildActivity(InviteFriendsActivity.class).setup().get();
        assertFalse(invite.isFinishing());
    }

    /**
     * getNextStartedActivity consumes the intent, so consecutive calls each check their own click.
     * If the click started nothing, started is null and the test fails with an exception. A null
     * data means the data extra is absent.
     */
    private static void assertOpens(MainActivity main, int viewId, Class<?> target, String data) {
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
        assertEquals(data, started.getStringExtra("data"));
    }

    /** Pages on the operator's fixed address: only the started intent is checked, nothing loads them. */
    private static void assertWebPage(MainActivity main, int viewId, String url, String title) {
        // Same steps as assertOpens, but it reads WebViewActivity's URL and title extras instead
        // of data.
        main.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals(title, started.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    /** A GPS fix at the given place (location permission granted). */
    private static void locateAt(double latitude, double longitude) {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the permission on the application, which is where the activity's permission
        // checks are answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The time is set to now, so the fix is current when it is read.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the LocationManager shadow, which reports it to
        // registered listeners and as the last known location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The device's geocoder, which places every fix in 上海市黄浦区. */
    @Implements(Geocoder.class)
    public static class HuangpuGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            address.setSubLocality("黄浦区");
            return Collections.singletonList(address);
        }
    }

    /**
     * Searches depth first in child order and returns the first match, or null. Requiring isShown
     * skips hidden texts, such as header states that are not displayed, even when they hold the
     * same string.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
