/*
 * Lists skill relations by nickname as text tabs. The selected one is drawn darker, bold and
 * larger. Every bind sets colour, weight and size in both branches, so recycled views show only
 * their current item's state.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsGameStyleAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillStaffRelBean, BaseViewHolder> {

    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data = new ArrayList<>();

    public DetailsGameStyleAdapter(Context mContext, List<PlayerDetailInfoBean.PlaySkillStaffRelBean> data) {
        super(R.layout.item_main_detail_game_style, data);
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayerDetailInfoBean.PlaySkillStaffRelBean item) {
        TextView textGameStyle = holder.getView(R.id.textGameStyle);
        textGameStyle.setText(item.nickName);

        if (item.isSel) {
            textGameStyle.setTextColor(Color.parseColor("#1A1A1A"));
            // Bold is faked on the paint rather than by swapping the typeface. The size is 16 when
            // selected and 14 otherwise, in the default unit for setTextSize.
            textGameStyle.getPaint().setFakeBoldText(true);
            textGameStyle.setTextSize(16);
        } else {
            textGameStyle.setTextColor(Color.parseColor("#666666"));
            textGameStyle.getPaint().setFakeBoldText(false);
            textGameStyle.setTextSize(14);
        }
    }
}
