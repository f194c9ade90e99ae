/*
 * Declares the Model, View and Presenter types for fetching upgrade info, partner income figures,
 * an income list and login results. Each Model method returns an RxJava Observable of a
 * BaseObjectEntity wrapper. The Presenter method of the same name takes the same arguments but
 * returns void, so a result can reach the screen only through a View callback such as
 * onGetMyPartnerIncomeSuccess. Request data travels as a prebuilt okhttp3 RequestBody, except in
 * getUpgradeInfo, which takes two plain strings.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface PartnerContract {

    interface Model {
        Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String version, String name);

        Observable<BaseObjectEntity<MyIncomeBean>> getMyPartnerIncome(RequestBody body);

        Observable<BaseObjectEntity<IncomeInfoBean>> getPartnerMyIncomeList(RequestBody body);

        Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body);

        /**
         * switchLogin and getLoginPhone yield the same LoginEntity wrapper, which matches the
         * parameter type of both onGetLoginPhoneSuccess and onSwitchLoginSuccess.
         */
        Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body);
    }

    interface View extends BaseView {
        void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity);

        void onGetMyPartnerIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity);

        void onGetPartnerMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity);

        void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetAliKeyError(String code);

        @Override
        void onError(String msg);

        @Override
        void onNetError(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }


    interface Presenter {
        void getUpgradeInfo(String version, String name);

        void getMyPartnerIncome(RequestBody body);

        void getPartnerMyIncomeList(RequestBody body);

        void getLoginPhone(RequestBody body);

        void switchLogin(RequestBody body);
    }
}
