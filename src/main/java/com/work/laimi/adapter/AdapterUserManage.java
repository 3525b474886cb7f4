/*
 * Shows member class rows with a head image, a class name and direct and indirect counts. The
 * image comes from a separate users list indexed by the row's adapter position, so that list must
 * line up with the data list entry by entry.
 */
package com.work.laimi.adapter;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MenberManageRequest;
import com.work.laimi.bean.UserManage;

import java.util.List;

public class AdapterUserManage extends BaseQuickAdapter<MenberManageRequest.DataBean, BaseViewHolder> {
    private Activity activity;

    private List<UserManage> users;

    public AdapterUserManage(Activity activity, int layoutResId, @Nullable List<MenberManageRequest.DataBean> data, List<UserManage> users) {
        super(layoutResId, data);
        this.activity = activity;
        this.users = users;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenberManageRequest.DataBean item) {
        // users.get throws IndexOutOfBoundsException when users has fewer entries than the row's
        // position.
        com.bumptech.glide.Glide.with(activity).load(users.get(helper.getPosition()).getHeadimg()).asBitmap().into((ImageView) helper.getView(R.id.ivHead));

        helper.setText(R.id.tvName, item.getClassName());
        // Counts are concatenated into the label. For example, 3 direct and 5 indirect give 直属3户
        // 间接5户.
        helper.setText(R.id.tvContent, "直属" + item.getDerictNum() + "户 间接" + item.getInDerictNum() + "户");
    }
}
