/*
 * Shows one station's connectors with their live status, plus a banner of two fixed images. The
 * station's static data arrives as an intent extra, and only its id is sent to the presenter for a
 * status query. Each status response first flattens the equipment and connector lists from the
 * extra into fresh per-connector records, then copies in the status whose connector id matches,
 * and finally installs a new adapter over the result. The refresh button repeats the same query,
 * and refreshStatus decides whether success is announced with a toast.
 */
package com.zalrevan.ui.find;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrevan.R;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.data.entity.ConnectorInfos;
import com.zalrevan.data.entity.StationInfoEntity;
import com.zalrevan.data.entity.StationStatusEntity;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.ui.find.adapter.FindDetailAdapter;
import com.zalrevan.widget.GlideImageLoader;
import com.dorrotix.libs.utils.ToastUtils;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class FindDetailActivity extends BaseMvpActivity<FindDetailPresenter> implements IFindDetailView {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_back)
    TextView mBack;
    @BindView(R.id.tv_confirm)
    TextView tvRefresh;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.banner)
    Banner banner;
    FindDetailAdapter mAdapter;
    private StationInfoEntity.StationInfosBean stationInfosBean;
    private List<ConnectorInfos> connectorInfosList;
    private List<String> StationIDs;
    /**
     * Stays 0 on the first load and becomes 1 once the refresh button is pressed, after which
     * every successful response shows a toast.
     */
    int refreshStatus=0;
    /**
     * Banner image addresses, passed to the banner in initUI.
     */
    List<String> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_detail);
    }

    @Override
    protected FindDetailPresenter createPresenter() {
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
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        // Both extras are read by the keys FindActivity uses; the bean is kept for handleData,
        // which runs on each status response.
        stationInfosBean = (StationInfoEntity.StationInfosBean) getIntent().getSerializableExtra("stationInfo");
        StationIDs = new ArrayList<>();
        // A list holding this one station id, reused by the refresh button so both queries ask for
        // the same station.
        StationIDs.add(getIntent().getStringExtra("stationId"));
        mPresenter.stationStatus(StationIDs);
        // Clearing first keeps the banner at two images if initUI runs again.
        list.clear();
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548763246649&di=280092515f4bcd75afcb94514d05b748&imgtype=0&src=http%3A%2F%2Fimg.zcool.cn%2Fcommunity%2F01452f5a57115ba80120121fd84213.jpg%401280w_1l_2o_100sh.jpg");
        list.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548763246648&di=9b9956f53c3d2622b02e0e5ffc6faf3a&imgtype=0&src=http%3A%2F%2Fimg1.tyncar.com%2Fuploads%2Fallimg%2F150715%2F1-150G501214I52.jpg");
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.start();
    }

    //处理数据
    private void handleData() {
        // Builds a new list on each call, so statuses from an earlier response do not carry over
        // into the next one.
        connectorInfosList = new ArrayList<>();
        for (int i = 0; i < stationInfosBean.getEquipmentInfos().size(); i++) {
            // Flattens equipment by connector: two pieces of equipment with 3 and 1 connectors
            // give 4 records, each with the station's operator id and its own equipment's id and
            // type.
            for (int j = 0; j < stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().size(); j++) {
                ConnectorInfos connectorInfos = new ConnectorInfos();
                connectorInfos.setOperatorID(stationInfosBean.getOperatorID());
                connectorInfos.setConnectorID(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectorID());
                connectorInfos.setEquipmentID(stationInfosBean.getEquipmentInfos().get(i).getEquipmentID());
                connectorInfos.setEquipmentType(stationInfosBean.getEquipmentInfos().get(i).getEquipmentType());
                connectorInfos.setConnectorName(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectorName());
                connectorInfos.setVoltageLowerLimits(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getVoltageLowerLimits());
                connectorInfos.setConnectorType(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getConnectorType());
                connectorInfos.setVoltageUpperLimits(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getVoltageUpperLimits());
                connectorInfos.setNationalStandard(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getNationalStandard());
                connectorInfos.setCurrent(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getCurrent());
                connectorInfos.setPower(stationInfosBean.getEquipmentInfos().get(i).getConnectorInfos().get(j).getPower());
                connectorInfosList.add(connectorInfos);
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Repeats the same status query and marks the load as user-initiated for the
                // toast.
                mPresenter.stationStatus(StationIDs);
                refreshStatus=1;
                break;
        }
    }

    @Override
    public void showProgress(String loadmsg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void stationStatusSuccess(StationStatusEntity entity) {
        // Rebuilds the connector records from the bean before statuses are merged into them.
        handleData();
        for (int i = 0; i < connectorInfosList.size(); i++) {
            // Only the first station in the response is read; for each connector, the status of
            // every entry with an equal connector id is copied in, so with duplicates the last one
            // wins, and connectors with no match keep their unset status.
            for (int p = 0; p < entity.getStationStatusInfos().get(0).getConnectorStatusInfos().size(); p++) {
                if (connectorInfosList.get(i).getConnectorID().equals(entity.getStationStatusInfos().get(0).getConnectorStatusInfos().get(p).getConnectorID())) {
                    connectorInfosList.get(i).setStatus(entity.getStationStatusInfos().get(0).getConnectorStatusInfos().get(p).getStatus());
                }
            }
        }
        // A new adapter over the freshly built list replaces the old one on every response.
        mAdapter = new FindDetailAdapter(connectorInfosList);
        xRecyclerView.setAdapter(mAdapter);
        // The first load leaves refreshStatus at 0, so no toast appears until the refresh button
        // has been pressed.
        if(refreshStatus==1){
            ToastUtils.showShort("刷新成功");
        }
    }
}
