/*
 * Lists the payment channels available for a card receipt and lets the user pick one. Each row
 * shows the channel's percentage rate plus fixed fee, the amount that would arrive for the
 * receipt's money, per-transaction limits and allowed hours. Selection lives in each bean's
 * isSelect flag on the shared passages list; a tap on the selector rewrites those flags and
 * redraws the list, while a tap on the bank area opens BankLimitActivity for that channel's subId.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.work.laimi.R;
import com.work.laimi.activity.BankLimitActivity;
import com.work.laimi.bean.CardChoosePassageListBean;
import com.work.laimi.bean.CardReceiptInfoBean;
import com.work.laimi.utils.ResUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class CardChoosePassageListAdapter extends CommonAdapter<CardChoosePassageListBean> {

    Context context;
    DecimalFormat format = new DecimalFormat("0.00");
    /**
     * Supplies money, the single amount from which every row's payout is computed.
     */
    CardReceiptInfoBean receiptInfo;
    /**
     * Same list object as the adapter's data, kept so a tap can clear the flag on every other row.
     */
    List<CardChoosePassageListBean> passages;

    public CardChoosePassageListAdapter(Context context, int layoutId, List<CardChoosePassageListBean> datas,CardReceiptInfoBean receiptInfo) {
        super(context, layoutId, datas);
        this.context = context;
        this.receiptInfo = receiptInfo;
        passages = datas;
    }

    @Override
    protected void convert(ViewHolder holder, final CardChoosePassageListBean bean, int position) {
        // rate is a fraction string scaled to percent: rate "0.006" with fee "2" shows 0.60%+2元.
        // The payout line after it uses the same values, so money 1000 gives 1000 - 6 - 2 =
        // 992.00. Double.parseDouble throws if rate or fee is null or not numeric.
        holder.setText(R.id.tv_rate, String.format(ResUtils.getString(R.string.item_card_rate_desc), format.format(Double.parseDouble(bean.rate) * 100) + "%+"+bean.fee+"元"));

        // 到账金额 = 金额 - 金额 * 费率 - 单笔手续费
        holder.setText(R.id.tv_money, "到账 : " + format.format(receiptInfo.money - (receiptInfo.money * Double.parseDouble(bean.rate))-Double.parseDouble(bean.fee)).toString());
        holder.setText(R.id.riqi_tv, "单笔限额：" + bean.normMin + "-" + bean.normMax);
        holder.setText(R.id.riqi_tv2, "时间限制：" + bean.timeBegin+ "-" + bean.timeEnd);
        holder.setText(R.id.tv_name, bean.name);

        // The selected state is reapplied from isSelect on every bind, which is how
        // notifyDataSetChanged makes a new choice visible.
        holder.getView(R.id.xz_imageview).setSelected(bean.isSelect);

        holder.setOnClickListener(R.id.zcyh_ll, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BankLimitActivity.class);
                intent.putExtra("subId", bean.subId);
                context.startActivity(intent);
            }
        });
        // 只有一个通道时可切换选中，否则单选
        holder.setOnClickListener(R.id.xz_imageview,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With one channel the tap toggles, so it can also be deselected; with several,
                // clearing every flag first keeps at most one true.
                if (passages.size() == 1) {
                    bean.isSelect = !bean.isSelect;
                } else {
                    for (CardChoosePassageListBean listBean : passages) {
                        listBean.isSelect = false;
                    }
                    bean.isSelect = true;
                }
                // Rebinds all rows because any row's flag may have changed.
                notifyDataSetChanged();
            }
        });
    }

}
