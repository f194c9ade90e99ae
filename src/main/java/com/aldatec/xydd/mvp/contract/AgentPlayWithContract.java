/*
 * Declares the contract for the guild-side companion management screens. These cover companion and
 * skill review, frozen-account lists, skill pricing, profit sharing, order freeze and unfreeze,
 * messages and notices, file storage details and home-page charts. The Model exposes each server
 * call as an Observable of BaseObjectEntity, and the Presenter mirrors every Model method with the
 * same name and arguments but a void return. The View extends BaseView and receives payloads
 * through on…Success callbacks typed like the Model results. Most calls take a prepared
 * RequestBody; getLoginInfo takes nothing, getSkillPriceList takes a skill id string, and
 * getCosInfo takes three plain values.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能描述：工会审核陪玩
 */
public interface AgentPlayWithContract {

    /**
     * Some results use nested bean types: getLoginInfo yields LoginEntity.AccountBean,
     * getAuditPlayWithSkill yields AgentVerifyBean.AgentVerifySubBean, and getPlayWithSkillPage
     * yields a List of AgentVerifyBean.AgentVerifyParentBean, while getAuditList yields a whole
     * AgentVerifyBean. getCosInfo is keyed by a service name, a method name and an int mainDir,
     * none of which the signature restricts. Actions such as the two reviews, freeze and unfreeze,
     * price save and update, profit sharing, message reads, ban, unseal and adding a companion
     * return a raw BaseObjectEntity. Four queries return Map<String, Float> data.
     */
    interface Model {
        //账户登录信息
        Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo();

        //查看被冻结账户列表
        Observable<BaseObjectEntity<AgentPersonBean>> getAgentAccountBanPage(RequestBody requestBody);

        //查看陪玩被冻结账户列表
        Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getPlayWithAccountBanPage(RequestBody requestBody);

        //查看陪玩技能审核列表
        Observable<BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>>> getPlayWithSkillPage(RequestBody requestBody);

        //陪玩审核
        Observable<BaseObjectEntity> doExaminePlayWith(RequestBody requestBody);

        //单个接单人技能审核信息
        Observable<BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean>> getAuditPlayWithSkill(RequestBody requestBody);

        //单个接单人基本信息
        Observable<BaseObjectEntity<PlayerDetailInfoBean>> getAuditPlayWithInfo(RequestBody requestBody);

        //陪玩技能审核
        Observable<BaseObjectEntity> doExaminePlayWithSkill(RequestBody requestBody);

        //技能列表
        Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody requestBody);

        //可添加技能列表
        Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentAddSkillList(RequestBody requestBody);

        //获取技能审核列表
        Observable<BaseObjectEntity<AgentVerifyBean>> getAuditList(RequestBody requestBody);

        //代练陪玩技能单订单申请冻结
        Observable<BaseObjectEntity> doFreezeAmount(RequestBody requestBody);

        //查看代练已结算技能订单详情
        Observable<BaseObjectEntity<PublishDetailBean>> getAgentSettledSkillDetail(RequestBody requestBody);

        //投诉类型
        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody requestBody);

        //代练技能改价保存
        Observable<BaseObjectEntity> doSkillPriceSave(RequestBody requestBody);

        //代练技能改价查询
        Observable<BaseObjectEntity<List<AgentUpdatePriceBean>>> getSkillPriceList(String skillId);

        //查看信息列表
        Observable<BaseObjectEntity<MessageBean>> getAgentMessageList(RequestBody requestBody);

        //查看工会消息通知
        Observable<BaseObjectEntity<MessageBean>> getAgentNoticeList(RequestBody requestBody);

        //查看信息已读
        Observable<BaseObjectEntity> readAgentMessage(RequestBody requestBody);

        //查看信息全部已读
        Observable<BaseObjectEntity> readAgentMessageAll(RequestBody requestBody);

        //我的陪我打账号信息
        Observable<BaseObjectEntity<MyIncomeBean>> getAgentPlayWithMeAccount(RequestBody requestBody);

        //被操作账户申请/解封
        Observable<BaseObjectEntity> doAccountBan(RequestBody requestBody);

        //被操作账户申请/解封
        Observable<BaseObjectEntity> doAccountUnseal(RequestBody requestBody);

        //获取Tencent COS储存信息
        Observable<BaseObjectEntity<FileCosBean>> getCosInfo(String serviceName, String methodName, int mainDir);

        //添加陪玩
        Observable<BaseObjectEntity> addAgentPlaymate(RequestBody requestBody);

        //代练技能改价修改
        Observable<BaseObjectEntity> doSkillPriceUpdate(RequestBody requestBody);

        //设置陪玩配置分成
        Observable<BaseObjectEntity> setUpProfitSharing(RequestBody requestBody);

        //修改陪玩配置分成分配
        Observable<BaseObjectEntity> modifyTheDistributionOfPlaymates(RequestBody requestBody);

        //代练陪玩技能单订单申请解冻
        Observable<BaseObjectEntity> doOpenFreezeAmount(RequestBody requestBody);

        //获取一段时间范围内的收益流水数据，数据将通过折线图展示
        Observable<BaseObjectEntity<Map<String, Float>>> getRevenueFlowTrend(RequestBody params);

        //活跃用户数量
        Observable<BaseObjectEntity<Map<String, Float>>> getDailyActiveUsers(RequestBody params);

        //代练机构主页   我的收益账户
        Observable<BaseObjectEntity<MyIncomeBean>> getMyAgentIncome(RequestBody requestBody);

        //首页收益流水图表
        Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithMeRevenueFlowTrend(RequestBody requestBody);

        //首页订单数量图表
        Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithOrderDate(RequestBody requestBody);

    }

    /**
     * All thirty-four methods return void and repeat the Model's parameters exactly, including the
     * forms without a body: getLoginInfo() with none, getSkillPriceList(String skillId), and
     * getCosInfo(serviceName, methodName, mainDir). A screen therefore reads results only through
     * View callbacks. For example, the matching callback for getSkillPriceList is
     * onGetSkillPriceListSuccess, whose argument type BaseObjectEntity<List<AgentUpdatePriceBean>>
     * is what the Model call emits.
     */
    interface Presenter {

        //账户登录信息
        void getLoginInfo();

        //查看被冻结账户列表
        void getAgentAccountBanPage(RequestBody requestBody);

        //查看陪玩被冻结账户列表
        void getPlayWithAccountBanPage(RequestBody requestBody);

        //查看陪玩技能审核列表
        void getPlayWithSkillPage(RequestBody requestBody);

        //陪玩审核
        void doExaminePlayWith(RequestBody requestBody);

        //单个接单人技能审核信息
        void getAuditPlayWithSkill(RequestBody requestBody);

        //单个接单人基本信息
        void getAuditPlayWithInfo(RequestBody requestBody);

        //陪玩技能审核
        void doExaminePlayWithSkill(RequestBody requestBody);

        //技能列表
        void getAgentSkillList(RequestBody requestBody);

        //可添加技能列表
        void getAgentAddSkillList(RequestBody requestBody);

        //获取技能审核列表
        void getAuditList(RequestBody requestBody);

        //代练陪玩技能单订单申请冻结
        void doFreezeAmount(RequestBody requestBody);

        //查看代练已结算技能订单详情
        void getAgentSettledSkillDetail(RequestBody requestBody);

        //投诉类型
        void getComplaintTypeList(RequestBody requestBody);

        //代练技能改价保存
        void doSkillPriceSave(RequestBody requestBody);

        //代练技能改价查询
        void getSkillPriceList(String skillId);

        //查看信息列表
        void getAgentMessageList(RequestBody requestBody);

        //查看工会消息通知
        void getAgentNoticeList(RequestBody requestBody);

        //查看信息已读
        void readAgentMessage(RequestBody requestBody);

        //查看信息全部已读
        void readAgentMessageAll(RequestBody requestBody);

        //我的陪我打账号信息
        void getAgentPlayWithMeAccount(RequestBody requestBody);

        //被操作账户申请/解封
        void doAccountBan(RequestBody requestBody);

        //被操作账户申请/解封
        void doAccountUnseal(RequestBody requestBody);

        //获取Tencent COS储存信息
        void getCosInfo(String serviceName, String methodName, int mainDir);

        //添加陪玩
        void addAgentPlaymate(RequestBody requestBody);

        //代练技能改价修改
        void doSkillPriceUpdate(RequestBody requestBody);

        //设置陪玩配置分成
        void setUpProfitSharing(RequestBody requestBody);

        //修改陪玩配置分成分配
        void modifyTheDistributionOfPlaymates(RequestBody requestBody);

        //代练陪玩技能单订单申请解冻
        void doOpenFreezeAmount(RequestBody requestBody);

        //获取一段时间范围内的收益流水数据，数据将通过折线图展示
        void getRevenueFlowTrend(RequestBody params);

        //活跃用户数量
        void getDailyActiveUsers(RequestBody params);

        //代练机构主页   我的收益账户
        void getMyAgentIncome(RequestBody requestBody);

        //首页收益流水图表
        void getPlayWithMeRevenueFlowTrend(RequestBody requestBody);

        //首页订单数量图表
        void getPlayWithOrderDate(RequestBody requestBody);
    }

    /**
     * Callback names are on, plus the capitalised method name, plus Success, and each argument
     * type equals the emitted type of the like-named Model method. For example,
     * onGetAuditPlayWithSkillSuccess takes BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean>.
     * Only success callbacks are declared. Several callbacks share a payload type:
     * onGetAgentMessageListSuccess and onGetAgentNoticeListSuccess both take MessageBean, and
     * onGetAgentPlayWithMeAccountSuccess and onGetMyAgentIncomeSuccess both take MyIncomeBean, so
     * each must be tied to its own request rather than told apart by type.
     */
    interface View extends BaseView {

        //账户登录信息
        void onGetLoginInfoSuccess(BaseObjectEntity<LoginEntity.AccountBean> data);

        //查看被冻结账户列表
        void onGetAgentAccountBanPageSuccess(BaseObjectEntity<AgentPersonBean> data);

        //查看陪玩被冻结账户列表
        void onGetPlayWithAccountBanPageSuccess(BaseObjectEntity<AgentPlayWithPersonBean> data);

        //查看陪玩技能审核列表
        void onGetPlayWithSkillPageSuccess(BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>> data);

        //陪玩审核
        void onDoExaminePlayWithSuccess(BaseObjectEntity data);

        //单个接单人技能审核信息
        void onGetAuditPlayWithSkillSuccess(BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean> data);

        //单个接单人基本信息
        void onGetAuditPlayWithInfoSuccess(BaseObjectEntity<PlayerDetailInfoBean> data);

        //陪玩技能审核
        void onDoExaminePlayWithSkillSuccess(BaseObjectEntity data);

        //技能列表
        void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data);

        //可添加技能列表
        void onGetAgentAddSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data);

        //获取技能审核列表
        void onGetAuditListSuccess(BaseObjectEntity<AgentVerifyBean> data);

        //代练陪玩技能单订单申请冻结
        void onDoFreezeAmountSuccess(BaseObjectEntity data);

        //查看代练已结算技能订单详情
        void onGetAgentSettledSkillDetailSuccess(BaseObjectEntity<PublishDetailBean> data);

        //投诉类型
        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data);

        //代练技能改价保存
        void onDoSkillPriceSaveSuccess(BaseObjectEntity data);

        //代练技能改价查询
        void onGetSkillPriceListSuccess(BaseObjectEntity<List<AgentUpdatePriceBean>> data);

        //查看信息列表
        void onGetAgentMessageListSuccess(BaseObjectEntity<MessageBean> data);

        //查看工会消息通知
        void onGetAgentNoticeListSuccess(BaseObjectEntity<MessageBean> data);

        //我的陪我打账号信息
        void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> data);

        //被操作账户申请/解封
        void onDoAccountBanSuccess(BaseObjectEntity data);

        //被操作账户申请/解封
        void onDoAccountUnsealSuccess(BaseObjectEntity data);

        //获取Tencent COS储存信息
        void onGetCosInfoSuccess(BaseObjectEntity<FileCosBean> data);

        //添加陪玩
        void onAddAgentPlaymateSuccess(BaseObjectEntity data);

        //代练技能改价修改
        void onDoSkillPriceUpdateSuccess(BaseObjectEntity data);

        //设置陪玩配置分成
        void onSetUpProfitSharingSuccess(BaseObjectEntity data);

        //修改陪玩配置分成分配
        void onModifyTheDistributionOfPlaymatesSuccess(BaseObjectEntity data);

        //代练陪玩技能单订单申请解冻
        void onDoOpenFreezeAmountSuccess(BaseObjectEntity data);

        //获取一段时间范围内的收益流水数据，数据将通过折线图展示
        void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data);

        //活跃用户数量
        void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> data);

        //代练机构主页   我的收益账户
        void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> data);

        //首页收益流水图表
        void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data);

        //首页订单数量图表
        void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data);
    }

}
