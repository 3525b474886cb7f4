/*
 * Base class for the order list adapters. It holds the orders, inflates one item_order row per
 * position, and calls the subclass's convert for each row. convert maps the subclass's own order
 * type to plain strings, and show writes those strings into the shared row. The subclasses differ
 * only in which fields they pick and how they turn a status into text.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表adapter（淘宝、拼多多、京东共用的item）
 */
abstract class OrderListAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> data = new ArrayList<>();

    OrderListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // The list is stored as given, with no null replacement, and the view is redrawn.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; show overwrites every field it owns, so text from
        // an earlier order does not remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        }
        convert(convertView, getItem(position));
        return convertView;
    }

    protected abstract void convert(View view, T item);

    /**
     * Writes one order into the row. Glide loads the image; title, time and status are shown as
     * given; the order number, paid amount and estimated commission get their label prefixes.
     */
    void show(View view, String img, String title, String orderNo, String time, String price, String commission, String status) {
        Glide.with(context).load(img).into((ImageView) view.findViewById(R.id.img_goods));
        ((TextView) view.findViewById(R.id.txt_title)).setText(title);
        ((TextView) view.findViewById(R.id.txt_order_no)).setText("订单号: " + orderNo);
        ((TextView) view.findViewById(R.id.txt_time)).setText(time);
        ((TextView) view.findViewById(R.id.txt_price)).setText("付款金额: ¥" + price);
        ((TextView) view.findViewById(R.id.txt_commission)).setText("预估收益: ¥" + commission);
        ((TextView) view.findViewById(R.id.txt_status)).setText(status);
    }
}
