package com.zalrevan.data;

/**
 * An error reply or a failed request as BaseCallBack reports it, with the message shown to the
 * user. BaseCallBack also passes a code (an HTTP status, or 0/1 for local failures); nothing reads
 * it, so it is not kept.
 */
public class ApiException extends Exception {

    public ApiException(int code, String msg) {
        super(msg);
    }

    public String getMsg() {
        return getMessage();
    }
}
