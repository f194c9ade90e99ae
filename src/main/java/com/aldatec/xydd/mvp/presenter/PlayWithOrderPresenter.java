/*
 * Drives the play-with-order screen: each public method sends one request through the model and
 * routes the reply back to the attached view. Every method follows the same path. It returns early
 * if no view is attached, takes an Observable from the model, applies RxScheduler.Obs_io_main(),
 * binds it with the view's bindAutoDispose(), and subscribes an Observer that reads the reply's
 * code. Code 0 goes to a success callback for that request, codes -3 and -4 start
 * WindowDialogService, and any other code becomes onError with the server message. The only state
 * shared across calls is the model and the view inherited from BasePresenter.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.mvp.model.PlayWithOrderModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * mView and isViewAttached come from BasePresenter, so a view must be attached before any request
 * method is called, or the call does nothing.
 */
public class PlayWithOrderPresenter extends BasePresenter<PlayWithOrderContract.View> implements PlayWithOrderContract.Presenter {


    /**
     * One model instance serves every request method; requests do not wait for each other, so
     * several may be in flight at once and each reports back on its own.
     */
    private PlayWithOrderContract.Model model;

    /**
     * Binds the presenter to the concrete PlayWithOrderModel; no other model can be passed in, so
     * changing the data source means changing this line.
     */
    public PlayWithOrderPresenter() {
        this.model = new PlayWithOrderModel();
    }

    @Override
    public void get_player_main_skill_list() {
        // When no view is attached, the request is skipped entirely, with no callback and no
        // change to loading, so the observer below never touches an unattached mView.
        if (!isViewAttached()) return;
        // The order of the chain matters: the transformer is applied first, and to() with the
        // view's bindAutoDispose() comes last because it turns the Observable into the object
        // whose subscribe is called, tying the subscription to the view.
        model.get_player_main_skill_list().compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    // Unlike every other request here, this one does not call showLoading, yet
                    // hideLoading still runs on a non-zero code, an error or completion, so the
                    // view must cope with hiding a loader that was never shown.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity) {
                        // A code of 0 means success; the whole entity, not only its data, is
                        // handed to the view, which reads data and msg itself.
                        if (baseObjectEntity.code == 0) {
                            mView.onGetPlayerMainSkillListSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // For any other code, for example 5, the loader is hidden and msg goes
                            // to onError; if the stream then completes, onComplete hides it a
                            // second time.
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request itself arrive here rather than in onNext;
                        // getMessage() may be null, and it is passed to onNetError as is.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a normal finish and after any onNext branch, so this is where
                        // the -3/-4 path gets its loader hidden.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getPlayWithOrderList(RequestBody body) {
        // Same attach check as above; the request body goes to the model unchanged, so building
        // its fields is the caller's job.
        if (!isViewAttached()) return;
        model.getPlayWithOrderList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the loader as soon as the subscription starts, before any reply
                        // arrives; every exit below (a non-zero code, an error or completion)
                        // hides it again.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderBean> baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            // Delivers the order list wrapped in its entity; with code 0 the view
                            // is told of success even if the data inside is empty.
                            mView.onGetPlayWithOrderListSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void getOrderInfo(RequestBody body) {
        if (!isViewAttached()) return;
        // Fetches the details of a single order; the flow, loader handling and code rules match
        // the list request above.
        model.getOrderInfo(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderDetailBean> baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            // Success hands the detail entity to the view without calling
                            // hideLoading, so the loader stays up until onComplete runs.
                            mView.onGetOrderInfoSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void doEndOrder(RequestBody body) {
        if (!isViewAttached()) return;
        // This and the order actions that follow subscribe with the raw BaseObjectEntity type, so
        // their success callbacks get no typed payload, only code, msg and whatever the entity
        // holds.
        model.doEndOrder(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            // Only code 0 confirms the end action; an action rejected with another
                            // code reaches the view through onError with the server's msg.
                            mView.onDoEndOrderSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void doReachOrder(RequestBody body) {
        if (!isViewAttached()) return;
        // Same flow as doEndOrder, except that code 0 reports through onDoReachOrderSuccess.
        model.doReachOrder(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoReachOrderSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void doSetOutOrder(RequestBody body) {
        if (!isViewAttached()) return;
        // Same flow again, with code 0 reported through onDoSetOutOrderSuccess.
        model.doSetOutOrder(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoSetOutOrderSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void doStartOrder(RequestBody body) {
        if (!isViewAttached()) return;
        // Same flow, with code 0 reported through onDoStartOrderSuccess.
        model.doStartOrder(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoStartOrderSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void doReceivingOrder(RequestBody body) {
        if (!isViewAttached()) return;
        // Same flow, with code 0 reported through onDoReceivingOrderSuccess; each call subscribes
        // anew, so calling it twice sends two requests.
        model.doReceivingOrder(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoReceivingOrderSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void getCosInfo(String name, String path, int type) {
        if (!isViewAttached()) return;
        // Unlike the others, this takes name, path and type instead of a RequestBody and forwards
        // all three to the model as given.
        model.getCosInfo(name, path, type).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            // On code 0 the view receives the FileCosBean entity; what it does
                            // with that entity is left to the view.
                            mView.onGetCosInfoSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
    public void getComplaintTypeList(RequestBody body) {
        if (!isViewAttached()) return;
        // Fetches the complaint types as a list entity; code 0 passes it to the view even if the
        // list is empty.
        model.getComplaintTypeList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<ComplaintItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onGetComplaintTypeListSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            // As in every request here, each reply with code -3 or -4 calls
                            // startService again, so repeated replies like this start the service
                            // repeatedly.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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
                        // The last step of the shared pattern: a stream that ends normally hides
                        // the loader here, whatever onNext did.
                        mView.hideLoading();
                    }
                });
    }
}
