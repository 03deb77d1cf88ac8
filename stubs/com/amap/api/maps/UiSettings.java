// Stand-in for the AMap map SDK's UiSettings: which controls and gestures the map shows and allows.
// Nothing is drawn (the map is a renderer stand-in), so the settings are only kept.
package com.amap.api.maps;

public final class UiSettings {

    private boolean scaleControlsEnabled;
    private int zoomPosition;
    private boolean zoomControlsEnabled = true;
    private boolean allGesturesEnabled = true;

    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setZoomPosition(int position) {
        this.zoomPosition = position;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        this.allGesturesEnabled = enabled;
    }
}
