/*
 * Wraps one charge field bean with a view-type code, so a multi-type BaseQuickAdapter list can
 * choose a row layout by calling getItemType.
 */
package com.aldatec.xydd.ui.publish.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.aldatec.xydd.entity.MainSkillBean;

public class PublishMultiItemBean implements MultiItemEntity {

    public MainSkillBean.SkillFieldSubBean chargeBean;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The codes run from -1 to 6, but the constructor stores itemType as given, so any other int
     * passes through getItemType unchanged.
     */
    public static final int TYPE_GONE = -1;
    public static final int TYPE_DISABLED = 0;
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_INPUT = 2;
    public static final int TYPE_PEDOMETER = 3;
    public static final int TYPE_UPLOAD = 4;
    public static final int TYPE_SWITCH = 5;
    public static final int TYPE_DATE = 6;

    public PublishMultiItemBean(int itemType, MainSkillBean.SkillFieldSubBean chargeBean) {
        this.itemType = itemType;
        this.chargeBean = chargeBean;
    }
}
