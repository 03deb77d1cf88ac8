// Stand-in for the AMap navigation SDK's INaviInfoCallback: the callback a route page would report
// navigation events to. The stand-in route page shows nothing and navigates nowhere, so it reports none.
package com.amap.api.navi;

public interface INaviInfoCallback {
}
