package com.aldatec.xydd.entity;

import java.io.Serializable;

public class UpgradeInfoEntity implements Serializable {

    public int isForce;     //是否需要强制更新   0 不强制更新   1强制更新
    public String versionName;      //客户端更新版本名
    /**
     * versionCode is a string, so parse it before any numeric comparison.
     */
    public String versionCode;      //代表客户端更新版本号
    public String upgradeDesc;      //app升级描述
    public String downloadUrl;      //apk下载地址
}
