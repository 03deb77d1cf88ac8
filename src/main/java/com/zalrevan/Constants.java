package com.zalrevan;

public class Constants {
    public static final String TAG = "com.zalrevan";
    public static final String USER_INFO = "USER_INFO";
    public static final String LOGIN_ACCOUNT = "LOGIN_ACCOUNT";
    public static final String LOCATION_INFO = "LOCATION_INFO";
    public static final String LOCATION_CITY = "LOCATION_CITY";

    public static boolean IS_DEBUG = true;
    public static final String WXAPP_ID ="YOUR_WX_APP_ID";//微信的id
    /**
     * Request code passed when a screen opens the scanner; onActivityResult checks against this
     * constant.
     */
    public final static int REQUESTCAMARE = 2;
    public static final String PATCHSUC = "0";
    public static final String TOKEN = "token";
    public static final int STEPMSG_FROM_CLIENT = 0;


}
