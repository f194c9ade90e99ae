/*
 * Implements AgentPlayWithContract.Model by forwarding every method to the same-named call on
 * RetrofitClient.getInstance().getApi() and returning its Observable without subscribing. It spans
 * skills and complaint types, playmate auditing, distribution and profit sharing, frozen amounts
 * and bans, messages and notices, chart data, upload info, login info and skill prices. No field
 * or cache is kept, so each call is independent. Results, errors and threads are handled wherever
 * the Observable is subscribed.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentPlayWithContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AgentPlayWithModel implements AgentPlayWithContract.Model {
    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentSkillList(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getComplaintTypeList(body);
    }

    /**
     * Returns a PublishDetailBean, the same payload type PublishInfoContract uses for its
     * settled-skill detail calls.
     */
    @Override
    public Observable<BaseObjectEntity<PublishDetailBean>> getAgentSettledSkillDetail(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentSettledSkillDetail(body);
    }


    @Override
    public Observable<BaseObjectEntity> addAgentPlaymate(RequestBody body) {
        return RetrofitClient.getInstance().getApi().addAgentPlaymate(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getAgentPlayWithMeAccount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentPlayWithMeAccount(body);
    }

    /**
     * getAuditList returns an AgentVerifyBean. The two calls below return a PlayerDetailInfoBean
     * and the nested AgentVerifyBean.AgentVerifySubBean.
     */
    @Override
    public Observable<BaseObjectEntity<AgentVerifyBean>> getAuditList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAuditList(body);
    }

    @Override
    public Observable<BaseObjectEntity<PlayerDetailInfoBean>> getAuditPlayWithInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAuditPlayWithInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean>> getAuditPlayWithSkill(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAuditPlayWithSkill(body);
    }

    /**
     * doExaminePlayWith and doExaminePlayWithSkill both return a raw wrapper and carry their
     * details in the RequestBody.
     */
    @Override
    public Observable<BaseObjectEntity> doExaminePlayWith(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doExaminePlayWith(body);
    }

    @Override
    public Observable<BaseObjectEntity> doExaminePlayWithSkill(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doExaminePlayWithSkill(body);
    }

    /**
     * Unlike getAuditList, this yields a list of the nested AgentVerifyBean.AgentVerifyParentBean
     * type.
     */
    @Override
    public Observable<BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>>> getPlayWithSkillPage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithSkillPage(body);
    }

    @Override
    public Observable<BaseObjectEntity> modifyTheDistributionOfPlaymates(RequestBody body) {
        return RetrofitClient.getInstance().getApi().modifyTheDistributionOfPlaymates(body);
    }

    @Override
    public Observable<BaseObjectEntity> setUpProfitSharing(RequestBody body) {
        return RetrofitClient.getInstance().getApi().setUpProfitSharing(body);
    }

    /**
     * doFreezeAmount and doOpenFreezeAmount are separate API calls. Neither checks any current
     * state here, so calling one twice sends two requests.
     */
    @Override
    public Observable<BaseObjectEntity> doFreezeAmount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doFreezeAmount(body);
    }

    @Override
    public Observable<BaseObjectEntity> doOpenFreezeAmount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doOpenFreezeAmount(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAccountBan(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountBan(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAccountUnseal(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountUnseal(body);
    }

    /**
     * The two ban pages return different beans: AgentPersonBean here and AgentPlayWithPersonBean
     * below.
     */
    @Override
    public Observable<BaseObjectEntity<AgentPersonBean>> getAgentAccountBanPage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentAccountBanPage(body);
    }

    @Override
    public Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getPlayWithAccountBanPage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithAccountBanPage(body);
    }

    //消息相关
    @Override
    public Observable<BaseObjectEntity<MessageBean>> getAgentMessageList(RequestBody body) {
        // Messages and notices share the MessageBean payload but come from separate API calls.
        return RetrofitClient.getInstance().getApi().getAgentMessageList(body);
    }

    @Override
    public Observable<BaseObjectEntity<MessageBean>> getAgentNoticeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentNoticeList(body);
    }

    /**
     * These four chart calls repeat the ones in AgentMainModel and hit the same API methods, so
     * both models depend on one set of API signatures.
     */
    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getDailyActiveUsers(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getDailyActiveUsers(body);
    }

    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithMeRevenueFlowTrend(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithMeRevenueFlowTrend(body);
    }

    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithOrderDate(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPlayWithOrderDate(body);
    }

    @Override
    public Observable<BaseObjectEntity<Map<String, Float>>> getRevenueFlowTrend(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getRevenueFlowTrend(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getMyAgentIncome(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyAgentIncome(body);
    }

    /**
     * Mirrors getCosInfo in PublishInfoContract.Model. bucket, type and num go straight through
     * without validation, so a num of zero or less is sent as is.
     */
    @Override
    public Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String bucket, String type, int num) {
        return RetrofitClient.getInstance().getApi().getCosInfo(bucket, type, num);
    }

    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentAddSkillList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentAddSkillList(body);
    }

    /**
     * readAgentMessage and readAgentMessageAll are distinct calls, and this class keeps no local
     * read state to update.
     */
    @Override
    public Observable<BaseObjectEntity> readAgentMessage(RequestBody body) {
        return RetrofitClient.getInstance().getApi().readAgentMessage(body);
    }

    @Override
    public Observable<BaseObjectEntity> readAgentMessageAll(RequestBody body) {
        return RetrofitClient.getInstance().getApi().readAgentMessageAll(body);
    }

    /**
     * Takes no arguments and returns only the nested LoginEntity.AccountBean, not a full
     * LoginEntity as switchLogin in AgentMineModel does.
     */
    @Override
    public Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo() {
        return RetrofitClient.getInstance().getApi().getLoginInfo();
    }

    /**
     * The only method here keyed by a plain String id; a null or empty id is passed through
     * without a check.
     */
    @Override
    public Observable<BaseObjectEntity<List<AgentUpdatePriceBean>>> getSkillPriceList(String id) {
        return RetrofitClient.getInstance().getApi().getSkillPriceList(id);
    }

    /**
     * Save and update go to separate API methods, and choosing between them is left to the caller.
     */
    @Override
    public Observable<BaseObjectEntity> doSkillPriceSave(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doSkillPriceSave(body);
    }

    @Override
    public Observable<BaseObjectEntity> doSkillPriceUpdate(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doSkillPriceUpdate(body);
    }
}
