/*
 * View contract that receives the fetched list of MessageEntity items.
 */
package com.zalrevan.contract.message;

import com.zalrevan.bean.MessageEntity;
import com.zalrevan.contract.IBaseMvpView;

import java.util.List;

public interface IMessageView extends IBaseMvpView {
    void messageSuccess(List<MessageEntity> list);
}
