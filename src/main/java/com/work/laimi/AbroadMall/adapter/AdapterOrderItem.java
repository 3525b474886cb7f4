/*
 * Shows mall orders with the goods name, a total line and a status label. The status comes from
 * the constructor, not from each item, so every row in one adapter shows the same label.
 */
package com.work.laimi.AbroadMall.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MallOrderBean;

import java.util.List;

public class AdapterOrderItem extends BaseQuickAdapter<MallOrderBean.DataBean, BaseViewHolder> {
    private Activity activity;
    private int status=0;
    public AdapterOrderItem(Activity activity, int layoutResId, @Nullable List<MallOrderBean.DataBean> datas,int status) {
        super(layoutResId, datas);
        this.activity = activity;
        this.status=status;
    }


    @Override
    protected void convert(BaseViewHolder helper, MallOrderBean.DataBean item) {
        helper.setText(R.id.tvTitle, item.getGoodsName());
        // The item count in the text is fixed at one. The amount is the item's foreign amount,
        // shown after a "￥" sign.
        helper.setText(R.id.tvPrice, "共1件商品 合计：￥" + item.getForeignAmt());
        // 0 means processing, 1 success, 2 failed and 3 unpaid. Any other value leaves tvStatus
        // untouched.
        switch (status){
            case 0:
                helper.setText(R.id.tvStatus, "处理中");
                break;
            case 1:
                helper.setText(R.id.tvStatus, "成功");
                break;
            case 2:
                helper.setText(R.id.tvStatus, "失败");
                break;
            case 3:
                helper.setText(R.id.tvStatus, "未支付");
                break;
        }

    }
}
