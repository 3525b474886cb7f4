/*
 * Shows PDDBean rows whose price, coupon and commission fields are divided by 100 before display.
 * Each row has a delete button that reports the row's position to a registered listener. The
 * listener is of the ShopRecyclerAdapter.ShopDeleteListener type, so one handler type serves both
 * list adapters.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class PddRecyclerAdapter extends CommonAdapter<PDDBean> {
    private ShopRecyclerAdapter.ShopDeleteListener listener;
    /**
     * Locale.US keeps "." as the decimal separator, so formatted strings can be fed back to
     * Double.valueOf. A comma locale would produce "1,50", which that call rejects.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public interface PddDeleteListener {
        /**
         * @param view
         * @param postion item的位置
         */
        void onDelete(View view, int postion);
    }

    public PddRecyclerAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, PDDBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        com.bumptech.glide.Glide.with(mContext).load(bean.getGoods_thumbnail_url()).error(R.drawable.no_banner).dontAnimate().into(image);

        ((TextView) holder.getView(R.id.title_child)).setText(bean.getGoods_name());
        // Each side is rounded to two decimals before subtracting, so the result matches the parts
        // shown. "2990" and "1000" give 29.90 minus 10.00, shown as "券后价:￥19.90".
        holder.setText(R.id.tx2,
                "券后价:￥" + priceFormat.format(Double.valueOf(priceFormat.format(Float.valueOf(bean.getMin_normal_price()) / 100))
                        - Double.valueOf(priceFormat.format(Float.valueOf(bean.getCoupon_discount()) / 100))));
        TextView textView = holder.getView(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("原价:￥" + priceFormat.format(Float.valueOf(bean.getMin_normal_price()) / 100));


        ((TextView) holder.getView(R.id.tx3)).setText("" + priceFormat.format(Float.valueOf(bean.getCoupon_discount()) / 100));
       // Only the commission has a null guard. A null commission shows "0.00元", while a null price
       // or coupon throws.
       holder.setText(R.id.tx4, "预估赚:" + priceFormat.format(Float.valueOf(bean.getCommission() == null ? "0" : bean.getCommission()) / 100) + "元");



        holder.setText(R.id.tx5, "销量:" +  bean.getSold_quantity());
        // The position travels in the view's tag and is read back at click time.
        holder.getView(R.id.tv_delete).setTag(position);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps do nothing.
                if (listener != null)
                    listener.onDelete(v, (int) v.getTag());
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the delete callback off.
     */
    public void setListener(ShopRecyclerAdapter.ShopDeleteListener listener) {
        this.listener = listener;
    }

}
