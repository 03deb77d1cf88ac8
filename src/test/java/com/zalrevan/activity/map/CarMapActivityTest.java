package com.zalrevan.activity.map;

import static com.zalrevan.activity.find.FindActivityTest.LAT;
import static com.zalrevan.activity.find.FindActivityTest.station;
import static com.zalrevan.activity.find.FindActivityTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.navi.AmapNaviPage;
import com.greendao.dblib.logic.StationInfoDaoInstance;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.LoginActivity;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.find.FindActivityTest;
import com.zalrevan.activity.find.FindDetailActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class CarMapActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        // 西湖 (electric cars) on the test position, 断桥 (e-bikes) 11 m north of it
        server.addStation(station("HZA", "西湖", 1, LAT, 1));
        server.addStation(station("HZB", "断桥", 0, LAT + 0.0001, 1));
        FindActivityTest.locate();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * J14: 充电地图 asks for location, loads the stations around and caches them for the user; a
     * marker shows its banner (a second tap opens the detail), which collects and navigates.
     */
    @Test
    public void chargeMapLoadsCachesAndShowsStation() {
        FindActivityTest.login(server, "13800000003", "3");
        CarMapActivity map = openFromHome();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(map).getLastRequestedPermission().requestedPermissions);
        FindActivityTest.locate(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(CarMapActivity.REQUECT_CODE_LOCATION,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestPlatform.waitUntil(() -> StationInfoDaoInstance.getInstance().getChargeInfoByName("断桥") != null);
        assertEquals(8, ((ListView) map.findViewById(R.id.recycle)).getAdapter().getCount());

        tapMapCentre(map);
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_charge_banner).getVisibility());
        assertEquals("西湖路1号", text(banner(map, R.id.tv_charge_address)));
        assertEquals("距您0.00公里", text(banner(map, R.id.tv_distance)));
        tapMapCentre(map);
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HZA", detail.getStringExtra("stationId"));

        banner(map, R.id.tv_collection).performClick();
        TestPlatform.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        banner(map, R.id.tv_mapnavi).performClick();
        assertEquals("西湖路1号", AmapNaviPage.getInstance().getLastParams().getEnd().getName());
    }

    /** The two charge-type buttons keep only the markers of their type. */
    @Test
    public void chargeTypeButtonsFilterMarkers() {
        CarMapActivity map = openLocated();
        TestPlatform.waitUntil(() -> tapShows(map, "西湖路1号"));
        map.findViewById(R.id.iv_change_dpc).performClick();
        assertEquals("切换到电瓶车", ShadowToast.getTextOfLatestToast());
        TestPlatform.waitUntil(() -> tapShows(map, "断桥路1号"));
        map.findViewById(R.id.iv_change_ddc).performClick();
        assertEquals("切换到电动车", ShadowToast.getTextOfLatestToast());
        TestPlatform.waitUntil(() -> tapShows(map, "西湖路1号"));
    }

    /** A type button changes the markers on the UI thread, at once. */
    @Test
    public void chargeTypeButtonChangesMarkersOnUiThread() {
        CarMapActivity map = openLocated();
        TestPlatform.waitUntil(() -> tapShows(map, "西湖路1号"));
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        synchronized (aMap) { // a marker change on another thread waits here (in moveCamera)
            map.findViewById(R.id.iv_change_dpc).performClick();
            assertTrue(tapShows(map, "断桥路1号"));
        }
    }

    /** The banner counts AC and DC piles apart: 西湖 has one DC pile. */
    @Test
    public void bannerCountsAcAndDcApart() {
        CarMapActivity map = openLocated();
        TestPlatform.waitUntil(() -> tapShows(map, "西湖路1号"));
        assertEquals("0", text(banner(map, R.id.tv_alternatingcurt)));
        assertEquals("1", text(banner(map, R.id.tv_directcurt)));
    }

    /** Search before the first location fix (location not yet allowed) opens nothing. */
    @Test
    public void searchBeforeLocationFixOpensNothing() {
        CarMapActivity map = openFromHome();
        shadowOf(map).getNextStartedActivity(); // the location permission request
        map.findViewById(R.id.tv_search).performClick();
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** The list button pulls the station list over the map and back; a row opens the detail. */
    @Test
    public void listButtonSwitchesBetweenMapAndList() {
        CarMapActivity map = openLocated();
        ListView list = map.findViewById(R.id.recycle);
        float exit = list.getTranslationY();
        assertNotEquals(0f, exit, 0f);

        map.findViewById(R.id.iv_message).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, list.getTranslationY(), 0f);
        list.performItemClick(null, 1, 1);
        assertEquals("HZB", shadowOf(map).getNextStartedActivity().getStringExtra("stationId"));

        map.findViewById(R.id.iv_message).performClick();
        assertEquals(exit, list.getTranslationY(), 0f);
    }

    /** Scan and personal centre need a login; a scanned connector is authorised and opens charging. */
    @Test
    public void scanAndPersonalCentreNeedLogin() {
        AppManager.putUserInfo(null); // logged out, as SettingsActivity leaves it
        AppManager.putToken(null);
        CarMapActivity map = openLocated();
        assertEquals(LoginActivity.class.getName(), click(map, R.id.tv_btn).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), click(map, R.id.iv_2_mine_center).getComponent().getClassName());

        FindActivityTest.login(server, "13800000004", "4");
        assertEquals(MineCenterActivity.class.getName(), click(map, R.id.iv_2_mine_center).getComponent().getClassName());
        Intent scan = click(map, R.id.tv_btn);
        assertEquals(ScanCodeCamareActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(map).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("data", "HZB-0"));
        Intent[] charge = new Intent[1];
        TestPlatform.waitUntil(() -> (charge[0] = shadowOf(map).getNextStartedActivity()) != null);
        assertEquals(StartChargeActivity.class.getName(), charge[0].getComponent().getClassName());
        assertEquals("HZB-0", charge[0].getStringExtra("ConnectorID"));
    }

    private static CarMapActivity openFromHome() {
        Intent intent = FindActivityTest.tapHomeTile("充电地图");
        assertEquals(CarMapActivity.TYPE_CHARGE_LIST, intent.getStringExtra("data"));
        return Robolectric.buildActivity(CarMapActivity.class, intent).setup().get();
    }

    /** Opened from home with location allowed, after the station list has loaded. */
    private static CarMapActivity openLocated() {
        FindActivityTest.locate(Manifest.permission.ACCESS_FINE_LOCATION);
        CarMapActivity map = openFromHome();
        TestPlatform.waitUntil(() -> ((ListView) map.findViewById(R.id.recycle)).getAdapter().getCount() == 8);
        return map;
    }

    /** A tap in the middle of the map, where the camera stands on the nearest station. */
    private static void tapMapCentre(CarMapActivity map) {
        View view = map.findViewById(R.id.map);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        }
    }

    private static boolean tapShows(CarMapActivity map, String address) {
        tapMapCentre(map);
        return map.findViewById(R.id.rl_charge_banner).getVisibility() == View.VISIBLE
                && address.equals(text(banner(map, R.id.tv_charge_address)));
    }

    /** A view of the marker banner (the list rows use the same ids). */
    private static View banner(CarMapActivity map, int id) {
        return map.findViewById(R.id.rl_charge_banner).findViewById(id);
    }

    /** Clicks a ButterKnife-bound view, lets the looper run the re-enable it posts; returns the started intent. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
