/*
 * Lets a user choose how a charge on one connector is paid for and limited, then start it, watch
 * it and stop it. initUI reads the connector and order data from the intent extras, and
 * initGridViewData then builds the payment controls from stationType and status. A start goes
 * either through a wallet balance check in iView or through a WeChat payment whose result is
 * checked in onResume, and both paths end in mPresenter.startCharge. Once an order sequence is
 * known, runnable polls the order every five seconds. getOrderInfo then calls startChargeStatus or
 * stopChargeStatus, and each of these rebuilds the controls.
 */
package com.zalrevan.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.me.RechargeActivity;
import com.zalrevan.adapter.PayPriceAdapter;
import com.zalrevan.adapter.StartChargeAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.ChargeStatusEntity;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.OrderInfoBean;
import com.zalrevan.bean.ProgressEntity;
import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.StartChargeEntity;
import com.zalrevan.bean.StopChargeEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.mine.IOrderListingDetailView;
import com.zalrevan.contract.mine.IWalletView;
import com.zalrevan.contract.scan.IStartChargeView;
import com.zalrevan.listener.OnStringClickListener;
import com.zalrevan.presenter.home.WalletPresenter;
import com.zalrevan.presenter.mine.OrderListingDetailPresenter;
import com.zalrevan.presenter.scan.StartChargePresenter;
import com.zalrevan.utils.AmountUtils;
import com.zalrevan.utils.DialogUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.FlashChargeView;
import com.zalrevan.widget.ScrollGridView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 充电控制
 */
public class StartChargeActivity extends BaseMvpActivity<StartChargePresenter> implements IStartChargeView {

    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.btn_startCharge)
    Button mStartCharge;
    @Bind(R.id.tv_id)
    TextView mId;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.tv_power)
    TextView mPower;
    @Bind(R.id.tv_status)
    TextView mStatus;
    @Bind(R.id.tv_type)
    TextView mType;
    @Bind(R.id.status)
    TextView tv_status;
    @Bind(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @Bind(R.id.tv_recharge)
    TextView tvRecharge;
    @Bind(R.id.gv_pay_price)
    ScrollGridView gvPayPrice;
    @Bind(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @Bind(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @Bind(R.id.rg_pay_type)
    RadioGroup rgPayType;
    @Bind(R.id.fc_status)
    FlashChargeView fcStatus;
    @Bind(R.id.ll_charge_type)
    LinearLayout llChargeType;
    @Bind(R.id.tv_charge_type)
    TextView tvChargeType;
    @Bind(R.id.ll_stcharge_paytype)
    LinearLayout llStchargePaytype;
    @Bind(R.id.tv_orderid)
    TextView tvOrderid;
    private String equipmentID;
    private String ConnectorID;
    /**
     * Its policy infos fill xRecyclerView when the list is non-empty.
     */
    private EquipAuth.PolicyParamsBean policyParams;
    private String OperatorID;
    /**
     * "0" selects the price grid and the money-based balance check. Any other value, including
     * null, selects the charge-type dialog and its checks.
     */
    private String stationType;

    /**
     * 0 makes the main button start a charge and 1 makes it stop the order. startChargeStatus,
     * stopChargeStatus and the status "3" branch of initGridViewData set it.
     */
    private int btn_status = 0;
    private int i = 1;

    /**
     * These four values go to startCharge together, and "*" marks a limit that is not set. The
     * type code follows the chosen mode: "0" or "1" from the grid, "2" for time, "3" for amount,
     * "4" for energy and "5" for full.
     */
    private String PChargeType = "0";//充电方式
    private String PChargeTime = "*";//充电时长
    private String PChargePower = "*";//充电量
    private String PChargeMoney = "*";//金额

    private String ConnectorName;
    private String equipmentType;
    private String Power;
    private String status;
    private AlertDialog alertDialog;
    StartChargeAdapter mAdapter;

    private String equipmentTypeText;
    /**
     * Columns line up across the rows, so column k is one grid option with its label, its money
     * value and its time value. For example, position 1 gives "1元2小时", money "100" and time "120".
     */
    private String[][] payPrice =
            {
                    {"0.5元1小时",
                            "1元2小时",
                            "2元4小时",
                            "3元充满"},//方式
                    {"50",
                            "100",
                            "200",
                            "300"},//价格
                    {"60",
                            "120",
                            "240",
                            "*"}//时间
            };
    /**
     * Handed to the adapter on the non-"0" path, where the grid stays hidden.
     */
    private String[] payChargePrice =
            {
                    "1.2元1度"
            };
    private PayPriceAdapter payPriceAdapter;
    /**
     * Compared with the wallet balance for station "0", and sent as the amount of a WeChat payment
     * record. initGridViewData resets it on every run.
     */
    private String money = "1";
    /**
     * Set when a wallet start is requested, so the next balance callback starts the charge instead
     * of only refreshing the balance label. The callback clears it either way.
     */
    private boolean isPaying = false;

    private enum PAYTYPE {
        WXPAY,
        WALLETPAY
    }

    /**
     * Defaults to the wallet. The radio group listener switches it, and initGridViewData never
     * resets it.
     */
    private PAYTYPE paytype = PAYTYPE.WALLETPAY;
    /**
     * Empty until a WeChat payment record is requested; once set, onResume queries balance and
     * payment status for it.
     */
    private String payId = "";
    /**
     * The running order's sequence. When non-empty, it enables polling, the order number label and
     * the stop button.
     */
    String StartChargeSeq;
    private boolean isFirst = true;
    /**
     * Built during field initialization on the thread that creates the activity, so runnable runs
     * on that thread's looper.
     */
    private Handler mHandler = new Handler();
    private WalletPresenter walletPresenter;
    IWXAPI api;
    private OrderListingDetailPresenter orderDetailPresenter;

    /**
     * Creates the presenter only the first time and returns the same instance on later calls.
     */
    @Override
    protected StartChargePresenter createPresenter() {
        if (mPresenter == null)
            mPresenter = new StartChargePresenter(this);
        return mPresenter;
    }

    /**
     * The WeChat API object is created before any payment can be requested. The balance query
     * starts here so the wallet label can fill in before the user presses start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_charge);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        initPresenter();
    }

    /**
     * Rebuilds the payment controls from stationType and status. It runs at startup and on every
     * status change, so each run resets money and the charge parameters to the defaults for the
     * station.
     * status must be non-null, because a switch on a null String throws.
     */
    private void initGridViewData() {
        payPriceAdapter = new PayPriceAdapter(this);
        llStchargePaytype.setVisibility(View.VISIBLE);
        if ("0".equals(stationType)) {
            PChargeType = "0";
            money = payPrice[1][0];
            PChargeMoney = payPrice[1][0];
            PChargeTime = payPrice[2][0];
            gvPayPrice.setVisibility(View.VISIBLE);
            llChargeType.setVisibility(View.GONE);
            payPriceAdapter.setData(payPrice[0], 0);
            gvPayPrice.setAdapter(payPriceAdapter);
            gvPayPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    payPriceAdapter.setSeclection(position);
                    payPriceAdapter.notifyDataSetChanged();
                    money = payPrice[1][position];
                    PChargeMoney = payPrice[1][position];
                    PChargeTime = payPrice[2][position];
                    if (position != 3) {
                        PChargeType = "0";
                    } else {
                        PChargeType = "1";
                    }
                }
            });
        } else {
            money = "1000";
            // "5" is the same type the dialog's "充满为止" option sets, with the same parameters.
            tvChargeType.setText("充满为止");
            PChargeType = "5";
            PChargeTime = "*";
            PChargePower = "*";
            PChargeMoney = "*";
            gvPayPrice.setVisibility(View.GONE);
            llChargeType.setVisibility(View.VISIBLE);
            payPriceAdapter.setData(payChargePrice, 0);
        }
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_wx_pay:
                        paytype = PAYTYPE.WXPAY;
                        break;
                    case R.id.rb_ali_pay:
                        paytype = PAYTYPE.WALLETPAY;
                        break;
                }
            }
        });


        switch (status) {
            case "0":
                mStatus.setText("状态：离线");
                break;
            case "1":
                mStatus.setText("状态：空闲");
                break;
            case "2":
                mStatus.setText("状态：占用（未充电）");
                fcStatus.endChargeAnimator();
                break;
            case "3":
                mStatus.setText("状态：占用（充电中）");
                gvPayPrice.setVisibility(View.GONE);
                llChargeType.setVisibility(View.GONE);
                llStchargePaytype.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(StartChargeSeq)) {
                    btn_status = 1;
                    mStartCharge.setText("停止充电");
                    tvOrderid.setVisibility(View.VISIBLE);
                    tvOrderid.setText("订单号：" + StartChargeSeq);
                } else {
                    tvOrderid.setVisibility(View.GONE);
                    mStartCharge.setVisibility(View.GONE);
                }
                fcStatus.startChargeAnimator();
                fcStatus.setPower(20);
                break;
            case "4":
                mStatus.setText("状态：占用（预约锁定）");
                break;
            case "255":
                mStatus.setText("状态：故障");
                break;
        }

    }

    /**
     * 钱包余额查询
     */
    private void initPresenter() {
        // iView is a field initializer, so it already exists when onCreate reaches this call.
        walletPresenter = new WalletPresenter(iView);
        walletPresenter.walletBalance();
    }

    /**
     * Reads the extras and fills the labels, then builds the payment controls. If an order
     * sequence came in the extras, polling of that order starts as well.
     */
    @Override
    protected void initUI() {
        mTitle.setText("充电控制");
        // orderDetailPresenter must exist before runnable first runs, so it is created ahead of
        // the polling started below.
        orderDetailPresenter = new OrderListingDetailPresenter(orderDetailView);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            OperatorID = bundle.getString("OperatorID");
            ConnectorID = bundle.getString("ConnectorID");
            equipmentID = bundle.getString("equipmentID");
            stationType = bundle.getString("stationType");
            StartChargeSeq = bundle.getString("startChargeSeq");
            // The equipment type is the tail of the connector id: two characters when the id
            // starts with "M", otherwise one. So "M0012" gives "12" and "A0031" gives "1".
            if (ConnectorID.startsWith("M")) {
                equipmentType = ConnectorID.substring(ConnectorID.length() - 2);
            } else {
                equipmentType = ConnectorID.substring(ConnectorID.length() - 1);
            }
            policyParams = (EquipAuth.PolicyParamsBean) getIntent().getSerializableExtra("policyParams");
            ConnectorName = bundle.getString("ConnectorName");
            Power = bundle.getString("Power");
            status = bundle.getString("status");
            equipmentTypeText = bundle.getString("equipmentTypeText");
            mId.setText("设备Id：" + ConnectorID);
            mName.setText("设备名称：" + ConnectorName);
            // The power row is made visible only when a value was passed; otherwise it keeps the
            // visibility set in the layout.
            if (!TextUtils.isEmpty(Power)) {
                mPower.setVisibility(View.VISIBLE);
                mPower.setText("功率：" + Power);
            }
            // A code outside "1" to "5" leaves mType as the layout set it.
            switch (equipmentTypeText) {
                case "1":
                    mType.setText("类型：直流");
                    break;
                case "2":
                    mType.setText("类型：交流");
                    break;
                case "3":
                    mType.setText("类型：交直流一体");
                    break;
                case "4":
                    mType.setText("类型：无线设备");
                    break;
                case "5":
                    mType.setText("类型：其他");
                    break;
            }
        }
        // The list gets its layout manager, divider and adapter only when there is at least one
        // policy.
        if (policyParams.getPolicyInfos().size() > 0) {
            xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            xRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mAdapter = new StartChargeAdapter(policyParams.getPolicyInfos());
            xRecyclerView.setAdapter(mAdapter);
        }
        // Must come after the extras are read, because it uses stationType, status and
        // StartChargeSeq.
        initGridViewData();
        // An order passed in from outside is resumed here, with its first poll 100 ms later.
        if (!TextUtils.isEmpty(StartChargeSeq)) {
            mHandler.postDelayed(runnable, 100);
            tvOrderid.setVisibility(View.VISIBLE);
            tvOrderid.setText("订单号：" + StartChargeSeq);
        }
    }

    /**
     * One handler serves the recharge link, the main button, the charge-type row and the back
     * view, and picks the action by view id.
     */
    @OnClick({R.id.tv_recharge, R.id.btn_startCharge, R.id.ll_charge_type, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:
                //充值
                IntentUtils.gotoActivity(mActivity, RechargeActivity.class);
                break;
            case R.id.btn_startCharge:
                //启动充电
                if (btn_status == 0) {
                    if (paytype == PAYTYPE.WXPAY) {
                        // "ZF" followed by the millisecond clock, so each press gets a new id.
                        payId = "ZF" + System.currentTimeMillis();
                        walletPresenter.createRecord("" + money, payId);
                    } else {
                        walletPresenter.walletBalance();
                        isPaying = true;
                    }
                } else if (btn_status == 1) {
                    //停止充电
                    mPresenter.stopCharge(StartChargeSeq, ConnectorID);
                } else {
                    ToastUtil.showShort("状态异常");
                }
                break;
            case R.id.ll_charge_type:
                // The item index picks the mode: 0 is full, 1 is by energy, 2 is by amount and 3
                // is by time. Modes 1 to 3 change state only after their input dialog returns an
                // accepted value.
                String[] items = {"充满为止", "按电量充（度）", "按金额充（元）", "按时间充（分钟）"};
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mActivity);
                alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                tvChargeType.setText("充满为止");
                                PChargeType = "5";
                                PChargeTime = "*";
                                PChargePower = "*";
                                PChargeMoney = "*";
                                break;
                            case 1:
                                //按电量充
                                DialogUtils.getInstance().showchargeDialog(mActivity, "按电量充", "请输入电量", new OnStringClickListener() {
                                    @Override
                                    public void modifyNick(String energy) {
                                        // Accepts 1 to 5 characters whose value is at least 2. For
                                        // example, "1" is refused with a toast, and "30" sets
                                        // energy "30" and type "4". In this mode money is always
                                        // the converted value of "10".
                                        if (!TextUtils.isEmpty(energy) && energy.length() <= 5) {
                                            if (Integer.parseInt(energy) < 2) {
                                                ToastUtil.showShort("最少充2度电");
                                            } else {
                                                tvChargeType.setText("电量:" + energy + "度");
                                                money = AmountUtils.changeY2F("10");
                                                PChargeType = "4";
                                                PChargeTime = "*";
                                                PChargePower = energy + "";
                                                PChargeMoney = "*";
                                            }
                                        } else {
                                            ToastUtil.showShort("请输入正确的电量");
                                        }
                                    }
                                });
                                break;
                            case 2:
                                //按金额充
                                DialogUtils.getInstance().showRechargeDialog(mActivity, "按金额充", "请输入金额", new OnStringClickListener() {
                                    @Override
                                    public void modifyNick(String amount) {

                                        // Any entry of 1 to 8 characters is accepted. Both money
                                        // and PChargeMoney take the value from
                                        // AmountUtils.changeY2F.
                                        if (!TextUtils.isEmpty(amount) && amount.length() <= 8) {
                                            tvChargeType.setText("金额:" + amount + "元");
                                            money = AmountUtils.changeY2F(amount);
                                            PChargeType = "3";
                                            PChargeTime = "*";
                                            PChargeMoney = "" + AmountUtils.changeY2F(amount);
                                            PChargePower = "*";
                                        } else {
                                            ToastUtil.showShort("请输入正确的金额");
                                        }
                                    }
                                });
                                break;
                            case 3:
                                //按时间充
                                DialogUtils.getInstance().showchargeDialog(mActivity, "按时间充", "请输入时间", new OnStringClickListener() {
                                    @Override
                                    public void modifyNick(String minutes) {
                                        // Follows the energy rule but allows up to 8 characters;
                                        // for example, "90" sets time "90" and type "2".
                                        if (!TextUtils.isEmpty(minutes) && minutes.length() <= 8) {
                                            if (Integer.parseInt(minutes) < 2) {
                                                ToastUtil.showShort("最少充2分钟");
                                            } else {
                                                tvChargeType.setText("时间:" + minutes + "分钟");
                                                money = AmountUtils.changeY2F("10");
                                                PChargeType = "2";
                                                PChargeMoney = "*";
                                                PChargeTime = "" + minutes;
                                                PChargePower = "*";
                                            }

                                        } else {
                                            ToastUtil.showShort("请输入正确的时间");
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                // Each tap on the row builds and shows a new dialog, and alertDialog keeps the
                // latest one.
                alertDialog = alertBuilder.create();
                alertDialog.show();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public void startChargeSuccess(StartChargeEntity bean) {
        // SuccStat is compared as a string here, with "0" meaning the start was accepted. The
        // sequence is stored before polling begins, because each poll queries by StartChargeSeq.
        if (!"0".equals(bean.getSuccStat())) {
            ToastUtil.showShort("" + bean.getDescription());
        } else {
            ToastUtil.showShort("正在启动充电请稍等" + bean.getFailReason());
            StartChargeSeq = bean.getStartChargeSeq();
            mHandler.postDelayed(runnable, 100);
        }
    }

    @Override
    public void stopChargeSuccess(StopChargeEntity bean) {
        // Here SuccStat is numeric. A value of 0 switches the screen to the stopped state and
        // cancels polling.
        if (bean.getSuccStat() != 0) {
            ToastUtil.showShort("" + bean.getDescription());
        } else {
            ToastUtil.showShort("停止成功" + bean.getFailReason());
            stopChargeStatus();
        }
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 钱包
     */
    IWalletView iView = new IWalletView() {
        @Override
        public void getWxPayInfo(WxPayInfo data) {
            wxPayRequest(data);
        }

        @Override
        public void getWalletBlance(UserEntity data) {
            // Only a pending start request reaches the checks below; a plain refresh just updates
            // the label.
            if (isPaying) {
                // For station "0", money holds the grid price string, such as "100". The balance
                // must be positive and at least that value.
                if ("0".equals(stationType)) {
                    if (data.getWalletBalance() > 0 && data.getWalletBalance() >= Double.parseDouble(money)) {
                        mPresenter.startCharge(OperatorID, ConnectorID, equipmentID, equipmentType, PChargeType, PChargeTime, PChargePower, PChargeMoney);
                    } else {
                        ToastUtil.showShort("余额不足");
                    }
                } else {
                    // For other stations, an entered amount must be covered by the balance. When
                    // the amount is "*", as in the full, energy and time modes, the balance must
                    // be at least 10 * 100 = 1000.
                    if (!"*".equals(PChargeMoney) && !TextUtils.isEmpty(PChargeMoney) && data.getWalletBalance() >= Double.parseDouble(PChargeMoney)) {
                        //按照输入的金额
                        mPresenter.startCharge(OperatorID, ConnectorID, equipmentID, equipmentType, PChargeType, PChargeTime, PChargePower, PChargeMoney);
                    } else if ("*".equals(PChargeMoney) && data.getWalletBalance() >= (10 * 100)) {
                        //按照充满为止
                        mPresenter.startCharge(OperatorID, ConnectorID, equipmentID, equipmentType, PChargeType, PChargeTime, PChargePower, PChargeMoney);
                    } else {
                        ToastUtil.showShort("当前余额不足请先充值");
                    }
                }
            }
            // Cleared after every callback, so a later balance refresh cannot start a charge by
            // itself.
            isPaying = false;
            try {
                // Any exception from the conversion or the label update is printed, and the label
                // keeps its old text.
                rbAliPay.setText("我的钱包：" + (AmountUtils.changeF2Y(data.getWalletBalance())) + "元");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void getPayResult(WXPayResult data) {
            if (data != null) {
                // Only trade state "SUCCESS" starts the charge; any other state, or a null result,
                // does nothing.
                if ("SUCCESS".equals(data.getTrade_state())) {
                    mPresenter.startCharge(OperatorID, ConnectorID, equipmentID, equipmentType, PChargeType, PChargeTime, PChargePower, PChargeMoney);
                }
            }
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

    /**
     * Only getOrderInfo acts, and runnable's polling drives it.
     */
    IOrderListingDetailView orderDetailView = new IOrderListingDetailView() {
        @Override
        public void getChargeStatusSuccess(ChargeStatusEntity bean) {

        }

        @Override
        public void stopChargeSuccess(StopChargeEntity bean) {

        }

        @Override
        public void getProgress(ProgressEntity bean) {

        }

        @Override
        public void getOrderInfo(OrderInfoBean bean) {
            // PChargeStatus 0 shows the charging state and rebuilds the payment controls on every
            // poll; any other value shows the stopped state, which ends the polling.
            if (bean.getPChargeStatus() == 0) {
                if (isFirst) {
                    isFirst = false;
                }
                startChargeStatus();
                // A positive state of charge sets the fill, with the cast dropping any fraction.
                // Anything else shows the default of 20.
                if (bean.getCellSoc() > 0) {
                    fcStatus.setPower((int) bean.getCellSoc());
                } else {
                    fcStatus.setPower(20);
                }
            } else {
                if (isFirst) {
                    isFirst = false;
                }
                stopChargeStatus();
            }

        }

        @Override
        public void showProgress(String message) {

        }


        @Override
        public void hideProgress() {

        }
    };

    private void wxPayRequest(WxPayInfo payInfo) {

        // Payment needs the installed app's supported API level to be at least
        // PAY_SUPPORTED_SDK_INT. Otherwise the user is asked to update and no request is sent.
        boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtil.TextToast(mActivity, "请下载最新微信客户端");
        } else {
            if (payInfo == null) {
                ToastUtil.TextToast(mActivity, "获取微信支付内容失败");
                return;
            }
            try {
                PayReq request = new PayReq();
                // All fields except appId and packageValue come from payInfo, and its sign has to
                // match them for the app to accept the request.
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = payInfo.getPartnerid();
                request.prepayId = payInfo.getPrepayid();
                request.nonceStr = payInfo.getNoncestr();
                request.timeStamp = payInfo.getTimestamp();
                request.packageValue = "Sign=WXPay";
                request.sign = payInfo.getSign();
                api.sendReq(request);
            } catch (Exception e) {
                ToastUtil.TextToast(mActivity, "" + e.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty payId means a WeChat payment record was requested, so every resume re-checks
        // the balance and the payment status. getPayResult starts the charge when that status is
        // "SUCCESS".
        if (!TextUtils.isEmpty(payId)) {
            walletPresenter.walletBalance();
            walletPresenter.paymentStatus(payId);
        }
    }

    /**
     * Polls the order every 5000 ms until the charge is stopped. The repost comes after the query,
     * so an exception from the query ends the loop.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // handler自带方法实现定时器
            try {
                orderDetailPresenter.getChargeOrderInfo(StartChargeSeq);
                // The same Runnable instance reposts itself, so removeCallbacks(runnable) in
                // stopChargeStatus and onDestroy cancels the next poll.
                mHandler.postDelayed(this, 5000);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the queued run stops polling once the activity is destroyed.
        mHandler.removeCallbacks(runnable);
    }


    /**
     * Puts the screen in the charging state. Status "3" makes initGridViewData hide the payment
     * controls and start the charge animation. It runs on every poll that reports charging.
     */
    private void startChargeStatus() {
        btn_status = 1;
        mStartCharge.setText("停止充电");
        tv_status.setVisibility(View.VISIBLE);
        tv_status.setText("正在充电...");
        this.status = "3";
        initGridViewData();
    }

    /**
     * status "2" makes initGridViewData show the payment controls again with default selections.
     * Polling stops, so later polls do not reset what the user picks next.
     */
    private void stopChargeStatus() {
        // The queued poll is cancelled before the screen switches to the stopped state.
        mHandler.removeCallbacks(runnable);
        fcStatus.endChargeAnimator();
        btn_status = 0;
        mStartCharge.setText("启动充电");
        tv_status.setVisibility(View.GONE);
        tv_status.setText("已停止");
        this.status = "2";
        initGridViewData();
    }
}
