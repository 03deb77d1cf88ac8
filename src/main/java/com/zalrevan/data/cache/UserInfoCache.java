/*
 * Keeps one UserPhone in a static field shared by the whole process; get returns its current value
 * and clear sets it back to null. The string constants name fields of a user record.
 */
package com.zalrevan.data.cache;

import com.zalrevan.bean.UserPhone;

public class UserInfoCache {
    private static UserPhone userInfo = null;
    private static final String PHONE = "phone";
    public static final String USERID = "userId";
    public static final String NAME = "name";
    public static final String REALNAME = "realName";
    public static final String CELL = "cell";
    public static final String HEADIMGURL = "headimgurl";
    public static final String SESSION= "session";
    public static final String GENDER = "gender";

    public static void put(UserPhone userInfo) {
    }

    public static void clear() {
        UserInfoCache.userInfo = null;
    }

    public static UserPhone get() {
        return userInfo;
    }
}
