/*
 * Fills in the agent record the parent screen expects, built from the companion record in the
 * Intent, then lets the parent run unchanged except for which presenter call loads the orders.
 */
package com.aldatec.xydd.agent.agent_model;

import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;

import okhttp3.RequestBody;

/**
 * Orders of one companion (嗒嗒) under this agent, passed in the Intent as personSubBean
 * (AgentSubPlayWithDetailActivity). The same screen as AgentSubOrderActivity, fed with the companion's
 * id, order count and income, and listing the companion's orders from app/agent/playWithMeOrderPage.
 */
public class AgentPersonOrderActivity extends AgentSubOrderActivity {

    @Override
    protected void init() {
        AgentPlayWithPersonBean.PersonSubBean personSubBean =
                (AgentPlayWithPersonBean.PersonSubBean) getIntent().getSerializableExtra("personSubBean");
        // Without personSubBean the Intent is left as it is.
        if (personSubBean != null) {
            AgentPersonBean.AgentPersonSubBean staff = new AgentPersonBean.AgentPersonSubBean();
            staff.id = personSubBean.staffId;
            // AgentAccountVoBean is an inner class, so a throwaway AgentPersonBean is made to
            // create it.
            staff.agentAccountVo = new AgentPersonBean().new AgentAccountVoBean();
            staff.agentAccountVo.orderNums = personSubBean.orderNum;
            staff.agentAccountVo.cumulativeGain = personSubBean.cumulativeGain;
            // Stored in this screen's own Intent before super.init() runs.
            getIntent().putExtra("agentPersonSubBean", staff);
        }
        super.init();
    }

    @Override
    protected void requestOrderList(RequestBody body) {
        mPresenter.getAgentPlayWithOrderList(body);
    }
}
