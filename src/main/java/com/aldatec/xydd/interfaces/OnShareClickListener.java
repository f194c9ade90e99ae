/*
 * Share panel click callbacks, one per button, none of which carries any data.
 */
package com.aldatec.xydd.interfaces;

/**
 * 分享按钮点击事件
 */

public interface OnShareClickListener {

    void onWxShareClick();

    void onCircleShareClick();

    void onDownloadClick();
}
