/*
 * Tests the wallet screen reached from the 我的 tab. The test sets the balance on the server,
 * selects the tab, and waits for its fragment's view. It taps the wallet entry and builds the
 * wallet from the intent that was started. It then checks the balance shown in yuan and the two
 * screens that 充值 and the bill icon open.
 */
package com.zalrevan.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;
import android.widget.TextView;


import com.zalrevan.R;
import com.zalrevan.TestPlatform;
import com.zalrevan.activity.FragmentMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import platform.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {
    /**
     * Both the server balance and the login use this number.
     */
    private static final String MOBILE = "13800138018";
    private PlatformServer server;

    @Before
    public void setUp() {
        server = TestPlatform.start();
        TestPlatform.loginAs(server, MOBILE);
    }

    @After
    public void tearDown() {
        // Runs leftover main-looper work before the server is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** J18: 我的 → 钱包 shows the server's balance in yuan; 充值 and the bill icon open their screens. */
    @Test
    public void walletFromMineTabShowsBalanceAndLinks() {
        // 12345 fen should appear as "123.45".
        server.setBalance(MOBILE, 12345);
        FragmentMainActivity main = Robolectric.buildActivity(FragmentMainActivity.class).setup().get();
        // Robolectric's TabHost shadow holds the tabs itself (its tab views take no taps):
        // selecting the tab is what tapping 我的 does.
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        // The fragment and its view can appear after the tab change, so both must be present
        // before the view is used.
        TestPlatform.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("我的") != null
                && main.getSupportFragmentManager().findFragmentByTag("我的").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("我的").getView()
                .findViewById(R.id.tv_my_wallet).performClick();
        // The click's activity start is read straight away, with no looper idle in between.
        Intent toWallet = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWalletActivity.class.getName(), toWallet.getComponent().getClassName());

        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, toWallet).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        TestPlatform.waitUntil(() -> "123.45".equals(balance.getText().toString()));

        wallet.findViewById(R.id.tv_2_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one tap per frame
        wallet.findViewById(R.id.iv_2_bill).performClick();
        assertEquals(RechargeHistoryActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
