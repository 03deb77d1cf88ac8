/*
 * A mutable record of one wallet entry with no logic of its own: each getter returns exactly what
 * its setter stored. It extends BaseEntity, so whatever that class holds comes along; only the
 * fields below are declared here.
 */
package com.zalrevan.bean;

public class WalletHistoryEntity extends BaseEntity {

    /**
     * id is a String while userId is an int, so the two can't be compared or swapped without
     * converting.
     */
    private String id;
    private int userId;
    private String walletId;
    /**
     * The balance is a double but the recharge amount is an int, so arithmetic mixing them
     * promotes the amount to double. Only the balance can hold a fractional value.
     */
    private double walletBalanceBefore;
    private int walletRechargeMoney;
    /**
     * Typed as Object, so any value can be stored. Callers must check the runtime type with
     * instanceof before casting, or a ClassCastException follows.
     */
    private Object walletRechargeType;
    /**
     * Kept as a string; nothing here parses it or checks its format.
     */
    private String walletRechargeTime;
    private Object walletOutUserId;
    private String paymentStatus;
    /**
     * An int code, while paymentStatus is a String, so when unset this reads 0 and paymentStatus
     * reads null.
     */
    private int notificationStatus;
    private String recordOrderNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWalletId() {
        return walletId;
    }

    public void setWalletId(String walletId) {
        this.walletId = walletId;
    }

    public double getWalletBalanceBefore() {
        return walletBalanceBefore;
    }

    public void setWalletBalanceBefore(double walletBalanceBefore) {
        this.walletBalanceBefore = walletBalanceBefore;
    }

    public int getWalletRechargeMoney() {
        return walletRechargeMoney;
    }

    public void setWalletRechargeMoney(int walletRechargeMoney) {
        this.walletRechargeMoney = walletRechargeMoney;
    }

    public Object getWalletRechargeType() {
        return walletRechargeType;
    }

    public void setWalletRechargeType(Object walletRechargeType) {
        this.walletRechargeType = walletRechargeType;
    }

    public String getWalletRechargeTime() {
        return walletRechargeTime;
    }

    public void setWalletRechargeTime(String walletRechargeTime) {
        this.walletRechargeTime = walletRechargeTime;
    }

    public Object getWalletOutUserId() {
        return walletOutUserId;
    }

    public void setWalletOutUserId(Object walletOutUserId) {
        this.walletOutUserId = walletOutUserId;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public String getRecordOrderNo() {
        return recordOrderNo;
    }

    public void setRecordOrderNo(String recordOrderNo) {
        this.recordOrderNo = recordOrderNo;
    }
}
