/*
 * Declares the Model, View and Presenter types for browsing players and placing orders: banners, a
 * basic-information check, addresses, player lists and details, collecting, skills, comments,
 * prices, travel info, login, order submission, updates, partner binding and city lists. Each
 * Model method returns an Observable of BaseObjectEntity. The Presenter method of the same name
 * takes the same arguments but returns void, so results reach the screen only through View
 * callbacks. Most calls take a RequestBody, but getProjectPrice takes two id strings,
 * getAllCityList takes an int, and several take nothing.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface PlayerMainContract {

    interface Model {
        /**
         * getHomeBannerList, isUserJoinBasicInformation, get_address_list and
         * get_player_main_skill_list take no arguments.
         */
        Observable<BaseObjectEntity<List<HomeBannerBean>>> getHomeBannerList();

        Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation();

        Observable<BaseObjectEntity<AddressBean>> get_address_list();

        Observable<BaseObjectEntity<PlayerBean>> get_player_list(RequestBody body);

        Observable<BaseObjectEntity<PlayerDetailInfoBean>> get_player_detail(RequestBody body);

        /**
         * Adding or updating an address, and collecting or cancelling a collection, return the raw
         * BaseObjectEntity, so any payload they carry is untyped.
         */
        Observable<BaseObjectEntity> add_address(RequestBody body);

        Observable<BaseObjectEntity> update_address(RequestBody body);

        Observable<BaseObjectEntity> doCollection(RequestBody body);

        Observable<BaseObjectEntity> cancelCollection(RequestBody body);

        Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list();

        Observable<BaseObjectEntity<SkillInfoBean>> get_skill_list(RequestBody body);

        Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_comment_list(RequestBody body);

        /**
         * Unlike the other lookups, the price lookup takes the project id and skill id as separate
         * strings rather than a RequestBody.
         */
        Observable<BaseObjectEntity<PriceInfoBean>> getProjectPrice(String projectId, String skillId);

        Observable<BaseObjectEntity<TravelInfoBean>> getTravelInfo(RequestBody body);

        Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body);


        /**
         * doSubmitOrder and doAddOrder both yield BaseObjectEntity<String>. The View declares only
         * onDoSubmitOrderSuccess with that parameter type.
         */
        Observable<BaseObjectEntity<String>> doSubmitOrder(RequestBody body);

        Observable<BaseObjectEntity<String>> doAddOrder(RequestBody body);

        Observable<BaseObjectEntity> doUpdatePlayWith(RequestBody body);

        Observable<BaseObjectEntity> doBindingPartner(RequestBody body);

        /**
         * The city list is keyed by an int parentId and returns AgentCityBean items nested in the
         * agent package's AgentSubBenefitBean.
         */
        Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>> getAllCityList(int parentId);
    }

    interface View extends BaseView {

        void onGetBannerListSuccess(BaseObjectEntity<List<HomeBannerBean>> baseObjectEntity);

        void onIsUserJoinBasicInformationSuccess(BaseObjectEntity<PersonalSettledBean> baseObjectEntity);

        void onGetAddressListSuccess(BaseObjectEntity<AddressBean> baseObjectEntity);

        void onGetCommentListSuccess(BaseObjectEntity<DetailPlayerCommentBean> baseObjectEntity);

        void onGetPlayerMainSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> baseObjectEntity);

        void onGetSkillListSuccess(BaseObjectEntity<SkillInfoBean> baseObjectEntity);

        void onGetProjectPriceSuccess(BaseObjectEntity<PriceInfoBean> baseObjectEntity);

        void onGetPlayerDetailSuccess(BaseObjectEntity<PlayerDetailInfoBean> baseObjectEntity);

        void onGetPlayerListSuccess(BaseObjectEntity<PlayerBean> baseObjectEntity);

        void onDoCollectionSuccess(BaseObjectEntity baseObjectEntity);

        void onDoCancelCollectionSuccess(BaseObjectEntity baseObjectEntity);

        void onAddAddressSuccess(BaseObjectEntity baseObjectEntity);

        void onUpdateAddressSuccess(BaseObjectEntity baseObjectEntity);

        void onGetLoginPhoneSuccess(BaseObjectEntity<LoginEntity> baseObjectEntity);

        /**
         * Travel info has a failure callback of its own, onGetTravelInfoFail, which takes a text
         * string apart from the general onError.
         */
        void onGetTravelInfoSuccess(BaseObjectEntity<TravelInfoBean> travelInfoBean);

        void onGetTravelInfoFail(String text);

        void onDoSubmitOrderSuccess(BaseObjectEntity<String> baseObjectEntity);

        /**
         * This callback takes a code string rather than the message passed to onError.
         */
        void onGetAliKeyError(String code);

        void onDoUpdatePlayWithSuccess(BaseObjectEntity baseObjectEntity);

        void onDoBindingPartnerSuccess(BaseObjectEntity baseObjectEntity);

        void onGetAllCityListSuccess(BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>> baseObjectEntity);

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
     * Presenter extends nothing. Each method mirrors the arguments of the same-named Model call,
     * and because it returns void its outcome is visible only through the View.
     */
    interface Presenter {

        void getHomeBannerList();

        void get_player_list(RequestBody body);

        void isUserJoinBasicInformation();

        void get_address_list();

        void get_player_detail(RequestBody body);

        void add_address(RequestBody body);

        void update_address(RequestBody body);

        void doCollection(RequestBody body);

        void cancelCollection(RequestBody body);

        void get_player_main_skill_list();

        void get_skill_list(RequestBody body);

        void get_comment_list(RequestBody body);

        void getProjectPrice(String projectId, String skillId);

        void getTravelInfo(RequestBody body);

        void getLoginPhone(RequestBody body);

        void doSubmitOrder(RequestBody body);

        void doAddOrder(RequestBody body);

        void doUpdatePlayWith(RequestBody body);

        void doBindingPartner(RequestBody body);

        void getAllCityList(int parentId);
    }
}
