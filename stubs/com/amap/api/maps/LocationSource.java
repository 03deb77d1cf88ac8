// Stand-in for the AMap map SDK's LocationSource: what feeds the map the user's position. The map calls
// activate() when its my-location layer is turned on and deactivate() when it is turned off or the map
// is destroyed; the source hands each position to the listener it was given.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {

        void onLocationChanged(Location location);
    }
}
