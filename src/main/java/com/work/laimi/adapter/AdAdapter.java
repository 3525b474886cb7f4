/*
 * Binds a list of drawable resource ids into a RecyclerView, one row per id, by setting each id as
 * the image of the row's image_show view.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.work.laimi.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AdAdapter extends CommonAdapter<Integer> {

    public AdAdapter(Context context, int layoutId, List<Integer> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, Integer integer, int position) {
        ImageView imageView = holder.getView(R.id.image_show);
        // Each list element is used directly as a drawable resource id, so the list must hold
        // resource ids, not arbitrary integers.
        imageView.setImageResource(integer);
    }
}
