/*
 * View contract for the wallet, receiving the balance inside a UserEntity, lists of wallet and
 * sale history entries, a WxPayInfo, and a WXPayResult for a payment.
 */
package com.zalrevan.contract.mine;

import com.zalrevan.bean.SaleHisEntity;
import com.zalrevan.bean.UserEntity;
import com.zalrevan.bean.WXPayResult;
import com.zalrevan.bean.WalletHistoryEntity;
import com.zalrevan.bean.WxPayInfo;
import com.zalrevan.contract.IBaseMvpView;

import java.util.List;

public interface IWalletView extends IBaseMvpView {
    void getWalletBlance(UserEntity userEntity);

    void getWalletRecord(List<WalletHistoryEntity> list);

    void getSaleRecord(List<SaleHisEntity> list);

    void getWxPayInfo(WxPayInfo wxPayInfo);

    void getPayResult(WXPayResult wxPayResult);
}
