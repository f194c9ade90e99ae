/*
 * Supplies its contract's presenter with the feedback record list, feedback submission and upload
 * credentials. Each call goes straight to the API from RetrofitClient.getInstance(), and no state
 * is kept between calls.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.FeedbackContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class FeedbackModel implements FeedbackContract.Model {
    @Override
    public Observable<BaseObjectEntity<List<FeedbackRecordBean>>> getFeedbackList() {
        return RetrofitClient.getInstance().getApi().getFeedbackList();
    }

    @Override
    public Observable<BaseObjectEntity> addFeedback(RequestBody body) {
        // The raw BaseObjectEntity return gives the caller no typed payload.
        return RetrofitClient.getInstance().getApi().addFeedback(body);
    }

    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String ossType, String fileType,int count) {
        // Arguments go through in order, so fileType fills the API method's second slot and count
        // is passed without a range check.
        return RetrofitClient.getInstance().getApi().getCosInfo(ossType, fileType,count);
    }
}
