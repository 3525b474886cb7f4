/*
 * Holds red package counts and amounts for all time and for today, level fields, and one page of
 * records. The nested ListBean carries the paging numbers and that page's content entries, and
 * PageableBean holds the paging settings sent with the request.
 */
package com.work.laimi.bean;

import java.util.List;

public class RedPackageRecordBean {

    public int allNum;
    public int todayNum;
    public double receiveAmt;
    public double todayAmt;
    /**
     * Only one page of entries is held here, next to the paging counts in the same object.
     */
    public ListBean list;
    public String levelName;
    public String lenjoyNum;
    public String prienjoyNum;
    public int levelStatus;

    public static class ListBean {

        public int totalPages;
        public PageableBean pageable;
        public int total;
        public int pageSize;
        public int pageNumber;
        public List<ContentBean> content;

        public static class ContentBean {

            public long id;
            public long userId;
            public String receAmt;
            public String type;
            public String typeName;
            public String createTime;
            /**
             * Declared as Object, so callers must check its type and cast before using it.
             */
            public Object updateTime;
            public String status;
        }

        public static class PageableBean {

            public Object searchValue;
            public Object searchProperty;
            public Object orderProperty;
            public Object orderDirection;
            public int pageNumber;
            public int pageSize;
            public List<?> orders;
        }
    }
}
