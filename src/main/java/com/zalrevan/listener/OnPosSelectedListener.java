/*
 * Callback that reports a chosen position as an int index.
 */
package com.zalrevan.listener;

public interface OnPosSelectedListener {
    void selected(int position);
}
