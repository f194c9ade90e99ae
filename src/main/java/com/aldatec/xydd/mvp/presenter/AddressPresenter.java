/*
 * Runs four address requests for the attached view: listing, adding, deleting and updating. Each
 * public method checks that a view is attached, takes an observable from the shared AddressModel,
 * passes it through RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, and
 * subscribes an observer that shows loading as soon as it is subscribed. A response code of 0 goes
 * to the matching success callback, -4 or -3 start WindowDialogService, and any other code goes to
 * onError with the server message. Thrown errors go to onNetError, and loading is hidden on error
 * and on completion.
 */
package com.aldatec.xydd.mvp.presenter;

import android.content.Intent;

import com.aldatec.xydd.MyApp;
import com.aldatec.xydd.base.BasePresenter;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.mvp.contract.AddressContract;
import com.aldatec.xydd.mvp.model.AddressModel;
import com.aldatec.xydd.network.RxScheduler;
import com.aldatec.xydd.service.WindowDialogService;
import com.aldatec.xydd.ui.main.bean.AddressBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {
    /**
     * Created once per presenter and reused by all four requests; it only supplies the
     * observables, and every view update happens in the observers below.
     */
    private AddressContract.Model model = new AddressModel();

    @Override
    public void get_address_list() {
        // With no attached view, mView could not take callbacks, so the method returns before
        // calling the model and no request is made.
        if (!isViewAttached()) {
            return;
        }
        // The scheduler transformer is applied before to(), so the view's converter wraps the
        // already scheduled stream; subscribe is the call that starts the request.
        model.get_address_list()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity<AddressBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any result, so loading appears as soon
                        // as the request is subscribed.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity<AddressBean> baseEntity) {
                        // Only code 0 counts as success, and the whole entity, not just its data,
                        // is handed to the view. Loading is not hidden in this branch, so it stays
                        // visible until onComplete runs.
                        if (0 == baseEntity.code) {
                            mView.onGetAddressListSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            // For -4 or -3 the view gets no callback at all, and the service is
                            // started from the application context rather than from the view.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            // Any other code, for example 1, hides loading and shows
                            // baseEntity.msg; if the stream then completes, onComplete calls
                            // hideLoading a second time.
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A thrown error ends the stream without onComplete, so loading must be
                        // hidden here as well.
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        // Runs after a normal end of the stream and hides loading whichever code
                        // arrived in onNext.
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void add_address(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.add_address(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseEntity) {
                        if (0 == baseEntity.code) {
                            // On code 0 the view receives the entity; loading stays visible until
                            // onComplete.
                            mView.onAddAddressSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void delete_address(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.delete_address(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseEntity) {
                        if (0 == baseEntity.code) {
                            mView.onDeleteAddressSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }

    @Override
    public void update_address(RequestBody requestBody) {
        if (!isViewAttached()) {
            return;
        }
        model.update_address(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BaseObjectEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BaseObjectEntity baseEntity) {
                        if (0 == baseEntity.code) {
                            mView.onUpdateAddressSuccess(baseEntity);
                        } else if (-4 == baseEntity.code || -3 == baseEntity.code) {
                            // No view callback and no hideLoading in this branch; onComplete hides
                            // loading if the stream ends normally.
                            MyApp.context.startService(new Intent(MyApp.context, WindowDialogService.class));
                        } else {
                            mView.hideLoading();
                            mView.onError(baseEntity.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.onNetError(t.getMessage());
                        mView.hideLoading();

                    }

                    @Override
                    public void onComplete() {
                        mView.hideLoading();

                    }
                });
    }
}
