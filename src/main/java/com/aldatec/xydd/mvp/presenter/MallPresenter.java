/*
 * Fetches the mall token, home goods lists, goods detail, recommended and new goods and goods
 * categories for a mall screen, and passes each result to the attached view. Each public method
 * follows the same path: check that a view is attached, get an Observable from the model, compose
 * it with the RxScheduler transformer, bind it with the view's bindAutoDispose, then sort the
 * response by its result field into a success callback, a WindowDialogService start or an error
 * message. The first three requests also drive the loading indicator. The last three only hide it.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.MallContract;
import com.aldatec.xydd.mvp.model.MallModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class MallPresenter extends BasePresenter<MallContract.View> implements MallContract.Presenter {

    /**
     * Every request method takes its Observable from this one model instance, so changing the data
     * source for this presenter means changing only this assignment.
     */
    private MallContract.Model model = new MallModel();

    /**
     * Unlike the other methods here, this one reads the response's code field rather than status,
     * and treats both -4 and -3 as the case that starts WindowDialogService.
     */
    @Override
    public void get_mall_token(String token, String wx_acc, String version) {
        // With no view attached, the method returns before any request is built, because every
        // callback below calls mView.
        if (!isViewAttached()) {
            return;
        }
        // The response is wrapped in the view's bindAutoDispose, so the subscription's lifetime is
        // tied to whatever that view method returns.
        model.get_mall_token(token, wx_acc, version)
                .compose(RxScheduler.<BaseObjectEntity<MallTokenBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<MallTokenBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<MallTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading indicator is shown when the subscription starts, before any
                        // response arrives. It is hidden in onError, in the failure branch of
                        // onNext, or in onComplete.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<MallTokenBean> data) {
                        //请求成功的回调
                        if (data.code == 0) {
                            // On success the indicator is not hidden here. It is left to
                            // onComplete when the stream finishes normally.
                            mView.onGetMallTokenSuccess(data);
                        } else if (data.code == -4 || data.code == -3) {
                            // The service is started with the application context, so it does not
                            // depend on the view being alive. No message is passed to the view in
                            // this branch.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // For any other code the indicator is hidden first, then the server's
                            // msg goes to onError. If the stream still completes normally,
                            // onComplete calls hideLoading a second time.
                            mView.hideLoading();
                            mView.onError(data.msg);
                        }
                    }

                    // RxJava calls either onError or onComplete, never both, so the indicator must
                    // also be hidden here. Otherwise it would stay visible after a network
                    // failure.
                    @Override
                    public void onError(Throwable e) {
                        mView.onNetError(e.getMessage());
                        mView.hideLoading();
                    }

                    // Runs after a normal end of the stream, whatever branch onNext took.
                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same flow as get_mall_token, but the outcome is judged by the status field, and only -4
     * starts WindowDialogService. For example, status -3 falls into the else branch and shows msg
     * through onError.
     */
    @Override
    public void get_home_goods_list(String token, String flag, String key, String wx_acc, String p, String from) {
        if (!isViewAttached()) {
            return;
        }
        model.get_home_goods_list(token, flag, key, wx_acc, p, from)
                .compose(RxScheduler.<BaseObjectEntity<List<HomeGoodsBean>>>Obs_io_main())
                .to(mView.<BaseObjectEntity<List<HomeGoodsBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<HomeGoodsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<HomeGoodsBean>> data) {
                        //请求成功的回调
                        if (data.status == 0) {
                            mView.onGetHomeGoodsListSuccess(data);
                        } else if (data.status == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(data.msg);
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
     * Loads one item's detail by shopid. It has the same status handling and loading-indicator
     * order as get_home_goods_list.
     */
    @Override
    public void get_home_goods_detail(String token, String shopid) {
        if (!isViewAttached()) {
            return;
        }
        model.get_home_goods_detail(token, shopid)
                .compose(RxScheduler.<BaseObjectEntity<HomeGoodsDetailBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<HomeGoodsDetailBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<HomeGoodsDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<HomeGoodsDetailBean> data) {
                        //请求成功的回调
                        if (data.status == 0) {
                            mView.onGetHomeGoodsDetailSuccess(data);
                        } else if (data.status == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(data.msg);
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
     * No loading indicator is shown for this request. onComplete still calls hideLoading, which
     * can hide an indicator shown by another request still running.
     */
    @Override
    public void get_home_goods_recommend_list(String token, String num) {
        if (!isViewAttached()) {
            return;
        }
        model.get_home_goods_recommend_list(token, num)
                .compose(RxScheduler.<BaseObjectEntity<RecommendGoodsInfoBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<RecommendGoodsInfoBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<RecommendGoodsInfoBean>>() {
                    // Left empty, so starting this request changes nothing on screen.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<RecommendGoodsInfoBean> data) {
                        //请求成功的回调
                        if (data.status == 0) {
                            mView.onGetHomeGoodsRecommendListSuccess(data);
                        } else if (data.status == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Unlike the first three methods, a failure status here reports msg
                            // without calling hideLoading.
                            mView.onError(data.msg);
                        }
                    }

                    // A network failure only reports the message. hideLoading is not called,
                    // because onComplete will not run after onError.
                    @Override
                    public void onError(Throwable e) {
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Same handling as get_home_goods_recommend_list, with the same response type, but it calls
     * the model's new-goods request and reports to its own success callback.
     */
    @Override
    public void get_home_goods_new_list(String token, String num) {
        if (!isViewAttached()) {
            return;
        }
        model.get_home_goods_new_list(token, num)
                .compose(RxScheduler.<BaseObjectEntity<RecommendGoodsInfoBean>>Obs_io_main())
                .to(mView.<BaseObjectEntity<RecommendGoodsInfoBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<RecommendGoodsInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<RecommendGoodsInfoBean> data) {
                        //请求成功的回调
                        if (data.status == 0) {
                            mView.onGetHomeGoodsNewListSuccess(data);
                        } else if (data.status == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.onError(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }

    /**
     * Loads the goods category list. It uses the same status checks and indicator behaviour as the
     * two methods above: nothing is shown, and the indicator is hidden only on normal completion.
     */
    @Override
    public void get_goods_classify_list(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.get_goods_classify_list(token)
                .compose(RxScheduler.<BaseObjectEntity<List<GoodsClassifyBean>>>Obs_io_main())
                .to(mView.<BaseObjectEntity<List<GoodsClassifyBean>>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<List<GoodsClassifyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectEntity<List<GoodsClassifyBean>> data) {
                        //请求成功的回调
                        if (data.status == 0) {
                            mView.onGetGoodsClassifyListSuccess(data);
                        } else if (data.status == -4) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.onError(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onNetError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();
                    }
                });
    }
}
