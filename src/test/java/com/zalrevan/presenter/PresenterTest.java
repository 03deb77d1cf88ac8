/*
 * Drives the app's own presenters against a PlatformServer that is started before each test and
 * stopped after it, and checks what the presenters hand back to their views. Each view is a
 * dynamic proxy that stores the arguments of the latest call of each method, keyed by method name,
 * in calls. await polls until a name appears, then removes it and returns its first argument, so
 * awaiting the same method again needs a new call. Requests the server refuses are checked through
 * the latest toast. Tests that need an account call TestPlatform.loginAs before they build their
 * presenters.
 */
package com.zalrevan.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.zalrevan.TestPlatform;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.LoginInfo;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.ILoginView;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.contract.mine.IOrderListingDetailView;
import com.zalrevan.contract.mine.IRegisterView;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.contract.scan.IStartChargeView;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.presenter.home.WalletPresenter;
import com.zalrevan.presenter.mine.OrderListingDetailPresenter;
import com.zalrevan.presenter.mine.RegisterPresenter;
import com.zalrevan.presenter.scan.StartChargePresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import platform.PlatformServer;

/** The data layer through the app's own presenters against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    /**
     * The account that registerWithIssuedCodeThenLogin signs up and the other tests log in as.
     */
    private static final String MOBILE = "13812345678";
    /**
     * Assigned in setUp and stopped in tearDown, so each test runs against its own started server.
     */
    private PlatformServer server;
    /** Arguments of the last call of each view method, by method name, until await takes them. */
    private final Map<String, Object[]> calls = new HashMap<>();

    @Before
    public void setUp() {
        server = TestPlatform.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A view of the contract that records its calls (the presenters call it on the main thread). */
    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> contract) {
        // The handler answers Object's own methods itself and records every contract method;
        // returning null for a primitive return type would throw a NullPointerException, so
        // hashCode must not reach the recording branch.
        return (V) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, m, args) -> {
            if (m.getDeclaringClass() == Object.class) {
                // equals is identity, hashCode is the identity hash, and toString is the
                // contract's name.
                return m.getName().equals("equals") ? proxy == args[0]
                        : m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : contract.getName();
            }
            // A later call of the same method overwrites the earlier arguments, and a method
            // without parameters arrives with null args, which is stored as an empty array.
            calls.put(m.getName(), args == null ? new Object[0] : args);
            // Every contract method gets null back, so only contracts whose methods return void or
            // an object type can be viewed this way.
            return null;
        });
    }

    /** Waits for a call of the view method and returns its first argument. */
    @SuppressWarnings("unchecked")
    private <T> T await(String method) {
        // Polls until the method has been called at least once since the last await of that name.
        TestPlatform.waitUntil(() -> calls.containsKey(method));
        // Removing the entry makes the next await of the same name wait for a fresh call, and lets
        // assertFalse(calls.containsKey(...)) detect an unexpected second call.
        Object[] args = calls.remove(method);
        // The cast is unchecked, so a wrong expected type surfaces as a ClassCastException at the
        // caller's assignment.
        return args.length == 0 ? null : (T) args[0];
    }

    /** Waits for a toast (a refused request shows the server's message) and returns its text. */
    private static String awaitToast() {
        // getTextOfLatestToast stays null until some toast has been shown in this test.
        TestPlatform.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** J6/J7: sign-up with the SMS code the server issued, then login with the right and a wrong password. */
    @Test
    public void registerWithIssuedCodeThenLogin() {
        RegisterPresenter register = new RegisterPresenter(view(IRegisterView.class));
        // Asks the server to issue an SMS code for MOBILE; the view hears the server's
        // confirmation text.
        register.getCode(MOBILE, 0);
        assertEquals("验证码已发送", await("getCodeSuccess"));
        // lastSmsCode reads back the code the server issued, so registration goes through the real
        // code check.
        register.register(MOBILE, server.lastSmsCode(MOBILE), "secret99");
        assertEquals("注册成功", await("registerSuccess"));

        LoginPresenter login = new LoginPresenter(view(ILoginView.class));
        login.Login(MOBILE, "secret99");
        LoginInfo info = await("loginSuccess");
        // Only the shape of the token is checked, a 32-character string.
        assertEquals(32, info.getToken().length());

        // The same account with one wrong character in the password.
        login.Login(MOBILE, "secret98");
        assertEquals("手机号或密码错误", awaitToast());
        // The first loginSuccess was already removed at 237, so any entry here would have to come
        // from the refused login.
        assertFalse(calls.containsKey("loginSuccess"));
    }

    /** J11: the station list comes back nearest first from the given position. */
    @Test
    public void stationListSortedByDistance() {
        double lat = 31.2200;
        double lng = 121.4300;
        // Longitude is passed before latitude, so the order of lng and lat here is intentional.
        new FindPresenter(view(IFindView.class)).stationInfo("", 1, 20, lng, lat);
        StationInfoEntity2 entity = await("stationInfoSuccess2");
        List<StationInfoEntity2.StationInfosBean> list = entity.getStationInfos();
        // Every station the server holds comes back on this page.
        assertEquals(6, list.size());
        // Starting from 0 lets the first distance pass, and equal distances count as in order.
        float previous = 0;
        for (StationInfoEntity2.StationInfosBean s : list) {
            // The distance is recomputed on the client with AMapUtils in metres, so the order is
            // checked independently of the server's own sorting.
            float d = AMapUtils.calculateLineDistance(new LatLng(s.getStationLat(), s.getStationLng()), new LatLng(lat, lng));
            assertTrue(s.getStationName() + " out of order", d >= previous);
            previous = d;
        }
        assertEquals("SH310105005", list.get(0).getStationID());
    }

    /**
     * J4/J12: a scanned connector is looked up and then authorised as FragmentMainActivity chains
     * them; an unknown connector shows the server's message.
     */
    @Test
    public void pileLookupThenAuthorisation() {
        // Lookup and authorisation both run as a logged-in user.
        TestPlatform.loginAs(server, MOBILE);
        FindDetailPresenter detail = new FindDetailPresenter(view(IFindDetailView.class));
        FindPresenter find = new FindPresenter(view(IFindView.class));
        find.queryPileAbout("310104002000101");
        PileAboutEntity pile = await("getPileAbout");
        // The station id is numeric in PileAboutEntity; prefixing "" turns it into the String
        // equipAuth takes.
        detail.equipAuth("" + pile.getStation().getId(), pile.getConnector().getConnectorid(),
                pile.getEquipment().getEquipmentid(), pile.getEquipment().getEquipmenttype(),
                pile.getStation().getStationtype());
        EquipAuth auth = await("equipAuthSuccess");
        assertEquals("310104002000101", auth.getConnectorID());
        // With this connector's status "1", succStat 0 means authorisation succeeded, and 3 is the
        // policy count the server holds for that station.
        assertEquals("1", auth.getConnectorInfos().getStatus());
        assertEquals(0, auth.getAuthParams().getSuccStat());
        assertEquals(3, auth.getPolicyParams().getPolicyInfos().size());

        // A connector id the server does not know is refused with a message, which the presenter
        // shows as a toast.
        find.queryPileAbout("999999999999999");
        assertEquals("未找到该充电设备", awaitToast());
        // The earlier getPileAbout entry was removed at 273, so this proves the refused lookup
        // never reached the view.
        assertFalse(calls.containsKey("getPileAbout"));
    }

    /**
     * J5/J17: start a charge, watch it accrue as StartChargeActivity polls it, stop it; the wallet
     * pays what the order cost.
     */
    @Test
    public void chargeStartProgressStop() {
        TestPlatform.loginAs(server, MOBILE);
        // The balance is set before charging so that the debit at 321 can be computed exactly.
        server.setBalance(MOBILE, 50_000);
        String connector = "310101001000101";
        StartChargePresenter charge = new StartChargePresenter(view(IStartChargeView.class));
        OrderListingDetailPresenter order = new OrderListingDetailPresenter(view(IOrderListingDetailView.class));

        charge.startCharge("MA1FY5992", connector, "3101010010001", "1", "0", "*", "*", "*");
        StartChargeEntity started = await("startChargeSuccess");
        assertEquals("0", started.getSuccStat());
        // The charge sequence number identifies this order in the order queries and in stopCharge.
        String seq = started.getStartChargeSeq();

        // Moves the server's clock ahead by 600 000 ms (10 minutes), so the charge has accrued
        // energy without the test waiting.
        server.advanceClock(10 * 60_000L);
        order.getChargeOrderInfo(seq);
        OrderInfoBean running = await("getOrderInfo");
        // Status 0 while the charge runs and 1 after it stops, as 319 checks.
        assertEquals(0, running.getPChargeStatus());
        assertEquals(10.0, running.getTotalPower(), 0.1);
        order.getProgress(connector);
        ProgressEntity progress = await("getProgress");
        // energy_state comes back as text and is parsed before the comparison.
        assertTrue(Integer.parseInt(progress.getEnergy_state()) > 30);

        charge.stopCharge(seq, connector);
        StopChargeEntity stopped = await("stopChargeSuccess");
        assertEquals(0, stopped.getSuccStat());
        order.getChargeOrderInfo(seq);
        OrderInfoBean done = await("getOrderInfo");
        assertEquals(1, done.getPChargeStatus());
        assertTrue(done.getTotalMoney() > 0);
        // The wallet is debited by the order's total, rounded to a whole unit; for example, a
        // total of 1234.6 rounds to 1235 and leaves 48 765.
        assertEquals(50_000 - Math.round(done.getTotalMoney()), server.balance(MOBILE));
    }

    /** J18/J19/J20: balance, a WeChat recharge record whose payment stays unpaid, the history. */
    @Test
    public void balanceAndUnpaidRecharge() {
        TestPlatform.loginAs(server, MOBILE);
        server.setBalance(MOBILE, 2_345);
        WalletPresenter wallet = new WalletPresenter(view(IWalletView.class));
        wallet.walletBalance();
        // getWalletBlance is the contract's own spelling and the key under which the proxy records
        // the call.
        assertEquals(2_345, ((UserEntity) await("getWalletBlance")).getWalletBalance());

        // The first argument is the amount and the second the record's order number, which 337 and
        // 342 look up again.
        wallet.createRecord("10000", "CZ20240101");
        WxPayInfo pay = await("getWxPayInfo");
        assertNotNull(pay.getPrepayid());
        // Only the shape of the payment data is checked: a prepay id exists and the signature has
        // 32 characters.
        assertEquals(32, pay.getSign().length());
        wallet.paymentStatus("CZ20240101");
        // The payment is never completed, so its trade state stays NOTPAY.
        assertEquals("NOTPAY", ((WXPayResult) await("getPayResult")).getTrade_state());
        wallet.rechargeRecord();
        List<WalletHistoryEntity> records = await("getWalletRecord");
        assertEquals(1, records.size());
        assertEquals("CZ20240101", records.get(0).getRecordOrderNo());
        assertEquals(10000, records.get(0).getWalletRechargeMoney());
        assertEquals("NOTPAY", records.get(0).getPaymentStatus());
        wallet.walletBalance();
        // The unpaid recharge is recorded but not credited, so the balance is still 2 345.
        assertEquals(2_345, ((UserEntity) await("getWalletBlance")).getWalletBalance());
    }
}
