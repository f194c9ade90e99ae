/*
 * Shows each FeedbackRecordBean as a row with its createTime, its title and a status line.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;

import java.util.ArrayList;
import java.util.List;

public class FeedbackRecordAdapter extends BaseQuickAdapter<FeedbackRecordBean, BaseViewHolder> {
    private Context mContext;
    private List<FeedbackRecordBean> data = new ArrayList<>();

    public FeedbackRecordAdapter(Context context, List<FeedbackRecordBean> data) {
        super(R.layout.item_mine_feedback_record, data);
        this.data=data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackRecordBean item) {
        ImageView imageStatusArrow = helper.getView(R.id.imageStatusArrow);
        TextView textStatus = helper.getView(R.id.textStatus);
        TextView textDate = helper.getView(R.id.textDate);
        TextView textContent = helper.getView(R.id.textContent);

        textDate.setText(item.createTime);
        textContent.setText(item.title);


        // Only state 0 is shown as still in progress, with a red arrow and red status text. Every
        // other value, unknown ones included, shows the processed wording in near-black with a
        // black arrow; for example, state 1 and state 5 render identically.
        if (item.state == 0) {
            imageStatusArrow.setImageResource(R.mipmap.feedback_red_arrow_icon);
            textStatus.setTextColor(0xffea0000);
            textStatus.setText("处理中");
        } else {
            imageStatusArrow.setImageResource(R.mipmap.feedback_black_arrow_icon);
            textStatus.setTextColor(0xff1a1a1a);
            textStatus.setText("已处理");
        }
    }

}
