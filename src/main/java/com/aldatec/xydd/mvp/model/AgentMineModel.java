/*
 * Implements AgentMineContract.Model by delegating each method to the same-named call on
 * RetrofitClient.getInstance().getApi() and returning the Observable unsubscribed. It covers
 * account switching and log-off, sub-agent, play-with and partner lists, skill lists, account bans
 * and partner charts. The class keeps no state, so any required order between calls is up to the
 * presenter.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMineContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AgentMineModel implements AgentMineContract.Model {

    /**
     * Returns a typed LoginEntity payload rather than a bare wrapper.
     */
    @Override
    public Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody body) {
        return RetrofitClient.getInstance().getApi().switchLogin(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentPersonBean>> getMySubAgentList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMySubAgentList(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getMySubPlayWithList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMySubPlayWithList(body);
    }

    @Override
    public Observable<BaseObjectEntity> addSubAgent(RequestBody body) {
        return RetrofitClient.getInstance().getApi().addSubAgent(body);
    }

    /**
     * getAgentSkillList and getAgentAddSkillList share the List<MainSkillBean> payload but call
     * separate API methods.
     */
    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentSkillList(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentAddSkillList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentAddSkillList(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getAssignPlayWithList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAssignPlayWithList(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAssignPlayWith(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAssignPlayWith(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAccountBan(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountBan(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAccountUnseal(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountUnseal(body);
    }

    @Override
    public Observable<BaseObjectEntity> logOff(RequestBody body) {
        return RetrofitClient.getInstance().getApi().logOff(body);
    }

    /**
     * The only call here that takes page and pageSize as ints instead of a RequestBody. The values
     * go through unchecked, so a zero or negative page reaches the API as is.
     */
    @Override
    public Observable<BaseObjectEntity<AgentPartnerBean>> getMySubPartnerList(int page, int pageSize) {
        return RetrofitClient.getInstance().getApi().getMySubPartnerList(page, pageSize);
    }

    /**
     * addPartner and updatePartner are separate API calls with the same raw return type, so the
     * response alone does not show which one ran.
     */
    @Override
    public Observable<BaseObjectEntity> addPartner(RequestBody body) {
        return RetrofitClient.getInstance().getApi().addPartner(body);
    }

    @Override
    public Observable<BaseObjectEntity> updatePartner(RequestBody body) {
        return RetrofitClient.getInstance().getApi().updatePartner(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getPartnerAccountInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPartnerAccountInfo(body);
    }

    /**
     * Both partner chart calls return Map<String, Float>, the same shape as the agent chart calls
     * in AgentMainModel.
     */
    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getPartnerMeRevenueFlowTrend(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPartnerMeRevenueFlowTrend(body);
    }

    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getPartnerOrderDate(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPartnerOrderDate(body);
    }
}
