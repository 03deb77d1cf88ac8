/*
 * Holds one home banner: its picture, title and the URL of the page it opens. Only the picture has
 * a setter; the title and URL are read-only here.
 */
package com.zalrevan.bean;

/**
 * 首页轮播图: picture, title and the page it opens.
 */
public class BannerEntity {
    private String tweetPicture;
    private String tweetTitle;
    private String contentUrl;

    public String getTweetPicture() {
        return tweetPicture;
    }

    public void setTweetPicture(String tweetPicture) {
        this.tweetPicture = tweetPicture;
    }

    public String getTweetTitle() {
        return tweetTitle;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
