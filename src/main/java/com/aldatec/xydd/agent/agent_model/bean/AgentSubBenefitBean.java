/*
 * Models the pages and rows used to set an agent's sub-benefit: each row carries a staff member, a
 * skill, a proportion, a price authorization flag and two city lists. AgentCityParentBean groups
 * cities under a letter, and AgentCityBean adds client-side selection flags on top of the city
 * data.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AgentSubBenefitBean implements Serializable {

    public boolean lastPage;
    public List<AgentSubBenefitSubBean> rows;


    public static class AgentSubBenefitSubBean implements Serializable {

        /**
         * Both lists start empty so a freshly built row can be added to without a null check.
         */
        public AgentSubBenefitSubBean(){
            cityList  = new ArrayList<>();
            authCityList = new ArrayList<>();
        }

        public String staffId;
        public String name;
        public String playParentId;
        public String playSkillId;
        public float proportion;
        public int modifyPriceAuthorization;
        public String rate;
        public ArrayList<AgentCityBean> cityList;
        public ArrayList<AgentAuthorizedCityBean> authCityList;
        /**
         * selectCityStr is a plain string beside the two lists; nothing here keeps it in step with
         * them.
         */
        public String selectCityStr;

    }

    public static class AgentCityParentBean implements Serializable {
        public AgentCityParentBean() {
            cityList = new ArrayList<>();
        }

        public ArrayList<AgentCityBean> cityList;
        public String letter;
    }

    public static class AgentAuthorizedCityBean implements Serializable {
        /**
         * city :
         * isExclusive : 0
         */
        public String city;
        public int isExclusive;

    }

    public static class AgentCityBean implements Serializable {

        /**
         * A new city starts selectable, not exclusive and not selected until other code changes
         * these flags.
         */
        public AgentCityBean() {
            isCanSel = true;
            isOnly = false;
            isSel = false;
        }

        /**
         * id : 530500
         * name : 保山市
         * parentId : 530000
         * level : 2
         * firstLetter : 2
         */
        public String id;
        public String name;
        public String parentId;
        public int level;
        public String firstLetter;
        public String pinyin;
        public String rate;

        // selection state kept on the client side
        public boolean isOnly;
        public boolean isSel;
        public boolean isCanSel;
    }
}
