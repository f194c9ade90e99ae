/*
 * Declares the account-side contract: phone lookup, login and sign-out, profile, phone and
 * password updates, verification codes, messages and notices, orders, upgrade checks, partner
 * binding and file info. Model methods return RxJava Observables of BaseObjectEntity; each has a
 * Presenter counterpart with the same name and argument types but a void return, so results reach
 * the screen through the View's success callbacks, while a single onError and onNetError serve the
 * requests.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface LoginContract {

    interface Model {
        /**
         * Takes no arguments, like getLoginInfo and getAliKey; the Integer payload is delivered
         * through onGetAddressSwitchSuccess.
         */
        Observable<BaseObjectEntity<Integer>> getAddressSwitch();

        Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo();

        /**
         * Its OrderDetailBean result can land only in onGetOrderInfoSuccess, the one View callback
         * accepting that type; no callback is named after this method.
         */
        Observable<BaseObjectEntity<OrderDetailBean>> getGamePlayerOrderInfo(RequestBody requestBody);

        Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getMessageList(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getNoticeList(RequestBody requestBody);

        /**
         * The first two arguments are named fileOutPath and uploadPath here but fileId and
         * fileName in the Presenter; types and order (String, String, int) are the same, so
         * callers must keep the positional order.
         */
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String fileOutPath, String uploadPath, int fileType);

        Observable<BaseObjectEntity<OrderBean>> getOrderList(RequestBody requestBody);

        /**
         * Raw BaseObjectEntity: like logOff, updateUserInfo, updatePhone, updatePwd, signOut and
         * send_verify_code, it fixes no payload type, so callers can rely only on the envelope.
         */
        Observable<BaseObjectEntity> doBindingPartner(RequestBody requestBody);

        Observable<BaseObjectEntity<AliKeyEntity>> getAliKey();

        Observable<BaseObjectEntity<LoginEntity>> login(RequestBody requestBody);

        /**
         * Two positional strings; MessageContract declares a method of the same name and result
         * type whose parameters are named differently.
         */
        Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String channelId, String tanantId);

        Observable<BaseObjectEntity> logOff(RequestBody requestBody);

        Observable<BaseObjectEntity> updateUserInfo(RequestBody requestBody);

        Observable<BaseObjectEntity> updatePhone(RequestBody requestBody);

        Observable<BaseObjectEntity> updatePwd(RequestBody requestBody);

        Observable<BaseObjectEntity> signOut(RequestBody requestBody);

        /**
         * Snake-case name kept as is; its View counterpart is onSendVerifyCodeSuccess.
         */
        Observable<BaseObjectEntity> send_verify_code(RequestBody requestBody);
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        void onGetAddressSwitchSuccess(BaseObjectEntity<Integer> baseObjectEntity);

        void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity);

        void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity);

        void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity);

        void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity);

        void onGetAliKeySuccess(BaseObjectEntity<AliKeyEntity> baseObjectEntity);

        /**
         * A failure path specific to getAliKey, separate from the shared onError and onNetError.
         */
        void onGetAliKeyError(String msg);

        void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity);

        /**
         * Both login and getLoginPhone yield a LoginEntity, so separate callbacks let the View
         * tell which request answered.
         */
        void onLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity);

        void onLogOffSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdatePwdSuccess(BaseObjectEntity baseObjectEntity);

        void onSignOutSuccess(BaseObjectEntity baseObjectEntity);

        void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity);
    }

    interface Presenter {
        void getLoginPhone(RequestBody requestBody);

        void getLoginInfo();

        void getAddressSwitch();

        void getMessageList(RequestBody requestBody);

        void getNoticeList(RequestBody requestBody);

        void updatePhone(RequestBody requestBody);

        void getOrderList(RequestBody requestBody);

        void getCosInfo(String fileId, String fileName, int fileType);

        void doBindingPartner(RequestBody requestBody);

        void getAliKey();

        void login(RequestBody requestBody);

        void getUpgradeInfo(String channelId, String tanantId);

        void logOff(RequestBody requestBody);

        void updateUserInfo(RequestBody requestBody);

        void updatePwd(RequestBody requestBody);

        void signOut(RequestBody requestBody);

        void send_verify_code(RequestBody requestBody);

        void getGamePlayerOrderInfo(RequestBody requestBody);
    }
}
