/*
 * Holds one page of players with a lastPage flag, where each PlayerDetailBean carries profile
 * fields plus lists of skill fields and price units.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 陪玩介绍
 */
public class PlayerBean implements Serializable {
    public boolean lastPage;
    public List<PlayerDetailBean> rows;

    public class PlayerDetailBean implements Serializable {
        public String avatar;
        public String label;
        public String staffId;
        public String id;
        public String lifePhotos;
        public int age;
        public String aliasName;
        public int sex;
        public String descr;
        public String earliestTime;
        public String orderReceivingAddress;
        public int workState;
        public int height;
        public int weight;
        public int acceptanceDistance;//接单距离
        public float distance;

        public List<SkuFieldBean> skuField;
        public List<SkillFieldBean> skillField;

        /**
         * isSel and playerDescList are set here, so a fresh instance starts unselected with an
         * empty, non-null list.
         */
        public boolean isSel = false;

        public ArrayList<String> playerDescList = new ArrayList<>();
    }

    public class SkillFieldBean implements Serializable{
        public String value;
        public String name;
    }

    /**
     * uniPrice is a string, so it must be parsed before any price sums.
     */
    public class SkuFieldBean implements Serializable {
        public String uniPrice;
        public String unitName;
    }
}
