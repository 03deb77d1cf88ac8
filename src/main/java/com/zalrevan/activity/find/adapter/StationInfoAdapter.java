/*
 * Lists charging stations in a RecyclerView built on AbstractRecyclerViewAdapter, with view type 1
 * used for an empty placeholder row. Station rows show the name, the service phone and a distance
 * divided by 1000, rounded to two decimals and shown with a km suffix. A row reports taps in three
 * ways: its navigation button calls ItemInnerListener with the position, and taps and long presses
 * on the whole row go to OnItemClickLitener.
 */
package com.zalrevan.activity.find.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalrevan.R;
import com.zalrevan.base.AbstractRecyclerViewAdapter;
import com.zalrevan.bean.StationInfoEntity2;

import java.math.BigDecimal;

public class StationInfoAdapter extends AbstractRecyclerViewAdapter<StationInfoEntity2.StationInfosBean> {

    private OnItemClickLitener mOnItemClickLitener;

    public StationInfoAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private ItemInnerListener itemInnerListener;

    public void setOnItemInnerListener(ItemInnerListener itemInnerListener) {
        this.itemInnerListener = itemInnerListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // view type 1 is the empty placeholder row
        if (viewType == 1) {
            // The placeholder gets its layout and no binding; onBindViewHolder skips it through
            // the instanceof check below.
            View view = getInflater().inflate(R.layout.layout_empty_view, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = getInflater().inflate(R.layout.station_info_list_item, parent, false);
            holder = new ViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder vHolder = (ViewHolder) holder;
            StationInfoEntity2.StationInfosBean entity = getItem(position);
            vHolder.mName.setText(entity.getStationName());
            vHolder.mTel.setText("电话：" + entity.getServiceTel());
            // Dividing by 1000.0 keeps the fraction even when the distance is an integer; for
            // example, 1234 becomes 1.234, which rounds to 1.23 and is shown as 约1.23km.
            double distance = entity.getDistance() / 1000.0;
            BigDecimal b = new BigDecimal(distance);
            // Rounds HALF_UP to scale 2 and converts back to double, which drops trailing zeros:
            // 2500 gives 2.50, which prints as 2.5.
            double value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            vHolder.mDistance.setText("约" + value + "km");
            // This listener is set on every bind, and itemInnerListener must be set before the
            // button is tapped.
            vHolder.mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemInnerListener.onItemInnerClick(position);
                }
            });
            // Row listeners are attached only if a callback exists at bind time; without one, the
            // row ignores taps.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(vHolder.itemView, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mOnItemClickLitener.onItemLongClick(vHolder.itemView, position);
                        // Returning false leaves the long press unconsumed, so a plain click can
                        // follow when the finger lifts.
                        return false;
                    }
                });
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView mName;
        @Bind(R.id.tv_tel)
        TextView mTel;
        @Bind(R.id.tv_distance)
        TextView mDistance;
        @Bind(R.id.btn_navigation)
        Button mButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 内部按钮点击事件
     */
    public interface ItemInnerListener {
        void onItemInnerClick(int position);
    }

    /**
     * These callbacks are separate from ItemInnerListener: they fire for the whole row and pass
     * the row's root view.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
