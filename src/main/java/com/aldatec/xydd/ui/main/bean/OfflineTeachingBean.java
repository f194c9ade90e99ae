/*
 * Holds a name and an avatar string for one entry.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class OfflineTeachingBean implements Serializable {
    public String name;
    public String avatar;
}
