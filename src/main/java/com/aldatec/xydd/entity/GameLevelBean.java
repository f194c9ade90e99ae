/*
 * Serializable id and name pair with no selection state.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class GameLevelBean implements Serializable {

    public String id;
    public String name;
}
