package com.zalrevan.bean;

/**
 * 消费记录: one wallet payment for a charge. walletConsumeMoney is in fen (分).
 */
public class SaleHisEntity {
    private String startChargeSeq;
    private int walletConsumeMoney;
    private String walletConsumeTime;

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public int getWalletConsumeMoney() {
        return walletConsumeMoney;
    }

    public String getWalletConsumeTime() {
        return walletConsumeTime;
    }

}
