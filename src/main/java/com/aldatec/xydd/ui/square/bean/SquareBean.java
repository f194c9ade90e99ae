/*
 * Serializable model of a square listing: records holds the posts, each with poster id, nickname,
 * avatar, text, post id, creation time and image list.
 */
package com.aldatec.xydd.ui.square.bean;

import java.io.Serializable;
import java.util.List;

public class SquareBean implements Serializable {

    public List<SquareItemBean> records;

    public static class SquareItemBean implements Serializable {
        public String staffId;
        public String nickname;
        public String avatar;
        public String content;
        public String id;
        public String createTime;
        public List<String> images;
    }
}
