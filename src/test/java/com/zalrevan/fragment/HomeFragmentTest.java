/*
 * Drives the home tab inside FragmentMainActivity under Robolectric, with a platform server behind
 * the requests. Location is simulated: a shadow Geocoder places every point in one district, and
 * locate() grants fine location and pushes a GPS fix. The stored city is set to 上海市 before each
 * test, so the label shows that city first and changes only once a fix is geocoded. Tests that
 * inspect the tab before its data arrive build the launcher only up to start and read the tab by
 * its tag. They then call open(), which resumes the activity and waits until the banners and the
 * first page of tweets are there.
 */
package com.zalrevan.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.RoastActivity;
import com.zalrevan.activity.SearchChargeActivity;
import com.zalrevan.activity.WebViewActivity;
import com.zalrevan.activity.find.FindActivity;
import com.zalrevan.activity.map.CarMapActivity;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;
import com.zaaach.citypicker.CityPickerDialogFragment;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import platform.PlatformServer;

/** J3: the home tab as the launcher opens it, against the server stand-in and a simulated GPS fix. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.DistrictGeocoder.class)
public class HomeFragmentTest {
    /**
     * The simulated fix. The search test reads the latitude back from the started intent, to
     * within 1e-6.
     */
    private static final double LAT = 31.2231;
    private static final double LNG = 121.5397;
    /** What the host starts for a permission request (no screen of the app). */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The device's geocoder: every point lies in 上海市 浦东新区. */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        /**
         * Reports a geocoder as present, so code that checks Geocoder.isPresent before geocoding
         * does not skip it.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults, and returns one address. Its sub-locality, 浦东新区,
         * is the name the tab shows and stores after a fix. Its admin area and locality both name
         * the city.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            address.setSubLocality("浦东新区");
            return Collections.singletonList(address);
        }
    }

    /**
     * A new server for each test, stopped in tearDown.
     */
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        // Written before the launcher exists, so the first label the tab shows comes from this
        // stored value.
        AppManager.putAMapLocationCity("上海市");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Tests call this before building the launcher, so the permission and the fix are already in
     * place when the tab starts. The grant comes first, before the location manager is given the
     * fix.
     */
    private static void locate() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** The home tab once the launcher has started (its view is made in onStart), before the looper runs. */
    private static HomeFragment home(ActivityController<FragmentMainActivity> app) {
        // Looked up by the tab's tag. It works right after create().start() because the tab is
        // added by then.
        return (HomeFragment) app.get().getSupportFragmentManager().findFragmentByTag("首页");
    }

    /** Finishes the launcher's start and waits for the banners and the first page of tweets. */
    private static HomeFragment open(ActivityController<FragmentMainActivity> app) {
        // postCreate, resume and visible finish what setup() would run after create().start(). The
        // tab's requests are only awaited after this.
        app.postCreate(null).resume().visible();
        HomeFragment home = home(app);
        // Waits until the banner adapter is set and ten tweets are in, which is page 1's size in
        // the server's data.
        TestPlatform.waitUntil(() -> home.banners.getAdapter() != null
                && home.homeAdvsItemAdapter.getItemCount() == 10);
        return home;
    }

    private static String title(HomeFragment home, int position) {
        // Reads only rows that are laid out; findViewHolderForAdapterPosition returns null for a
        // row off screen.
        RecyclerView.ViewHolder row = home.xRecyclerView.findViewHolderForAdapterPosition(position + 1); // row 0 is the refresh header
        return ((TextView) row.itemView.findViewById(R.id.iv_adv_title)).getText().toString();
    }

    /** J3: stored city then district, banners, eight tiles, tweets, search and city buttons. */
    @Test
    public void homeTabShowsCityBannersTilesTweetsAndButtons() {
        locate();
        ActivityController<FragmentMainActivity> app = Robolectric.buildActivity(FragmentMainActivity.class).create().start();
        // Right after start, before the looper runs, the label still shows the stored city. After
        // open(), the geocoded district replaces it in both the label and AppManager.
        assertEquals("上海市", home(app).tvCity.getText().toString());
        HomeFragment home = open(app);
        FragmentMainActivity main = app.get();
        ShadowActivity shadow = shadowOf(main);

        assertEquals("浦东新区", home.tvCity.getText().toString());
        assertEquals("浦东新区", AppManager.getAMapLocationCity());
        // Eight tiles, whatever the server sends; the tiles test clicks exactly these eight.
        assertEquals(8, home.rvHomeitem.getAdapter().getItemCount());
        assertEquals("新能源汽车的未来", title(home, 0));

        // The banner image opens the web page screen titled after that banner.
        main.findViewById(R.id.id_image).performClick();
        Intent banner = shadow.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("新用户充电立减", banner.getStringExtra(WebViewActivity.EXTRA_TITLE));

        // Search passes the current location as a LatLng under the "data" extra. Without a fix it
        // asks for permission instead, as searchWithoutLocationAsksForPermission shows.
        main.findViewById(R.id.tv_search).performClick();
        Intent search = shadow.getNextStartedActivity();
        assertEquals(SearchChargeActivity.class.getName(), search.getComponent().getClassName());
        LatLng at = search.getParcelableExtra("data");
        assertEquals(LAT, at.latitude, 1e-6);

        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        main.findViewById(R.id.tv_city).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The city label opens the picker as a dialog fragment tagged CityPicker.
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("CityPicker"));
    }

    /** Each tile opens its own screen; 扫码充电 first asks for the camera. */
    @Test
    public void tilesOpenTheirScreens() {
        // setup() runs the whole lifecycle, and no fix or location permission is given. Tiles do
        // not depend on the server, so they can be clicked at once.
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
        ShadowActivity shadow = shadowOf(main);
        List<String> opened = new ArrayList<>();
        // Each click's intent is taken off the queue and recorded. With no component, the action
        // is recorded; otherwise the class name, the "data" extra and the page extra. For example,
        // tile 2 gives CarMapActivity, type_charge_list, null.
        for (int i = 0; i < 8; i++) {
            home.rvHomeitem.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = shadow.getNextStartedActivity();
            opened.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName()
                    + " " + intent.getStringExtra("data") + " " + intent.getStringExtra(WebViewActivity.EXTRA_URL));
        }
        // Tile 0 (扫码充电) without the camera permission started the permission request seen first in
        // the list, with request code 1001.
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1001, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(REQUEST_PERMISSIONS,
                FindActivity.class.getName() + " null null",
                CarMapActivity.class.getName() + " type_charge_list null",
                FindActivity.class.getName() + " FindActivity null",
                RoastActivity.class.getName() + " null null",
                WebViewActivity.class.getName() + " null file:///android_asset/inviteUrl.html",
                WebViewActivity.class.getName() + " null file:///android_asset/couponUrl.html",
                WebViewActivity.class.getName() + " null file:///android_asset/joinus.html"), opened);

        // With the camera granted, the same tile starts the scanner for a result instead of asking
        // again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.rvHomeitem.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult scan = shadow.getNextStartedActivityForResult();
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.intent.getComponent().getClassName());
        // A support fragment's request code reaches the activity with the fragment's index in the
        // upper 16 bits, for example 0x10002 for code 2. Masking with 0xffff leaves the code the
        // fragment itself used.
        assertEquals(2, scan.requestCode & 0xffff);
    }

    /** Search needs a location: tapped before any location has come, it asks for the permission. */
    @Test
    public void searchWithoutLocationAsksForPermission() {
        // No locate() here: there is neither a permission nor a fix, so the tab has no location
        // when search is tapped.
        ActivityController<FragmentMainActivity> app = Robolectric.buildActivity(FragmentMainActivity.class).create().start();
        FragmentMainActivity main = app.get();
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Only the first fix sets the label and the stored city: a city picked later stays. */
    @Test
    public void pickedCityStaysWhenLaterFixesCome() {
        locate();
        HomeFragment home = open(Robolectric.buildActivity(FragmentMainActivity.class).create().start());
        home.tvCity.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CityPickerDialogFragment picker = (CityPickerDialogFragment) home.getActivity()
                .getSupportFragmentManager().findFragmentByTag("CityPicker");
        // The picker's second child is the city list. Its first rows are letter headings, so the
        // loop walks to the first City entry.
        ListView cities = (ListView) ((ViewGroup) picker.getView()).getChildAt(1);
        int row = 1;
        while (!(cities.getItemAtPosition(row) instanceof City)) row++; // past the letter headings
        City city = (City) cities.getItemAtPosition(row);
        // performItemClick runs the list's item listener for that row, as a tap would.
        cities.performItemClick(null, row, 0);
        assertEquals(city.getName(), home.tvCity.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // when a later fix would come
        // The picked city is still shown after three seconds of looper time. The stored city stays
        // the geocoded district, so a pick changes the label only.
        assertEquals(city.getName(), home.tvCity.getText().toString());
        assertEquals("浦东新区", AppManager.getAMapLocationCity());
    }

    /** The first refresh fills page 1; a drag up the list loads page 2 after it. */
    @Test
    public void refreshFillsFirstPageAndLoadMoreAppends() {
        ActivityController<FragmentMainActivity> app = Robolectric.buildActivity(FragmentMainActivity.class).create().start();
        // An array, so the observer's anonymous class can update the count. It counts
        // notifyDataSetChanged calls on the tweet adapter.
        final int[] refreshes = {0};
        // Registered before open(), so both refreshes, from initUI and from onResume, are counted.
        home(app).homeAdvsItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        HomeFragment home = open(app);
        // initUI and onResume (list still empty) both refresh; page 1 replaces, it is not added twice
        TestPlatform.waitUntil(() -> refreshes[0] == 2);
        assertEquals(10, home.homeAdvsItemAdapter.getItemCount());
        TestPlatform.dragUp(home.getActivity()); // the list comes into view
        // The second drag reaches the end of the list, which loads page 2.
        TestPlatform.dragUp(home.getActivity());
        TestPlatform.waitUntil(() -> home.homeAdvsItemAdapter.getItemCount() > 10);
        // Page 2 holds two tweets, so 10 + 2 = 12. Item 10 is page 2's first tweet, which shows it
        // was appended after page 1 rather than replacing it.
        assertEquals(12, home.homeAdvsItemAdapter.getItemCount());
        assertEquals("新能源汽车的未来", home.homeAdvsItemAdapter.getItem(0).getTweetTitle());
        assertEquals("冬季用车小贴士", home.homeAdvsItemAdapter.getItem(10).getTweetTitle());
    }
}
