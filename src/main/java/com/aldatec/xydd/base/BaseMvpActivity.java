/*
 * Detaches the presenter before the base teardown; mPresenter is null unless the subclass assigns
 * it, in which case nothing is detached.
 */
package com.aldatec.xydd.base;

/**
 * Base screen with a presenter; the subclass creates it and attaches itself in init().
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mPresenter;

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
