/*
 * Lists nearby charging stations in a ListView, showing each station's address, distance from the
 * user and service phone, with buttons to save the station or start navigation. setDatas must come
 * first: it supplies both the stations and the reference point, and until then the count is zero.
 * Position 0 uses a top layout and every later position the plain row layout, with one
 * TabViewHolder class serving both. Saving goes through a FindDetailPresenter built on each tap,
 * and navigation hands the station to the AMap route page.
 */
package com.zalrevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.zalrevan.R;
import com.zalrevan.bean.EquipAuth;
import com.zalrevan.bean.StationInfoEntity2;
import com.zalrevan.bean.StationStatusEntity;
import com.zalrevan.contract.find.IFindDetailView;
import com.zalrevan.presenter.find.FindDetailPresenter;
import com.zalrevan.utils.StringUtils;
import com.zalrevan.utils.ToastUtil;

import java.util.List;

/**
 * 附近充电站列表
 */

public class MapChargeListAdapter extends BaseAdapter {

    /**
     * Null until setDatas runs; getCount reports zero in that state, so no row is drawn.
     */
    private List<StationInfoEntity2.StationInfosBean> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Row 0 takes the top layout and every other row the list layout; VIEW_TYPE_COUNT must equal
     * the number of distinct types so ListView keeps one recycle pool per type and never hands a
     * list row to the top position.
     */
    private static final int TYPE_OFHEAD = 0;
    private static final int TYPE_OFLIST = 1;
    private static final int VIEW_TYPE_COUNT = 2;
    private LatLng latLng;

    public MapChargeListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the stations and the user's location together. Distances are measured from latLng, so
     * both must be set before rows are drawn.
     */
    public void setDatas(List<StationInfoEntity2.StationInfosBean> datas, LatLng latLng) {
        this.mDatas = datas;
        this.latLng = latLng;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // The top type is still data row 0, not an extra header, so station 0 is shown in the top
        // layout and the count stays equal to the list size.
        if (position == 0) {
            type = TYPE_OFHEAD;
        } else {
            type = TYPE_OFLIST;
        }
        return type;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TabViewHolder holder;

        if (getItemViewType(position) == TYPE_OFHEAD) {
            // A non-null convertView comes from this type's own pool, so its tag already holds a
            // matching holder.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_vp_charge_top, parent, false);
                holder = new TabViewHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_vp_charge, parent, false);
                holder = new TabViewHolder(convertView);
                convertView.setTag(holder);
            }
        }

        holder = (TabViewHolder) convertView.getTag();
        // 使用AMapUtils.calculateLineDistance(LatLng start, LatLng end);
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(mDatas.get(position).getStationLat(), mDatas.get(position).getStationLng()), latLng) / 1000;
        // The distance above comes in metres from calculateLineDistance and is divided by 1000 for
        // kilometres: a station 2500 m away gives 2.5 before StringUtils.BigDec formats it.
        String description = "距您" + StringUtils.BigDec(distance) + "公里";
        holder.tvDistance.setText(description);
        holder.name.setText(mDatas.get(position).getAddress());
        holder.tvTelephone.setText(mDatas.get(position).getServiceTel());

        // collection
        holder.tvCollection.setTag(position);
        holder.tvMapnavi.setTag(position);
        // Both buttons get the position as their tag on every bind, and the handlers read it back
        // at tap time, so a recycled row acts on the station it now shows.
        holder.tvCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Of these callbacks only collectionSuccess does anything, showing a short toast;
                // progress calls and the other results are ignored.
                FindDetailPresenter findDetailPresenter = new FindDetailPresenter(new IFindDetailView() {
                    @Override
                    public void stationStatusSuccess(StationStatusEntity entity) {

                    }

                    @Override
                    public void equipAuthSuccess(EquipAuth entity, String stationType) {

                    }

                    @Override
                    public void collectionSuccess(String msg) {
                        ToastUtil.showShort("收藏成功");
                    }

                    @Override
                    public void showProgress(String dialogTitle) {

                    }

                    @Override
                    public void hideProgress() {

                    }
                });

                findDetailPresenter.collection(mDatas.get((Integer) view.getTag()).getStationID());
            }
        });
        // 地图导航
        holder.tvMapnavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The destination Poi takes the address (concatenation turns null into "null"),
                // the station coordinates and an empty id, and is passed as the navigation
                // parameters.
                Poi end = new Poi(mDatas.get((Integer) view.getTag()).getAddress() + "", new LatLng(mDatas.get((Integer) view.getTag()).getStationLat(), mDatas.get((Integer) view.getTag()).getStationLng()), "");
                AmapNaviPage.getInstance().showRouteActivity(mContext, new AmapNaviParams(end), null);
            }
        });

        return convertView;
    }

    /**
     * Both layouts must hold all five ids, because getView fills every field whatever the row
     * type; a missing id leaves a field null and the call on it then throws.
     */
    public static class TabViewHolder {
        private TextView name;
        private TextView tvDistance;
        private TextView tvTelephone;
        private TextView tvCollection;
        private TextView tvMapnavi;

        public TabViewHolder(View convertView) {
            name = (TextView) convertView.findViewById(R.id.tv_charge_address);
            tvDistance = (TextView) convertView.findViewById(R.id.tv_distance);
            tvTelephone = (TextView) convertView.findViewById(R.id.tv_telephone);
            tvCollection = (TextView) convertView.findViewById(R.id.tv_collection);
            tvMapnavi = (TextView) convertView.findViewById(R.id.tv_mapnavi);
        }
    }


    private OnNagiClickListener onNagiClickListener;

    public interface OnNagiClickListener {
        void onContactClick(StationInfoEntity2.StationInfosBean bean);
    }

    public void setOnNagaClickListener(OnNagiClickListener listener) {
        this.onNagiClickListener = listener;
    }
}
