package com.zalrevan.bean;

/**
 * 充值支付状态: trade_state is "SUCCESS" once paid, e.g. "NOTPAY" before.
 */
public class WXPayResult {
    private String trade_state;

    public String getTrade_state() {
        return trade_state;
    }

}
