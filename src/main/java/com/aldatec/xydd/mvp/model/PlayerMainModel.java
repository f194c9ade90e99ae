/*
 * Implements the player-listing contract's model by forwarding each request to the API object
 * returned by RetrofitClient.getInstance().getApi(). It looks that object up anew on each call and
 * keeps no fields, so calls are independent and order-free. Bodies and plain parameters pass
 * through unchanged. Every Observable is returned as is, so threading, error handling and disposal
 * belong to the subscriber.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.PlayerMainContract;
import com.aldatec.xydd.network.RetrofitClient;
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

public class PlayerMainModel implements PlayerMainContract.Model {

    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list() {
        return RetrofitClient.getInstance().getApi().get_player_main_skill_list();
    }

    /**
     * The filtering or paging a caller wants must be encoded in the RequestBody; this method adds
     * nothing to it.
     */
    @Override
    public Observable<BaseObjectEntity<PlayerBean>> get_player_list(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_player_list(body);
    }

    @Override
    public Observable<BaseObjectEntity<PlayerDetailInfoBean>> get_player_detail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_player_detail(body);
    }

    @Override
    public Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_comment_list(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_comment_list(body);
    }

    @Override
    public Observable<BaseObjectEntity<SkillInfoBean>> get_skill_list(RequestBody body) {
        return RetrofitClient.getInstance().getApi().get_skill_list(body);
    }

    /**
     * Identical to PublishInfoModel.get_address_list, so both screens read the same AddressBean
     * payload from one API method.
     */
    @Override
    public Observable<BaseObjectEntity<AddressBean>> get_address_list() {
        return RetrofitClient.getInstance().getApi().get_address_list();
    }

    @Override
    public Observable<BaseObjectEntity<List<HomeBannerBean>>> getHomeBannerList() {
        return RetrofitClient.getInstance().getApi().getHomeBannerList();
    }

    /**
     * Unlike the raw-envelope action methods, this call and doAddOrder declare a String payload.
     * Subscribers can therefore read a typed string result from the response.
     */
    @Override
    public Observable<BaseObjectEntity<String>> doSubmitOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doSubmitOrder(body);
    }

    /**
     * doCollection and cancelCollection are separate forwards. Nothing here stops both from being
     * sent for the same body in either order.
     */
    @Override
    public Observable<BaseObjectEntity> doCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doCollection(body);
    }

    @Override
    public Observable<BaseObjectEntity> cancelCollection(RequestBody body) {
        return RetrofitClient.getInstance().getApi().cancelCollection(body);
    }

    /**
     * The int level goes to the API unchanged, with no range check, and the payload is a list of
     * the nested AgentCityBean type.
     */
    @Override
    public Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>> getAllCityList(int level) {
        return RetrofitClient.getInstance().getApi().getAllCityList(level);
    }

    @Override
    public Observable<BaseObjectEntity<TravelInfoBean>> getTravelInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getTravelInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity> add_address(RequestBody body) {
        return RetrofitClient.getInstance().getApi().add_address(body);
    }

    @Override
    public Observable<BaseObjectEntity> update_address(RequestBody body) {
        return RetrofitClient.getInstance().getApi().update_address(body);
    }

    /**
     * Shared with PublishInfoModel, which makes the same no-argument call and gets the same
     * PersonalSettledBean payload.
     */
    @Override
    public Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation() {
        return RetrofitClient.getInstance().getApi().isUserJoinBasicInformation();
    }

    @Override
    public Observable<BaseObjectEntity<String>> doAddOrder(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAddOrder(body);
    }

    @Override
    public Observable<BaseObjectEntity> doUpdatePlayWith(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doUpdatePlayWith(body);
    }

    @Override
    public Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getLoginPhone(body);
    }

    @Override
    public Observable<BaseObjectEntity> doBindingPartner(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doBindingPartner(body);
    }

    /**
     * serviceId and projectId are passed in that order as plain strings, with no null or empty
     * check, so swapping them at a call site would still compile.
     */
    @Override
    public Observable<BaseObjectEntity<PriceInfoBean>> getProjectPrice(String serviceId, String projectId) {
        return RetrofitClient.getInstance().getApi().getProjectPrice(serviceId, projectId);
    }

}
