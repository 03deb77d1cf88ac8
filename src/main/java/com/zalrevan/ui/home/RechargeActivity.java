/*
 * Top-up screen: the user picks an amount from fixed presets, which also fills the amount field,
 * and a payment method from two radio buttons. The choices are kept in money and payWay. The
 * confirm button only reports the chosen method in a toast. showProgress and hideProgress show and
 * dismiss MLoadingDialog.
 */
package com.zalrevan.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.home.IRechargeView;
import com.zalrevan.presenter.home.RechargePresenter;
import com.zalrevan.widget.ChooseMoneyLayout;
import com.zalrevan.widget.MLoadingDialog;
import com.dorrotix.libs.utils.ToastUtils;

public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements IRechargeView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.payWay_choose)
    RadioGroup radioGroup;
    @BindView(R.id.weChat)
    RadioButton weChat;
    @BindView(R.id.alipay)
    RadioButton alipay;
    @BindView(R.id.et_money)
    EditText mMoney;
    private ChooseMoneyLayout moneyChoseMoney;
    /**
     * The preset amount currently selected, or 0 after it is unchecked. Typing into the amount
     * field does not change it.
     */
    private int money;
    /**
     * 0 means no method chosen, 1 the alipay button and 2 the weChat button; the radio group
     * listener sets it.
     */
    private int payWay=0;
    @Override
    protected RechargePresenter createPresenter() {
        if(mPresenter==null){
            mPresenter=new RechargePresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void initUI() {
        mTitle.setText("账户充值");
        moneyChoseMoney=findViewById(R.id.money_chose_money);
        // The presets are offered in this order, and setDefaultPositon selects one of them by its
        // position.
        moneyChoseMoney.setMoneyData(new int[]{30,50,100,200,300,500});
        moneyChoseMoney.setDefaultPositon(3);
        moneyChoseMoney.setOnChoseMoneyListener(new ChooseMoneyLayout.onChoseMoneyListener() {
            @Override
            public void chooseMoney(int position, boolean isCheck,int moneyNum) {
                if (isCheck){
                    money=moneyNum;
                    ToastUtils.showShort(RechargeActivity.this,""+money);
                    mMoney.setText(""+money);
                }else {
                    // Unchecking clears money but leaves the last amount in the text field.
                    money=0;
                }
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The ids are compared one at a time. A checked id that matches neither button,
                // such as -1 after the group is cleared, leaves payWay as it was.
                if (alipay.getId()==i){
                    payWay=1;
                }
                if (weChat.getId()==i){
                    payWay=2;
                }
            }
        });
    }
    @OnClick({R.id.tv_back,R.id.sure})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sure:
                // When no method has been chosen, this only prompts for one and goes no further.
                if (payWay==0){
                    ToastUtils.showShort("请选择支付方式");
                }else if (payWay==1){
                    ToastUtils.showShort("你选择了支付宝支付");
                }else if (payWay==2){
                    ToastUtils.showShort("你选择了微信支付");
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(String message) {
        MLoadingDialog.show(this,message);
    }

    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
