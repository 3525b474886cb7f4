/*
 * Backs a filter menu list. setData replaces the items and setSelectedKey marks one key; both
 * setters notify the list so it redraws. getView colors the item whose key equals the selected key
 * with the accent color and draws every other item in dark gray.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选菜单列表, 选中项高亮
 */
public class KeyValueAdapter extends BaseAdapter {
    private final Context context;
    private List<KeyValueBean> data = new ArrayList<>();
    private String selectedKey;

    public KeyValueAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<KeyValueBean> data) {
        // A null list is replaced by an empty one, so getCount and getView always have a list to
        // read.
        this.data = data == null ? new ArrayList<KeyValueBean>() : data;
        notifyDataSetChanged();
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public KeyValueBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the list has no recycled view to reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_key_value, parent, false);
        }
        KeyValueBean bean = data.get(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        tvName.setText(bean.name);
        // An item with a null key is never highlighted, even when selectedKey is also null.
        tvName.setTextColor(bean.key != null && bean.key.equals(selectedKey)
                ? ContextCompat.getColor(context, R.color.colorAccent) : 0xFF333333);
        return convertView;
    }
}
