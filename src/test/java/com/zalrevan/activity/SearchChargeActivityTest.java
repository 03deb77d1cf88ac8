/*
 * Tests station search on the charge-station screen with the login, station and location helpers
 * from FindActivityTest. One path lets the charge map fill the local station cache from the
 * server, then opens search from the map's search button and taps the result to open the station
 * detail. The other path inserts a station straight into the cache and checks the search rules:
 * blank input, no match, address match, and a cache of each user's own. The search helper closes
 * any earlier popup, presses the keyboard's search key and reads the results list out of the
 * newest popup.
 */
package com.zalrevan.activity;

import static com.zalrevan.activity.find.FindActivityTest.LAT;
import static com.zalrevan.activity.find.FindActivityTest.LNG;
import static com.zalrevan.activity.find.FindActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.model.LatLng;
import com.greendao.dblib.bean.StationInfosBean;
import com.greendao.dblib.logic.StationInfoDaoInstance;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.find.FindActivityTest;
import com.zalrevan.activity.find.FindDetailActivity;
import com.zalrevan.activity.map.CarMapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class SearchChargeActivityTest {
    private PlatformServer server;

    @Before
    public void setUp() {
        // A fresh server per test, so stations added in one test never reach another.
        server = TestPlatform.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J13: the charge map caches the stations; its search button opens search, which finds one by name. */
    @Test
    public void searchFindsStationCachedByChargeMap() {
        FindActivityTest.login(server, "13800000005", "5");
        // The station is added on the server only; the map must fetch it into the local cache.
        server.addStation(FindActivityTest.station("HZA", "西湖", 1, LAT + 0.001, 1));
        // Grants fine location, so the map has a position to load stations from.
        FindActivityTest.locate(Manifest.permission.ACCESS_FINE_LOCATION);
        CarMapActivity map = Robolectric.buildActivity(CarMapActivity.class, FindActivityTest.tapHomeTile("充电地图"))
                .setup().get();
        // Stations reach the cache asynchronously; searching before this could find nothing.
        TestPlatform.waitUntil(() -> StationInfoDaoInstance.getInstance().getChargeInfoByName("西湖") != null);
        map.findViewById(R.id.tv_search).performClick();
        // Search is built from the intent the map's search button started.
        SearchChargeActivity search = Robolectric.buildActivity(SearchChargeActivity.class,
                shadowOf(map).getNextStartedActivity()).setup().get();

        ListView results = search(search, "西湖");
        assertEquals("西湖路1号", text(results.getAdapter().getView(0, null, results).findViewById(R.id.tv_charge_address)));
        results.performItemClick(null, 0, 0);
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(FindDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HZA", detail.getStringExtra("stationId"));
        // positionLat carries LAT, not the LAT + 0.001 given for the station.
        assertEquals(LAT, detail.getDoubleExtra("positionLat", 0), 1e-9);
    }

    /** Blank input does nothing, no match toasts, the address matches too; each user has a cache of their own. */
    @Test
    public void searchRulesOfTheUsersCache() {
        FindActivityTest.login(server, "13800000006", "6");
        // Inserted straight into the current user's cache with its name and address, bypassing the
        // server and the map.
        StationInfoDaoInstance.getInstance().insertStationList(Collections.singletonList(new StationInfosBean(
                "HZB", "北山街2号", "[{\"stationid\":\"HZB\",\"stationname\":\"断桥\",\"address\":\"北山街2号\","
                + "\"stationlat\":\"" + LAT + "\",\"stationlng\":\"" + LNG + "\"}]", "断桥")));
        SearchChargeActivity search = Robolectric.buildActivity(SearchChargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchChargeActivity.class)
                        .putExtra("data", new LatLng(LAT, LNG))).setup().get();

        // Blank input shows no popup and no toast.
        assertNull(search(search, "   "));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(search(search, "雷峰塔"));
        assertEquals("搜索无结果", ShadowToast.getTextOfLatestToast());
        // 北山街 matches part of the address, not the name 断桥.
        assertEquals(1, search(search, "北山街").getAdapter().getCount());

        // Clearing toasts makes the next assertion see only the toast from the next search.
        ShadowToast.reset();
        FindActivityTest.login(server, "13800000007", "7");
        // After another user logs in, the same search finds nothing, so each user's cache is
        // separate.
        assertNull(search(search, "北山街"));
        assertEquals("搜索无结果", ShadowToast.getTextOfLatestToast());
    }

    /** Types the text, presses the keyboard's search key; returns the results list, or null when none showed. */
    private static ListView search(SearchChargeActivity search, String text) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Closing the earlier popup keeps a stale one, still showing, from passing for this
        // search's result.
        if (before != null) {
            before.dismiss();
        }
        EditText input = search.findViewById(R.id.shopprodsearch_et_name);
        input.setText(text);
        // Acts as the keyboard's search key, which is what starts the search.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The list is the first child of the popup's content; null means no popup or a hidden one.
        return popup == null || !popup.isShowing() ? null : (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
    }
}
