package com.zalrevan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.othershe.nicedialog.NiceDialog;
import com.zalrevan.Constants;
import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.me.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class StartChargeActivityTest {
    private static final String MOBILE = "13800138072";
    private PlatformServer server;
    private FragmentMainActivity main;
    private ActivityController<StartChargeActivity> controller;
    private StartChargeActivity charge;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
        // a car station (60 kW, 1.5 yuan/kWh) and an e-bike one (type 0)
        server.addStation("{StationID:'CHG01',OperatorID:'OPCHG',StationType:1,PolicyInfos:[{StartTime:'000000',"
                + "ElecPrice:1,SevicePrice:0.5}],EquipmentInfos:[{EquipmentID:'EQCHG1',EquipmentType:1,Power:60,"
                + "ConnectorInfos:[{ConnectorID:'CHGC01',ConnectorName:'测试直流枪',Status:1}]}]}");
        server.addStation("{StationID:'EB01',OperatorID:'OPCHG',StationType:0,PolicyInfos:[{StartTime:'000000',"
                + "ElecPrice:1,SevicePrice:0}],EquipmentInfos:[{EquipmentID:'MEQEB1',EquipmentType:2,Power:0.5,"
                + "ConnectorInfos:[{ConnectorID:'MEB0101',Status:1}]}]}");
        main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    /** J5: connector, policy, balance; a wallet start (充满为止) runs and is polled; stop ends and bills it. */
    @Test
    public void startPollAndStopWithWallet() {
        server.setBalance(MOBILE, 200000);
        open("CHGC01");
        assertEquals("设备Id：CHGC01", text(R.id.tv_id));
        assertEquals("设备名称：测试直流枪", text(R.id.tv_name));
        assertEquals("功率：60", text(R.id.tv_power));
        assertEquals("类型：直流", text(R.id.tv_type));
        assertEquals("状态：空闲", text(R.id.tv_status));
        assertEquals(1, ((RecyclerView) charge.findViewById(R.id.xRecyclerView)).getAdapter().getItemCount());
        TestPlatform.waitUntil(() -> "我的钱包：2000.00元".equals(text(R.id.rb_ali_pay)));

        startCharge();
        assertTrue(text(R.id.tv_orderid).startsWith("订单号：OPCHG"));
        assertEquals(View.GONE, charge.findViewById(R.id.ll_stcharge_paytype).getVisibility());

        server.advanceClock(30 * 60_000L);
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "启动充电".equals(text(R.id.btn_startCharge)));
        // 30 kWh at 1.5 yuan
        assertEquals(200000 - 4500, server.balance(MOBILE), 100);
        assertEquals(View.VISIBLE, charge.findViewById(R.id.ll_stcharge_paytype).getVisibility());
    }

    /** Station type 0 offers the price grid: a package above the balance is refused, one within it starts. */
    @Test
    public void ebikeStationPriceGrid() {
        server.setBalance(MOBILE, 100);
        open("MEB0101");
        GridView grid = charge.findViewById(R.id.gv_pay_price);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, charge.findViewById(R.id.ll_charge_type).getVisibility());
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("启动充电", text(R.id.btn_startCharge));

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        startCharge();
        // 0.5元1小时: the server ends it after an hour (0.5 kWh at 1 yuan).
        server.advanceClock(2 * 3600_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestPlatform.waitUntil(() -> "启动充电".equals(text(R.id.btn_startCharge)));
        assertEquals(50, server.balance(MOBILE));
    }

    /** The charge-type dialog and the checks of its three input dialogs. */
    @Test
    public void chargeModeInputChecks() {
        open("CHGC01");
        chooseMode(1, "1");
        assertEquals("最少充2度电", ShadowToast.getTextOfLatestToast());
        chooseMode(1, "123456");
        assertEquals("请输入正确的电量", ShadowToast.getTextOfLatestToast());
        chooseMode(1, "30");
        assertEquals("电量:30度", text(R.id.tv_charge_type));
        chooseMode(2, "123456789");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        chooseMode(2, "12.5");
        assertEquals("金额:12.5元", text(R.id.tv_charge_type));
        // minutes are whole (Integer.parseInt): the keyboard offers no decimal point
        assertEquals(InputType.TYPE_CLASS_NUMBER, chooseMode(3, "1"));
        assertEquals("最少充2分钟", ShadowToast.getTextOfLatestToast());
        chooseMode(3, "123456789");
        assertEquals("请输入正确的时间", ShadowToast.getTextOfLatestToast());
        chooseMode(3, "90");
        assertEquals("时间:90分钟", text(R.id.tv_charge_type));
        chooseMode(0, null);
        assertEquals("充满为止", text(R.id.tv_charge_type));
    }

    /** A wallet start checks the balance first (充满为止 needs 10 yuan); 按金额 stops at it, then resets to 充满为止; 充值 opens recharge. */
    @Test
    public void walletStartChecksBalanceFirst() {
        server.setBalance(MOBILE, 999);
        open("CHGC01");
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "当前余额不足请先充值".equals(ShadowToast.getTextOfLatestToast()));
        server.setBalance(MOBILE, 1000);
        chooseMode(2, "15");
        ShadowToast.reset();
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "当前余额不足请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("启动充电", text(R.id.btn_startCharge));

        chooseMode(2, "5");
        startCharge();
        server.advanceClock(3600_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TestPlatform.waitUntil(() -> "启动充电".equals(text(R.id.btn_startCharge)));
        assertEquals(500, server.balance(MOBILE));
        // ended: back to 充满为止 (10 yuan needed); a mode picked now is kept when a poll would come due
        assertEquals("充满为止", text(R.id.tv_charge_type));
        ShadowToast.reset();
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "当前余额不足请先充值".equals(ShadowToast.getTextOfLatestToast()));
        chooseMode(2, "5");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        long settled = System.currentTimeMillis() + 500;
        TestPlatform.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("金额:5元", text(R.id.tv_charge_type));
        startCharge();

        click(R.id.tv_recharge);
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(charge).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat pay creates a record and, unpaid (no WeChat here), starts nothing, also on return. */
    @Test
    public void wechatPayUnpaidStartsNothing() {
        server.setBalance(MOBILE, 5000);
        open("CHGC01");
        click(R.id.rb_wx_pay);
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "请下载最新微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        server.setBalance(MOBILE, 6000);
        controller.pause().stop().restart().start().resume();
        TestPlatform.waitUntil(() -> "我的钱包：60.00元".equals(text(R.id.rb_ali_pay)));
        // the payment status reply (NOTPAY) comes with the balance; give a start half a second to show
        long settled = System.currentTimeMillis() + 500;
        TestPlatform.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals("启动充电", text(R.id.btn_startCharge));
        assertEquals(View.GONE, charge.findViewById(R.id.tv_orderid).getVisibility());
        assertEquals(6000, server.balance(MOBILE));
    }

    /** The user's running charge opens in its stop state; its polling stops when the screen closes. */
    @Test
    public void runningChargeOpensInStopStateAndPollingStopsOnClose() {
        server.setBalance(MOBILE, 200000);
        open("CHGC01");
        startCharge();
        String order = text(R.id.tv_orderid);
        controller.pause().stop().destroy();

        open("CHGC01");
        assertEquals("3", charge.getIntent().getStringExtra("status"));
        assertEquals("停止充电", text(R.id.btn_startCharge));
        assertEquals(order, text(R.id.tv_orderid));
        Handler poller = ReflectionHelpers.getField(charge, "mHandler");
        assertTrue(poller.hasCallbacks(charge.runnable));
        controller.pause().stop().destroy();
        assertFalse(poller.hasCallbacks(charge.runnable));
        controller = null;
    }

    /** Starts a charge and waits for the first poll of its order to show it running. */
    private void startCharge() {
        ShadowToast.reset();
        click(R.id.btn_startCharge);
        TestPlatform.waitUntil(() -> "正在启动充电请稍等0".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestPlatform.waitUntil(() -> "停止充电".equals(text(R.id.btn_startCharge)));
    }

    /** Hands the main screen a scanned connector id and opens the charging screen it starts. */
    private void open(String connectorId) {
        shadowOf(main).callOnActivityResult(Constants.REQUESTCAMARE, Activity.RESULT_OK,
                new Intent().putExtra("data", connectorId));
        Intent[] started = new Intent[1];
        // a late reply of an earlier test may open another screen first: wait for the charging one
        TestPlatform.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null
                && StartChargeActivity.class.getName().equals(started[0].getComponent().getClassName()));
        controller = Robolectric.buildActivity(StartChargeActivity.class, started[0]).setup();
        charge = controller.get();
    }

    /** Picks a charge type and, for one with input, types value and confirms; returns the input's type. */
    private int chooseMode(int item, String value) {
        click(R.id.ll_charge_type);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        if (value == null) {
            return 0;
        }
        shadowOf(Looper.getMainLooper()).idle();
        NiceDialog input = null;
        for (Fragment f : charge.getSupportFragmentManager().getFragments()) {
            if (f instanceof NiceDialog && f.isAdded()) {
                input = (NiceDialog) f;
            }
        }
        EditText edit = input.getView().findViewById(R.id.et_str);
        edit.setText(value);
        input.getView().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return edit.getInputType();
    }

    /** Clicks a view; idling lets ButterKnife's click debouncing enable clicks again (it is static). */
    private void click(int id) {
        charge.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) charge.findViewById(id)).getText().toString();
    }
}
