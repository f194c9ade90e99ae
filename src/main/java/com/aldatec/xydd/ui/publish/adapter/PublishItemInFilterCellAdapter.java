/*
 * Binds each SkillFieldBean to a filter chip that uses the same sizing as PublishItemCellAdapter,
 * half of the screen width less 120 dp, but shows no price. Selection swaps both the text colour
 * and the background drawable, so isSel alone decides the chip's look on every bind.
 */
package com.aldatec.xydd.ui.publish.adapter;

import android.content.Context;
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

public class PublishItemInFilterCellAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();

    public PublishItemInFilterCellAdapter(Context mContext, List<MainSkillBean.SkillFieldBean> data) {
        super(R.layout.item_publish_item_cell_in_filter, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillFieldBean item) {
        TextView textItemCellName = helper.getView(R.id.textItemCellName);
        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);
        textItemCellName.setText(item.nickName);
        int width = SPHelper.getScreenWidth();
        // The int cast truncates the float result, so an odd remainder such as 721 px gives 360 px
        // per chip.
        int itemWidth = (int) ((width - DensityUtils.dip2px(mContext, 120)) / 2f);
        layoutItem.getLayoutParams().width = itemWidth;
        if (item.isSel) {
            textItemCellName.setTextColor(0xff34c883);
            layoutItem.setBackgroundResource(R.drawable.bg_all_green_30_trans);
        } else {
            textItemCellName.setTextColor(0xff666666);
            layoutItem.setBackgroundResource(R.drawable.bg_all_gray_30);
        }
    }
}
