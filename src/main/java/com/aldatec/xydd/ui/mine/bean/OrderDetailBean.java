/*
 * Models the full detail of one order. It holds pricing, timing and state fields, skill and charge
 * field lists, commission entries, party details typed as OrderBean.OrderPlayerUserBean, an
 * after-sale refund record, and a list of state-change records. The nested types are inner
 * classes, so each instance belongs to an enclosing OrderDetailBean.
 */
package com.aldatec.xydd.ui.mine.bean;

import com.aldatec.xydd.entity.MainSkillBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    public int addOrderTimes;
    /**
     * 查询历史订单用的接口是否用的 单次约玩
     */
    public String singleHistoricalReceiver;
    /**
     * skillField and chargeField share the element type MainSkillBean.SkillFieldSubBean.
     */
    public List<MainSkillBean.SkillFieldSubBean> skillField;
    public List<MainSkillBean.SkillFieldSubBean> chargeField;

    /**
     * A list of commission entries, kept alongside the single playOrderFormCommissionVo entry
     * below.
     */
    public List<OrderStateCommissionBean> playOrderFormCommissionVoList;
    /**
     * 	获取接单人信息和项目创建预计接单的经济人收益信息
     */
    public OrderStateCommissionBean playOrderFormCommissionVo;

    /**
     * 获取用户信息和项目创建人信息
     */
    public OrderBean.OrderPlayerUserBean playmateStaffInfoVo;

    /**
     * 陪玩申请的状态 审核完成后有值
     */
    public OrderBean.OrderPlayerUserBean userPlaymateStaffInfoVo;


    /**
     * 	陪玩申请 暂为空 ， 用户手动确认陪玩的显示获取用户信息
     */
    public OrderBean.OrderPlayerUserBean gamePlayerStaffInfoVo;


    /**
     * 	接单人id
     */
    public String gamePlayerStaffId;

    /**
     * 0 待支付 1已支付
     */
    public int payState;
    /**
     * 售后退款
     */
    public OrderStateAfterSaleBean playOrderFormAfter;
    public String id;
    public String skullId;
    /**
     * Amounts here are floats and no total is computed in this class.
     */
    public float extraAmount;
    public float discountAmount;
    public String unit;
    public int skillProjectType;
    public String objectSnapshot;
    public String timeSlot;
    public String cover;
    public float actualPaymentPrice;
    public String createTime;
    public float payablePrice;
    public float unitPrice;
    public String skillTypeName;
    public String distance;
    public String skillTitle;
    public String descr;
    /**
     * state is an int code whose values are not defined in this class.
     */
    public int state;
    public String parentId;

    /***
     * 	回访数据列表
     */
    public List<OrderStateRecordBean> playOrderFormStateRecordVos;

    /**
     * 是否用户修改过打赏
     */
    public int isUserUpdateDaDa;


    /**
     * Each after-sale record holds afterSalesType and state as int codes, and all of its pictures
     * in one string.
     */
    public class OrderStateAfterSaleBean implements Serializable{
        public int state;
        public String afterSalesPictures;
        public String merchantId;
        public String afterSalesDescr;
        public String id;
        public String playOrderFormId;
        public int staffRoleType;
        public String afterSalesReason;
        public String staffId;
        public int afterSalesType;
        public String createdId;


    }

    /**
     * Staff account details, reached from a commission entry through merchantStaffDto.
     */
    public class MerchantStaffDtoBean implements Serializable{
        public String createTime;
        public String nickName;
        public String account;
        public String avatar;
        public String id;
        public String merchantId;

    }


    /**
     * commission, amount and proportion are floats, and no relation between them is computed here.
     */
    public class OrderStateCommissionBean implements Serializable{
        public String id;
        public float commission;
        public int grade;
        public String createTime;
        public int merchantRoleType;
        public int state;
        public float amount;
        public String remark;
        public float proportion;
        public MerchantStaffDtoBean merchantStaffDto;
    }

    /***
     * 	回访数据列表
     */
    public class OrderStateRecordBean implements Serializable {

        public String id;
        public String playOrderFormId;
        public String createdId;
        public String pictures;
        public String merchantId;
        public String descr;
        public int staffRoleType;
        /**
         * Each record holds one before-and-after pair of int states.
         */
        public int beforeState;
        public int afterState;
        public String createTime;
        /**
         * staffRoleTypeStr sits beside the int staffRoleType, and nothing here keeps the two in
         * step.
         */
        public String staffRoleTypeStr;


    }


}
