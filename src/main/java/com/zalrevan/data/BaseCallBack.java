/*
 * Base RxJava subscriber for network calls. onError unwraps the failure, sorts it by exception
 * type or HTTP status into an ApiException carrying a numeric code and message, and hands that to
 * the ApiException overload, which by default shows the message as a short toast. onNext and
 * onCompleted are left to subclasses. onFailure takes a BaseData and shows its message through the
 * String overload.
 */
package com.zalrevan.data;

import android.net.ParseException;

import com.zalrevan.utils.ToastUtil;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseCallBack<T> extends Subscriber<T> {
    private static final String TAG = "BaseCallBack";
    /**
     * 未授权
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 请求地址错误
     */
    private static final int NOT_FOUND = 404;
    /**
     * 服务器方法不执行
     */
    private static final int METHOD_NOT_ALLOWED = 405;
    /**
     * 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务器内部错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 网关错误
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 链接超时
     */
    private static final int GATEWAY_TIMEOUT = 504;

    @Override
    public void onError(Throwable e) {
        if (e != null) {
            e.printStackTrace();
        }
        // walk the cause chain; e ends as the last throwable that still has a cause
        Throwable cause = e;
        // Example: for a chain A caused by B caused by C, the loop stops at C and leaves e as B,
        // so the checks below test the wrapper of the root cause; a throwable with no cause is
        // tested as itself.
        while (true) {
            if (cause.getCause() == null) {
                break;
            }
            e = cause;
            cause = cause.getCause();
        }
        // Each branch calls onError with an ApiException, and overload resolution picks the
        // ApiException version rather than this method, so there is no recursion and any subclass
        // override of that overload receives the result.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    onError(new ApiException(UNAUTHORIZED, "未授权"));
                    break;
                case FORBIDDEN:
                    onError(new ApiException(FORBIDDEN, "禁止访问"));
                    break;

                case NOT_FOUND:
                    onError(new ApiException(NOT_FOUND, "访问地址不存在"));
                    break;
                case METHOD_NOT_ALLOWED:
                    onError(new ApiException(METHOD_NOT_ALLOWED, "请求方法错误"));
                    break;
                case REQUEST_TIMEOUT:
                    onError(new ApiException(REQUEST_TIMEOUT, "请求超时"));
                    break;
                case INTERNAL_SERVER_ERROR:
                    onError(new ApiException(INTERNAL_SERVER_ERROR, "服务器相应出错"));
                    break;
                // These three statuses drop their HTTP code and all report code 1.
                case BAD_GATEWAY://都算做网络连接错误
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                    onError(new ApiException(1, "网络连接错误"));
                    break;
                // Any other HTTP status keeps its code, with a general message.
                default:
                    onError(new ApiException(httpException.code(), "未知错误"));
                    break;
            }
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            onError(new ApiException(0, " 数据解析出错"));
        } else if (e instanceof UnknownHostException) {
            onError(new ApiException(0, "网络不可用"));
        } else if (e instanceof IOException) {
            onError(new ApiException(0, "网络连接错误"));
        } else {
            onError(new ApiException(0, "未知错误"));
        }
    }

    /**
     * The default handlers only show a short toast; subclasses override them to react in other
     * ways.
     */
    protected void onError(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    protected void onError(ApiException e) {
        ToastUtil.showShort(e.getMsg());
    }

    /**
     * 处理内部错误
     */
    protected void onFailure(BaseData data) {
        // Goes through the String overload, so overriding onError(String) also changes how failed
        // responses are shown.
        onError(data.getMsg());
    }
}
