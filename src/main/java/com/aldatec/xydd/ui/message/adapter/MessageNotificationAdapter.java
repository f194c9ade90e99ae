/*
 * Fills the same item_message_list row layout as the message lists, but from
 * MessageNotificationBean. BaseQuickAdapter calls convert per position, and it copies title,
 * createTime and content into the row's text views.
 */
package com.aldatec.xydd.ui.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.message.bean.MessageNotificationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the notification list: title, time and text of each notification.
 */
public class MessageNotificationAdapter extends BaseQuickAdapter<MessageNotificationBean, BaseViewHolder> {
    private Context mContext;

    public MessageNotificationAdapter(Context context, List<MessageNotificationBean> data) {
        super(R.layout.item_message_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNotificationBean item) {
        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textTime = helper.getView(R.id.textTime);
        TextView textDesc = helper.getView(R.id.textDesc);
        textTitle.setText(item.title);
        textTime.setText(item.createTime);
        textDesc.setText(item.content);
    }
}
