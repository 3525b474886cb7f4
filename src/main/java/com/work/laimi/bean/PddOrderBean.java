package com.work.laimi.bean;

import java.util.List;

/**
 * 拼多多订单
 */
public class PddOrderBean {

    private List<PddOrderBean> list;

    public List<PddOrderBean> getList() {
        return list;
    }
}
