/*
 * Keeps one LoginInfo in a static field shared by the whole process; get returns its current value
 * and clear sets it back to null. The string constants name user fields.
 */
package com.zalrevan.data.cache;

import com.zalrevan.bean.LoginInfo;

public class UserCache {
    private static LoginInfo user = null;
    private static final String TOKEN = "token";
    public static final String USERID = "userId";
    public static final String NAME = "name";
    public static final String REALNAME = "realName";
    public static final String CELL = "cell";
    public static final String HEADIMGURL = "headimgurl";
    public static final String SESSION= "session";
    public static final String GENDER = "gender";


    public static void put(LoginInfo user) {
    }

    public static void clear() {
        UserCache.user = null;
    }

    public static LoginInfo get() {
        return user;
    }

}
