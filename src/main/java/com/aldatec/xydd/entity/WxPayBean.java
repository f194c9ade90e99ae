package com.aldatec.xydd.entity;

import java.io.Serializable;

public class WxPayBean implements Serializable {

    public String nonceStr;     //    随机字符串
    public String partnerId;    //    商户id
    public String timestamp;    //    时间戳
    public String sign;     //    验证签名
    /**
     * Named packageVal because package is a reserved word in Java.
     */
    public String packageVal;    //    package 字段
    public String appid;    //   appid
    public String prepayId;    //  预支付交易会话ID
}
