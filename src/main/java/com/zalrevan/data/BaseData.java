package com.zalrevan.data;

import com.google.gson.Gson;

/**
 * Every reply of the platform: code 0 is success, msg the server's message, data the payload
 * (typed by the API interface, e.g. BaseData<LoginInfo>).
 */
public class BaseData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * SubscriberCallBack logs the reply as this JSON text.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
