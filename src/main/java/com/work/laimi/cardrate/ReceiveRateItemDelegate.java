/*
 * Claims the section-title rows of a card-rate list, the items whose type is 10086, and fills each
 * with its remark text; RepayRateItemDelegate takes every other item, so exactly one of the two
 * matches any item.
 */
package com.work.laimi.cardrate;

import com.work.laimi.R;
import com.work.laimi.bean.CardRateBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ReceiveRateItemDelegate implements ItemViewDelegate<CardRateBean.RepayListBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_card_rate_title;
    }

    // Items of type 10086 are shown as section titles
    @Override
    public boolean isForViewType(CardRateBean.RepayListBean item, int position) {
        return item.getType() == 10086;
    }

    @Override
    public void convert(ViewHolder holder, CardRateBean.RepayListBean itemData, int position) {
        holder.setText(R.id.card_rate_tv, itemData.getRemark());
    }
}
