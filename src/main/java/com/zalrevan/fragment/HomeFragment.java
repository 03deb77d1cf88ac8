/*
 * Home screen that shows the current district, an auto-playing image banner, a four-column grid of
 * shortcut entries and a paged, pull-to-refresh list of posts. HomePresenter fills the banner and
 * the post list through iHomeView. After a scan returns in onActivityResult, FindPresenter reports
 * the pile details to iFindView, which asks FindDetailPresenter for equipment authorization;
 * equipAuthSuccess then opens the charging screen or shows a status toast. The static state field
 * records whether the last list request was a refresh or a load-more, so the callbacks know how to
 * merge the results and which spinner to stop.
 */
package com.zalrevan.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.utils.ScreenUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalrevan.Constants;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.RoastActivity;
import com.zalrevan.activity.SearchChargeActivity;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.find.FindActivity;
import com.zalrevan.activity.map.CarMapActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.adapter.HomeAdvsItemAdapter;
import com.zalrevan.adapter.HomeItemAdapter;
import com.zalrevan.adapter.UrlImgAdapter;
import com.zalrevan.base.BaseMvpFragment;
import com.zalrevan.bean.BannerEntity;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.bean.TweetBean;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.contract.home.IHomeView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.listener.OnPagerItemClickListener;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.presenter.home.HomePresenter;
import com.zalrevan.utils.AMapUtils;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ParallaxTransformer;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;
import com.zalrevan.widget.RecycleViewDivider;
import com.zalrevan.widget.xrecyclerview.XRecyclerView;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的界面
 */

public class HomeFragment extends BaseMvpFragment<FindPresenter> {
    /**
     * Static, so every instance shares it. The loading listener sets it before each queryTweet,
     * and getAdsInfo and hideProgress read it; -1 means no list request has been made yet.
     */
    private static int state = -1;
    private static int STATE_LOAD_MORE = 0x0010;
    private static int STATE_PULL_REFRESH = 0x0020;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.banners)
    LMBanners banners;
    @Bind(R.id.rv_homeitem)
    RecyclerView rvHomeitem;
    @Bind(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @Bind(R.id.sv_home)
    NestedScrollView svHome;
    /**
     * Banner items. getBannerAdv replaces this list before the banner is rebuilt from it.
     */
    private List<BannerEntity> shufflingDatas = new ArrayList<BannerEntity>();
    /**
     * Latest location fix; null until the first callback arrives, which is why the search and
     * city-picker branches check it.
     */
    private AMapLocation mAMapLocation;

    private FindDetailPresenter findDetailPresenter;//详情的Presenter

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        return view;
    }

    /**
     * Builds each presenter at most once. initUI and onResume call homePresenter without a null
     * check, so this must have run before them.
     */
    @Override
    protected FindPresenter createPresenter() {
        if (mPresenter == null) mPresenter = new FindPresenter(iFindView);
        if (homePresenter == null) homePresenter = new HomePresenter(iHomeView);
        return mPresenter;
    }

    /**
     * Only the first fix writes the district to tvCity and AppManager, so later fixes don't
     * overwrite a city chosen in the picker.
     */
    private boolean isFirst = true;

    @Override
    protected void initUI() {
        // Shows the district stored on an earlier run until a fresh fix arrives.
        tvCity.setText(AppManager.getAMapLocationCity() + "");
        AMapUtils.getLoc(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                mAMapLocation = aMapLocation;
                if (isFirst) {
                    tvCity.setText(mAMapLocation.getDistrict() + "");
                    isFirst = false;
                    AppManager.putAMapLocationCity(mAMapLocation.getDistrict() + "");
                }
            }
        }, true);
        initHomeItem();
        initHomeAdvsItem();
        // The banner is built only when the answer reaches iHomeView.getBannerAdv.
        homePresenter.getBannerList();

        // iFindView.getPileAbout calls this presenter without a null check, so it must exist
        // before a scan result comes back.
        findDetailPresenter = new FindDetailPresenter(new IFindDetailView() {
            @Override
            public void stationStatusSuccess(StationStatusEntity entity) {

            }

            // Status codes are compared as strings. Status 1 or 2 opens charging, and status 3
            // opens it only with a non-empty startChargeSeq; for example, "3" with an empty seq
            // falls through to the switch and shows the occupied toast.
            @Override
            public void equipAuthSuccess(EquipAuth entity, String stationType) {
                //枪可用，或状态为充电中且已有充电流水号时，进入充电页面
                if (("3".equals(entity.getConnectorInfos().getStatus()) &&
                        !TextUtils.isEmpty(entity.getStartChargeSeq())) ||
                        "1".equals(entity.getConnectorInfos().getStatus()) ||
                        "2".equals(entity.getConnectorInfos().getStatus())) {
                    // StartChargeActivity gets its data as string extras, with status and
                    // equipment type converted to text; policyParams is passed as a Serializable.
                    Bundle bundle = new Bundle();
                    bundle.putString("OperatorID", entity.getOperatorID());
                    bundle.putString("ConnectorID", entity.getConnectorID());
                    bundle.putString("equipmentID", entity.getEquipmentID());
                    bundle.putString("stationType", stationType);
                    bundle.putString("startChargeSeq", entity.getStartChargeSeq());
                    bundle.putString("ConnectorName", entity.getConnectorInfos().getConnectorname());//枪名称
                    bundle.putString("Power", entity.getConnectorInfos().getPower());//枪功率
                    bundle.putString("status", entity.getConnectorInfos().getStatus() + "");//枪状态
                    bundle.putString("equipmentTypeText", entity.getEquipmentType() + "");//设备类型
                    bundle.putSerializable("policyParams", entity.getPolicyParams());//当前策略信息
                    IntentUtils.gotoActivity(mActivity, StartChargeActivity.class, bundle);
                } else
                    switch (entity.getConnectorInfos().getStatus()) {
                        case "0":
                            ToastUtil.TextToast(mActivity, "设备离线");
                            break;
                        case "3":
                            ToastUtil.TextToast(mActivity, "设备占用（充电中）");
                            break;
                        case "4":
                            ToastUtil.TextToast(mActivity, "设备占用（预约锁定）");
                            break;
                        case "255":
                            ToastUtil.TextToast(mActivity, "设备故障");
                            break;
                        default:
                            ToastUtil.TextToast(mActivity, "设备故障" + entity.getConnectorInfos().getStatus());
                            break;
                    }
            }

            @Override
            public void collectionSuccess(String msg) {

            }

            @Override
            public void showProgress(String message) {

            }

            @Override
            public void hideProgress() {

            }
        });
    }

    /**
     * Dispatches on the clicked view's id.
     */
    @OnClick({R.id.tv_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_car_map://充电地图
                IntentUtils.gotoActivity(mActivity, CarMapActivity.class);
                break;
            case R.id.ll_customer_service:
                IntentUtils.gotoActivity(mActivity, MineCenterActivity.class);
                break;
            case R.id.tv_search:
                // Search needs a position. With a fix, the current coordinates go to
                // SearchChargeActivity as a LatLng extra. Without one, location permission is
                // requested with code 10001 and nothing opens on this tap.
                if (mAMapLocation != null) {
                    startActivity(new Intent(mActivity,SearchChargeActivity.class)
                            .putExtra("data", new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude())));
                } else {
                    String permission = Manifest.permission.ACCESS_FINE_LOCATION;//定位权限
                    // The request is skipped when MPermissions reports that a rationale should be
                    // shown.
                    if (!MPermissions.shouldShowRequestPermissionRationale(mActivity, permission, 10001)) {
                        MPermissions.requestPermissions(this, 10001, permission);//定位权限
                    }
                }
                break;
            case R.id.tv_city://选择城市
                // The picker's located city comes from the last fix, or null when there is none. A
                // pick only changes the tvCity text; it doesn't update AppManager or
                // mAMapLocation.
                CityPicker.from(mActivity)//activity或者fragment
                        .enableAnimation(true)//启用动画效果，默认无
                        .setAnimationStyle(R.style.DefaultCityPickerAnimation)//自定义动画
                        .setLocatedCity(mAMapLocation != null
                                ? new LocatedCity(mAMapLocation.getCity() + "", mAMapLocation.getProvince() + "", mAMapLocation.getCityCode() + "")
                                : null)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                tvCity.setText(data.getName() + "");
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {
                                // Tapping locate in the picker starts a new location request and
                                // reports its result back as a success. mAMapLocation is left
                                // unchanged.
                                AMapUtils.getLoc(new AMapLocationListener() {
                                    @Override
                                    public void onLocationChanged(AMapLocation aMapLocation) {
                                        CityPicker.from(mActivity).locateComplete(new LocatedCity(aMapLocation.getCity() + "", aMapLocation.getProvince() + "", aMapLocation.getCityCode() + ""), LocateState.SUCCESS);
                                    }
                                }, true);
                            }
                        })
                        .show();
                break;
        }
    }

    //初始化首页轮播图
    private void initBannerData() {
        initbanners();
    }

    /**
     * Reconfigures the banner fully on every call, which getBannerAdv triggers each time banner
     * data arrives. Clicks go to onPagerItemClickListener, and the banner autoplays in a loop
     * every 2000 ms.
     */
    private void initbanners() {
        // 135 is converted from dp to pixels, so the height stays the same on screens of any
        // density.
        banners.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mActivity, 135)));
        // Each call sets a new adapter, so the banner shows exactly the list received last.
        banners.setAdapter(new UrlImgAdapter(mActivity,onPagerItemClickListener), shufflingDatas);
        banners.setAutoPlay(true); //自动播放
        banners.setVertical(false); //横向
        banners.setCanLoop(true); //无限循环
        banners.setSelectIndicatorRes(R.drawable.page_indicator_select); //选中时Indicator图片
        banners.setUnSelectUnIndicatorRes(R.drawable.page_indicator_unselect); //默认Indicator图片
        banners.setIndicatorWidth(5); //Indicator宽度
        banners.setHoriZontalCustomTransformer(new ParallaxTransformer(R.id.id_image)); //为水平viewpager设置滑动动画
        banners.setDurtion(2000); //设置自动播放时间间隔
        banners.showIndicatorLayout(); //显示Indicator
        banners.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID); //indicator摆放的位置
    }

    /**
     * imgs and content are parallel arrays: index i of each makes one grid item. Both must keep
     * the same length and order, eight entries here.
     */
    private int[] imgs = {R.mipmap.ic_home_scancode, R.mipmap.ic_home_collect, R.mipmap.ic_home_chargemap,
            R.mipmap.ic_home_findstation, R.mipmap.ic_home_feedback, R.mipmap.ic_home_invite,
            R.mipmap.ic_home_coupon, R.mipmap.ic_home_joinus};
    private String[] content = {"扫码充电", "收藏站点", "充电地图", "智能找桩", "吐槽有礼", "邀请有礼", "优惠券", "加入我们"};

    //初始化首页功能选项
    private void initHomeItem() {
        // Four columns, so the eight items form two rows.
        rvHomeitem.setLayoutManager(new GridLayoutManager(mActivity, 4));//四列
        rvHomeitem.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, ScreenUtils.dip2px(getActivity(), 16), getResources().getColor(R.color.white)));
        // Each item is a map with the keys img and content. The click handler reads content back,
        // so the labels also serve as action keys.
        final List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("img", imgs[i]);
            map.put("content", content[i]);
            list.add(map);
        }
        HomeItemAdapter homeItemAdapter = new HomeItemAdapter(list);
        homeItemAdapter.setOnItemClickLitener(new HomeItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//点击事件
                // Dispatch is on the label text, not the position. If a label in content is
                // renamed without changing its case here, that item does nothing.
                switch (list.get(position).get("content") + "") {
                    case "智能找桩":
                        IntentUtils.gotoActivity(mActivity, FindActivity.class, "FindActivity");
                        break;
                    case "充电地图"://充电地图
                        IntentUtils.gotoActivity(mActivity, CarMapActivity.class, "type_charge_list");
                        break;
                    case "扫码充电":
                        // From API 23 the camera permission is checked at runtime. If it is
                        // missing, it is requested with code 1001 and no scan starts on this tap.
                        if (Build.VERSION.SDK_INT >= 23) {//Android 6.0权限处理
                            int cameraPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA);
                            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(mActivity,
                                        new String[]{Manifest.permission.CAMERA},
                                        1001);
                                return;
                            }
                        }
                        // The scan result comes back in onActivityResult under
                        // Constants.REQUESTCAMARE.
                        startActivityForResult(new Intent(mActivity, ScanCodeCamareActivity.class), Constants.REQUESTCAMARE);//扫码
                        break;
                    case "收藏站点":
                        IntentUtils.gotoActivity(mActivity, FindActivity.class);
                        break;
                    case "吐槽有礼":
                        IntentUtils.gotoActivity(mActivity, RoastActivity.class);
                        break;
                    case "邀请有礼":
                        IntentUtils.gotoH5Activity(mActivity, "file:///android_asset/inviteUrl.html", "邀请有礼");
                        break;
                    case "优惠券":
                        IntentUtils.gotoH5Activity(mActivity, "file:///android_asset/couponUrl.html", "优惠券");
                        break;
                    case "加入我们":
                        IntentUtils.gotoH5Activity(mActivity, "file:///android_asset/joinus.html", "加入我们");
                        break;
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {//长按事件

            }
        });
        rvHomeitem.setAdapter(homeItemAdapter);
    }

    HomeAdvsItemAdapter homeAdvsItemAdapter;//首页广告列表adapter

    /**
     * Sets up the post list with load-more off; hideProgress turns it on once items exist. The
     * list ends by triggering the first pull-to-refresh, which requests page 1 in pages of 10.
     */
    private void initHomeAdvsItem() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        xRecyclerView.setNoMore(true);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        xRecyclerView.setLoadingMoreProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.setRefreshProgressStyle(XRecyclerView.ProgressStyle.SemiCircleSpin);
        xRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        homeAdvsItemAdapter = new HomeAdvsItemAdapter(mActivity);
        xRecyclerView.setAdapter(homeAdvsItemAdapter);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again at page 1, and getAdsInfo then moves page on to 2.
                page = 1;
                state = STATE_PULL_REFRESH;
                homePresenter.queryTweet(page, 10);
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses page, which getAdsInfo has already moved past the last page
                // fetched.
                state = STATE_LOAD_MORE;
                homePresenter.queryTweet(page, 10);
            }
        });
        if (xRecyclerView != null) {
            xRecyclerView.setRefreshing(true);
        }
    }

    /**
     * Next page to request. It is reset to 1 on refresh and incremented after every getAdsInfo: a
     * refresh fetches 1 and leaves 2, and the following load-more fetches 2 and leaves 3.
     */
    private int page = 1;//首页动态消息列表的pageNum

    /**
     * Only getPileAbout does any work. After a scan it passes the station id, connector, equipment
     * and station type to equipAuth, whose answer lands in equipAuthSuccess set up in initUI.
     */
    IFindView iFindView = new IFindView() {//查询站点主页面信息
        @Override
        public void collectionSuccess(StationInfoEntity2 entity) {
        }

        @Override
        public void stationInfoSuccess2(StationInfoEntity2 entity) {

        }

        @Override
        public void getPileAbout(PileAboutEntity entity) {//查询桩信息成功的回调
            findDetailPresenter.equipAuth(entity.getStation().getId() + "", entity.getConnector().getConnectorid(),
                    entity.getEquipment().getEquipmentid(), entity.getEquipment().getEquipmenttype(),
                    entity.getStation().getStationtype());
        }

        @Override
        public void showProgress(String message) {//显示Dialog遮罩
        }

        @Override
        public void hideProgress() {//隐藏Dialog遮罩
        }
    };

    /**
     * Receives the post-list and banner results from HomePresenter.
     */
    IHomeView iHomeView = new IHomeView() {

        @Override
        public void showProgress(String message) {

        }

        @Override
        public void hideProgress() {
            // The static state picks which spinner to stop; while it is -1, neither one is
            // stopped.
            if (state == STATE_PULL_REFRESH) {
                if (xRecyclerView != null) xRecyclerView.refreshComplete();
            } else if (state == STATE_LOAD_MORE) {
                if (xRecyclerView != null) xRecyclerView.loadMoreComplete();
            }
            // The test is count minus one above zero, so load-more is enabled only when the
            // adapter reports at least two items; a count of 1 gives 0 and keeps it off.
            if (xRecyclerView != null && (homeAdvsItemAdapter.getItemCount() - 1) > 0) {
                xRecyclerView.setLoadingMoreEnabled(true);
            } else if (xRecyclerView != null && (homeAdvsItemAdapter.getItemCount() - 1) <= 0) {
                xRecyclerView.setLoadingMoreEnabled(false);
            }
        }

        @Override
        public void getAdsInfo(TweetBean bean) {//查询动态信息(列表)成功
            // A refresh replaces the list and then turns off further pull-to-refresh. A load-more
            // appends after the current last item.
            if (state == STATE_PULL_REFRESH) {//下拉刷新
                xRecyclerView.setPullRefreshEnabled(false);//设置禁止刷新
                page = 1;
                homeAdvsItemAdapter.setData(bean.getList());
            } else if (state == STATE_LOAD_MORE) {//加载更多()
                homeAdvsItemAdapter.insert(homeAdvsItemAdapter.getItemCount(), bean.getList());
            } else {
                // While state is still -1 the list is left unchanged and is only marked as having
                // no more data.
                if (xRecyclerView != null) xRecyclerView.setNoMore(true);
            }
            // Runs after every branch, the -1 case included.
            ++page;
        }

        @Override
        public void getBannerAdv(List<BannerEntity> bean) {//查询轮播图成功
            // Replaces the reference rather than the contents, then rebuilds the banner from the
            // new list.
            shufflingDatas = bean;
            initBannerData();
        }
    };//首页轮播图以及首页动态消息列表

    private HomePresenter homePresenter;//首页presenter

    /**
     * Opens the clicked banner's url in the H5 screen, using its content as the title.
     */
    private OnPagerItemClickListener onPagerItemClickListener = new OnPagerItemClickListener() {
        @Override
        public void OnPagerItemClick(int position, String url, String content) {
            LogUtil.error(TAG, "onPagerItemClickListener url=");
            IntentUtils.gotoH5Activity(mActivity, url, "" + content);
        }
    };

    /**
     * Only a successful scan is handled. Its string extra "data" goes to
     * FindPresenter.queryPileAbout, whose reply reaches iFindView.getPileAbout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCAMARE && resultCode == Activity.RESULT_OK) {
            mPresenter.queryPileAbout(data.getStringExtra("data"));
        }
    }

    /**
     * Each resume retries what is still empty. An empty post list starts a refresh, and a missing
     * or empty banner adapter requests the banners again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeAdvsItemAdapter.getItemCount() < 1 && xRecyclerView != null)
            xRecyclerView.setRefreshing(true);
        LMBanners.ViewPagerAdapter adapter = banners.getAdapter();
        if (adapter == null || adapter.getCount() < 1) homePresenter.getBannerList();
    }
}
