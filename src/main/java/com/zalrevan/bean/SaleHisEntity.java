package com.zalrevan.bean;

/**
 * 消费记录: one wallet payment for a charge. walletConsumeMoney is in fen (分).
 */
public class SaleHisEntity {
    private String id;
    private String startChargeSeq;
    private int walletConsumeMoney;
    private String walletConsumeTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartChargeSeq() {
        return startChargeSeq;
    }

    public void setStartChargeSeq(String startChargeSeq) {
        this.startChargeSeq = startChargeSeq;
    }

    public int getWalletConsumeMoney() {
        return walletConsumeMoney;
    }

    public String getWalletConsumeTime() {
        return walletConsumeTime;
    }

}
