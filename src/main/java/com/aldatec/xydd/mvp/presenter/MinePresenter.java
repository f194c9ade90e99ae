/*
 * Sends each profile-screen request through the shared MineModel and reports the outcome to the
 * attached MineContract.View. Each public method first checks isViewAttached() and asks the model
 * for an observable. It then composes that with RxScheduler.Obs_io_main(), converts it through
 * mView.bindAutoDispose() and subscribes an anonymous Observer. Most handlers show loading on
 * subscribe and pass a code 0 response to the matching onXxxSuccess callback. They start
 * WindowDialogService for codes -3 and -4, send other codes to onError with the server msg, and
 * send stream errors to onNetError. The only state is the model field and the mView inherited from
 * BasePresenter, and nothing here orders or serialises calls.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.mvp.model.MineModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Implements MineContract.Presenter with one request per method. Callbacks call mView directly;
 * the isViewAttached() check happens only once, before the request chain is built.
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    /**
     * Created once with the presenter and shared by every method, each of which asks it for a new
     * observable per call; the presenter never swaps or clears it.
     */
    private MineContract.Model model = new MineModel();

    /**
     * Loads the message list and delivers a MessageBean payload to onGetMessageListSuccess; the
     * request body is forwarded to the model unchanged.
     */
    @Override
    public void getMessageList(RequestBody body) {
        // With no view attached, nothing is requested and no callback of any kind happens, so a
        // caller that expects a result must call again after attaching.
        if (!isViewAttached()) {
            return;
        }
        // The chain shared by every method: build the observable with the model, apply
        // RxScheduler.Obs_io_main() through compose, convert it with the view's bindAutoDispose()
        // and then subscribe an Observer typed to the expected payload.
        model.getMessageList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts when the subscription is made, before any response. The
                        // later paths hide it again, but the -3/-4 branch in onNext leaves that to
                        // onComplete.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        // Response dispatch by code. 0 hands the whole entity to the view, so it
                        // can read msg as well as data. -3 and -4 start WindowDialogService
                        // instead of notifying this view. Any other value, for example 1 or -1, is
                        // a server-reported failure shown with entity.msg.
                        if(entity.code == 0) {
                            mView.onGetMessageListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            // Uses the static MyApp.context rather than the view. The view
                            // receives no callback for this outcome, and its loading indicator
                            // stays up until onComplete runs.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // hideLoading runs before onError so the indicator is gone when the
                            // message appears. onComplete calls hideLoading again afterwards, so
                            // the view sees it twice on this path.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors arrive here instead of onNext and onComplete, so this is
                        // the only place loading is hidden on that path. e.getMessage() can be
                        // null, and that value is passed on as is.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the last onNext on normal termination. It is what hides
                        // loading after a success or after the -3/-4 branch, neither of which
                        // hides it in onNext.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as getMessageList, but the success payload is a CareAndFansBean delivered to
     * onGetCollectionListSuccess.
     */
    @Override
    public void getCollectionList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getCollectionList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<CareAndFansBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<CareAndFansBean> entity) {
                        if(entity.code == 0) {
                            mView.onGetCollectionListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Uses the raw BaseObjectEntity type, so onUpdateUserInfoSuccess gets no typed payload. The
     * view can rely only on what the envelope carries, such as code and msg.
     */
    @Override
    public void updateUserInfo(RequestBody body) {
        if (!isViewAttached()) return;
        model.updateUserInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onUpdateUserInfoSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Same raw-entity flow as updateUserInfo, reporting success through onUpdatePhoneSuccess.
     * Failures are shown with the server msg, so the view never sees the numeric code.
     */
    @Override
    public void updatePhone(RequestBody body) {
        if (!isViewAttached()) return;
        model.updatePhone(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onUpdatePhoneSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Submits a complaint with the raw-entity flow. On success the view gets
     * onDoAddComplaintSuccess, and rejected submissions surface only as onError(msg).
     */
    @Override
    public void doAddComplaint(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.doAddComplaint(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onDoAddComplaintSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * The payload is a List of ComplaintItemBean. An empty list with code 0 still counts as
     * success and goes to onGetComplaintTypeListSuccess, so the view must handle zero entries.
     */
    @Override
    public void getComplaintTypeList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getComplaintTypeList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<ComplaintItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> entity) {
                        if(entity.code == 0) {
                            mView.onGetComplaintTypeListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Loads the user's publish list into a MyPublishBean for onGetMyPublishListSuccess; the code
     * dispatch is the same as getMessageList.
     */
    @Override
    public void getMyPublishList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getMyPublishList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyPublishBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyPublishBean> entity) {
                        if(entity.code == 0) {
                            mView.onGetMyPublishListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Takes no request body; the model call is parameterless and the PersonalSettledBean result
     * goes to onIsUserJoinBasicInformationSuccess.
     */
    @Override
    public void isUserJoinBasicInformation() {
        if (!isViewAttached()) {
            return;
        }
        model.isUserJoinBasicInformation()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PersonalSettledBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PersonalSettledBean> entity) {
                        if(entity.code == 0) {
                            mView.onIsUserJoinBasicInformationSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here and in several later methods, hideLoading runs before onNetError,
                        // the reverse of getMessageList. Views should not depend on which of the
                        // two callbacks comes first.
                        mView.hideLoading();
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * The LoginEntity returned on success is passed straight to onSwitchLoginSuccess. The
     * presenter keeps no copy, so the view alone decides what to store.
     */
    @Override
    public void switchLogin(RequestBody body) {
        if (!isViewAttached()) return;
        model.switchLogin(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> entity) {
                        if(entity.code == 0) {
                            mView.onSwitchLoginSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Cancels a publication with the raw-entity flow and reports success through
     * onDoCancelPublishingSuccess.
     */
    @Override
    public void doCancelPublishing(RequestBody body) {
        if (!isViewAttached()) return;
        model.doCancelPublishing(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onDoCancelPublishingSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * The success payload is a plain String delivered to onDoImmediatePaymentProjectSuccess; the
     * presenter does not read it.
     */
    @Override
    public void doImmediatePaymentProject(RequestBody body) {
        if (!isViewAttached()) return;
        model.doImmediatePaymentProject(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<String> entity) {
                        if(entity.code == 0) {
                            mView.onDoImmediatePaymentProjectSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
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

    /**
     * Uses the same MessageBean payload type as getMessageList but a separate callback,
     * onGetNoticeListSuccess, so a view that issues both requests can tell their results apart.
     */
    @Override
    public void getNoticeList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getNoticeList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        if(entity.code == 0) {
                            mView.onGetNoticeListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Parameterless request whose LoginEntity.AccountBean payload goes to onGetLoginInfoSuccess.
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
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity.AccountBean> entity) {
                        if(entity.code == 0) {
                            mView.onGetLoginInfoSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * name, folder and compress are passed to the model exactly as given, with no checks here. The
     * FileCosBean result goes to onGetCosInfoSuccess.
     */
    @Override
    public void getCosInfo(String name, String folder, int compress) {
        if (!isViewAttached()) return;
        model.getCosInfo(name, folder, compress)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> entity) {
                        if(entity.code == 0) {
                            mView.onGetCosInfoSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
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
     * Every callback is empty. No loading is shown, the response is ignored whatever its code, -3
     * and -4 do not start WindowDialogService, and errors are dropped. The subscription is still
     * bound through bindAutoDispose like the others.
     */
    @Override
    public void readMessage(RequestBody body) {
        if (!isViewAttached()) return;
        model.readMessage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {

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
     * Behaves exactly like readMessage: the request is sent and its outcome, including any error,
     * never reaches the view.
     */
    @Override
    public void readMessageAll(RequestBody body) {
        if (!isViewAttached()) return;
        model.readMessageAll(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {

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
     * Follows the standard flow except for failures. Codes other than 0, -3 and -4 call
     * onDoFaceComparisonError instead of onError.
     */
    @Override
    public void doFaceComparison(RequestBody body) {
        if (!isViewAttached()) return;
        model.doFaceComparison(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onDoFaceComparisonSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            // entity.msg is not passed on, so the view only learns that the
                            // comparison failed, not why.
                            mView.onDoFaceComparisonError();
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
     * Only codes 0, -3 and -4 lead anywhere. Other codes and network errors produce no view
     * callback beyond hideLoading.
     */
    @Override
    public void getLoginInfoList() {
        if (!isViewAttached()) return;
        model.getLoginInfoList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<LoginEntity.AccountBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<LoginEntity.AccountBean>> entity) {
                        if(entity.code == 0) {
                            // The list of LoginEntity.AccountBean may be empty with code 0; it is
                            // still delivered as a success.
                            mView.onGetLoginInfoListSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is discarded and only the indicator is cleared, so the
                        // view cannot tell a failed request from one that returned nothing.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * As with getLoginInfoList, only codes 0, -3 and -4 lead anywhere. Other codes and network
     * errors produce no view callback beyond hideLoading.
     */
    @Override
    public void getUserOrderCornerLabel(RequestBody body) {
        if (!isViewAttached()) return;
        model.getUserOrderCornerLabel(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Map<String, String>> entity) {
                        if(entity.code == 0) {
                            // The Map<String, String> data is handed over whole; the presenter
                            // does not read or check its keys.
                            mView.onGetUserOrderCornerLabelSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getLoginInfoList, the error is dropped after hiding loading; no
                        // onNetError is sent.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * No loading indicator is shown. Codes other than 0, -3 and -4 reach the view through onError,
     * and network errors through onNetError.
     */
    @Override
    public void logOff(RequestBody body) {
        if (!isViewAttached()) return;
        model.logOff(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    // Nothing is shown on subscribe, which is why no path below calls hideLoading.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if(entity.code == 0) {
                            mView.onLogOffSuccess(entity);
                        } else if(entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No hideLoading is needed because this request never showed loading.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only code 0 reaches the view, through onDoBindingPartnerSuccess. Other codes, including -3
     * and -4, do not start WindowDialogService, and errors are dropped. No loading is shown at any
     * point.
     */
    @Override
    public void doBindingPartner(RequestBody body) {
        if (!isViewAttached()) return;
        model.doBindingPartner(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        // Every non-zero code falls through silently, so a view waiting for a
                        // result gets no callback on failure.
                        if(entity.code == 0) {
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
     * Takes the mobile number as a String rather than a RequestBody and passes it to the model
     * unchanged. Outcomes are handled like doBindingPartner: only code 0 is reported, through
     * onGetGamePlayerCityAgentSuccess with a String payload.
     */
    @Override
    public void getGamePlayerCityAgent(String userMobile) {
        if (!isViewAttached()) return;
        model.getGamePlayerCityAgent(userMobile)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<String> entity) {
                        if(entity.code == 0) {
                            mView.onGetGamePlayerCityAgentSuccess(entity);
                        }
                    }

                    // Errors are swallowed with no view callback, and because no loading was
                    // shown, none needs hiding.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
