package com.aldatec.xydd.entity;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {

    public String id;   //id
    public String image;    //图片地址
    public boolean isSel;   //是否选中
    public String createTime;   //创建时间
    public int sort;    //排序
    /**
     * An unset value reads 0, which matches neither documented state nor documented type value.
     */
    public int state;   //状态 1 显示 2 隐藏
    public int type;    //类型 1 首页Banner 2 登录页
    public String region;   //所属区域
    public String merchantId;   //所属商家
    public String staffRoleType;    //添加人所属角色
    public String objectId; //关联对象

    //本地图片资源
    public int imageRes;
}
