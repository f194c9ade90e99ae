/*
 * Loading, two error callbacks and the lifecycle converter are what presenters call back on; each
 * screen base supplies bindAutoDispose.
 */
package com.aldatec.xydd.base;

import autodispose2.AutoDisposeConverter;

/**
 * What every MVP screen offers its presenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void onError(String errMessage);

    void onNetError(String msg);

    /**
     * Ties an Rx chain to the screen's lifecycle, so callbacks stop when the screen is destroyed.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
