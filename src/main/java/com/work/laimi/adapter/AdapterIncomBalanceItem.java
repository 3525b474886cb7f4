/*
 * Shows each income balance entry as a row with its name and amount, and hides the tvTixian view
 * in every row.
 */
package com.work.laimi.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MyIncomeRequest;

import java.util.List;

public class AdapterIncomBalanceItem extends BaseQuickAdapter<MyIncomeRequest.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;
    private String selectedType = "0";
    private int selectedPosition = -1;

    public AdapterIncomBalanceItem(Activity activity, int layoutResId, @Nullable List<MyIncomeRequest.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIncomeRequest.DataBean.ListBean item) {

        helper.setText(R.id.tvName, item.getName());
        // Concatenation makes the String overload of setText apply whatever the amount's type is,
        // so a number is never read as a string resource id.
        helper.setText(R.id.tvTotalMoney, item.getAmount()+"");

        // In BaseViewHolder, setGone(id, false) sets GONE, so tvTixian takes no layout space in
        // any row.
        helper.setGone(R.id.tvTixian, false);
    }

    /**
     * These setters only store values; nothing is redrawn until the adapter is notified.
     */
    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
