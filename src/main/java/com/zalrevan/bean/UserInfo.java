/*
 * Holds the user's id, mobile number, nickname and avatar reference, all as strings. Setters exist
 * for the first three only.
 */
package com.zalrevan.bean;

import java.io.Serializable;

/**
 * 用户基本信息. AppManager keeps it in its disk cache, so it is Serializable.
 */
public class UserInfo implements Serializable {
    private String userId;
    private String mobile;
    private String niceName;
    private String headIcon;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNiceName() {
        return niceName;
    }

    public void setNiceName(String niceName) {
        this.niceName = niceName;
    }

    /**
     * No setter pairs with this getter, so only whatever fills the object directly can set the
     * avatar.
     */
    public String getHeadIcon() {
        return headIcon;
    }

}
