/*
 * Searches stored charging stations by name and lists the matches in a popup under the search bar.
 * initUI reads the user's position from the "data" extra and installs an editor listener. On the
 * keyboard's search action, the trimmed text is looked up through StationInfoDaoInstance, and the
 * first matching row's stored station list is parsed with Gson. That list is handed to
 * showProdInfoPop, which shows it through a MapChargeListAdapter. Tapping an entry opens
 * FindDetailActivity with the station's fields and the user's position.
 */
package com.zalrevan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.zalrevan.IntentUtils;
import com.zalrevan.R;
import com.zalrevan.activity.find.FindDetailActivity;
import com.zalrevan.adapter.MapChargeListAdapter;
import com.zalrevan.base.BaseActivity;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.data_manager.AppManager;
import com.zalrevan.utils.ToastUtil;
import com.zalrevan.widget.FlowLayout;
import com.google.gson.reflect.TypeToken;
import com.greendao.dblib.bean.StationInfosBean;
import com.greendao.dblib.logic.StationInfoDaoInstance;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchChargeActivity extends BaseActivity {

    @Bind(R.id.shopprodsearch_fl_hisitem)
    FlowLayout shopprodsearchFlHisitem;
    @Bind(R.id.shopprodsearch_et_name)
    EditText shopprodsearchEtName;
    @Bind(R.id.shopprodsearch_ll_bg)
    LinearLayout shopprodsearchLlBg;
    /**
     * A single popup is kept for the activity: it is created on the first result and dismissed and
     * refilled on each later search.
     */
    private PopupWindow popupWindow;
    /**
     * Filled once in initUI, then given to the list adapter and copied into every detail bundle.
     */
    private LatLng userLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchcharge_layout);
    }

    /**
     * 搜索结果列表框
     */
    private void showProdInfoPop(List<StationInfoEntity2.StationInfosBean> listBeans) {
        // Dismissing before reuse lets showAsDropDown below show the popup again with the new
        // content.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mActivity);
        } else {
            popupWindow.dismiss();
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));

        // A new LinearLayout, ListView and adapter are built on every call, so the previous
        // content view and its click listener are dropped.
        LinearLayout ll = new LinearLayout(mActivity);
        ListView listView = new ListView(mActivity);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listView.setLayoutParams(params);

        final MapChargeListAdapter mapChargeListAdapter = new MapChargeListAdapter(mActivity);
        mapChargeListAdapter.setDatas(listBeans, userLatLng);
        listView.setAdapter(mapChargeListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The same adapter item is stored whole under "stationInfo" and also cast to
                // StationInfosBean for the single fields, so each item must be both Serializable
                // and of that type or the casts throw.
                bundle.putSerializable("stationInfo", (Serializable) mapChargeListAdapter.getItem(position));
                StationInfoEntity2.StationInfosBean bean = (StationInfoEntity2.StationInfosBean) mapChargeListAdapter.getItem(position);
                bundle.putString("stationId", bean.getStationID());
                bundle.putString("stationName", bean.getStationName());
                // isFavorite is sent as its string form, made by appending an empty string.
                bundle.putString("isFavorite", bean.getIsFavorite() + "");
                // userLatLng is read from the "data" extra in initUI, so the launching intent must
                // carry a LatLng under that key.
                bundle.putDouble("positionLat", userLatLng.latitude);
                bundle.putDouble("positionLng", userLatLng.longitude);
                bundle.putDouble("stationLat", bean.getStationLat());
                bundle.putDouble("stationLng", bean.getStationLng());
                bundle.putString("address", bean.getAddress());
                IntentUtils.gotoActivity(mActivity, FindDetailActivity.class, bundle);
            }
        });
        ll.addView(listView);

        popupWindow.setContentView(ll);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // The popup is anchored to the search bar container, so the list opens directly below it.
        popupWindow.showAsDropDown(shopprodsearchLlBg);
    }

    /**
     * Only the cancel view is routed here, and it just closes the search screen.
     */
    @OnClick({R.id.shopprodsearch_tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopprodsearch_tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void initUI() {
        shopprodsearchEtName.setHint("请输入电桩信息");
        userLatLng = getIntent().getParcelableExtra("data");
        shopprodsearchEtName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for any other action leaves
                // it to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = shopprodsearchEtName.getText().toString().trim();
                    // Input that is empty or only whitespace is ignored, yet the action is still
                    // reported as handled.
                    if (!TextUtils.isEmpty(content)) {
                        // When several rows match, only the first row's stored stationInfosBeans
                        // value is used, and it is parsed as the whole result list.
                        List<StationInfosBean> beanList = StationInfoDaoInstance.getInstance().getChargeInfoByName(content);
                        if (beanList != null && beanList.size() > 0) {
                            // The anonymous TypeToken subclass keeps the generic element type, so
                            // Gson builds StationInfosBean objects rather than generic maps.
                            Type listType = new TypeToken<List<StationInfoEntity2.StationInfosBean>>() { }.getType();
                            List<StationInfoEntity2.StationInfosBean> beans = AppManager.getGson().fromJson(beanList.get(0).getStationInfosBeans(), listType);
                            showProdInfoPop(beans);
                        } else {
                            // A null result and an empty list both show the no-results toast.
                            ToastUtil.showShort("搜索无结果");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
