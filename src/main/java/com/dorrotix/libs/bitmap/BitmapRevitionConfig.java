/*
 * Holds one mutable static flag, on by default, that serves as the bitmap-revision log switch.
 */
package com.dorrotix.libs.bitmap;

public class BitmapRevitionConfig {

    //控制bitmapRevition的log开关
    public static boolean BITMAP_LOGOUT = true;
}
