/*
 * Shows TaobaoGuesChildtBean rows in a product list with a delete button, and declares
 * ShopDeleteListener, the callback through which that button reports the tapped row. Each convert
 * builds a title led by a Tmall or Taobao label, then shows the post-coupon price, struck-through
 * final price, coupon, commission and sales. It finishes by tagging the delete button with the
 * row's position.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.utils.VerticalCenterImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    private ShopDeleteListener listener;
    /**
     * Scratch fields overwritten on every convert call, holding only the last bound row's title
     * and label.
     */
    SpannableString title;
    Drawable label;

    /**
     * PddRecyclerAdapter also uses this interface, so changing its signature affects both
     * adapters.
     */
    public interface ShopDeleteListener {
        /**
         * @param view
         * @param postion item的位置
         */
        void onDelete(View view, int postion);
    }

    public ShopRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean goodInfoBean, int position) {
        ImageView image = holder.getView(R.id.image);
        com.bumptech.glide.Glide.with(mContext).load(goodInfoBean.getPict_url()).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(image);


        // The span replaces only the first of the four spaces, leaving three as a gap before the
        // title.
        title = new SpannableString("    " + goodInfoBean.getTitle());
        // Only "1" selects the Tmall label; null or any other value selects Taobao.
        if ("1".equals(goodInfoBean.getUser_type())) {
            label = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            label = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        // 这一步必须要做,否则不会显示.
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());
        title.setSpan(new VerticalCenterImageSpan(label), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) holder.getView(R.id.title_child)).setText(title);
        // Final price minus coupon: "29.9" and "10" show "￥19.90".
        holder.setText(R.id.tx2, "￥" + String.format(
                "%.2f",
                (PriceUtils.toDouble(goodInfoBean.getZk_final_price()) -
                        PriceUtils.toDouble(goodInfoBean.getCoupon_amount()))
        ));
        TextView textView = holder.getView(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("原价:￥" + goodInfoBean.getZk_final_price());

        ((TextView) holder.getView(R.id.tx3)).setText(goodInfoBean.getCoupon_amount() + "元");
        // A null or non-numeric commission throws; "2.5" shows "预估赚:2.50元".
        holder.setText(R.id.tx4, "预估赚:" + String.format("%.2f", Double.valueOf(goodInfoBean.getCommission())) + "元");


        holder.setText(R.id.tx5, "已售:" + goodInfoBean.getVolume());

        // The delete handler reads the position from the tag at click time, so the listener
        // receives the position from the latest bind.
        holder.getView(R.id.tv_delete).setTag(position);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setListener supplies a listener.
                if (listener != null)
                    listener.onDelete(v, (int) v.getTag());
            }
        });
    }

    public void setListener(ShopDeleteListener listener) {
        this.listener = listener;
    }
}
