/*
 * Carries three order counts for an agent: all orders, orders in progress and today's orders.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;

public class AgentOrderNumberBean implements Serializable {

    /**
     * allOrders : 0
     * inProgressOrders : 0
     * todaySOrders : 0
     */

    public int allOrders;
    public int inProgressOrders;
    public int todaySOrders;


}
