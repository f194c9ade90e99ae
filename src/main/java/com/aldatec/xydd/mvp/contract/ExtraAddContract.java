/*
 * Declares a one-request contract: Presenter.getSquareList takes the same caller-built RequestBody
 * as Model.getSquareList, whose SquareBean stream matches the single success callback
 * onGetSquareListSuccess.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.ui.square.bean.SquareBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Description: 添加额外内容到筛选项的接口
 */
public interface ExtraAddContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onGetSquareListSuccess(BaseObjectEntity<SquareBean> baseObjectEntity);

        void onNetError(String msg);
    }

    interface Model {
        Observable<BaseObjectEntity<SquareBean>> getSquareList(RequestBody requestBody);
    }

    interface Presenter {
        void getSquareList(RequestBody requestBody);
    }

}
