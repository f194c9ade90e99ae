/*
 * Serializable holder for a staff member's income account: balances and cumulative gain as floats,
 * linked merchant and staff ids, payout account strings, and a few integer flags and counters.
 */
package com.aldatec.xydd.play_with.bean;

import java.io.Serializable;

public class MyIncomeBean implements Serializable {

    public String id;
    public String merchantId;
    public String merchantStaffId;
    public int accountType;
    public String merchantCustomerId;
    public String staffId;
    public float oneTimeAmount;
    public float profitSharingRatio;
    public float balance;
    public float cumulativeGain;
    public String subAgent;
    public String subPlayWithMe;
    public String orderNums;
    public float cashBalance;
    public String weChatAccount;
    public String alipayAccount;
    public float frozenAmount;
    public String merchantAccountId;
    public int recruitNewPlayers;
    public int warningSwitch;
}
