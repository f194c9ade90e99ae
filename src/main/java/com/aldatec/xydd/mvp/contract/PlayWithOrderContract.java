/*
 * Declares the Model, View and Presenter types for order handling: reading one order's detail,
 * listing orders, fetching file-storage and complaint-type data, loading main skills, and five
 * order-step actions. Model calls return Observables of BaseObjectEntity, and Presenter calls of
 * the same name return void. Each result therefore reaches the screen only through a View
 * callback, one per call, plus the inherited onError and onNetError.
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

public interface PlayWithOrderContract {

    interface Model {
        /**
         * A single order's detail arrives as OrderDetailBean, while the list call returns the
         * separate OrderBean type.
         */
        Observable<BaseObjectEntity<OrderDetailBean>> getOrderInfo(RequestBody body);

        Observable<BaseObjectEntity<OrderBean>> getPlayWithOrderList(RequestBody body);

        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String hash, String name, int isPublic);

        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body);

        /**
         * This name differs from PlayWithMineContract's get_player_with_main_skill_list, though
         * both yield a list of MainSkillBean.
         */
        Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list();

        /**
         * The five order steps run from receiving through setting out, reaching and starting to
         * ending. Each takes its own RequestBody, returns the raw BaseObjectEntity with no payload
         * type, and has a dedicated success callback.
         */
        Observable<BaseObjectEntity> doReceivingOrder(RequestBody body);

        Observable<BaseObjectEntity> doSetOutOrder(RequestBody body);

        Observable<BaseObjectEntity> doReachOrder(RequestBody body);

        Observable<BaseObjectEntity> doStartOrder(RequestBody body);

        Observable<BaseObjectEntity> doEndOrder(RequestBody body);
    }

    interface View extends BaseView {
        void onGetOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> baseObjectEntity);

        void onGetPlayWithOrderListSuccess(BaseObjectEntity<OrderBean> baseObjectEntity);

        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> baseObjectEntity);

        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> baseObjectEntity);

        void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity);

        void onDoReceivingOrderSuccess(BaseObjectEntity baseObjectEntity);

        void onDoSetOutOrderSuccess(BaseObjectEntity baseObjectEntity);

        void onDoReachOrderSuccess(BaseObjectEntity baseObjectEntity);

        void onDoStartOrderSuccess(BaseObjectEntity baseObjectEntity);

        void onDoEndOrderSuccess(BaseObjectEntity baseObjectEntity);

        /**
         * Redeclaring BaseView's methods here adds no obligation and compiles only while BaseView
         * keeps these signatures.
         */
        @Override
        void onError(String msg);

        @Override
        void onNetError(String msg);

        @Override
        void showLoading();

        @Override
        void hideLoading();
    }


    interface Presenter {
        void getOrderInfo(RequestBody body);

        void getPlayWithOrderList(RequestBody body);

        void getCosInfo(String hash, String name, int isPublic);

        void getComplaintTypeList(RequestBody body);

        void get_player_main_skill_list();

        void doReceivingOrder(RequestBody body);

        void doSetOutOrder(RequestBody body);

        void doReachOrder(RequestBody body);

        void doStartOrder(RequestBody body);

        void doEndOrder(RequestBody body);
    }
}
