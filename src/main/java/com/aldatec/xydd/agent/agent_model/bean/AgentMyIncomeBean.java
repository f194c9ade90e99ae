/*
 * Carries an agent's account summary: account identifiers, balances and gains as floats, counts
 * such as orderNums kept as strings, and a profit sharing ratio. It implements Serializable so it
 * can be put in an Intent or Bundle.
 */
package com.aldatec.xydd.agent.agent_model.bean;

import java.io.Serializable;

public class AgentMyIncomeBean implements Serializable {

    /**
     * weChatAccount :
     * alipayAccount :
     * id :
     * merchantId :
     * staffId :
     * accountType : 0
     * balance : 0
     * cashBalance : 0
     * frozenAmount : 0
     * cumulativeGain : 0
     * oneTimeAmount : 0
     * orderNums :
     * subPlayWithMe :
     * subAgent :
     * profitSharingRatio : 0
     * warningSwitch : 0
     * merchantAccountId : 0
     * merchantStaffId : 0
     * merchantCustomerId : 0
     */

    public String weChatAccount;
    public String alipayAccount;
    public String id;
    public String merchantId;
    public String staffId;
    public int accountType;
    public float balance;
    public float cashBalance;
    public float frozenAmount;
    public float cumulativeGain;
    public float oneTimeAmount;
    public String orderNums;
    public String subPlayWithMe;
    public String subAgent;
    public float profitSharingRatio;
    public int warningSwitch;
    /**
     * The merchant ids are strings even though the key list above shows 0 for them, so they are
     * handled as text, like the other ids.
     */
    public String merchantAccountId;
    public String merchantStaffId;
    public String merchantCustomerId;
}
