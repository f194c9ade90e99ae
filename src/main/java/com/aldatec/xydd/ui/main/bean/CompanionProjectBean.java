/*
 * Pairs an id with a name for one project choice.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

/**
 * 陪玩项目
 */
public class CompanionProjectBean implements Serializable {
    public String id;
    public String name;
}
