/*
 * One page of agent staff records: lastPage marks the final page and rows holds each person with
 * login data, a role-type map and a nested account summary. The nested account bean repeats the
 * balance fields of AgentMyIncomeBean in a smaller form and adds merchantStaffId.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;
import java.util.List;

public class AgentPersonBean implements Serializable {

    /**
     * lastPage : true
     * rows : [{"id":"","account":"0","nickName":"","merchantRoleTypeMap":{"additionalProp1":0,"additionalProp2":0,"additionalProp3":0},"createTime":"","loginTime":"","avatar":"","staffState":0,"agentAccountVo":{"balance":0,"cashBalance":0,"frozenAmount":0,"cumulativeGain":0,"orderNums":"0","subPlayWithMe":"0","subAgent":""}}]
     */

    public boolean lastPage;
    public List<AgentPersonSubBean> rows;

    /**
     * Not static, so creating one with new needs an enclosing AgentPersonBean instance, unlike the
     * static AgentPersonSubBean below.
     */
    public class AgentMerchantRoleTypeMapBean implements Serializable {
        /**
         * additionalProp1 : 0
         * additionalProp2 : 0
         * additionalProp3 : 0
         */

        public int additionalProp1;
        public int additionalProp2;
        public int additionalProp3;
    }

    public class AgentAccountVoBean implements Serializable {
        /**
         * balance : 0.0
         * cashBalance : 0.0
         * frozenAmount : 0.0
         * cumulativeGain : 0.0
         * orderNums : 0
         * subPlayWithMe : 0
         * subAgent :
         */

        public float balance;
        public float cashBalance;
        public float frozenAmount;
        public float cumulativeGain;
        public String orderNums;
        public String subPlayWithMe;
        public String subAgent;
        /**
         * merchantStaffId does not appear in the key list above; it sits beside the listed account
         * fields.
         */
        public String merchantStaffId;
    }

    public static class AgentPersonSubBean implements Serializable {
        /**
         * id :
         * account : 0
         * nickName :
         * merchantRoleTypeMap : {"additionalProp1":0,"additionalProp2":0,"additionalProp3":0}
         * createTime :
         * loginTime :
         * avatar :
         * staffState : 0
         * agentAccountVo : {"balance":0,"cashBalance":0,"frozenAmount":0,"cumulativeGain":0,"orderNums":"0","subPlayWithMe":"0","subAgent":""}
         */

        public String id;
        public String account;
        public String nickName;
        /**
         * The role types are held as three fixed int fields rather than a map, so any key other
         * than these three has no field to land in.
         */
        public AgentMerchantRoleTypeMapBean merchantRoleTypeMap;
        public String createTime;
        public String loginTime;
        public String avatar;
        public int staffState;
        /**
         * Holds the per-person balances and counts in the nested account bean rather than as
         * fields of the row itself.
         */
        public AgentAccountVoBean agentAccountVo;


    }
}
