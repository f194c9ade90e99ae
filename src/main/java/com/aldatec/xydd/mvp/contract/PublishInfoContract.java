/*
 * Declares the three MVP roles for the publish detail screen together. Model methods return RxJava
 * Observables of BaseObjectEntity responses. Presenter methods take the same arguments but return
 * void. The View receives the outcome through a matching onXxxSuccess callback, or through onError
 * and onNetError. Most calls carry their parameters in an OkHttp RequestBody; getCosInfo and the
 * no-argument calls do not.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface PublishInfoContract {

    //获取信息页面
    interface Model {
        /**
         * Both detail calls yield a PublishDetailBean payload, and the View has a separate success
         * callback for each.
         */
        Observable<BaseObjectEntity<PublishDetailBean>> getPublishDetail(RequestBody body);
        Observable<BaseObjectEntity<PublishDetailBean>> getPricePublishDetail(RequestBody body);

        Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation();
        Observable<BaseObjectEntity<PublishDetailBean>> getSettledSkillDetail(RequestBody body);
        Observable<BaseObjectEntity<PublishDetailBean>> getGamePlayerSettledSkillDetail(RequestBody body);

        Observable<BaseObjectEntity<PublishDetailBean>> doGetPricePublish(RequestBody body);

        /**
         * Unlike the body-based calls, this takes bucket, type and num as separate arguments.
         */
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String bucket, String type, int num);

        Observable<BaseObjectEntity<String>> doSubmitPublish(RequestBody body);
        /**
         * Declared with a raw BaseObjectEntity, so no payload type is checked for this call.
         */
        Observable<BaseObjectEntity> addSettledSkill(RequestBody body);




        Observable<BaseObjectEntity<AddressBean>> get_address_list();
    }

    /**
     * Adds error, network-error and loading hooks beside the success callbacks, on top of whatever
     * BaseView declares.
     */
    interface View extends BaseView {
        void onError(String msg);
        void onNetError(String err);
        void showLoading();
        void hideLoading();

        void onGetPublishDetailSuccess(BaseObjectEntity<PublishDetailBean> resultBean);
        void onGetPricePublishDetailSuccess(BaseObjectEntity<PublishDetailBean> resultBean);
        void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> resultBean);
        void onGetSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> resultBean);
        void onDoGetPricePublishSuccess(BaseObjectEntity<PublishDetailBean> resultBean);
        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> resultBean);


        void onDoSubmitPublishSuccess(BaseObjectEntity<String> resultBean);
        void onAddSettledSkillSuccess(BaseObjectEntity<String> resultBean);

        void onGetAddressListSuccess(BaseObjectEntity<AddressBean> resultBean);
    }

    /**
     * Every method returns void, so results must come back through the View callbacks rather than
     * as return values.
     */
    interface Presenter {
        void getPublishDetail(RequestBody body);
        void getPricePublishDetail(RequestBody body);

        void isUserJoinBasicInformation();

        void getSettledSkillDetail(RequestBody body);
        void getGamePlayerSettledSkillDetail(RequestBody body);


        void doGetPricePublish(RequestBody body);

        void getCosInfo(String bucket, String type, int num);

        void doSubmitPublish(RequestBody body);
        void addSettledSkill(RequestBody body);
        void get_address_list();
    }

}
