/*
 * Connects PlayerMainModel's server requests to a PlayerMainContract.View. Each public method
 * checks that a view is attached, asks the model for an observable, composes it with
 * RxScheduler.Obs_io_main(), binds it through mView.bindAutoDispose(), and subscribes a fresh
 * anonymous Observer. The observers branch on the response code. Code 0 sends the whole entity to
 * a success callback for that request. Many of them start WindowDialogService for -3 or -4 and
 * pass other codes' msg to onError, while the rest report only success. Requests share nothing but
 * the model and view, and the only required order is that the view is attached before a call.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.mvp.model.PlayerMainModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Its only state of its own is the model. The view comes from BasePresenter through mView and
 * isViewAttached(). Each call builds its own Observer, so two requests running at once do not
 * share handler state.
 */
public class PlayerMainPresenter extends BasePresenter<PlayerMainContract.View> implements PlayerMainContract.Presenter {

    /**
     * Set once in the constructor and used by every request method below.
     */
    private PlayerMainContract.Model model;

    public PlayerMainPresenter() {
        // The model is built here rather than passed in, so each presenter works with its own
        // PlayerMainModel.
        model = new PlayerMainModel();
    }

    /**
     * 获取主页技能展示
     */
    @Override
    public void get_player_main_skill_list() {

        // The shared flow is explained once here for the methods that copy it. When no view is
        // attached, the method returns before the model is called, so no request is made and no
        // callback can fire.
        if (!isViewAttached()) return;
        model.get_player_main_skill_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    // The Disposable is not stored, so this presenter keeps no handle of its own
                    // for cancelling the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts at subscription. The success branch never hides it in
                        // onNext, so clearing it is left to onComplete or onError.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> entity) {
                        // RxJava 3 never delivers a null item to onNext, so entity is present and
                        // only its code decides the branch.
                        if (entity.code == 0) {
                            // The view gets the full entity, code and msg included, not just its
                            // data list.
                            mView.onGetPlayerMainSkillListSuccess(entity);
                        } else {
                            // Codes -3 and -4 start WindowDialogService instead of reporting to
                            // the view. This branch calls neither hideLoading nor onError. A -3
                            // response therefore leaves the indicator up until onComplete runs.
                            if (entity.code == -4 || entity.code == -3) {
                                // The application context is used, so starting the service does
                                // not go through the view.
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                // Any other non-zero code, for example 5, hides loading and hands
                                // entity.msg to onError. If onComplete follows, it calls
                                // hideLoading again, so one request can hide loading twice.
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures pass the throwable's message, which Throwable allows
                        // to be null, to onNetError. In RxJava, onComplete never follows onError,
                        // so this is the only place loading is cleared after a failure.
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // After a code 0 response, this is the call that clears the indicator
                        // shown in onSubscribe.
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Uses the same flow as the main skill list, with the caller's RequestBody passed straight to
     * the model. A code 0 PlayerBean entity goes to onGetPlayerListSuccess.
     */
    @Override
    public void get_player_list(RequestBody body) {

        if (!isViewAttached()) return;
        model.get_player_list(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PlayerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PlayerBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetPlayerListSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Uses the same flow again. The RequestBody goes to the model, and a code 0
     * PlayerDetailInfoBean entity reaches onGetPlayerDetailSuccess.
     */
    @Override
    public void get_player_detail(RequestBody body) {

        if (!isViewAttached()) return;
        model.get_player_detail(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PlayerDetailInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<PlayerDetailInfoBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetPlayerDetailSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Loads comments without a loading indicator: onSubscribe and onComplete are empty. Code 0
     * goes to onGetCommentListSuccess, and -3 and -4 still start WindowDialogService.
     */
    @Override
    public void get_comment_list(RequestBody body) {

        if (!isViewAttached()) return;
        model.get_comment_list(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<DetailPlayerCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<DetailPlayerCommentBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetCommentListSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                // This still calls hideLoading before onError, even though this
                                // request never called showLoading.
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No hideLoading follows here, unlike the methods that show loading.
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Has the full loading and -3/-4 handling. A code 0 SkillInfoBean entity goes to
     * onGetSkillListSuccess.
     */
    @Override
    public void get_skill_list(RequestBody body) {

        if (!isViewAttached()) return;
        model.get_skill_list(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<SkillInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<SkillInfoBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetSkillListSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Takes no body and shows no loading. Only code 0 produces a callback. Every other code, -3
     * and -4 included, is dropped without notice, while transport failures still reach onNetError.
     */
    @Override
    public void get_address_list() {

        if (!isViewAttached()) return;
        model.get_address_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AddressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<AddressBean> entity) {
                        // There is no else branch, so a non-zero code ends the request with no
                        // view call at all.
                        if (entity.code == 0) {
                            mView.onGetAddressListSuccess(entity);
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
     * Reports success only. Non-zero codes and transport errors both end in empty handlers, so a
     * failed banner load gives the view no callback.
     */
    @Override
    public void getHomeBannerList() {

        if (!isViewAttached()) return;
        model.getHomeBannerList()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<HomeBannerBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<HomeBannerBean>> entity) {
                        // A code 0 entity is passed on as is, even if its list is empty.
                        if (entity.code == 0) {
                            mView.onGetBannerListSuccess(entity);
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
     * A code 0 entity, typed with String data, goes to onDoSubmitOrderSuccess. doAddOrder further
     * down reuses that same callback, so the view cannot tell the two requests apart by callback
     * alone.
     */
    @Override
    public void doSubmitOrder(RequestBody body) {

        if (!isViewAttached()) return;
        model.doSubmitOrder(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Both order requests show loading here and rely on onComplete or onError
                        // to hide it, as in the first method.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<String> entity) {
                        if (entity.code == 0) {
                            mView.onDoSubmitOrderSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Uses the raw BaseObjectEntity type, so only code and msg are read. No loading is shown at
     * subscription, yet the error paths and onComplete still call hideLoading.
     */
    @Override
    public void doCollection(RequestBody body) {

        if (!isViewAttached()) return;
        model.doCollection(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            // Success goes to onDoCollectionSuccess. The -3/-4 and other-code
                            // handling match the methods above.
                            mView.onDoCollectionSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Mirrors doCollection, with a code 0 entity sent to onDoCancelCollectionSuccess. No loading
     * is shown at subscription, but hideLoading is still called on each ending path.
     */
    @Override
    public void cancelCollection(RequestBody body) {

        if (!isViewAttached()) return;
        model.cancelCollection(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onDoCancelCollectionSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * The int cityId goes to the model unchanged. A code 0 list of
     * AgentSubBenefitBean.AgentCityBean items goes to onGetAllCityListSuccess, with full loading
     * and -3/-4 handling.
     */
    @Override
    public void getAllCityList(int cityId) {

        if (!isViewAttached()) return;
        model.getAllCityList(cityId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> entity) {
                        if (entity.code == 0) {
                            mView.onGetAllCityListSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Has its own failure callback and shows no loading. Every non-zero code, -3 and -4 included,
     * goes to onGetTravelInfoFail with entity.msg, so WindowDialogService is never started here.
     */
    @Override
    public void getTravelInfo(RequestBody body) {

        if (!isViewAttached()) return;
        model.getTravelInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<TravelInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<TravelInfoBean> entity) {
                        if (entity.code == 0) {
                            mView.onGetTravelInfoSuccess(entity);
                        } else {
                            // A -4 response, for example, lands here with its msg rather than
                            // starting the service as the other methods do.
                            mView.onGetTravelInfoFail(entity.msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    // Transport errors are swallowed, so only a server response can produce either
                    // travel callback.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Shows no loading indicator. Transport errors go to onNetError.
     */
    @Override
    public void add_address(RequestBody body) {

        if (!isViewAttached()) return;
        model.add_address(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        // Adding an address reports only success. Failed codes give the view no
                        // callback, so the view cannot rely on hearing back after a failed code.
                        if (entity.code == 0) {
                            mView.onAddAddressSuccess(entity);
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
     * Reports success only, like add_address, but transport errors are also swallowed. The only
     * callback that can reach the view is onUpdateAddressSuccess.
     */
    @Override
    public void update_address(RequestBody body) {

        if (!isViewAttached()) return;
        model.update_address(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity entity) {
                        if (entity.code == 0) {
                            mView.onUpdateAddressSuccess(entity);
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
     * Takes no body. Only code 0 yields onIsUserJoinBasicInformationSuccess with a
     * PersonalSettledBean entity, and every other outcome is silent.
     */
    @Override
    public void isUserJoinBasicInformation() {

        if (!isViewAttached()) return;
        model.isUserJoinBasicInformation()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PersonalSettledBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<PersonalSettledBean> entity) {
                        // Non-zero codes fall through the if with nothing else to run.
                        if (entity.code == 0) {
                            mView.onIsUserJoinBasicInformationSuccess(entity);
                        }

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Handled the same way as doSubmitOrder, including its success callback. Only the model method
     * called is different.
     */
    @Override
    public void doAddOrder(RequestBody body) {

        if (!isViewAttached()) return;
        model.doAddOrder(body)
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
                            // Sends the same view callback as doSubmitOrder.
                            mView.onDoSubmitOrderSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Runs the full pattern: loading at subscription, a code 0 entity to
     * onDoUpdatePlayWithSuccess, -3 and -4 to WindowDialogService, and other codes to onError.
     */
    @Override
    public void doUpdatePlayWith(RequestBody body) {

        if (!isViewAttached()) return;
        model.doUpdatePlayWith(body)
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
                            mView.onDoUpdatePlayWithSuccess(entity);
                        } else {
                            if (entity.code == -4 || entity.code == -3) {
                                MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                            } else {
                                mView.hideLoading();
                                mView.onError(entity.msg);
                            }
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
     * Shows no loading. Both kinds of failure share one callback, and -3 and -4 get no special
     * treatment here.
     */
    @Override
    public void getLoginPhone(RequestBody body) {

        if (!isViewAttached()) return;
        model.getLoginPhone(body)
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
                            // A non-zero code passes entity.msg to onGetAliKeyError.
                            mView.onGetAliKeyError(entity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure passes e.getMessage(), which may be null, to the
                        // same onGetAliKeyError. The view therefore receives server and network
                        // failures through one method.
                        mView.onGetAliKeyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports success only: a code 0 entity goes to onDoBindingPartnerSuccess. Other codes and
     * transport errors produce no callback.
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
     * Both ids go to the model as strings in the given order. Success yields
     * onGetProjectPriceSuccess, and every other outcome is silent, so a caller waiting for a price
     * gets no signal when the request fails.
     */
    @Override
    public void getProjectPrice(String projectId, String regionId) {

        if (!isViewAttached()) return;
        model.getProjectPrice(projectId, regionId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<PriceInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectEntity<PriceInfoBean> entity) {

                        // A price entity is passed on only for code 0. Its contents are not
                        // checked here.
                        if (entity.code == 0) {
                            mView.onGetProjectPriceSuccess(entity);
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
}
