/*
 * Serves app-wide data through static methods. initAppManager stores the application context, and
 * every read or write after that goes through a DataCache opened lazily in the app files
 * directory. The token and the user info are also held in static fields, so later reads skip the
 * cache while those fields are set. User info, location and patch code are stored under keys
 * ending in "-" plus the saved login account, so putLoginAccount must run before them to reach the
 * right entry.
 */
package com.zalrevan.data_manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zalrevan.Constants;
import com.zalrevan.bean.MyLatlng;
import com.zalrevan.bean.UserIcon;
import com.zalrevan.bean.UserInfo;
import com.zalrevan.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块名称：APP通用参数积累处
 * 参数说明：为所有的Activity和Fragment提供全局的通用数据、
 * 例如token，location，CurrentUser，gson等
 */
public class AppManager implements AppBaseManager {
    public static final String NO_FRIEND_ASK = "0";   //没有好友请求
    public static final String HAS_FRIEND_ASK = "1";   //有好友请求
    private static AppManager instance = null;
    private static Context mContext;
    private static Handler mHandler = null;
    private static UserInfo mUserInfo = null;
    private static UserIcon mUserIcon = null;
    private static Gson mGson = new Gson();
    private static DataCache mDataCache = null;
    private static String token = null;
    private static String hasFriendAsk = NO_FRIEND_ASK;


    /**
     * 私有化构造函数，程序只能调用getInstance()来获取实例
     *
     * @param context 全局的application context
     * @throws NullPointerException 若传入null
     */
    private AppManager(Context context) {
        mContext = context;
        mHandler = new Handler(mContext.getMainLooper());
    }

    /**
     * 初始化实例,Application中调用
     *
     * @param context 全局的application context
     */
    public static void initAppManager(Context context) {
        // Only the first call creates the instance; later calls, even with another context, change
        // nothing.
        if (instance == null) {
            instance = new AppManager(context);
        }
    }

    /**
     * 获取AppManager实例，使用前请先调用initAppManager
     * @return AppManager
     */
    public static AppManager getInstance() {
        return instance;
    }

    public static Gson getGson() {
        return mGson;
    }

    /**
     * Parses gsonString as a JSON array and converts each element to cls, so "[{...},{...}]" gives
     * two items and "[]" an empty list; a top-level value that is not an array makes
     * getAsJsonArray throw.
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<>();
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for(final JsonElement elem : array){
            list.add(gson.fromJson(elem, cls));
        }
        return list;
    }


    public static DataCache getDataCache() {
        // Before initAppManager sets the context this returns null, and the next call tries to
        // open the cache again.
        if (mDataCache == null) {
            if (mContext != null)
                mDataCache = DataCache.get(mContext.getFilesDir());
            return mDataCache;
        } else {
            return mDataCache;
        }
    }

    public static String getToken() {
        // Null and empty both count as unset, so an empty token is read from the cache again on
        // every call.
        if (TextUtils.isEmpty(token)) {
            token = getDataCache().getAsString(Constants.TOKEN);
            LogUtil.info("TOKEN=", (token == null ? "" : token));
        }
        return token;
    }

    public static void putToken(String token) {
        // Sets the memory copy and the cache together, so getToken returns the new value without
        // reading the cache.
        AppManager.token = token;
        getDataCache().put(Constants.TOKEN, token);
    }

    public static String getLoginAccount() {
        return getDataCache().getAsString(Constants.LOGIN_ACCOUNT);
    }

    public static void putLoginAccount(String account) {
        getDataCache().put(Constants.LOGIN_ACCOUNT, account);
    }

    public static UserInfo getUserInfo() {
        if (mUserInfo == null) {
            // A null read is not kept, so the next call retries; once loaded, the memory copy is
            // returned even if the login account changes later.
            mUserInfo = (UserInfo) getDataCache().getAsObject(Constants.USER_INFO + "-" + getLoginAccount());
            return mUserInfo;
        } else {
            return mUserInfo;
        }
    }

    public static UserInfo putUserInfo(UserInfo userInfo) {
        getDataCache().put(Constants.USER_INFO + "-" + getLoginAccount(), userInfo);
        mUserInfo = userInfo;
        // Returns the copy just set; for a null argument it reads the cache instead.
        return getUserInfo();
    }

    public static void putAMapLocation(MyLatlng aMapLocation) {
        getDataCache().put(Constants.LOCATION_INFO + "-" + getLoginAccount(), aMapLocation);
    }

    public static MyLatlng getAMapLocation() {
        // No memory copy: each call reads the cache under the current account's key.
        return (MyLatlng) getDataCache().getAsObject(Constants.LOCATION_INFO + "-" + getLoginAccount());
    }

    public static void putAMapLocationCity(String city) {
        getDataCache().put(Constants.LOCATION_CITY, city);
    }

    @Override
    public void release() {

    }
    /**
     * 做补丁保存
     */

    public static void putPatchCode(String patchCode) {
        getDataCache().put("0" + "-" + getLoginAccount(), patchCode);
    }

    public static String getPatchCode() {
        return getDataCache().getAsString("0" + "-" + getLoginAccount());
    }

    public static String getAMapLocationCity() {
        // Falls back to a fixed default city when the stored value is null or empty.
        return TextUtils.isEmpty(getDataCache().getAsString(Constants.LOCATION_CITY)) ? "贵阳市" : getDataCache().getAsString(Constants.LOCATION_CITY);
    }

}
