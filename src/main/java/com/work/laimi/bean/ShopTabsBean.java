/*
 * Wraps a list of category tab entries; null unless set elsewhere.
 */
package com.work.laimi.bean;

import java.util.List;

public class ShopTabsBean {

    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
