package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.othershe.nicedialog.NiceDialog;

import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.WebViewActivity;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.data.JsonRequestBody;
import com.zalrevan.network.api.RetrofitApiFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private static final String MOBILE = "13800138019";
    private PlatformServer server;
    private ActivityController<RechargeActivity> controller;
    private RechargeActivity recharge;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
        server.setBalance(MOBILE, 5000);
        // Opened the way the wallet opens it.
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        wallet.findViewById(R.id.tv_2_recharge).performClick();
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        controller = Robolectric.buildActivity(RechargeActivity.class, intent).setup();
        recharge = controller.get();
        TestPlatform.waitUntil(() -> "50.00".equals(balanceText()));
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * J19: pick 200元 and recharge: the server gets a record of 20000 fen under a CZ order number,
     * WeChat pay is asked and, with no WeChat installed, the unpaid answer shows; the record stays
     * unpaid and the balance unchanged.
     */
    @Test
    public void rechargeCreatesRecordAndShowsUnpaid() {
        clickAmount(1);
        recharge.findViewById(R.id.tv_recharge).performClick();
        TestPlatform.waitUntil(() -> "请下载最新微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        List<WalletHistoryEntity> records = records();
        assertEquals(1, records.size());
        assertEquals(20000, records.get(0).getWalletRechargeMoney());
        assertTrue(records.get(0).getRecordOrderNo().matches("CZ\\d{13}"));
        assertEquals("NOTPAY", records.get(0).getPaymentStatus());
        assertEquals(5000, server.balance(MOBILE));
    }

    /** 其他: empty, non-numeric and non-positive amounts are refused and keep the amount chosen before; 12.5 becomes 1250 fen. */
    @Test
    public void customAmountCheck() {
        clickAmount(2); // 300元
        clickAmount(5);
        typeCustomAmount("");
        assertEquals("修改内容不能为空", ShadowToast.getTextOfLatestToast());
        typeCustomAmount("0");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        clickAmount(5);
        ShadowToast.reset();
        typeCustomAmount(".");
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        recharge.findViewById(R.id.tv_recharge).performClick();
        TestPlatform.waitUntil(() -> "请下载最新微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30000, records().get(0).getWalletRechargeMoney());

        clickAmount(5);
        typeCustomAmount("12.5");
        assertEquals("12.5", priceView(5).getText().toString());
        ShadowToast.reset();
        recharge.findViewById(R.id.tv_recharge).performClick();
        TestPlatform.waitUntil(() -> "请下载最新微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1250, records().get(0).getWalletRechargeMoney());
    }

    /** Coming back to the screen (e.g. from WeChat) shows the balance afresh. */
    @Test
    public void balanceRefreshesOnResume() {
        server.setBalance(MOBILE, 99);
        controller.pause().stop().restart().start().resume();
        TestPlatform.waitUntil(() -> "0.99".equals(balanceText()));
    }

    /** The agreement link opens the web page screen with its address and title (not loaded here). */
    @Test
    public void agreementOpensWebPage() {
        recharge.findViewById(R.id.tv_2_recharge_agreement).performClick();
        Intent web = shadowOf(recharge).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://203.0.113.10:9081/h5/model/yhxy/xy.html", web.getStringExtra(WebViewActivity.EXTRA_URL));
        assertEquals("充值协议", web.getStringExtra(WebViewActivity.EXTRA_TITLE));
    }

    private String balanceText() {
        return ((TextView) recharge.findViewById(R.id.tv_balance)).getText().toString();
    }

    private TextView priceView(int pos) {
        RecyclerView rv = recharge.findViewById(R.id.rv_price_type);
        TestPlatform.waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_price_type);
    }

    /** Taps a price; a second passes, as the adapter drops quicker repeat taps. */
    private void clickAmount(int pos) {
        priceView(pos).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private NiceDialog openDialog() {
        for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
            if (f instanceof NiceDialog && f.isAdded() && f.getView() != null) {
                return (NiceDialog) f;
            }
        }
        return null;
    }

    /** Types into the 其他 dialog and presses 确定. */
    private void typeCustomAmount(String text) {
        TestPlatform.waitUntil(() -> openDialog() != null);
        View dialog = openDialog().getView();
        ((EditText) dialog.findViewById(R.id.et_str)).setText(text);
        dialog.findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The user's recharge records on the server, newest first, through the app's wallet API. */
    private List<WalletHistoryEntity> records() {
        return RetrofitApiFactory.getWalletApi()
                .rechargeRecord(JsonRequestBody.createJsonBody(new HashMap<>()))
                .toBlocking().first().getData();
    }
}
