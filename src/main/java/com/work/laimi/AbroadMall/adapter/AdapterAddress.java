/*
 * Lists saved addresses and marks one row as selected. It also stores the choice: binding the
 * selected row writes that row's detail, name and phone to the preferences PayDeailActivity reads
 * on resume.
 */
package com.work.laimi.AbroadMall.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MyAddress;
import com.work.laimi.cache.PrefsUtil;

import java.util.List;

public class AdapterAddress extends BaseQuickAdapter<MyAddress.DataBean, BaseViewHolder> {
    private Activity activity;
    /**
     * -1 matches no row, so nothing is highlighted or saved until setDefault gets a position.
     */
    private int selectedPosition=-1;

    public AdapterAddress(Activity activity, int layoutResId, @Nullable List<MyAddress.DataBean> datas) {
        super(layoutResId, datas);
        this.activity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyAddress.DataBean item) {

        helper.setText(R.id.tvAddress,item.getDetail());
        helper.setText(R.id.tvName,item.getName()+"");
        helper.setText(R.id.tvPhone,item.getPhone()+"");
        // The preferences are written during binding, so they change only when the selected row is
        // actually bound, either shown or refreshed.
        if (helper.getPosition()==selectedPosition){
            helper.setImageResource(R.id.ivSelect,R.mipmap.icon_select_right);
            PrefsUtil.putString(activity,"address_mall",item.getDetail());
            PrefsUtil.putString(activity,"address_name",item.getName());
            PrefsUtil.putString(activity,"address_phone",item.getPhone());
        }else {
            helper.setImageResource(R.id.ivSelect,R.mipmap.icon_select_right_press);
        }
    }

    /**
     * Only records the position. The caller must refresh the list before the icons and the saved
     * address change.
     */
    public void setDefault(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
