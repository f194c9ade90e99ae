/*
 * Presenter that sends the view's skill requests to the model and routes each reply back to the
 * PlayWithApplySkillContract.View. Every method follows the same path: skip the call if no view is
 * attached, get an Observable from the model, compose the RxScheduler transformer, bind it to the
 * view's auto-dispose hook, show loading on subscribe, then branch on the reply's code. Code 0
 * goes to a method-specific success callback, codes -3 and -4 start WindowDialogService from
 * MyApp.context, and any other code hides loading and passes msg to onError. Stream failures go to
 * onNetError and also hide loading.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithApplySkillContract;
import com.aldatec.xydd.mvp.model.PlayWithApplySkillModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class PlayWithApplySkillPresenter extends BasePresenter<PlayWithApplySkillContract.View>
        implements PlayWithApplySkillContract.Presenter {
    /**
     * Source of every request, assigned once in the constructor; no other state is kept between
     * calls.
     */
    private PlayWithApplySkillContract.Model model;

    public PlayWithApplySkillPresenter() {
        model = new PlayWithApplySkillModel();
    }

    /**
     * Loading lifecycle shared by every method in this class: showLoading in onSubscribe, then
     * hideLoading from onComplete for code 0 and codes -3/-4, from onNext for other codes, and
     * from onError for stream failures. On the other-code path hideLoading runs in onNext and
     * again in onComplete if the source completes, so the view sees it twice.
     */
    @Override
    public void getSettledSkillDetail(RequestBody body) {
        // When no view is attached the call returns before touching the model, so no request is
        // sent and mView is never dereferenced.
        if (!isViewAttached()) {
            return;
        }
        model.getSettledSkillDetail(body)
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
                            mView.onGetSettledSkillDetailSuccess(publishDetailBeanBaseObjectEntity);
                        } else if (publishDetailBeanBaseObjectEntity.code == -4 || publishDetailBeanBaseObjectEntity.code ==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(publishDetailBeanBaseObjectEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Here onNetError is reported before hideLoading, the reverse of the order
                        // in PartnerPresenter; the view receives both calls either way.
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
     * Uses the raw BaseObjectEntity type, so only code and msg are read here; the whole entity is
     * handed to onAddPlayWithSkillSuccess for the view to inspect.
     */
    @Override
    public void addPlayWithSkill(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.addPlayWithSkill(body)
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
                            mView.onAddPlayWithSkillSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code ==-3) {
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
     * Same flow as addPlayWithSkill with a different model call and success callback; the body is
     * passed through unread, so the caller alone decides what it contains.
     */
    @Override
    public void editPlayWithSkill(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.editPlayWithSkill(body)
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
                            mView.onEditPlayWithSkillSuccess(baseObjectEntity);
                        } else if (baseObjectEntity.code == -4 || baseObjectEntity.code ==-3) {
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
     * userId, token and type_ are passed unchanged to the model; on code 0 the view receives the
     * full FileCosBean reply.
     */
    @Override
    public void getCosInfo(String userId, String token,int type_) {
        if (!isViewAttached()) {
            return;
        }
        model.getCosInfo(userId,token,type_)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<FileCosBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<FileCosBean> fileCosBeanBaseObjectEntity) {
                        if (fileCosBeanBaseObjectEntity.code == 0) {
                            mView.onGetCosInfoSuccess(fileCosBeanBaseObjectEntity);
                        } else if (fileCosBeanBaseObjectEntity.code == -4 || fileCosBeanBaseObjectEntity.code ==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(fileCosBeanBaseObjectEntity.msg);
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
     * Takes no input; on code 0 the whole list wrapper goes to onGetPlayWithMainSkillListSuccess,
     * with no check here for an empty or null list.
     */
    @Override
    public void get_player_with_main_skill_list() {
        if (!isViewAttached()) {
            return;
        }
        model.get_player_with_main_skill_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<MainSkillBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<MainSkillBean>> skillBeanBaseObjectEntity) {
                        if (skillBeanBaseObjectEntity.code == 0) {
                            mView.onGetPlayWithMainSkillListSuccess(skillBeanBaseObjectEntity);
                        } else if (skillBeanBaseObjectEntity.code == -4 || skillBeanBaseObjectEntity.code ==-3) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(skillBeanBaseObjectEntity.msg);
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
