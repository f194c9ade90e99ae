package com.aldatec.xydd.entity;

import java.io.Serializable;
import java.util.List;

public class LoginEntity implements Serializable {

    public String token;
    /**
     * accountList stays null until assigned, so check it before iterating.
     */
    public List<AccountBean> accountList;

    /**
     * Non-static inner class, so every instance needs an enclosing LoginEntity.
     */
    public class LoginInfoList implements Serializable {
        public List<AccountBean> rows;
    }

    /**
     * Also non-static, so creating one needs a LoginEntity instance; the int flags read 0 when
     * never set.
     */
    public class AccountBean implements Serializable {
        public String id;
        public String nickName; //昵称
        public String account;  //手机号
        public String avatar;   //头像
        public int isAdmin;  //是否管理员
        public int isMain;  //是否主体 true 主体账户
        public int staffState;  //员工状态 1开启 2禁用
        public int gender; //性别 1男 2女 3不明
        public String startTime;//开始时间 扩展 只有普通角色带有此字段 不为空
        public String endTime;//结束时间 扩展 只有普通角色带有此字段 不为空
        public List<Integer> merchantRoleType;//商家角色类型集合
        public int modifyPriceAuthorization;    //修改金额
        public String merchantId;   //商家id
        public String merchantRoleIdStr; //角色ID 组装成string
        public String merchantAppIdStr;
        public int grade;   //等级
        public boolean isLogin;     //是否正登录中

        public String loginTime;    //最近一次登录时间
    }
}
