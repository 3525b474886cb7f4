/*
 * Renders remark rows. Each row's icon is picked from the caller's MyIncomeItem list by matching
 * type, and the row shows its name and count. The lookup list is read on every bind.
 */
package com.work.laimi.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MyIncomeItem;
import com.work.laimi.bean.ReMarkRequest;

import java.util.ArrayList;
import java.util.List;

public class AdapterMytempItemMark extends BaseQuickAdapter<ReMarkRequest.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;

    private List<MyIncomeItem> incomeItems = new ArrayList<>();

    public AdapterMytempItemMark(Activity activity, int layoutResId, @Nullable List<ReMarkRequest.DataBean.ListBean> data, List<MyIncomeItem> incomeItems) {
        super(layoutResId, data);
        this.activity = activity;
        this.incomeItems = incomeItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReMarkRequest.DataBean.ListBean item) {
        // Every type match triggers a Glide load, so the final matching entry wins. A row with no
        // match keeps the previous image of a recycled view. A null row type throws here.
        for (int i = 0; i < incomeItems.size(); i++) {
            if (item.getType().equals(incomeItems.get(i).getType())) {
                com.bumptech.glide.Glide.with(activity).load(incomeItems.get(i).getImg()).asBitmap().into((ImageView) helper.getView(R.id.ivImg));
            }
        }
        helper.setText(R.id.tvName, item.getName());
        // The count is concatenated with an empty string so setText gets a String rather than a
        // possible resource id.
        helper.setText(R.id.tvNum, item.getNum() + "");
    }
}
