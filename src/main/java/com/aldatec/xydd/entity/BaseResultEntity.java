/*
 * Serializable response envelope with code, status and two message strings, but no payload.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class BaseResultEntity implements Serializable {
    public int code;
    public int status;
    public String msg;
    public String message;
}
