/*
 * Exercises SubscriberCallBack without any server. onError is fed the exceptions Retrofit, a
 * failed host lookup and Gson raise, and the toast it shows is read back. onNext is fed BaseData
 * replies: one with no code set and one with code 1. The first must reach onSuccess silently, and
 * the second must show its message instead. ShadowToast is reset before each failure, so every
 * read sees only the toast from that call.
 */
package com.zalrevan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.UnknownHostException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How the callbacks every presenter uses turn replies and failures into what the user sees. */
@RunWith(RobolectricTestRunner.class)
public class CallBackTest {
    /**
     * The last data passed to onSuccess. replyCodes sets it back to null between replies, so the
     * second check shows whether onSuccess ran.
     */
    private String success;

    /**
     * The shared callback for replyCodes. onCompleted does nothing, so onSuccess is the only place
     * that records a result.
     */
    private final SubscriberCallBack<String> callBack = new SubscriberCallBack<String>() {
        @Override
        protected void onSuccess(String data) {
            success = data;
        }

        @Override
        public void onCompleted() {
        }
    };

    /**
     * Builds the exception Retrofit's RxJava adapter raises for a non-2xx reply. Response.error
     * takes the status and a small JSON body, so http(404) yields an exception whose code is 404.
     */
    private static HttpException http(int code) {
        return new HttpException(Response.error(code,
                ResponseBody.create(MediaType.parse("application/json"), "{\"code\":" + code + "}")));
    }

    /** The toast BaseCallBack shows for a failure as Retrofit, OkHttp or Gson raise it. */
    private static String toastFor(Throwable e) {
        // Resetting first means a null result stands for no toast, not a toast left over from the
        // previous case.
        ShadowToast.reset();
        // A fresh anonymous callback on each call, so no case shares state with the field callback
        // or with another case.
        new SubscriberCallBack<String>() {
            @Override
            protected void onSuccess(String data) {
            }

            @Override
            public void onCompleted() {
            }
        }.onError(e);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void failuresBecomeMessages() {
        // 401, 404 and 502 each have their own message. 400 has none and falls back to 未知错误.
        assertEquals("未授权", toastFor(http(401)));
        assertEquals("访问地址不存在", toastFor(http(404)));
        assertEquals("网络连接错误", toastFor(http(502)));
        assertEquals("未知错误", toastFor(http(400)));
        assertEquals("网络不可用", toastFor(new UnknownHostException("platform.invalid")));
        JsonParseException badJson = null;
        try {
            // The JSON breaks off right after "data":, so Gson reaches the end of input and
            // throws. fail() covers the case where it does not.
            new Gson().fromJson("{\"code\":0,\"data\":", BaseData.class);
            fail("Gson accepted a cut reply");
        } catch (JsonParseException e) {
            badJson = e;
        }
        // Gson's exception carries the reader's IOException as its cause: still a parse error.
        assertEquals(" 数据解析出错", toastFor(badJson));
    }

    @Test
    public void replyCodes() {
        // Only data is set, so this reply carries BaseData's default code, which the callback
        // takes as success.
        BaseData<String> ok = new BaseData<>();
        ok.setData("收藏成功");
        callBack.onNext(ok);
        assertEquals("收藏成功", success);
        // A successful reply shows no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());

        success = null;
        BaseData<String> refused = new BaseData<>();
        // Code 1 with a message: onSuccess is skipped, and the server's message becomes the toast
        // word for word.
        refused.setCode(1);
        refused.setMsg("站点不存在");
        callBack.onNext(refused);
        assertNull(success);
        assertEquals("站点不存在", ShadowToast.getTextOfLatestToast());
    }
}
