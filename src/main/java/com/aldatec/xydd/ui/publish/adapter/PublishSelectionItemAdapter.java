/*
 * Binds each PublishSelectionItemBean row of a selection list: the row's name and currently
 * selected value go into two text views, and its container gets a background chosen by position.
 * The last row, judged against the size of the list given to the constructor, gets a separate
 * bottom background drawable, and every other row shares the regular clickable one.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.publish.bean.PublishSelectionItemBean;

import java.util.ArrayList;
import java.util.List;

public class PublishSelectionItemAdapter extends BaseQuickAdapter<PublishSelectionItemBean, BaseViewHolder> {

    private Context mContext;
    private List<PublishSelectionItemBean> data = new ArrayList<>();

    public PublishSelectionItemAdapter(Context mContext, List<PublishSelectionItemBean> data) {
        super(R.layout.item_publish_selection_item, data);

        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishSelectionItemBean item) {

        TextView textItemName = helper.getView(R.id.textItemName);
        TextView textItemValue = helper.getView(R.id.textItemValue);
        LinearLayout layoutItem = helper.getView(R.id.layoutItem);

        textItemName.setText(item.name);
        textItemValue.setText(item.selectedItemValue);

        // Example: with three items, positions 0 and 1 take item_white_click_color and position 2
        // takes item_white_click_bottom_bg.
        if (helper.getAdapterPosition() == data.size() - 1) {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_bottom_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_white_click_color);
        }
    }

}
