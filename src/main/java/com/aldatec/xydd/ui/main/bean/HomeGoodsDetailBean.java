/*
 * Holds the detail of one product under storeInfo, which nests its label list and its ensure list
 * as separate inner types. Each inner class is non-static, so every instance is tied to an
 * enclosing HomeGoodsDetailBean, and Java serialization writes that enclosing object too.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGoodsDetailBean implements Serializable {
    public StoreInfoBean storeInfo;

    /**
     * Uses ints for counts such as sales, stock and freight, but strings for price, vip_price,
     * ot_price, level_price, settle_price and postage, so those need parsing before any sums.
     */
    public class StoreInfoBean implements Serializable {
        public int product_type;
        public int id;
        public int relation_id;
        public int pid;
        public int temp_id;
        public int mer_id;
        public int type;
        public int sort;
        public int sales;
        public int fsales;
        public int ficti;
        public int stock;
        public int freight;
        public int collect;

        public String image;//商品封面图
        public String small_image;//商品轮播小图标
        public String description;
        public String cate_id;
        public String brand_name;
        public String keyword;
        public String unit_name;
        public String store_name;
        public String store_info;
        public String price;
        public String vip_price;
        public String ot_price;
        public String postage;//快递费
        public String level_name;
        public String level_price;
        public String price_type;
        public String settle_price;//结算费
        public String recommend_image;
        public String star;//好评度
        public String image_base;//封面图
        public List<String> slider_image;//轮播大图
        public List<StoreLabelInfoBean> store_label;//商品标签
        public List<EnsureInfoBean> ensure;
    }

    /**
     * One ensure entry with an int id plus name, desc and image strings.
     */
    public class EnsureInfoBean implements Serializable {
        public String image;
        public String desc;
        public String name;
        public int id;
    }

    /**
     * Carries the look of one product label as the strings bg_color, color and border_color, an
     * icon, and a style_type int.
     */
    public class StoreLabelInfoBean implements Serializable {
        public String bg_color;
        public String color;
        public String icon;
        public String label_name;
        public String border_color;
        public int id;
        public int style_type;
    }
}
