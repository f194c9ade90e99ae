/*
 * Shows subordinate agents in the ban-management list: the name, the balance, the count of agents
 * under each one, and a ban-action label whose wording follows the current ban state. The adapter
 * registers no listeners.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;

import java.util.ArrayList;
import java.util.List;

public class ForbiddenAgentSubAdapter extends BaseQuickAdapter<AgentPersonBean.AgentPersonSubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentPersonBean.AgentPersonSubBean> data = new ArrayList<>();

    public ForbiddenAgentSubAdapter(Context context, List<AgentPersonBean.AgentPersonSubBean> data) {
        super(R.layout.item_agent_sub_forbidden,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentPersonBean.AgentPersonSubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textIncomeAmount = helper.getView(R.id.textIncomeAmount);
        TextView textSubPlayWithNumber = helper.getView(R.id.textSubPlayWithNumber);
        TextView textForbiddenAccount = helper.getView(R.id.textForbiddenAccount);
        TextView textBanInfo = helper.getView(R.id.textBanInfo);

        textName.setText(item.nickName);
        // agentAccountVo is dereferenced without a check, so every row needs one. The empty-string
        // prefix converts a numeric balance to text.
        textIncomeAmount.setText(""+item.agentAccountVo.balance);
        // This list puts the subAgent count in the view that the other agent adapter uses for the
        // companion count. A null or empty value shows 0.
        if (!TextUtils.isEmpty(item.agentAccountVo.subAgent)) {
            textSubPlayWithNumber.setText(item.agentAccountVo.subAgent);
        } else {
            textSubPlayWithNumber.setText("0");
        }
        // staffState 1 marks a banned account, so the label offers to unban it. Any other value
        // offers to ban.
        if (item.staffState == 1) {
            textForbiddenAccount.setVisibility(View.VISIBLE);
            textBanInfo.setText("解封账号");
        } else {
            textForbiddenAccount.setVisibility(View.GONE);
            textBanInfo.setText("封禁账号");
        }
    }
}
