/*
 * Home screen. On creation it inflates the layout, binds views through ButterKnife and fills an
 * auto-playing banner with three image entries. initUI shows the last saved city and then asks the
 * location helper for a fix. The location callback stores the latest fix, which the city picker
 * and the search button read later, and it saves the district only on the first fix. One click
 * handler switches on the view id to open the picker, native screens or web pages, and the back
 * key sends the task to the background instead of closing the screen.
 */
package com.zalrevan.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allure.lbanners.LMBanners;
import com.allure.lbanners.utils.ScreenUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.find.FindActivity;
import com.zalrevan.activity.map.CarMapActivity;
import com.zalrevan.activity.map.MessageActivity;
import com.zalrevan.activity.me.MineCenterActivity;
import com.zalrevan.adapter.UrlImgAdapter;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.bean.BannerEntity;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.listener.OnPagerItemClickListener;
import com.zalrevan.utils.AMapUtils;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ParallaxTransformer;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    @Bind(R.id.banners)
    LMBanners banners;
    @Bind(R.id.iv_message)
    ImageView ivMessage;
    /**
     * Holds the latest location fix from the callback. It is null until the first fix arrives,
     * which the tv_city and tv_search cases check.
     */
    private AMapLocation mAMapLocation;
    @Bind(R.id.tv_city)
    TextView tvCity;
    /**
     * Banner entries, which initBannerData fills before the list is passed to the banner's
     * setAdapter.
     */
    private List<BannerEntity> shufflingDatas = new ArrayList<>();
    /**
     * Makes only the first fix overwrite the city label and the saved city. Later fixes therefore
     * leave alone a city the user picks afterwards.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView so the ids exist in the inflated layout. initBannerData
        // uses the bound banners field, so it has to come after bind.
        ButterKnife.bind(this);
        initBannerData();
    }

    @Override
    protected void initUI() {
        // Shows the saved city at once so the label has text while the first fix is pending.
        tvCity.setText("" + AppManager.getAMapLocationCity());
        //获取定位信息
        AMapUtils.getLoc(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Every fix is stored, not only the first, so the picker and the search button
                // always use the newest position.
                mAMapLocation = amapLocation;
                if (isFirst) {
                    tvCity.setText("" + mAMapLocation.getDistrict());
                    isFirst = false;
                    // Saving the district makes it the text shown by the next initUI call, before
                    // that call gets a fix.
                    AppManager.putAMapLocationCity("" + mAMapLocation.getDistrict());
                }
            }
        }, true);
    }

    /**
     * 默认数据
     */
    private void initBannerData() {
        // Entries are added in the order the banner pages show them.
        BannerEntity shufflingData1 = new BannerEntity();
        shufflingData1.setTweetPicture("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548675603419&di=59790400a03e790fadb736ee845b7858&imgtype=0&src=http%3A%2F%2Fimage05.71.net%2Fimage05%2F62%2F18%2F01%2F83%2Fdd578b3c-25d1-41b9-8808-4bf69daffb6f.jpg");
        shufflingDatas.add(shufflingData1);

        BannerEntity shufflingData2 = new BannerEntity();
        shufflingData2.setTweetPicture("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=4270259497,2455881055&fm=26&gp=0.jpg");
        shufflingDatas.add(shufflingData2);


        BannerEntity shufflingData3 = new BannerEntity();
        shufflingData3.setTweetPicture("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1548675652548&di=1dece474ef13e41517a495d251b026ab&imgtype=0&src=http%3A%2F%2Fimg0.pcauto.com.cn%2Fpcauto%2F1502%2F27%2F5983899_img_3278_thumb.jpg");
        shufflingDatas.add(shufflingData3);


        // initbanners runs last because setAdapter reads the list filled above.
        initbanners();
    }

    private void initbanners() {
        // The height is 135 dp converted to pixels for the screen density, and the width fills the
        // parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(mActivity, 135));
        banners.setLayoutParams(params);
        banners.setAdapter(new UrlImgAdapter(mActivity, onPagerItemClickListener), shufflingDatas);
        banners.setAutoPlay(true);//是否自动轮播
        banners.setVertical(false);//是否竖直轮播
        banners.setCanLoop(true);//是否开启循环
        banners.setSelectIndicatorRes(R.drawable.page_indicator_select);
        banners.setUnSelectUnIndicatorRes(R.drawable.page_indicator_unselect);
        banners.setIndicatorWidth(5);//指示器宽度
        // The transformer receives the id of the image view used inside each banner page.
        banners.setHoriZontalCustomTransformer(new ParallaxTransformer(R.id.id_image));
        banners.setDurtion(2000);
        banners.showIndicatorLayout();
        banners.setIndicatorPosition(LMBanners.IndicaTorPosition.BOTTOM_MID);

    }

    /**
     * Any banner tap opens the same bundled asset page titled 介绍. The position, url and content
     * arguments are not used.
     */
    private OnPagerItemClickListener onPagerItemClickListener = new OnPagerItemClickListener() {
        @Override
        public void OnPagerItemClick(int position, String url, String content) {
            LogUtil.error(TAG, "onPagerItemClickListener url=");
            IntentUtils.gotoH5Activity(mActivity, "file:///android_asset/bannerUrl.html", "介绍");

        }
    };

    /**
     * All fifteen ids route here, and they match the ids the binder class attaches click listeners
     * to.
     */
    @OnClick({R.id.tv_headinfomation, R.id.tv_city ,R.id.iv_message, R.id.ll_car_map, R.id.ll_charge_map, R.id.ll_findcharge, R.id.ll_collection, R.id.ll_customer_service, R.id.line6, R.id.line7, R.id.line8, R.id.line9, R.id.tv_czzn, R.id.tv_zcfw, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                    // before the first location fix there is no located city to show yet
                    LocatedCity locatedCity = mAMapLocation == null ? null
                            : new LocatedCity(mAMapLocation.getCity() + "", mAMapLocation.getProvince() + "", mAMapLocation.getCityCode() + "");
                    // The picker is given the located city built above, which is null before any
                    // fix. Picking a city changes only the label, not the saved city.
                    CityPicker.from(this)
                            .enableAnimation(true)
                            .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                            .setLocatedCity(locatedCity)
                            .setOnPickListener(new OnPickListener() {
                                @Override
                                public void onPick(int position, City data) {
                                    tvCity.setText(data.getName()+"");
                                }

                                // Cancelling leaves the label unchanged.
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onLocate() {
                                    // When the picker asks to locate, a fresh location request is
                                    // made. Its result goes back to the picker, obtained again
                                    // from this activity, and is reported as LocateState.SUCCESS.
                                    AMapUtils.getLoc(new AMapLocationListener() {
                                        @Override
                                        public void onLocationChanged(AMapLocation amapLocation) {
                                            CityPicker.from(MainActivity.this).locateComplete(new LocatedCity(amapLocation.getCity()+"", amapLocation.getProvince()+"", amapLocation.getCityCode()+""), LocateState.SUCCESS);

                                        }
                                    }, true);
                                }
                            })
                            .show();

                break;
            case R.id.tv_search:
                // Search needs a position. Without one it requests fine location permission with
                // request code 10001, unless a rationale should be shown first. It then returns
                // without opening the search screen either way.
                if (mAMapLocation == null) {
                    if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION, 10001)) {
                        MPermissions.requestPermissions(this, 10001, Manifest.permission.ACCESS_FINE_LOCATION);
                    }
                    return;
                }
                // The current latitude and longitude travel to the search screen as a LatLng extra
                // under the key data.
                startActivity(new Intent(mActivity, SearchChargeActivity.class).putExtra("data", new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude())));
                break;
            case R.id.iv_message:
                IntentUtils.gotoActivity(mActivity, MessageActivity.class);
                break;
            case R.id.tv_headinfomation:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/czzn/list.html", "操作指南");
                break;
            case R.id.ll_car_map:
                IntentUtils.gotoActivity(mActivity, CarMapActivity.class);
                break;
            case R.id.ll_charge_map:
                // Opens the same map screen as the car map, but with the extra string argument.
                IntentUtils.gotoActivity(mActivity, CarMapActivity.class, "type_charge_list");
                break;
            case R.id.ll_findcharge:
                IntentUtils.gotoActivity(mActivity, FindActivity.class, "FindActivity");
                break;
            // Opens FindActivity with no extra string, unlike the ll_findcharge case above.
            case R.id.ll_collection:
                IntentUtils.gotoActivity(mActivity, FindActivity.class);
                break;
            case R.id.ll_customer_service:
                // The customer service entry opens the personal centre when logged in and the
                // login screen otherwise.
                if (isLogin()) {
                    IntentUtils.gotoActivity(mActivity, MineCenterActivity.class);
                } else {
                    IntentUtils.gotoActivity(mActivity, LoginActivity.class);
                }

                break;
            // line6 and tv_zcfw share a page, and line9 and tv_czzn below open the same page as
            // tv_headinfomation.
            case R.id.line6:
            case R.id.tv_zcfw:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/zcfw/list.html", "租车服务");
                break;
            case R.id.line7:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/hzjz/form.html", "合作建站");
                break;
            case R.id.line8:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/wysj/form.html", "网约招募");
                break;
            case R.id.line9:
            case R.id.tv_czzn:
                IntentUtils.gotoH5Activity(mActivity, "http://203.0.113.10:9081/h5/model/czzn/list.html", "操作指南");
                break;
        }

    }

    /**
     * Turns off the base activity's swipe-back gesture for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        // Back keeps the app running in the background instead of finishing the home screen.
        // Returning true stops any further back handling, while every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
