/*
 * Implements AgentMainContract.Model as a thin pass-through. Every method fetches the API object
 * with RetrofitClient.getInstance().getApi() and returns that object's same-named Observable,
 * handing its RequestBody over unchanged. Nothing is subscribed, cached, retried or mapped here,
 * so threading, error handling and disposal belong to whoever subscribes. Calls that only report
 * an outcome return a raw BaseObjectEntity; queries carry typed beans, lists or maps.
 */
package com.aldatec.xydd.mvp.model;

import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.mvp.contract.AgentMainContract;
import com.aldatec.xydd.network.RetrofitClient;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class AgentMainModel implements AgentMainContract.Model {
    /**
     * Same API method as getAgentSkillList in AgentMineModel and AgentPlayWithModel; the result
     * arrives as List<MainSkillBean> inside the wrapper.
     */
    @Override
    public Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody body) {
        // Looks up the API through getInstance() on every call instead of storing it, so this
        // class holds no fields or state.
        return RetrofitClient.getInstance().getApi().getAgentSkillList(body);
    }

    @Override
    public Observable<BaseObjectEntity<IncomeInfoBean>> getAgentMyIncomeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentMyIncomeList(body);
    }

    /**
     * Raw BaseObjectEntity: the caller gets the wrapper with no declared payload type.
     */
    @Override
    public Observable<BaseObjectEntity> doAgentWithdrawal(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAgentWithdrawal(body);
    }

    @Override
    public Observable<BaseObjectEntity> doOrderAfterSalesRefund(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doOrderAfterSalesRefund(body);
    }

    /**
     * First of four chart queries returning Map<String, Float>. Keys and values arrive as the API
     * delivers them, and no sorting or gap filling happens in this class.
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

    /**
     * Order totals come back as one AgentOrderNumberBean rather than a map.
     */
    @Override
    public Observable<BaseObjectEntity<AgentOrderNumberBean>> getOrderOverview(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderOverview(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getMyAgentIncome(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyAgentIncome(body);
    }

    @Override
    public Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyAgentWithdrawalList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getMyAgentWithdrawalList(body);
    }

    /**
     * Single-order detail uses OrderDetailBean, while the two list calls below use OrderBean.
     */
    @Override
    public Observable<BaseObjectEntity<OrderDetailBean>> getAgentOrderInfo(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentOrderInfo(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderBean>> getAgentOrderList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentOrderList(body);
    }

    @Override
    public Observable<BaseObjectEntity<OrderBean>> getAgentPlayWithOrderList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentPlayWithOrderList(body);
    }

    /**
     * doAccountBan and doAccountUnseal call the same API methods as the equally named ones in
     * AgentMineModel and AgentPlayWithModel, so a change to those API signatures affects all three
     * models.
     */
    @Override
    public Observable<BaseObjectEntity> doAccountBan(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountBan(body);
    }

    @Override
    public Observable<BaseObjectEntity> doAccountUnseal(RequestBody body) {
        return RetrofitClient.getInstance().getApi().doAccountUnseal(body);
    }

    @Override
    public Observable<BaseObjectEntity> bindWithdrawalAccount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().bindWithdrawalAccount(body);
    }

    @Override
    public Observable<BaseObjectEntity<MyIncomeBean>> getAgentPlayWithMeAccount(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentPlayWithMeAccount(body);
    }

    @Override
    public Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getComplaintTypeList(body);
    }

    /**
     * Unlike the chart queries, this map holds String values, not Float.
     */
    @Override
    public Observable<BaseObjectEntity<Map<String, String>>> getAgentOrderCornerLabel(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAgentOrderCornerLabel(body);
    }
}
