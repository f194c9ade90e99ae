/*
 * Connects one screen's view to its network model. Each public method checks that a view is
 * attached, asks PlayWithMineModel for an observable, applies the RxScheduler.Obs_io_main
 * transformer, binds the subscription with the view's bindAutoDispose converter, and then routes
 * the reply to a view callback. Replies carry a numeric code. In most methods, 0 goes to a
 * method-specific success callback, -4 and -3 start WindowDialogService from the application
 * context, and any other code goes to onError with the reply's msg. Most requests show the loading
 * indicator on subscribe and hide it when the stream errors or completes. The model is the only
 * state held here, and the view comes from BasePresenter.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.mvp.model.PlayWithMineModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Presenter side of PlayWithMineContract. Each request method repeats the same
 * subscribe-and-branch pattern in its own anonymous Observer, so a change to reply handling has to
 * be made in every observer that should get it.
 */
public class PlayWithMinePresenter extends BasePresenter<PlayWithMineContract.View> implements PlayWithMineContract.Presenter {

    /**
     * Source of every request observable. Only the constructor assigns it, so all calls made
     * through one presenter share one model instance.
     */
    private PlayWithMineContract.Model model;

    /**
     * Builds the concrete PlayWithMineModel directly, so a presenter made this way cannot be
     * handed a different model.
     */
    public PlayWithMinePresenter() {
        model = new PlayWithMineModel();
    }

    /**
     * Requests the message list with the caller's body. On code 0 the MessageBean reply goes to
     * onGetPlayWithMessageListSuccess.
     */
    @Override
    public void getPlayWithMessageList(RequestBody params) {
        // When isViewAttached is false the method returns before the model is asked for anything.
        // No request is made and nothing is queued for a later attach. Every request method below
        // opens with the same check.
        if (!isViewAttached()) return;
        // The transformer and the converter are applied before subscribe, so the scheduling and
        // the view-bound disposal both cover the observer below.
        model.getPlayWithMessageList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // onSubscribe runs before any reply arrives, so the indicator is up for
                        // the whole time the request is pending.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        // The whole entity is handed to the view, not just its data field, so the
                        // view reads code, msg and payload itself.
                        if (entity.code == 0){
                            mView.onGetPlayWithMessageListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            // Other codes hide the indicator here and pass the server's msg on.
                            // When the stream then completes, onComplete calls hideLoading again,
                            // so the view's hideLoading has to accept a second call.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the RxJava contract onError and onComplete are exclusive. On the
                        // failure path this is therefore the only place the indicator is hidden,
                        // and the Throwable's message, which may be null, goes to onNetError.
                        mView.hideLoading();
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // This is where the indicator is hidden for the success and -4/-3 paths,
                        // because their onNext branches do not hide it.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as getPlayWithMessageList. A code-0 CareAndFansBean reply is reported through
     * onGetCollectionListSuccess.
     */
    @Override
    public void getFansList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getFansList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<CareAndFansBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<CareAndFansBean> entity) {
                        if (entity.code == 0){
                            // The view callback here is the collection-list one, so a view
                            // handling both lists receives this reply there.
                            mView.onGetCollectionListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Sends the given body to the model's switchLogin. On code 0 the LoginEntity reply goes to
     * onSwitchLoginSuccess. This presenter stores nothing from the reply, so any login state has
     * to be kept by the view.
     */
    @Override
    public void switchLogin(RequestBody params) {
        if (!isViewAttached()) return;
        model.switchLogin(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> entity) {
                        if (entity.code == 0){
                            // Only code 0 reaches the view as a login result. A -4 or -3 reply
                            // starts the service instead and never calls onSwitchLoginSuccess.
                            mView.onSwitchLoginSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Takes no arguments, so what is fetched is decided entirely by the model. A code-0
     * PlayerDetailInfoBean goes to onGetPlayWithInfoSuccess.
     */
    @Override
    public void getPlayWithInfo() {
        if (!isViewAttached()) return;
        model.getPlayWithInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PlayerDetailInfoBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PlayerDetailInfoBean> entity) {
                        if (entity.code == 0){
                            mView.onGetPlayWithInfoSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Reports to the same onGetCommentListSuccess callback as get_play_with_comment_list. Unlike
     * that method, it never shows the indicator and its onComplete does nothing.
     */
    @Override
    public void get_comment_list(RequestBody params) {
        if (!isViewAttached()) return;
        model.get_comment_list(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<DetailPlayerCommentBean>>() {

                    // Left empty, so this request runs without a loading indicator.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectEntity<DetailPlayerCommentBean> entity) {
                        if (entity.code == 0){
                            mView.onGetCommentListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            // hideLoading is still called for other codes, even though onSubscribe
                            // never showed the indicator for this request.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the message is passed on. There is no hideLoading on this path,
                        // which matches the empty onSubscribe.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches complaint types as a List of ComplaintItemBean inside the entity. The branch depends
     * only on the code, so an empty list with code 0 still reaches onGetComplaintTypeListSuccess.
     */
    @Override
    public void getPlayWithComplaintTypeList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getPlayWithComplaintTypeList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<ComplaintItemBean>>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> entity) {
                        if (entity.code == 0){
                            mView.onGetComplaintTypeListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // From this method onward most onError handlers report before hiding. The
                        // view therefore receives onNetError while the indicator is still showing,
                        // and hideLoading follows.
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
     * Code 0 passes the MyPublishBean reply to onGetAcceptPublishListSuccess, with the same
     * indicator handling as the methods above.
     */
    @Override
    public void getAcceptPublishList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getAcceptPublishList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyPublishBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyPublishBean> entity) {
                        if (entity.code == 0){
                            mView.onGetAcceptPublishListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Uses the raw BaseObjectEntity type because no typed payload is read. Only the code decides
     * the branch, and the whole entity is handed to onDoAcceptPublishSuccess.
     */
    @Override
    public void doAcceptPublish(RequestBody params) {
        if (!isViewAttached()) return;
        model.doAcceptPublish(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // Each call subscribes a fresh request, and the presenter keeps no
                            // record of pending ones. Two quick calls produce two requests and two
                            // success callbacks.
                            mView.onDoAcceptPublishSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Takes no body. It differs from doOnWork only in the model call and the success callback.
     */
    @Override
    public void doOffWork() {
        if (!isViewAttached()) return;
        model.doOffWork()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // The view learns the outcome only from this callback. The presenter
                            // keeps no on/off state of its own.
                            mView.onDoOffWorkSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Takes no body. It is the counterpart of doOffWork, and the two requests are independent
     * subscriptions.
     */
    @Override
    public void doOnWork() {
        if (!isViewAttached()) return;
        model.doOnWork()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // As with doOffWork, whatever state the reply implies has to be
                            // tracked by the view.
                            mView.onDoOnWorkSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Sends the caller's body and, on code 0, delivers an IncomeInfoBean to
     * onGetMyIncomeListSuccess. This is separate from getMyIncome, which takes no body and returns
     * a MyIncomeBean.
     */
    @Override
    public void getMyIncomeList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getMyIncomeList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<IncomeInfoBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<IncomeInfoBean> entity) {
                        if (entity.code == 0){
                            mView.onGetMyIncomeListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Code 0 delivers a WithdrawalInfoBean to onGetMyWithdrawalListSuccess, and other codes reach
     * onError with the server's msg.
     */
    @Override
    public void getMyWithdrawalList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getMyWithdrawalList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<WithdrawalInfoBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<WithdrawalInfoBean> entity) {
                        if (entity.code == 0){
                            mView.onGetMyWithdrawalListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Sends the caller's body unchanged. The presenter builds or checks none of its fields, so any
     * validation has to happen before this call.
     */
    @Override
    public void doWithdrawal(RequestBody params) {
        if (!isViewAttached()) return;
        model.doWithdrawal(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // The raw entity is passed on, so the view reads any confirmation text
                            // from it directly.
                            mView.onDoWithdrawalSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Same pattern as doWithdrawal. Code 0 goes to onDoBindWithdrawalAccountSuccess, and other
     * codes show the server's msg.
     */
    @Override
    public void doBindWithdrawalAccount(RequestBody params) {
        if (!isViewAttached()) return;
        model.doBindWithdrawalAccount(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            mView.onDoBindWithdrawalAccountSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Takes no arguments. A code-0 MyIncomeBean goes to onGetMyIncomeSuccess.
     */
    @Override
    public void getMyIncome() {
        if (!isViewAttached()) return;
        model.getMyIncome()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyIncomeBean> entity) {
                        if (entity.code == 0){
                            mView.onGetMyIncomeSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * The payload is a List of PlayerDetailInfoBean.PlaySkillNewParentBean. The list goes to the
     * view inside the entity, unchanged and unfiltered.
     */
    @Override
    public void getPlayWithSkillList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getPlayWithSkillList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> entity) {
                        if (entity.code == 0){
                            mView.onGetPlayWithSkillListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Takes no arguments. A code-0 List of MainSkillBean goes to
     * onGetPlayWithMainSkillListSuccess.
     */
    @Override
    public void get_player_with_main_skill_list() {
        if (!isViewAttached()) return;
        model.get_player_with_main_skill_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> entity) {
                        if (entity.code == 0){
                            mView.onGetPlayWithMainSkillListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Shares onGetCommentListSuccess with get_comment_list, but this version shows and hides the
     * indicator.
     */
    @Override
    public void get_play_with_comment_list(RequestBody params) {
        if (!isViewAttached()) return;
        model.get_play_with_comment_list(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<DetailPlayerCommentBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<DetailPlayerCommentBean> entity) {
                        if (entity.code == 0){
                            mView.onGetCommentListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Uses the same MessageBean payload type as getPlayWithMessageList but reports through
     * onGetPlayWithNoticeListSuccess, so the view can tell the two replies apart.
     */
    @Override
    public void getPlayWithNoticeList(RequestBody params) {
        if (!isViewAttached()) return;
        model.getPlayWithNoticeList(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> entity) {
                        if (entity.code == 0){
                            mView.onGetPlayWithNoticeListSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides before reporting, the same order as the first four methods.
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
     * Sends the caller's body. On code 0 the raw entity goes to
     * onUpdatePlayWithPersonalInfoSuccess. It is a separate request from updatePlayWithUserInfo.
     */
    @Override
    public void updatePlayWithPersonalInfo(RequestBody params) {
        if (!isViewAttached()) return;
        model.updatePlayWithPersonalInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            mView.onUpdatePlayWithPersonalInfoSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Runs without an indicator, because onSubscribe and onComplete are both empty. A code-0
     * LoginEntity.AccountBean goes to onGetLoginInfoSuccess.
     */
    @Override
    public void getLoginInfo() {
        if (!isViewAttached()) return;
        model.getLoginInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity.AccountBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectEntity<LoginEntity.AccountBean> entity) {
                        if (entity.code == 0){
                            mView.onGetLoginInfoSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            // hideLoading is called for other codes even though this request never
                            // showed the indicator.
                            mView.hideLoading();
                            mView.onError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The failure is reported without any hideLoading, consistent with no
                        // indicator having been shown.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as updatePlayWithPersonalInfo, but reported through
     * onUpdatePlayWithUserInfoSuccess.
     */
    @Override
    public void updatePlayWithUserInfo(RequestBody params) {
        if (!isViewAttached()) return;
        model.updatePlayWithUserInfo(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            mView.onUpdatePlayWithUserInfoSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * The three arguments go to the model exactly as given and are not checked here. For example,
     * an imgQuality of 0 is sent as 0.
     */
    @Override
    public void getCosInfo(String imgSize, String imgCompress, int imgQuality) {
        if (!isViewAttached()) return;
        model.getCosInfo(imgSize,imgCompress,imgQuality)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> entity) {
                        if (entity.code == 0){
                            // The FileCosBean reply reaches the view only on code 0, so the view
                            // must not assume it exists after a failure.
                            mView.onGetCosInfoSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Every observer method is empty. The view is never told whether the request succeeded.
     * Because onError is implemented, failures also stop here and do not go to RxJava's global
     * error handler.
     */
    @Override
    public void readPlayWithMessage(RequestBody params) {
        // The attached-view check still applies, so nothing is sent when no view is attached, even
        // though no view callback follows.
        if (!isViewAttached()) return;
        model.readPlayWithMessage(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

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
     * Same empty-observer handling as readPlayWithMessage, with the model's readPlayWithMessageAll
     * call in place of the single one.
     */
    @Override
    public void readPlayWithMessageAll(RequestBody params) {
        if (!isViewAttached()) return;
        model.readPlayWithMessageAll(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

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
     * Code 0 goes to onDoFaceComparisonSuccess. The -4/-3 handling and the indicator handling
     * match the other methods.
     */
    @Override
    public void doFaceComparison(RequestBody params) {
        if (!isViewAttached()) return;
        model.doFaceComparison(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            mView.onDoFaceComparisonSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
                            mView.hideLoading();
                            // Other codes call onDoFaceComparisonError with no argument, so the
                            // server's msg is not passed to the view for this request.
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
     * Takes no arguments, so the model alone decides where the code is sent. Code 0 goes to
     * onSendVerifyCodeSuccess.
     */
    @Override
    public void sendVerifyCode() {
        if (!isViewAttached()) return;
        model.sendVerifyCode()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // The success callback fires once per reply. Any resend timer or
                            // cooldown has to live in the view, because the presenter keeps no
                            // state between calls.
                            mView.onSendVerifyCodeSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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

    @Override
    public void logOff(RequestBody params) {
        if (!isViewAttached()) return;
        // The loading indicator is shown and hidden. Codes other than 0, -4 and -3 reach the view
        // through onError, and network failures through onNetError.
        model.logOff(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0){
                            // onLogOffSuccess receives the raw entity. The presenter clears no
                            // login data itself.
                            mView.onLogOffSuccess(entity);
                        }else if (entity.code == -4 || entity.code == -3){
                            // Even during log-off, codes -4 and -3 start the service rather than
                            // reaching onLogOffSuccess or onError.
                            Intent intent = new Intent(MyApp.context, WindowDialogService.class);
                            MyApp.context.startService(intent);
                        }else {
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
     * Handled differently from the other methods: there is no indicator and no -4/-3 branch. Any
     * non-zero code, including -4 and -3, goes to onGetAliKeyError.
     */
    @Override
    public void getLoginPhone(RequestBody params) {
        if (!isViewAttached()) return;
        model.getLoginPhone(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> entity) {
                        if (entity.code == 0){
                            // Code 0 hands the LoginEntity reply to onGetLoginPhoneSuccess.
                            mView.onGetLoginPhoneSuccess(entity);
                        }else {
                            // The server's msg goes to onGetAliKeyError, not onError, so the view
                            // handles this request's failures through one callback.
                            mView.onGetAliKeyError(entity.msg);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures signalled by the observable use the same onGetAliKeyError
                        // callback as server error codes, passing the Throwable's message, which
                        // may be null.
                        mView.onGetAliKeyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
