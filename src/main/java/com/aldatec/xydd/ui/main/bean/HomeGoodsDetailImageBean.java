/*
 * Holds an image by a URL string and an int imgSrc.
 */
package com.aldatec.xydd.ui.main.bean;

import java.io.Serializable;

public class HomeGoodsDetailImageBean implements Serializable {

    public String imgUrl;
    public int imgSrc;
}
