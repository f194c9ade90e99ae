/*
 * Holds one page of income records, where lastPage tells whether more pages follow; each row is a
 * bill with its commission, order details, state and the two staff profiles linked to it.
 */
package com.aldatec.xydd.play_with.bean;

import com.aldatec.xydd.ui.mine.bean.OrderBean;

import java.io.Serializable;
import java.util.List;

public class IncomeInfoBean implements Serializable {
    public boolean lastPage;
    public List<IncomeSubBean> rows;

    public static class IncomeSubBean implements Serializable{
        public String createTime;
        public String id;
        public String orderName;
        public String orderTimeSlot;
        public float commission;
        public String remark;
        public String playOrderFormId;
        public int state;
        public int billType;
        public OrderBean.OrderPlayerUserBean gamePlayerStaffInfoVo;
        public OrderBean.OrderPlayerUserBean playmateStaffInfoVo;
    }
}
