/*
 * Renders one date cell for each SkillOptionBean in item_main_order_service_date, styled by the
 * item's isSel flag. Each cell is sized to one seventh of the screen width left after a 102 dp
 * margin, so seven cells share a row. The adapter only reads selection state; whatever changes
 * isSel must refresh the adapter to restyle the cells.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class TeachingServiceDateAdapter extends BaseQuickAdapter<MainSkillBean.SkillOptionBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Always overwritten in the constructor.
     */
    private List<MainSkillBean.SkillOptionBean> data = new ArrayList<>();

    public TeachingServiceDateAdapter(Context context, @Nullable List<MainSkillBean.SkillOptionBean> data) {
        super(R.layout.item_main_order_service_date, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainSkillBean.SkillOptionBean item) {
        LinearLayout layoutDate = helper.getView(R.id.layoutDate);
        TextView textDate = helper.getView(R.id.textDate);
        textDate.setText(item.label);
        // Both branches set a background and a text colour, so a recycled cell never keeps the
        // previous item's selected style.
        if (item.isSel) {
            layoutDate.setBackgroundResource(R.drawable.bg_all_green_4_2db88a);
            textDate.setTextColor(Color.WHITE);
        } else {
            layoutDate.setBackgroundResource(R.drawable.bg_all_gray_line_4_trans_000);
            textDate.setTextColor(0xff1a1a1a);
        }
        // Example: on a 1080 px wide screen where dip2px returns 306 for 102 dp, (1080 - 306) /
        // 7.0 = 110.57, which the cast truncates to 110 px.
        int dayWidth = (int) ((SPHelper.getScreenWidth() - DensityUtils.dip2px(mContext, 102)) / 7.0f);
        layoutDate.getLayoutParams().width = dayWidth;
    }
}
