/*
 * Lists partner agents, one row each, showing the account name, cumulative income and frozen
 * amount, and turns taps on three areas of the row into navigation requests. Each tap passes the
 * row's current adapter position to the OnAgentSkipCallback given to setOnAgentSkipCallback. The
 * frozen-amount area goes to the freeze view, the detail area to agent detail and the benefit area
 * to benefit info. The callback has to be registered before a row is tapped.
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
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.interfaces.OnAgentSkipCallback;

import java.util.ArrayList;
import java.util.List;

public class AgentPartnerAdapter extends BaseQuickAdapter<AgentPartnerBean.AgentPartnerSubBean, BaseViewHolder> {
    private Context mContext;
    private List<AgentPartnerBean.AgentPartnerSubBean> data = new ArrayList<>();
    private OnAgentSkipCallback onAgentSkipCallback;

    public AgentPartnerAdapter(Context mContext, List<AgentPartnerBean.AgentPartnerSubBean> data) {
        super(R.layout.item_agent_partner, data);
        this.data = data;
        this.mContext = mContext;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, AgentPartnerBean.AgentPartnerSubBean item) {
        TextView textName = holder.getView(R.id.textName);
        TextView textIncomeAmount = holder.getView(R.id.textIncomeAmount);
        TextView textFreezeAmount = holder.getView(R.id.textFreezeAmount);
        LinearLayout layoutBenefitInfo = holder.getView(R.id.layoutBenefitInfo);
        LinearLayout layoutFreezeAmount = holder.getView(R.id.layoutFreezeAmount);
        LinearLayout layoutAgentDetail = holder.getView(R.id.layoutAgentDetail);
        textName.setText(item.partnerAccount);
        // Joining with "" turns the value into its string form whatever its type. An int passed
        // straight to setText would be read as a string resource id instead.
        textIncomeAmount.setText(item.cumulativeIncome + "");
        textFreezeAmount.setText(item.frozenAmount + "");
        // The three listeners are rebuilt on each bind and read the position only when clicked, so
        // they follow the row if it moves after binding.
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
     * Stores the one navigation callback shared by all rows; a later call replaces the earlier
     * one.
     */
    public void setOnAgentSkipCallback(OnAgentSkipCallback onAgentSkipCallback) {
        this.onAgentSkipCallback = onAgentSkipCallback;
    }
}
