/*
 * Shows a paged list of charging stations, either all stations or the user's favorites, chosen by
 * the "data" extra. initUI sets the title and asks for any missing location, phone-state and
 * storage permissions. Once every permission is held, requestLocation waits for a location fix and
 * then builds the list, its adapter and its listeners. Pull-to-refresh and load-more send the page
 * number, a page size of 20 and the coordinates to the presenter. Results arrive in the IFindView
 * callbacks, where the shared state field decides whether the data replaces the list or is
 * appended to it. hideProgress then stops the matching indicator.
 */
package com.zalrevan.activity.find;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.find.adapter.StationInfoAdapter;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.utils.AMapUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends BaseMvpActivity<FindPresenter> implements IFindView {
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @Bind(R.id.tv_title)
    TextView mTitle;
    /**
     * Set from the first location fix, then sent with every request (longitude before latitude)
     * and copied into the detail bundle.
     */
    private double positionLat;
    private double positionLng;
    /**
     * The field is static, so the last refresh or load-more choice is shared by every instance.
     * Until one happens it stays -1, and result callbacks take their fallback branch.
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 16;
    private static int STATE_PULL_REFRESH = 32;
    /**
     * Holds the next page to request. It is reset to 1 on refresh and advanced after each result.
     */
    private int page = 1;
    StationInfoAdapter mAdapter;
    private AlertDialog alertDialog1;
    /**
     * "FindActivity" selects the station list; any other value, null included, selects the
     * favorites list.
     */
    String type;

    @Override
    protected FindPresenter createPresenter() {
        // A presenter that already exists is returned as is rather than replaced.
        if (mPresenter == null)
            mPresenter = new FindPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
    }

    @Override
    protected void initUI() {
        type = getIntent().getStringExtra("data");
        if ("FindActivity".equals(type)) {
            mTitle.setText("找桩");
        } else {
            mTitle.setText("我的收藏");
        }
        // Only the permissions not yet granted are collected and requested together under request
        // code 1, which onRequestPermissionsResult handles.
        List<String> permissionList = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty()) {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(FindActivity.this, permissions, 1);
        } else {
            // Every permission is already held, so the location step starts at once.
            requestLocation();
        }
    }

    private void requestLocation() {
        // The list is configured inside the location callback, so nothing is shown before a fix
        // arrives. Each further callback replaces the adapter and listeners and starts another
        // refresh.
        AMapUtils.getLoc(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                positionLat = aMapLocation.getLatitude();
                positionLng = aMapLocation.getLongitude();
                xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh always asks for page 1; the success callback then leaves page
                        // at 2 for the next load-more.
                        page = 1;
                        state = STATE_PULL_REFRESH;
                        if ("FindActivity".equals(type)) {
                            mPresenter.stationInfo("", page, 20, positionLng, positionLat);
                        } else {
                            mPresenter.myColletion("", page, 20, positionLng, positionLat);
                        }
                        Log.d(TAG, "onRefresh: ----------------" + positionLng + "======" + positionLat);
                    }

                    @Override
                    public void onLoadMore() {
                        // page is not changed here, because the previous success callback has
                        // already moved it to the next page to fetch.
                        state = STATE_LOAD_MORE;
                        if ("FindActivity".equals(type)) {
                            mPresenter.stationInfo("", page, 20, positionLng, positionLat);
                        } else {
                            mPresenter.myColletion("", page, 20, positionLng, positionLat);
                        }
                        Log.d(TAG, "onRefresh: ----------------" + positionLng + "======" + positionLat);
                    }
                });
                xRecyclerView.setLayoutManager(new LinearLayoutManager(FindActivity.this));
                // Load-more starts switched off; hideProgress switches it on once the adapter
                // holds more than one item.
                xRecyclerView.setNoMore(true);
                xRecyclerView.setLoadingMoreEnabled(false);
                xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
                xRecyclerView.setLoadingMoreProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
                xRecyclerView.setRefreshProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
                mAdapter = new StationInfoAdapter(FindActivity.this);
                xRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickLitener(new StationInfoAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The clicked item is stored whole and also split into the fields
                        // FindDetailActivity reads, the same keys the search screen uses.
                        bundle.putSerializable("stationInfo", mAdapter.getItem(position));
                        bundle.putString("stationId", mAdapter.getItem(position).getStationID());
                        bundle.putString("stationName", mAdapter.getItem(position).getStationName());
                        bundle.putString("isFavorite", mAdapter.getItem(position).getIsFavorite() + "");
                        bundle.putDouble("positionLat", positionLat);
                        bundle.putDouble("positionLng", positionLng);
                        bundle.putDouble("stationLat", mAdapter.getItem(position).getStationLat());
                        bundle.putDouble("stationLng", mAdapter.getItem(position).getStationLng());
                        bundle.putString("address", mAdapter.getItem(position).getAddress());
                        IntentUtils.gotoActivity(mActivity, FindDetailActivity.class, bundle);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                /**
                 * 导航
                 */
                mAdapter.setOnItemInnerListener(new StationInfoAdapter.ItemInnerListener() {
                    @Override
                    public void onItemInnerClick(int position) {
                        StationInfoEntity2.StationInfosBean bean = mAdapter.getItem(position);
                        // The navigation end point is built from the station's address and
                        // coordinates, with an empty id.
                        Poi end = new Poi(bean.getAddress() + "", new LatLng(bean.getStationLat(), bean.getStationLng()), "");
                        AmapNaviPage.getInstance().showRouteActivity(FindActivity.this.mActivity, new AmapNaviParams(end), null);
                    }
                });
                // This call comes after the loading listener and the adapter are set, so a refresh
                // it starts has both in place.
                xRecyclerView.setRefreshing(true);
            }
        }, true);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void collectionSuccess(StationInfoEntity2 entity) {
        // Example: a refresh sets page to 1 and replaces the list, then page++ leaves 2; a
        // load-more then asks for page 2, appends, and leaves 3.
        if (state == STATE_PULL_REFRESH) {
            page = 1;
            mAdapter.setData(entity.getStationInfos());
        } else if (state == STATE_LOAD_MORE) {
            mAdapter.insert(mAdapter.getItemCount(), entity.getStationInfos());
            // a page short of the 20 asked for is the last
            xRecyclerView.setNoMore(entity.getStationInfos() == null || entity.getStationInfos().size() < 20);
        } else {
            // With no refresh or load-more recorded, the data is not shown; the list is only
            // marked as having no more items.
            if (xRecyclerView != null)
                xRecyclerView.setNoMore(true);
        }
        // page advances in every branch, including the fallback one.
        page++;
    }

    /**
     * Handled the same way as collectionSuccess.
     */
    @Override
    public void stationInfoSuccess2(StationInfoEntity2 entity) {
        // The station list uses the same replace-or-append rules and page counting as the
        // favorites list.
        if (state == STATE_PULL_REFRESH) {
            page = 1;
            mAdapter.setData(entity.getStationInfos());
        } else if (state == STATE_LOAD_MORE) {
            mAdapter.insert(mAdapter.getItemCount(), entity.getStationInfos());
            // a page short of the 20 asked for is the last
            xRecyclerView.setNoMore(entity.getStationInfos() == null || entity.getStationInfos().size() < 20);
        } else {
            if (xRecyclerView != null)
                xRecyclerView.setNoMore(true);
        }
        page++;
    }

    @Override
    public void getPileAbout(PileAboutEntity entity) {

    }

    @Override
    public void showProgress(String pMsg) {
    }

    @Override
    public void hideProgress() {
        // Only the indicator that matches the recorded state is stopped; a pull-to-refresh and a
        // load-more end through different calls.
        if (state == STATE_PULL_REFRESH) {
            if (xRecyclerView != null)
                xRecyclerView.refreshComplete();
        } else if (state == STATE_LOAD_MORE) {
            if (xRecyclerView != null)
                xRecyclerView.loadMoreComplete();
        }
        // Load-more is enabled only when getItemCount() is at least 2. For example, 1 item gives
        // 0, so load-more is turned off.
        if (mAdapter.getItemCount() - 1 > 0) {
            if (xRecyclerView != null)
                xRecyclerView.setLoadingMoreEnabled(true);
        } else if (mAdapter.getItemCount() - 1 <= 0) {
            if (xRecyclerView != null)
                xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, as when the request is interrupted, shows the error toast
                // and closes the screen.
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        // A single denial among the three permissions is enough to show the
                        // location toast and close the screen, whichever permission was refused.
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            ToastUtil.showShort("请允许位置权限");
                            finish();
                            return;
                        }
                    }
                    // The location step runs only after every requested permission was granted.
                    requestLocation();
                } else {
                    ToastUtil.showShort("百度定位发生未知错误");
                    finish();
                }
                break;
            // Results for any other request code are ignored.
            default:
        }
    }
}
