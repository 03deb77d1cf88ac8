package com.zalrevan.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that passes a click on to onNoDoubleClick only when at least one second has gone
 * by since the last click it passed on; quicker repeats are dropped.
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime;
    private boolean clickedBefore;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (!clickedBefore || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            clickedBefore = true;
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
