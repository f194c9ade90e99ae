/*
 * Implements the play-with model contract by passing each call straight to the API object from
 * RetrofitClient.getInstance().getApi(). That object is fetched again on every call and never kept
 * in a field, so the class holds no state and its methods can be called in any order. Arguments go
 * through unchanged, and the API's Observable comes back as is. The model adds no validation,
 * scheduling, caching or error handling, so presenters must pick threads and subscribe themselves.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithMineContract;
import com.aldatec.xydd.network.RetrofitClient;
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

public class PlayWithMineModel implements PlayWithMineContract.Model {
    /**
     * The RequestBody is built by the caller and reaches the API object exactly as given; a null
     * or malformed body is not checked here.
     */
    @Override
    public Observable<BaseObjectEntity<MessageBean>> getPlayWithMessageList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<CareAndFansBean>> getFansList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getFansList(body);
    }

    /**
     * Gives the same LoginEntity payload type as getLoginPhone at the end of this class, though
     * each goes through its own API method.
     */
    @Override
    public Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body) {
        return RetrofitClient.getInstance().getApi().switchLogin(body);
    }

    /**
     * Takes no arguments, unlike PlayerMainModel.get_player_detail, which returns the same
     * PlayerDetailInfoBean payload but needs a request body.
     */
    @Override
    public Observable<BaseObjectEntity<PlayerDetailInfoBean>> getPlayWithInfo() {
        return RetrofitClient.getInstance().getApi().getPlayWithInfo();
    }

    /**
     * Makes the identical call that PlayerMainModel.get_comment_list makes. Changing the API
     * method's signature therefore affects both models.
     */
    @Override
    public Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_comment_list(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_comment_list(body);
    }

    /**
     * Returns the same DetailPlayerCommentBean payload as get_comment_list above but calls a
     * separate API method, so the two can be changed independently.
     */
    @Override
    public Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_play_with_comment_list(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_play_with_comment_list(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getPlayWithComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithComplaintTypeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyPublishBean>> getAcceptPublishList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAcceptPublishList(body);
    }

    /**
     * The raw BaseObjectEntity return type leaves the payload untyped, so subscribers can rely
     * only on the envelope. The same holds for every other do, update and read method in this
     * class, and for sendVerifyCode and logOff.
     */
    @Override
    public Observable<BaseObjectEntity> doAcceptPublish(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAcceptPublish(body);
    }

    /**
     * Takes no arguments, like doOnWork below. The model does not record which of the two was
     * called last, so repeated or out-of-order calls are all forwarded.
     */
    @Override
    public Observable<BaseObjectEntity> doOffWork() {
        return RetrofitClient.getInstance().getApi().doOffWork();
    }

    @Override
    public Observable<BaseObjectEntity> doOnWork() {
        return RetrofitClient.getInstance().getApi().doOnWork();
    }

    /**
     * Takes a body and yields IncomeInfoBean, while getMyIncome further down takes nothing and
     * yields a different bean, MyIncomeBean.
     */
    @Override
    public Observable<BaseObjectEntity<IncomeInfoBean>> getMyIncomeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyIncomeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyWithdrawalList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyWithdrawalList(body);
    }

    @Override
    public Observable<BaseObjectEntity> doWithdrawal(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doWithdrawal(body);
    }

    @Override
    public Observable<BaseObjectEntity> doBindWithdrawalAccount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doBindWithdrawalAccount(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getMyIncome() {
        return RetrofitClient.getInstance().getApi().getMyIncome();
    }

    /**
     * The payload is a list of the nested PlaySkillNewParentBean type declared inside
     * PlayerDetailInfoBean, not of MainSkillBean, which get_player_with_main_skill_list returns.
     */
    @Override
    public Observable<BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>>> getPlayWithSkillList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithSkillList(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_with_main_skill_list() {
        return RetrofitClient.getInstance().getApi().get_player_with_main_skill_list();
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getPlayWithNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithNoticeList(body);
    }

    @Override
    public Observable<BaseObjectEntity> updatePlayWithPersonalInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePlayWithPersonalInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo() {
        return RetrofitClient.getInstance().getApi().getLoginInfo();
    }

    @Override
    public Observable<BaseObjectEntity> updatePlayWithUserInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePlayWithUserInfo(body);
    }

    /**
     * resourceType, extensionName and size are forwarded in that order with no checks, so a zero
     * or negative size reaches the API unchanged. PlayWithOrderModel and PublishInfoModel make the
     * identical call.
     */
    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String resourceType, String extensionName, int size) {
        return RetrofitClient.getInstance().getApi().getCosInfo(resourceType, extensionName, size);
    }

    @Override
    public Observable<BaseObjectEntity> readPlayWithMessage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().readPlayWithMessage(body);
    }

    /**
     * Unlike sendVerifyCode and doOnWork, this call still needs a request body even though it
     * applies to all messages.
     */
    @Override
    public Observable<BaseObjectEntity> readPlayWithMessageAll(RequestBody body) {
        return RetrofitClient.getInstance().getApi().readPlayWithMessageAll(body);
    }

    @Override
    public Observable<BaseObjectEntity> doFaceComparison(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doFaceComparison(body);
    }

    @Override
    public Observable<BaseObjectEntity> sendVerifyCode() {
        return RetrofitClient.getInstance().getApi().sendVerifyCode();
    }

    @Override
    public Observable<BaseObjectEntity> logOff(RequestBody body) {
        return RetrofitClient.getInstance().getApi().logOff(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getLoginPhone(body);
    }
}
