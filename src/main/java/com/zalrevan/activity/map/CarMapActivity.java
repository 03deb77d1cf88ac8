/*
 * Shows an AMap map in one of two modes, chosen by the "data" intent extra: a car map or a
 * charging-station map. onCreate binds the views, sets up the sliding station list and requests
 * fine location. The grant callback and the deny callback both run initMap, which starts the
 * location source and loads cached stations on a background thread. The first good location fix
 * stores myLatLng, centers the camera and, in station mode, asks FindPresenter for stations;
 * stationInfoSuccess2 then fills the list, draws markers and re-caches the list. A scan result
 * goes through queryPileAbout and equipAuth, which decide whether to open the start-charge screen.
 */
package com.zalrevan.activity.map;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zalrevan.Constants;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.LoginActivity;
import com.zalrevan.activity.SearchChargeActivity;
import com.zalrevan.activity.StartChargeActivity;
import com.zalrevan.activity.find.FindDetailActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.adapter.MapChargeListAdapter;
import com.zalrevan.amap.overlay.DrivingRouteOverlay;
import com.zalrevan.amap.overlay.WalkRouteOverlay;
import com.zalrevan.base.BaseMvpActivity;
import com.zalrevan.bean.CarInfo;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.PileAboutEntity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.contract.find.IFindView;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.presenter.find.FindPresenter;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ScreenUtils;
import com.zalrevan.utils.StringUtils;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.utils.zxing.view.ScanCodeCamareActivity;
import com.google.gson.reflect.TypeToken;
import com.greendao.dblib.bean.StationInfosBean;
import com.greendao.dblib.logic.StationInfoDaoInstance;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentListView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CarMapActivity extends BaseMvpActivity<FindPresenter> implements IFindView, LocationSource, LocationSource.OnLocationChangedListener, RouteSearch.OnRouteSearchListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, AMapLocationListener, AMap.InfoWindowAdapter {

    /**
     * These values arrive as the "data" extra, and the iv_2_charge button passes them to restart
     * this screen in the other mode.
     */
    public static final String TYPE_CAR_LIST = "type_car_list";//车辆地图
    public static final String TYPE_CHARGE_LIST = "type_charge_list";//充电桩地图
    @Bind(R.id.rl_charge_banner)
    RelativeLayout rlChargeBanner;
    @Bind(R.id.tv_btn)
    TextView tvBtn;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    @Bind(R.id.map)
    MapView map;
    @Bind(R.id.iv_locate)
    ImageView ivLocate;
    @Bind(R.id.iv_2_mine_center)
    ImageView iv2MineCenter;
    @Bind(R.id.iv_2_charge)
    ImageView iv2Charge;
    @Bind(R.id.ll_content_view)
    LinearLayout llContentView;
    @Bind(R.id.tv_shop_tag)
    TextView tvShopTag;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.tv_shop_distance)
    TextView tvShopDistance;
    @Bind(R.id.ll_shop)
    LinearLayout llShop;
    @Bind(R.id.rl_func)
    RelativeLayout rlFunc;
    @Bind(R.id.tv_charge_address)
    TextView tvChargeAddress;
    @Bind(R.id.tv_alternatingcurt)
    TextView tvAlternatingcurt;
    @Bind(R.id.tv_directcurt)
    TextView tvDirectcurt;
    @Bind(R.id.tv_distance)
    TextView tvDistance;
    @Bind(R.id.tv_telephone)
    TextView tvTelephone;
    @Bind(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @Bind(R.id.recycle)
    ContentListView mRecyclerView;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_change_dpc)
    ImageView ivChangeDpc;
    @Bind(R.id.iv_change_ddc)
    ImageView ivChangeDdc;
    /**
     * Replaced in initView by the intent extra. A missing or empty extra falls back to the car
     * map.
     */
    private String mapType = TYPE_CAR_LIST;
    private FindDetailPresenter findDetailPresenter;
    public static final int REQUECT_CODE_LOCATION = 10001;
    /**
     * Stays null until the first successful fix. Code that builds bundles or starts a search
     * checks it for null first.
     */
    private LatLng myLatLng;
    /**
     * Last settled panel state, written only by onScrollFinished and read by the iv_message
     * toggle.
     */
    private ScrollLayout.Status currentStatu;
    private MapChargeListAdapter mapChargeListAdapter;
    private RouteSearch routeSearch;
    private LocationSource.OnLocationChangedListener mListener;
    private AMap aMap;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private List<LatLng> markData;
    private List<Marker> carMarkerList;
    private boolean isCarMap;
    private AMapLocation mapLocation;
    private DrivingRouteOverlay drivingRouteOverlay;
    private WalkRouteOverlay walkRouteOverlay;
    /**
     * Kept because map.onCreate is deferred to initMap, which runs only after the permission
     * callback.
     */
    private Bundle savedInstanceState;
    /**
     * Last tapped marker. On station markers its object is the StationInfosBean used by the
     * banner, collection and navigation actions.
     */
    private Marker clickMarker;
    /**
     * Makes onLocationChanged act on the first good fix only. Later fixes neither move the camera
     * nor re-query stations.
     */
    private boolean isFirstIn = true;
    /**
     * Runs database reads and writes off the main thread. It is shut down in onDestroy.
     */
    private ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
    /**
     * Station filter: "-1" shows all stations, while "0" or "1" shows only stations whose
     * getStationType equals it.
     */
    private String chargeType = "-1";
    /**
     * Last list handed to addMarkersToMap, so a filter switch can redraw the markers without a new
     * request.
     */
    private List<StationInfoEntity2.StationInfosBean> stationLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved for initMap, which runs later, after the permission result.
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_carmap);
        ButterKnife.bind(this);
        initView();
        initAdapter();
        // Runs after the views and the adapter exist, because a quick grant leads to initMap,
        // which uses both.
        initPermission();
    }

    @Override
    protected FindPresenter createPresenter() {
        // Creates the presenter only once, so repeated calls return the same instance.
        if (mPresenter == null) {
            mPresenter = new FindPresenter(this);
        }
        return mPresenter;
    }

    @Override
    protected void initUI() {
        // A second presenter, whose anonymous view handles device-authorisation and favorite
        // results for this screen.
        if (findDetailPresenter == null) {
            findDetailPresenter = new FindDetailPresenter(new IFindDetailView() {
                @Override
                public void showProgress(String message) {

                }

                @Override
                public void hideProgress() {

                }

                @Override
                public void stationStatusSuccess(StationStatusEntity entity) {
                }

                @Override
                public void equipAuthSuccess(EquipAuth entity, String stationType) {
                    // Opens StartChargeActivity for connector status "1" or "2", or for "3" with a
                    // non-empty charge sequence. Any other status falls to the toast switch below.
                    if (("3".equals(entity.getConnectorInfos().getStatus()) && !TextUtils.isEmpty(entity.getStartChargeSeq())) || "1".equals(entity.getConnectorInfos().getStatus()) || "2".equals(entity.getConnectorInfos().getStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("OperatorID", entity.getOperatorID());
                        bundle.putString("ConnectorID", entity.getConnectorID());
                        bundle.putString("equipmentID", entity.getEquipmentID());//设备编码
                        bundle.putString("stationType", stationType);//充电桩类型
                        bundle.putString("startChargeSeq", entity.getStartChargeSeq());
                        bundle.putString("ConnectorName", entity.getConnectorInfos().getConnectorname());
                        bundle.putString("Power", entity.getConnectorInfos().getPower());
                        // Status is converted to a string because the next screen reads all of
                        // these values as strings.
                        bundle.putString("status", "" + entity.getConnectorInfos().getStatus());
                        bundle.putString("equipmentTypeText", "" + entity.getEquipmentType());//车型
                        bundle.putSerializable("policyParams",entity.getPolicyParams());
                        IntentUtils.gotoActivity(mActivity, StartChargeActivity.class, bundle);
                    } else {
                        // Reached only for statuses that did not open the charge screen. Status
                        // "3" gets here only when the charge sequence is empty.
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
                                // Unlisted statuses get the fault message with the raw status
                                // appended, for example "设备故障" followed by "7".
                                ToastUtil.TextToast(mActivity, "设备故障" + entity.getConnectorInfos().getStatus());
                                break;
                        }
                    }
                }

                @Override
                public void collectionSuccess(String msg) {
                    ToastUtil.showShort("收藏成功");
                }
            });
        }
    }

    private void initPermission() {
        // Requests the permission only when MPermissions reports no rationale to show. The result
        // comes back through onRequestPermissionsResult and the permission proxy.
        if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION, REQUECT_CODE_LOCATION)) {
            MPermissions.requestPermissions(this, REQUECT_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void initMap() {
        // The MapView needs onCreate before getMap is called, so this must stay the first step.
        map.onCreate(savedInstanceState);
        aMap = map.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        // Recenters the camera on the stored first fix, not on a fresh location.
        ivLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aMap.animateCamera(CameraUpdateFactory.newLatLng(myLatLng));
            }
        });
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setScaleControlsEnabled(true);
        mUiSettings.setZoomPosition(1);
        mUiSettings.setZoomControlsEnabled(false);//取消缩放按钮
        mUiSettings.setAllGesturesEnabled(true);//全部手势可用

        // Registering this activity as the location source with my-location enabled makes the map
        // call activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        routeSearch = new RouteSearch(mActivity);
        routeSearch.setRouteSearchListener(this);
        MyLocationStyle myLocationStyle = aMap.getMyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.argb(44, 0, 136, 255));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(44, 0, 136, 255));//设置圆形的填充颜色
        // Replaces the default my-location icon with the app's bitmap, drawn inside the
        // translucent blue accuracy circle set above.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_my_location)));


        // Tapping empty map hides the station and shop panels and brings back the function bar and
        // list, the same reset as onBackPressed.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                rlFunc.setVisibility(View.VISIBLE);
                llShop.setVisibility(View.GONE);
                rlChargeBanner.setVisibility(View.GONE);
                mScrollLayout.setVisibility(View.VISIBLE);
            }
        });
        //读取充电桩列表缓存
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<StationInfosBean> cachedRows = StationInfoDaoInstance.getInstance().getStationList();
                // Only the first cached row is read, because stationInfoSuccess2 stores the JSON
                // of the whole list in every row.
                if (cachedRows != null && cachedRows.size() >= 1) {
                    TypeToken<List<StationInfoEntity2.StationInfosBean>> typeToken = new TypeToken<List<StationInfoEntity2.StationInfosBean>>() {
                    };
                    List<StationInfoEntity2.StationInfosBean> beans = AppManager.getGson().fromJson(cachedRows.get(0).getStationInfosBeans(), typeToken.getType());

                    // Adapter and marker work must run on the main thread, so the parsed list is
                    // posted back to it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // myLatLng may still be null here if no fix has arrived yet.
                            mapChargeListAdapter.setDatas(beans, myLatLng);
                            mScrollLayout.setVisibility(View.VISIBLE);
                            addMarkersToMap(beans);
                        }
                    });
                }
            }
        });
    }


    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is absent, which the empty check below
            // turns into car mode.
            mapType = intent.getStringExtra("data");
        }
        markData = new ArrayList<>();
        if (TextUtils.isEmpty(mapType)) {
            mapType = TYPE_CAR_LIST;
        }
        // isCarMap is fixed here and decides the button texts, the marker-click panel and the mode
        // of the restarted activity.
        isCarMap = TYPE_CAR_LIST.equals(mapType);
        LogUtil.error(TAG, "isCarMap=" + isCarMap);
        if (TYPE_CAR_LIST.equals(mapType)) {
            tvBtn.setText("我要用车");
            iv2Charge.setImageResource(R.mipmap.ic_2_charge);
        } else {
            tvBtn.setText("扫码充电");
            iv2Charge.setImageResource(R.mipmap.ic_car_map);
        }
        // Also called from onBackPressed, so this resets the function bar and button text after a
        // panel is closed.
        rlFunc.setVisibility(View.VISIBLE);
    }


    private void initAdapter() {
        mapChargeListAdapter = new MapChargeListAdapter(mActivity);
        mRecyclerView.setAdapter(mapChargeListAdapter);

        mScrollLayout.setMinOffset(0);
        // The open offset is half the screen height; for example, a 1920 px screen gives 960.
        mScrollLayout.setMaxOffset((int) (ScreenUtils.getScreenHeight(this) * 0.5));
        // 260 dp is converted to pixels so the exit height matches across screen densities.
        mScrollLayout.setExitOffset(ScreenUtils.dip2px(this, 260));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);

        // The panel starts in the exit state, and the cached or server station list later makes it
        // visible.
        mScrollLayout.setToExit();
        //ScrollLayout 透明
        mScrollLayout.getBackground().setAlpha(0);
        // Tapping a station row opens the detail screen with the same bundle keys the banner click
        // uses.
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) mapChargeListAdapter.getItem(position);
                bundle.putSerializable("stationInfo", bean);
                bundle.putString("stationId", bean.getStationID());
                bundle.putString("stationName", bean.getStationName());
                bundle.putString("isFavorite", "" + bean.getIsFavorite());
                // Position keys are added only after a fix, so the detail screen must cope with
                // their absence.
                if (myLatLng != null) {//定位前无位置
                    bundle.putDouble("positionLat", myLatLng.latitude);
                    bundle.putDouble("positionLng", myLatLng.longitude);
                }
                bundle.putDouble("stationLat", bean.getStationLat());
                bundle.putDouble("stationLng", bean.getStationLng());
                bundle.putString("address", bean.getAddress());
                IntentUtils.gotoActivity(mActivity, FindDetailActivity.class, bundle);
            }
        });
    }

    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {

        @Override
        public void onScrollProgressChanged(float currentProgress) {
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            // Stored for the iv_message toggle, which chooses its next panel state from this
            // value.
            currentStatu = currentStatus;
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                ivMessage.setImageResource(R.mipmap.ic_carmap_item);
                LogUtil.error("EXIT");
            } else if (currentStatus.equals(ScrollLayout.Status.OPENED)) {
                ivMessage.setImageResource(R.mipmap.ic_carmap_item);
                LogUtil.error("OPENED");
            } else if (currentStatus.equals(ScrollLayout.Status.CLOSED)) {
                // Only the closed state shows the map icon; exit and opened both show the list
                // icon.
                ivMessage.setImageResource(R.mipmap.ic_carmap_map);
                LogUtil.error("CLOSED");
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

    @OnClick({R.id.tv_search, R.id.iv_message, R.id.iv_change_dpc, R.id.iv_change_ddc, R.id.iv_2_mine_center, R.id.iv_2_charge, R.id.tv_btn, R.id.tv_collection, R.id.tv_mapnavi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn:
                if (isLogin()) {
                    // The scan screen returns its code through onActivityResult, under
                    // Constants.REQUESTCAMARE.
                    IntentUtils.gotoScanActivity(mActivity, ScanCodeCamareActivity.class, Constants.REQUESTCAMARE);
                } else {
                    IntentUtils.gotoActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.tv_collection://收藏
                // Needs a tapped marker, whose object is cast to a station bean to get the station
                // id to favorite.
                if (clickMarker != null) {
                    StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) clickMarker.getObject();
                    findDetailPresenter.collection(bean.getStationID());
                }
                break;
            case R.id.iv_change_dpc:
                ToastUtil.showShort("切换到电瓶车");
                // Switches the filter, then redraws markers from the stored list; on the main
                // thread runOnUiThread runs the redraw at once.
                chargeType = "0";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersToMap(stationLists);
                    }
                });
                // The selected button becomes transparent, and the other one gets the sky
                // background.
                ivChangeDpc.setBackgroundColor(getResources().getColor(R.color.transparent));
                ivChangeDdc.setBackgroundColor(getResources().getColor(R.color.sky_et_bg));
                break;
            case R.id.iv_change_ddc:
                ToastUtil.showShort("切换到电动车");
                chargeType = "1";
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addMarkersToMap(stationLists);
                    }
                });
                ivChangeDpc.setBackgroundColor(getResources().getColor(R.color.sky_et_bg));
                ivChangeDdc.setBackgroundColor(getResources().getColor(R.color.transparent));
                break;
            case R.id.iv_message:
                // Cycles the panel: from exit it goes to closed; from opened or closed it goes to
                // exit. Each step scrolls the list back to its first row.
                if (currentStatu.equals(ScrollLayout.Status.EXIT)) {//地图
                    ivMessage.setImageResource(R.mipmap.ic_carmap_map);
                    mScrollLayout.scrollToClose();
                    mRecyclerView.setSelection(0);
                    LogUtil.error("EXIT");
                } else if (currentStatu.equals(ScrollLayout.Status.OPENED)) {
                    ivMessage.setImageResource(R.mipmap.ic_carmap_item);
                    mScrollLayout.setToExit();
                    mRecyclerView.setSelection(0);
                    LogUtil.error("OPENED");
                } else if (currentStatu.equals(ScrollLayout.Status.CLOSED)) {
                    ivMessage.setImageResource(R.mipmap.ic_carmap_item);
                    mScrollLayout.setToExit();
                    LogUtil.error("CLOSED");
                    mRecyclerView.setSelection(0);
                }
                break;
            case R.id.iv_2_mine_center:
                if (isLogin()) {
                    IntentUtils.gotoActivity(mActivity, MineCenterActivity.class);
                } else {
                    IntentUtils.gotoActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.iv_2_charge:
                // Restarts this screen in the opposite mode and finishes the current one, so only
                // one map screen stays in the back stack.
                IntentUtils.gotoActivity(mActivity, CarMapActivity.class, isCarMap ? TYPE_CHARGE_LIST : TYPE_CAR_LIST);
                finish();
                break;
            case R.id.tv_search:
                // Search is skipped until a fix exists, because the search screen receives the
                // user's position as its "data" extra.
                if (myLatLng != null) {//搜索需要定位
                    startActivity(new Intent(mActivity, SearchChargeActivity.class).putExtra("data", new LatLng(myLatLng.latitude, myLatLng.longitude)));
                }
                break;
            case R.id.tv_mapnavi://地图导航
                if (clickMarker != null) {
                    // Requests coarse location before launching AMap's route page to the tapped
                    // station. The route page opens without waiting for the permission result.
                    if (!MPermissions.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION, REQUECT_CODE_LOCATION)) {
                        MPermissions.requestPermissions(mActivity, REQUECT_CODE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                    StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) clickMarker.getObject();
                    Poi end = new Poi(bean.getAddress() + "", new LatLng(bean.getStationLat(), bean.getStationLng()), "");
                    AmapNaviParams params = new AmapNaviParams(end);
                    AmapNaviPage.getInstance().showRouteActivity(mActivity, params, null);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown only stops new tasks; a cache write already running is allowed to finish.
        backgroundExecutor.shutdown();
        if (map != null) {
            map.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must receive the activity's lifecycle calls, here and in onPause, onDestroy and
        // onSaveInstanceState.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }


    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is created only once. Later calls just replace the listener that receives
        // fixes.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(mActivity);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setNeedAddress(true);//是否返回地址信息（默认返回地址信息）
            // Continuous locating keeps callbacks arriving, though onLocationChanged acts only on
            // the first good one.
            mLocationOption.setOnceLocation(false);//是否只定位一次,默认为false
            mLocationOption.setGpsFirst(true);//是否优先使用gps(默认false)
            mLocationOption.setMockEnable(false);//是否允许模拟位置,默认为false，不允许模拟位置

            // High-accuracy mode, together with GPS-first, favours precise fixes for distances and
            // search.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            // Stops, destroys and then drops the client, so the next activate builds a new one.
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 公交规划
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int errorcode) {
    }

    /**
     * 驾车规划
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorcode) {
        // Only code 1000 draws a route. Code 3003 and any other code show a toast, and other codes
        // show the raw code itself.
        if (errorcode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result != null && result.getPaths().size() > 0) {
                    // Removes the previous route first, so only one driving route is on the map at
                    // a time.
                    if (drivingRouteOverlay != null) {
                        drivingRouteOverlay.removeFromMap();
                    }
                    // Only the first returned path is drawn.
                    final DrivePath drivePath = result.getPaths().get(0);
                    drivingRouteOverlay = new DrivingRouteOverlay(
                            mActivity, aMap, drivePath,
                            result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);
                    drivingRouteOverlay.setIsColorfulline(true);
                    // Removes the new overlay's items before adding them, so addToMap starts from
                    // an empty overlay.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();

                } else {
                    ToastUtil.TextToast(mActivity, "搜索没有结果");
                }
            } else {
                ToastUtil.TextToast(mActivity, "搜索没有结果");
            }
        } else if (errorcode == 3003) {
            ToastUtil.TextToast(mActivity, "搜索距离太远，请重新搜索");
        } else {
            ToastUtil.TextToast(mActivity, errorcode + "");
        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorcode) {

        if (errorcode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result != null && result.getPaths().size() > 0) {
                    // As with driving, the previous walking route is removed before the first path
                    // is drawn.
                    if (walkRouteOverlay != null) {
                        walkRouteOverlay.removeFromMap();
                    }
                    final WalkPath walkPath = result.getPaths().get(0);
                    walkRouteOverlay = new WalkRouteOverlay(
                            mActivity, aMap, walkPath,
                            result.getStartPos(),
                            result.getTargetPos());
                    walkRouteOverlay.addToMap();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.TextToast(mActivity, "搜索没有结果");
                }

            } else {
                ToastUtil.TextToast(mActivity, "搜索没有结果");
            }
        } else if (errorcode == 3003) {
            ToastUtil.TextToast(mActivity, "搜索距离太远，请重新搜索");
        } else {
            ToastUtil.TextToast(mActivity, errorcode + "");
        }

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {//点击marker
        // The button text follows the mode: car mode says use a car, station mode says scan to
        // charge.
        tvBtn.setText(isCarMap ? "立即用车" : "扫码充电");
        // A second tap on the same marker opens the detail screen through the banner's click
        // handler.
        if (clickMarker != null && clickMarker.equals(marker)) {
            onClickListener.onClick(rlChargeBanner);
        }
        clickMarker = marker;
        // Replaces the function bar and list with the shop panel in car mode, or with the charge
        // banner in station mode.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rlFunc.setVisibility(View.GONE);
                mScrollLayout.setVisibility(View.GONE);
                if (isCarMap) {//车辆列表地图
                    llShop.setVisibility(View.VISIBLE);
                    rlChargeBanner.setVisibility(View.GONE);
                } else {//充电桩地图
                    rlChargeBanner.setVisibility(View.VISIBLE);
                    llShop.setVisibility(View.GONE);
                }
                if (isCarMap) {
                    llShop.setVisibility(View.VISIBLE);
                } else {
                    rlChargeBanner.setVisibility(View.VISIBLE);
                    // Only station markers fill the banner, because only they carry a
                    // StationInfosBean object.
                    setChargeBanner(marker);
                }
            }
        });
        // Returning false leaves the tap to the map's default marker handling as well.
        return false;
    }

    /**
     * Shared by the banner and by a second marker tap. It needs clickMarker to hold a station
     * marker.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) clickMarker.getObject();

            Bundle bundle = new Bundle();
            bundle.putSerializable("stationInfo", bean);
            bundle.putString("stationId", bean.getStationID());
            bundle.putString("stationName", bean.getStationName());
            bundle.putString("isFavorite", "" + bean.getIsFavorite());
            if (myLatLng != null) {//定位前无位置
                bundle.putDouble("positionLat", myLatLng.latitude);
                bundle.putDouble("positionLng", myLatLng.longitude);
            }
            bundle.putDouble("stationLat", bean.getStationLat());
            bundle.putDouble("stationLng", bean.getStationLng());
            bundle.putString("address", bean.getAddress());
            IntentUtils.gotoActivity(mActivity, FindDetailActivity.class, bundle);
        }
    };

    private void initbanners(List<CarInfo> mCarInfo, int position) {

    }


    /**
     * Fills the banner from the marker's station. It also sets the banner's click handler, so the
     * banner opens detail only after the first fill.
     */
    private void setChargeBanner(Marker marker) {
        StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) marker.getObject();
        rlChargeBanner.setOnClickListener(onClickListener);
        tvChargeAddress.setText("" + bean.getAddress());
        int ac = 0, dc = 0;
        // Equipment type 2 counts as AC and type 1 as DC, and other types count as neither. For
        // example, types [1, 2, 2] give ac=2 and dc=1.
        for (StationInfoEntity2.StationInfosBean.EquipmentInfosBean equipment : bean.getEquipmentInfos()) {
            ac += equipment.getEquipmenttype() == 2 ? 1 : 0;//交流
            dc += equipment.getEquipmenttype() == 1 ? 1 : 0;//直流
        }
        tvAlternatingcurt.setText("" + ac);
        tvDirectcurt.setText("" + dc);
        LatLng stationLatLng = new LatLng(bean.getStationLat(), bean.getStationLng());
        // Converts the straight-line distance from metres to kilometres; for example, 2350 m
        // becomes 2.35 before StringUtils.BigDec formats it.
        float distance = AMapUtils.calculateLineDistance(stationLatLng, myLatLng) / 1000;
        String description = "距您" + StringUtils.BigDec(distance) + "公里";
        // Shows no distance text until a fix exists.
        tvDistance.setText(myLatLng == null ? "" : description);//定位前无距离
        tvTelephone.setText("保安不在出入岗请致电值班室电话： " + bean.getServiceTel());

    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 count, and of those only the first passes the isFirstIn
        // check.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                if (isFirstIn) {
                    myLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    isFirstIn = false;
                    mapLocation = aMapLocation;
                    if (!TYPE_CAR_LIST.equals(mapType)) {//充电桩地图
                        // Only the station map asks the server for stations, using the first fix
                        // with longitude before latitude.
                        mPresenter.stationInfo("", 1, 200, aMapLocation.getLongitude(), aMapLocation.getLatitude());//请求服务器列表
                    }
                    // Passes the fix on to the map so it draws the my-location dot, then zooms to
                    // level 12 around it.
                    mListener.onLocationChanged(aMapLocation);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 12));
                }
            }
        }
    }

    /**
     * 往地图上添加marker
     */
    private void addMarkersToMap(LatLng lat) {
        // Clears the map, draws a 120 m circle around myLatLng, and adds three markers at fixed
        // offsets from it, the first at +0.0015 latitude and +0.00113 longitude.
        aMap.clear();

        CircleOptions circleOptions = new CircleOptions()
                .radius(120)
                .center(myLatLng)
                .strokeWidth(1)
                .strokeColor(Color.argb(33, 0, 136, 255))
                .fillColor(Color.argb(33, 0, 136, 255));
        aMap.addCircle(circleOptions);
        markData.clear();
        markData.add(new LatLng(myLatLng.latitude + 0.0015, myLatLng.longitude + 0.00113));
        markData.add(new LatLng(myLatLng.latitude - 0.00054, myLatLng.longitude - 0.00086));
        markData.add(new LatLng(myLatLng.latitude + 0.00054, myLatLng.longitude - 0.001));

        if ((markData == null) || markData.size() == 0) {
            return;
        }
        // Re-sends the stored fix to the map's location listener after the map has been cleared.
        if (mListener != null) {
            mListener.onLocationChanged(mapLocation);
        }

        // A fresh list is made for each redraw; setGeniusIcon fills it as its posted runnables
        // run.
        carMarkerList = new ArrayList<>();
        for (int i = 0; i < markData.size(); i++) {
            setGeniusIcon(i, markData.get(i));
        }
    }

    /**
     * 合并生成icon的图层
     */
    public void setGeniusIcon(int pos, LatLng latLng) {
        LogUtil.error(TAG, "setGeniusIcon.......pos=" + pos);
        // Builds the marker icon from a layout numbered pos + 1, so marker 0 shows "1".
        final View view = View.inflate(mActivity, R.layout.map_marker, null);
        final View vBg = view.findViewById(R.id.v_bg);
        TextView tvPos = (TextView) view.findViewById(R.id.tv_pos);
        tvPos.setText((pos + 1) + "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every position except 3 gets the in-use icon for the current mode; position 3
                // gets the not-in-use variant.
                if (pos != 3) {
                    vBg.setBackgroundResource(TYPE_CAR_LIST.equals(mapType) ? R.mipmap.ic_car_use : R.mipmap.ic_charge_use);
                } else {
                    vBg.setBackgroundResource(TYPE_CAR_LIST.equals(mapType) ? R.mipmap.ic_car_use_no : R.mipmap.ic_charge_use_no);
                }
                Bitmap bitmap = convertViewToBitmap(view);
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(latLng.latitude, latLng.longitude));
                Marker marker = aMap.addMarker(markerOption);
                // These markers carry their Integer position as the object, not a station bean.
                marker.setObject(pos);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                carMarkerList.add(marker);
            }
        });

    }

    /**
     * 将view转换成bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its content size, which then becomes the
        // size of the layout and of the bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = getLayoutInflater().inflate(
                R.layout.infowindow_marker, null);
        TextView tvDistanceMark = (TextView) infoWindow
                .findViewById(R.id.tv_distance_mark);
        LatLng markerLatLng = marker.getPosition();
        // Distance from the marker to the stored fix, in kilometres, formatted the same way as the
        // banner's distance.
        float distance = AMapUtils.calculateLineDistance(markerLatLng, myLatLng) / 1000;
        String description = "距您" + StringUtils.BigDec(distance) + "公里";
        tvDistanceMark.setText(description);
        showShopContent();
        return infoWindow;
    }

    private void showShopContent() {

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the @PermissionGrant or @PermissionDenied handler
        // for the request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
                grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUECT_CODE_LOCATION)
    public void requestLocationSuccess() {
        // Granting or denying both build the map, so the map still shows without location access
        // after the toast.
        initMap();
    }


    @PermissionDenied(REQUECT_CODE_LOCATION)
    public void requestLocationFailed() {
        ToastUtil.TextToast(mActivity, "权限获取失败");
        initMap();
    }

    @Override
    public void showProgress(String message) {

    }

    @Override
    public void hideProgress() {

    }


    @Override
    public void collectionSuccess(StationInfoEntity2 entity) {
    }

    @Override
    public void stationInfoSuccess2(final StationInfoEntity2 entity) {
        // Fills the list and the markers from the server, then writes the list to the cache off
        // the main thread.
        mapChargeListAdapter.setDatas(entity.getStationInfos(), myLatLng);
        mScrollLayout.setVisibility(View.VISIBLE);
        addMarkersToMap(entity.getStationInfos());
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<StationInfosBean> beanList = new ArrayList<>();
                for (StationInfoEntity2.StationInfosBean station : entity.getStationInfos()) {
                    // Each row stores the JSON of the entire list, and initMap rebuilds the whole
                    // list from the first row's JSON.
                    String json = AppManager.getGson().toJson(entity.getStationInfos());
                    beanList.add(new StationInfosBean(station.getStationID(), station.getAddress(), json, station.getStationName()));
                }
                StationInfoDaoInstance.getInstance().insertStationList(beanList);
            }
        });
    }

    @Override
    public void getPileAbout(PileAboutEntity entity) {
        // Passes ids from the scanned pile to equipAuth. Its result reaches equipAuthSuccess,
        // defined in initUI.
        findDetailPresenter.equipAuth("" + entity.getStation().getId(), entity.getConnector().getConnectorid(), entity.getEquipment().getEquipmentid(), entity.getEquipment().getEquipmenttype(), entity.getStation().getStationtype());
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open shop or banner panel, and re-runs initView to restore the mode
        // texts; only a second press leaves the screen.
        if (llShop.getVisibility() == View.VISIBLE || rlChargeBanner.getVisibility() == View.VISIBLE) {
            rlFunc.setVisibility(View.VISIBLE);
            llShop.setVisibility(View.GONE);
            rlChargeBanner.setVisibility(View.GONE);
            initView();
        } else {
            super.onBackPressed();
        }
    }


    private void addMarkersToMap(List<StationInfoEntity2.StationInfosBean> list) {
        BitmapDescriptor bitmap;
        // Stored before the empty check, so a later filter switch redraws from this list even if
        // it was empty.
        stationLists = list;
        // 列表尚未加载或为空时无可显示的站点
        if (list == null || list.isEmpty()) {
            return;
        }
        aMap.clear();
        // Centers the camera on the first station in the list, not on the user, at zoom 12.
        LatLng firstStation = new LatLng(list.get(0).getStationLat(), list.get(0).getStationLng());
        mListener.onLocationChanged(mapLocation);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstStation, 12));
        for (int i = 0; i < list.size(); i++) {
            // With chargeType "0", only stations of type "0" are drawn, and they get the dpc icon;
            // "-1" draws every station.
            if ("-1".equals(chargeType) || list.get(i).getStationType().equals(chargeType)) {
                if ("0".equals(list.get(i).getStationType())) {//电瓶车
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_chargemap_dpc);
                } else {
                    bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_charge_use);
                }
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(list.get(i).getStationLat(), list.get(i).getStationLng()));
                Marker marker = aMap.addMarker(markerOption);
                // The bean stored here is what the banner, favorite and navigation actions read
                // back from clickMarker.
                marker.setObject(list.get(i));
                marker.setIcon(bitmap);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUESTCAMARE && resultCode == RESULT_OK) {
            // The scanned code arrives in the "data" extra and goes to queryPileAbout, whose
            // answer reaches getPileAbout.
            mPresenter.queryPileAbout(data.getStringExtra("data"));
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off for this screen, so sideways gestures reach the map and the scroll
        // panel.
        return false;
    }
}
