/*
 * Lists individual agents, one row each, showing the nickname and, from the nested agentAccountVo,
 * the cumulative gain and frozen amount. Taps on the freeze, detail and benefit areas pass the
 * row's adapter position to the OnAgentSkipCallback set through setOnAgentSkipCallback. These are
 * the same three navigation hooks the partner list uses. convert reads agentAccountVo for every
 * item, so each item needs it filled in before the list is bound.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.interfaces.OnAgentSkipCallback;

import java.util.ArrayList;
import java.util.List;

public class AgentPersonAdapter extends BaseQuickAdapter<AgentPersonBean.AgentPersonSubBean, BaseViewHolder> {
    private Context mContext;
    private List<AgentPersonBean.AgentPersonSubBean> data = new ArrayList<>();
    private OnAgentSkipCallback onAgentSkipCallback;

    public AgentPersonAdapter(Context mContext, List<AgentPersonBean.AgentPersonSubBean> data) {
        super(R.layout.item_agent_person, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, AgentPersonBean.AgentPersonSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textIncomeAmount = holder.getView(R.id.textIncomeAmount);
        TextView textFreezeAmount = holder.getView(R.id.textFreezeAmount);
        LinearLayout layoutBenefitInfo = holder.getView(R.id.layoutBenefitInfo);
        LinearLayout layoutFreezeAmount = holder.getView(R.id.layoutFreezeAmount);
        LinearLayout layoutAgentDetail = holder.getView(R.id.layoutAgentDetail);
        // The name comes from nickName here, not an account field as in the partner list.
        textName.setText(item.nickName);
        // The amounts come from the nested account object rather than from the person bean itself.
        // Joining with "" gives their string form, so setText does not take a numeric value as a
        // resource id.
        textIncomeAmount.setText(item.agentAccountVo.cumulativeGain + "");
        textFreezeAmount.setText(item.agentAccountVo.frozenAmount + "");
        // Each area's listener is rebuilt on every bind and finds the position only when clicked,
        // so the callback gets the row's place at tap time.
        layoutFreezeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgentSkipCallback.onSkipToAgentFreeze(holder.getAdapterPosition());
            }
        });
        layoutAgentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgentSkipCallback.onSkipToAgentDetail(holder.getAdapterPosition());
            }
        });
        layoutBenefitInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAgentSkipCallback.onSkipToAgentBenefitInfo(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Keeps a single callback for all rows; setting it again replaces the previous one.
     */
    public void setOnAgentSkipCallback(OnAgentSkipCallback onAgentSkipCallback) {
        this.onAgentSkipCallback = onAgentSkipCallback;
    }
}
