/*
 * Binds each message into a row with title, publish time and a read-count line. The count text
 * passes through Html.fromHtml, so any markup in it is rendered as styling.
 */
package com.work.laimi.adapter;

import android.support.annotation.Nullable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.work.laimi.R;
import com.work.laimi.bean.MessageCenterBean;

import java.util.List;

/**
 * 消息提醒adapter
 */
public class MessageAdapter extends BaseQuickAdapter<MessageCenterBean.MessageCenterChildBean,BaseViewHolder> {
    public MessageAdapter(int layoutResId, @Nullable List<MessageCenterBean.MessageCenterChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.MessageCenterChildBean item) {
        helper.setText(R.id.txt_title,item.getTitle());
        helper.setText(R.id.txt_date,item.getPubtime());
        helper.setText(R.id.txt_content, Html.fromHtml(item.getClicknum()+" 人已读"));
    }
}
