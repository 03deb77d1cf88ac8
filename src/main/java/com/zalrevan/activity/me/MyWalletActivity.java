/*
 * Wallet screen. The presenter is built with the anonymous IWalletView in iView rather than with
 * the activity itself, so presenter callbacks land in that object. Of those callbacks, only the
 * balance one updates the UI. onResume asks for the balance each time the screen comes to the
 * front, so coming back from the recharge screen refreshes the amount.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.presenter.home.WalletPresenter;
import com.zalrevan.utils.AmountUtils;
import com.zalrevan.utils.ShadeUtils;
import com.zalrevan.utils.ToastUtil;

import java.util.List;

public class MyWalletActivity extends BaseMvpActivity<WalletPresenter> {

    @Bind(R.id.ll_item_1)
    LinearLayout llItem1;
    @Bind(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @Bind(R.id.tv_no_pwd_state)
    TextView tvNoPwdState;
    @Bind(R.id.tv_credit_card_state)
    TextView tvCreditCardState;
    @Bind(R.id.ll_item_2)
    LinearLayout llItem2;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    /**
     * This field is set during construction, before any lifecycle method runs, so createPresenter
     * always receives a non-null view object.
     */
    IWalletView iView = new IWalletView() {
        @Override
        public void getWxPayInfo(WxPayInfo data) {

        }

        @Override
        public void getWalletBlance(UserEntity data) {
            try {
                // getWalletBalance is parsed with Long.valueOf. A null data object, or a null or
                // non-numeric balance such as "12.5", throws; the exception is caught and a toast
                // is shown, leaving the old text in place. Appending "" turns the converted amount
                // into a String for setText.
                tvBalance.setText(AmountUtils.changeF2Y(Long.valueOf(data.getWalletBalance()))+"");
            }catch (Exception e){
                ToastUtil.showShort("获取的金额有误");
                e.printStackTrace();
            }

        }

        @Override
        public void getPayResult(WXPayResult data) {

        }

        @Override
        public void getWalletRecord(List<WalletHistoryEntity> data) {

        }

        @Override
        public void getSaleRecord(List<SaleHisEntity> data) {

        }


        @Override
        public void showProgress(String message) {

        }

        @Override
        public void hideProgress() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        ButterKnife.bind(this);
        initShade();
    }

    @Override
    protected WalletPresenter createPresenter() {
        if (mPresenter == null) {
            // The presenter is created once and reused, and it reports to iView rather than to
            // this activity.
            mPresenter = new WalletPresenter(iView);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {

    }


    private void initShade() {
        ShadowHelper.setShadowBgForView(llItem1, ShadeUtils.getBackgroundShade());
        ShadowHelper.setShadowBgForView(llItem2, ShadeUtils.getBackgroundShade());

    }

    /**
     * The back arrow calls finish() rather than starting a new screen. The bill and recharge views
     * open their own activities. The remaining ids are matched but start nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_2_bill, R.id.tv_2_recharge, R.id.tv_2_sub_deposit, R.id.ll_coupon, R.id.ll_no_pwd_setting, R.id.ll_credit_card_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_2_bill:
                IntentUtils.gotoActivity(mActivity, RechargeHistoryActivity.class);
                break;
            case R.id.tv_2_recharge:
                IntentUtils.gotoActivity(mActivity, RechargeActivity.class);
                break;
            case R.id.tv_2_sub_deposit:
                break;
            case R.id.ll_coupon:
                break;
            case R.id.ll_no_pwd_setting:
                break;
            case R.id.ll_credit_card_setting:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the balance is fetched again whenever
        // the user comes back to this screen.
        mPresenter.walletBalance();
    }
}
