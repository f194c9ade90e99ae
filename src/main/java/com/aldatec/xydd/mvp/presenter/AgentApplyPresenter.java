/*
 * Sends an agent application and fetches a page of agent applications for the attached view. Both
 * methods follow the same path: a guard on an attached view, an observable from the single
 * AgentApplyModel, RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, then a
 * subscribe. Code 0 reaches the method's success callback, -4 and -3 start WindowDialogService,
 * other codes show the server message, and thrown errors go to onNetError.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AgentApplyContract;
import com.aldatec.xydd.mvp.model.AgentApplyModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class AgentApplyPresenter extends BasePresenter<AgentApplyContract.View> implements AgentApplyContract.Presenter {
    private AgentApplyContract.Model model = new AgentApplyModel();

    @Override
    public void doAgentApply(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.doAgentApply(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseEntity) {
                        if (0 == baseEntity.code) {
                            mView.onDoAgentApplySuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            // No view callback is made here, and loading stays shown until
                            // onComplete.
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
                        // Hides loading after a normal end, including after a success, which does
                        // not hide it itself.
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void getAgentApplyList(int pageNo, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        model.getAgentApplyList(pageNo, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentApplyBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentApplyBean> baseEntity) {
                        // Each call delivers one page's entity to the view; nothing here merges it
                        // with earlier pages.
                        if (0 == baseEntity.code) {
                            mView.onGetAgentApplyListSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An error ends the stream without onComplete, so loading is hidden here.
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
