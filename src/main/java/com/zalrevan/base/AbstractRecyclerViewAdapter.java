package com.zalrevan.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T. Until data is first set the list shows nothing; once a
 * load has set an empty list, one row of view type 1 (the empty view) stands in for the items.
 * Subclasses create the holders for view type 0 (items) and 1 (EmptyViewHolder).
 */
public abstract class AbstractRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EMPTY = 1;

    protected Context mContext;
    private final LayoutInflater mInflater;
    private final List<T> mData = new ArrayList<>();
    /**
     * True once setData or insert has been called, so an empty list means "nothing found".
     */
    private boolean mDataSet;

    public AbstractRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return mInflater;
    }

    /**
     * Replaces the items; null counts as an empty list.
     */
    public void setData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mDataSet = true;
        notifyDataSetChanged();
    }

    /**
     * Inserts data at position; a position past the end (such as getItemCount() while the empty
     * view shows) appends.
     */
    public void insert(int position, List<T> data) {
        mDataSet = true;
        if (data == null || data.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        boolean wasEmpty = mData.isEmpty();
        int at = Math.max(0, Math.min(position, mData.size()));
        mData.addAll(at, data);
        if (wasEmpty) {
            // The empty view (or nothing) is replaced by the items.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(at, data.size());
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return mData.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) {
            return mDataSet ? 1 : 0;
        }
        return mData.size();
    }

    /**
     * Holder of the empty view row; it has nothing to bind.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
