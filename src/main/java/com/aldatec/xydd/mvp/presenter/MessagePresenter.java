/*
 * Requests upgrade info, several message and notice lists and a phone login through the model, and
 * forwards successful responses to the attached view. Each method checks that a view is attached,
 * composes the model's Observable with the RxScheduler transformer, binds it with the view's
 * bindAutoDispose, and reacts only in onNext. Apart from getLoginPhone, a non-zero code or a
 * thrown error produces no callback at all. No loading indicator is used anywhere in this
 * presenter.
 */
package com.aldatec.xydd.mvp.presenter;

import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.MessageContract;
import com.aldatec.xydd.mvp.model.MessageModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.ui.message.bean.MessageBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    /**
     * This single model instance supplies the Observable for every request in the presenter.
     */
    private MessageContract.Model model = new MessageModel();

    /**
     * Checks the upgrade with the given version and idcode. Only a response with code 0 reaches
     * the view, and any other code is dropped without notice.
     */
    @Override
    public void getUpgradeInfo(String version, String idcode) {
        if (!isViewAttached()) {
            return;
        }
        model.getUpgradeInfo(version, idcode)
                .compose(RxScheduler.<BaseObjectEntity<UpgradeInfoEntity>>Obs_io_main())
                .to(mView.<BaseObjectEntity<UpgradeInfoEntity>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<UpgradeInfoEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<UpgradeInfoEntity> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            // The view is called only when code is 0, so the screen cannot tell a
                            // failed check from an unanswered one.
                            mView.onGetUpgradeInfoSuccess(data);
                        }
                    }

                    // Errors end the stream with no message to the view and no retry.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the prepared RequestBody unchanged to the model. As with getUpgradeInfo, only code 0
     * is forwarded, and both failure paths are silent.
     */
    @Override
    public void getPlayWithMessageList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getPlayWithMessageList(body)
                .compose(RxScheduler.<BaseObjectEntity<MessageBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<MessageBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            mView.onGetPlayWithMessageListSuccess(data);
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
     * Same pattern as getPlayWithMessageList, with the same MessageBean type, but it reports to
     * the notice-list callback.
     */
    @Override
    public void getPlayWithNoticeList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getPlayWithNoticeList(body)
                .compose(RxScheduler.<BaseObjectEntity<MessageBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<MessageBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            mView.onGetPlayWithNoticeListSuccess(data);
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
     * Same code-0-only handling as the other list requests, for the agent message list.
     */
    @Override
    public void getAgentMessageList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getAgentMessageList(body)
                .compose(RxScheduler.<BaseObjectEntity<MessageBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<MessageBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            mView.onGetAgentMessageListSuccess(data);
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
     * Same code-0-only handling, for the agent notice list. Other codes and errors are ignored.
     */
    @Override
    public void getAgentNoticeList(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getAgentNoticeList(body)
                .compose(RxScheduler.<BaseObjectEntity<MessageBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<MessageBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MessageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MessageBean> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            mView.onGetAgentNoticeListSuccess(data);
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
     * The only method here that reports failures. Both a non-zero code and a thrown error reach
     * the view through onGetAliKeyError.
     */
    @Override
    public void getLoginPhone(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getLoginPhone(body)
                .compose(RxScheduler.<BaseObjectEntity<LoginEntity>>Obs_io_main())
                .to(mView.<BaseObjectEntity<LoginEntity>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<LoginEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<LoginEntity> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            mView.onGetLoginPhoneSuccess(data);
                        } else {
                            // For a non-zero code, the server's msg is what the view receives.
                            mView.onGetAliKeyError(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a network or parsing failure, the view receives the Throwable's
                        // message instead, which may be null.
                        mView.onGetAliKeyError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
