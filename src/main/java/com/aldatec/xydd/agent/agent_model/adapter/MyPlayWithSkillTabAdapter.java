/*
 * Binds the tab strip of parent skill groups: each tab shows its nickName, and the isSel flag on
 * each bean alone decides the selected look. The adapter keeps no selection of its own, so
 * switching tabs means changing isSel on the beans and rebinding.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;

import java.util.ArrayList;
import java.util.List;

public class MyPlayWithSkillTabAdapter extends BaseQuickAdapter<AgentVerifyBean.AgentVerifyParentBean, BaseViewHolder> {

    private Context mContext;
    private List<AgentVerifyBean.AgentVerifyParentBean> data = new ArrayList<>();

    public MyPlayWithSkillTabAdapter(Context context, List<AgentVerifyBean.AgentVerifyParentBean> list) {
        super(R.layout.item_my_skill_tab, list);
        this.data = list;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentVerifyBean.AgentVerifyParentBean item) {
        TextView textName = helper.getView(R.id.textName);
        View viewTab = helper.getView(R.id.viewTab);

        textName.setText(item.nickName);
        // Selected tabs show the indicator view and green 16sp text; others hide it and use grey
        // 14sp text. Both branches set all three properties so a recycled holder never keeps an
        // old tab's look.
        if (item.isSel) {
            viewTab.setVisibility(View.VISIBLE);
            textName.setTextColor(0xff2db88a);
            textName.setTextSize(16);
        } else {
            viewTab.setVisibility(View.GONE);
            textName.setTextColor(0xff666666);
            textName.setTextSize(14);
        }

    }
}
