/*
 * Tests of the recharge and sale history lists. Records are created through the app's own Retrofit
 * APIs, called with blocking waits against the test server, and then the screens are built from
 * the intents their parent screens start. The lists fill asynchronously, so each check waits with
 * `TestPlatform.waitUntil` until the expected row appears. `rowText` counts only children that
 * hold the requested view, so the refresh header does not shift the positions.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;
import android.widget.TextView;


import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;
import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.network.api.RetrofitApiFactory;
import com.zalrevan.utils.AmountUtils;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    /**
     * The login, balance and records of both tests are all keyed by this number.
     */
    private static final String MOBILE = "13800138020";
    /**
     * The same connector is used to start the charge and to stop it.
     */
    private static final String CONNECTOR = "310101001000101";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
    }

    @After
    public void tearDown() {
        // Runs queued main-looper work before the server goes away.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** J20: the wallet's bill icon lists the user's recharge records (unpaid); a refresh shows a new one on top. */
    @Test
    public void rechargeHistoryListsRecordsAndRefreshes() {
        // 10000 fen appears on the row as "￥100.00".
        String first = createRecharge("10000");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.iv_2_bill).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        RechargeHistoryActivity history = Robolectric.buildActivity(RechargeHistoryActivity.class, intent).setup().get();
        assertEquals("充值记录", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());
        XRecyclerView list = history.findViewById(R.id.xRecyclerView);
        // A null row text never equals `first`, so this keeps waiting until the list has loaded.
        TestPlatform.waitUntil(() -> first.equals(rowText(list, 0, R.id.tv_orderid)));
        assertEquals("未支付  ￥100.00", rowText(list, 0, R.id.tv_amount));

        // 1250 fen shows as "￥12.50"; the newer record must appear at position 0 and push `first`
        // to position 1.
        String second = createRecharge("1250");
        // Starting a refresh is what makes the list reload from the server here.
        list.setRefreshing(true);
        TestPlatform.waitUntil(() -> second.equals(rowText(list, 0, R.id.tv_orderid)));
        assertEquals("未支付  ￥12.50", rowText(list, 0, R.id.tv_amount));
        assertEquals(first, rowText(list, 1, R.id.tv_orderid));
    }

    /** J21: 我的 → 消费记录 lists a finished charge with what it took from the wallet. */
    @Test
    public void saleHistoryListsFinishedCharge() {
        // 50000 fen gives the charge something to draw from.
        server.setBalance(MOBILE, 50000);
        Map<String, Object> start = new HashMap<>();
        start.put("ConnectorID", CONNECTOR);
        start.put("PChargeType", 5);
        StartChargeEntity started = RetrofitApiFactory.getScandApi()
                .startCharge(JsonRequestBody.createJsonBody(start)).toBlocking().first().getData();
        // Moves the server clock by 30 minutes (1,800,000 ms), so the charge has used energy and
        // has a cost when it is stopped.
        server.advanceClock(30 * 60_000L);
        Map<String, Object> stop = new HashMap<>();
        stop.put("StartChargeSeq", started.getStartChargeSeq());
        stop.put("ConnectorID", CONNECTOR);
        RetrofitApiFactory.getScandApi().stopCharge(JsonRequestBody.createJsonBody(stop)).toBlocking().first();
        // The amount spent is measured in fen from the server's balance, and it must be above zero
        // so the expected amount is not trivial.
        long spent = 50000 - server.balance(MOBILE);
        assertTrue(spent > 0);

        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        // The fragment and its view can appear after the tab change, so the test waits before
        // clicking.
        TestPlatform.waitUntil(() -> main.findViewById(R.id.tv_my_record) != null);
        main.findViewById(R.id.tv_my_record).performClick();
        SaleHistoryActivity sales = Robolectric.buildActivity(SaleHistoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("消费记录", ((TextView) sales.findViewById(R.id.tv_title)).getText().toString());
        XRecyclerView list = sales.findViewById(R.id.xRecyclerView);
        TestPlatform.waitUntil(() -> started.getStartChargeSeq().equals(rowText(list, 0, R.id.tv_orderid)));
        // The expected text formats the same fen value with `AmountUtils.changeF2Y` and adds a
        // leading "-￥".
        assertEquals("-￥" + AmountUtils.changeF2Y(spent), rowText(list, 0, R.id.tv_amount));
    }

    /** Creates an unpaid recharge record on the server through the app's wallet API; returns its order number. */
    private static String createRecharge(String fen) {
        // Uses `nanoTime` so that two calls in one test give different order numbers.
        String orderNo = "CZ" + System.nanoTime();
        Map<String, Object> param = new HashMap<>();
        param.put("walletRechargeMoney", fen);
        param.put("recordOrderNo", orderNo);
        // The blocking `first()` waits for the server's response before the order number is
        // returned.
        RetrofitApiFactory.getWalletApi().createRecord(JsonRequestBody.createJsonBody(param)).toBlocking().first();
        return orderNo;
    }

    /** Text of a view in the list's item at adapter position pos (the refresh header is not counted), or null. */
    private static String rowText(XRecyclerView list, int pos, int viewId) {
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            TextView text = holder.itemView.findViewById(viewId);
            // `pos` goes down only for children that contain the view. For example, with `pos` 1
            // the header is skipped, the first matching row brings `pos` to 0, and the second
            // matching row is returned.
            if (text != null && pos-- == 0) {
                return text.getText().toString();
            }
        }
        // Returns null when there are fewer matching rows than `pos` asks for, so callers waiting
        // on a value simply keep waiting.
        return null;
    }
}
