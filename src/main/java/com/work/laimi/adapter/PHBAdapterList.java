/*
 * Shows PhbBean rows: an image, a title led by a Tmall or Taobao label drawable, a post-coupon
 * price, the struck-through final price, the coupon, the commission and sales volume. Volumes of
 * 1000 or more are shown in units of ten thousand.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.laimi.R;
import com.work.laimi.bean.PhbBean;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.utils.VerticalCenterImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PHBAdapterList extends CommonAdapter<PhbBean> {
    /**
     * Scratch fields overwritten on every convert call; they hold only the most recently bound
     * row.
     */
    SpannableString title;
    DecimalFormat priceFormat = new DecimalFormat("0.00");
    Drawable label;
    public PHBAdapterList(Context context, int layoutId, List<PhbBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, PhbBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        com.bumptech.glide.Glide.with(mContext).load(bean.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(image);

        // The four leading spaces give the span a character to replace. The span covers index 0
        // only, leaving three spaces between the label and the title.
        title = new SpannableString("    " + bean.getTitle());
        // Only the string "1" picks the Tmall label; any other value, null included, picks the
        // Taobao one.
        if ("1".equals(bean.getUser_type())) {
            label = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            label = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        // 这一步必须要做,否则不会显示.
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());
        title.setSpan(new VerticalCenterImageSpan(label), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) holder.getView(R.id.title_child)).setText(title);
        // Final price minus coupon: "29.9" and "10" give "￥19.90".
        holder.setText(R.id.tx2, "￥" +  String.format(
                    "%.2f",
                    (PriceUtils.toDouble(bean.getZk_final_price()) -
                            PriceUtils.toDouble(bean.getCoupon_amount()))
            ));
        TextView textView = holder.getView(R.id.tx2_2);
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText("￥" + bean.getZk_final_price());

        ((TextView) holder.getView(R.id.tx3)).setText( bean.getCoupon_amount());
        // A null or non-numeric commission throws here.
        holder.setText(R.id.tx4, "预估赚:" + String.format("%.2f", Double.valueOf(bean.getCommission())));


        // Integer.valueOf throws on a decimal string such as "12.0" as well as on null.
        int volume = Integer.valueOf(bean.getVolume());
        // At or above 1000 the value is divided by 10000: 1500 shows "0.15万" and 25000 shows
        // "2.50万".
        if (volume<1000){
            holder.setText(R.id.tx5, "已售:" + bean.getVolume());
        }else {
            holder.setText(R.id.tx5, "已售:" +priceFormat.format(volume / 10000.0f) + "万");
        }

    }

}
