/*
 * Lets the user choose a recharge amount and start a payment. initView fills a three-column grid
 * with five fixed amounts plus an editable last cell, and each selection updates money. Tapping
 * recharge passes money and a time-based record ID to the presenter. Presenter results arrive
 * through iView, not the activity itself: a pay info reply starts a WeChat payment request, and a
 * balance reply fills the balance label. onResume refreshes the balance each time the screen comes
 * back to the foreground.
 */
package com.zalrevan.activity.me;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.davidsu.library.ShadowHelper;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.adapter.PriceTypeAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.listener.OnPosSelectedListener;
import com.zalrevan.listener.OnStringClickListener;
import com.zalrevan.listener.OnToolBarFuncClickListener;
import com.zalrevan.presenter.home.WalletPresenter;
import com.zalrevan.utils.AmountUtils;
import com.zalrevan.utils.DialogUtils;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ShadeUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.UnionToolBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseMvpActivity<WalletPresenter> {

    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.tv_2_recharge_agreement)
    TextView tvRechargeAgreement;
    @Bind(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @Bind(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @Bind(R.id.toolbar)
    UnionToolBar toolbar;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @Bind(R.id.rv_price_type)
    RecyclerView rvPriceType;
    @Bind(R.id.ll_button)
    LinearLayout llButton;
    private PriceTypeAdapter priceTypeAdapter;

    private List<String> moneyType;

    private String money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // The API object must exist before any pay info reply reaches wxPayRequest, which calls it
        // directly.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initView();
    }

    @Override
    protected WalletPresenter createPresenter() {
        if (mPresenter == null) {
            // The presenter is given iView rather than this activity, so its callbacks land in the
            // anonymous view below.
            mPresenter = new WalletPresenter(iView);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
    }

    private void initView() {
        ShadowHelper.setShadowBgForView(llButton, ShadeUtils.getGradientShade(20));

        ShadowHelper.setShadowBgForView(tvRecharge, ShadeUtils.getGradientShade());

        moneyType = new ArrayList<>();
        // money starts as "10000" and is sent as is if recharge is tapped before any cell is
        // selected.
        money = "10000";
        moneyType.add("100元");
        moneyType.add("200元");
        moneyType.add("300元");
        moneyType.add("500元");
        moneyType.add("800元");
        // The last cell, index 5, is the custom-amount entry; its text is replaced in place when
        // the user types a valid amount.
        moneyType.add("其他");
        priceTypeAdapter = new PriceTypeAdapter(this, moneyType);
        rvPriceType.setLayoutManager(new GridLayoutManager(this, 3));
        rvPriceType.setAdapter(priceTypeAdapter);
        priceTypeAdapter.setOnPosSelectedListener(new OnPosSelectedListener() {
            @Override
            public void selected(int pos) {
                LogUtil.error(TAG, "价格选择 pos：" + pos);
                // Index 5 opens the amount dialog. Any other index strips the unit from the label
                // and converts the rest with AmountUtils.change2F, so tapping the "200元" cell
                // converts "200".
                if(pos==5){
                    DialogUtils.getInstance().showRechargeDialog(mActivity, "充值金额", "请输入正确的金额", new OnStringClickListener() {
                        @Override
                        public void modifyNick(String str) {
                            // Empty, non-numeric or non-positive input shows the toast and
                            // leaves money unchanged.
                            try{
                            if(!TextUtils.isEmpty(str)&&Double.parseDouble(str)>0){
                                // The raw typed text goes into cell 5 and the grid refreshes
                                // before money is set, so if change2F throws, the cell already
                                // shows the new text while money keeps its old value.
                                moneyType.set(5,""+str);
                                priceTypeAdapter.notifyDataSetChanged();

                                money = "" + AmountUtils.change2F(str);

                            }else{
                                ToastUtil.showShort( "请输入正确的金额");
                            }
                            }catch (Exception e){
                                ToastUtil.showShort("请输入正确的金额");
                                e.printStackTrace();
                            }
                        }
                    });
                }else{
                    money =AmountUtils.change2F(moneyType.get(pos).replace("元",""));
                }

            }
        });

        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wx_pay:


                        break;
                    case R.id.rb_ali_pay:



                        break;
                }
            }
        });

        toolbar.setOnFuncClickListener(new OnToolBarFuncClickListener() {
            @Override
            public void click() {
            }
        });
    }

    @OnClick({R.id.tv_recharge, R.id.tv_2_recharge_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                // Sends whatever money holds at tap time, and builds a new record ID from the
                // current millisecond clock on each tap.
                mPresenter.createRecord(money, "CZ" + System.currentTimeMillis());
                break;
            case R.id.tv_2_recharge_agreement:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/yhxy/xy.html", "充值协议");
                break;
        }
    }


    /**
     * Implements the presenter's view contract for this screen; only the pay info and balance
     * callbacks act, forwarding to wxPayRequest and getBlance, and the rest do nothing.
     */
    IWalletView iView = new IWalletView() {
        @Override
        public void getWxPayInfo(WxPayInfo data) {
            wxPayRequest(data);
        }

        @Override
        public void getWalletBlance(UserEntity data) {

            getBlance(data);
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

    IWXAPI api;

    /**
     * 调起微信支付的方法
     **/
    private void wxPayRequest(WxPayInfo payInfo) {
        // Payment requires the installed WeChat client's supported API level to reach the SDK's
        // pay minimum; a lower level shows a toast and sends nothing.
        boolean isPaySupported = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtil.TextToast(mActivity, "请下载最新微信客户端");
            return;
        } else {
            if (payInfo == null) {
                ToastUtil.TextToast(mActivity, "获取微信支付内容失败");
                return;
            }

            try {
                // All request fields come from payInfo except appId and packageValue, which are
                // fixed. sendReq hands the request to the WeChat client, and the message of any
                // exception thrown here is shown as a toast.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = payInfo.getPartnerid();
                req.prepayId = payInfo.getPrepayid();
                req.nonceStr = payInfo.getNoncestr();
                req.timeStamp = payInfo.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = payInfo.getSign();
                api.sendReq(req);

            } catch (Exception e) {
                ToastUtil.TextToast(mActivity, "" + e.getMessage());
            }
        }
    }


    private void getBlance(UserEntity data) {
        try {
            // A balance that Long.valueOf or the conversion rejects lands in the catch, so the
            // label keeps its old text and an error toast is shown instead.
            tvBalance.setText("" + AmountUtils.changeF2Y(Long.valueOf(data.getWalletBalance())));
        } catch (Exception e) {
            ToastUtil.showShort("获取的金额有误");
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the balance is fetched
        // again whenever the user comes back from another screen.
        mPresenter.walletBalance();

    }
}
