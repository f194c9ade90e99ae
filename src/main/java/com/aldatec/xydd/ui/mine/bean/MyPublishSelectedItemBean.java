package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

/**
 * 我的发布中筛选界面选中的item
 */
public class MyPublishSelectedItemBean implements Serializable{

    /**
     * 名称
     */
    public String name;
    /**
     * 上传的值
     */
    public String value;



}
