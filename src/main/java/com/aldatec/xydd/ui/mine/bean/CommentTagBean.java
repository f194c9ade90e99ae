/*
 * Pairs one tag's text with a flag marking whether it is selected.
 */
package com.aldatec.xydd.ui.mine.bean;

import java.io.Serializable;

/**
 * 评论标签
 */
public class CommentTagBean implements Serializable {
    /**
     * 标签内容
     */
    public String tag;
    public boolean isSel;

}
