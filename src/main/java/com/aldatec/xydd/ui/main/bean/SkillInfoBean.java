/*
 * Holds one player's skill, with its price units in skuField and its descriptive fields in
 * skillField.
 */
package com.aldatec.xydd.ui.main.bean;

import com.aldatec.xydd.entity.MainSkillBean;

import java.io.Serializable;
import java.util.List;

/**
 * 陪玩项目
 */
public class SkillInfoBean implements Serializable {
    public String aliasName;
    public String avatar;
    public String id;
    public String playSkillId;
    public String playParentId;
    public String staffId;
    public String skillName;
    public int projectType;

    public List<SkuFieldBean> skuField;
    public List<MainSkillBean.SkillFieldSubBean> skillField;

    /**
     * Each price unit has an isSel flag that starts false, and its own charge fields as
     * SkillFieldSubBean entries.
     */
    public class SkuFieldBean implements Serializable {
        public String uniPrice;
        public String unitName;
        public boolean isSel;
        public List<MainSkillBean.SkillFieldSubBean> chargeField;
    }
}
