/*
 * Handles order-related requests for its presenter: the skill list, cancel prompt, compliance
 * state and its read mark, order list and detail, payment, cancel, confirm, complaint types,
 * after-sales, comments, player-side detail and upload credentials. Each method forwards its
 * argument to the API on the RetrofitClient instance and returns the Observable unchanged. No
 * state is held, so the presenter decides any ordering between calls.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.OrderContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public class OrderModel implements OrderContract.Model {
    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list() {
        return RetrofitClient.getInstance().getApi().get_player_main_skill_list();
    }

    @Override
    public Observable<BaseObjectEntity<String>> getOrderCancelToast(RequestBody body) {
        // Returns the prompt text as a String payload, with no formatting applied here.
        return RetrofitClient.getInstance().getApi().getOrderCancelToast(body);
    }

    @Override
    public Observable<BaseObjectEntity<Boolean>> getComplianceState(RequestBody body) {
        // The Boolean payload is boxed, so unboxing it without a null check throws if the value is
        // absent.
        return RetrofitClient.getInstance().getApi().getComplianceState(body);
    }

    @Override
    public Observable<BaseObjectEntity> doReadingCompliance(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doReadingCompliance(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderBean>> getOrderList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderList(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderDetailBean>> getOrderInfo(RequestBody body) {
        // getOrderInfo and getGamePlayerOrderInfo both yield OrderDetailBean, but they call
        // separate API methods.
        return RetrofitClient.getInstance().getApi().getOrderInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<String>> doOrderImmediatePay(RequestBody body) {
        // The String payload is returned untouched; what it holds is defined by the API.
        return RetrofitClient.getInstance().getApi().doOrderImmediatePay(body);
    }

    @Override
    public Observable<BaseObjectEntity> doOrderCancel(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doOrderCancel(body);
    }

    @Override
    public Observable<BaseObjectEntity> doOrderConfirm(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doOrderConfirm(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getComplaintTypeList(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAfterSales(RequestBody body) {
        // Like the other actions here, it returns a raw BaseObjectEntity with no typed payload.
        return RetrofitClient.getInstance().getApi().doAfterSales(body);
    }

    @Override
    public Observable<BaseObjectEntity> doOrderComment(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doOrderComment(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderDetailBean>> getGamePlayerOrderInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getGamePlayerOrderInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String ossType, String naming,int count) {
        // count is a primitive int, so it can never be null, but zero or negative values go
        // through unchecked.
        return RetrofitClient.getInstance().getApi().getCosInfo(ossType,naming,count);
    }
}
