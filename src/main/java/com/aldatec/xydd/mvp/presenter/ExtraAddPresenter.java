/*
 * Fetches one square list response for the attached view. getSquareList checks for an attached
 * view, takes the observable from its ExtraAddModel, applies RxScheduler.Obs_io_main() and the
 * view's bindAutoDispose() converter, and routes the result by code: 0 to onGetSquareListSuccess,
 * -4 or -3 to starting WindowDialogService, and anything else to onError with the message. Thrown
 * errors go to onNetError.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.ExtraAddContract;
import com.aldatec.xydd.mvp.model.ExtraAddModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.square.bean.SquareBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class ExtraAddPresenter extends BasePresenter<ExtraAddContract.View> implements ExtraAddContract.Presenter {
    private ExtraAddContract.Model model = new ExtraAddModel();

    @Override
    public void getSquareList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getSquareList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<SquareBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<SquareBean> baseEntity) {
                        // Success depends only on the code; the SquareBean inside is passed on
                        // without checks, even if it is null.
                        if (0 == baseEntity.code) {
                            mView.onGetSquareListSuccess(baseEntity);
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
                        // An error ends the stream without onComplete, so this is where loading is
                        // hidden on that path.
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }
}
