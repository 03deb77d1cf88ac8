package com.zalrevan.data;

/**
 * An error reply or a failed request as BaseCallBack reports it: a code (an HTTP status, or 0/1
 * for local failures) and the message shown to the user.
 */
public class ApiException extends Exception {
    private final int code;
    private final String msg;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
