/*
 * Binds each MainSkillBean.SkillFieldBean to a row that shows the entry's nickName above a nested
 * vertical list of its skillField sub-entries, which PlayerGameInfoAdapter renders. Each bind
 * builds a new layout manager and a new inner adapter for the row's RecyclerView, so a recycled
 * row always shows the current item's sub-entries.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;

import java.util.ArrayList;
import java.util.List;

public class PlayerGameParentInfoOtherAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Holds the same list reference that the base adapter received, not a copy.
     */
    private List<MainSkillBean.SkillFieldBean> data = new ArrayList<>();
    public PlayerGameParentInfoOtherAdapter(Context context, List<MainSkillBean.SkillFieldBean> dataof) {
        super(R.layout.item_main_detail_player_game_info_other, dataof);
        this.data = dataof;
        this.mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, MainSkillBean.SkillFieldBean item) {
        TextView textGameName = holder.getView(R.id.textGameName);
        LinearLayout layoutUnit = holder.getView(R.id.layoutUnit);
        TextView textGamePrice = holder.getView(R.id.textGamePrice);
        TextView textGameUnit = holder.getView(R.id.textGameUnit);
        RecyclerView recyclerGame = holder.getView(R.id.recycler_game);
        List<MainSkillBean.SkillFieldSubBean>     dataList = item.skillField;
        recyclerGame.setLayoutManager(new LinearLayoutManager(mContext));
        // Turned off so the inner list does not take part in nested scrolling and scrolls with the
        // outer container instead.
        recyclerGame.setNestedScrollingEnabled(false);
        recyclerGame.setAdapter(new PlayerGameInfoAdapter(mContext,dataList));
        textGameName.setText(item.nickName);
    }

}
