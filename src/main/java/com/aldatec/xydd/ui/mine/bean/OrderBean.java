/*
 * Models a paged order list: lastPage marks the final page and rows holds the orders. Each order
 * embeds a person's details as an OrderPlayerUserBean, a type that OrderDetailBean also reuses for
 * its party fields.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单信息
 */
public class OrderBean implements Serializable {

    public boolean lastPage;
    public List<OrderSubBean> rows;


    /**
     * Static nested, so instances need no enclosing OrderBean and other classes can name it as
     * OrderBean.OrderSubBean.
     */
    public static class OrderSubBean implements Serializable{


        public int state;
        public String skullId;
        public String cover;
        public String skillTypeName;
        public String descr;
        public String parentId;
        public String playParentId;
        public String objectSnapshot;
        public String id;
        public String skillTitle;
        public String createTime;
        /**
         * The price fields are floats with no currency stated here; unit is kept as a separate
         * string.
         */
        public float unitPrice;
        public float discountAmount;
        public float extraAmount;
        public float payablePrice;
        public OrderPlayerUserBean playmateStaffInfoVo;
        public String unit;
        public float actualPaymentPrice;
        public int payState;
        public String gamePlayerStaffId;

        /**
         * 是否用户修改过打赏
         */
        public int isUserUpdateDaDa;

    }

    /**
     * Static nested as well, which lets OrderDetailBean hold it directly for several of its party
     * fields.
     */
    public static class OrderPlayerUserBean implements Serializable{
        /**
         * isVirtual is stored as an int, not a boolean.
         */
        public int isVirtual;
        public float estimatedProjectRevenue;
        public String contactNumber;
        public String avatar;
        public String id;
        public String aliasName;
    }


}
