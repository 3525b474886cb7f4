/*
 * Paged bill result. It holds total counts and page size and number, a pageable block with paging
 * and ordering fields, and content as a list of CardBillListBean rows.
 */
package com.work.laimi.bean;

import java.util.List;

public class CardBillBean {

    public int totalPages;
    public int total;
    public PageableBean pageable;
    public int pageSize;
    public int pageNumber;

    public List<CardBillListBean> content;

    public static class PageableBean {
        public int pageSize;
        public int pageNumber;
        public Object orderProperty;
        public Object searchProperty;
        public Object orderDirection;
        public Object searchValue;

        public List<?> orders;

    }
}
