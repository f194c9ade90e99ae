/*
 * Combines a list of banner entries with a list of HomeGoodsBean products, and both lists stay
 * null until assigned.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品
 */
public class RecommendGoodsInfoBean implements Serializable {
    public List<RecommendGoodsBannerInfo> banner;
    public List<HomeGoodsBean> list;

    public class RecommendGoodsBannerInfo implements Serializable {
        public int id;
        public String img;
        public String comment;
    }
}
