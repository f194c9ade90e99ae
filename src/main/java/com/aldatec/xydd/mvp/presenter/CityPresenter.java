/*
 * Loads two city lists for the attached view: every city under a province code, and the authorized
 * cities selected by a request body. Both methods share one CityModel, pass the model's observable
 * through RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, and show loading
 * when subscribed. Code 0 passes the list entity to the matching success callback, -4 and -3 start
 * WindowDialogService, and other codes show the server message. Loading is hidden on error and on
 * completion.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.CityContract;
import com.aldatec.xydd.mvp.model.CityModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class CityPresenter extends BasePresenter<CityContract.View> implements CityContract.Presenter {
    private CityContract.Model model = new CityModel();

    @Override
    public void getAllCityList(int provinceCode) {
        if (!isViewAttached()) {
            return;
        }
        model.getAllCityList(provinceCode)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> baseEntity) {
                        if (0 == baseEntity.code) {
                            // Success depends only on the code, so a list of AgentCityBean that is
                            // empty still arrives here as success.
                            mView.onGetAllCityListSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Hides loading right away for a failed code; onComplete may hide it
                            // again afterwards.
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
    public void getAuthorizedCityList(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.getAuthorizedCityList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>> baseEntity) {
                        if (0 == baseEntity.code) {
                            mView.onGetAuthorizedCityListSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            // No hideLoading here; onComplete hides it when the stream ends
                            // normally.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable's message, which may be null, goes to onNetError before
                        // loading is hidden.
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
