/*
 * Models a paged list of published items: lastPage marks the final page and rows holds the
 * entries. Each entry reuses field types from MainSkillBean and SkillInfoBean for its skill and
 * SKU details.
 */
package com.aldatec.xydd.ui.mine.bean;

import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的发布item
 */
public class MyPublishBean implements Serializable {

    public boolean lastPage;
    public List<MyPublishSubBean> rows;


    public class MyPublishSubBean implements Serializable{


        public String createTime;
        public String skullId;
        public String cover;
        public String skillTypeName;
        public String createdId;
        public String descr;
        public String aliasName;
        public int payState;

        /***
         * 支付方式
         */
        public String payChannel;


        /**
         * payablePrice is a float, so the amount can carry binary rounding.
         */
        public float payablePrice;
        /**
         *  -1:已下架 2:审核中 1:接单中 4:已开始 5:已结束 6:意向沟通中
         */
        public int state;
        public String id;
       
        /**
         * skillFieldStr sits beside the structured skillField list, and nothing in this class
         * keeps the two in step.
         */
        public String skillFieldStr;

        public List<MainSkillBean.SkillFieldSubBean> skillField;

        public List<SkillInfoBean.SkuFieldBean> skuField;

    }

}
