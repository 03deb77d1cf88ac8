/*
 * Runs the station-finder screens against a local platform server and a simulated GPS fix, and
 * supplies the helpers the other station tests reuse. Each test starts the server and places the
 * device at LAT, LNG with location, phone-state and storage permissions granted. Stations are
 * added as JSON from station() before any screen opens. Screens are reached as a user reaches
 * them: tapHomeTile builds the home screen and taps a labelled tile, and open builds FindActivity
 * from the intent that tap started. rows lays a list out again on every call, so polling it with
 * TestPlatform.waitUntil sees rows as pages arrive.
 */
package com.zalrevan.activity.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;


import com.amap.api.navi.AmapNaviPage;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.data_manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import platform.PlatformServer;

/** J11, and the helpers the station tests (detail, search, charge map) share. */
@RunWith(RobolectricTestRunner.class)
public class FindActivityTest {
    /** The test position, in Hangzhou: far from the data file's Shanghai stations. */
    public static final double LAT = 30.2741;
    /**
     * Every station built by station() uses this longitude, so its distance from the fix comes
     * from its latitude offset alone: 0.001 degrees is about 111 m north.
     */
    public static final double LNG = 120.1551;
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        // The permissions and the fix are set before any screen is built, so the fix already
        // exists when a screen first asks for one.
        locate(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J11: 智能找桩 lists the stations nearest first; a row opens the detail, its button navigates. */
    @Test
    public void findTileListsStationsNearestFirst() {
        // The far station is added first and the near one second, so the nearest-first order
        // checked below cannot come from insertion order: about 2.2 km against about 220 m north
        // of the fix.
        server.addStation(station("HZ2", "远站", 1, LAT + 0.02, 1));
        server.addStation(station("HZ1", "近站", 1, LAT + 0.002, 1));
        FindActivity find = open("智能找桩");
        assertEquals("找桩", text(find.findViewById(R.id.tv_title)));
        RecyclerView list = find.findViewById(R.id.xRecyclerView);
        // Eight rows: the two added stations plus the data file's, and the two added ones rank
        // first.
        TestPlatform.waitUntil(() -> rows(list).size() == 8);
        assertEquals("近站", text(rows(list).get(0).findViewById(R.id.tv_name)));
        assertEquals("远站", text(rows(list).get(1).findViewById(R.id.tv_name)));
        double last = 0;
        for (View row : rows(list)) {
            // The character class strips every 约, k and m, so a label like 约0.22km parses as 0.22;
            // the loop then asserts that distances never decrease.
            double km = Double.parseDouble(text(row.findViewById(R.id.tv_distance)).replaceAll("[约km]", ""));
            assertTrue(km >= last);
            last = km;
        }

        rows(list).get(0).performClick();
        Intent detail = shadowOf(find).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes the station id and 0 for a station not collected; positionLat carries the
        // device's latitude LAT, not the station's.
        assertEquals("HZ1", detail.getStringExtra("stationId"));
        assertEquals("0", detail.getStringExtra("isFavorite"));
        assertEquals(LAT, detail.getDoubleExtra("positionLat", 0), 1e-9);
        // Row 1 is 远站, so the navigation end point carries its latitude, LAT + 0.02.
        rows(list).get(1).findViewById(R.id.btn_navigation).performClick();
        assertEquals(LAT + 0.02, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-9);
    }

    /** Pages of 20: the first on the one location fix, the next at the list's end; a pull starts over at page 1. */
    @Test
    public void pagesLoadMoreAndPullRefresh() {
        // Fifteen added stations plus the data file's make 21 rows in all, one more than the page
        // of 20, so the second page holds exactly one row.
        for (int i = 1; i <= 15; i++) {
            server.addStation(station("HZ" + i, "站" + i, 1, LAT + 0.001 * i, 1));
        }
        FindActivity find = open("智能找桩");
        RecyclerView list = find.findViewById(R.id.xRecyclerView);
        TestPlatform.waitUntil(() -> rows(list).size() == 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the refresh header slides back
        // Called only for its layout: the list is laid out again after the header settles, before
        // the idle scroll state that asks for the next page at the list's end.
        rows(list);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestPlatform.waitUntil(() -> rows(list).size() == 21);
        // the screen takes one location: no later fix reloads page 1 over the page loaded
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(21, rows(list).size());

        // One drag of 890 px down, from y 10 to y 900, with every event stamped at the same time,
        // pulls the refresh; the list then holds page 1 again, 20 rows led by the nearest station
        // 站1 at LAT + 0.001.
        long t = SystemClock.uptimeMillis();
        int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 900},
                {MotionEvent.ACTION_UP, 900}};
        for (int[] event : pull) {
            list.onTouchEvent(MotionEvent.obtain(t, t, event[0], 100, event[1], 0));
        }
        TestPlatform.waitUntil(() -> rows(list).size() == 20);
        assertEquals("站1", text(rows(list).get(0).findViewById(R.id.tv_name)));
    }

    /** J11: 收藏站点 lists only the stations the user collected (here with the detail's heart). */
    @Test
    public void collectedTileListsCollectedStations() {
        // User id 1 owns the collection that 收藏站点 lists.
        login(server, "13800000001", "1");
        server.addStation(station("HZ1", "近站", 1, LAT + 0.002, 1));
        server.addStation(station("HZ2", "远站", 1, LAT + 0.02, 1));
        FindActivity find = open("智能找桩");
        RecyclerView list = find.findViewById(R.id.xRecyclerView);
        TestPlatform.waitUntil(() -> rows(list).size() == 8);
        // Row 1 is 远站, the farther station, which the favourites list must then show on its own.
        rows(list).get(1).performClick();
        Robolectric.buildActivity(FindDetailActivity.class, shadowOf(find).getNextStartedActivity()).setup().get()
                .findViewById(R.id.img_like).performClick();
        TestPlatform.waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        FindActivity collected = open("收藏站点");
        assertEquals("我的收藏", text(collected.findViewById(R.id.tv_title)));
        RecyclerView favourites = collected.findViewById(R.id.xRecyclerView);
        // Waits for any row to appear, then checks that there is exactly one.
        TestPlatform.waitUntil(() -> !rows(favourites).isEmpty());
        assertEquals(1, rows(favourites).size());
        assertEquals("远站", text(rows(favourites).get(0).findViewById(R.id.tv_name)));
        rows(favourites).get(0).performClick();
        // A row opened from the favourites list marks the detail with isFavorite 1.
        assertEquals("1", shadowOf(collected).getNextStartedActivity().getStringExtra("isFavorite"));
    }

    /**
     * The tapped tile's intent decides the mode: 智能找桩 opens the screen titled 找桩, and 收藏站点 opens
     * it titled 我的收藏.
     */
    static FindActivity open(String tile) {
        return Robolectric.buildActivity(FindActivity.class, tapHomeTile(tile)).setup().get();
    }

    /** The station rows (header and footer left out) of a list laid out tall enough for all of them. */
    static List<View> rows(RecyclerView list) {
        // An exact height of 20000 px gives the RecyclerView room to lay out a child for every
        // item, not only the visible ones; each call lays out afresh, so polled calls pick up
        // newly loaded pages.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Header and footer views have no R.id.tv_name, which tells them apart from station
            // rows.
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Grants the permissions and gives the device a GPS fix at the test position. */
    public static void locate(String... permissions) {
        // With no arguments, as CarMapActivityTest calls it, nothing is granted and only the fix
        // is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        // The fix is handed to the shadow of the application's LocationManager as a GPS-provider
        // location stamped with the current time.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
    }

    /** Opens the home screen, taps the tile with this label; returns the intent it started. */
    public static Intent tapHomeTile(String label) {
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        // A one-element array lets the lambda record the tile, because a captured local must stay
        // effectively final.
        View[] tile = new View[1];
        TestPlatform.waitUntil(() -> {
            RecyclerView tiles = main.findViewById(R.id.rv_homeitem);
            // tiles is null until the home fragment has inflated, so the poll simply retries; if
            // several tiles match, the last one wins.
            for (int i = 0; tiles != null && i < tiles.getChildCount(); i++) {
                if (label.equals(text(tiles.getChildAt(i).findViewById(R.id.home_content)))) {
                    tile[0] = tiles.getChildAt(i);
                }
            }
            return tile[0] != null;
        });
        tile[0].performClick();
        // getNextStartedActivity returns null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Stores a login as LoginActivity leaves it (token, user with its id); the app then starts with it. */
    public static void login(PlatformServer server, String mobile, String userId) {
        TestPlatform.loginAs(server, mobile);
        UserInfo user = AppManager.getUserInfo();
        // The stored user is read back, given the chosen id and stored again, leaving the token
        // from loginAs in place.
        user.setUserId(userId);
        AppManager.putUserInfo(user);
        // Rerunning onCreate after the store makes activities built afterwards see the user as
        // logged in.
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** A station for PlatformServer.addStation: address "<name>路1号", connectors "<id>-<i>" with these statuses. */
    public static String station(String id, String name, int type, double lat, int... statuses) {
        StringBuilder connectors = new StringBuilder();
        for (int i = 0; i < statuses.length; i++) {
            // Connector i gets id <id>-i and name i号枪: for id HZ1 and statuses {1, 0} that gives
            // HZ1-0 with status 1, then a comma, then HZ1-1 with status 0.
            connectors.append(i == 0 ? "" : ",").append("{\"ConnectorID\":\"").append(id).append('-').append(i)
                    .append("\",\"ConnectorName\":\"").append(i).append("号枪\",\"Status\":").append(statuses[i]).append('}');
        }
        // Values are joined into the JSON as they are, without escaping; OperatorID, ServiceTel
        // and EquipmentType are fixed, and the single equipment gets id E<id>, so HZ1 yields EHZ1.
        return "{\"StationID\":\"" + id + "\",\"OperatorID\":\"OP1\",\"StationName\":\"" + name + "\",\"Address\":\""
                + name + "路1号\",\"ServiceTel\":\"0571-1\",\"StationType\":" + type + ",\"StationLat\":" + lat
                + ",\"StationLng\":" + LNG + ",\"EquipmentInfos\":[{\"EquipmentID\":\"E" + id
                + "\",\"EquipmentType\":1,\"ConnectorInfos\":[" + connectors + "]}]}";
    }
}
