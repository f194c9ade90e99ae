/*
 * One page of skill verification entries: lastPage marks the final page and rows holds entries of
 * the type MyPlayWithSkillAdapter binds. AgentVerifyParentBean groups entries under a parent skill
 * for MyPlayWithSkillTabAdapter, with isSel holding which tab is selected.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgentVerifyBean implements Serializable {

    public boolean lastPage;
    public List<AgentVerifySubBean> rows;

    public static class AgentVerifySubBean implements Serializable {
        /**
         * nickName : 0
         * staffId : 0
         * avatar : 0
         * playSkillId : 0
         * playState : 0
         * state : 0
         * remark :
         * playParentId : 0
         * auditingField : null
         * skillField : null
         * skillName :
         * parentSkillName :
         * aliasName :
         * skuField : [{"unit":"","uniPrice":0.2,"discounts":"0","grade":"1","quantity":"0"}]
         */

        public String nickName;

        public String id;
        public String staffId;
        public String avatar;
        public String playSkillId;
        public int playState;
        /**
         * state picks what MyPlayWithSkillAdapter shows: 1 a price, 0 pending review, any other
         * value review failed.
         */
        public int state;
        public String remark;
        public String playParentId;
        public ArrayList<MainSkillBean.SkillFieldSubBean> auditingField;
        public ArrayList<MainSkillBean.SkillFieldSubBean> skillField;
        public String skillName;
        public String parentSkillName;
        public String aliasName;
        /**
         * The adapter reads only the first SKU and splits its uniPrice on "/" into price and unit.
         */
        public ArrayList<PlayerDetailInfoBean.SkuFieldBean> skuField;
        /**
         * skillState is a boxed Integer, so unlike the int state it can be null.
         */
        public Integer skillState;
    }

    /**
     * Not static, so creating one with new needs an enclosing AgentVerifyBean instance.
     */
    public class AgentVerifyParentBean implements Serializable {

        public boolean isSel;
        public String nickName;

        public String id;
        public String playParentId;
        public float proportion;
        public String playSkillId;
        public String staffId;
        public List<AgentVerifySubBean> children;
    }
}
