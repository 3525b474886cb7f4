/*
 * Binds every card-rate row that is not a section title: its name, per-transaction limit range,
 * allowed time window, and a rate line built from the fractional rate plus a fee.
 */
package com.work.laimi.cardrate;

import com.work.laimi.R;
import com.work.laimi.bean.CardRateBean;
import com.work.laimi.utils.ResUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class RepayRateItemDelegate implements ItemViewDelegate<CardRateBean.RepayListBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_card_rate;
    }

    // Every item that is not a section title (type 10086)
    @Override
    public boolean isForViewType(CardRateBean.RepayListBean item, int position) {
        return item.getType() != 10086;
    }

    @Override
    public void convert(ViewHolder holder, CardRateBean.RepayListBean itemData, int position) {
        holder.setText(R.id.tv_title, itemData.getName());
        holder.setText(R.id.tv_money,
                "单笔限额" + itemData.getNormMin() + " - " + itemData.getNormMax());
        holder.setText(R.id.tv, "时间限制:" + itemData.getTimeBegin() + " - " + itemData.getTimeEnd());
        // The rate arrives as a fraction string, so "0.0055" becomes "0.55"; a null or non-numeric
        // rate makes parseDouble throw and stops binding this row.
        String format = String.format("%.2f", Double.parseDouble(itemData.getRate()) * 100);
        // Percent and fee are joined, e.g. "0.55%+2元", and that string fills the placeholder of
        // the localized description template.
        String formatString = String.format(ResUtils.getString(R.string.item_card_rate_desc), format + "%+" + itemData.getFee() + "元");
        holder.setText(R.id.tv_rate, formatString);
    }
}
