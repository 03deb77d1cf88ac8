/*
 * Main screen, a three-tab host whose middle tab starts a QR scan rather than showing a page. A
 * scan result goes to FindPresenter.queryPileAbout. Its reply, iFindView.getPileAbout, asks
 * FindDetailPresenter.equipAuth to authorize the equipment. findDetailView.equipAuthSuccess then
 * opens StartChargeActivity or shows a toast for the connector status. The back key only sends the
 * task to the background, killing the process when a patch was applied. Each onStart requests a
 * patch download.
 */
package com.zalrevan.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.Bind;

import com.zalrevan.Constants;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.bean.TableConfig;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.fragment.HomeFragment;
import com.zalrevan.fragment.MineCenterFragment;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;
import com.zalrevan.widget.FragmentStatusSaveTabHost;
import com.tencent.bugly.beta.Beta;

public class FragmentMainActivity extends BaseMvpActivity<FindPresenter> {
    @Bind(R.id.realtabcontent)
    FrameLayout mRealtabcontent;
    @Bind(android.R.id.tabcontent)
    FrameLayout mTabContent;
    @Bind(android.R.id.tabhost)
    FragmentStatusSaveTabHost mTabHost;

    /**
     * Index of the last page tab actually shown; the scan tab is never stored here, so it is the
     * tab restored after a scan.
     */
    private int mCurrentTab = 0;
    /**
     * titleId is both the tab tag and its label. onTabChanged compares tags against "扫码充电", so
     * renaming that title stops the scan behaviour. The middle entry's HomeFragment class is only
     * a placeholder target.
     */
    private static final TableConfig[] tableConfig = {
            new TableConfig("首页", HomeFragment.class, R.drawable.tab_one_selector),
            new TableConfig("扫码充电", HomeFragment.class, R.mipmap.ic_home_scancode),
            new TableConfig("我的", MineCenterFragment.class, R.drawable.tab_mine_selector)
    };

    private FindDetailPresenter findDetailPresenter;

    @Override
    protected FindPresenter createPresenter() {
        // Both presenters are created here even though only FindPresenter is returned;
        // getPileAbout needs findDetailPresenter.
        if (mPresenter == null) {
            mPresenter = new FindPresenter(iFindView);
        }
        if (findDetailPresenter == null){
            findDetailPresenter = new FindDetailPresenter(findDetailView);
        }
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragmentmain_layout);
    }

    @Override
    protected void initUI() {
        initFragmentTabHost();
    }

    public void initFragmentTabHost() {
        // setup must run before any addTab; tab fragments are placed in realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        for (int i = 0; i < tableConfig.length; i++) {
            mTabHost.addTab(
                    mTabHost.newTabSpec(tableConfig[i].titleId)
                            .setIndicator(getIndicator(i)),
                    tableConfig[i].targetClass,
                    null);
        }
        // setShowDividers exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
        }
        mTabHost.setCurrentTab(mCurrentTab);
        
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // 扫码标签不切换页面，恢复当前标签并打开扫码
                if (!tabId.equals("扫码充电")){
                    for (int i = 0; i < tableConfig.length; i++) {
                        if (tabId.equals(tableConfig[i].titleId)){
                            mCurrentTab = i ;
                            break;
                        }
                    }
                }else {
                    mTabHost.setCurrentTab(mCurrentTab);
                    // The request code REQUESTCAMARE is what onActivityResult matches to route the
                    // scanned text.
                    IntentUtils.gotoScanActivity(mActivity,ScanCodeCamareActivity.class,Constants.REQUESTCAMARE);
                }
            }
        });
    }
    
    /**
     * Builds one indicator view per config entry, using its title and icon resource.
     */
    private View getIndicator(int index) {
        RelativeLayout view = (RelativeLayout) View.inflate(this, R.layout.tab_indicator_view, null);
        TextView tv = (TextView) view.findViewById(R.id.tab_item);
        ImageView tab_icon = (ImageView)view.findViewById(R.id.tab_icon);
        tv.setText(tableConfig[index].titleId);
        tab_icon.setImageResource(tableConfig[index].tabImage);
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean onKeyDown = false;
        // Back never finishes this activity. The task is moved behind, and if patch code "1" was
        // stored by DczshApplication, it is reset to "0" first so the next start does not kill
        // again. Then the process is killed. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            if ("1".equals(AppManager.getPatchCode())) {
                AppManager.putPatchCode("0");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            onKeyDown = true;
        }else {
            onKeyDown = super.onKeyDown(keyCode, event);
        }
        return onKeyDown;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Returns false, so swipe-back is off for this screen.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scanner return counts; the scanned text is read from the "data" extra
        // and its result arrives in iFindView.getPileAbout.
        if (requestCode == Constants.REQUESTCAMARE && resultCode == RESULT_OK){
            mPresenter.queryPileAbout(data.getStringExtra("data"));
        }
    }

    /**
     * Of these callbacks only getPileAbout acts; it chains the scan lookup into equipment
     * authorization.
     */
    IFindView iFindView = new IFindView() {
        @Override
        public void showProgress(String progressBar) {
            
        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void collectionSuccess(StationInfoEntity2 entity) {

        }

        @Override
        public void stationInfoSuccess2(StationInfoEntity2 entity) {

        }

        @Override
        public void getPileAbout(PileAboutEntity entity) {
            // Station id is turned into a string by concatenation; the other ids and types are
            // passed as returned by the lookup.
            findDetailPresenter.equipAuth(""+entity.getStation().getId(),
                    entity.getConnector().getConnectorid(),entity.getEquipment().getEquipmentid(),
                    entity.getEquipment().getEquipmenttype(),entity.getStation().getStationtype());
        }
    };

    IFindDetailView findDetailView = new IFindDetailView() {
        @Override
        public void showProgress(String progressBar) {

        }

        @Override
        public void hideProgress() {

        }

        @Override
        public void stationStatusSuccess(StationStatusEntity entity) {
        }

        @Override
        public void collectionSuccess(String msg) {

        }

        @Override
        public void equipAuthSuccess(EquipAuth entity, String stationType) {
            // Statuses "1" and "2" always go on to charging; "3" goes on only when startChargeSeq
            // is non-empty. Example: status "3" with an empty sequence falls to the else branch
            // and shows "设备占用（充电中）".
            if (("3".equals(entity.getConnectorInfos().getStatus())&&!TextUtils.isEmpty(entity.getStartChargeSeq()))
                    ||"1".equals(entity.getConnectorInfos().getStatus())
                    ||"2".equals(entity.getConnectorInfos().getStatus())){
                // Hands StartChargeActivity the operator, connector and equipment ids, station
                // type, charge sequence, connector name, power, status, equipment type and the
                // serializable policyParams under these keys.
                Bundle bundle = new Bundle();
                bundle.putString("OperatorID", entity.getOperatorID());
                bundle.putString("ConnectorID", entity.getConnectorID());
                bundle.putString("equipmentID", entity.getEquipmentID());
                bundle.putString("stationType", stationType);
                bundle.putString("startChargeSeq", entity.getStartChargeSeq());
                bundle.putString("ConnectorName", entity.getConnectorInfos().getConnectorname());
                bundle.putString("Power",entity.getConnectorInfos().getPower());
                bundle.putString("status",""+entity.getConnectorInfos().getStatus());
                bundle.putString("equipmentTypeText",entity.getEquipmentType()+"");
                bundle.putSerializable("policyParams", entity.getPolicyParams());
                IntentUtils.gotoActivity(mActivity, StartChargeActivity.class, bundle);
            } else {
                //提示
                switch (entity.getConnectorInfos().getStatus()) {
                    case "0":       //"设备离线";
                        ToastUtil.TextToast(mActivity, "设备离线");
                        break;
                    case "3":       //"设备占用（充电中）";
                        ToastUtil.TextToast(mActivity, "设备占用（充电中）");
                        break;
                    case "4":       //"设备占用（预约锁定）";
                        ToastUtil.TextToast(mActivity, "设备占用（预约锁定）");
                        break;
                    case "255":     //"设备故障";
                        ToastUtil.TextToast(mActivity, "设备故障");
                        break;
                    // Unlisted statuses get the code appended, e.g. status "7" shows "设备故障7".
                    default:        //"设备故障"+status;
                        ToastUtil.TextToast(mActivity, "设备故障"+entity.getConnectorInfos().getStatus());
                        break;
                }
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible; automatic patch download is off in
        // DczshApplication.
        Beta.downloadPatch();
    }
}
