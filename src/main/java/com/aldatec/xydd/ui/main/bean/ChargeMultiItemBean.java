/*
 * Wraps one SkillFieldSubBean with an item type so a multi-type list can pick how to render that
 * field, and getItemType just returns the type stored by the constructor.
 */
package com.aldatec.xydd.ui.main.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldatec.xydd.entity.MainSkillBean;

public class ChargeMultiItemBean implements MultiItemEntity {
    /*默认*/
    public static final int TYPE_DISABLED = 0;
    /*下拉*/
    public static final int TYPE_SELECT = 1;
    /*输入*/
    public static final int TYPE_INPUT = 2;
    /*计步器*/
    public static final int TYPE_PEDOMETER = 3;
    /*上传*/
    public static final int TYPE_UPLOAD = 4;
    /*开关*/
    public static final int TYPE_SWITCH = 5;
    /*日期*/
    public static final int TYPE_DATE = 6;
    /*隐藏*/
    public static final int TYPE_GONE = -1;

    /**
     * Meant to be one of the TYPE_ constants, but the constructor stores any int unchecked, and
     * the field is public so callers can change it later.
     */
    public int itemType;
    public MainSkillBean.SkillFieldSubBean chargeBean;

    public ChargeMultiItemBean(int itemType, MainSkillBean.SkillFieldSubBean chargeBean) {
        this.itemType = itemType;
        this.chargeBean = chargeBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
