/*
 * Binds each MainSkillBean to an item_publish_item row showing its nickName. A selected row gets a
 * white background, a visible left bar and highlighted text, while unselected rows turn gray, hide
 * the bar and dim the text, so isSel alone marks the active entry in a tab-like list.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class PublishItemAdapter extends BaseQuickAdapter<MainSkillBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean> data = new ArrayList<>();

    public PublishItemAdapter(Context mContext, List<MainSkillBean> data) {
        super(R.layout.item_publish_item, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean item) {
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        View viewLeft = helper.getView(R.id.viewLeft);
        TextView textItemName = helper.getView(R.id.textItemName);
        textItemName.setText(item.nickName);
        if (item.isSel) {
            layoutItem.setBackgroundColor(0xffffffff);
            viewLeft.setVisibility(View.VISIBLE);
            textItemName.setTextColor(0xff2db88a);
        } else {
            layoutItem.setBackgroundColor(0xfff3f3f3);
            // GONE rather than INVISIBLE lets the bar give up its space in unselected rows.
            viewLeft.setVisibility(View.GONE);
            textItemName.setTextColor(0x99000000);
        }
    }
}
