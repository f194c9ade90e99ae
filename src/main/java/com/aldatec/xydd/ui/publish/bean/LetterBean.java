/*
 * Serializable pair of a display name and a selection flag.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;

public class LetterBean implements Serializable {

    public String name;
    public boolean isSel;

}
