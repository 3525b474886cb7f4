/*
 * Renders each non-single credit card offer row. It loads the card image with Glide and sets the
 * name, an optional flag badge, the settlement commission and a label. The share icon is wired to
 * open a QR code popup for that card. BaseQuickAdapter calls convert as rows are bound, so each
 * bind also replaces the share listener with one that captures the current item.
 */
package com.work.laimi.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.CreditcardBean;
import com.work.laimi.utils.PopupHelper;
import com.work.laimi.utils.StringUtils;

import java.util.List;

public class AdapterCreditcardBean extends BaseQuickAdapter<CreditcardBean.NotSingleCardListBean, BaseViewHolder> {
    private Activity activity;

    private int position=0;
    public void setPosition(int position) {
        this.position = position;
    }

    public AdapterCreditcardBean(Activity activity, int layoutResId, @Nullable List<CreditcardBean.NotSingleCardListBean> data) {
        super( layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CreditcardBean.NotSingleCardListBean item) {
        // asBitmap() forces decoding to a static bitmap. The activity is the Glide lifecycle
        // owner, and the load into ivimg is redone on every bind.
        com.bumptech.glide.Glide.with(activity).load( item.getMerCardImg()).asBitmap().into((ImageView) helper.getView(R.id.ivimg));
        helper.setText(R.id.tvname, item.getMerCardName());//名字
        // The tvt1 badge is hidden for an empty flag and made visible otherwise, because a
        // recycled row may still carry the hidden state from an earlier item.
        if (StringUtils.isEmpty(item.getLittleFlag())){
            helper.setVisible(R.id.tvt1,false);
        }else{
            helper.setVisible(R.id.tvt1,true);
            helper.setText(R.id.tvt1,item.getLittleFlag());//title
        }

        helper.setText(R.id.tvcontent,"结算佣金:"+item.getCardAmount());//content
        helper.setText(R.id.tvmark,item.getLabelTitle());//mark

        helper.setOnClickListener(R.id.ivShare, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each id and the amount are converted to String by concatenation before being
                // passed to the popup, together with the card name.
                PopupHelper.showQrCodePopup(activity, item.getBankId()+"", item.getMerCardId()+"",item.getCardAmount()+"",item.getMerCardName());
            }
        });

    }
}
