/*
 * Shows the user's bound credit cards with a formatted number and bank icon, and offers unbinding
 * from each row. One MaterialDialog, built with the adapter, is reconfigured and shown on each
 * delete tap; confirming posts an unbind request carrying the stored userId and the card number. A
 * successful reply shows a toast, posts UnBindCardEvent on EventBus and closes the dialog. In mode
 * 1 the list also acts as a picker: tapping a card stores its number and bank name in preferences
 * and finishes the hosting activity.
 */
package com.work.laimi.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.work.laimi.CaiNiaoApplication;
import com.work.laimi.R;
import com.work.laimi.bean.CardInfoBean;
import com.work.laimi.bean.ResponseHttps;
import com.work.laimi.bean.UnBindCardEvent;
import com.work.laimi.cache.PrefsUtil;
import com.work.laimi.http.HttpHelper;
import com.work.laimi.http.JsonResponseHandler;
import com.work.laimi.utils.BankViewUtils;
import com.work.laimi.utils.DebugLog;
import com.work.laimi.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.EventBus;

import cz.msebera.android.httpclient.Header;
import me.drakeet.materialdialog.MaterialDialog;

import java.util.List;

public class CreditListAdapteer extends CommonAdapter<CardInfoBean> {

    /**
     * Shared by all rows; each delete tap overwrites its title, message and buttons before showing
     * it.
     */
    private MaterialDialog dialog;
    private Activity activity;

    /**
     * Any value other than 1 leaves the card background without a click handler.
     */
    private int mode = 0; // 1：选择卡

    public CreditListAdapteer(Activity context, int layoutId, List<CardInfoBean> datas,int mode) {
        super(context, layoutId, datas);
        activity = context;
        this.mode = mode;
        dialog = new MaterialDialog(context);
    }

    @Override
    protected void convert(ViewHolder holder, final CardInfoBean cardInfo, int position) {
        // Number formatting and the icon lookup by bank code are both delegated to BankViewUtils.
        BankViewUtils.showCardNumber((TextView) holder.getView(R.id.tv_bank_title), cardInfo.getCardCode());
        ImageView imageView = (ImageView) holder.getView(R.id.iv_image);
        BankViewUtils.showBankIcon(imageView, cardInfo.getBankCode());

        if (mode == 1) {
            RelativeLayout layout = holder.getView(R.id.rlCardBg);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is handed back only through the preference keys cardno and
                    // bankname, written before finish so they are in place when the activity
                    // closes.
                    PrefsUtil.putString(activity, "cardno", cardInfo.getCardCode());
                    PrefsUtil.putString(activity, "bankname", cardInfo.getBankName());
                    activity.finish();
                }
            });
        }

        ImageView delete = holder.getView(R.id.card_delet);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.setTitle("系统提示")
                        .setMessage("是否确认解除信用卡绑定")
                        .setPositiveButton("确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                RequestParams params = new RequestParams();
                                // userId falls back to an empty string when none is stored and is
                                // sent as is.
                                params.put("userId", PrefsUtil.getString(CaiNiaoApplication.getAppContext(), "userId", ""));
                                params.put("cardCode", cardInfo.getCardCode());
                                // The type token tells JsonResponseHandler the reply shape,
                                // ResponseHttps<Object>; the endpoint and the params text are
                                // passed to it as well.
                                HttpHelper.post("https://app.service.example/app/cardInfo/offBinding", params, new JsonResponseHandler<Object>(new TypeToken<ResponseHttps<Object>>(){}, "https://app.service.example/app/cardInfo/offBinding", params.toString()) {
                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                        // A failed request is only logged: the dialog stays open
                                        // and no event is posted.
                                        DebugLog.log(throwable.getMessage());
                                    }

                                    @Override
                                    public void onResponse(int statusCode, ResponseHttps<Object> response) {
                                        // A reply without success does nothing and leaves the
                                        // dialog open. The adapter's own list is not changed here;
                                        // UnBindCardEvent is the only signal that the card was
                                        // unbound.
                                        if (response.isSuccess()) {
                                            ToastUtils.showShort("解除绑定成功");
                                            EventBus.getDefault().post(new UnBindCardEvent());
                                            dialog.dismiss();
                                        }
                                    }
                                });
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {

                            }
                        }).show();
            }
        });
    }
}
