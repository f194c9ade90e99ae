/*
 * Holds one page of withdrawal records, with lastPage marking the final page; each row carries
 * staff and account ids, creation time, remarks, amount and the numeric state that
 * WithdrawalInfoAdapter turns into a label.
 */
package com.aldatec.xydd.play_with.bean;

import java.io.Serializable;
import java.util.List;

public class WithdrawalInfoBean implements Serializable{
    public boolean lastPage;
    public List<WithdrawalSubBean> rows;

    public static class WithdrawalSubBean implements Serializable{
        public String id;
        public String staffId;
        public String account;
        public String createdId;
        public String merchantId;
        public String staffName;
        public String createTime;
        public String remarks;
        public int staffRoleType;
        public float amount;
        public int state;
    }
}
