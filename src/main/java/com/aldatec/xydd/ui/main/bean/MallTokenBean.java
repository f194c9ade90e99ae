/*
 * Holds a single token string.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class MallTokenBean implements Serializable {
    public String token;
}
