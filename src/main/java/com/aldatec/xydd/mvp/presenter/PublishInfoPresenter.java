/*
 * Runs the publish screen's network requests and hands each result back to the attached view. Each
 * public method checks that a view is attached, asks the shared PublishInfoModel for an
 * observable, applies RxScheduler.Obs_io_main(), binds the stream to the view's auto-dispose scope
 * and subscribes an observer. Responses are routed by their code: 0 goes to a method-specific
 * success callback, -4 or -3 starts WindowDialogService, and any other code goes to mView.onError
 * with the server message. Transport failures go to onNetError. All methods except the
 * address-list request show a loading indicator on subscribe and hide it on completion, error or a
 * non-zero, non-session code.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.mvp.model.PublishInfoModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class PublishInfoPresenter extends BasePresenter<PublishInfoContract.View> implements PublishInfoContract.Presenter{
    /**
     * A single model instance is created with the presenter and shared by every request method, so
     * the requests hold no per-call state of their own.
     */
    private PublishInfoContract.Model model = new PublishInfoModel();

    @Override
    public void getPublishDetail(RequestBody requestBody) {
        // The guard must come before the chain because mView is dereferenced for
        // bindAutoDispose(). With no view attached, nothing is requested and no callback fires.
        if (!isViewAttached()){
            return;
        }
        // Obs_io_main() is composed before to(mView.bindAutoDispose()), so the lifecycle binding
        // wraps the already-scheduled stream. The observer below then only receives events while
        // the view's scope keeps the subscription alive.
        model.getPublishDetail(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The indicator is shown at subscription time, so it appears before any response
                // arrives and has to be hidden by one of the later callbacks.
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
                // Example: code 0 passes the whole entity to onGetPublishDetailSuccess, code -3
                // only starts the service and the view gets no callback, and code 5 hides loading
                // and then shows msg through onError.
                if (publishDetailBeanBaseObjectEntity.code == 0){
                    mView.onGetPublishDetailSuccess(publishDetailBeanBaseObjectEntity);
                }else if (publishDetailBeanBaseObjectEntity.code == -4 || publishDetailBeanBaseObjectEntity.code == -3){
                    // The service is started from the application context rather than the view,
                    // and loading is not hidden here. The indicator stays visible until onComplete
                    // arrives.
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(publishDetailBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable's message is forwarded as-is and may be null for exceptions
                // without one. Loading is hidden after the error has been reported.
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                // After a code-0 or session response this is the only place loading is hidden, so
                // the success callback runs while the indicator is still showing.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void get_address_list() {
        if (!isViewAttached()){
            return;
        }
        // Unlike the other requests, the address list takes no body and shows no loading
        // indicator, which is why onSubscribe and onComplete are empty.
        model.get_address_list().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseObjectEntity<AddressBean> addressBeanBaseObjectEntity) {
                if (addressBeanBaseObjectEntity.code == 0){
                    mView.onGetAddressListSuccess(addressBeanBaseObjectEntity);
                }else if (addressBeanBaseObjectEntity.code == -4 || addressBeanBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    // No hideLoading call is needed on this failure path because nothing was shown
                    // for this request.
                    mView.onError(addressBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A network failure here only reports the message, since no loading indicator
                // exists to dismiss.
                mView.onNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getSettledSkillDetail(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The response has the same PublishDetailBean shape as getPublishDetail but is delivered
        // through onGetSettledSkillDetailSuccess.
        model.getSettledSkillDetail(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
                if (publishDetailBeanBaseObjectEntity.code == 0){
                    mView.onGetSettledSkillDetailSuccess(publishDetailBeanBaseObjectEntity);
                }else if (publishDetailBeanBaseObjectEntity.code == -4 || publishDetailBeanBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(publishDetailBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void doSubmitPublish(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The submit response carries a String payload, which the view receives inside the entity
        // on success.
        model.doSubmitPublish(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<String> stringBaseObjectEntity) {
                if (stringBaseObjectEntity.code == 0){
                    mView.onDoSubmitPublishSuccess(stringBaseObjectEntity);
                }else if (stringBaseObjectEntity.code == -4 || stringBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(stringBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void addSettledSkill(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The observer uses the raw BaseObjectEntity type, so only code and msg are read here. Any
        // payload is left for the view to interpret in onAddSettledSkillSuccess.
        model.addSettledSkill(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity baseObjectEntity) {
                if (baseObjectEntity.code == 0){
                    mView.onAddSettledSkillSuccess(baseObjectEntity);
                }else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(baseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void isUserJoinBasicInformation() {
        if (!isViewAttached()){
            return;
        }
        // This request takes no body or arguments. Its outcome reaches the view through
        // onIsUserJoinBasicInformationSuccess on code 0 and through onError otherwise.
        model.isUserJoinBasicInformation().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity baseObjectEntity) {
                if (baseObjectEntity.code == 0){
                    mView.onIsUserJoinBasicInformationSuccess(baseObjectEntity);
                }else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(baseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getGamePlayerSettledSkillDetail(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The game player variant fetches through its own model call but reports success through
        // the same view callback as getSettledSkillDetail.
        model.getGamePlayerSettledSkillDetail(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<PublishDetailBean> detailBeanBaseObjectEntity) {
                if (detailBeanBaseObjectEntity.code == 0){
                    // Because both skill-detail requests end in onGetSettledSkillDetailSuccess,
                    // the view cannot tell from the callback alone which request produced the
                    // entity.
                    mView.onGetSettledSkillDetailSuccess(detailBeanBaseObjectEntity);
                }else if (detailBeanBaseObjectEntity.code == -4 || detailBeanBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(detailBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getPricePublishDetail(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // The price-detail fetch and doGetPricePublish both yield PublishDetailBean entities but
        // report success through different view callbacks.
        model.getPricePublishDetail(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<PublishDetailBean> detailBeanBaseObjectEntity) {
                if (detailBeanBaseObjectEntity.code == 0){
                    mView.onGetPricePublishDetailSuccess(detailBeanBaseObjectEntity);
                }else if (detailBeanBaseObjectEntity.code == -4 || detailBeanBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(detailBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void doGetPricePublish(RequestBody requestBody) {
        if (!isViewAttached()){
            return;
        }
        // Apart from the model call and its onDoGetPricePublishSuccess callback, this request
        // follows the same show, route and hide sequence as the other detail requests.
        model.doGetPricePublish(requestBody).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<PublishDetailBean> detailBeanBaseObjectEntity) {
                if (detailBeanBaseObjectEntity.code == 0){
                    mView.onDoGetPricePublishSuccess(detailBeanBaseObjectEntity);
                }else if (detailBeanBaseObjectEntity.code == -4 || detailBeanBaseObjectEntity.code == -3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(detailBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });

    }

    @Override
    public void getCosInfo(String userName, String accessKey, int type) {
        if (!isViewAttached()){
            return;
        }
        // userName, accessKey and type are passed to the model unchanged. On code 0 the
        // FileCosBean entity is handed to onGetCosInfoSuccess for the view to use.
        model.getCosInfo(userName, accessKey, type).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<FileCosBean> cosBeanBaseObjectEntity) {
                if (cosBeanBaseObjectEntity.code == 0){
                    mView.onGetCosInfoSuccess(cosBeanBaseObjectEntity);
                }else if (cosBeanBaseObjectEntity.code == -4 || cosBeanBaseObjectEntity.code == -3){
                    // As with every other request here, a -4 or -3 code starts WindowDialogService
                    // and gives the view no error callback. Loading then waits for onComplete.
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(cosBeanBaseObjectEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

}
