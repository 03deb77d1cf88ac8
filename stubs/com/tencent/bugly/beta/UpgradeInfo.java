/*
 * Stand-in for Bugly Beta's UpgradeInfo (a published upgrade). The app only tests it for null;
 * with no upgrade server the stand-in Beta never has one.
 */
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
