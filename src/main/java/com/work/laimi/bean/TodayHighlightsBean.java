/*
 * One feed group: a title plus its list of HaoDanBean goods. TodayHighlightsAdapter shows each
 * group as a title row with a two-column grid.
 */
package com.work.laimi.bean;

import java.util.List;

public class TodayHighlightsBean {

    private String title;
    private List<HaoDanBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HaoDanBean> getList() {
        return list;
    }

    public void setList(List<HaoDanBean> list) {
        this.list = list;
    }
}
