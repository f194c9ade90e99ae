/*
 * Shows each MessageBean.MessageSubBean as one row of the item_message_list layout.
 * BaseQuickAdapter inflates the layout and calls convert for each position, which copies three of
 * the item's strings into the row.
 */
package com.aldatec.xydd.ui.message.adapter;

import android.content.Context;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the message lists: title, time and text of each message.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.MessageSubBean, BaseViewHolder> {
    private Context mContext;

    public MessageAdapter(Context context, List<MessageBean.MessageSubBean> data) {
        super(R.layout.item_message_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MessageSubBean item) {
        TextView textTitle = helper.getView(R.id.textTitle);
        TextView textTime = helper.getView(R.id.textTime);
        TextView textDesc = helper.getView(R.id.textDesc);
        textTitle.setText(item.title);
        textTime.setText(item.createTime);
        textDesc.setText(item.descr);
    }
}
