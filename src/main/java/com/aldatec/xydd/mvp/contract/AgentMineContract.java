/*
 * Declares the contract for the agency's own-account area. It covers partner, sub-agent and
 * companion lists, skill lists, partner add and edit, order assignment, account ban and unseal,
 * logout, login switching and partner chart data. The Model returns Observables of
 * BaseObjectEntity, and the Presenter mirrors every Model method by name and arguments with a void
 * return. The View receives payloads through on…Success callbacks whose types match the Model's
 * results. switchLogin is the one call whose result carries a LoginEntity.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Groups the three nested interfaces and declares no members of its own.
 */
public interface AgentMineContract {

    /**
     * Only getMySubPartnerList pages with two int arguments; the other sixteen methods take a
     * RequestBody whose contents the signatures leave open. getMySubPlayWithList and
     * getAssignPlayWithList both yield AgentPlayWithPersonBean, and getAgentSkillList and
     * getAgentAddSkillList both yield List<MainSkillBean>, so the result type alone does not tell
     * which query produced it. Seven calls return a raw BaseObjectEntity with no typed payload:
     * addPartner, updatePartner, addSubAgent, doAssignPlayWith, doAccountBan, doAccountUnseal and
     * logOff.
     */
    interface Model {
        //分页 合伙人列表
        Observable<BaseObjectEntity<AgentPartnerBean>> getMySubPartnerList(int pageNum, int pageSize);

        //合伙人账户信息
        Observable<BaseObjectEntity<MyIncomeBean>> getPartnerAccountInfo(RequestBody requestBody);

        //获取孵化账号列表
        Observable<BaseObjectEntity<AgentPersonBean>> getMySubAgentList(RequestBody requestBody);

        //孵化陪玩账号列表
        Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getMySubPlayWithList(RequestBody requestBody);

        //指定接单人列表
        Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getAssignPlayWithList(RequestBody requestBody);

        //技能列表
        Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody requestBody);

        //可添加技能列表
        Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentAddSkillList(RequestBody requestBody);

        // 添加合伙人
        Observable<BaseObjectEntity> addPartner(RequestBody requestBody);

        // 修改合伙人
        Observable<BaseObjectEntity> updatePartner(RequestBody requestBody);

        //添加/关联代练(子孵化账号) --邀请代练
        Observable<BaseObjectEntity> addSubAgent(RequestBody requestBody);

        //代练陪玩（陪我打）账户指定接单功能
        Observable<BaseObjectEntity> doAssignPlayWith(RequestBody requestBody);

        //被冻结账户申请/解封
        Observable<BaseObjectEntity> doAccountBan(RequestBody requestBody);

        //被冻结账户申请/解封
        Observable<BaseObjectEntity> doAccountUnseal(RequestBody requestBody);

        //退出登录
        Observable<BaseObjectEntity> logOff(RequestBody requestBody);

        //切换登录
        Observable<BaseObjectEntity<LoginEntity>> switchLogin(RequestBody requestBody);

        //合伙人订单数量数据
        Observable<BaseObjectEntity<Map<String, Float>>> getPartnerOrderDate(RequestBody requestBody);

        //获取合伙人收益流水数据
        Observable<BaseObjectEntity<Map<String, Float>>> getPartnerMeRevenueFlowTrend(RequestBody requestBody);
    }

    /**
     * The void methods keep the Model's exact argument lists. Paging stays as pageNum and pageSize
     * for the partner list, every other call takes a prepared RequestBody, and results can come
     * back only through View callbacks.
     */
    interface Presenter {
        //分页 合伙人列表
        void getMySubPartnerList(int pageNum, int pageSize);

        //合伙人账户信息
        void getPartnerAccountInfo(RequestBody requestBody);

        //获取孵化账号列表
        void getMySubAgentList(RequestBody requestBody);

        //孵化陪玩账号列表
        void getMySubPlayWithList(RequestBody requestBody);

        //指定接单人列表
        void getAssignPlayWithList(RequestBody requestBody);

        //技能列表
        void getAgentSkillList(RequestBody requestBody);

        //可添加技能列表
        void getAgentAddSkillList(RequestBody requestBody);

        // 添加合伙人
        void addPartner(RequestBody requestBody);

        // 修改合伙人
        void updatePartner(RequestBody requestBody);

        //添加/关联代练(子孵化账号) --邀请代练
        void addSubAgent(RequestBody requestBody);

        //代练陪玩（陪我打）账户指定接单功能
        void doAssignPlayWith(RequestBody requestBody);

        //被冻结账户申请/解封
        void doAccountBan(RequestBody requestBody);

        //被冻结账户申请/解封
        void doAccountUnseal(RequestBody requestBody);

        //退出登录
        void logOff(RequestBody requestBody);

        //切换登录
        void switchLogin(RequestBody requestBody);

        //合伙人订单数量数据
        void getPartnerOrderDate(RequestBody requestBody);

        //获取合伙人收益流水数据
        void getPartnerMeRevenueFlowTrend(RequestBody requestBody);
    }

    /**
     * Callbacks are named on, plus the capitalised method name, plus Success. For example,
     * switchLogin pairs with onSwitchLoginSuccess, which receives BaseObjectEntity<LoginEntity>.
     * The two chart callbacks, onGetPartnerOrderDateSuccess and
     * onGetPartnerMeRevenueFlowTrendSuccess, both receive Map<String, Float> data.
     */
    interface View extends BaseView {

        //分页 合伙人列表
        void onGetMySubPartnerListSuccess(BaseObjectEntity<AgentPartnerBean> data);

        //合伙人账户信息
        void onGetPartnerAccountInfoSuccess(BaseObjectEntity<MyIncomeBean> data);

        //获取孵化账号列表
        void onGetMySubAgentListSuccess(BaseObjectEntity<AgentPersonBean> data);

        //孵化陪玩账号列表
        void onGetMySubPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> data);

        //指定接单人列表
        void onGetAssignPlayWithListSuccess(BaseObjectEntity<AgentPlayWithPersonBean> data);

        //技能列表
        void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data);

        // 添加合伙人
        void onAddPartnerSuccess(BaseObjectEntity data);

        // 修改合伙人
        void onUpdatePartnerSuccess(BaseObjectEntity data);

        //添加/关联代练(子孵化账号) --邀请代练
        void onAddSubAgentSuccess(BaseObjectEntity data);

        //代练陪玩（陪我打）账户指定接单功能
        void onDoAssignPlayWithSuccess(BaseObjectEntity data);

        //被冻结账户申请/解封
        void onDoAccountBanSuccess(BaseObjectEntity data);

        //被冻结账户申请/解封
        void onDoAccountUnsealSuccess(BaseObjectEntity data);

        //     退出登录
        void onLogOffSuccess(BaseObjectEntity data);

        //     切换登录
        void onSwitchLoginSuccess(BaseObjectEntity<LoginEntity> data);

        //合伙人订单数量数据
        void onGetPartnerOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data);

        //获取合伙人收益流水数据
        void onGetPartnerMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data);
    }

}
