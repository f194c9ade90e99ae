/*
 * Binds each subordinate-agent entry to an item_agent_sub row, showing the name, the balance, the
 * count of companions under that agent and a banned marker. It then wires five tappable sections
 * to one OnAgentOptionCallback. Every row shares the single callback field, and each listener
 * calls it directly, so setOnAgentOptionCallback must run before the user taps. Each listener
 * forwards only the row's adapter position, and the host resolves the item from its own list.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.interfaces.OnAgentOptionCallback;

import java.util.ArrayList;
import java.util.List;

public class AgentSubAdapter extends BaseQuickAdapter<AgentPersonBean.AgentPersonSubBean,BaseViewHolder> {
    private Context mContext;
    /**
     * Holds the list reference passed to the constructor, but convert receives each item from the
     * superclass rather than reading this field.
     */
    private List<AgentPersonBean.AgentPersonSubBean> data = new ArrayList<>();
    private OnAgentOptionCallback onAgentOptionCallback;

    public AgentSubAdapter(Context context, List<AgentPersonBean.AgentPersonSubBean> data) {
        super(R.layout.item_agent_sub,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPersonBean.AgentPersonSubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textIncomeAmount = helper.getView(R.id.textIncomeAmount);
        TextView textSubPlayWithNumber = helper.getView(R.id.textSubPlayWithNumber);
        TextView textForbiddenAccount = helper.getView(R.id.textForbiddenAccount);

        textName.setText(item.nickName);
        // The empty-string prefix converts balance to text through String.valueOf, so a balance of
        // 12.5 shows as "12.5". agentAccountVo is dereferenced without a check, so every row needs
        // one.
        textIncomeAmount.setText(""+item.agentAccountVo.balance);
        // A null or empty count shows 0 instead of a blank cell.
        if (!TextUtils.isEmpty(item.agentAccountVo.subPlayWithMe)) {
            textSubPlayWithNumber.setText(""+item.agentAccountVo.subPlayWithMe);
        } else {
            textSubPlayWithNumber.setText("0");
        }

        // Only staffState 1 shows the banned marker. The explicit GONE branch clears a marker left
        // over from a previously bound row when this view is recycled.
        if (item.staffState == 1) {
            textForbiddenAccount.setVisibility(View.VISIBLE);
        } else {
            textForbiddenAccount.setVisibility(View.GONE);
        }

        LinearLayout layoutSubAgentDetail = helper.getView(R.id.layoutSubAgentDetail);
        LinearLayout layoutSubPlayWith = helper.getView(R.id.layoutSubPlayWith);
        LinearLayout layoutBenefitRate = helper.getView(R.id.layoutBenefitRate);
        LinearLayout layoutModifyBenefit = helper.getView(R.id.layoutModifyBenefit);
        LinearLayout layoutForbiddenAccount = helper.getView(R.id.layoutForbiddenAccount);

        // Listeners are replaced on every bind. Each one reads getAdapterPosition when tapped
        // rather than capturing the position at bind time, so the index stays current after rows
        // above it are inserted or removed.
        layoutSubAgentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击下级代理详情
                onAgentOptionCallback.onSkipToSubAgentDetail(helper.getAdapterPosition());
            }
        });

        layoutSubPlayWith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击下级代陪
                onAgentOptionCallback.onSkipToSubPlayWith(helper.getAdapterPosition());
            }
        });

        layoutBenefitRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击下级收益分配
                onAgentOptionCallback.onSkipToBenefitInfo(helper.getAdapterPosition());
            }
        });

        layoutModifyBenefit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击修改分配
                onAgentOptionCallback.onSkipToModifyBenefit(helper.getAdapterPosition());
            }
        });

        layoutForbiddenAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击封禁账户
                onAgentOptionCallback.onSkipToForbiddenAccount(helper.getAdapterPosition());
            }
        });
    }

    /**
     * Stores the single receiver for all five row actions. The listeners read this field at tap
     * time, so a later call also takes effect for rows that are already bound.
     */
    public void setOnAgentOptionCallback(OnAgentOptionCallback onAgentOptionCallback) {
        this.onAgentOptionCallback = onAgentOptionCallback;
    }
}
