/*
 * Serializable record of a published entry: id, cover, nickname, display and search flags, two
 * type codes, a selection flag that starts false, and lists of charge, SKU, skill and auditing
 * field beans.
 */
package com.aldatec.xydd.ui.publish.bean;

import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.io.Serializable;
import java.util.List;

public class PublishDetailBean implements Serializable {

    public String id;
    public String cover;
    public String nickName;
    public boolean businessDisplay;
    public boolean businessSearchField;

    public int type;
    public int projectType;
    public boolean isSel = false;
    public List<MainSkillBean.SkillFieldSubBean> chargeField;
    public List<PlayerDetailInfoBean.SkuFieldBean> skuField;
    public List<MainSkillBean.SkillFieldSubBean> skillField;
    public List<MainSkillBean.SkillFieldSubBean> auditingField;

}
