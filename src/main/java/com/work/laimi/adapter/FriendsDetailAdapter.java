/*
 * Fills each row of a friend's earnings detail with name, class name, date, amount and a label
 * naming the kind of order that produced the amount.
 */
package com.work.laimi.adapter;

import android.content.Context;

import com.work.laimi.R;
import com.work.laimi.bean.FriendsLevelListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FriendsDetailAdapter extends CommonAdapter<FriendsLevelListBean> {

    public FriendsDetailAdapter(Context context, int layoutId, List<FriendsLevelListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FriendsLevelListBean bean, int position) {

        holder.setText(R.id.name_tv, bean.name);
        holder.setText(R.id.className_tv, bean.className);

        // Keeps the first 10 characters, so a "yyyy-MM-dd HH:mm:ss" value shows only yyyy-MM-dd;
        // when null the date view is not set in this bind, and a string shorter than 10 characters
        // throws StringIndexOutOfBoundsException.
        if (bean.createTime != null)
            holder.setText(R.id.phone_tv, bean.createTime.substring(0, 10));
        holder.setText(R.id.rokeAmt_tv, bean.rokeAmt);

         // orderType picks the label text; a value with no matching branch leaves tv_smrz
         // unchanged.
         if (bean.orderType == 1) {
            holder.setText(R.id.tv_smrz,"收款");
        }else if (bean.orderType == 2) {
             holder.setText(R.id.tv_smrz,"还款");
         }else if (bean.orderType == 3) {
             holder.setText(R.id.tv_smrz,"办卡返佣");
         }else if (bean.orderType == 3) {
             holder.setText(R.id.tv_smrz,"办卡分润");
         }else if (bean.orderType == 4) {
             holder.setText(R.id.tv_smrz,"充值会员返佣");
         }
    }

}
