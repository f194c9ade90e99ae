/*
 * Declares the personal-center contract: account info and switching, profile and phone updates,
 * log-off, partner binding, published items and collections, messages and notices, complaints,
 * face comparison, payment and file info. Each Model method returns an RxJava Observable of
 * BaseObjectEntity; the Presenter repeats the same names and arguments with void returns, and most
 * requests have a View success callback typed to match. Requests share one onError and onNetError,
 * while two also have their own no-argument failure callbacks.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * @Description 个人中心
 */
public interface MineContract {

    interface Model {
        Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo();

        /**
         * Payload is a Map of string keys to string values, delivered to
         * onGetUserOrderCornerLabelSuccess; the contract fixes no key set.
         */
        Observable<BaseObjectEntity<Map<String, String>>> getUserOrderCornerLabel(RequestBody requestBody);

        /**
         * Returns a full LoginEntity, whereas getLoginInfo yields only LoginEntity.AccountBean and
         * getLoginInfoList a List of AccountBean.
         */
        Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody requestBody);

        /**
         * The Model names the first two strings fileOutPath and uploadPath; the Presenter calls
         * them fileId and fileName, with the same order and types.
         */
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String fileOutPath, String uploadPath, int fileType);

        Observable<BaseObjectEntity> doBindingPartner(RequestBody requestBody);

        Observable<BaseObjectEntity> updateUserInfo(RequestBody requestBody);

        Observable<BaseObjectEntity> logOff(RequestBody requestBody);

        Observable<BaseObjectEntity<MyPublishBean>> getMyPublishList(RequestBody requestBody);

        Observable<BaseObjectEntity<CareAndFansBean>> getCollectionList(RequestBody requestBody);

        /**
         * Like readMessageAll, takes a caller-built RequestBody and returns a raw
         * BaseObjectEntity.
         */
        Observable<BaseObjectEntity> readMessage(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getMessageList(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getNoticeList(RequestBody requestBody);

        /**
         * Takes no arguments; the View has both onIsUserJoinBasicInformationSuccess and a
         * no-argument onIsUserJoinBasicInformationFail for this request.
         */
        Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation();

        /**
         * Takes a user id as a string rather than a RequestBody; the String payload reaches
         * onGetGamePlayerCityAgentSuccess.
         */
        Observable<BaseObjectEntity<String>> getGamePlayerCityAgent(String user_id);

        Observable<BaseObjectEntity> doCancelPublishing(RequestBody requestBody);

        /**
         * Raw BaseObjectEntity result, paired with onDoFaceComparisonSuccess and a no-argument
         * onDoFaceComparisonError that carries no message.
         */
        Observable<BaseObjectEntity> doFaceComparison(RequestBody requestBody);

        /**
         * Payload is a plain String, unlike most other do-requests here, which return a raw
         * BaseObjectEntity.
         */
        Observable<BaseObjectEntity<String>> doImmediatePaymentProject(RequestBody requestBody);

        Observable<BaseObjectEntity> updatePhone(RequestBody requestBody);

        Observable<BaseObjectEntity> readMessageAll(RequestBody requestBody);

        /**
         * Returns complaint types as a list of ComplaintItemBean; OrderContract declares a method
         * with the same name and types.
         */
        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody requestBody);

        Observable<BaseObjectEntity> doAddComplaint(RequestBody requestBody);

        Observable<BaseObjectEntity<List<LoginEntity.AccountBean>>> getLoginInfoList();
    }

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity);

        void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseObjectEntity);

        void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetMyPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdateUserInfoSuccess(BaseObjectEntity baseObjectEntity);

        void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity);

        /**
         * Takes no arguments, so the View learns only that the check failed, not why.
         */
        void onIsUserJoinBasicInformationFail();

        void onGetGamePlayerCityAgentSuccess(BaseObjectEntity<String> baseObjectEntity);

        void onDoCancelPublishingSuccess(BaseObjectEntity baseObjectEntity);

        void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity);

        void onDoImmediatePaymentProjectSuccess(BaseObjectEntity<String> baseObjectEntity);

        void onUpdatePhoneSuccess(BaseObjectEntity baseObjectEntity);

        void onDoFaceComparisonError();

        void onGetUserOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> baseObjectEntity);

        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity);

        void onDoAddComplaintSuccess(BaseObjectEntity baseObjectEntity);

        void onGetLoginInfoListSuccess(BaseObjectEntity<List<LoginEntity.AccountBean>> baseObjectEntity);

        /**
         * getMessageList and getNoticeList both yield MessageBean, so two callbacks keep the
         * results apart.
         */
        void onGetMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);

        void onLogOffSuccess(BaseObjectEntity baseObjectEntity);

        void onGetNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);
    }

    interface Presenter {
        void getLoginInfo();

        void getUserOrderCornerLabel(RequestBody requestBody);

        void updateUserInfo(RequestBody requestBody);

        void doBindingPartner(RequestBody requestBody);

        void getGamePlayerCityAgent(String user_id);

        void switchLogin(RequestBody requestBody);

        void getCollectionList(RequestBody requestBody);

        void getMyPublishList(RequestBody requestBody);

        void readMessage(RequestBody requestBody);

        //查询消息详情列表
        void getMessageList(RequestBody requestBody);

        void getNoticeList(RequestBody requestBody);

        void isUserJoinBasicInformation();

        void getCosInfo(String fileId, String fileName, int fileType);

        void doCancelPublishing(RequestBody requestBody);

        void doFaceComparison(RequestBody requestBody);

        void doImmediatePaymentProject(RequestBody requestBody);

        void updatePhone(RequestBody requestBody);

        void readMessageAll(RequestBody requestBody);

        void getComplaintTypeList(RequestBody requestBody);

        void doAddComplaint(RequestBody requestBody);

        void getLoginInfoList();

        void logOff(RequestBody requestBody);
    }
}
