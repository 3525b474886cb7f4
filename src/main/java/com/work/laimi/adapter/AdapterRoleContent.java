/*
 * Lists member records as rows of name, phone, creation time and a real-name status text derived
 * from the isRealName flag.
 */
package com.work.laimi.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MemberDataRequest;

import java.util.List;

public class AdapterRoleContent extends BaseQuickAdapter<MemberDataRequest.DataBean.ListBean, BaseViewHolder> {
    private Activity activity;

    public AdapterRoleContent(Activity activity, int layoutResId, @Nullable List<MemberDataRequest.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.activity = activity;

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberDataRequest.DataBean.ListBean item) {
        helper.setText(R.id.tvUsername, item.getName());
        helper.setText(R.id.tvTell, item.getPhone());
        helper.setText(R.id.tvTime, item.getCreateTime());
        // Only the exact string "0" gives the 未实名 text, and every other value gives 已实名. A null
        // flag throws because equals is called on it.
        if (item.getIsRealName().equals("0")){
            helper.setText(R.id.tvContent, "未实名");

        }else{
            helper.setText(R.id.tvContent, "已实名");

        }
    }
}
