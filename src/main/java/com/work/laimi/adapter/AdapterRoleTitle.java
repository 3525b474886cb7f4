/*
 * Draws a strip of title tabs. The tab at the stored position gets the btn_look_bg color and a
 * visible underline view, and every other tab is drawn black without the line.
 */
package com.work.laimi.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;

import java.util.List;

public class AdapterRoleTitle extends BaseQuickAdapter<String, BaseViewHolder> {
    private Activity activity;
    /**
     * Defaults to 0, so the first tab is highlighted until setPosition is called. The setter does
     * not redraw, so the caller must notify the adapter.
     */
    private int position=0;
    public void setPosition(int position) {
        this.position = position;
    }


    public AdapterRoleTitle(Activity activity, int layoutResId, @Nullable List<String> data) {
        super( layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
           helper.setText(R.id.tvTitle,item);
        // Both branches set the color and the line visibility, so a recycled view never keeps
        // another tab's highlight.
        if (position==helper.getPosition()){
            helper.setTextColor(R.id.tvTitle, activity.getResources().getColor(R.color.btn_look_bg));
            helper.setVisible(R.id.vLine, true);
        }else{
            helper.setTextColor(R.id.tvTitle, activity.getResources().getColor(R.color.black));
            helper.setVisible(R.id.vLine, false);

        }
       

    }
}
