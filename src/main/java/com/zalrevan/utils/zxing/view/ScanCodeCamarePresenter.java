/*
 * Lets the scan screen forward its lifecycle events and light-button clicks to the scanning logic.
 */
package com.zalrevan.utils.zxing.view;

import android.view.SurfaceView;

public interface ScanCodeCamarePresenter {

    void onResume(SurfaceView surfaceView);

    void onDestroy();

    void onPause();

    void camareLightState();
}
