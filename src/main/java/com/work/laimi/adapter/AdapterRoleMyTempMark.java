/*
 * Renders earnings records in one of two layouts chosen by selectedType, and can expand one row to
 * list a details list under it. Types "1", "2" and "5" show per-order reward lines with a time row
 * and no arrow. Every other type shows a daily total line with an arrow. The caller sets
 * selectedPosition and then has to refresh the adapter, so convert runs again and draws the
 * selected row with a down arrow and the joined detail text.
 */
package com.work.laimi.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MyIncomeByTypeSumTypeRequest;

import java.util.List;

public class AdapterRoleMyTempMark extends BaseQuickAdapter<MyIncomeByTypeSumTypeRequest.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;
    private String selectedType = "0";
    private int selectedPosition = -1;
    /**
     * Holds the caller's list object, read whenever the selected row is bound. Its contents at
     * bind time are what the expanded row shows, and it must be non-null once a row is selected.
     */
    private List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> details;

    public AdapterRoleMyTempMark(Activity activity, int layoutResId, @Nullable List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> data, String selectedType, List<MyIncomeByTypeSumTypeRequest.DataBean.ListBean> details) {
        super(layoutResId, data);
        this.activity = activity;
        this.selectedType = selectedType;
        this.details = details;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIncomeByTypeSumTypeRequest.DataBean.ListBean item) {

        // selectedType must be non-null, since equals is called on it.
        if (selectedType.equals("1") || selectedType.equals("2") || selectedType.equals("5")) {
            helper.setVisible(R.id.ivRight, false);
            helper.setGone(R.id.arlTime, true);
            helper.setText(R.id.tvMark2, "(账单用户)奖励已到账");
            // The order amount clause is included only when orderAmount is non-null. Otherwise the
            // line reads name，+phone(用户)为您产生一笔*amount.
            if (item.getOrderAmount() != null){
                helper.setText(R.id.tvMark, item.getName() +
                        "，+" + item.getPhone() + "(用户),订单金额*" + item.getOrderAmount() + " 为您产生一笔*" + item.getAmount());
            }else{
                helper.setText(R.id.tvMark, item.getName() +
                        "，+" + item.getPhone() + "(用户)为您产生一笔*" + item.getAmount());
            }

            helper.setText(R.id.tvTime, item.getCreateTime());
        } else {
            helper.setVisible(R.id.ivRight, true);
            helper.setGone(R.id.arlTime, false);
            // For other types the row is a daily summary: creation time, then the accumulated
            // amount wrapped in ￥ and 元.
            helper.setText(R.id.tvMark, item.getCreateTime() + "当日累计分润￥" + item.getAmount() + "元");
        }

        // 根据选中的位置展示更多信息
        if (selectedPosition == helper.getPosition()) {

            // The initial selectedPosition of -1 matches no bound row, so nothing is expanded
            // until setSelectedPosition is called.
            helper.setGone(R.id.tvMore, true);
            String moreInfo = "";

            helper.setImageResource(R.id.ivRight, R.mipmap.icon_down);
            // Each detail becomes two lines: the reward line, then the credited text and time.
            // Entries after the first are joined with a blank line. With two details the result is
            // d0 line, d0 credited, blank, d1 line, d1 credited. An empty list leaves moreInfo
            // empty, so tvMore is shown with no text.
            for (int i=0;i<details.size();i++) {
                if (i==0){
                    moreInfo = details.get(i).getName()  +
                            "，+" + details.get(i).getPhone() + "(用户)为您产生一笔*" + details.get(i).getAmount() +
                            "\n(账单用户)奖励已到账    " + details.get(i).getCreateTime() ;
                }else{
                    moreInfo = moreInfo + "\n\n"+ details.get(i).getName() +
                            "，+" + details.get(i).getPhone() + "(用户)为您产生一笔*" + details.get(i).getAmount() +
                            "\n(账单用户)奖励已到账    " + details.get(i).getCreateTime() ;
                }
            }

            helper.setText(R.id.tvMore, moreInfo);
        } else {
            // Unselected rows are reset to hidden details and a right arrow, which undoes any
            // expansion left on a recycled view.
            helper.setGone(R.id.tvMore, false);
            helper.setImageResource(R.id.ivRight, R.mipmap.icon_right);

        }
    }

    /**
     * Neither setter refreshes the list, so rows already on screen change only after the caller
     * notifies the adapter.
     */
    public void setSelectedType(String selectedType) {
        this.selectedType = selectedType;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
