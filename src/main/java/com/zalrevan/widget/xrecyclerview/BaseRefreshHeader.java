/*
 * Contract for a pull-to-refresh header: four numbered states, drag updates, release handling and
 * completion.
 */
package com.zalrevan.widget.xrecyclerview;

interface BaseRefreshHeader {

    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void onMove(float delta);

    boolean releaseAction();

    void refreshComplete();
}
