/*
 * Shows a RecyclerView menu built from a list of maps, each giving an icon resource and a label,
 * and reports a tap on a row to a registered listener with that row's position. The list is held
 * by reference, so its size and contents are read from it again on every count and bind.
 */
package com.zalrevan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevan.R;

import java.util.List;
import java.util.Map;

public class HomeItemAdapter extends RecyclerView.Adapter<HomeItemAdapter.ViewHolder> {
    /**
     * Each map needs an Integer drawable id under "img" and a label under "content"; a missing
     * "img" fails on unboxing and a non-Integer one fails on the cast.
     */
    private List<Map<String, Object>> menuItems;
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public HomeItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 利用LayoutInflater将布局载入转换成相应的View对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_items, null);

        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public HomeItemAdapter(List<Map<String, Object>> menuItems) {
        this.menuItems = menuItems;
    }

    @Override
    public void onBindViewHolder(HomeItemAdapter.ViewHolder holder, final int position) {
        holder.homeIcon.setImageResource((Integer) menuItems.get(position).get("img"));
        // String concatenation turns a null label into the text "null".
        holder.homeContent.setText(menuItems.get(position).get("content")+"");
        // The click listener is attached only when one was registered before this bind, and the
        // final position is captured at bind time.
        if (mOnItemClickLitener != null) {
            holder.llHomeBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {// 返回数据集的大小，即RecyclerView每一项的大小
        return menuItems.size();
    }

    /**
     * 定义内部Viewholder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView homeIcon;
        TextView homeContent;
        LinearLayout llHomeBg;

        public ViewHolder(View view) {
            super(view);
            homeIcon = (ImageView) view.findViewById(R.id.home_icon);
            homeContent = (TextView) view.findViewById(R.id.home_content);
            llHomeBg = (LinearLayout) view.findViewById(R.id.ll_home_bg);
        }

    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
