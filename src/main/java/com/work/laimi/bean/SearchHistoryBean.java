/*
 * A search history entry holding one content string. Equality and hash depend only on that string,
 * so sets and lists treat two entries with the same text as duplicates.
 */
package com.work.laimi.bean;

import java.io.Serializable;

/**
 * 搜索历史
 */
public class SearchHistoryBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchHistoryBean that = (SearchHistoryBean) o;
        // Two null contents count as equal, and hashCode gives 0 for null, keeping the pair
        // consistent.
        return content != null ? content.equals(that.content) : that.content == null;
    }

    @Override
    public int hashCode() {
        return content != null ? content.hashCode() : 0;
    }
}
