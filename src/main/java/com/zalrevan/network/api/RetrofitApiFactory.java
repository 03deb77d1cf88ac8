/*
 * Builds one shared Retrofit instance lazily and caches one proxy for each API interface. The
 * first getter call builds an OkHttp client with the timeouts and the token interceptor, then a
 * Retrofit that uses Gson conversion and RxJava call adapting. Each getter creates its proxy once
 * and returns that same proxy afterwards. Every getter and getRetrofit is static synchronized, so
 * they all take the class lock, and concurrent first calls still build only one of each.
 */
package com.zalrevan.network.api;

import android.text.TextUtils;

import com.zalrevan.DczshApplication;
import com.zalrevan.R;
import com.zalrevan.data_manager.AppManager;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the Retrofit proxies of the platform's API interfaces. The base URL is the app
 * resource R.string.base_url (res/values/config.xml); the stored login token goes out in the
 * "token" header of every request once there is one.
 */
public class RetrofitApiFactory {
    /**
     * Applied separately to connect, read and write, so a slow request can take longer than 15
     * seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 15;

    /**
     * Null until the first getter runs; after that every proxy shares this instance and its OkHttp
     * client.
     */
    private static Retrofit retrofit;
    private static MineApi mineApi;
    private static HomeApi homeApi;
    private static FindApi findApi;
    private static ScanApi scanApi;
    private static WalletApi walletApi;

    private RetrofitApiFactory() {
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .addInterceptor(new TokenInterceptor())
                    .build();
            // Read once, when the client is built. Retrofit's baseUrl rejects a URL whose path
            // does not end in '/', so the resource must keep that trailing slash.
            String baseUrl = DczshApplication.getAppContext().getString(R.string.base_url);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static synchronized MineApi getMineApi() {
        if (mineApi == null) {
            mineApi = getRetrofit().create(MineApi.class);
        }
        return mineApi;
    }

    public static synchronized HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = getRetrofit().create(HomeApi.class);
        }
        return homeApi;
    }

    public static synchronized FindApi getFindApi() {
        if (findApi == null) {
            findApi = getRetrofit().create(FindApi.class);
        }
        return findApi;
    }

    public static synchronized ScanApi getScandApi() {
        if (scanApi == null) {
            scanApi = getRetrofit().create(ScanApi.class);
        }
        return scanApi;
    }

    public static synchronized WalletApi getWalletApi() {
        if (walletApi == null) {
            walletApi = getRetrofit().create(WalletApi.class);
        }
        return walletApi;
    }

    /**
     * Adds the "token" header when a token is stored; requests before login go out without it.
     */
    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Read on every request rather than when the client is built. A token stored after
            // login therefore applies to the next call without a rebuild, and a cleared token
            // stops being sent.
            String token = AppManager.getToken();
            if (!TextUtils.isEmpty(token)) {
                // header() replaces any token header the request already carried instead of adding
                // a second one.
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }
    }
}
