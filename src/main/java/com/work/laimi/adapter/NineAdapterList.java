/*
 * Binds Taobao and Tmall items into list rows. Each row shows a picture, the title with a store
 * label image in front, the struck-through final price and the coupon amount taken from the coupon
 * text. It also shows the price after coupon, an estimated reward and the sold count. The coupon
 * amount parsed here feeds both the price and the reward lines.
 */
package com.work.laimi.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.cache.NetworkUtil;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.bean.TaobaoGuestBean;
import com.work.laimi.utils.PriceUtils;
import com.work.laimi.utils.VerticalCenterImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class NineAdapterList extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public NineAdapterList(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }
    SpannableString titleSpan;
    Drawable labelDrawable;
    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean bean, int position) {
        ImageView imageView =  holder.getView(R.id.image);
        // Requests the image at half the screen width by 180 pixels.
        Glide.with(mContext).load(bean.getPict_url()).placeholder(R.drawable.no_banner)
                .override(NetworkUtil.getScreenWidth()/2,180).dontAnimate().into(imageView);

        /*天猫和淘宝标签*/
        titleSpan =  new SpannableString("    " + bean.getTitle());
        // User type "1" gets the Tmall label; any other value, including null, gets the Taobao
        // label.
        if("1".equals(bean.getUser_type()))
            labelDrawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        else
            labelDrawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        labelDrawable.setBounds(0, 0, labelDrawable.getMinimumWidth(), labelDrawable.getMinimumHeight());//这句必须加上，否则显示不出来
        // The label replaces the first of the four leading spaces.
        titleSpan.setSpan(new VerticalCenterImageSpan(labelDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(titleSpan);

        TextView txt2_2=(TextView)holder.getView(R.id.tx2_2);
        txt2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
        txt2_2.setText("￥"+ bean.getZk_final_price());

        String amount="0";
        TextView txt3=(TextView)holder.getView(R.id.tx3);
        if(!"".equals(bean.getCoupon_info().toString())){
            // Takes the text between the first "减" and the next "元", with 0 when either is absent.
            // Example: "满100元减20元" gives 20.
            amount = StringUtils.defaultString(StringUtils.substringBetween(bean.getCoupon_info().toString(),"减","元"), "0");
            txt3.setText(amount+"元");
        }else{
            txt3.setText("0元");
        }

        // The amount from the coupon text is subtracted, so an item with no coupon shows its full
        // final price.
        holder.setText(R.id.tx2,"￥" + String.format("%.2f",(PriceUtils.parsePrice(bean.getZk_final_price())-PriceUtils.parsePrice(amount))));
        // Reward = (final price − coupon) × (commission_rate/10000, rounded to two places) ×
        // (rate/100, rounded). Example: 59.9 − 20, rate 1500 and stored rate 80 give 39.9 × 0.15 ×
        // 0.80 = 4.788, shown as 4.79.
        holder.setText(R.id.tx4,"奖:" +
                priceFormat.format((Double.valueOf(bean.getZk_final_price()) - Double.valueOf(
                        amount))*
                        Double.valueOf(priceFormat.format(Double.valueOf(bean.getCommission_rate())/10000))
                *
                Double.parseDouble(priceFormat.format(PrefsUtil.getInt(mContext,"rate",0) /100f) )));
        // getVolume must be an integer string; from 1000 upward the count is shown in 万, so 12345
        // displays as "1.23万".
        int num = Integer.valueOf(bean.getVolume());
        if(num < 1000){
            holder.setText(R.id.tx5,"已售:" + bean.getVolume());
        }else {
            holder.setText(R.id.tx5,"已售:" + priceFormat.format(num/10000f) + "万");
        }
    }
}
