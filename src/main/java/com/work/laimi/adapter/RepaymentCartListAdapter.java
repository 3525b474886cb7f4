/*
 * Shows RepaymentCartListBean rows: a bank logo and card text through BankViewUtils, then total,
 * returned and outstanding amounts in yuan. It also shows a status label mapped from the states
 * code, and an amount that falls back to "0 元" when null.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.RepaymentCartListBean;
import com.work.laimi.utils.BankViewUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RepaymentCartListAdapter extends CommonAdapter<RepaymentCartListBean> {

    public RepaymentCartListAdapter(Context context, int layoutId, List<RepaymentCartListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RepaymentCartListBean bean, int position) {
        BankViewUtils.setBankLogo((ImageView) holder.getView(R.id.iv_image), bean.bankCode);
        BankViewUtils.setBankCardText((TextView) holder.getView(R.id.bankName_tv), bean.bankName, bean.cardCode);

        // Plain concatenation, so a null amount shows as "null元".
        holder.setText(R.id.hkze_tv, bean.totalAmt+"元");
        holder.setText(R.id.yhed_tv, bean.returnAmt+"元");
        holder.setText(R.id.whed_tv, bean.notyetAmt+"元");

        // Codes -1, 1, 2 and 3 have labels; any other code, "0" included, shows 未制定. A null states
        // throws, since equals is called on it.
        if (bean.states.equals("-1")) {
            holder.setText(R.id.zt_tv, "预览");
        }else if (bean.states.equals("1")) {
            holder.setText(R.id.zt_tv, "执行中");
        } else if (bean.states.equals("2")) {
            holder.setText(R.id.zt_tv, "已完成");
        }else if (bean.states.equals("3")) {
            holder.setText(R.id.zt_tv, "已取消");
        }else{
            holder.setText(R.id.zt_tv, "未制定");
        }
        if (bean.amount != null){
            holder.setText(R.id.tdyy_tv, bean.amount+"元");
        }else{
            holder.setText(R.id.tdyy_tv, "0 元");
        }
    }
}
