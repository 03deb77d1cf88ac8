/*
 * Holds one page of tweets. Each ListBean has a picture, title, subheading, creation time and
 * content URL, all strings with getters only.
 */
package com.zalrevan.bean;

import java.util.List;

/**
 * 推文列表 (one page of tweets).
 */
public class TweetBean {
    /**
     * There is no setter, so getList returns null until something fills the field.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tweetPicture;
        private String tweetTitle;
        private String tweetSubhead;
        private String createTime;
        private String contentUrl;

        public String getTweetPicture() {
            return tweetPicture;
        }

        public String getTweetTitle() {
            return tweetTitle;
        }

        public String getTweetSubhead() {
            return tweetSubhead;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
