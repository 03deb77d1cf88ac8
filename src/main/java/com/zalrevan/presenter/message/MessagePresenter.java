package com.zalrevan.presenter.message;

import com.zalrevan.bean.MessageEntity;
import com.zalrevan.contract.message.IMessageView;
import com.zalrevan.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the message list. The entries are built locally and are never fetched.
 */
public class MessagePresenter extends BasePresenter<IMessageView> {
    public MessagePresenter(IMessageView MvpView) {
        super(MvpView);
    }

    public void messageInfo() {
        MvpView.showProgress("请稍后...");
        MessageEntity messageEntity = null;
        List<MessageEntity> messageEntityList = new ArrayList<>();
        // Fills the list with five identical sample entries. Each pass creates a new object, so
        // the list holds five distinct instances.
        for (int i = 0; i < 5; i++) {
            messageEntity = new MessageEntity();
            messageEntity.setTitle("新能源汽车的未来");
            messageEntity.setContent("据新京报报道，未来的新能源汽车将占领大部分汽车市场...");
            messageEntityList.add(messageEntity);
        }
        // Hidden before the list is shown: hiding ends the refresh, which would clear the no-more
        // mark that showing the (unpaged) list sets.
        MvpView.hideProgress();
        MvpView.messageSuccess(messageEntityList);
    }
}
