/*
 * Presenter that turns view requests for account switching, upgrade info, phone login and partner
 * income into model calls, and routes each reply back to the PartnerContract.View. Every public
 * method follows one path: return early if no view is attached, get an Observable from the model,
 * compose the RxScheduler transformer, bind it to the view's auto-dispose hook, then branch on the
 * reply's code. The model field, created in the constructor, is the only state. Code 0 goes to a
 * method-specific success callback; in the methods that check them, codes -3 and -4 start
 * WindowDialogService instead of reporting to the view.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.PartnerContract;
import com.aldatec.xydd.mvp.model.PartnerModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.service.WindowDialogService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class PartnerPresenter extends BasePresenter<PartnerContract.View>
        implements PartnerContract.Presenter {

    /**
     * Source of every request, assigned once in the constructor, so each presenter owns its own
     * PartnerModel.
     */
    private PartnerContract.Model model;

    public PartnerPresenter() {
        model = new PartnerModel();
    }

    /**
     * Sends the switch-login body and drives the loading indicator: showLoading on subscribe, then
     * hideLoading on completion, on a stream error, or on any non-zero code other than -3 and -4.
     * For code 0 and for -3/-4, onNext leaves the indicator up and onComplete hides it afterwards.
     */
    @Override
    public void switchLogin(RequestBody body) {
        // Without an attached view the request is not made at all and nothing is queued for a
        // later attach, since every callback below dereferences mView.
        if (!isViewAttached()) {
            return;
        }
        // The transformer is applied before to(), because to() converts the Observable into
        // whatever type bindAutoDispose returns, and subscribe is then called on that result.
        model.switchLogin(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> switchLoginEntityBaseObjectEntity) {
                        if (switchLoginEntityBaseObjectEntity.code == 0) {
                            mView.onSwitchLoginSuccess(switchLoginEntityBaseObjectEntity);
                        } else if (switchLoginEntityBaseObjectEntity.code == -4 || switchLoginEntityBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(switchLoginEntityBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        // Failures of the stream itself arrive here rather than in onNext and go
                        // to onNetError, kept apart from server replies with a bad code, which go
                        // to onError.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches upgrade info with no loading indicator; only code 0 reaches the view, while any
     * other code and any stream error end silently with no callback.
     */
    @Override
    public void getUpgradeInfo(String platform, String version) {
        if (!isViewAttached()) {
            return;
        }
        model.getUpgradeInfo(platform,version)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<UpgradeInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<UpgradeInfoEntity> upgradeInfoEntity) {
                        if (upgradeInfoEntity.code == 0) {
                            mView.onGetUpgradeInfoSuccess(upgradeInfoEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A non-zero code and a stream error both go to onGetAliKeyError, making it this method's only
     * failure path; codes -3 and -4 get no special handling here and end up there too.
     */
    @Override
    public void getLoginPhone(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getLoginPhone(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> loginPhoneEntityBaseObjectEntity) {
                        if (loginPhoneEntityBaseObjectEntity.code == 0) {
                            mView.onGetLoginPhoneSuccess(loginPhoneEntityBaseObjectEntity);
                        } else {
                            mView.onGetAliKeyError(loginPhoneEntityBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onGetAliKeyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same code branching as switchLogin but with no loading indicator, so no path calls
     * hideLoading.
     */
    @Override
    public void getMyPartnerIncome(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getMyPartnerIncome(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {
                        if (myIncomeBeanBaseObjectEntity.code == 0) {
                            mView.onGetMyPartnerIncomeSuccess(myIncomeBeanBaseObjectEntity);
                        } else if (myIncomeBeanBaseObjectEntity.code == -4 || myIncomeBeanBaseObjectEntity.code ==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.onError(myIncomeBeanBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows switchLogin's loading handling for the income list: shown on subscribe, hidden on
     * completion, on a stream error, or on a non-zero code other than -3 and -4.
     */
    @Override
    public void getPartnerMyIncomeList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getPartnerMyIncomeList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<IncomeInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<IncomeInfoBean> incomeInfoBeanBaseObjectEntity) {
                        if (incomeInfoBeanBaseObjectEntity.code == 0) {
                            mView.onGetPartnerMyIncomeListSuccess(incomeInfoBeanBaseObjectEntity);
                        }  else if (incomeInfoBeanBaseObjectEntity.code == -4 || incomeInfoBeanBaseObjectEntity.code ==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(incomeInfoBeanBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
