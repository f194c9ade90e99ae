/*
 * Serializable pair of strings: res and a name.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;

public class PublishMainBean implements Serializable {

    public String res;
    public String name;

}
