/*
 * Connects the order screens to the order model. Each public method checks that a view is
 * attached, asks the model for one request's observable, applies RxScheduler.Obs_io_main and the
 * view's bindAutoDispose converter, and sends the result back to the view. Most handlers follow
 * one rule. Code 0 goes to the matching success callback. Codes -4 and -3 start
 * WindowDialogService from the application context. Any other code hides the loading indicator and
 * passes entity.msg to onError, and stream failures go to onNetError followed by hideLoading. The
 * only state kept here is the model, built once per presenter; the view comes from BasePresenter
 * and is read when a request starts and again inside each callback.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.mvp.model.OrderModel;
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
 * Implements OrderContract.Presenter for an OrderContract.View; mView, isViewAttached and the view
 * binding used below are inherited from BasePresenter, not declared here.
 */
public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Declared as the contract interface but only ever assigned an OrderModel, once, in the
     * constructor; every request method goes through this one instance, so replacing it changes
     * the data source for all of them.
     */
    private OrderContract.Model model;

    /**
     * Builds the model eagerly, so requests can be issued as soon as a view is attached;
     * constructing the presenter needs no view.
     */
    public OrderPresenter() {
        model = new OrderModel();
    }

    /**
     * Loads the player's main skill list; unlike the order requests further down, it never calls
     * showLoading itself, yet still hides the indicator on a non-zero code, on failure and on
     * completion.
     */
    @Override
    public void get_player_main_skill_list() {
        // With no attached view the method returns before touching the model, so no request is
        // sent and no callback can reach a missing view.
        if (!isViewAttached())
            return;
        // Obs_io_main is applied before to(...), so the bindAutoDispose converter wraps the
        // already scheduled stream and the observer below is tied to the view's lifecycle.
        model.get_player_main_skill_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    // The Disposable is not stored here; cancelling the request is left to the
                    // converter returned by bindAutoDispose.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> entity) {
                        // Code 0 is the only success value, and the whole entity, not just its
                        // data, is handed to the view.
                        if (entity.code == 0) {
                            mView.onGetPlayerMainSkillListSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
                            // Codes -4 and -3 start WindowDialogService instead of reporting an
                            // error; this branch neither hides the indicator nor calls onError, so
                            // hideLoading is left to onComplete or onError.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Any other code, for example 1 or -1, hides the indicator first and
                            // then shows the server message; onComplete may call hideLoading
                            // again, so the view must tolerate repeated calls.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the stream ends here instead of in onNext; e.getMessage()
                        // can be null and is passed on unchanged.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after a successful emission, so hideLoading follows the
                        // success callback as well.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches a string for the cancel flow and handles it exactly like the skill list, including
     * that no showLoading happens on subscribe.
     */
    @Override
    public void getOrderCancelToast(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getOrderCancelToast(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<String> entity) {
                        if (entity.code == 0) {
                            // The String payload stays inside the entity; this presenter does not
                            // read it.
                            mView.onGetOrderCancelToastSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Queries a Boolean state; unlike the order requests, every response reaches
     * onGetComplianceStateSuccess whatever its code, so the view must read entity.code itself, and
     * codes -4 and -3 do not start WindowDialogService here.
     */
    @Override
    public void getComplianceState(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getComplianceState(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Boolean> entity) {
                        // No code check and no loading handling: the view receives the raw entity
                        // with its code, msg and data.
                        mView.onGetComplianceStateSuccess(entity);
                    }

                    // A failed stream produces no call on the view, and onComplete below does
                    // nothing either, so in this method the view hears only about responses that
                    // arrive.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same pattern as getComplianceState, but typed as a raw BaseObjectEntity, so no data type is
     * declared for the response.
     */
    @Override
    public void doReadingCompliance(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doReadingCompliance(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        // Called for every response code, including non-zero ones, with no loading
                        // indicator involved.
                        mView.onDoReadingComplianceSuccess(entity);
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
     * First method here to show the loading indicator on subscribe; every request from here to the
     * end pairs that showLoading with hideLoading in the non-zero branch, onError and onComplete.
     */
    @Override
    public void getOrderList(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getOrderList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs when the subscription starts, before any result, so the
                        // indicator is visible for the whole request.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetOrderListSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
                            // For -4 or -3 the indicator stays up here and is removed only when
                            // the stream later completes or fails.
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
     * Loads one order's details; success goes to onGetOrderInfoSuccess, the same callback that
     * getGamePlayerOrderInfo uses.
     */
    @Override
    public void getOrderInfo(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getOrderInfo(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the indicator before the request runs; each exit path below hides
                        // it again.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderDetailBean> entity) {
                        if (entity.code == 0) {
                            // Only a code of 0 reaches the detail callback; every other code takes
                            // one of the two branches below instead.
                            mView.onGetOrderInfoSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Starts an immediate payment for an order; a code-0 response carries a String that is passed
     * inside the entity to onDoOrderImmediatePaySuccess without being read here.
     */
    @Override
    public void doOrderImmediatePay(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doOrderImmediatePay(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<String> entity) {
                        if (entity.code == 0) {
                            mView.onDoOrderImmediatePaySuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
                            // A payment request answered with -4 or -3 reports no error to the
                            // view; only the service is started.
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
     * Cancels an order; the response is a raw BaseObjectEntity, so the view's success callback
     * receives only the status fields the entity itself holds.
     */
    @Override
    public void doOrderCancel(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doOrderCancel(requestBody)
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
                            // Reached only for code 0; callers should refresh order state from
                            // this callback, not from onComplete, which also runs after error
                            // codes.
                            mView.onDoOrderCancelSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Confirms an order, using the same raw-entity handling and code rules as doOrderCancel.
     */
    @Override
    public void doOrderConfirm(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doOrderConfirm(requestBody)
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
                            // The confirm callback fires once per code-0 response.
                            mView.onDoOrderConfirmSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Loads the complaint categories as a list of ComplaintItemBean; the list is passed inside the
     * entity and may be empty, which is still a success.
     */
    @Override
    public void getComplaintTypeList(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getComplaintTypeList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<ComplaintItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> entity) {
                        if (entity.code == 0) {
                            // Success is decided only by the code, not by whether the list has
                            // items.
                            mView.onGetComplaintTypeListSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Submits an after-sales request with the same raw-entity handling as cancel and confirm.
     */
    @Override
    public void doAfterSales(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doAfterSales(requestBody)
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
                            // Reached only for code 0; a non-zero code shows entity.msg through
                            // onError instead.
                            mView.onDoAfterSalesSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Submits an order comment, again as a raw BaseObjectEntity.
     */
    @Override
    public void doOrderComment(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.doOrderComment(requestBody)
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
                            // Any code other than 0, -4 or -3 hides the indicator and shows the
                            // server message below instead of calling this.
                            mView.onDoOrderCommentSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * Calls a different model method from getOrderInfo but reports success through the same
     * onGetOrderInfoSuccess with the same OrderDetailBean type, so the callback alone does not
     * show which request answered.
     */
    @Override
    public void getGamePlayerOrderInfo(RequestBody requestBody) {
        if (!isViewAttached())
            return;
        model.getGamePlayerOrderInfo(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<OrderDetailBean> entity) {
                        if (entity.code == 0) {
                            // A view that runs both order-info requests at once cannot tell the
                            // results apart here; it must track which one it sent.
                            mView.onGetOrderInfoSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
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
     * The only request built from plain arguments instead of a RequestBody; file_name, method and
     * source go to the model unchanged.
     */
    @Override
    public void getCosInfo(String file_name, String method, int source) {
        if (!isViewAttached())
            return;
        model.getCosInfo(file_name, method, source)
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
                            // A code-0 response carries a FileCosBean inside the entity, which
                            // onGetCosInfoSuccess receives whole.
                            mView.onGetCosInfoSuccess(entity);
                        } else if (entity.code == -4 || entity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fails the same way as the order requests: a network message first, then
                        // the indicator is hidden.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // As in the other requests, completion hides the indicator even after the
                        // success callback has run.
                        mView.hideLoading();
                    }
                });
    }
}
