/*
 * Describes one carousel item: either a remote image with a link URL, or a local drawable resource
 * id. The no-argument constructor leaves both URLs null and bitmapId at 0.
 */
package com.zalrevan.bean;

import android.support.annotation.DrawableRes;

import java.io.Serializable;

/**
 * 轮播
 */

public class ShufflingData implements Serializable{
    private String imageUrl; // 图标URL地址
    private String url; // 超链接URL地址
    private int bitmapId;    //本地图片

    public ShufflingData(){

    }

    public ShufflingData(int bitmapId){
        this.bitmapId = bitmapId;
    }

    /**
     * The getter and setter names differ from the field names: ShuffImage reads and writes
     * imageUrl, and ShuffUrl reads and writes url.
     */
    public String getShuffImage() {
        return imageUrl;
    }

    public void setShuffImage(String shuffImage) {
        this.imageUrl = shuffImage;
    }

    public String getShuffUrl() {
        return url;
    }

    public void setShuffUrl(String shuffUrl) {
        this.url = shuffUrl;
    }

    public int getBitmapId() {
        return bitmapId;
    }

    public void setBitmapId(@DrawableRes int bitmapId) {
        this.bitmapId = bitmapId;
    }
}
