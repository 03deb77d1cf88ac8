package com.zalrevan.bean;

/**
 * 钱包余额. walletBalance is in fen (分); callers show it through AmountUtils.changeF2Y.
 */
public class UserEntity {
    private long walletBalance;

    public long getWalletBalance() {
        return walletBalance;
    }

}
