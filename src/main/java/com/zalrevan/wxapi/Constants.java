/*
 * Holds a single string constant used as the app's unique identifier.
 */
package com.zalrevan.wxapi;

public class Constants {

    //App的唯一标识
    public static final String APP_ID = "WX-------";//需要改为自己的id

}
