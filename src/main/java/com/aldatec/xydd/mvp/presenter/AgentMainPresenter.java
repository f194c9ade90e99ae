/*
 * Presenter for the agent screens that turns each view request into a call on AgentMainModel and
 * routes the reply back to AgentMainContract.View. Every request method follows one pattern: it
 * returns early if no view is attached, passes the RequestBody unchanged to the matching model
 * method, composes the stream with RxScheduler.Obs_io_main(), binds it with the view's
 * bindAutoDispose(), and subscribes an anonymous Observer. Except in getMyAgentIncome, that
 * observer shows loading on subscribe and hides it on error or completion. Each BaseObjectEntity
 * is sorted by its code into a success callback, a WindowDialogService start for -4 or -3, or
 * onError with the server message. One model instance, made in the constructor, serves every
 * request.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.mvp.model.AgentMainModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mView and isViewAttached() are inherited from BasePresenter; the generic argument makes mView an
 * AgentMainContract.View, so every callback used below is a method of that contract.
 */
public class AgentMainPresenter extends BasePresenter<AgentMainContract.View> implements AgentMainContract.Presenter {
    /**
     * The field is typed as the contract's Model interface; only the constructor ties it to the
     * concrete AgentMainModel.
     */
    private AgentMainContract.Model model;
    /**
     * Creating the model here means each presenter owns its own model, and the field is set before
     * any request method can run.
     */
    public AgentMainPresenter(){
        model = new AgentMainModel();
    }

    @Override
    public void getAgentSkillList(RequestBody body) {
        // Without an attached view there is nowhere to report the result, so no request is made.
        // Attachment is checked only here; the callbacks below call mView without checking again,
        // and stopping them after the view goes away is left to the binding from
        // bindAutoDispose().
        if (!isViewAttached()) return;
        // The stream is composed with RxScheduler.Obs_io_main() and then converted through the
        // view's bindAutoDispose() before subscribing, so the subscription is tied to the view's
        // lifecycle binding rather than held by this presenter.
        model.getAgentSkillList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts as soon as the request is subscribed, before any reply arrives.
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<List<MainSkillBean>> value) {
                // Code 0 is the only success. The whole entity goes to the view, and loading stays
                // visible until onComplete hides it: code 0 runs onGetAgentSkillListSuccess, then
                // hideLoading if the stream completes.
                if (value.code == 0) {
                    mView.onGetAgentSkillListSuccess(value);
                }else if (value.code==-4||value.code==-3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else{
                    // Any other code hides loading and passes the server message to onError. If
                    // the stream then completes, onComplete calls hideLoading again, so for code 1
                    // the view sees hideLoading, onError(msg), hideLoading. The view's hideLoading
                    // must therefore accept repeated calls.
                    mView.hideLoading();
                    mView.onError(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing failures go to onNetError instead of onError, which lets
                // the view tell them apart from server codes. e.getMessage() can be null for
                // exceptions built without a message.
                mView.hideLoading();
                mView.onNetError(e.getMessage());
            }

            @Override
            public void onComplete() {
                // Completion is where loading ends for the success and -4/-3 paths, since onNext
                // leaves it showing there.
                mView.hideLoading();
            }
        });
    }

    @Override
    public void getAgentMyIncomeList(RequestBody body) {
        // Same guard as the other requests: without an attached view the income list is not
        // fetched.
        if (!isViewAttached()) return;
        // Same flow as getAgentSkillList, except that the payload is an IncomeInfoBean and success
        // goes to onGetAgentMyIncomeListSuccess.
        model.getAgentMyIncomeList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<IncomeInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<IncomeInfoBean> value) {
                if (value.code == 0) {
                    mView.onGetAgentMyIncomeListSuccess(value);
                }else if (value.code==-4||value.code==-3){
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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
     * Submits a withdrawal. Nothing here blocks a second call while the first is still running,
     * and each call starts its own request and its own loading cycle.
     */
    @Override
    public void doAgentWithdrawal(RequestBody body) {
        if (!isViewAttached())  return;
        // The observer uses the raw BaseObjectEntity type, so the success callback receives an
        // untyped entity and only its code and msg are read here.
        model.doAgentWithdrawal(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity value) {
                if (value.code == 0) {
                    // On code 0 the view is told the withdrawal succeeded; any refresh of balances
                    // or lists has to be requested by the view through this presenter's other
                    // methods.
                    mView.onDoAgentWithdrawalSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                } else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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
     * Fetches the agent's own income as a MyIncomeBean. Unlike the other requests, it never
     * touches the loading indicator.
     */
    @Override
    public void getMyAgentIncome(RequestBody body) {
        if (!isViewAttached()) return;
        model.getMyAgentIncome(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>() {
            // Left empty, so no loading is shown for this request; a view that relies on the
            // indicator gets no sign that this call is running.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectEntity<MyIncomeBean> value) {
                if (value.code == 0) {
                    mView.onGetMyAgentIncomeSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                } else{
                    // Error codes go straight to onError without hideLoading, matching the missing
                    // showLoading at subscribe.
                    mView.onError(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures likewise skip hideLoading and only report through onNetError.
                mView.onNetError(e.getMessage());
            }

            // Empty because there is no loading state to clear for this request.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getMyAgentWithdrawalList(RequestBody body) {
        if (!isViewAttached()) return;
        // Loads withdrawal records as a WithdrawalInfoBean, using the usual loading and code
        // handling; success goes to onGetMyAgentWithdrawalListSuccess.
        model.getMyAgentWithdrawalList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<WithdrawalInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<WithdrawalInfoBean> value) {
                if (value.code == 0) {
                    mView.onGetMyAgentWithdrawalListSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getAgentOrderInfo(RequestBody body) {
        if (!isViewAttached()) return;
        // Loads one order's details as an OrderDetailBean. Which order is requested depends
        // entirely on the RequestBody built by the caller.
        model.getAgentOrderInfo(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<OrderDetailBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<OrderDetailBean> value) {
                if (value.code == 0) {
                    // Success hands the view the OrderDetailBean entity; loading is cleared later
                    // in onComplete.
                    mView.onGetAgentOrderInfoSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getAgentOrderList(RequestBody body) {
        if (!isViewAttached()) return;
        // Loads a page of orders as an OrderBean, with success routed to
        // onGetAgentOrderListSuccess.
        model.getAgentOrderList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<OrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<OrderBean> value) {
                if (value.code == 0) {
                    mView.onGetAgentOrderListSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                } else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getAgentPlayWithOrderList(RequestBody body) {
        if (!isViewAttached()) return;
        // Uses the same OrderBean type and the same onGetAgentOrderListSuccess callback as
        // getAgentOrderList. The view therefore cannot tell from the callback which of the two
        // requests answered, and if both are in flight their replies arrive through one method.
        model.getAgentPlayWithOrderList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<OrderBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<OrderBean> value) {
                if (value.code == 0) {
                    // Reported as a regular order list; the view's handler for
                    // onGetAgentOrderListSuccess serves both requests.
                    mView.onGetAgentOrderListSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                } else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void doAccountBan(RequestBody body) {
        if (!isViewAttached()) return;
        // Sends a ban request. As with the other action calls, the reply is the raw
        // BaseObjectEntity, so the view learns only that code 0 came back.
        model.doAccountBan(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity value) {
                if (value.code == 0) {
                    // Code 0 is the only case the view treats as a completed ban; every other code
                    // except -4 and -3 surfaces the server's msg through onError.
                    mView.onDoAccountBanSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                } else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void doAccountUnseal(RequestBody body) {
        if (!isViewAttached()) return;
        // The inverse action of doAccountBan, built the same way with a raw BaseObjectEntity and
        // its own success callback, onDoAccountUnsealSuccess.
        model.doAccountUnseal(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity value) {
                if (value.code == 0) {
                    mView.onDoAccountUnsealSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else{
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void bindWithdrawalAccount(RequestBody body) {
        if (!isViewAttached())  return;
        // Submits the withdrawal account binding. The account data travels only inside the
        // RequestBody; nothing in this presenter checks it before sending.
        model.bindWithdrawalAccount(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity value) {
                if (value.code == 0) {
                    // Success goes to onBindWithdrawalAccountSuccess; any follow-up withdrawal has
                    // to be started separately through doAgentWithdrawal.
                    mView.onBindWithdrawalAccountSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void doOrderAfterSalesRefund(RequestBody body) {
        if (!isViewAttached())  return;
        // Requests an after-sales refund for an order, using the same raw entity handling as the
        // other actions.
        model.doOrderAfterSalesRefund(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity value) {
                if (value.code == 0) {
                    // Only code 0 reaches onDoOrderAfterSalesRefundSuccess; a failed refund shows
                    // the server's msg through onError.
                    mView.onDoOrderAfterSalesRefundSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

/*---------------------------------- 首页数据相关 ---------------------------------*/
    @Override
    public void getDailyActiveUsers(RequestBody body) {
        if (!isViewAttached())  return;
        // The payload is a map from string keys to float values, handed to the view unchanged.
        // This method and the next three share that type, but each has its own success callback so
        // the view can keep their data apart.
        model.getDailyActiveUsers(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<Map<String, Float>> value) {
                if (value.code == 0) {
                    // The map is not checked or reshaped here; an empty map is passed on like any
                    // other success.
                    mView.onGetDailyActiveUsersSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getPlayWithMeRevenueFlowTrend(RequestBody body) {
        if (!isViewAttached()) return;

        // Same map-based reply as getDailyActiveUsers, delivered to
        // onGetPlayWithMeRevenueFlowTrendSuccess.
        model.getPlayWithMeRevenueFlowTrend(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<Map<String, Float>> value) {
                if (value.code == 0) {
                    mView.onGetPlayWithMeRevenueFlowTrendSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getPlayWithOrderDate(RequestBody body) {
        if (!isViewAttached())  return;
        // Returns another string-to-float map, delivered to onGetPlayWithOrderDateSuccess with the
        // usual loading handling.
        model.getPlayWithOrderDate(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<Map<String, Float>> value) {
                if (value.code == 0) {
                    mView.onGetPlayWithOrderDateSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getRevenueFlowTrend(RequestBody body) {
        if (!isViewAttached())  return;
        // Fourth request with a string-to-float map reply; success goes to
        // onGetRevenueFlowTrendSuccess.
        model.getRevenueFlowTrend(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<Map<String, Float>> value) {
                if (value.code == 0) {
                    mView.onGetRevenueFlowTrendSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getOrderOverview(RequestBody body) {
        if (!isViewAttached())  return;
        // Loads order counts as an AgentOrderNumberBean; the counts reach the view only through
        // onGetOrderOverviewSuccess.
        model.getOrderOverview(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<AgentOrderNumberBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<AgentOrderNumberBean> value) {
                if (value.code == 0) {
                    mView.onGetOrderOverviewSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getAgentPlayWithMeAccount(RequestBody body) {
        if (!isViewAttached())  return;
        // Uses the MyIncomeBean type like getMyAgentIncome but, unlike it, shows and hides loading
        // and has its own callback, onGetAgentPlayWithMeAccountSuccess.
        model.getAgentPlayWithMeAccount(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<MyIncomeBean> value) {
                if (value.code == 0) {
                    mView.onGetAgentPlayWithMeAccountSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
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

    @Override
    public void getComplaintTypeList(RequestBody body) {
        if (!isViewAttached()) return;
        // The chain is only wrapped across two lines; the model call, composition and binding are
        // the same as in the other requests.
        model.getComplaintTypeList(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<ComplaintItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> value) {
                        if (value.code == 0) {
                            // Success passes the list of ComplaintItemBean entries inside the
                            // entity; an empty list is still a success.
                            mView.onGetComplaintTypeListSuccess(value);
                        }else if (value.code==-4||value.code==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        }else {
                            mView.hideLoading();
                            mView.onError(value.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here onNetError runs before hideLoading, the reverse of most methods, so
                        // the view handles the error while loading is still showing.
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
    public void getAgentOrderCornerLabel(RequestBody body) {
        if (!isViewAttached()) return;
        // The reply is a map from string keys to string values, passed unchanged to
        // onGetAgentOrderCornerLabelSuccess.
        model.getAgentOrderCornerLabel(body).compose(RxScheduler.Obs_io_main()).to(mView.bindAutoDispose()).subscribe(new Observer<BaseObjectEntity<Map<String, String>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading();
            }

            @Override
            public void onNext(BaseObjectEntity<Map<String, String>> value) {
                if (value.code == 0) {
                    mView.onGetAgentOrderCornerLabelSuccess(value);
                }else if (value.code==-4||value.code==-3) {
                    MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                }else {
                    mView.hideLoading();
                    mView.onError(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // As in getComplaintTypeList, the error is reported before loading is hidden.
                mView.onNetError(e.getMessage());
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                // Completion clears loading for the success and -4/-3 paths, and clears it a
                // second time after a non-zero code.
                mView.hideLoading();
            }
        });

    }

}
