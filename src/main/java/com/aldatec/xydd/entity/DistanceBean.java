/*
 * Serializable id and name entry for a selectable list; its selection flag starts false.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class DistanceBean implements Serializable {

    public String id;
    public String name;

    public boolean isSel = false;
}
