/*
 * Shows one past repayment plan entry per row: the labelled amount, a status text, the labelled
 * fee and two time values.
 */
package com.work.laimi.adapter;

import android.content.Context;

import com.work.laimi.R;
import com.work.laimi.bean.RepayPlan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HistoryPlanAdapter extends CommonAdapter<RepayPlan> {


    public HistoryPlanAdapter(Context context, int layoutId, List<RepayPlan> datas) {
        super(context, layoutId, datas);
     }

    /**
     * Amount and fee get a label and a yuan suffix; statesStr and both time fields are placed
     * without any prefix, exactly as the bean holds them.
     */
    @Override
    protected void convert(ViewHolder holder, RepayPlan bean, int position) {

        holder.setText(R.id.amount_tv,"还款："+bean.amount+"元");
        holder.setText(R.id.statesStr_tv,bean.statesStr);
        holder.setText(R.id.handlingFee_tv,"手续费："+bean.handlingFee+"元");
        holder.setText(R.id.repTime_tv,bean.repTime);
        holder.setText(R.id.reeTime_tv,bean.reeTime);

    }
}
