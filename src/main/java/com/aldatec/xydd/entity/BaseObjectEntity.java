/*
 * Generic serializable response envelope holding code and status numbers, two message strings, a
 * total count, a success flag and a payload of type T.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class BaseObjectEntity<T> implements Serializable {

    public int code;
    public int status;
    public String msg;
    public int total;
    public T data;
    public String message;
    public boolean success;

    /**
     * Prints only code, status, message (shown under the label msg) and data; the msg, total and
     * success fields are left out.
     */
    @Override
    public String toString() {
        return "BaseObjectBean{" +
                "code=" + code +
                ", status=" + status +
                ", msg='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
