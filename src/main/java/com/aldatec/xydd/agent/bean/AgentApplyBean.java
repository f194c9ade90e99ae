/*
 * Holds one page of applications: a lastPage flag and the rows, each with an id, telephone, state,
 * company details and target city.
 */
package com.aldatec.xydd.agent.bean;

import java.io.Serializable;
import java.util.List;

public class AgentApplyBean implements Serializable {

    public boolean lastPage;
    public List<AgentApplySubBean> rows;

    public static class AgentApplySubBean implements Serializable {

        public String id;
        public String telephone;

        public int state;
        public String companyName;
        public String targetCity;
        public String companySize;
    }
}
