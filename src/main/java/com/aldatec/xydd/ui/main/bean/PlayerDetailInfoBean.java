/*
 * Holds the full profile of one player, with string coordinates, a float distance, and the
 * player's skills in playSkillStaffRelList. The other inner types form a parent-child skill tree:
 * a parent holds PlaySkillNewBean children, each child carries skill, audit and price-unit lists,
 * and each price unit carries its own charge fields as MainSkillBean.SkillFieldSubBean lists.
 */
package com.aldatec.xydd.ui.main.bean;

import com.aldatec.xydd.entity.MainSkillBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩详情
 */
public class PlayerDetailInfoBean implements Serializable {
    public String aliasName;//别名
    public String contactNumber;//联系方式
    public String staffId;
    public String id;
    public String avatar;
    public int age;
    public int sex;
    public String market;
    public int workState;//工作状态
    public int state;
    public String lifePhotos;
    public String distinguish;
    public String economize;
    public String descr;//介绍
    /**
     * height and weight are strings here, unlike the ints in PlayerBean.PlayerDetailBean, so
     * values moved between the two need conversion.
     */
    public String height;
    public String weight;
    public String orderReceivingAddress;
    public String label;
    public int acceptanceDistance;//接单距离
    public float distance;//距离用户的距离
    public String addressLongitude;//位置经度
    public String addressLatitude;//位置纬度
    public String idName;
    public String idNumber;
    public String frontOfIDCard;
    public String reverseOfIDCard;
    public String businessLicense;
    public String corporateName;
    public String declarantSign;
    public String applyDate;
    public String other;//其它
    /**
     * isCollection is a string, not a boolean, so checks have to compare its text.
     */
    public String isCollection;//是否收藏
    public String workInQualification;
    public List<PlaySkillStaffRelBean> playSkillStaffRelList;

    public class PlaySkillStaffRelBean implements Serializable {
        public String id;
        public String playSkillId;
        public String playParentId;
        public String nickName;


        public boolean isSel;
        /**
         * isSel starts false and isShown starts true, so a new entry is shown and unselected until
         * code changes them.
         */
        public boolean isShown = true;//是否显示，可跟搜索

        public List<MainSkillBean.SkillFieldBean> children;
    }

    /**
     * A parent node whose children are PlaySkillNewBean entries.
     */
    public class PlaySkillNewParentBean implements Serializable {
        public String id;
        public String nickName;
        public String playSkillId;
        public String playParentId;

        //null时为false
        public boolean isSel;

        public List<PlaySkillNewBean> children;
    }

    public class PlaySkillNewBean implements Serializable {
        public String id;
        public String nickName;
        public String playSkillId;
        public String playParentId;
        public String staffId;
        public int state;
        /**
         * auditingField and skillField share the SkillFieldSubBean type, while skuField uses this
         * class's own SkuFieldBean, not the one in PlayerBean.
         */
        public ArrayList<MainSkillBean.SkillFieldSubBean> auditingField;
        public ArrayList<MainSkillBean.SkillFieldSubBean> skillField;
        public ArrayList<SkuFieldBean> skuField;
    }

    public class SkillFieldBean implements Serializable {
        public String value;
        public String name;
        public boolean businessDisplay;//是否商家端显示此项
        public String inputMethod;
    }

    public class SkuFieldBean implements Serializable {
        public String uniPrice;
        public String unitName;

        public ArrayList<MainSkillBean.SkillFieldSubBean> chargeField;
    }
}
