/*
 * Lists complaint reasons as rows of text with a check icon, checked when the item's isSel flag is
 * set and unchecked otherwise.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;

import java.util.ArrayList;
import java.util.List;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintItemBean, BaseViewHolder> {
    private Context mContext;
    private List<ComplaintItemBean> data = new ArrayList<>();

    public ComplaintAdapter(Context context, List<ComplaintItemBean> data) {
        super(R.layout.item_complaint_item, data);
        this.data=data;
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ComplaintItemBean item) {
        TextView textItem = helper.getView(R.id.textItem);
        ImageView imageCheck = helper.getView(R.id.imageCheck);
        textItem.setText(item.name);

        // Both branches set the icon, so a reused row shows only the current item's selection.
        // This adapter never changes isSel itself, so a selection change appears only after the
        // caller updates the bean and refreshes.
        if(item.isSel) {
            imageCheck.setImageResource(R.mipmap.image_checked_icon);
        } else {
            imageCheck.setImageResource(R.mipmap.image_no_check_icon);
        }
    }

}
