/*
 * Models one page of people as a list of rows; each row carries one person's profile, mostly as
 * strings, with sex as an int code.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我关注的和关注我的相同
 */
public class CareAndFansBean implements Serializable {

    /**
     * rows has no initializer, so it is null until something assigns it.
     */
    public List<CareAndFansSubBean> rows;


    public class CareAndFansSubBean implements Serializable {
        public String createTime;
        public String descr;
        public int sex;
        public String height;
        public String weight;
        public String collectionStaffId;
        public String createdId;
        public String avatar;
        public String label;
        public String lifePhotos;
        public String id;
        public String age;
        public String aliasName;
        public String staffId;


    }


}
