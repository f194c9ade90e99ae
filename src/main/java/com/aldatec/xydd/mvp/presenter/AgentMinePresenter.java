/*
 * Relays requests from a view to an AgentMineModel and reports each reply back to that view, for
 * sub-agents, assigned players, skills, account bans, partners and partner earnings. Each public
 * method follows the same path: it checks that the view is attached, gets an Observable from the
 * model, applies RxScheduler.Obs_io_main(), converts the stream through the view's
 * bindAutoDispose, and subscribes an anonymous Observer. That Observer shows loading when it
 * subscribes and sorts the reply by its code field. It hides loading on error or on completion.
 * The model is the only state the presenter owns, and the view reference comes from BasePresenter
 * and is read fresh on every call.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.mvp.model.AgentMineModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.service.WindowDialogService;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * mView, showLoading, hideLoading and isViewAttached all come from BasePresenter and
 * AgentMineContract.View. None of them is declared here, so every callback below depends on that
 * contract.
 */
public class AgentMinePresenter extends BasePresenter<AgentMineContract.View> implements AgentMineContract.Presenter {

    /**
     * Supplies every Observable this presenter subscribes to. It is assigned once in the
     * constructor and is not reassigned anywhere in the class.
     */
    private AgentMineContract.Model model;

    /**
     * Creates its own AgentMineModel instead of taking one in. Because the field is private, the
     * model cannot be replaced from outside after construction.
     */
    public AgentMinePresenter() {
        model = new AgentMineModel();
    }

    /**
     * Sends the switch-login body as built by the caller. On code 0 it passes the whole
     * LoginEntity reply to onSwitchLoginSuccess, and the presenter stores nothing from it.
     */
    @Override
    public void switchLogin(RequestBody requestBody) {
        // Returns before the model is asked, so while the view is detached no request is sent and
        // the view gets no showLoading and no result callback.
        if (!isViewAttached()) return;
        // Chain order is model Observable, then the Obs_io_main transformer, then the view's
        // converter. Any new operator must go before .to(), because .to() ends the Observable
        // chain and subscribe is called on what the converter returns.
        model.switchLogin(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown as soon as the subscription starts, before any reply.
                        // The Disposable is not stored, so this Observer has no way to cancel its
                        // own request.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> switchLoginBaseObjectEntity) {
                        // Code 0 is the only success value. Codes -4 and -3 share one branch that
                        // starts WindowDialogService instead of reporting to the view. Every other
                        // code reaches the view through onError with the server's msg. The same
                        // three-way split repeats in each method below.
                        if (switchLoginBaseObjectEntity.code == 0) {
                            // On success, loading is not hidden here. onComplete hides it
                            // afterwards, so the view's success callback runs while loading is
                            // still shown.
                            mView.onSwitchLoginSuccess(switchLoginBaseObjectEntity);
                        } else if (switchLoginBaseObjectEntity.code == -4 || switchLoginBaseObjectEntity.code == -3) {
                            // Uses the static MyApp.context rather than the view. No view callback
                            // and no hideLoading run on this path, so loading is cleared only by
                            // onComplete. Every -4 or -3 reply issues another startService call.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Because loading is hidden here and again in onComplete, a reply with
                            // code 1 gives the view hideLoading, then onError(msg), then
                            // hideLoading a second time.
                            mView.hideLoading();
                            mView.onError(switchLoginBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream failures arrive here instead of onNext. In RxJava onError is
                        // terminal and onComplete does not follow, so loading has to be hidden in
                        // this method. getMessage() may return null, and that null goes to
                        // onNetError unchanged.
                        mView.hideLoading();
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Runs only after a normal end of the stream. It is the sole place that
                        // hides loading on the code 0 path and on the -4/-3 path.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getMySubAgentList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getMySubAgentList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentPersonBean>>() {
                    // Nothing in this presenter counts the calls in flight. With two requests
                    // running, the first to end hides loading while the other is still pending.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentPersonBean> agentPersonBeanBaseObjectEntity) {
                        if (agentPersonBeanBaseObjectEntity.code == 0) {
                            // The view receives the whole entity, code and msg included, not just
                            // the payload. Unwrapping the AgentPersonBean is left to the view.
                            mView.onGetMySubAgentListSuccess(agentPersonBeanBaseObjectEntity);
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
                        // onNetError carries stream failures, while onError in onNext carries the
                        // server's msg for non-zero codes. This lets the view tell a failed
                        // exchange apart from a refused one.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getMySubPlayWithList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getMySubPlayWithList(requestBody)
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
                            mView.onGetMySubPlayWithListSuccess(agentPlayWithPersonBeanBaseObjectEntity);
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

    @Override
    public void addSubAgent(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.addSubAgent(requestBody)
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
                            mView.onAddSubAgentSuccess(baseObjectEntity);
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

    @Override
    public void getAgentAddSkillList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getAgentAddSkillList(requestBody)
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
                            mView.onGetAgentSkillListSuccess(listBaseObjectEntity);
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

    @Override
    public void getAgentSkillList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getAgentSkillList(requestBody)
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
                            mView.onGetAgentSkillListSuccess(listBaseObjectEntity);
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

    @Override
    public void getAssignPlayWithList(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getAssignPlayWithList(requestBody)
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
                            // Has its own success callback, so the view can keep this list
                            // separate from the one getMySubPlayWithList delivers, even though
                            // both carry AgentPlayWithPersonBean.
                            mView.onGetAssignPlayWithListSuccess(agentPlayWithPersonBeanBaseObjectEntity);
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

    @Override
    public void doAssignPlayWith(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.doAssignPlayWith(requestBody)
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
                            mView.onDoAssignPlayWithSuccess(baseObjectEntity);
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

    @Override
    public void doAccountBan(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.doAccountBan(requestBody)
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

    @Override
    public void doAccountUnseal(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.doAccountUnseal(requestBody)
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

                    // Codes 0, -4 and -3 are handled as in the other calls. Any other code reaches
                    // the view through onError.
                    @Override
                    public void onNext(BaseObjectEntity baseObjectEntity) {
                        if (baseObjectEntity.code == 0) {
                            mView.onLogOffSuccess(baseObjectEntity);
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

    @Override
    public void getMySubPartnerList(int role_id, int pageNo) {
        if (!isViewAttached()) return;
        model.getMySubPartnerList(role_id, pageNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AgentPartnerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Paging through this list by calling again with a higher pageNo starts a
                        // fresh subscription each time. Every page shows and hides loading on its
                        // own.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AgentPartnerBean> agentPartnerBeanBaseObjectEntity) {
                        if (agentPartnerBeanBaseObjectEntity.code == 0) {
                            mView.onGetMySubPartnerListSuccess(agentPartnerBeanBaseObjectEntity);
                        } else if (agentPartnerBeanBaseObjectEntity.code == -4 || agentPartnerBeanBaseObjectEntity.code == -3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(agentPartnerBeanBaseObjectEntity.msg);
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
    public void addPartner(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.addPartner(requestBody)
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
                            mView.onAddPartnerSuccess(baseObjectEntity);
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

    @Override
    public void updatePartner(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.updatePartner(requestBody)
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
                            mView.onUpdatePartnerSuccess(baseObjectEntity);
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

    @Override
    public void getPartnerAccountInfo(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getPartnerAccountInfo(requestBody)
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
                            mView.onGetPartnerAccountInfoSuccess(myIncomeBeanBaseObjectEntity);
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

    @Override
    public void getPartnerMeRevenueFlowTrend(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getPartnerMeRevenueFlowTrend(requestBody)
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
                            mView.onGetPartnerMeRevenueFlowTrendSuccess(mapBaseObjectEntity);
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

    @Override
    public void getPartnerOrderDate(RequestBody requestBody) {
        if (!isViewAttached()) return;
        model.getPartnerOrderDate(requestBody)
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
                            mView.onGetPartnerOrderDateSuccess(mapBaseObjectEntity);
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
}
