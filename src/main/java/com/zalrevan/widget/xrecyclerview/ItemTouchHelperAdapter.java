/*
 * Callbacks an adapter implements when an item is moved or dismissed by position.
 */
package com.zalrevan.widget.xrecyclerview;

public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
