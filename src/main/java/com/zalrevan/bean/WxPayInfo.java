/*
 * Holds the five payment parameters as strings with getters only: partner id, prepay id, nonce
 * string, timestamp and signature.
 */
package com.zalrevan.bean;

/**
 * 微信支付参数 for a recharge record, copied into a WeChat PayReq.
 */
public class WxPayInfo {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

}
