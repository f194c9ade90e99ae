/*
 * Connects the login and account screens to LoginModel's network calls. Every public method first
 * checks that a view is attached, asks the model for an observable, passes it through
 * RxScheduler's transformer and the view's bindAutoDispose converter, then subscribes an observer
 * that turns the response into view callbacks. Each response carries a numeric code, and 0 goes to
 * a method-specific success callback. The interactive calls show a loading indicator; they and
 * getLoginInfo send codes -3 and -4 to WindowDialogService and other codes to onError. Most
 * background queries drop any non-zero code and any error. The only state is the model instance
 * plus the mView inherited from BasePresenter.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.mvp.model.LoginModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Implements the presenter half of LoginContract; the view type parameter gives the callbacks
 * below access to LoginContract.View methods through mView.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Created together with the presenter and never reassigned in this class, so every request
     * from one presenter goes through the same LoginModel. It is typed as the contract interface,
     * so only contract methods are reachable here.
     */
    private LoginContract.Model model = new LoginModel();

    @Override
    public void login(RequestBody requestBody) {
        // The observer callbacks below call mView with no further checks, so a request is only
        // started while a view is attached; when none is, the method returns and no request is
        // made.
        if (!isViewAttached()) return;
        // The model builds the request, compose applies RxScheduler's shared transformer, and
        // to(mView.bindAutoDispose()) hands the subscription to the converter the view supplies,
        // so the observer's lifetime follows whatever the view binds it to.
        model.login(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any response
                        // arrives; each exit path below (error code, network error, completion)
                        // leads to a hideLoading call.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> entity) {
                        // Code 0 marks success; the whole wrapper entity, not just its data, is
                        // passed on, so the view can read both the payload and the message.
                        if (entity.code == 0) {
                            mView.onLoginSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Loading is hidden before the message is shown. onComplete then calls
                            // hideLoading a second time, so on this path it runs twice.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any throwable raised in the chain ends up here and is reported through
                        // onNetError, kept apart from server-side onError messages.
                        // Throwable.getMessage can be null, so the view may receive null. No
                        // onComplete follows an error, which is why loading is hidden here as
                        // well.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Normal end of the stream; for code 0 and for -3/-4 this is the only
                        // place the loading indicator is cleared.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Follows the login flow step for step; the raw BaseObjectEntity carries no typed payload, and
     * code 0 goes to onSendVerifyCodeSuccess.
     */
    @Override
    public void send_verify_code(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.send_verify_code(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        // Only code 0 counts as success; -3/-4 and every other code take the same
                        // branches as in login.
                        if (entity.code == 0) {
                            mView.onSendVerifyCodeSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in login, the network error is reported before loading is hidden,
                        // since onComplete will not run after onError.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same interactive pattern as login: loading on subscribe, success to onUpdatePwdSuccess,
     * -3/-4 to the service, other codes to onError.
     */
    @Override
    public void updatePwd(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.updatePwd(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onUpdatePwdSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Hides loading before the server message so the error is not shown
                            // under the indicator.
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Interactive pattern again; the request body is passed to the model unchanged, and code 0
     * reaches onUpdatePhoneSuccess.
     */
    @Override
    public void updatePhone(RequestBody requestBody) {

        if (!isViewAttached()) return;
        model.updatePhone(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onUpdatePhoneSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            // On -3/-4 the view gets no callback at all, so it only learns of the
                            // outcome through hideLoading in onComplete.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Same flow as the other interactive calls, with success delivered to onLogOffSuccess.
     */
    @Override
    public void logOff(RequestBody requestBody) {

        if (!isViewAttached()) return;
        model.logOff(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onLogOffSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            // As elsewhere, a -3 or -4 response starts WindowDialogService instead
                            // of reporting through the view.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Background variant: onSubscribe and onComplete are empty, so no loading indicator is shown
     * or hidden. Server errors and -3/-4 are still handled like the interactive calls, so failures
     * remain visible to the user.
     */
    @Override
    public void getLoginInfo() {

        if (!isViewAttached()) return;
        model.getLoginInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity.AccountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity.AccountBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetLoginInfoSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // No hideLoading here because this method never shows the indicator.
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures are still reported, unlike the fully silent queries
                        // further down.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Interactive pattern; the body is forwarded untouched and code 0 reaches
     * onUpdateUserInfoSuccess.
     */
    @Override
    public void updateUserInfo(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.updateUserInfo(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onUpdateUserInfoSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * The file name, directory name and fileType go straight to the model with no checks in the
     * presenter, so empty or null names reach the model unchanged. Success delivers the
     * FileCosBean wrapper to onGetCosInfoSuccess.
     */
    @Override
    public void getCosInfo(String fileName, String DirectoryName, int fileType) {
        if (!isViewAttached()) return;
        model.getCosInfo(fileName, DirectoryName, fileType)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetCosInfoSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Non-zero codes other than -3/-4 end the wait and show the server
                            // message.
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Background query: only code 0 produces a callback. Other codes, -3/-4 included, and network
     * errors are dropped, so the view hears nothing when the check fails and must not wait for a
     * reply.
     */
    @Override
    public void getUpgradeInfo(String currentVerName, String channelName) {
        if (!isViewAttached()) return;
        model.getUpgradeInfo(currentVerName, channelName)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<UpgradeInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<UpgradeInfoEntity> entity) {
                        if (entity.code == 0) {
                            mView.onGetUpgradeInfoSuccess(entity);
                        }
                    }

                    // The empty body means the failure ends here without reaching the view.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Silent query like getUpgradeInfo; the result is typed as MessageBean, the same type
     * getNoticeList uses, and only code 0 is passed on.
     */
    @Override
    public void getMessageList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getMessageList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetMessageListSuccess(entity);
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
     * Mirrors getMessageList, but calls the model's notice endpoint and reports through
     * onGetNoticeListSuccess.
     */
    @Override
    public void getNoticeList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getNoticeList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetNoticeListSuccess(entity);
                        }
                    }

                    // Errors are dropped here, so a failed notice load leaves the view unchanged.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike the other background calls, failures are reported, but both a non-zero code and a
     * thrown error go to onGetAliKeyError rather than onError. Codes -3 and -4 get no special
     * handling and take that error path too.
     */
    @Override
    public void getLoginPhone(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getLoginPhone(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> entity) {
                        if (entity.code == 0) {
                            mView.onGetLoginPhoneSuccess(entity);
                        } else {
                            // A server-side failure sends the server message as the error text.
                            mView.onGetAliKeyError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure sends the throwable's message, which may be null.
                        mView.onGetAliKeyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Takes no arguments. Code 0 passes the AliKeyEntity wrapper to onGetAliKeySuccess, and
     * everything else is dropped; unlike getLoginPhone, failures here never call onGetAliKeyError.
     */
    @Override
    public void getAliKey() {
        if (!isViewAttached()) return;
        model.getAliKey()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AliKeyEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AliKeyEntity> entity) {
                        if (entity.code == 0) {
                            mView.onGetAliKeySuccess(entity);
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
     * Silent query: code 0 passes the OrderBean wrapper to onGetOrderListSuccess; non-zero codes
     * and errors produce no callback.
     */
    @Override
    public void getOrderList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getOrderList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetOrderListSuccess(entity);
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
     * Silent query whose success callback is named onGetOrderInfoSuccess rather than after the
     * method, so search by that name when tracing the view side.
     */
    @Override
    public void getGamePlayerOrderInfo(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getGamePlayerOrderInfo(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderDetailBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetOrderInfoSuccess(entity);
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
     * Runs without a loading indicator even though it sends a request body; only code 0 reaches
     * the view, so a failed request gives no feedback.
     */
    @Override
    public void doBindingPartner(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.doBindingPartner(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onDoBindingPartnerSuccess(entity);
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
     * The payload is a boxed Integer inside the wrapper; the presenter does not read it and hands
     * the whole entity to onGetAddressSwitchSuccess on code 0.
     */
    @Override
    public void getAddressSwitch() {
        if (!isViewAttached()) return;
        model.getAddressSwitch()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Integer> entity) {
                        if (entity.code == 0) {
                            mView.onGetAddressSwitchSuccess(entity);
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
     * Interactive pattern like logOff: loading on subscribe, success to onSignOutSuccess, -3/-4 to
     * WindowDialogService, other codes to onError.
     */
    @Override
    public void signOut(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.signOut(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onSignOutSuccess(entity);
                        } else if (entity.code == -3 || entity.code == -4) {
                            // The service is started from the application-wide context, not from
                            // the view.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNetError runs before hideLoading, because after an error no onComplete
                        // follows to clear the indicator.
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
