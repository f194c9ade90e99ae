/*
 * Carries the ids and new price for updating one skill's price; every value, price included, is a
 * string.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;

public class AgentUpdatePriceBean implements Serializable {


    /**
     * id :
     * playSkillId : 0
     * price :
     * merchantId : 0
     * staffId : 0
     * playParentId : 0
     */

    public String id;
    public String playSkillId;
    public String price;
    public String merchantId;
    public String staffId;
    public String playParentId;
}
