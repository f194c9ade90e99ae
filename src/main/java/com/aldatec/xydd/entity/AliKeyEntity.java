/*
 * Serializable pair of cloud access credentials, an access key id and its secret.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class AliKeyEntity implements Serializable {

    public String accessKeySecret;  //阿里云 access_key_secret
    public String accessKeyId;      //阿里云 access_key_id
}
