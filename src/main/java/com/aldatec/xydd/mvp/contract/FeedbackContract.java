/*
 * Declares the feedback contract: submitting feedback, requesting a FileCosBean for a file and
 * listing past feedback records. Each Presenter method matches a Model method's arguments and
 * returns nothing, leaving the View's success callbacks, typed after the Model streams, as the way
 * results come back.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Description: 意见反馈契约类
 */
public interface FeedbackContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        /**
         * Raw BaseObjectEntity, matching Model.addFeedback, so no payload type is fixed for a
         * submit result.
         */
        void onAddFeedbackSuccess(BaseObjectEntity baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity);

        void onGetFeedbackListSuccess(BaseObjectEntity<List<FeedbackRecordBean>> listBaseObjectEntity);
    }

    interface Model {
        Observable<BaseObjectEntity> addFeedback(RequestBody requestBody);

        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String fileId, String fileName, int fileType);

        Observable<BaseObjectEntity<List<FeedbackRecordBean>>> getFeedbackList();
    }

    interface Presenter {
        void addFeedback(RequestBody requestBody);

        void getCosInfo(String fileId, String fileName, int fileType);

        void getFeedbackList();
    }

}
