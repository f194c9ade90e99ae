/*
 * Serializable upload description: secret id, secret key, session token and region, plus the
 * target file path, visit and signed URLs, and a file type code.
 */
package com.aldatec.xydd.entity;

import java.io.Serializable;

public class FileCosBean implements Serializable {

    public String tmpSecretId;
    public String sessionToken;
    public String region;
    public String tmpSecretKey;
    public String filePath;
    public String visitUrl;
    public String signedUrl;    //签名访问地址
    public int fileType;    //文件类型 1 图片 2、视频
}
