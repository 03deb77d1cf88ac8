// Stand-in for the AMap map SDK's UiSettings: which controls and gestures the map shows and allows.
// Nothing is drawn (the map is a renderer stand-in), so the settings are not kept.
package com.amap.api.maps;

public final class UiSettings {

    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomPosition(int position) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
