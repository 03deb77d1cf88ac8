/*
 * Shows one charging station's connectors in a list and lets the user refresh their status, toggle
 * the station as a favourite, navigate to it, or begin charging on a tapped connector. Station
 * data arrives serialized in the launching intent, and FindDetailPresenter makes the network
 * calls. The presenter reports results back through the IFindDetailView callbacks. Each status
 * result rebuilds the connector list from the intent's station bean and merges in live statuses by
 * connector ID. A row tap stores that connector's IDs in fields, which equipAuthSuccess later
 * reads to fill the start-charge bundle.
 */
package com.zalrevan.activity.find;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.find.adapter.FindDetailAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.ConnectorInfos;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：站点详情界面
 */


public class FindDetailActivity extends BaseMvpActivity<FindDetailPresenter> implements IFindDetailView {


    @Bind(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @Bind(R.id.tv_title)
    TextView mTitle;
    @Bind(R.id.tv_back)
    TextView mBack;
    @Bind(R.id.tv_confirm)
    TextView tvRefresh;
    @Bind(R.id.tv_name)
    TextView mName;
    @Bind(R.id.img_like)
    ImageView mLike;
    /**
     * Becomes 1 on a tap on refresh; the next status load shows the success toast and sets it
     * back to 0.
     */
    int refreshStatus = 0;
    /**
     * This adapter is replaced by a new one on every status result, not updated in place.
     */
    FindDetailAdapter mAdapter;
    private StationInfoEntity2.StationInfosBean stationInfosBean;
    private List<ConnectorInfos> connectorInfosList;
    private AlertDialog alertDialog1;
    private String stationName, address, isFavorite;
    private List<String> StationIDs;
    private double positionLat, positionLng, stationLat, stationLng;
    /**
     * These four fields are set by the last row tap and read back in equipAuthSuccess. A second
     * tap before the first reply arrives overwrites them.
     */
    private String OperatorID, ConnectorID, equipmentID, equipmentType;
    private String stationId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_detail);
    }

    @Override
    protected FindDetailPresenter createPresenter() {
        // The presenter is created once and reused if this is called again.
        if (mPresenter == null) {
            mPresenter = new FindDetailPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        mTitle.setText("桩位详情");
        tvRefresh.setText("刷新");
        tvRefresh.setVisibility(View.VISIBLE);
        // The coordinate extras default to 0 when absent. They are stored here, but navigation
        // uses the station bean's own coordinates.
        stationName = getIntent().getStringExtra("stationName");
        isFavorite = getIntent().getStringExtra("isFavorite");
        positionLat = getIntent().getDoubleExtra("positionLat", 0);
        positionLng = getIntent().getDoubleExtra("positionLng", 0);
        stationLat = getIntent().getDoubleExtra("stationLat", 0);
        stationLng = getIntent().getDoubleExtra("stationLng", 0);
        address = getIntent().getStringExtra("address");
        // Needs the isFavorite extra, because setImgIsLike compares it to "0".
        setImgIsLike();

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The station bean must be in the intent, since the next line and handleData both
        // dereference it.
        stationInfosBean = (StationInfoEntity2.StationInfosBean) getIntent().getSerializableExtra("stationInfo");

        mName.setText(stationName + "   -    " + ("0".equals(stationInfosBean.getStationType()) ? "电瓶车" : "电动车"));

        StationIDs = new ArrayList<>();
        stationId = getIntent().getStringExtra("stationId");
        // The list holds only this one station ID, so status replies are read from their first
        // entry.
        StationIDs.add(stationId);
    }

    private void setImgIsLike() {
        // Only "0" shows the unchecked icon. Any other value, for example "1", shows the checked
        // one.
        if (isFavorite.equals("0")) {
            mLike.setImageResource(R.mipmap.ic_like_unchecked);
        } else {
            mLike.setImageResource(R.mipmap.ic_like_checked);
        }
    }

    /**
     * Flattens equipment→connectors into one list, copying the station's operator ID and each
     * parent's equipment ID and type onto every connector. For example, two equipment entries with
     * 3 and 1 connectors give 4 rows, in equipment order. Status is left unset here and filled in
     * by stationStatusSuccess.
     */
    private void handleData() {
        connectorInfosList = new ArrayList<>();
        for (int i = 0; i < stationInfosBean.getEquipmentInfos().size(); i++) {

            for (int j = 0; j < stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().size(); j++) {
                ConnectorInfos connectorInfos = new ConnectorInfos();
                connectorInfos.setOperatorID(stationInfosBean.getOperatorID());
                connectorInfos.setConnectorID(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectorid());
                connectorInfos.setEquipmentID(stationInfosBean.getEquipmentInfos().get(i).getEquipmentid());
                connectorInfos.setEquipmentType(stationInfosBean.getEquipmentInfos().get(i).getEquipmenttype());
                connectorInfos.setConnectorName(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectorname());
                connectorInfos.setVoltageLowerLimits(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getVoltagelowerlimits());
                connectorInfos.setConnectorType(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectortype());
                connectorInfos.setVoltageUpperLimits(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getVoltageupperlimits());
                connectorInfosList.add(connectorInfos);
            }
        }
    }


    @OnClick({R.id.img_like, R.id.img_navigation, R.id.tv_back, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.img_like:
                mPresenter.collection(stationId);
                break;
            case R.id.img_navigation:
                // The destination is built from the bean's address and station coordinates, and
                // the navigation page works out the route.
                Poi end = new Poi("" + stationInfosBean.getAddress(), new LatLng(stationInfosBean.getStationLat(), stationInfosBean.getStationLng()), "");
                AmapNaviPage.getInstance().showRouteActivity(mActivity, new AmapNaviParams(end), null);
                break;
            case R.id.tv_confirm:
                // The flag is set right after the request, so the next status callback shows the
                // refresh toast.
                mPresenter.stationStatus(StationIDs);
                refreshStatus = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgress(String msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void stationStatusSuccess(StationStatusEntity entity) {
        // The list is rebuilt on every reply, so statuses from an earlier reply are not carried
        // over.
        handleData();
        //把返回的各枪状态按ConnectorID合并到列表
        for (int i = 0; i < connectorInfosList.size(); i++) {
            // Only the first station's connector statuses are read, matching the single-ID
            // request.
            for (int j = 0; j < entity.getStationStatusInfos().get(0).getConnectorStatusInfos().size(); j++) {
                // Matching is by connector ID. A connector with no match keeps its unset status.
                // If two entries share an ID, the later one wins.
                if (connectorInfosList.get(i).getConnectorID().equals(entity.getStationStatusInfos().get(0).getConnectorStatusInfos().get(j).getConnectorID())) {
                    connectorInfosList.get(i).setStatus(entity.getStationStatusInfos().get(0).getConnectorStatusInfos().get(j).getStatus());
                }
            }
        }
        mAdapter = new FindDetailAdapter(connectorInfosList);
        mAdapter.setOnItemClickLitener(new FindDetailAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // These values are kept in fields instead of being passed along, because
                // equipAuthSuccess receives only the reply and stationType.
                OperatorID = connectorInfosList.get(position).getOperatorID();
                ConnectorID = connectorInfosList.get(position).getConnectorID();
                equipmentID = connectorInfosList.get(position).getEquipmentID();
                equipmentType = connectorInfosList.get(position).getEquipmentType() + "";
                mPresenter.equipAuth(OperatorID, ConnectorID, equipmentID, equipmentType, stationInfosBean.getStationType() + "");

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        xRecyclerView.setAdapter(mAdapter);
        // Only a refresh tap sets the flag, so the automatic load in onStart shows no toast.
        if (refreshStatus == 1) {
            ToastUtil.showShort("刷新成功");
            refreshStatus = 0;
        }
    }

    @Override
    public void equipAuthSuccess(EquipAuth entity, String stationType) {

        // Status "3" goes to the start-charge screen only when the reply also carries a
        // start-charge sequence. Without one, it falls through to the switch below and shows a
        // toast.
        if ("3".equals(entity.getConnectorInfos().getStatus()) && !TextUtils.isEmpty(entity.getStartChargeSeq())) {

            Bundle bundle = new Bundle();
            bundle.putString("OperatorID", OperatorID);
            bundle.putString("ConnectorID", ConnectorID);
            bundle.putString("equipmentID", equipmentID);
            bundle.putString("stationType", stationType);
            bundle.putString("startChargeSeq", entity.getStartChargeSeq());
            bundle.putString("ConnectorName", entity.getConnectorInfos().getConnectorname());
            bundle.putString("Power", entity.getConnectorInfos().getPower());
            bundle.putString("status", "" + entity.getConnectorInfos().getStatus());
            bundle.putString("equipmentTypeText", entity.getEquipmentType() + "");
            bundle.putSerializable("policyParams", entity.getPolicyParams());
            IntentUtils.gotoActivity(mActivity, StartChargeActivity.class, bundle);
        } else if (
                "1".equals(entity.getConnectorInfos().getStatus()) || "2".equals(entity.getConnectorInfos().getStatus())
        ) {
            Bundle bundle = new Bundle();
            bundle.putString("OperatorID", OperatorID);
            bundle.putString("ConnectorID", ConnectorID);
            bundle.putString("equipmentID", equipmentID);
            bundle.putString("stationType", stationType);
            bundle.putString("startChargeSeq", entity.getStartChargeSeq());
            bundle.putString("ConnectorName", entity.getConnectorInfos().getConnectorname());
            bundle.putString("Power", entity.getConnectorInfos().getPower());
            bundle.putString("status", "" + entity.getConnectorInfos().getStatus());
            bundle.putString("equipmentTypeText", entity.getEquipmentType() + "");
            bundle.putSerializable("policyParams", entity.getPolicyParams());
            IntentUtils.gotoActivity(mActivity, StartChargeActivity.class, bundle);
        } else {
            // Any status not handled above is shown as a toast. Unknown codes get the code
            // appended, for example "设备故障7".
            switch (entity.getConnectorInfos().getStatus()) {
                case "0":
                    ToastUtil.TextToast(mActivity, "设备离线");
                    break;
                case "255":
                    ToastUtil.TextToast(mActivity, "设备故障");
                    break;
                case "4":
                    ToastUtil.TextToast(mActivity, "设备占用（预约锁定）");
                    break;
                case "3":
                    ToastUtil.TextToast(mActivity, "设备占用（充电中）");
                    break;
                default:
                    ToastUtil.TextToast(mActivity, "设备故障" + entity.getConnectorInfos().getStatus());
                    break;
            }
        }

    }

    @Override
    public void collectionSuccess(String msg) {
        // The icon is flipped by comparing the current drawable with the checked one, not by
        // reading msg or isFavorite. Those are never updated, so the image itself is the only
        // favourite state.
        if (mLike.getDrawable().getCurrent().getConstantState().
                equals(ContextCompat.getDrawable(this, R.mipmap.ic_like_checked).getConstantState())) {
            mLike.setImageResource(R.mipmap.ic_like_unchecked);
            ToastUtil.showShort("取消收藏");
        } else {
            mLike.setImageResource(R.mipmap.ic_like_checked);
            ToastUtil.showShort("收藏成功");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Station status is requested each time the screen starts, including returns from
        // navigation or charging. The reply rebuilds the list.
        mPresenter.stationStatus(StationIDs);
    }
}
