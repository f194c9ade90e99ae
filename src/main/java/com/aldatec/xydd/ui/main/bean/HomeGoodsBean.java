/*
 * Holds one product entry for a listing, where prices, sales and star are kept as strings while
 * stock, freight and the presale fields are ints.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class HomeGoodsBean implements Serializable {
    public int id;
    public int spec_type;
    public int cart_button;
    public int is_presale_product;
    public int presale_end_time;
    public int presale_start_time;
    public int presale_pay_status;
    public int pid;
    public int brand_id;
    public int system_form_id;
    public int relation_id;
    public String cate_id;
    public String image;
    public String recommend_image;
    public String video_link;
    /**
     * Prices here are strings, so any arithmetic needs parsing first.
     */
    public String price;
    public String ot_price;
    public String vip_price;
    public int type;
    public int is_limit;
    public int limit_num;
    public int is_vip;
    public int is_vip_product;
    public int level_price;
    public String level_name;
    public String sales;
    public String price_type;
    public int video_open;
    public String store_name;
    public int stock;
    public String unit_name;
    public String star;//好评度

    public int freight;//运费
    public int product_id;
    public int product_type;

    /**
     * Stays null until assigned, so readers should check before iterating.
     */
    public int[] store_label_id;

    /*是否领取优惠券*/
    public boolean checkCoupon;

    /*配送方式*/
    public String[] delivery_type;
}
