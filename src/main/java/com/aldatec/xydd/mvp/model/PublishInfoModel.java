/*
 * Implements the publish-info contract's model as direct forwards to
 * RetrofitClient.getInstance().getApi(), adding no state, checks or scheduling. Four of its read
 * calls, getPublishDetail, getSettledSkillDetail, getGamePlayerSettledSkillDetail and
 * getPricePublishDetail, all return the PublishDetailBean payload, so one rendering path can serve
 * all of them.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.mvp.contract.PublishInfoContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class PublishInfoModel implements PublishInfoContract.Model {
    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getPublishDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPublishDetail(body);
    }

    /**
     * Same call as PlayerMainModel.get_address_list.
     */
    @Override
    public Observable<BaseObjectEntity<AddressBean>> get_address_list() {
        return RetrofitClient.getInstance().getApi().get_address_list();
    }

    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getSettledSkillDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getSettledSkillDetail(body);
    }

    /**
     * Declares a String payload, whereas addSettledSkill below returns the raw envelope, so only
     * this submit call gives subscribers a typed result.
     */
    @Override
    public Observable<BaseObjectEntity<String>> doSubmitPublish(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doSubmitPublish(body);
    }

    @Override
    public Observable<BaseObjectEntity> addSettledSkill(RequestBody body) {
        return RetrofitClient.getInstance().getApi().addSettledSkill(body);
    }

    @Override
    public Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation() {
        return RetrofitClient.getInstance().getApi().isUserJoinBasicInformation();
    }

    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getGamePlayerSettledSkillDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getGamePlayerSettledSkillDetail(body);
    }

    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getPricePublishDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPricePublishDetail(body);
    }

    /**
     * Though named as an action, this call returns a typed PublishDetailBean payload rather than
     * the raw envelope.
     */
    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> doGetPricePublish(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doGetPricePublish(body);
    }

    /**
     * Forwards its arguments in order without checks, the same call the two play-with models make.
     */
    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String resourceType, String extensionName, int size) {
        return RetrofitClient.getInstance().getApi().getCosInfo(resourceType, extensionName, size);
    }
}
