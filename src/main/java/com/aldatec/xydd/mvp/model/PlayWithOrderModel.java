/*
 * Implements the order contract's model as one-line forwards to
 * RetrofitClient.getInstance().getApi(). It keeps no fields, so it tracks nothing about an order
 * between calls. Each Observable is returned as the API produces it, with no scheduling or error
 * handling added here.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayWithOrderContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class PlayWithOrderModel implements PlayWithOrderContract.Model {
    /**
     * Makes the same call as PlayerMainModel.get_player_main_skill_list, so both models share one
     * API method and its result type.
     */
    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list() {
        return RetrofitClient.getInstance().getApi().get_player_main_skill_list();
    }

    @Override
    public Observable<BaseObjectEntity<OrderBean>> getPlayWithOrderList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithOrderList(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderDetailBean>> getOrderInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderInfo(body);
    }

    /**
     * doEndOrder, doReachOrder, doSetOutOrder, doStartOrder and doReceivingOrder all forward a
     * caller-built body and return the untyped envelope. This class enforces no sequence among
     * them, so calling them in order is left to the caller.
     */
    @Override
    public Observable<BaseObjectEntity> doEndOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doEndOrder(body);
    }

    @Override
    public Observable<BaseObjectEntity> doReachOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doReachOrder(body);
    }

    @Override
    public Observable<BaseObjectEntity> doSetOutOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doSetOutOrder(body);
    }

    @Override
    public Observable<BaseObjectEntity> doStartOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doStartOrder(body);
    }

    @Override
    public Observable<BaseObjectEntity> doReceivingOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doReceivingOrder(body);
    }

    /**
     * Forwards the three arguments in order with no checks, exactly as getCosInfo does in
     * PlayWithMineModel and PublishInfoModel.
     */
    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String resourceType, String extensionName, int size) {
        return RetrofitClient.getInstance().getApi().getCosInfo(resourceType, extensionName, size);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getComplaintTypeList(body);
    }
}
