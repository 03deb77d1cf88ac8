/*
 * Drives the station detail screen against the local platform server for one logged-in user and
 * one station, 西湖, whose six connectors take the statuses in STATUSES. openDetail reaches the
 * screen as a user would, through the 智能找桩 tile and the station's row, and waits until all six
 * connector rows are laid out; row, status and nextStarted read that list through
 * FindActivityTest.rows. startCharge posts straight to the server, so a connector can become the
 * user's own charge while the screen stays open, and the confirm button's refresh then shows it.
 */
package com.zalrevan.activity.find;

import static com.zalrevan.activity.find.FindActivityTest.LAT;
import static com.zalrevan.activity.find.FindActivityTest.rows;
import static com.zalrevan.activity.find.FindActivityTest.station;
import static com.zalrevan.activity.find.FindActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.navi.AmapNaviPage;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.find.adapter.FindDetailAdapter;
import com.zalrevan.bean.ConnectorInfos;
import com.zalrevan.data_manager.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class FindDetailActivityTest {
    /** Connector statuses of the test station, in the order the detail lists them. */
    private static final int[] STATUSES = {1, 1, 0, 255, 4, 3};
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        // Login with user id 2 comes first; the station's connectors then become HZ1-0 to HZ1-5 in
        // STATUSES order.
        FindActivityTest.login(server, "13800000002", "2");
        server.addStation(station("HZ1", "西湖", 1, LAT + 0.002, STATUSES));
        FindActivityTest.locate(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J12: the connectors show their statuses; a free one is authorised and opens charging; navigation. */
    @Test
    public void showsStatusesAndChargesFreeConnector() {
        FindDetailActivity detail = openDetail();
        assertEquals("西湖   -    电动车", text(detail.findViewById(R.id.tv_name)));
        // Row 0 has status 1 and reads 空闲; row 2, with status 0, reads 离线; row 3, with status 255,
        // reads 故障.
        assertEquals("状态：空闲", status(detail, 0));
        assertEquals("状态：离线", status(detail, 2));
        assertEquals("状态：故障", status(detail, 3));

        row(detail, 1).performClick();
        // The start is polled, since charging opens only after the connector's authorisation reply
        // comes back.
        Intent charge = nextStarted(detail);
        assertEquals(StartChargeActivity.class.getName(), charge.getComponent().getClassName());
        // equipmentID is E plus the station id, as station() builds it; the status travels as the
        // string 1.
        assertEquals("HZ1-1", charge.getStringExtra("ConnectorID"));
        assertEquals("EHZ1", charge.getStringExtra("equipmentID"));
        assertEquals("1", charge.getStringExtra("status"));

        detail.findViewById(R.id.img_navigation).performClick();
        assertEquals(LAT + 0.002, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-9);
    }

    /** Unusable connectors toast their status; status 3 opens charging only for the user's own charge. */
    @Test
    public void unusableConnectorsToastTheirStatus() {
        FindDetailActivity detail = openDetail();
        // Indexed like STATUSES, so index 3 pairs status 255 with 设备故障; the loop starts at 2 and
        // never reads the first two entries.
        String[] toasts = {null, null, "设备离线", "设备故障", "设备占用（预约锁定）", "设备占用（充电中）"};
        for (int i = 2; i < STATUSES.length; i++) {
            // Clearing the last toast makes the wait below see this row's toast, not the previous
            // row's.
            ShadowToast.reset();
            row(detail, i).performClick();
            TestPlatform.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // None of the four unusable rows started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());

        server.setBalance("13800000002", 10000);
        // With funds set, a charge on HZ1-0 is started on the server directly, while the screen
        // still shows that row as 空闲.
        String seq = startCharge("HZ1-0");
        detail.findViewById(R.id.tv_confirm).performClick();
        TestPlatform.waitUntil(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("状态：占用（充电中）", status(detail, 0));
        // Row 0 now has status 3 as the user's own charge, so unlike row 5, which also has status
        // 3, it opens charging and carries the server's sequence.
        row(detail, 0).performClick();
        Intent charge = nextStarted(detail);
        assertEquals(seq, charge.getStringExtra("startChargeSeq"));
        assertEquals("3", charge.getStringExtra("status"));
    }

    /** The heart collects the station, a second tap uncollects it. */
    @Test
    public void heartTogglesCollection() {
        FindDetailActivity detail = openDetail();
        // Each expected toast differs from the one before it, so each wait passes only on the
        // reply to its own tap; the third tap checks that collecting works again after an
        // uncollect.
        String[] toasts = {"收藏成功", "取消收藏", "收藏成功"};
        for (String toast : toasts) {
            detail.findViewById(R.id.img_like).performClick();
            TestPlatform.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** A row rebound from a DC connector to a type 3 one, as the list reuses rows, drops the DC icon. */
    @Test
    @SuppressWarnings("unchecked")
    public void reboundRowDropsPreviousTypeIcon() {
        ConnectorInfos dc = new ConnectorInfos();
        ConnectorInfos other = new ConnectorInfos();
        dc.setEquipmentType(1);
        other.setEquipmentType(3);
        // The raw cast lets the test call createViewHolder and bindViewHolder with a plain
        // ViewHolder, hence the unchecked warning suppressed above.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) new FindDetailAdapter(Arrays.asList(dc, other));
        // openDetail is used here only to supply the detail's list as the parent view; view type 0
        // is passed.
        RecyclerView.ViewHolder row = adapter.createViewHolder(openDetail().findViewById(R.id.xRecyclerView), 0);
        ImageView icon = row.itemView.findViewById(R.id.iv_icon);
        // Equipment type 1 binds an icon; rebinding the same holder with type 3 must clear it
        // rather than keep the old drawable.
        adapter.bindViewHolder(row, 0);
        assertNotNull(icon.getDrawable());
        adapter.bindViewHolder(row, 1);
        assertNull(icon.getDrawable());
    }

    /** Home tile 智能找桩, then the station's row, as a user gets there. */
    private static FindDetailActivity openDetail() {
        FindActivity find = FindActivityTest.open("智能找桩");
        RecyclerView list = find.findViewById(R.id.xRecyclerView);
        // Seven rows: the one station added here plus the data file's, one fewer than the eight
        // FindActivityTest waits for with two stations added; 西湖 is the nearest, so it is row 0.
        TestPlatform.waitUntil(() -> rows(list).size() == 7);
        rows(list).get(0).performClick();
        FindDetailActivity detail = Robolectric.buildActivity(FindDetailActivity.class,
                shadowOf(find).getNextStartedActivity()).setup().get();
        // Waits until all six connectors are laid out, so row indexes match STATUSES.
        TestPlatform.waitUntil(() -> rows(detail.findViewById(R.id.xRecyclerView)).size() == STATUSES.length);
        return detail;
    }

    private static View row(FindDetailActivity detail, int index) {
        return rows(detail.findViewById(R.id.xRecyclerView)).get(index);
    }

    private static String status(FindDetailActivity detail, int index) {
        return text(row(detail, index).findViewById(R.id.tv_status));
    }

    private static Intent nextStarted(FindDetailActivity activity) {
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first non-null intent, since
        // getNextStartedActivity removes each intent it returns.
        TestPlatform.waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Starts a charge of the test user on the server, as the charge screen does; returns its sequence. */
    private String startCharge(String connectorId) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port()
                    + "/electric-pile/shevcs/v1.0/query_start_charge").openConnection();
            http.setRequestMethod("POST");
            // The stored token goes in the token header, so the charge belongs to the logged-in
            // user whose detail screen later shows it as their own.
            http.setRequestProperty("token", AppManager.getToken());
            http.setRequestProperty("Content-Type", "application/json");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("{\"ConnectorID\":\"" + connectorId + "\",\"PChargeType\":5}").getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // (?s) lets .* cross line breaks; the whole reply is replaced by the captured
            // StartChargeSeq value, and a reply without that field comes back unchanged.
            return reply.replaceAll("(?s).*\"StartChargeSeq\":\"([^\"]+)\".*", "$1");
        } catch (IOException e) {
            // An I/O failure fails the test as an AssertionError, which keeps the method free of
            // checked exceptions.
            throw new AssertionError(e);
        }
    }
}
