/*
 * Binds JD goods records into list rows. Each row shows the first image, the title with a JD label
 * image in front, and the struck-through first price. It also shows the first coupon discount, the
 * price after that coupon, an estimated earning and 30-day sales. The earning is computed from the
 * price text already placed in tx2, so that text must be set first. The delete button passes its
 * row position to the listener set through setDeleteListener.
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

import com.bumptech.glide.Glide;
import com.work.laimi.R;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.utils.VerticalCenterImageSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import jd.union.open.goods.query.response.GoodsResp;

public class JDAdapterList extends CommonAdapter<GoodsResp> {

    /**
     * Locale.US guarantees a '.' decimal point, which the later Double.valueOf calls need when
     * they parse text this format produced.
     */
    DecimalFormat priceFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    public JDAdapterList(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
    }
    /**
     * These fields hold only the most recent row's values; each convert call overwrites them.
     */
    SpannableString titleSpan;
    Drawable labelDrawable;
    @Override
    protected void convert(ViewHolder holder, GoodsResp bean, int position) {
        ImageView imageView =  holder.getView(R.id.image);
        // Checks for an empty imageInfo array or an empty first image list before indexing element
        // 0.
        if((bean.getImageInfo().length == 0) ||(bean.getImageInfo()[0].getImageList().length == 0)){
            Glide.with(mContext).load("").placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        }else{
            Glide.with(mContext).load(bean.getImageInfo()[0].getImageList()[0].getUrl()).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        }
        /*京东标签*/
        titleSpan =  new SpannableString("   " + bean.getSkuName());
        labelDrawable = mContext.getResources().getDrawable(R.mipmap.label_jd);
        labelDrawable.setBounds(0, 0, labelDrawable.getMinimumWidth(), labelDrawable.getMinimumHeight());//这句必须加上，否则显示不出来
        // The label replaces only the first of the three leading spaces; the other two leave a gap
        // before the name.
        titleSpan.setSpan(new VerticalCenterImageSpan(labelDrawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(titleSpan);

        TextView txt2_2=(TextView)holder.getView(R.id.tx2_2);
        txt2_2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows 0 when there is no price info.
        txt2_2.setText("原价:￥"+ (bean.getPriceInfo().length == 0  ?  0 : bean.getPriceInfo()[0].getPrice()));
        TextView txt3=(TextView)holder.getView(R.id.tx3);
        if((bean.getCouponInfo().length == 0) || (bean.getCouponInfo()[0].getCouponList().length == 0)){
            txt3.setText("0");
        }else{
            txt3.setText("" + bean.getCouponInfo()[0].getCouponList()[0].getDiscount());
        }
        TextView tx2 =  holder.getView(R.id.tx2);
        // A missing price or coupon element throws, and the catch falls back to the plain price,
        // or 0. Example: price 59.9 with discount 10 shows "￥49.90".
        try{
            tx2.setText("￥"+priceFormat.format(bean.getPriceInfo()[0].getPrice() - bean.getCouponInfo()[0].getCouponList()[0].getDiscount()));
        }catch (Exception e){
            tx2.setText("￥"+priceFormat.format(bean.getPriceInfo().length == 0 ? 0 : bean.getPriceInfo()[0].getPrice()));
        }
        if(bean.getCommissionInfo().length == 0){
            holder.setText(R.id.tx4,"预估赚:0");
        }else{
            // Earning = after-coupon price × (commissionShare/100, rounded to two places) ×
            // (rate/100, rounded). rate is the int stored under "rate", with default 0. Example:
            // "￥49.90", share 20 and rate 80 give 49.9 × 0.20 × 0.80 = 7.984, shown as 7.98.
            holder.setText(R.id.tx4,"预估赚:" + priceFormat.format(
                    Double.valueOf(tx2.getText().toString()
                    .replace("￥",""))*Double.valueOf(priceFormat.format(bean.getCommissionInfo()[0].getCommissionShare()/100))
                    *Double.parseDouble(priceFormat.format(PrefsUtil.getInt(mContext,"rate",0) /100f) )));
        }

        // From 1000 sales upward the count is shown in units of 万 (ten thousand): 1500 displays as
        // "0.15万".
        if(bean.getInOrderCount30Days() < 1000){
            holder.setText(R.id.tx5,"销量:" + bean.getInOrderCount30Days());
        }else {
            holder.setText(R.id.tx5,"销量:" + priceFormat.format(bean.getInOrderCount30Days()/10000f) + "万");
        }
        // The position is stored on the view and read at click time, so the rebound position is
        // the one reported.
        holder.getView(R.id.tv_delete).setTag(position);
        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // No listener has been set until setDeleteListener is called, and clicks do nothing in
            // the meantime.
            if(deleteListener != null)
                deleteListener.onDelete(v, (Integer) v.getTag());
            }
        });
    }


    public interface OnDeleteListener{
        void onDelete(View view, int position);
    }

    private ShopRecyclerAdapter.ShopDeleteListener deleteListener;
    public void setDeleteListener(ShopRecyclerAdapter.ShopDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
