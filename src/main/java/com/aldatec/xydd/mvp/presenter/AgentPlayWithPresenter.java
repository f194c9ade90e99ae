/*
 * Runs the agent-side requests of AgentPlayWithModel through RxJava and passes each server reply
 * to the attached AgentPlayWithContract.View. Every public method returns early when no view is
 * attached, takes an Observable from the shared model, applies the RxScheduler transformer, passes
 * it through the view's auto-dispose converter and subscribes an Observer. In all but the two
 * read-message methods, that Observer shows loading on subscribe and then checks the reply. Code 0
 * goes to that method's own success callback, code -4 or -3 starts WindowDialogService, and any
 * other code hides loading and sends msg to onError. Errors signalled by the stream reach
 * onNetError, and onComplete hides loading.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.mvp.model.AgentPlayWithModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mView and isViewAttached are not declared in this class, so they come from BasePresenter, and
 * the type argument fixes mView to AgentPlayWithContract.View. The callbacks below use mView with
 * no null check, so the view must stay attached while a subscription is live.
 */
public class AgentPlayWithPresenter extends BasePresenter<AgentPlayWithContract.View> implements AgentPlayWithContract.Presenter {
    /**
     * One model instance is created with the presenter and is never reassigned, so every method
     * below sends its request through this same object.
     */
    private AgentPlayWithContract.Model model = new AgentPlayWithModel();

    /**
     * Requests the agent skill list, a List<MainSkillBean> inside BaseObjectEntity. On code 0 it
     * passes the whole wrapper, code and msg included, to onGetAgentSkillListSuccess. The methods
     * that follow repeat this shape exactly; only the model call, the payload type and the success
     * callback change.
     */
    @Override
    public void getAgentSkillList(RequestBody body) {
        // With no view attached the request is never built, so the call is dropped and no callback
        // of any kind follows. A caller cannot tell this case from a request that is still
        // running.
        if (!isViewAttached()) return;
        // The model returns a cold Observable, so nothing is sent until subscribe runs at the end
        // of the chain. compose has to come before to, because to returns the converter's own type
        // and no Observable operator can be chained after it.
        model.getAgentSkillList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    // onSubscribe fires before any reply arrives, so loading shows for the whole
                    // request. The Disposable is not stored; disposal is left to the converter
                    // supplied by the view.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {
                        // Worked example: code 0 calls the success callback and leaves loading on
                        // until onComplete. Code -3 or -4 only starts the service, so the view
                        // gets neither a success callback nor onError. Any other code, say 1 with
                        // msg "x", hides loading and passes "x" to onError.
                        if (listBaseObjectEntity.code == 0) {
                            mView.onGetAgentSkillListSuccess(listBaseObjectEntity);
                        } else if (listBaseObjectEntity.code == -4 || listBaseObjectEntity.code == -3) {
                            // The Intent is built from the static application context, not from
                            // the view, and carries no extras. Loading is not hidden on this path;
                            // it stays up until onComplete runs.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // hideLoading runs here and again in onComplete, so the view's
                            // hideLoading must accept a call when loading is already hidden.
                            mView.hideLoading();
                            mView.onError(listBaseObjectEntity.msg);
                        }
                    }

                    // An error ends the stream without onComplete, so loading has to be hidden
                    // here. e.getMessage() may be null for some exceptions, and onNetError
                    // receives it unchanged.
                    @Override
                    public void onError(Throwable e) {
                        mView.hideLoading();
                        mView.onNetError(e.getMessage());
                    }

                    // By the Observable contract, onComplete comes only after an error-free
                    // stream. That makes it the step that clears loading after a code-0 or -3/-4
                    // reply.
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Fetches the complaint categories as a List<ComplaintItemBean> and delivers it unchanged to
     * onGetComplaintTypeListSuccess on code 0. The presenter does no sorting or filtering, so the
     * view sees the order the list arrived in.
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
                    public void onNext(BaseObjectEntity<List<ComplaintItemBean>> listBaseObjectEntity) {
                        if (listBaseObjectEntity.code == 0) {
                            mView.onGetComplaintTypeListSuccess(listBaseObjectEntity);
                        } else if (listBaseObjectEntity.code == -4 || listBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(listBaseObjectEntity.msg);
                        }
                    }

                    // Here onNetError runs before hideLoading, which is the reverse of
                    // getAgentSkillList. Other methods below also differ in this order, so a view
                    // should not depend on which of the two calls comes first.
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
     * Fetches one PublishDetailBean for the given body and hands the wrapper to
     * onGetAgentSettledSkillDetailSuccess on code 0. The presenter never inspects data, so a
     * code-0 reply with no payload still reaches the callback.
     */
    @Override
    public void getAgentSettledSkillDetail(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentSettledSkillDetail(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PublishDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PublishDetailBean> publishDetailBeanBaseObjectEntity) {
                        if (publishDetailBeanBaseObjectEntity.code == 0) {
                            mView.onGetAgentSettledSkillDetailSuccess(publishDetailBeanBaseObjectEntity);
                        } else if (publishDetailBeanBaseObjectEntity.code == -4 || publishDetailBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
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

    /**
     * A write whose reply is the raw BaseObjectEntity with no typed payload. Success depends only
     * on code == 0, and the whole entity, msg included, goes to onAddAgentPlaymateSuccess.
     */
    @Override
    public void addAgentPlaymate(RequestBody body) {
        if (!isViewAttached()) return;
        model.addAgentPlaymate(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    // With the raw type, any data field in the reply is untyped from the view's
                    // side; only code and msg are read here.
                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onAddAgentPlaymateSuccess(baseObjectEntity);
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

    /**
     * Loads a MyIncomeBean for the given body. getMyAgentIncome further down returns the same bean
     * type but reports through its own callback, so the view can tell which of the two requests
     * answered.
     */
    @Override
    public void getAgentPlayWithMeAccount(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentPlayWithMeAccount(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {
                        if (myIncomeBeanBaseObjectEntity.code == 0) {
                            mView.onGetAgentPlayWithMeAccountSuccess(myIncomeBeanBaseObjectEntity);
                        } else if (myIncomeBeanBaseObjectEntity.code == -4 || myIncomeBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(myIncomeBeanBaseObjectEntity.msg);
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
     * The reply is typed as a single AgentVerifyBean, not a List, and reaches
     * onGetAuditListSuccess on code 0. Its nested types AgentVerifySubBean and
     * AgentVerifyParentBean are the payloads of getAuditPlayWithSkill and getPlayWithSkillPage.
     */
    @Override
    public void getAuditList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAuditList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentVerifyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentVerifyBean> agentVerifyBeanBaseObjectEntity) {
                        if (agentVerifyBeanBaseObjectEntity.code == 0) {
                            mView.onGetAuditListSuccess(agentVerifyBeanBaseObjectEntity);
                        } else if (agentVerifyBeanBaseObjectEntity.code == -4 || agentVerifyBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(agentVerifyBeanBaseObjectEntity.msg);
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
     * Fetches a PlayerDetailInfoBean and passes it on through onGetAuditPlayWithInfoSuccess. As
     * elsewhere, a -3 or -4 reply starts the service and gives the view no callback except the
     * later hideLoading from onComplete.
     */
    @Override
    public void getAuditPlayWithInfo(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAuditPlayWithInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PlayerDetailInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PlayerDetailInfoBean> playerDetailInfoBeanBaseObjectEntity) {
                        if (playerDetailInfoBeanBaseObjectEntity.code == 0) {
                            mView.onGetAuditPlayWithInfoSuccess(playerDetailInfoBeanBaseObjectEntity);
                        } else if (playerDetailInfoBeanBaseObjectEntity.code == -4 || playerDetailInfoBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(playerDetailInfoBeanBaseObjectEntity.msg);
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
     * The payload type is the nested AgentVerifyBean.AgentVerifySubBean, reported through
     * onGetAuditPlayWithSkillSuccess.
     */
    @Override
    public void getAuditPlayWithSkill(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAuditPlayWithSkill(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    // The parameter named agentVerifySubBean is the BaseObjectEntity wrapper, not
                    // the sub bean itself. The code and msg read below belong to that wrapper, and
                    // the sub bean sits inside it.
                    @Override
                    public void onNext(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> agentVerifySubBean) {
                        if (agentVerifySubBean.code == 0) {
                            mView.onGetAuditPlayWithSkillSuccess(agentVerifySubBean);
                        } else if (agentVerifySubBean.code == -4 || agentVerifySubBean.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(agentVerifySubBean.msg);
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
     * Sends the body through model.doExaminePlayWith and gets only an envelope back;
     * onDoExaminePlayWithSuccess fires on code 0. Nothing here calls getAuditList or
     * getAuditPlayWithInfo afterwards, so a view that shows fresh data needs its own follow-up
     * call.
     */
    @Override
    public void doExaminePlayWith(RequestBody body) {
        if (!isViewAttached()) return;
        model.doExaminePlayWith(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoExaminePlayWithSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Works like doExaminePlayWith, with an envelope-only reply and a separate callback,
     * onDoExaminePlayWithSkillSuccess. The two calls are independent, and the presenter imposes no
     * order between them.
     */
    @Override
    public void doExaminePlayWithSkill(RequestBody body) {
        if (!isViewAttached()) return;
        model.doExaminePlayWithSkill(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoExaminePlayWithSkillSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Unlike getAuditList, this reply is a List of AgentVerifyBean.AgentVerifyParentBean. An empty
     * list with code 0 still counts as success and reaches onGetPlayWithSkillPageSuccess, so
     * rendering the empty state is up to the view.
     */
    @Override
    public void getPlayWithSkillPage(RequestBody body) {
        if (!isViewAttached()) return;
        model.getPlayWithSkillPage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> playWithSkillPageBean) {
                        if (playWithSkillPageBean.code == 0) {
                            mView.onGetPlayWithSkillPageSuccess(playWithSkillPageBean);
                        } else if (playWithSkillPageBean.code == -4 || playWithSkillPageBean.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(playWithSkillPageBean.msg);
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
     * A write with an envelope-only reply; code 0 calls onModifyTheDistributionOfPlaymatesSuccess.
     * Each call subscribes anew and the presenter keeps no in-flight flag, so two calls in a row
     * send two requests and produce two callbacks.
     */
    @Override
    public void modifyTheDistributionOfPlaymates(RequestBody body) {
        if (!isViewAttached()) return;
        model.modifyTheDistributionOfPlaymates(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onModifyTheDistributionOfPlaymatesSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * An envelope-only write. All its parameters travel in the RequestBody built by the caller,
     * and the presenter never reads or checks them; success lands in onSetUpProfitSharingSuccess.
     */
    @Override
    public void setUpProfitSharing(RequestBody body) {
        if (!isViewAttached()) return;
        model.setUpProfitSharing(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onSetUpProfitSharingSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Paired with doOpenFreezeAmount below. Both send only a body and report through separate
     * callbacks. The presenter keeps no record of earlier calls, so calling either one twice sends
     * two identical requests.
     */
    @Override
    public void doFreezeAmount(RequestBody body) {
        if (!isViewAttached()) return;
        model.doFreezeAmount(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoFreezeAmountSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Counterpart of doFreezeAmount with the same envelope handling; success goes to
     * onDoOpenFreezeAmountSuccess. A -3 or -4 reply starts WindowDialogService, just as it does
     * for the other requests that show loading.
     */
    @Override
    public void doOpenFreezeAmount(RequestBody body) {
        if (!isViewAttached()) return;
        model.doOpenFreezeAmount(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoOpenFreezeAmountSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * An envelope-only write paired with doAccountUnseal. Code 0 reaches onDoAccountBanSuccess;
     * any other code except -3 or -4 surfaces msg through onError after hiding loading.
     */
    @Override
    public void doAccountBan(RequestBody body) {
        if (!isViewAttached()) return;
        model.doAccountBan(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoAccountBanSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Mirror of doAccountBan with its own callback, onDoAccountUnsealSuccess. The presenter does
     * not link the two, so their order and repetition are entirely the caller's.
     */
    @Override
    public void doAccountUnseal(RequestBody body) {
        if (!isViewAttached()) return;
        model.doAccountUnseal(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoAccountUnsealSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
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
     * Fetches an AgentPersonBean and passes it to onGetAgentAccountBanPageSuccess.
     * getPlayWithAccountBanPage below is a parallel call that returns a different bean type,
     * AgentPlayWithPersonBean.
     */
    @Override
    public void getAgentAccountBanPage(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentAccountBanPage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentPersonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentPersonBean> agentPersonBeanBaseObjectEntity) {
                        if (agentPersonBeanBaseObjectEntity.code == 0) {
                            mView.onGetAgentAccountBanPageSuccess(agentPersonBeanBaseObjectEntity);
                        } else if (agentPersonBeanBaseObjectEntity.code == -4 || agentPersonBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(agentPersonBeanBaseObjectEntity.msg);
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
     * Same flow as getAgentAccountBanPage, but the payload is an AgentPlayWithPersonBean delivered
     * through onGetPlayWithAccountBanPageSuccess. Keeping the two callbacks apart lets one view
     * run both requests without mixing up the replies.
     */
    @Override
    public void getPlayWithAccountBanPage(RequestBody body) {
        if (!isViewAttached()) return;
        model.getPlayWithAccountBanPage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentPlayWithPersonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentPlayWithPersonBean> agentPlayWithPersonBeanBaseObjectEntity) {
                        if (agentPlayWithPersonBeanBaseObjectEntity.code == 0) {
                            mView.onGetPlayWithAccountBanPageSuccess(agentPlayWithPersonBeanBaseObjectEntity);
                        } else if (agentPlayWithPersonBeanBaseObjectEntity.code == -4 || agentPlayWithPersonBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(agentPlayWithPersonBeanBaseObjectEntity.msg);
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
     * Loads a MessageBean and routes it to onGetAgentMessageListSuccess. getAgentNoticeList
     * returns the same bean type, so only the callback tells the two replies apart.
     */
    @Override
    public void getAgentMessageList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentMessageList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {
                        if (messageBeanBaseObjectEntity.code == 0) {
                            mView.onGetAgentMessageListSuccess(messageBeanBaseObjectEntity);
                        } else if (messageBeanBaseObjectEntity.code == -4 || messageBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(messageBeanBaseObjectEntity.msg);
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
     * Same payload type as getAgentMessageList, delivered through onGetAgentNoticeListSuccess
     * instead. If both run at once, each shows loading and each hides it, so loading may clear
     * when the first of them finishes.
     */
    @Override
    public void getAgentNoticeList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentNoticeList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity) {
                        if (messageBeanBaseObjectEntity.code == 0) {
                            mView.onGetAgentNoticeListSuccess(messageBeanBaseObjectEntity);
                        } else if (messageBeanBaseObjectEntity.code == -4 || messageBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(messageBeanBaseObjectEntity.msg);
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
     * Returns a Map<String, Float> that goes to onGetDailyActiveUsersSuccess without any change.
     * The presenter imposes no key order, so any ordering comes from the map the model produces.
     */
    @Override
    public void getDailyActiveUsers(RequestBody body) {
        if (!isViewAttached()) return;
        model.getDailyActiveUsers(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {
                        if (mapBaseObjectEntity.code == 0) {
                            // The values are boxed Float, so an entry may hold null; unboxing it
                            // to a float in the view would throw.
                            mView.onGetDailyActiveUsersSuccess(mapBaseObjectEntity);
                        } else if (mapBaseObjectEntity.code == -4 || mapBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(mapBaseObjectEntity.msg);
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
     * Another Map<String, Float> reply, sent to onGetPlayWithMeRevenueFlowTrendSuccess. An empty
     * map with code 0 is still a success and is passed on as is.
     */
    @Override
    public void getPlayWithMeRevenueFlowTrend(RequestBody body) {
        if (!isViewAttached()) return;
        model.getPlayWithMeRevenueFlowTrend(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {
                        if (mapBaseObjectEntity.code == 0) {
                            mView.onGetPlayWithMeRevenueFlowTrendSuccess(mapBaseObjectEntity);
                        } else if (mapBaseObjectEntity.code == -4 || mapBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(mapBaseObjectEntity.msg);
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
     * Its Map<String, Float> reply reaches onGetPlayWithOrderDateSuccess. The presenter does not
     * parse the keys, so their format is whatever the model delivers.
     */
    @Override
    public void getPlayWithOrderDate(RequestBody body) {
        if (!isViewAttached()) return;
        model.getPlayWithOrderDate(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {
                        if (mapBaseObjectEntity.code == 0) {
                            mView.onGetPlayWithOrderDateSuccess(mapBaseObjectEntity);
                        } else if (mapBaseObjectEntity.code == -4 || mapBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(mapBaseObjectEntity.msg);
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
     * Its Map<String, Float> reply goes to onGetRevenueFlowTrendSuccess. This and the three map
     * methods above share the same types and differ only in the model call and the callback.
     */
    @Override
    public void getRevenueFlowTrend(RequestBody body) {
        if (!isViewAttached()) return;
        model.getRevenueFlowTrend(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<Map<String, Float>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<Map<String, Float>> mapBaseObjectEntity) {
                        if (mapBaseObjectEntity.code == 0) {
                            mView.onGetRevenueFlowTrendSuccess(mapBaseObjectEntity);
                        } else if (mapBaseObjectEntity.code == -4 || mapBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(mapBaseObjectEntity.msg);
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
     * Returns a MyIncomeBean, the same type as getAgentPlayWithMeAccount, but reports through
     * onGetMyAgentIncomeSuccess.
     */
    @Override
    public void getMyAgentIncome(RequestBody body) {
        if (!isViewAttached()) return;
        model.getMyAgentIncome(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MyIncomeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MyIncomeBean> myIncomeBeanBaseObjectEntity) {
                        if (myIncomeBeanBaseObjectEntity.code == 0) {
                            mView.onGetMyAgentIncomeSuccess(myIncomeBeanBaseObjectEntity);
                        } else if (myIncomeBeanBaseObjectEntity.code == -4 || myIncomeBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(myIncomeBeanBaseObjectEntity.msg);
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
     * Unlike the others, this method takes plain values instead of a RequestBody. fileName,
     * imageType and imageNumber go to model.getCosInfo unchanged, and on code 0 the FileCosBean
     * reaches onGetCosInfoSuccess.
     */
    @Override
    public void getCosInfo(String fileName, String imageType, int imageNumber) {
        if (!isViewAttached()) return;
        model.getCosInfo(fileName,imageType,imageNumber)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> cosBeanBaseObjectEntity) {
                        if (cosBeanBaseObjectEntity.code == 0) {
                            // The whole FileCosBean wrapper is handed over. The presenter reads no
                            // field of it, so any later use of its contents happens in the view.
                            mView.onGetCosInfoSuccess(cosBeanBaseObjectEntity);
                        } else if (cosBeanBaseObjectEntity.code == -4 || cosBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(cosBeanBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here onNetError also precedes hideLoading, as in getComplaintTypeList.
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
     * Same payload type as getAgentSkillList, List<MainSkillBean>, but fetched by a different
     * model call and reported through onGetAgentAddSkillListSuccess, so the two lists cannot
     * overwrite each other in the view.
     */
    @Override
    public void getAgentAddSkillList(RequestBody body) {
        if (!isViewAttached()) return;
        model.getAgentAddSkillList(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity) {
                        if (listBaseObjectEntity.code == 0) {
                            mView.onGetAgentAddSkillListSuccess(listBaseObjectEntity);
                        } else if (listBaseObjectEntity.code == -4 || listBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(listBaseObjectEntity.msg);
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
     * Sends the request and subscribes with empty handlers. No loading is shown, no success
     * callback runs, and neither a non-zero code nor an error reaches the view or starts
     * WindowDialogService.
     */
    @Override
    public void readAgentMessage(RequestBody body) {
        if (!isViewAttached()) return;
        model.readAgentMessage(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    // onSubscribe does not call showLoading, so this request never changes a
                    // loading indicator that another request has shown.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {

                    }

                    // Because an onError handler is supplied, even an empty one, a failure is
                    // consumed here. RxJava therefore does not route it to its global error
                    // handler.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Behaves like readAgentMessage, with empty handlers and no view callbacks. Nothing here calls
     * getAgentMessageList or getAgentNoticeList afterwards, so the lists shown stay unchanged
     * until the view reloads them.
     */
    @Override
    public void readAgentMessageAll(RequestBody body) {
        if (!isViewAttached()) return;
        model.readAgentMessageAll(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {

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
     * Takes no arguments; model.getLoginInfo builds the request itself. On code 0 the
     * LoginEntity.AccountBean wrapper reaches onGetLoginInfoSuccess, and the presenter stores none
     * of it.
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
                    public void onNext(BaseObjectEntity<LoginEntity.AccountBean> accountBeanBaseObjectEntity) {
                        if (accountBeanBaseObjectEntity.code == 0) {
                            mView.onGetLoginInfoSuccess(accountBeanBaseObjectEntity);
                        } else if (accountBeanBaseObjectEntity.code == -4 || accountBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(accountBeanBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNetError comes first here as well, so the message can appear while
                        // loading is still shown.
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
     * kindId is a String passed straight to model.getSkillPriceList without checks, so null or
     * empty values reach the model as is. On code 0 the List<AgentUpdatePriceBean> goes to
     * onGetSkillPriceListSuccess.
     */
    @Override
    public void getSkillPriceList(String kindId) {
        if (!isViewAttached()) return;
        model.getSkillPriceList(kindId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<AgentUpdatePriceBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<AgentUpdatePriceBean>> listBaseObjectEntity) {
                        if (listBaseObjectEntity.code == 0) {
                            // The list is passed on without copying, so changes the view makes to
                            // it also change the object held in the wrapper.
                            mView.onGetSkillPriceListSuccess(listBaseObjectEntity);
                        } else if (listBaseObjectEntity.code == -4 || listBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(listBaseObjectEntity.msg);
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
     * An envelope-only write paired with doSkillPriceUpdate; success goes to
     * onDoSkillPriceSaveSuccess. The presenter does not choose between saving and updating, so the
     * caller picks the right one.
     */
    @Override
    public void doSkillPriceSave(RequestBody body) {
        if (!isViewAttached()) return;
        model.doSkillPriceSave(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoSkillPriceSaveSuccess(baseObjectEntity);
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

    /**
     * Counterpart of doSkillPriceSave with its own callback, onDoSkillPriceUpdateSuccess. Both
     * send their prices only inside the RequestBody, which the presenter never reads.
     */
    @Override
    public void doSkillPriceUpdate(RequestBody body) {
        if (!isViewAttached()) return;
        model.doSkillPriceUpdate(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onDoSkillPriceUpdateSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in doSkillPriceSave, onNetError runs before hideLoading on this error
                        // path.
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
