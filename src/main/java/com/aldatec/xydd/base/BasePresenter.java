/*
 * Holds one view reference; detachView clears it, so code that calls mView after asynchronous work
 * must first check isViewAttached.
 */
package com.aldatec.xydd.base;

/**
 * Holds the view a presenter reports to.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public boolean isViewAttached() {
        return mView != null;
    }
}
