/*
 * Draws a row of equal-width tabs, one per SKU field, each labelled 按 plus the field's unit name.
 * Selection comes from the item's isSel flag. The selected tab is dark and bold, with a left,
 * middle or right background chosen by its position, while the other tabs have no background.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class ChargeTabAdapter extends BaseQuickAdapter<SkillInfoBean.SkuFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<SkillInfoBean.SkuFieldBean> data = new ArrayList<>();

    public ChargeTabAdapter(Context mContext, List<SkillInfoBean.SkuFieldBean> data) {
        super(R.layout.charge_item_tab, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, SkillInfoBean.SkuFieldBean item) {
        TextView textTab = holder.getView(R.id.textTab);

        textTab.setText("按" + item.unitName);

        // Each tab gets an equal share of the screen width minus 30dp. For example, a 1080px
        // screen at density 3 gives (1080 - 90) / 3 = 330px for three tabs. Integer division drops
        // any remainder.
        int width = (SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 30)) / data.size();
        textTab.getLayoutParams().width = width;

        if (item.isSel) {
            textTab.setTextColor(Color.parseColor("#1A1A1A"));

            textTab.setBackgroundResource(R.mipmap.main_tab_left_bg);

            // Position 0 gets the left shape, the last position the right shape, and tabs in
            // between the middle shape. A single tab is position 0, so it gets the left shape.
            if (holder.getLayoutPosition() == 0) {
                textTab.setBackgroundResource(R.mipmap.main_tab_left_bg);
            } else if (holder.getLayoutPosition() == data.size() - 1) {
                textTab.setBackgroundResource(R.mipmap.main_tab_right_bg);
            } else {
                textTab.setBackgroundResource(R.mipmap.main_tab_middle_bg);
            }
            textTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            textTab.setTextColor(Color.parseColor("#999999"));
            // Resource 0 removes the background, so a recycled view does not keep a selected
            // shape.
            textTab.setBackgroundResource(0);
            textTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }
}
