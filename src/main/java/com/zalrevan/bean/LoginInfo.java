package com.zalrevan.bean;

/**
 * 登录返回值: the token the app stores and sends back in the "token" header.
 */
public class LoginInfo {
    private String token;

    public String getToken() {
        return token;
    }

}
