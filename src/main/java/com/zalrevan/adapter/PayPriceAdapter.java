package com.zalrevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrevan.R;

/**
 * Cells of the charge screen's price grid: one label per package, the selected one drawn selected.
 */
public class PayPriceAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private String[] mData = new String[0];
    private int mSelection;

    public PayPriceAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows labels with the cell at selection selected.
     */
    public void setData(String[] labels, int selection) {
        mData = labels;
        mSelection = selection;
        notifyDataSetChanged();
    }

    /**
     * Marks the cell at position as selected; the caller refreshes the grid.
     */
    public void setSeclection(int position) {
        mSelection = position;
    }

    @Override
    public int getCount() {
        return mData.length;
    }

    @Override
    public String getItem(int position) {
        return mData[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_price, parent, false);
        }
        TextView tvPrice = (TextView) convertView.findViewById(R.id.tv_price_type);
        tvPrice.setText(mData[position]);
        tvPrice.setSelected(position == mSelection);
        return convertView;
    }
}
