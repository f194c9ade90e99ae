/*
 * Holds one page of people under an agent, as a lastPage flag plus rows. Each row combines account
 * and profile data, work and order fields, money totals as floats, and lists of skill and sku
 * entries typed by MainSkillBean and PlayerDetailInfoBean. Both classes are Serializable, so a
 * page or a single row can be put in an Intent or Bundle.
 */
package com.aldatec.xydd.agent.bean;

import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;

import java.io.Serializable;
import java.util.List;

public class AgentPlayWithPersonBean implements Serializable {

    public boolean lastPage;
    public List<PersonSubBean> rows;

    public static class PersonSubBean implements Serializable {

        public String id;
        public String staffId;
        public int whetherToAssign;
        public int staffState;
        public String account;
        public String avatar;
        public int age;
        public String aliasName;
        public int sex;
        public int state;
        public float cumulativeGain;
        public String createTime;
        public int workState;
        public String orderNum;
        public float balance;
        public String orderReceivingAddress;
        public String playParentId;
        public String lifePhotos;
        public String descr;
        public String acceptanceDistance;
        public String height;
        public String weight;
        public int isVirtual;
        public String workHours;
        public String contactNumber;

        /**
         * These fields follow the server-side profile fields. isSel is a plain boolean that
         * defaults to false, for holding a selection state on the client.
         */
        public String distance;
        public boolean isSel;
        public String isCollection;
        public List<MainSkillBean.SkillFieldSubBean> skillField;
        public List<PlayerDetailInfoBean.SkuFieldBean> skuField;
    }
}
