/*
 * Binds each MainSkillBean.SkillFieldBean to a row from the item_main_detail_player_teaching_info
 * layout and writes only the entry's nickName into it.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerTeachingInfoAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();
    /**
     * The layout resource is fixed. The given list goes to the base adapter and is also kept in
     * data as the same reference.
     */
    public PlayerTeachingInfoAdapter(Context context, List<MainSkillBean.SkillFieldBean> dataof) {
        super(R.layout.item_main_detail_player_teaching_info, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillFieldBean item) {
        TextView textGameName = holder.getView(R.id.textGameName);
        TextView textGamePrice = holder.getView(R.id.textGamePrice);
        TextView textUnit  = holder.getView(R.id.textUnit);
        LinearLayout layoutUnit = holder.getView(R.id.layoutUnit);

        // The price, unit and unit-container views keep what the layout gives them, since convert
        // writes nothing else.
        textGameName.setText(item.nickName);
    }
}
