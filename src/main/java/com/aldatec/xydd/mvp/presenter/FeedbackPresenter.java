/*
 * Serves a feedback screen with three requests: a list of feedback records, submitting feedback,
 * and fetching FileCosBean info for a file name, type and tab. Each method runs only when a view
 * is attached, subscribes to the FeedbackModel observable after RxScheduler.Obs_io_main() and the
 * view's bindAutoDispose() converter, shows loading on subscribe and hides it on error or
 * completion. Results are routed by code: 0 to the method's success callback, -4 or -3 to starting
 * WindowDialogService, and other codes to onError with the server message. Beyond the model, the
 * presenter keeps no state between calls.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.FeedbackContract;
import com.aldatec.xydd.mvp.model.FeedbackModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {
    private FeedbackContract.Model model = new FeedbackModel();

    @Override
    public void getFeedbackList() {
        if (!isViewAttached()) {
            return;
        }
        model.getFeedbackList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<FeedbackRecordBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<FeedbackRecordBean>> baseEntity) {
                        if (0 == baseEntity.code) {
                            // The list entity goes to the view on code 0, even when the list is
                            // empty; loading stays until onComplete.
                            mView.onGetFeedbackListSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void addFeedback(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.addFeedback(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Calls the same showLoading as the other methods and keeps no count, so
                        // overlapping requests share one loading state.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseEntity) {
                        if (0 == baseEntity.code) {
                            mView.onAddFeedbackSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void getCosInfo(String name, String type, int tab) {
        if (!isViewAttached()) {
            return;
        }
        model.getCosInfo(name, type, tab)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> baseEntity) {
                        if (0 == baseEntity.code) {
                            // On code 0 the FileCosBean entity goes to the view, and loading stays
                            // visible until onComplete.
                            mView.onGetCosInfoSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error skips onComplete, so the network error is reported and
                        // loading hidden here.
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }
}
