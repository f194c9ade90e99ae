/*
 * Serializable selection row: a name, the chosen value as a string, and leaf cells. The nested
 * classes form a three-level tree ending in leaf cells, and every list starts empty rather than
 * null.
 */
package com.aldatec.xydd.ui.publish.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishSelectionItemBean implements Serializable {

    public String name;
    public String selectedItemValue;
    public List<PublishItemCellBean> children = new ArrayList<>();

    // 三级
    public static class SelectionSubItemBean3 implements Serializable {
        public String name;
        public List<PublishItemCellBean> cellList = new ArrayList<>();
    }

    // 二级
    public static class SelectionSubItemBean2 implements Serializable {
        public String name;
        public List<SelectionSubItemBean3> children = new ArrayList<>();
    }

    // 一级
    public static class SelectionSubItemBean1 implements Serializable {
        public String name;
        public List<SelectionSubItemBean2> children = new ArrayList<>();
    }

}
