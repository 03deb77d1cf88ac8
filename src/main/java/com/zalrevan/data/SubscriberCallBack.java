/*
 * Subscriber for responses wrapped in BaseData: onNext dispatches on the body's code to onSuccess,
 * a redirect to login, or onFailure.
 */
package com.zalrevan.data;

import com.zalrevan.IntentUtils;
import com.zalrevan.activity.LoginActivity;
import com.zalrevan.base.ActivityStackManager;
import com.zalrevan.utils.LogUtil;
import com.zalrevan.utils.ToastUtil;

public abstract class SubscriberCallBack<T> extends BaseCallBack<BaseData<T>> {

    @Override
    public void onNext(BaseData baseData) {
        LogUtil.info("", "" + baseData);
        if (baseData.getCode() == 0) {
            // Code 0 means success; the data is cast to T without a check.
            onSuccess((T) baseData.getData());
        } else if (baseData.getCode() == 401) {
            // A body code of 401 calls neither onSuccess nor onFailure; the user is sent to
            // LoginActivity only when an activity is on the stack.
            ToastUtil.showShort("获取用户信息失败，请重新登录");
            if (ActivityStackManager.getScreenManager().currentActivity() != null) {
                IntentUtils.gotoActivity(ActivityStackManager.getScreenManager().currentActivity(), LoginActivity.class);
            }
        } else {
            onFailure(baseData);
        }
    }

    protected abstract void onSuccess(T t);
}
