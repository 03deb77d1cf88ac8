/*
 * Profile screen that shows the signed-in user's nickname and avatar and opens account screens
 * from a menu. initUI first fills the name and avatar from the user info cached in AppManager.
 * Each onResume then asks the presenter for fresh user info, which comes back through
 * iMineView.getUserInfo and overwrites the same two views. createPresenter builds the presenter
 * once, tied to iMineView, and onViewClicked maps clicked view ids to target activities.
 */
package com.zalrevan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.me.MyMessActivity;
import com.zalrevan.activity.me.MyWalletActivity;
import com.zalrevan.activity.me.OrderActivity;
import com.zalrevan.activity.me.SaleHistoryActivity;
import com.zalrevan.activity.me.SettingsActivity;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.contract.mine.IMineView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.presenter.mine.MinePresenter;
import com.zalrevan.utils.GlideUtil;

public class MineCenterFragment extends BaseMvpFragment<MinePresenter> {

    @Bind(R.id.ll_item_1)
    LinearLayout llItem1;
    @Bind(R.id.ll_item_2)
    LinearLayout llItem2;
    @Bind(R.id.tv_u_name)
    TextView tvUName;
    @Bind(R.id.user_icon)
    ImageView userIcon;

    /**
     * Presenter callback. Only getUserInfo does anything here; the submit, logout and progress
     * callbacks are ignored by this screen.
     */
    IMineView iMineView = new IMineView() {
        @Override
        public void submitSuccess(String result) {

        }

        @Override
        public void getUserInfo(UserInfo result) {
            // A null reply leaves whatever initUI showed in place.
            if (result != null) {
                tvUName.setText(result.getNiceName());
                GlideUtil.setUserIcon(mActivity, result.getHeadIcon(), userIcon);
            }
        }

        @Override
        public void logoutSuccess(String result) {

        }

        @Override
        public void showProgress(String result) {

        }

        @Override
        public void hideProgress() {

        }
    };

    @Override
    protected MinePresenter createPresenter() {
        // Reuses an existing presenter, so repeated calls keep one presenter bound to iMineView.
        if (mPresenter == null) {
            mPresenter = new MinePresenter(iMineView);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        UserInfo userInfo = AppManager.getUserInfo();
        if (userInfo != null) {
            tvUName.setText(userInfo.getNiceName());
            GlideUtil.setUserIcon(mActivity, userInfo.getHeadIcon(), userIcon);
        }
    }

    @OnClick({R.id.ll_u_mess, R.id.tv_my_trap, R.id.tv_my_wallet, R.id.tv_my_car_modules, R.id.tv_my_customer_service,
            R.id.tv_my_record, R.id.tv_invite, R.id.iv_2_settings})
    public void onViewClicked(View view) {
        // Five ids open an activity; tv_my_car_modules, tv_my_customer_service and tv_invite are
        // bound as click targets but land in default and do nothing.
        switch (view.getId()) {
            case R.id.ll_u_mess:
                IntentUtils.gotoActivity(mActivity, MyMessActivity.class);
                break;
            case R.id.tv_my_trap:
                IntentUtils.gotoActivity(mActivity, OrderActivity.class);
                break;
            case R.id.tv_my_wallet:
                IntentUtils.gotoActivity(mActivity, MyWalletActivity.class);
                break;
            case R.id.iv_2_settings:
                IntentUtils.gotoActivity(mActivity, SettingsActivity.class);
                break;
            case R.id.tv_my_record:
                IntentUtils.gotoActivity(mActivity, SaleHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_mine_center, container, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so a nickname or avatar changed on another screen shows on
        // return.
        mPresenter.getUserInfo();
    }
}
