package com.aldatec.xydd.entity;

import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One play type and its sub-projects; isSel, isShowProject and the *Res ints are UI state kept
 * beside the data.
 */
public class MainSkillBean implements Serializable {

    public String id;
    public String playParentId;     //playParentId 1 游戏陪玩  2、游戏代练，3 线下陪玩
    public String playSkillId;      //游戏或陪玩类型id
    public String nickName;         //游戏名
    public String cover;            //封面图
    public String staffId;          //该玩法关联的员工id
    public String desc;             //描述
    public int modifyPriceAuthorization;    //1代表有权限 2代表无权限
    public int projectType;         //1 为陪玩服务 2、为金币服务，3 为其他 （游戏代练）
    public float proportion;        //当前个性化佣金比例
    public int type;        //状态

    public int coverRes;    //封面图

    public boolean isSel = false;    //是否选中
    public boolean isShowProject = false;    //是否显示其下子项目

    // 该玩法下面的子项目集合
    public List<SkillFieldBean> children;

    public int bgRes;

    /**
     * Static nested, so it can be created without an enclosing MainSkillBean instance.
     */
    public static class SkillFieldBean implements Serializable {
        public String id;
        public String playParentId;     //playParentId 1 游戏陪玩  2、游戏代练，3 语音聊天
        public String playSkillId;      //游戏陪玩 12345  3 为其他 （游戏代练）
        public String cover;
        public String hdCover;
        public String unit; // 单位
        public String nickName;
        public List<SkillFieldSubBean> skillField;     // 体验专家项目   跟 chargeField 字段一样的
        public List<SkillFieldSubBean> chargeField;     // 收费字段
        public String timeSlot;     // 时间段 为数字类型的
        public String skillTitle;   //服务项目
        /**
         * price and unitPrice are floats, so sums can carry rounding error; for example, 0.1f +
         * 0.2f is not exactly 0.3f.
         */
        public float price;         // 价格
        public int serviceFrequency; // 服务频次
        public float unitPrice;     //(单价+购买次数)*价格 = 总计
        public int purchasedTimes;   // 购买次数
        public float positiveRating;    //好评率 百分比数 100
        public int type;    //状态 2未购买/新!3推荐可免费试聊,4新人可免费试聊 5特惠

        public int projectType;  // 2、为金币服务，3 为其他 （游戏代练）
        public boolean businessSearchField;   //业务搜索是 true 为多选才有作用  普通的 sku 集合为单选
        public boolean businessDisplay;     // 收费字段 skillField  chargeField 列表是否展示 true 展示  false 不展示

        public boolean isSel;   // 收费字段 点击属性
    }

    public static class SkillFieldSubBean implements Serializable {

        public String key;
        public String name;
        public String valueType;    //1单选和多选 2时间
        public String inputMethod;
        public String inputTerminal;
        public String displayScene;
        public String value;
        public String recommended_price;    //价格 语音玩法必须的

        public boolean required;    //(是否为基础信息)  true 是必填的  false 可选的

        public boolean businessSearchField; //businessSearchField 既是搜索类目（可以由最后一级的字段定义，是否多选，多选则符合其中一个就满足条件，单选直接和其他项跟部选中的值相等即可））也应该是设置字段，就是可以点开，你可以把这个作为单选和多选的判断标准。
        public boolean businessUniField;    // 是否多选
        public boolean businessTimePeriodField; // 是否为时间段
        public boolean isHasModify = false;     //(该属性在客户端自己添加 设置 用于判断是否修改了)
        public boolean businessAddress;     //businessAddress： 是否为地址,是则可在地址服务中进行查询(融云)
        public boolean businessUnitPriceField;  //业务价格：是否单位价格计算，比如 乘以人数

        /**
         * options and children start null, so check them before iterating.
         */
        public ArrayList<SkillOptionBean> options;

        //过程解析数据     最近一个选择性  可选性
        public List<SkillFieldSubBean> dynamicsObject;  //dynamicsObject:	              动态关联的 对象
        public ArrayList<SkillFieldSubBean> children;   //过程选择 对象

    }

    public static class SkillOptionBean implements Serializable {
        public String key;
        public String label;    //名称
        public String date;    //时间
        public String value;    //选择时的值
        public String disable;
        public boolean isSel = false;    //是否选中
        /**
         * New options start selectable and unselected; disable is a separate string that this flag
         * does not read.
         */
        public boolean enable = true;    //是否可选
        public ArrayList<SkillOptionBean> children;   //过程

        /**
         * Starts as an empty list so chosen sub-items can be added without a null check, unlike
         * children, which starts null.
         */
        public ArrayList<SkillFieldSubBean> addChildren = new ArrayList<SkillFieldSubBean>(); // 选择的 类目参数数据  服务订单需要去选择使用的子项目 选择后扔进去

    }

    /**
     * Starts as an empty list rather than null, unlike children.
     */
    public ArrayList<AgentSubBenefitBean.AgentAuthorizedCityBean> authCityList = new ArrayList<>();
}
