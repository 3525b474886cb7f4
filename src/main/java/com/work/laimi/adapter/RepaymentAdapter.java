/*
 * Shows CardChoosePassageListBean rows with a name and remark on one of three backgrounds that
 * cycle by position. Tapping the zcyh_ll area opens BankLimitActivity with the bean's subId.
 * Tapping the background opens RepaymentCartListActivity with the whole bean.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.work.laimi.R;
import com.work.laimi.activity.BankLimitActivity;
import com.work.laimi.activity.RepaymentCartListActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RepaymentAdapter extends CommonAdapter<CardChoosePassageListBean> {
    Context context;

    public RepaymentAdapter(Context context, int layoutId, List<CardChoosePassageListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final CardChoosePassageListBean bean, int position) {
        // position % 3 cycles the backgrounds; position 4 gives 1 and so the second image.
        switch (position % 3) {
            case 0:
                holder.setBackgroundRes(R.id.ll_bg, R.mipmap.ic_repayment_card_bg1);
                break;
            case 1:
                holder.setBackgroundRes(R.id.ll_bg, R.mipmap.ic_repayment_card_bg2);
                break;
            case 2:
                holder.setBackgroundRes(R.id.ll_bg, R.mipmap.ic_repayment_card_bg3);
                break;
        }
        holder.setOnClickListener(R.id.zcyh_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,BankLimitActivity.class);
                intent.putExtra("subId",bean.subId);
                context.startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.ll_bg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, RepaymentCartListActivity.class);
                // The putExtra overload that accepts the bean compiles only because the bean is
                // Serializable or Parcelable.
                intent.putExtra("itemData", bean);
                context.startActivity(intent);
            }
        });
        // Turns each two-character backslash-n sequence in the remark into a real line break; a
        // null remark throws.
        holder.setText(R.id.remark_tv,bean.remark.replace("\\n","\n"));
        holder.setText(R.id.name_tv, bean.name);
    }
}
