/*
 * Holds a named option with an isSel flag that starts false.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

/**
 * 教学方式
 */
public class TeachingTypeBean implements Serializable {
    public String name;
    public boolean isSel = false;
}
