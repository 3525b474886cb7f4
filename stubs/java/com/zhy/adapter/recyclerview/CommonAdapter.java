// Stand-in for zhy base-rvadapter 3.x (com.zhy.adapter.recyclerview) CommonAdapter, not served on Maven Central:
// a MultiItemTypeAdapter with one item layout, bound through convert (or `a`, its obfuscated name, which some callers
// override; `e_3` is mContext under its obfuscated name).
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context e_3;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        e_3 = context;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected void convert(ViewHolder holder, T t, int position) {
        a(holder, t, position);
    }

    /** convert */
    protected void a(ViewHolder holder, T t, int position) {
    }
}
