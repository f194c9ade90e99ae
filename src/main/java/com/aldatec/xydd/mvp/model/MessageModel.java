/*
 * Feeds the message presenter with upgrade info, player-side and agent-side message and notice
 * lists, and the login phone lookup. Each method forwards its arguments to the API from
 * RetrofitClient.getInstance() and returns the Observable unchanged, keeping no state.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.mvp.contract.MessageContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.message.bean.MessageBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class MessageModel implements MessageContract.Model {

    @Override
    public Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(String upgradeType, String appType) {
        return RetrofitClient.getInstance().getApi().getUpgradeInfo(upgradeType,appType);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getPlayWithMessageList(RequestBody body) {
        // The player-side and agent-side lists call different API methods, but all four return
        // MessageBean, so the caller selects the role by choosing which method to call.
        return RetrofitClient.getInstance().getApi().getPlayWithMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getPlayWithNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithNoticeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getAgentMessageList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getAgentNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentNoticeList(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body) {
        // This is the same API call LoginModel.getLoginPhone makes.
        return RetrofitClient.getInstance().getApi().getLoginPhone(body);
    }
}
