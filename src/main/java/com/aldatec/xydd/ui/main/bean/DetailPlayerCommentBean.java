/*
 * Holds one page of comments as rows, with a lastPage flag and a separate int named other.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

public class DetailPlayerCommentBean implements Serializable {
    public boolean lastPage;
    public List<DetailPlayerCommentSubBean> rows;

    public int other;

    /**
     * Each comment names two staff by id, name and avatar, the commentStaff side and the
     * commentedOnStaff side, along with its text, image and time.
     */
    public class DetailPlayerCommentSubBean implements Serializable {
        public int fiveStarRating;//1星级到5星级

        public String id;
        public String createdId;
        public String createTime;
        public String parentId;
        public String playSkillId;
        public String commentStaffAvatar;
        public String commentStaffId;
        public String commentStaffName;
        public String commentImage;
        public String commentedOnStaffAvatar;
        public String commentedOnStaffId;
        public String commentedOnStaffName;
        public String comment;
    }
}
