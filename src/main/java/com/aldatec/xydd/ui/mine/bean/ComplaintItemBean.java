/*
 * Carries one complaint type's id and display name, plus a selection flag that starts false.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

/**
 * 投诉类型bean
 */
public class ComplaintItemBean implements Serializable {

    /**
     * 投诉label id
     */
    public String id;

    /**
     * 投诉label名称
     */
    public String name;
    public boolean isSel;


}
