/*
 * Holds only an isSel flag that starts false.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class PlayerStarBean implements Serializable {
    public boolean isSel = false;
}
