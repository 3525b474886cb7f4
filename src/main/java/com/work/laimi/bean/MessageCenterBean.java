/*
 * List of notice entries, each with article id, title, publish time and click count as strings.
 */
package com.work.laimi.bean;

import java.util.List;

/**
 * 公告
 */
public class MessageCenterBean {

    private List<MessageCenterChildBean> list;

    public List<MessageCenterChildBean> getList() {
        return list;
    }

    public static class MessageCenterChildBean {

        private String article_id;
        private String title;
        private String pubtime;
        /**
         * A string, so it must be parsed before any numeric comparison.
         */
        private String clicknum;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPubtime() {
            return pubtime;
        }

        public String getClicknum() {
            return clicknum;
        }
    }
}
