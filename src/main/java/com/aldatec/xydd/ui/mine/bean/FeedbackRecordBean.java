/*
 * Plain serializable holder for one feedback record, with every field public and mutable and state
 * the only numeric one.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

public class FeedbackRecordBean implements Serializable {

    public String id;
    public String staffId;
    public String staffRoleType;
    public String image;
    public String merchantId;
    public String phone;
    public String parentId;
    public String title;
    public String createTime;
    public int state;
   
}
