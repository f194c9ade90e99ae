/*
 * Declares the message contract in play-with and agent variants, each with message and notice
 * lists, plus phone lookup and upgrade info. All four list requests take a RequestBody and return
 * a MessageBean stream, so the View has one success callback per list request to keep the results
 * apart. Presenter methods copy the Model's names and arguments and return nothing.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.ui.message.bean.MessageBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Description: 消息业务部分接口契约类
 */
public interface MessageContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        /**
         * Same LoginEntity payload as LoginContract's phone lookup, delivered here to this
         * contract's own View.
         */
        void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        void onGetPlayWithMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);

        void onGetPlayWithNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);

        void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);

        void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> messageBeanBaseObjectEntity);

        void onGetUpgradeInfoSuccess(BaseObjectEntity<UpgradeInfoEntity> baseObjectEntity);

        void onGetAliKeyError(String msg);

    }

    interface Model {
        Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getPlayWithMessageList(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getPlayWithNoticeList(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getAgentMessageList(RequestBody requestBody);

        Observable<BaseObjectEntity<MessageBean>> getAgentNoticeList(RequestBody requestBody);

        /**
         * Parameter names differ from LoginContract.getUpgradeInfo (channelId, tanantId), though
         * both take two strings and return UpgradeInfoEntity; callers follow positional order.
         */
        Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String mModel, String mVersionName);
    }

    interface Presenter {
        void getLoginPhone(RequestBody requestBody);

        void getPlayWithMessageList(RequestBody requestBody);

        void getPlayWithNoticeList(RequestBody requestBody);

        void getAgentMessageList(RequestBody requestBody);

        void getAgentNoticeList(RequestBody requestBody);

        void getUpgradeInfo(String mModel, String mVersionName);
    }
}
