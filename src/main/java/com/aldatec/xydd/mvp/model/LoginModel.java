/*
 * Acts as a thin network layer for the login contract's presenter, covering sign-in, verification
 * codes, password, phone and profile changes, log-off and sign-out, upgrade checks, message and
 * notice lists, orders, partner binding and upload credentials. Every method fetches the
 * RetrofitClient instance again, calls the API method of the same name with its arguments
 * unchanged and hands back the resulting Observable. The class holds no fields, so calls may come
 * in any order, and the presenter owns subscription, threading and error handling.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.LoginContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseObjectEntity<LoginEntity>> login(RequestBody body) {
        // The body is sent exactly as the caller built it, so its fields and encoding are decided
        // at the call site, not here.
        return RetrofitClient.getInstance().getApi().login(body);
    }

    @Override
    public Observable<BaseObjectEntity> send_verify_code(RequestBody body) {
        return RetrofitClient.getInstance().getApi().send_verify_code(body);
    }

    @Override
    public Observable<BaseObjectEntity> updatePwd(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePwd(body);
    }

    @Override
    public Observable<BaseObjectEntity> updatePhone(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePhone(body);
    }

    @Override
    public Observable<BaseObjectEntity> logOff(RequestBody body) {
        return RetrofitClient.getInstance().getApi().logOff(body);
    }

    /**
     * Takes no input and returns the nested AccountBean type rather than the full LoginEntity that
     * login yields.
     */
    @Override
    public Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo() {
        return RetrofitClient.getInstance().getApi().getLoginInfo();
    }

    @Override
    public Observable<BaseObjectEntity> updateUserInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updateUserInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String ossType, String fileType, int count) {
        // Upload credential request; count is forwarded as given, with no check for zero or
        // negative values.
        return RetrofitClient.getInstance().getApi().getCosInfo(ossType, fileType, count);
    }

    @Override
    public Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String upgradeType, String appType) {
        // Both strings are forwarded by position, so swapping upgradeType and appType at the call
        // site would still compile but would send them swapped.
        return RetrofitClient.getInstance().getApi().getUpgradeInfo(upgradeType,appType);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getMessageList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getNoticeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body) {
        // Yields the same LoginEntity type as login.
        return RetrofitClient.getInstance().getApi().getLoginPhone(body);
    }

    @Override
    public Observable<BaseObjectEntity<AliKeyEntity>> getAliKey() {
        return RetrofitClient.getInstance().getApi().getAliKey();
    }

    @Override
    public Observable<BaseObjectEntity<OrderBean>> getOrderList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderList(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderDetailBean>> getGamePlayerOrderInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getGamePlayerOrderInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity> doBindingPartner(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doBindingPartner(body);
    }

    @Override
    public Observable<BaseObjectEntity<Integer>> getAddressSwitch() {
        // The payload is a boxed Integer, so unboxing it without a null check throws if the value
        // is absent.
        return RetrofitClient.getInstance().getApi().getAddressSwitch();
    }

    @Override
    public Observable<BaseObjectEntity> signOut(RequestBody body) {
        // Like the other action calls here, only a raw BaseObjectEntity comes back.
        return RetrofitClient.getInstance().getApi().signOut(body);
    }
}
