/*
 * One page of an agent's partner list: lastPage flags the final page and rows holds the partners.
 * Each row links a partner staff member to a skill through playParentId and playSkillId, with a
 * proportion, a state and income figures.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;
import java.util.List;

public class AgentPartnerBean implements Serializable {

    /**
     * lastPage : true
     * rows : [{"id":"0","partnerStaffId":"0","partnerNickName":"0","playParentId":"0","playSkillId":"0","merchantId":"0","city":"","agenStaffId":"0","proportion":0.8,"state":0,"cumulativeIncome":0.8,"staffState":0,"createdId":"0","partnerAccount":"","frozenAmount":0.8}]
     */

    public boolean lastPage;
    public List<AgentPartnerSubBean> rows;

    /**
     * Static nested, so rows can be created or deserialized without an enclosing AgentPartnerBean
     * instance.
     */
    public static class AgentPartnerSubBean implements Serializable {
        /**
         * id : 0
         * partnerStaffId : 0
         * partnerNickName : 0
         * playParentId : 0
         * playSkillId : 0
         * merchantId : 0
         * city :
         * agenStaffId : 0
         * proportion : 0.8
         * state : 0
         * cumulativeIncome : 0.8
         * staffState : 0
         * createdId : 0
         * partnerAccount :
         * frozenAmount : 0.8
         */

        public String id;
        public String partnerStaffId;
        public String partnerNickName;
        public String playParentId;
        public String playSkillId;
        public String merchantId;
        public String city;
        public String agenStaffId;
        public float proportion;
        public int state;
        /**
         * cumulativeIncome and frozenAmount are doubles while proportion is a float, so arithmetic
         * mixing them widens to double.
         */
        public double cumulativeIncome;
        public int staffState;
        public String createdId;
        public String partnerAccount;
        public double frozenAmount;

    }
}
