/*
 * Declares the three-sided contract for the agency home and order screens. The Model's twenty
 * methods each take a RequestBody and return an RxJava Observable of BaseObjectEntity. The
 * Presenter has a void method with the same name and argument for every Model method. The View
 * extends BaseView and receives results through on…Success callbacks, and the payload type of each
 * callback matches what the like-named Model method emits, so an emitted entity can be handed
 * straight to the view. Four queries yield Map<String, Float> data, the corner-label query yields
 * Map<String, String>, and the other queries yield bean or List payloads.
 */
package com.aldatec.xydd.mvp.contract;

import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.base.BaseView;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.MainSkillBean;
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

/**
 * 功能描述：代练机构主页
 */
public interface AgentMainContract {

    /**
     * Every method takes its parameters already encoded as an OkHttp RequestBody, so field names
     * and encoding are the caller's job; the signatures do not constrain them. Five actions return
     * a raw BaseObjectEntity with no typed payload: doOrderAfterSalesRefund, doAccountBan,
     * doAccountUnseal, bindWithdrawalAccount and doAgentWithdrawal. The queries are parameterised.
     * getAgentOrderList and getAgentPlayWithOrderList share the OrderBean result type, and
     * getAgentPlayWithMeAccount and getMyAgentIncome both yield MyIncomeBean, so these results
     * cannot be told apart by type alone.
     */
    interface Model {
        //代练机构主页   获取订单信息总览
        Observable<BaseObjectEntity<AgentOrderNumberBean>> getOrderOverview(RequestBody requestBody);

        //代练机构主页   获取一段时间范围内的代练陪玩（陪我打）订单数量
        Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithOrderDate(RequestBody requestBody);


        //代练机构主页   获取代练陪玩（陪我打）收益流水数据
        Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithMeRevenueFlowTrend(RequestBody requestBody);

        //代练机构主页   获取代练机构收益流水数据，数据将通过折线图展示
        Observable<BaseObjectEntity<Map<String, Float>>> getRevenueFlowTrend(RequestBody requestBody);

        //代练机构主页   收益明细列表
        Observable<BaseObjectEntity<IncomeInfoBean>> getAgentMyIncomeList(RequestBody requestBody);

        //代练机构主页   活跃用户数量
        Observable<BaseObjectEntity<Map<String, Float>>> getDailyActiveUsers(RequestBody requestBody);

        //代练订单管理 角标
        Observable<BaseObjectEntity<Map<String, String>>> getAgentOrderCornerLabel(RequestBody requestBody);

        //代练订单管理 代练订单列表
        Observable<BaseObjectEntity<OrderBean>> getAgentOrderList(RequestBody requestBody);

        //代练订单管理 代练订单详情
        Observable<BaseObjectEntity<OrderDetailBean>> getAgentOrderInfo(RequestBody requestBody);

        //订单管理 发起订单申请售后
        Observable<BaseObjectEntity> doOrderAfterSalesRefund(RequestBody requestBody);

        //被冻结账户申请/解封
        Observable<BaseObjectEntity> doAccountBan(RequestBody requestBody);

        //被冻结账户申请/解封
        Observable<BaseObjectEntity> doAccountUnseal(RequestBody requestBody);

        //我的代练陪玩（陪我打）账户信息
        Observable<BaseObjectEntity<MyIncomeBean>> getAgentPlayWithMeAccount(RequestBody requestBody);

        //代练陪玩（陪我打）订单管理   代练订单列表
        Observable<BaseObjectEntity<OrderBean>> getAgentPlayWithOrderList(RequestBody requestBody);

        //代练机构主页   我的代练收益账户
        Observable<BaseObjectEntity<MyIncomeBean>> getMyAgentIncome(RequestBody requestBody);

        //代练机构主页   我的代练提现账户
        Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyAgentWithdrawalList(RequestBody requestBody);

        //代练机构主页   提现账户绑定（绑定/修改）
        Observable<BaseObjectEntity> bindWithdrawalAccount(RequestBody requestBody);

        //代练机构主页   申请提现
        Observable<BaseObjectEntity> doAgentWithdrawal(RequestBody requestBody);

        //申诉，投诉类型
        Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(RequestBody requestBody);

        //技能列表
        Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(RequestBody requestBody);
    }

    /**
     * Methods return void, so a result has to reach the screen through a View callback rather than
     * a return value. Argument lists match the Model's one for one, so a body built by the screen
     * can be passed through to the Model without conversion.
     */
    interface Presenter {
        //代练机构主页   获取订单信息总览
        void getOrderOverview(RequestBody requestBody);

        //代练机构主页   获取一段时间范围内的代练陪玩（陪我打）订单数量
        void getPlayWithOrderDate(RequestBody requestBody);


        //代练机构主页   获取代练陪玩（陪我打）收益流水数据
        void getPlayWithMeRevenueFlowTrend(RequestBody requestBody);

        //代练机构主页   获取代练机构收益流水数据，数据将通过折线图展示
        void getRevenueFlowTrend(RequestBody requestBody);

        //代练机构主页   收益明细列表
        void getAgentMyIncomeList(RequestBody requestBody);

        //代练机构主页   活跃用户数量
        void getDailyActiveUsers(RequestBody requestBody);

        //代练订单管理 角标
        void getAgentOrderCornerLabel(RequestBody requestBody);

        //代练订单管理 代练订单列表
        void getAgentOrderList(RequestBody requestBody);

        //代练订单管理 代练订单详情
        void getAgentOrderInfo(RequestBody requestBody);

        //订单管理 发起订单申请售后
        void doOrderAfterSalesRefund(RequestBody requestBody);

        //被冻结账户申请/解封
        void doAccountBan(RequestBody requestBody);

        //被冻结账户申请/解封
        void doAccountUnseal(RequestBody requestBody);

        //我的代练陪玩（陪我打）账户信息
        void getAgentPlayWithMeAccount(RequestBody requestBody);

        //代练陪玩（陪我打）订单管理   代练订单列表
        void getAgentPlayWithOrderList(RequestBody requestBody);

        //代练机构主页   我的代练收益账户
        void getMyAgentIncome(RequestBody requestBody);

        //代练机构主页   我的代练提现账户
        void getMyAgentWithdrawalList(RequestBody requestBody);

        //代练机构主页   提现账户绑定（绑定/修改）
        void bindWithdrawalAccount(RequestBody requestBody);

        //代练机构主页   申请提现
        void doAgentWithdrawal(RequestBody requestBody);

        //申诉，投诉类型
        void getComplaintTypeList(RequestBody requestBody);

        //技能列表
        void getAgentSkillList(RequestBody requestBody);
    }

    /**
     * Each callback is named on, plus the capitalised Presenter method name, plus Success. For
     * example, getOrderOverview pairs with onGetOrderOverviewSuccess, which takes
     * BaseObjectEntity<AgentOrderNumberBean>. Only success callbacks are declared.
     * onGetAgentOrderCornerLabelSuccess is the one callback whose map carries String values rather
     * than Float.
     */
    interface View extends BaseView {

        //代练机构主页   获取订单信息总览
        void onGetOrderOverviewSuccess(BaseObjectEntity<AgentOrderNumberBean> data);

        //代练机构主页   获取一段时间范围内的代练陪玩（陪我打）订单数量
        void onGetPlayWithOrderDateSuccess(BaseObjectEntity<Map<String, Float>> data);

        //代练机构主页   获取代练陪玩（陪我打）收益流水数据
        void onGetPlayWithMeRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data);

        //代练机构主页   获取代练机构收益流水数据，数据将通过折线图展示
        void onGetRevenueFlowTrendSuccess(BaseObjectEntity<Map<String, Float>> data);

        //代练机构主页   收益明细列表
        void onGetAgentMyIncomeListSuccess(BaseObjectEntity<IncomeInfoBean> data);

        //代练机构主页   活跃用户数量
        void onGetDailyActiveUsersSuccess(BaseObjectEntity<Map<String, Float>> data);

        //代练订单管理 角标
        void onGetAgentOrderCornerLabelSuccess(BaseObjectEntity<Map<String, String>> data);

        //代练订单管理 代练订单列表
        void onGetAgentOrderListSuccess(BaseObjectEntity<OrderBean> data);

        //代练订单管理 代练订单详情
        void onGetAgentOrderInfoSuccess(BaseObjectEntity<OrderDetailBean> data);

        //订单管理 发起订单申请售后
        void onDoOrderAfterSalesRefundSuccess(BaseObjectEntity data);

        //被冻结账户申请/解封
        void onDoAccountBanSuccess(BaseObjectEntity data);

        //被冻结账户申请/解封
        void onDoAccountUnsealSuccess(BaseObjectEntity data);

        //我的代练陪玩（陪我打）账户信息
        void onGetAgentPlayWithMeAccountSuccess(BaseObjectEntity<MyIncomeBean> data);

        //代练机构主页   我的代练收益账户
        void onGetMyAgentIncomeSuccess(BaseObjectEntity<MyIncomeBean> data);

        //代练机构主页   我的代练提现账户
        void onGetMyAgentWithdrawalListSuccess(BaseObjectEntity<WithdrawalInfoBean> data);

        //代练机构主页   提现账户绑定（绑定/修改）
        void onBindWithdrawalAccountSuccess(BaseObjectEntity data);

        //代练机构主页   申请提现
        void onDoAgentWithdrawalSuccess(BaseObjectEntity data);

        //申诉，投诉类型
        void onGetComplaintTypeListSuccess(BaseObjectEntity<List<ComplaintItemBean>> data);

        //技能列表
        void onGetAgentSkillListSuccess(BaseObjectEntity<List<MainSkillBean>> data);
    }

}
