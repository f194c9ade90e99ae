/*
 * Backs the personal-center presenter with one pass-through per request: profile and phone
 * updates, complaints, publications, messages and notices, account switching and listing, face
 * comparison, payment, order labels, log-off, partner binding and city-agent lookup. Each method
 * takes the API from the RetrofitClient instance and returns that method's Observable without
 * subscribing to it or transforming it. No fields are kept, so calls are independent, and the
 * presenter decides their order, threading and error handling.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.mvp.contract.MineContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MineModel implements MineContract.Model {
    @Override
    public Observable<BaseObjectEntity<MessageBean>> getMessageList(RequestBody body) {
        // This reaches the same API method that LoginModel.getMessageList calls.
        return RetrofitClient.getInstance().getApi().getMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<CareAndFansBean>> getCollectionList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCollectionList(body);
    }

    @Override
    public Observable<BaseObjectEntity> updateUserInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updateUserInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity> updatePhone(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePhone(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAddComplaint(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAddComplaint(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getComplaintTypeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyPublishBean>> getMyPublishList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyPublishList(body);
    }

    @Override
    public Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation() {
        // No argument identifies a user, so this layer adds nothing to the request beyond the call
        // itself.
        return RetrofitClient.getInstance().getApi().isUserJoinBasicInformation();
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body) {
        // Returns a full LoginEntity, the same type LoginModel.login yields.
        return RetrofitClient.getInstance().getApi().switchLogin(body);
    }

    @Override
    public Observable<BaseObjectEntity> doCancelPublishing(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doCancelPublishing(body);
    }

    @Override
    public Observable<BaseObjectEntity<String>> doImmediatePaymentProject(RequestBody body) {
        // The String payload is passed back untouched; its meaning is set between the API and the
        // caller.
        return RetrofitClient.getInstance().getApi().doImmediatePaymentProject(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getNoticeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo() {
        return RetrofitClient.getInstance().getApi().getLoginInfo();
    }

    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String ossType, String naming,int count) {
        // Here the second argument is named naming, yet it fills the same slot that FeedbackModel
        // calls fileType.
        return RetrofitClient.getInstance().getApi().getCosInfo(ossType, naming,count);
    }

    @Override
    public Observable<BaseObjectEntity> readMessage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().readMessage(body);
    }

    @Override
    public Observable<BaseObjectEntity> readMessageAll(RequestBody body) {
        // This is a separate API method from readMessage, and each takes its own body built by the
        // caller.
        return RetrofitClient.getInstance().getApi().readMessageAll(body);
    }

    @Override
    public Observable<BaseObjectEntity> doFaceComparison(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doFaceComparison(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<LoginEntity.AccountBean>>> getLoginInfoList() {
        // List counterpart of getLoginInfo: it returns many AccountBean entries instead of one.
        return RetrofitClient.getInstance().getApi().getLoginInfoList();
    }

    @Override
    public Observable<BaseObjectEntity<Map<String, String>>> getUserOrderCornerLabel(RequestBody body) {
        // The Map's keys and values are whatever the response holds; no parsing or validation
        // happens here.
        return RetrofitClient.getInstance().getApi().getUserOrderCornerLabel(body);
    }

    @Override
    public Observable<BaseObjectEntity> logOff(RequestBody body) {
        return RetrofitClient.getInstance().getApi().logOff(body);
    }

    @Override
    public Observable<BaseObjectEntity> doBindingPartner(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doBindingPartner(body);
    }

    @Override
    public Observable<BaseObjectEntity<String>> getGamePlayerCityAgent(String provinceName) {
        // Takes provinceName as a plain String rather than a body and forwards it unchecked,
        // including null.
        return RetrofitClient.getInstance().getApi().getGamePlayerCityAgent(provinceName);
    }
}
