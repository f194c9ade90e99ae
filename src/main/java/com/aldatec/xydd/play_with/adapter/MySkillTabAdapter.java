/*
 * Binds one skill-category tab, marking it as selected only by its isSel flag. Callers change
 * selection by updating these flags and refreshing the adapter; the adapter itself keeps no
 * selected index.
 */
package com.aldatec.xydd.play_with.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MySkillTabAdapter extends BaseQuickAdapter<PlayerDetailInfoBean.PlaySkillNewParentBean, BaseViewHolder> {
    private Context mContext;
    private List<PlayerDetailInfoBean.PlaySkillNewParentBean> data = new ArrayList<>();

    public MySkillTabAdapter(Context context, List<PlayerDetailInfoBean.PlaySkillNewParentBean> data) {
        super(R.layout.item_my_skill_tab, data);
        this.data = data;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerDetailInfoBean.PlaySkillNewParentBean playSkillNewParentBean) {
        TextView textName = helper.getView(R.id.textName);
        View viewTab = helper.getView(R.id.viewTab);

        textName.setText(playSkillNewParentBean.nickName);
        // Selected tabs show the indicator view and 16sp text; others hide it and use 14sp, as
        // setTextSize(float) counts in sp.
        if (playSkillNewParentBean.isSel) {
            viewTab.setVisibility(View.VISIBLE);
            textName.setTextColor(0xFF2DB88A);
            textName.setTextSize(16);
        } else {
            viewTab.setVisibility(View.GONE);
            textName.setTextColor(0xFF666666);
            textName.setTextSize(14);
        }
    }
}
