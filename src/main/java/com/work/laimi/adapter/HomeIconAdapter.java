/*
 * Draws home-screen service entries: each icon path is appended to a fixed CDN base address and
 * loaded into a GifImageView with Glide without a transition, and the service name is set as the
 * label.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class HomeIconAdapter extends CommonAdapter<SetBean.Item> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean.Item> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, SetBean.Item topBean, int position) {
        GifImageView imageView = viewHolder.getView(R.id.service_icon);
        // Plain concatenation adds no separator, so icon has to begin with its own leading path
        // separator.
        String url = "http://cdn.service.example";
        url = url + topBean.icon;
        Glide.with(mContext).load(url).dontAnimate().into(imageView);
        viewHolder.setText(R.id.service_name, topBean.name);
        // Only the entry whose name equals this fixed string gets the highlight color #FE0036.
        if ("来米有约".equals(topBean.name)){
            viewHolder.setTextColor(R.id.service_name, Color.parseColor("#FE0036"));
        }
    }
}
