/*
 * Declares the app's HTTP API as a Retrofit interface: each method maps one server endpoint to a
 * cold RxJava 3 Observable that runs the request when subscribed and emits the parsed response
 * wrapped in BaseObjectEntity. The calls group into four areas: login and account, the player side
 * (orders, publishing, addresses, collections, messages), the playmate side (taking orders,
 * income, withdrawals, skills) and the agent side (review, pricing, sub-agents, partners, revenue
 * charts), plus the mall endpoints under the outapi prefix. Most calls post a caller-built
 * RequestBody, so the request shape for each endpoint lives with its caller. A few calls instead
 * use query, path or form fields, or take the Content-Type header as an argument.
 */
package com.aldatec.xydd.network;

import com.aldatec.xydd.agent.agent_model.bean.AgentOrderNumberBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPartnerBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentPersonBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentSubBenefitBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentUpdatePriceBean;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;
import com.aldatec.xydd.agent.bean.AgentApplyBean;
import com.aldatec.xydd.agent.bean.AgentPlayWithPersonBean;
import com.aldatec.xydd.entity.AliKeyEntity;
import com.aldatec.xydd.entity.BaseObjectEntity;
import com.aldatec.xydd.entity.FileCosBean;
import com.aldatec.xydd.entity.HomeBannerBean;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.entity.UpgradeInfoEntity;
import com.aldatec.xydd.play_with.bean.IncomeInfoBean;
import com.aldatec.xydd.play_with.bean.MyIncomeBean;
import com.aldatec.xydd.play_with.bean.WithdrawalInfoBean;
import com.aldatec.xydd.ui.main.bean.AddressBean;
import com.aldatec.xydd.ui.main.bean.DetailPlayerCommentBean;
import com.aldatec.xydd.ui.main.bean.GoodsClassifyBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsBean;
import com.aldatec.xydd.ui.main.bean.HomeGoodsDetailBean;
import com.aldatec.xydd.ui.main.bean.MallTokenBean;
import com.aldatec.xydd.ui.main.bean.PlayerBean;
import com.aldatec.xydd.ui.main.bean.PlayerDetailInfoBean;
import com.aldatec.xydd.ui.main.bean.PriceInfoBean;
import com.aldatec.xydd.ui.main.bean.RecommendGoodsInfoBean;
import com.aldatec.xydd.ui.main.bean.SkillInfoBean;
import com.aldatec.xydd.ui.main.bean.TravelInfoBean;
import com.aldatec.xydd.ui.message.bean.ClassBean;
import com.aldatec.xydd.ui.message.bean.MessageBean;
import com.aldatec.xydd.ui.mine.bean.CareAndFansBean;
import com.aldatec.xydd.ui.mine.bean.ComplaintItemBean;
import com.aldatec.xydd.ui.mine.bean.FeedbackRecordBean;
import com.aldatec.xydd.ui.mine.bean.MyPublishBean;
import com.aldatec.xydd.ui.mine.bean.OrderBean;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.ui.mine.bean.PersonalSettledBean;
import com.aldatec.xydd.ui.publish.bean.PublishDetailBean;
import com.aldatec.xydd.ui.square.bean.SquareBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {

    /**
     * 验证码
     */
    @POST("app/login/code")
    Observable<BaseObjectEntity> send_verify_code(@Body RequestBody body);

    /**
     * 密码登录
     */
    @POST("app/login")
    Observable<BaseObjectEntity<LoginEntity>> login(@Body RequestBody body);

    /**
     * 手机号登录
     */
    @POST("app/login/phone")
    Observable<BaseObjectEntity<LoginEntity>> getLoginPhone(@Body RequestBody body);


    /**
     * 切换用户登录
     */
    @POST("app/switchLogin")
    Observable<BaseObjectEntity<LoginEntity>> switchLogin(@Body RequestBody body);

    /**
     * 获取登录用户信息
     */
    @POST("app/loginInfo")
    Observable<BaseObjectEntity<LoginEntity.AccountBean>> getLoginInfo();

    /**
     * 获取登录用户列表
     */
    @POST("app/loginInfoList")
    Observable<BaseObjectEntity<List<LoginEntity.AccountBean>>> getLoginInfoList();

    /**
     * 验证码
     */
    @POST("app/verify/code")
    Observable<BaseObjectEntity> sendVerifyCode();

    /**
     * 修改密码
     */
    @POST("app/updatePwd")
    Observable<BaseObjectEntity> updatePwd(@Body RequestBody body);


    /**
     * 修改手机号码
     */
    @POST("app/updatePhone")
    Observable<BaseObjectEntity> updatePhone(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @POST("app/gamePlayer/update")
    Observable<BaseObjectEntity> updateUserInfo(@Body RequestBody body);

    /**
     * 游戏达人列表
     */
    @POST("app/gamePlayer/playmatePagination")
    Observable<BaseObjectEntity<PlayerBean>> get_player_list(@Body RequestBody body);

    /**
     * 游戏达人列表中分类列表
     */
    @POST("app/gamePlayer/skillList")
    Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_main_skill_list();

    /**
     * 游戏陪玩列表中分类列表
     */
    @POST("app/playmate/homeSkillList")
    Observable<BaseObjectEntity<List<MainSkillBean>>> get_player_with_main_skill_list();



    /**
     * 游戏达人详情
     */
    @POST("app/gamePlayer/playmateInfo")
    Observable<BaseObjectEntity<PlayerDetailInfoBean>> get_player_detail(@Body RequestBody body);

    /**
     * 广场列表
     */
    @POST("app/list")
    Observable<BaseObjectEntity<SquareBean>> getSquareList(@Body RequestBody body);

    /**
     * 商品分类
     */
    @GET("outapi/products/categorys")
    Observable<BaseObjectEntity<List<GoodsClassifyBean>>> get_goods_classify_list(@Header("Content-Type") String contentType);


    /**
     * 获取mall-token
     */
    @FormUrlEncoded
    @POST("outapi/get_token")
    Observable<BaseObjectEntity<MallTokenBean>> get_mall_token(@Header("Content-Type") String contentType, @Field("appid") String appid, @Field("appsecret") String appsecret);

    /**
     * 订单取消的弹框提示
     */
    @POST("app/gamePlayer/cancel/toast")
    Observable<BaseObjectEntity<String>> getOrderCancelToast(@Body RequestBody body);

    /**
     * 获取OSS上传的folder文件夹
     */
    @POST("app/oss/video/listDirectory")
    Observable<BaseObjectEntity<List<ClassBean>>> get_classes_first(@Header("Content-Type") String contentType);

    /**
     * 根据文件名获取所有的文件
     */
    @FormUrlEncoded
    @POST("app/oss/video/listVedio")
    Observable<BaseObjectEntity<List<ClassBean>>> get_classes_second(@Header("Content-Type") String contentType, @Field("prefixName") String prefixName);

    /**
     * 获取商品根据二级目录的列表
     */
    @GET("outapi/products/list")
    Observable<BaseObjectEntity<List<HomeGoodsBean>>> get_goods_list_in_classify(@Header("Content-Type") String contentType, @Query("cid") String cid, @Query("sid") String sid, @Query("page") String page, @Query("limit") String limit);

    /**
     * 获取商品的新品推荐和人气推荐
     */
    @GET("outapi/products/groom/list/{type}")
    Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_recommend_list(@Header("Content-Type") String contentType, @Path("type") String type);

    @GET("outapi/products/groom/list/{type}")
    Observable<BaseObjectEntity<RecommendGoodsInfoBean>> get_home_goods_new_list(@Header("Content-Type") String contentType, @Path("type") String type);

    /**
     * 获取首页搜索的列表
     */
    @GET("outapi/products/list")
    Observable<BaseObjectEntity<List<HomeGoodsBean>>> get_home_goods_list(@Header("Content-Type") String contentType, @Query("keyword") String keyword, @Query("cid") String cid, @Query("sid") String sid, @Query("page") String page, @Query("limit") String limit);

    @GET("outapi/products/list")
    Observable<BaseObjectEntity<List<HomeGoodsBean>>> get_search_goods_list(@Header("Content-Type") String contentType, @Query("keyword") String keyword, @Query("page") String page, @Query("limit") String limit);

    /**
     * 获取首页商品详情数据
     */
    @GET("outapi/products/detail/{productId}")
    Observable<BaseObjectEntity<HomeGoodsDetailBean>> get_home_goods_detail(@Header("Content-Type") String contentType, @Path("productId") String productId);

    /**
     * 获取技能列表
     */
    @POST("app/gamePlayer/skillInfo")
    Observable<BaseObjectEntity<SkillInfoBean>> get_skill_list(@Body RequestBody body);

    /**
     * 添加评论
     */
    @POST("app/gamePlayer/comment")
    Observable<BaseObjectEntity> doOrderComment(@Body RequestBody body);

    /**
     * 获取技能评论列表
     */
    @POST("app/gamePlayer/playmateSkillCommentPage")
    Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_comment_list(@Body RequestBody body);

    /**
     * 添加收货地址
     */
    @POST("app/gamePlayer/addressAdd")
    Observable<BaseObjectEntity> add_address(@Body RequestBody body);

    /**
     * 获取收货地址列表
     */
    @POST("app/gamePlayer/addressList")
    Observable<BaseObjectEntity<AddressBean>> get_address_list();

    /**
     * 删除收货地址
     */
    @POST("app/gamePlayer/addressDel")
    Observable<BaseObjectEntity> delete_address(@Body RequestBody body);

    /**
     * 更新收货地址
     */
    @POST("app/gamePlayer/addressUpdate")
    Observable<BaseObjectEntity> update_address(@Body RequestBody body);
    /**
     * 申请入驻
     */
    @POST("app/gamePlayer/applyToJoin")
    Observable<BaseObjectEntity> addSettledSkill(@Body RequestBody body);

    /**
     * 获取陪玩技能评论列表
     */
    @POST("app/playmate/playmateSkillCommentPage")
    Observable<BaseObjectEntity<DetailPlayerCommentBean>> get_play_with_comment_list(@Body RequestBody body);

    /**
     * 入驻基本信息
     */
    @POST("app/gamePlayer/applyToJoinBasicInformation")
    Observable<BaseObjectEntity<PersonalSettledBean>> isUserJoinBasicInformation();


    /**
     * 申请售后
     */
    @POST("app/gamePlayer/afterSales")
    Observable<BaseObjectEntity> doAfterSales(@Body RequestBody body);


    /**
     * 订单确认
     */
    @POST("app/gamePlayer/confirm")
    Observable<BaseObjectEntity> doOrderConfirm(@Body RequestBody body);

    /**
     * 绑定搭档
     */
    @POST("app/gamePlayer/bindingPartner")
    Observable<BaseObjectEntity> doBindingPartner(@Body RequestBody body);

    /**
     * 取消订单
     */
    @POST("app/gamePlayer/cancel")
    Observable<BaseObjectEntity> doOrderCancel(@Body RequestBody body);

    /**
     * 账号注销
     */
    @POST("app/logOff")
    Observable<BaseObjectEntity> logOff(@Body RequestBody body);

    /**
     * 退出登录
     */
    @POST("app/signOut")
    Observable<BaseObjectEntity> signOut(@Body RequestBody body);

    /**
     * 意见反馈上传
     */
    @POST("app/feedbackAdd")
    Observable<BaseObjectEntity> addFeedback(@Body RequestBody body);

    /**
     * 意见反馈列表
     */
    @GET("app/feedbackList")
    Observable<BaseObjectEntity<List<FeedbackRecordBean>>> getFeedbackList();


    /**
     * 订单提交
     */
    @POST("app/gamePlayer/placeAnOrder")
    Observable<BaseObjectEntity<String>> doSubmitOrder(@Body RequestBody body);

    /**
     * 订单立即支付
     */
    @POST("app/gamePlayer/immediatePayment")
    Observable<BaseObjectEntity<String>> doOrderImmediatePay(@Body RequestBody body);

    /**
     * 获取订单信息
     */
    @POST("app/gamePlayer/myOrderPag")
    Observable<BaseObjectEntity<OrderBean>> getOrderList(@Body RequestBody body);

    /**
     * 订单信息
     */
    @POST("app/gamePlayer/orderInfo")
    Observable<BaseObjectEntity<OrderDetailBean>> getGamePlayerOrderInfo(@Body RequestBody body);

    /**
     * 陪玩订单增时
     */
    @POST("app/gamePlayer/extraTime")
    Observable<BaseObjectEntity<String>> doAddOrder(@Body RequestBody body);

    /**
     * 阅读合规
     */
    @POST("app/gamePlayer/readingCompliance")
    Observable<BaseObjectEntity> doReadingCompliance(@Body RequestBody body);

    /**
     * 获取合规状态
     */
    @POST("app/gamePlayer/complianceState")
    Observable<BaseObjectEntity<Boolean>> getComplianceState(@Body RequestBody body);

    /**
     * 投诉类型
     */
    @POST("app/listOfComplaintTypes")
    Observable<BaseObjectEntity<List<ComplaintItemBean>>> getComplaintTypeList(@Body RequestBody body);

    /**
     * 添加陪玩投诉
     */
    @POST("app/gamePlayer/complaintAdd")
    Observable<BaseObjectEntity> doAddComplaint(@Body RequestBody body);

    /**
     * 获取我的发布列表
     */
    @POST("app/gamePlayer/myPublishingPage")
    Observable<BaseObjectEntity<MyPublishBean>> getMyPublishList(@Body RequestBody body);

    /**
     * Uses the playmate path rather than the gamePlayer path of getMyPublishList, but parses into
     * the same MyPublishBean, so one bean layout has to fit both endpoints' responses. The
     * RequestBody is passed through unchanged. Any paging or filter fields must already be inside
     * the body the caller builds, because this method adds no parameters of its own.
     */
    @POST("app/playmate/projectPag")
    Observable<BaseObjectEntity<MyPublishBean>> getAcceptPublishList(@Body RequestBody body);

    /**
     * 获取报价
     */
    @POST("app/gamePlayer/getAQuote")
    Observable<BaseObjectEntity<PublishDetailBean>> doGetPricePublish(@Body RequestBody body);

    /**
     * 获取报价字段
     */
    @POST("app/gamePlayer/getAQuoteField")
    Observable<BaseObjectEntity<PublishDetailBean>> getPricePublishDetail(@Body RequestBody body);

    /**
     * 获取项目价格
     */
    @GET("app/gamePlayer/projectPrice")
    Observable<BaseObjectEntity<PriceInfoBean>> getProjectPrice(@Query("city") String city, @Query("skillId") String skillId);

    /**
     * 计算车费
     */
    @POST("app/gamePlayer/calculateTheFare")
    Observable<BaseObjectEntity<TravelInfoBean>> getTravelInfo(@Body RequestBody body);

    /**
     * 搭档下单立即支付（发布撮单）
     */
    @POST("app/gamePlayer/immediatePaymentProject")
    Observable<BaseObjectEntity<String>> doImmediatePaymentProject(@Body RequestBody body);

    /**
     * 提交发布
     */
    @POST("app/gamePlayer/publishProject")
    Observable<BaseObjectEntity<String>> doSubmitPublish(@Body RequestBody body);

    /**
     * 取消发布
     */
    @POST("app/gamePlayer/cancelPublishing")
    Observable<BaseObjectEntity> doCancelPublishing(@Body RequestBody body);

    /**
     * 更新搭档
     */
    @POST("app/gamePlayer/updateDaDa")
    Observable<BaseObjectEntity> doUpdatePlayWith(@Body RequestBody body);

    /**
     * 获取发布信息的驳回/基本信息
     */
    @POST("app/gamePlayer/publishSkillInfo")
    Observable<BaseObjectEntity<PublishDetailBean>> getPublishDetail(@Body RequestBody body);

    /**
     * 更新陪玩用户信息
     */
    @POST("app/playmate/update")
    Observable<BaseObjectEntity> updatePlayWithUserInfo(@Body RequestBody body);

    /**
     * 接受发布的撮单
     */
    @POST("app/playmate/grabOrder")
    Observable<BaseObjectEntity> doAcceptPublish(@Body RequestBody body);

    /**
     * 消息列表
     */
    @POST("app/gamePlayer/messagePag")
    Observable<BaseObjectEntity<MessageBean>> getMessageList(@Body RequestBody body);

    /**
     * 通知列表
     */
    @POST("app/gamePlayer/noticePage")
    Observable<BaseObjectEntity<MessageBean>> getNoticeList(@Body RequestBody body);

    /**
     * 信息标记已读
     */
    @POST("app/gamePlayer/markAsRead")
    Observable<BaseObjectEntity> readMessage(@Body RequestBody body);

    /**
     * 信息标记全部已读
     */
    @POST("app/gamePlayer/markAsReadAll")
    Observable<BaseObjectEntity> readMessageAll(@Body RequestBody body);

    /**
     * 上报音频
     */
    @POST("app/gamePlayer/reportAudio")
    Observable<BaseObjectEntity<CareAndFansBean>> uploadPlayerReportAudio(@Body RequestBody body);

    /**
     * 陪玩上报音频
     */
    @POST("app/playmate/reportAudio")
    Observable<BaseObjectEntity<CareAndFansBean>> uploadPlaymateReportAudio(@Body RequestBody body);

    /**
     * 已收藏的陪玩列表
     */
    @POST("app/gamePlayer/myCollectionPage")
    Observable<BaseObjectEntity<CareAndFansBean>> getCollectionList(@Body RequestBody body);

    /**
     * 取消收藏陪玩
     */
    @POST("app/gamePlayer/cancelCollection")
    Observable<BaseObjectEntity> cancelCollection(@Body RequestBody body);

    /**
     * 收藏陪玩
     */
    @POST("app/gamePlayer/clickToBookmark")
    Observable<BaseObjectEntity> doCollection(@Body RequestBody body);

    /**
     * 阿里云key
     */
    @POST("app/ali/key")
    Observable<BaseObjectEntity<AliKeyEntity>> getAliKey();

    /**
     * 获取订单角标
     */
    @POST("app/gamePlayer/orderCornerLabel")
    Observable<BaseObjectEntity<Map<String, String>>> getUserOrderCornerLabel(@Body RequestBody body);

    /**
     * 人脸对比
     */
    @POST("app/faceComparison")
    Observable<BaseObjectEntity> doFaceComparison(@Body RequestBody body);

    /**
     * 获取发布信息的驳回/基本信息(申请入驻)
     */
    @POST("app/gamePlayer/applyForSkillInfo")
    Observable<BaseObjectEntity<PublishDetailBean>> getGamePlayerSettledSkillDetail(@Body RequestBody body);

    /**
     * 陪玩的技能申请信息
     */
    @POST("app/playmate/applyForSkillInfo")
    Observable<BaseObjectEntity<PublishDetailBean>> getSettledSkillDetail(@Body RequestBody body);

    /**
     * 搭档订单数据
     */
    @POST("app/agent/playWithOrderDate")
    Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithOrderDate(@Body RequestBody body);

    /**
     * 搭档收益流水趋势
     */
    @POST("app/agent/playWithMeRevenueFlowTrend")
    Observable<BaseObjectEntity<Map<String, Float>>> getPlayWithMeRevenueFlowTrend(@Body RequestBody body);

    /**
     * 我的陪玩
     */
    @POST("app/playmate/myOrderPag")
    Observable<BaseObjectEntity<OrderBean>> getPlayWithOrderList(@Body RequestBody body);

    /**
     * 陪玩的订单信息
     */
    @POST("app/playmate/orderInfo")
    Observable<BaseObjectEntity<OrderDetailBean>> getOrderInfo(@Body RequestBody body);

    /**
     * 结束陪玩
     */
    @POST("app/playmate/endOrder")
    Observable<BaseObjectEntity> doEndOrder(@Body RequestBody body);

    /**
     * 接单
     */
    @POST("app/playmate/receivingOrder")
    Observable<BaseObjectEntity> doReceivingOrder(@Body RequestBody body);

    /**
     * 我上班了
     */
    @POST("app/playmate/onWork")
    Observable<BaseObjectEntity> doOnWork();

    /**
     * 我下班了
     */
    @POST("app/playmate/offWork")
    Observable<BaseObjectEntity> doOffWork();

    /**
     * 我到达
     */
    @POST("app/playmate/reachOrder")
    Observable<BaseObjectEntity> doReachOrder(@Body RequestBody body);

    /**
     * 我出发
     */
    @POST("app/playmate/setOut")
    Observable<BaseObjectEntity> doSetOutOrder(@Body RequestBody body);

    /**
     * 我开始
     */
    @POST("app/playmate/startOrder")
    Observable<BaseObjectEntity> doStartOrder(@Body RequestBody body);

    /**
     * 我的收益
     */
    @POST("app/playmate/cancel")
    Observable<BaseObjectEntity<MyIncomeBean>> getMyIncome();

    /**
     * 搭档收益
     */
    @POST("app/partner/cancel")
    Observable<BaseObjectEntity<MyIncomeBean>> getMyPartnerIncome(@Body RequestBody body);

    /**
     * 收益明细
     */
    @POST("app/playmate/incomePage")
    Observable<BaseObjectEntity<IncomeInfoBean>> getMyIncomeList(@Body RequestBody body);

    /**
     * 搭档收益明细
     */
    @POST("app/partner/incomePage")
    Observable<BaseObjectEntity<IncomeInfoBean>> getPartnerMyIncomeList(@Body RequestBody body);

    /**
     * 陪玩信息
     */
    @POST("app/playmate/info")
    Observable<BaseObjectEntity<PlayerDetailInfoBean>> getPlayWithInfo();

    /**
     * 陪玩资料更新
     */
    @POST("app/playmate/infoUpdate")
    Observable<BaseObjectEntity> updatePlayWithPersonalInfo(@Body RequestBody body);

    /**
     * 开启提现账号
     */
    @POST("app/playmate/bindWithdrawalAccount")
    Observable<BaseObjectEntity> doBindWithdrawalAccount(@Body RequestBody body);

    /**
     * 陪玩申请提现
     */
    @POST("app/playmate/withdrawal")
    Observable<BaseObjectEntity> doWithdrawal(@Body RequestBody body);

    /**
     * 陪玩提现记录
     */
    @POST("app/playmate/withdrawalPage")
    Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyWithdrawalList(@Body RequestBody body);

    /**
     * 获取陪玩城市代理ID
     */
    @GET("app/playmate/cityAgent")
    Observable<BaseObjectEntity<String>> getPlaymateCityAgent(@Query("city") String city);

    /**
     * 获取城市代理ID
     */
    @GET("app/cityAgent")
    Observable<BaseObjectEntity<String>> getGamePlayerCityAgent(@Query("city") String city);

    /**
     * 订单售后退款
     */
    @POST("app/agent/orderAfterSalesRefund")
    Observable<BaseObjectEntity> doOrderAfterSalesRefund(@Body RequestBody body);


    /**
     * 陪玩消息列表
     */
    @POST("app/playmate/messagePag")
    Observable<BaseObjectEntity<MessageBean>> getPlayWithMessageList(@Body RequestBody body);

    /**
     * 陪玩通知列表
     */
    @POST("app/playmate/noticePage")
    Observable<BaseObjectEntity<MessageBean>> getPlayWithNoticeList(@Body RequestBody body);

    /**
     * 陪玩消息标记已读
     */
    @POST("app/playmate/markAsRead")
    Observable<BaseObjectEntity> readPlayWithMessage(@Body RequestBody body);

    /**
     * 陪玩消息标记全部已读
     */
    @POST("app/playmate/markAsReadAll")
    Observable<BaseObjectEntity> readPlayWithMessageAll(@Body RequestBody body);


    /**
     * 陪玩的粉丝列表
     */
    @POST("app/playmate/fansPage")
    Observable<BaseObjectEntity<CareAndFansBean>> getFansList(@Body RequestBody body);

    /**
     * 已上架的陪玩技能
     */
    @POST("app/playmate/skillList")
    Observable<BaseObjectEntity<List<PlayerDetailInfoBean.PlaySkillNewParentBean>>> getPlayWithSkillList(@Body RequestBody body);

    /**
     * 编辑陪玩技能
     */
    @POST("app/playmate/updateSkills")
    Observable<BaseObjectEntity> editPlayWithSkill(@Body RequestBody body);

    /**
     * 投诉类型
     */
    @POST("app/listOfComplaintTypes")
    Observable<BaseObjectEntity<List<ComplaintItemBean>>> getPlayWithComplaintTypeList(@Body RequestBody body);

    /**
     * 申请激活技能
     */
    @POST("app/playmate/applyToActivateSkills")
    Observable<BaseObjectEntity> addPlayWithSkill(@Body RequestBody body);


    /**
     * 获取COS上传信息
     */
    @GET("app/cos")
    Observable<BaseObjectEntity<FileCosBean>> getCosInfo(@Header("Content-Type") String contentType, @Query("fileName") String fileName, @Query("fileType") int fileType);

    /**
     * 获取首页的banner
     */
    @GET("app/bannerList")
    Observable<BaseObjectEntity<List<HomeBannerBean>>> getHomeBannerList();

    /**
     * 获取地址开关
     */
    @GET("basicConfig/getAddressSwitch")
    Observable<BaseObjectEntity<Integer>> getAddressSwitch();

    /**
     * 获取版本更新信息
     */
    @GET("app/version/info")
    Observable<BaseObjectEntity<UpgradeInfoEntity>> getUpgradeInfo(@Query("platform") String platform, @Query("versionCode") String versionCode);

    /**
     * 获取收益流水趋势
     */
    @POST("app/agent/revenueFlowTrend")
    Observable<BaseObjectEntity<Map<String, Float>>> getRevenueFlowTrend(@Body RequestBody body);

    /**
     * 获取每日活跃用户数
     */
    @POST("app/agent/dailyActiveUsers")
    Observable<BaseObjectEntity<Map<String, Float>>> getDailyActiveUsers(@Body RequestBody body);

    /**
     * 代理申请入驻
     */
    @POST("app/agent/settleIn/save")
    Observable<BaseObjectEntity> doAgentApply(@Body RequestBody body);

    /**
     * level is a primitive int, so it is always sent and can never be omitted. For example, level
     * 1 gives area/list?level=1. The response is parsed straight into a list of
     * AgentSubBenefitBean.AgentCityBean, and the path has no app/ prefix, unlike most endpoints in
     * this interface.
     */
    @GET("area/list")
    Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentCityBean>>> getAllCityList(@Query("level") int level);

    /**
     * 批量分配搭档
     */
    @POST("app/agent/assignPlaymates")
    Observable<BaseObjectEntity> doAssignPlayWith(@Body RequestBody body);

    /**
     * Unlike most paged calls here, which carry paging inside a JSON body, this one pages through
     * query parameters on a GET. currentPage 2 with pageSize 20 gives
     * app/agent/settleIn/page?currentPage=2&pageSize=20. Both are primitive ints and so are always
     * present. The page a given number refers to is decided by the server, because no offset is
     * computed here.
     */
    @GET("app/agent/settleIn/page")
    Observable<BaseObjectEntity<AgentApplyBean>> getAgentApplyList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 获取订单概况
     */
    @POST("app/agent/orderOverview")
    Observable<BaseObjectEntity<AgentOrderNumberBean>> getOrderOverview(@Body RequestBody body);

    /**
     * Posts the caller's body and parses the payload directly into a list of
     * AgentSubBenefitBean.AgentAuthorizedCityBean, with no paging wrapper. Callers receive the
     * whole list from one response. Its city type differs from the AgentCityBean list that
     * getAllCityList returns, so the two results are not interchangeable.
     */
    @POST("app/agent/authorizedCityList")
    Observable<BaseObjectEntity<List<AgentSubBenefitBean.AgentAuthorizedCityBean>>> getAuthorizedCityList(@Body RequestBody body);

    /**
     * 保存技能价格
     */
    @POST("app/agent/skillPriceSave")
    Observable<BaseObjectEntity> doSkillPriceSave(@Body RequestBody body);

    /**
     * 更新技能价格
     */
    @POST("app/agent/skillPriceUpdate")
    Observable<BaseObjectEntity> doSkillPriceUpdate(@Body RequestBody body);

    /**
     * 技能价格列表
     */
    @GET("app/agent/skillPriceList")
    Observable<BaseObjectEntity<List<AgentUpdatePriceBean>>> getSkillPriceList(@Query("city") String city);

    /**
     * 账号封号
     */
    @POST("app/agent/accountBan")
    Observable<BaseObjectEntity> doAccountBan(@Body RequestBody body);

    /**
     * 账号解封
     */
    @POST("app/agent/unseal")
    Observable<BaseObjectEntity> doAccountUnseal(@Body RequestBody body);


    /**
     * 获取封号的代理列表
     */
    @POST("app/agent/accountBanAgentPage")
    Observable<BaseObjectEntity<AgentPersonBean>> getAgentAccountBanPage(@Body RequestBody body);

    /**
     * 获取可分配的搭档列表
     */
    @POST("app/agent/assignableCompanionPage")
    Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getAssignPlayWithList(@Body RequestBody body);

    /**
     * 获取下级代理
     */
    @POST("app/agent/juniorAgentPage")
    Observable<BaseObjectEntity<AgentPersonBean>> getMySubAgentList(@Body RequestBody body);

    /**
     * 获取代理搭档
     */
    @POST("app/agent/juniorAgentPlayWithMePage")
    Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getMySubPlayWithList(@Body RequestBody body);

    /**
     * 获取审核列表
     */
    @POST("app/agent/auditList")
    Observable<BaseObjectEntity<AgentVerifyBean>> getAuditList(@Body RequestBody body);

    /**
     * 获取待审核陪玩信息
     */
    @POST("app/agent/auditPlayWithMeInfo")
    Observable<BaseObjectEntity<PlayerDetailInfoBean>> getAuditPlayWithInfo(@Body RequestBody body);

    /**
     * 获取待审核陪玩技能
     */
    @POST("app/agent/auditPlayWithMeSkill")
    Observable<BaseObjectEntity<AgentVerifyBean.AgentVerifySubBean>> getAuditPlayWithSkill(@Body RequestBody body);

    /**
     * 陪玩状态审核
     */
    @POST("app/agent/toExaminePlayWith")
    Observable<BaseObjectEntity> doExaminePlayWith(@Body RequestBody body);

    /**
     * 陪玩技能审核
     */
    @POST("app/agent/toExaminePlayWithSkill")
    Observable<BaseObjectEntity> doExaminePlayWithSkill(@Body RequestBody body);

    /**
     * 陪玩技能列表
     */
    @POST("app/agent/playWithSkillPage")
    Observable<BaseObjectEntity<List<AgentVerifyBean.AgentVerifyParentBean>>> getPlayWithSkillPage(@Body RequestBody body);

    /**
     * 冻结金额
     */
    @POST("app/agent/freezeAmount")
    Observable<BaseObjectEntity> doFreezeAmount(@Body RequestBody body);

    /**
     * 解除冻结
     */
    @POST("app/agent/unfreezingAmount")
    Observable<BaseObjectEntity> doOpenFreezeAmount(@Body RequestBody body);

    /**
     * 绑定提现账户
     */
    @POST("app/agent/bindWithdrawalAccount")
    Observable<BaseObjectEntity> bindWithdrawalAccount(@Body RequestBody body);

    /**
     * 提现
     */
    @POST("app/agent/withdrawal")
    Observable<BaseObjectEntity> doAgentWithdrawal(@Body RequestBody body);

    /**
     * 代理账户信息
     */
    @POST("app/agent/accountInfo")
    Observable<BaseObjectEntity<MyIncomeBean>> getMyAgentIncome(@Body RequestBody body);

    /**
     * 添加代理搭档
     */
    @POST("app/agent/addPlaymate")
    Observable<BaseObjectEntity> addAgentPlaymate(@Body RequestBody body);

    /**
     * 修改搭档分成
     */
    @POST("app/agent/modifyTheDistributionOfPlaymates")
    Observable<BaseObjectEntity> modifyTheDistributionOfPlaymates(@Body RequestBody body);

    /**
     * 设置分红
     */
    @POST("app/agent/setUpProfitSharing")
    Observable<BaseObjectEntity> setUpProfitSharing(@Body RequestBody body);

    /**
     * 代理消息列表
     */
    @POST("app/agent/messagePag")
    Observable<BaseObjectEntity<MessageBean>> getAgentMessageList(@Body RequestBody body);

    /**
     * 代理通知列表
     */
    @POST("app/agent/noticePage")
    Observable<BaseObjectEntity<MessageBean>> getAgentNoticeList(@Body RequestBody body);

    /**
     * 代理消息标记已读
     */
    @POST("app/agent/markAsRead")
    Observable<BaseObjectEntity> readAgentMessage(@Body RequestBody body);
    /**
     * 代理消息标记全部已读
     */
    @POST("app/agent/markAsReadAll")
    Observable<BaseObjectEntity> readAgentMessageAll(@Body RequestBody body);

    /**
     * 获取分成管理中代理的单数和流水额
     */
    @POST("app/agent/partnerOrderDate")
    Observable<BaseObjectEntity<Map<String, Float>>> getPartnerOrderDate(@Body RequestBody body);

    /**
     * 获取分成管理中代理的收益流水额
     */
    @POST("app/agent/partnerMeRevenueFlowTrend")
    Observable<BaseObjectEntity<Map<String, Float>>> getPartnerMeRevenueFlowTrend(@Body RequestBody body);

    /**
     * 获取搭档
     */
    @GET("app/agent/partnerPage")
    Observable<BaseObjectEntity<AgentPartnerBean>> getMySubPartnerList(@Query("currentPage") int currentPage, @Query("pageSize") int pageSize);

    /**
     * 添加搭档
     */
    @POST("app/agent/partnerSave")
    Observable<BaseObjectEntity> addPartner(@Body RequestBody body);

    /**
     * 更新搭档
     */
    @POST("app/agent/partnerUpdate")
    Observable<BaseObjectEntity> updatePartner(@Body RequestBody body);

    /**
     * 结算信息
     */
    @POST("app/agent/partnerAccountInfo")
    Observable<BaseObjectEntity<MyIncomeBean>> getPartnerAccountInfo(@Body RequestBody body);

    /**
     * 代理技能列表
     */
    @POST("app/agent/juniorSkillList")
    Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentSkillList(@Body RequestBody body);

    /**
     * 代理技能订单
     */
    @POST("app/agent/juniorAgentOrderPage")
    Observable<BaseObjectEntity<OrderBean>> getAgentOrderList(@Body RequestBody body);

    /**
     * 获取代理总的收益信息
     */
    @POST("app/agent/juniorAgentPlayWithMeAccount")
    Observable<BaseObjectEntity<MyIncomeBean>> getAgentPlayWithMeAccount(@Body RequestBody body);

    /**
     * 获取收支明细
     */
    @POST("app/agent/incomeAndExpenditureDetails")
    Observable<BaseObjectEntity<IncomeInfoBean>> getAgentMyIncomeList(@Body RequestBody body);

    /**
     * 获取提现记录
     */
    @POST("app/agent/withdrawalList")
    Observable<BaseObjectEntity<WithdrawalInfoBean>> getMyAgentWithdrawalList(@Body RequestBody body);

    /**
     * 获取代理订单详情
     */
    @POST("app/agent/juniorAgentOrderInfo")
    Observable<BaseObjectEntity<OrderDetailBean>> getAgentOrderInfo(@Body RequestBody body);

    /**
     * 获取搭档订单列表
     */
    @POST("app/agent/playWithMeOrderPage")
    Observable<BaseObjectEntity<OrderBean>> getAgentPlayWithOrderList(@Body RequestBody body);

    /**
     * 获取封号陪玩的列表
     */
    @POST("app/agent/accountBanPlayWithMePage")
    Observable<BaseObjectEntity<AgentPlayWithPersonBean>> getPlayWithAccountBanPage(@Body RequestBody body);

    /**
     * 获取订单标签
     */
    @POST("app/agent/orderCornerLabel")
    Observable<BaseObjectEntity<Map<String, String>>> getAgentOrderCornerLabel(@Body RequestBody body);

    /**
     * 添加下级代理
     */
    @POST("app/agent/addJuniorAgent")
    Observable<BaseObjectEntity> addSubAgent(@Body RequestBody body);


    /**
     * 代理技能申请信息
     */
    @POST("app/agent/applyForSkillInfo")
    Observable<BaseObjectEntity<PublishDetailBean>> getAgentSettledSkillDetail(@Body RequestBody body);

    /**
     * 代理技能列表（添加）
     */
    @POST("app/agent/skillList")
    Observable<BaseObjectEntity<List<MainSkillBean>>> getAgentAddSkillList(@Body RequestBody body);



}
