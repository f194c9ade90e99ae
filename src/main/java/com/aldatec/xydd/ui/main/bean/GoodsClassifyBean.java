/*
 * Holds a goods category with its child categories in children, plus an isSelected flag that
 * starts false.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsClassifyBean implements Serializable {
    public String cate_name;
    public String big_pic;
    public String pic;
    public int pid;
    public int id;

    public List<GoodsClassifySubBean> children;

    public boolean isSelected = false;

    /**
     * Child entries repeat the parent's fields but have no children list of their own, so the tree
     * is two levels deep.
     */
    public class GoodsClassifySubBean implements Serializable {
        public String cate_name;
        public String big_pic;
        public String pic;
        public int pid;
        public int id;
    }
}
