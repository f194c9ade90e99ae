/*
 * Binds each SkillFieldBean to a two-column cell: the name, a width of half the screen less 120
 * dp, a price line built from the first charge field, and a check image shown when isSel is set.
 * The price is the first dynamicsObject's first child's recommended_price, followed by a slash and
 * the first option's label, or that option's value when the label is empty.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class PublishItemCellAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    public PublishItemCellAdapter(Context mContext, List<MainSkillBean.SkillFieldBean> data) {
        super(R.layout.item_publish_item_cell, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldBean item) {
        TextView textItemCellName = helper.getView(R.id.textItemCellName);
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        ImageView imageSel = helper.getView(R.id.imageSel);
        TextView textPrice = helper.getView(R.id.textPrice);
        textItemCellName.setText(item.nickName);
        int width = SPHelper.getScreenWidth();
        // Each cell gets half of what remains after 120 dp; e.g. a 1080 px screen with 360 px
        // taken off gives (1080 - 360) / 2f = 360 px, truncated to int.
        int itemWidth = (int) ((width - DensityUtils.dip2px(mContext, 120)) / 2f);
        layoutItem.getLayoutParams().width = itemWidth;
        // Every list that the price line reads index 0 from is checked for emptiness first, so no
        // get(0) below runs on an empty list; if chargeField is null or any of these lists is
        // empty, the fixed fallback text is shown instead.
        if (item.chargeField != null && !item.chargeField.isEmpty() && !item.chargeField.get(0).options.isEmpty()
                && !item.chargeField.get(0).dynamicsObject.isEmpty() && !item.chargeField.get(0).dynamicsObject.get(0).children.isEmpty()) {
            if (!TextUtils.isEmpty(item.chargeField.get(0).options.get(0).label)) {
                // U+FFE5 is the full-width currency sign; e.g. recommended_price 50 and label
                // "hour" give "￥50/hour".
                textPrice.setText("\uffe5" + item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price + "/" + item.chargeField.get(0).options.get(0).label);
            } else {
                textPrice.setText("\uffe5" + item.chargeField.get(0).dynamicsObject.get(0).children.get(0).recommended_price + "/" + item.chargeField.get(0).options.get(0).value);
            }
        } else {
            textPrice.setText("无");
        }
        if (item.isSel) {
            // Visibility is set in both branches so a reused cell drops the check image of the
            // item it showed before.
            imageSel.setVisibility(View.VISIBLE);
        } else {
            imageSel.setVisibility(View.GONE);
        }
    }
}
