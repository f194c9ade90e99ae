/*
 * Declares the Model, View and Presenter types for a large account area: income and withdrawal
 * lists, player info, fans, accepted publishes, messages and notices, skills, login switching,
 * work on and off, face comparison, withdrawal binding, profile updates and comment lists. Each
 * Model method returns an Observable of a BaseObjectEntity. Each Presenter method takes the same
 * arguments as the Model method of the same name but returns void, so results come back only
 * through the View callbacks. Calls that send data take a prebuilt RequestBody. getCosInfo takes
 * separate arguments, and some calls such as getMyIncome, doOnWork and doOffWork take none.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PlayWithMineContract {

    interface Model {
        /**
         * getMyIncome takes no body while getMyIncomeList takes one. They yield different beans,
         * MyIncomeBean and IncomeInfoBean, and each has its own callback.
         */
        Observable<BaseObjectEntity<MyIncomeBean>> getMyIncome();

        Observable<BaseObjectEntity<IncomeInfoBean>> getMyIncomeList(RequestBody body);

        Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyWithdrawalList(RequestBody body);

        Observable<BaseObjectEntity<PlayerDetailInfoBean>> getPlayWithInfo();

        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getPlayWithComplaintTypeList(RequestBody body);

        /**
         * getFansList yields CareAndFansBean, which is the type taken by
         * onGetCollectionListSuccess. No View callback carries a fans name.
         */
        Observable<BaseObjectEntity<CareAndFansBean>> getFansList(RequestBody body);

        Observable<BaseObjectEntity<MyPublishBean>> getAcceptPublishList(RequestBody body);

        Observable<BaseObjectEntity<MessageBean>> getPlayWithMessageList(RequestBody body);

        Observable<BaseObjectEntity<MessageBean>> getPlayWithNoticeList(RequestBody body);

        /**
         * The payload is a list of the nested PlayerDetailInfoBean.PlaySkillNewParentBean type,
         * not a whole PlayerDetailInfoBean as getPlayWithInfo returns.
         */
        Observable<BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>>> getPlayWithSkillList(RequestBody body);

        Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body);

        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String hash, String name, int isPublic);

        Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_with_main_skill_list();

        Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body);

        /**
         * Some calls return the raw BaseObjectEntity: sendVerifyCode, doAcceptPublish, logOff,
         * doOnWork, doOffWork, doFaceComparison, and every call from doBindWithdrawalAccount to
         * readPlayWithMessageAll. Any data they carry is untyped and must be cast by whoever reads
         * it.
         */
        Observable<BaseObjectEntity> sendVerifyCode();

        Observable<BaseObjectEntity> doAcceptPublish(RequestBody body);

        Observable<BaseObjectEntity> logOff(RequestBody body);

        Observable<BaseObjectEntity> doOnWork();

        Observable<BaseObjectEntity> doOffWork();

        Observable<BaseObjectEntity> doFaceComparison(RequestBody body);

        /**
         * getLoginInfo yields only the nested LoginEntity.AccountBean, while getLoginPhone and
         * switchLogin return the whole LoginEntity.
         */
        Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo();

        Observable<BaseObjectEntity> doBindWithdrawalAccount(RequestBody body);

        Observable<BaseObjectEntity> doWithdrawal(RequestBody body);

        Observable<BaseObjectEntity> updatePlayWithUserInfo(RequestBody body);

        Observable<BaseObjectEntity> updatePlayWithPersonalInfo(RequestBody body);

        Observable<BaseObjectEntity> readPlayWithMessage(RequestBody body);

        Observable<BaseObjectEntity> readPlayWithMessageAll(RequestBody body);

        /**
         * Both comment-list calls yield DetailPlayerCommentBean, the single type taken by
         * onGetCommentListSuccess, so one callback signature fits either source.
         */
        Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_comment_list(RequestBody body);

        Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_play_with_comment_list(RequestBody body);
    }

    interface View extends BaseView {
        void onGetCollectionListSuccess(BaseObjectEntity<CareAndFansBean> baseObjectEntity);

        void onGetMyIncomeSuccess(BaseObjectEntity<MyIncomeBean> baseObjectEntity);

        void onGetMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> baseObjectEntity);

        void onGetMyWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> baseObjectEntity);

        void onGetPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity);

        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity);

        void onGetAcceptPublishListSuccess(BaseObjectEntity<MyPublishBean> baseObjectEntity);

        void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity);

        void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> baseObjectEntity);

        void onGetPlayWithSkillListSuccess(BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>> baseObjectEntity);

        void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        void onGetPlayWithMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity);

        void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onSendVerifyCodeSuccess(BaseObjectEntity baseObjectEntity);

        void onDoAcceptPublishSuccess(BaseObjectEntity baseObjectEntity);

        void onLogOffSuccess(BaseObjectEntity baseObjectEntity);

        void onDoOnWorkSuccess(BaseObjectEntity baseObjectEntity);

        void onDoOffWorkSuccess(BaseObjectEntity baseObjectEntity);

        void onDoFaceComparisonSuccess(BaseObjectEntity baseObjectEntity);

        /**
         * Unlike onError(String), this callback takes no argument, which gives face comparison a
         * failure path of its own without a message.
         */
        void onDoFaceComparisonError();

        void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> baseObjectEntity);

        void onDoBindWithdrawalAccountSuccess(BaseObjectEntity baseObjectEntity);

        void onDoWithdrawalSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdatePlayWithUserInfoSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdatePlayWithPersonalInfoSuccess(BaseObjectEntity baseObjectEntity);

        /**
         * This callback receives a code string rather than the message text passed to onError.
         */
        void onGetAliKeyError(String code);

        void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseObjectEntity);

        @Override
        void onError(String msg);

        @Override
        void onNetError(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }


    /**
     * Presenter extends nothing. Every method returns void, so a caller can learn of success or
     * failure only through the View callbacks above.
     */
    interface Presenter {
        void getMyIncome();

        void getFansList(RequestBody body);

        void getMyIncomeList(RequestBody body);

        void getMyWithdrawalList(RequestBody body);

        void getPlayWithInfo();

        void getPlayWithComplaintTypeList(RequestBody body);

        void getAcceptPublishList(RequestBody body);

        void getPlayWithMessageList(RequestBody body);

        void getPlayWithNoticeList(RequestBody body);

        void getPlayWithSkillList(RequestBody body);

        void getLoginPhone(RequestBody body);

        /**
         * The int flag is passed through unchanged in position and type from the Model's
         * getCosInfo.
         */
        void getCosInfo(String hash, String name, int isPublic);

        void get_player_with_main_skill_list();

        void switchLogin(RequestBody body);

        void sendVerifyCode();

        void doAcceptPublish(RequestBody body);

        void logOff(RequestBody body);

        void doOnWork();

        void doOffWork();

        void doFaceComparison(RequestBody body);

        void getLoginInfo();

        void doBindWithdrawalAccount(RequestBody body);

        void doWithdrawal(RequestBody body);

        void updatePlayWithUserInfo(RequestBody body);

        void updatePlayWithPersonalInfo(RequestBody body);

        /**
         * Marking one message and marking all messages both take a RequestBody, so the caller
         * decides the scope through the body contents.
         */
        void readPlayWithMessage(RequestBody body);

        void readPlayWithMessageAll(RequestBody body);

        void get_comment_list(RequestBody body);

        void get_play_with_comment_list(RequestBody body);
    }
}
