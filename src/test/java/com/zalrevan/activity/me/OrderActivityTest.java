/*
 * Order tests. `setUp` starts the server, logs in, funds the wallet and adds a station with two
 * connectors. It builds the main activity and starts two charges through the app's scan path, one
 * hour apart on the server clock. By the end, `finished` holds an order that has reached a full
 * battery, while `running` holds one that is still charging. The tests cover the order lists and
 * their paging, an adapter rebinding a row, and both detail screens. Several helpers idle the main
 * looper and wait, because lists and details load asynchronously.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalrevan.Constants;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.StartTest;
import com.zalrevan.adapter.OrderListAdapter;
import com.zalrevan.bean.OrderEntity;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.fragment.FragmentOrderList;
import com.zalrevan.fragment.FragmentOrderListing;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import platform.PlatformServer;

/** J15 orders, J16 finished order detail, J17 running charge detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private static final String MOBILE = "13800138073";
    private PlatformServer server;
    /**
     * Built in `setUp`; `chargeThroughApp` delivers scan results to it, and the first test taps
     * its tabs.
     */
    private FragmentMainActivity main;
    /** The charge that ran until the battery was full (42 kWh at 1.5 yuan) and the one still running. */
    private String finished;
    /**
     * Order number of the second charge, which is still running when each test starts.
     */
    private String running;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
        // 100000 fen, enough for both charges; the final balance check subtracts from this amount.
        server.setBalance(MOBILE, 100000);
        // Energy costs 1 plus 0.5 service per kWh, so 1.5 yuan per kWh; connectors ORDC01 and
        // ORDC02 are on one 60-power unit.
        server.addStation("{StationID:'ORD01',OperatorID:'OPORD',StationType:1,PolicyInfos:[{StartTime:'000000',"
                + "ElecPrice:1,SevicePrice:0.5}],EquipmentInfos:[{EquipmentID:'EQORD1',EquipmentType:1,Power:60,"
                + "ConnectorInfos:[{ConnectorID:'ORDC01',Status:1},{ConnectorID:'ORDC02',Status:1}]}]}");
        main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        finished = chargeThroughApp("ORDC01");
        // One server hour separates the charges. At 60 kW the 42 kWh of the first charge takes 42
        // minutes, which `finishedOrderDetail` checks.
        server.advanceClock(3600_000L);
        running = chargeThroughApp("ORDC02");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** J15: 我的 → orders: finished and running lists, each row opens its detail; refresh reloads. */
    @Test
    @Config(shadows = {StartTest.RealTabHost.class, StartTest.RealTabSpec.class})
    public void ordersFromMineOpenTheirDetails() {
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_my_trap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), intent.getComponent().getClassName());
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        // Waits until the finished list shows rows before it is used.
        XRecyclerView done = list(orders, FragmentOrderList.class);

        // At this point the finished list holds exactly one order.
        Intent detail = clickOnlyRow(orders, done);
        assertEquals(OrderListDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(finished, detail.getStringExtra("startchargeseq"));
        orders.findViewById(R.id.tv_order_charging).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        XRecyclerView charging = list(orders, FragmentOrderListing.class);
        detail = clickOnlyRow(orders, charging);
        assertEquals(OrderListingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(running, detail.getStringExtra("startchargeseq"));
        // The row passes the connector and the unit on to the running detail screen.
        assertEquals("ORDC02", detail.getStringExtra("ConnectorID"));
        assertEquals("EQORD1", detail.getStringExtra("equipmentid"));

        // The running charge reaches a full battery; refreshed, it has moved to the finished list.
        server.advanceClock(3600_000L);
        done.setRefreshing(true);
        charging.setRefreshing(true);
        // Both lists must refresh: the finished list grows to two rows and the running list
        // empties.
        TestPlatform.waitUntil(() -> rows(done).size() == 2 && rows(charging).isEmpty());
    }

    /** More than ten orders: a drag to each list's end loads page 2, each row its own order. */
    @Test
    public void moreThanTenOrdersLoadPageTwo() {
        StringBuilder connectors = new StringBuilder();
        // Builds 11 connectors, PGC0 to PGC10, with commas only between entries.
        for (int i = 0; i < 11; i++) connectors.append(i == 0 ? "" : ",").append("{ConnectorID:'PGC").append(i).append("',Status:1}");
        server.addStation("{StationID:'ORD02',OperatorID:'OPORD',StationType:1,PolicyInfos:[{StartTime:'000000',"
                + "ElecPrice:1,SevicePrice:0.5}],EquipmentInfos:[{EquipmentID:'EQORD2',EquipmentType:1,Power:60,"
                + "ConnectorInfos:[" + connectors + "]}]}");
        // For i from 0 to 10 a charge starts and stops on PGC0 to PGC10. For i from 11 to 20, i %
        // 11 gives PGC0 to PGC9 and those charges stay running. With `setUp`'s two charges this
        // makes 12 finished and 11 running orders, so each list needs a second page of ten.
        for (int i = 0; i < 21; i++) { // 11 charges stopped, then 10 left running
            Map<String, Object> param = new HashMap<>();
            param.put("ConnectorID", "PGC" + i % 11);
            // The sequence number goes into the same map, so `stopCharge` stops this very charge.
            param.put("StartChargeSeq", RetrofitApiFactory.getScandApi().startCharge(JsonRequestBody
                    .createJsonBody(param)).toBlocking().first().getData().getStartChargeSeq());
            if (i < 11) RetrofitApiFactory.getScandApi().stopCharge(JsonRequestBody.createJsonBody(param)).toBlocking().first();
        }
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // The `setUp` order is the oldest finished one, so it only appears once page 2 has loaded.
        dragTo(orders, list(orders, FragmentOrderList.class), finished); // 12th of 12
        orders.findViewById(R.id.tv_order_charging).performClick();
        View pager = orders.findViewById(R.id.vp_order);
        // Draws the window on a 1×1 canvas every 16 ms for at most 100 frames. The pager's scroll
        // advances while it is drawn, and the loop stops once the scroll reaches a full page
        // width.
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && pager.getScrollX() < pager.getWidth(); i++) { // frames: the page slides in
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            orders.getWindow().getDecorView().draw(frame);
        }
        // The running order from `setUp` is the 11th, beyond the first page.
        dragTo(orders, list(orders, FragmentOrderListing.class), running); // 11th of 11
    }

    /** A row that showed an M connector's order (no energy line) shows the energy of the next order bound to it. */
    @Test
    public void reboundRowShowsEnergyAgain() {
        // The adapter is built directly, with no order screen involved.
        OrderListAdapter adapter = new OrderListAdapter(main);
        adapter.setData(Arrays.asList(new Gson().fromJson("{list:[{connectorid:'M01',totalpower:5}]}", OrderEntity.class),
                new Gson().fromJson("{list:[{connectorid:'C01',totalpower:7}]}", OrderEntity.class)));
        // One view holder is reused for both binds, which is the case under test.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(row, 0);
        TextView energy = row.itemView.findViewById(R.id.tv_totalpower);
        // The M01 order is bound first, and its energy line is hidden.
        assertEquals(View.GONE, energy.getVisibility());
        adapter.onBindViewHolder(row, 1);
        // Rebinding the same holder to the C01 order has to make the line visible again.
        assertEquals(View.VISIBLE, energy.getVisibility());
        assertEquals("总电量：7.0", energy.getText().toString());
    }

    /** J16: the finished order's number, connector, energy, fees, times and the amount to pay. */
    @Test
    public void finishedOrderDetail() {
        OrderListDetailActivity detail = Robolectric.buildActivity(OrderListDetailActivity.class,
                new Intent().putExtra("startchargeseq", finished)).setup().get();
        // Waits until the detail has loaded the order.
        TestPlatform.waitUntil(() -> finished.equals(text(detail, R.id.tv_orderid)));
        assertEquals("ORDC01", text(detail, R.id.tv_chargeid));
        // Checks 42 kWh, a service fee of 42 × 0.5 = 21.00, and a total of 42 × 1.5 = 63.00.
        assertEquals("42.0", text(detail, R.id.tv_power));
        assertEquals("21.00", text(detail, R.id.tv_helpprice));
        assertEquals("63.00", text(detail, R.id.tv_total));
        assertEquals("立即支付63.00元", text(detail, R.id.btn_pay));
        // The times are printed with a space where ISO format has "T", so the space is replaced
        // before parsing; they must be 42 minutes apart.
        assertEquals(42, Duration.between(LocalDateTime.parse(text(detail, R.id.tv_starttime).replace(' ', 'T')),
                LocalDateTime.parse(text(detail, R.id.tv_endtime).replace(' ', 'T'))).toMinutes());
    }

    /** J17: refreshes energy and cost every 5 s, stops the charge, stops refreshing when closed. */
    @Test
    public void runningChargeDetailRefreshesStopsAndEndsPolling() {
        ActivityController<OrderListingDetailActivity> controller = Robolectric.buildActivity(
                OrderListingDetailActivity.class, new Intent().putExtra("startchargeseq", running)
                        .putExtra("ConnectorID", "ORDC02")).setup();
        OrderListingDetailActivity detail = controller.get();
        TestPlatform.waitUntil(() -> "正在充电".equals(text(detail, R.id.tv_state)));
        assertEquals("ORDC02", text(detail, R.id.tv_chargeid));

        // Ten server minutes at 60 kW add 10 kWh. Idling 5 seconds then lets the screen's 5-second
        // refresh run.
        server.advanceClock(10 * 60_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 10 kWh: 15 yuan, 5 of them service (and a little more for the real time passing)
        TestPlatform.waitUntil(() -> text(detail, R.id.tv_total).startsWith("15."));
        assertTrue(text(detail, R.id.tv_helpprice).startsWith("5."));
        assertTrue(text(detail, R.id.tv_power).startsWith("10."));

        detail.findViewById(R.id.stopCharge).performClick();
        // Runs the work posted by the stop tap.
        shadowOf(Looper.getMainLooper()).idle();
        TestPlatform.waitUntil(() -> "已停止".equals(text(detail, R.id.stopCharge)));
        assertEquals("停止成功", ShadowToast.getTextOfLatestToast());
        // Lets one more refresh run, so the state line also shows the stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestPlatform.waitUntil(() -> "已停止".equals(text(detail, R.id.tv_state)));
        // 6300 fen for the first charge and 1500 for this one, within 50 fen for real time
        // passing.
        assertEquals(100000 - 6300 - 1500, server.balance(MOBILE), 50);

        // The handler is read by reflection to check whether the refresh is still queued.
        Handler poller = ReflectionHelpers.getField(detail, "mHandler");
        // While the screen is open, the refresh runnable is queued.
        assertTrue(poller.hasCallbacks(detail.runnable));
        detail.findViewById(R.id.tv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // Destroying the screen must remove the queued refresh.
        controller.pause().stop().destroy();
        assertFalse(poller.hasCallbacks(detail.runnable));
    }

    /** Starts a charge through the app (scanned id → charging screen → 启动充电); returns its order number. */
    private String chargeThroughApp(String connectorId) {
        // Sends a scan result carrying the connector id under "data" to the main activity.
        shadowOf(main).callOnActivityResult(Constants.REQUESTCAMARE, Activity.RESULT_OK,
                new Intent().putExtra("data", connectorId));
        // A one-element array lets the lambda store the intent it finds.
        Intent[] started = new Intent[1];
        TestPlatform.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<StartChargeActivity> controller =
                Robolectric.buildActivity(StartChargeActivity.class, started[0]).setup();
        StartChargeActivity charge = controller.get();
        TestPlatform.waitUntil(() -> text(charge, R.id.rb_ali_pay).startsWith("我的钱包："));
        charge.findViewById(R.id.btn_startCharge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestPlatform.waitUntil(() -> "正在启动充电请稍等0".equals(ShadowToast.getTextOfLatestToast()));
        // Lets delayed main-looper work due within 100 ms run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestPlatform.waitUntil(() -> "停止充电".equals(text(charge, R.id.btn_startCharge)));
        // Strips the "订单号：" prefix to leave only the order number.
        String order = text(charge, R.id.tv_orderid).substring("订单号：".length());
        // Closes the charge screen so it stops running before the next one is built.
        controller.pause().stop().destroy();
        // Both calls wait for the same toast text, so without the reset the second wait would pass
        // on the first call's toast.
        ShadowToast.reset();
        return order;
    }

    /** The list of the tab shown, once it holds orders. */
    private static XRecyclerView list(OrderActivity orders, Class<? extends Fragment> tab) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                // Waits until the list has rows, because callers click or drag on them.
                XRecyclerView list = f.getView().findViewById(R.id.xRecyclerView);
                TestPlatform.waitUntil(() -> !rows(list).isEmpty());
                return list;
            }
        }
        // Fails when no fragment of the requested type is attached.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Order rows shown (the refresh header and the empty view are none). */
    private static List<View> rows(XRecyclerView list) {
        // Idles 20 ms first, so pending loads and layout show up among the children.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only order rows contain `tv_orderid`, which leaves out the refresh header and the
            // empty view.
            if (list.getChildAt(i).findViewById(R.id.tv_orderid) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Drags up the list until the order's row shows (later pages load on the way). */
    private static void dragTo(OrderActivity orders, XRecyclerView list, String order) {
        // Gives up after 20 drags and fails.
        for (int i = 0; i < 20; i++) {
            for (View row : rows(list)) {
                if (("订单号：" + order).equals(((TextView) row.findViewById(R.id.tv_orderid)).getText().toString())) {
                    return;
                }
            }
            TestPlatform.dragUp(orders);
        }
        throw new AssertionError("no row of " + order);
    }

    private static Intent clickOnlyRow(Activity activity, XRecyclerView list) {
        List<View> rows = rows(list);
        // Exactly one row must be shown, so the tap opens that order.
        assertEquals(1, rows.size());
        rows.get(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
