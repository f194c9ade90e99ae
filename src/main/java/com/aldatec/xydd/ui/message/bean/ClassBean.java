/*
 * Holds a single entry name; being Serializable, it can be carried in an Intent or Bundle.
 */
package com.aldatec.xydd.ui.message.bean;

import java.io.Serializable;

/**
 * One folder or file of the OSS video listing; a folder's name is the prefixName of the next
 * listing.
 */
public class ClassBean implements Serializable {
    public String name;
}
