/*
 * Declares the order-management contract: compliance state and acknowledgement, order list and
 * detail, cancel with its prompt text, immediate payment, confirm, comment, after-sales, complaint
 * types, file info and the player's main skill list. Every Presenter method matches a Model method
 * by name and argument types and returns void; the View offers typed success callbacks plus the
 * shared onError and onNetError.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Description: 订单管理部分的契约类
 */
public interface OrderContract {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void onError(String str);

        void onNetError(String msg);

        void onGetComplianceStateSuccess(BaseObjectEntity<Boolean> baseObjectEntity);

        void onDoOrderCancelSuccess(BaseObjectEntity baseObjectEntity);

        void onDoOrderImmediatePaySuccess(BaseObjectEntity<String> baseObjectEntity);

        void onDoOrderCommentSuccess(BaseObjectEntity baseObjectEntity);

        void onDoAfterSalesSuccess(BaseObjectEntity baseObjectEntity);

        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity);

        void onDoOrderConfirmSuccess(BaseObjectEntity baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        void onGetOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity);

        /**
         * The only callback typed for OrderDetailBean, which both getOrderInfo and
         * getGamePlayerOrderInfo return, so the View cannot tell from the callback alone which
         * request answered.
         */
        void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity);

        void onDoReadingComplianceSuccess(BaseObjectEntity<String> baseObjectEntity);

        /**
         * Receives the String result of getOrderCancelToast, a request separate from
         * doOrderCancel, so the prompt text and the cancel result arrive through different
         * callbacks.
         */
        void onGetOrderCancelToastSuccess(BaseObjectEntity<String> stringBaseObjectEntity);

        void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> listBaseObjectEntity);
    }

    interface Model {
        Observable<BaseObjectEntity<Boolean>> getComplianceState(RequestBody requestBody);

        Observable<BaseObjectEntity> doReadingCompliance(RequestBody requestBody);

        Observable<BaseObjectEntity<OrderDetailBean>> getOrderInfo(RequestBody requestBody);

        Observable<BaseObjectEntity<OrderBean>> getOrderList(RequestBody requestBody);

        /**
         * The Model names the first two strings fileOutPath and uploadPath while the Presenter
         * names them fileId and fileName; order and types match.
         */
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String fileOutPath, String uploadPath, int fileType);

        Observable<BaseObjectEntity> doOrderConfirm(RequestBody requestBody);

        Observable<BaseObjectEntity<String>> getOrderCancelToast(RequestBody requestBody);

        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody requestBody);

        Observable<BaseObjectEntity> doAfterSales(RequestBody requestBody);

        /**
         * Returns a String payload, whereas doOrderCancel, doOrderComment, doOrderConfirm and
         * doAfterSales return a raw BaseObjectEntity with no fixed payload type.
         */
        Observable<BaseObjectEntity<String>> doOrderImmediatePay(RequestBody requestBody);

        Observable<BaseObjectEntity> doOrderCancel(RequestBody requestBody);

        Observable<BaseObjectEntity> doOrderComment(RequestBody requestBody);

        /**
         * Snake-case name and no arguments, unlike the rest of this Model; its list of
         * MainSkillBean goes to onGetPlayerMainSkillListSuccess.
         */
        Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list();

        Observable<BaseObjectEntity<OrderDetailBean>> getGamePlayerOrderInfo(RequestBody requestBody);
    }

    interface Presenter {
        void getComplianceState(RequestBody requestBody);

        void doReadingCompliance(RequestBody requestBody);

        void getGamePlayerOrderInfo(RequestBody requestBody);

        void doOrderCancel(RequestBody requestBody);

        void doOrderImmediatePay(RequestBody requestBody);

        void doOrderComment(RequestBody requestBody);

        void doAfterSales(RequestBody requestBody);

        void getComplaintTypeList(RequestBody requestBody);

        void doOrderConfirm(RequestBody requestBody);

        void getCosInfo(String fileId, String fileName, int fileType);

        void getOrderList(RequestBody requestBody);

        void getOrderInfo(RequestBody requestBody);

        void getOrderCancelToast(RequestBody requestBody);

        void get_player_main_skill_list();
    }

}
