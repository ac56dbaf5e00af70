/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface. Each method returns an
 * unexecuted Call whose body is parsed into an HttpResult carrying the typed payload: a single
 * bean, a List, or a RecordsBean wrapper. List endpoints and most queryById detail endpoints both
 * use RecordsBean. Arguments travel in one of five ways. @Body objects are serialized as the
 * request body, and @FormUrlEncoded methods send @FieldMap entries as form fields. @QueryMap
 * entries go into the query string, @Path fills the dictCode segment, and @Multipart sends file
 * parts. The paths are relative, so they resolve against the base URL of the Retrofit instance
 * that creates this interface.
 */
package com.beldetec.farmingworkhelp.http;

import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.BannerListBean;
import com.beldetec.farmingworkhelp.http.bean.common.DealBean;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionForChooseBean;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.common.SearchHistoryBean;
import com.beldetec.farmingworkhelp.http.bean.coupon.CouponBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.farmer.FarmerBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.bean.money.BankBean;
import com.beldetec.farmingworkhelp.http.bean.money.MoneyWaterBean;
import com.beldetec.farmingworkhelp.http.bean.money.TakeMoneyBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.bean.order.WeChatPayBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.subsidy.CatalogueBean;
import com.beldetec.farmingworkhelp.http.bean.subsidy.SubsidyBean;
import com.beldetec.farmingworkhelp.http.bean.used.UsedBean;
import com.beldetec.farmingworkhelp.http.bean.user.ForgetPassRequestBean;
import com.beldetec.farmingworkhelp.http.bean.user.LoginBean;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.bean.user.WeChatLoginBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.JoinDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.JoinFarmerRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.AddFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.MachineDriveRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.AddBankRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.TakeMoneyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.JoinRepairRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.used.PublishUsedRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.EditUserInfoRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.LoginRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.EvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerEvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.PublishWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.SubmitWorkRequestBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Api请求列表
 */
public interface ApiService {

    // the system property farming.server (e.g. http://127.0.0.1:8899/) points the app at another server
    String BASE_IP = System.getProperty("farming.server", "https://203.0.113.10:8899/");
    String BASE_URL = BASE_IP + "farming-api/";
    /**
     * This is derived from BASE_URL, so it follows any server override. A relative image path
     * appended to it lands under farming-api/sys/common/view/.
     */
    String VIEW_IMAGE_URL = BASE_URL + "sys/common/view/";

    // 登录
    @POST("sys/login")
    Call<HttpResult<LoginBean>> Login(@Body LoginRequestBean loginRequestBean);

    // 发送验证码
    @FormUrlEncoded
    @POST("sys/sms")
    Call<HttpResult<Object>> SendCode(@FieldMap Map<String, String> params);

    // 忘记密码
    @PUT("sys/user/updatePassword")
    Call<HttpResult<Object>> ForgetPass(@Body ForgetPassRequestBean forgetPassRequestBean);

    // 修改密码
    @FormUrlEncoded
    @PUT("sys/user/passwordChange")
    Call<HttpResult<Object>> SetPassword(@FieldMap Map<String, String> params);

    // 设置支付密码
    @FormUrlEncoded
    @PUT("sys/user/editPayPassword")
    Call<HttpResult<Object>> SetPayPassword(@FieldMap Map<String, String> params);

    // 微信登录
    @FormUrlEncoded
    @POST("sys/weChatLogin")
    Call<HttpResult<WeChatLoginBean>> WeChatLogin(@FieldMap Map<String, String> params);

    // 退出登录
    @POST("sys/logout")
    Call<HttpResult<Object>> Logout();

    // 注册
    @FormUrlEncoded
    @POST("sys/user/register")
    Call<HttpResult<Object>> Register(@FieldMap Map<String, String> params);

    // 获取轮播图列表
    @GET("sys/common/bannerList")
    Call<HttpResult<List<BannerListBean>>> GetBannerList(@QueryMap Map<String, String> params);

    // 获取筛选项列表
    @GET("sys/dict/getDictItems/{dictCode}")
    Call<HttpResult<List<FilterItemBean>>> GetFilterItems(@Path("dictCode") String dictCode);

    // 获取新闻咨询列表
    @GET("information/sysInformation/list")
    Call<HttpResult<RecordsBean<NewsBean>>> GetNewsList(@QueryMap Map<String, String> params);

    // 获取新闻咨询详情
    @GET("information/sysInformation/queryById")
    Call<HttpResult<RecordsBean<NewsBean>>> GetNews(@QueryMap Map<String, String> params);

    // 获取信任店(维修商家)列表
    @GET("farmingProviderExamine/list")
    Call<HttpResult<RecordsBean<RepairBusinessBean>>> GetRepairBusinessList(@QueryMap Map<String, String> params);

    // 获取信任店(维修商家)详情
    @GET("farmingProviderExamine/queryById")
    Call<HttpResult<RecordsBean<RepairBusinessBean>>> GetRepairBusiness(@QueryMap Map<String, String> params);

    // 获取维修天地详情
    @GET("farmingPeasantExamine/queryById")
    Call<HttpResult<RecordsBean<FarmerBean>>> GetFarmer(@QueryMap Map<String, String> params);

    // 获取操作员列表
    @GET("farmingOperatorExamine/list")
    Call<HttpResult<RecordsBean<DriverBean>>> GetDriverList(@QueryMap Map<String, String> params);

    // 获取操作员详情
    @GET("farmingOperatorExamine/queryById")
    Call<HttpResult<RecordsBean<DriverBean>>> GetDriver(@QueryMap Map<String, String> params);

    // 获取农机租赁列表
    @GET("machine/farmingMachine/list")
    Call<HttpResult<RecordsBean<MachineBean>>> GetMachineList(@QueryMap Map<String, String> params);

    // 获取农机租赁详情
    @GET("machine/farmingMachine/queryId")
    Call<HttpResult<RecordsBean<MachineBean>>> GetMachine(@QueryMap Map<String, String> params);

    // 获取二手农机列表
    @GET("farmingHandMachine/list")
    Call<HttpResult<RecordsBean<UsedBean>>> GetUsedList(@QueryMap Map<String, String> params);

    // 获取二手农机详情
    @GET("farmingHandMachine/queryById")
    Call<HttpResult<RecordsBean<UsedBean>>> GetUsed(@QueryMap Map<String, String> params);

    // 获取农事服务列表
    @GET("farmingTask/list")
    Call<HttpResult<RecordsBean<WorkBean>>> GetWorkList(@QueryMap Map<String, String> params);

    // 获取农事服务详情
    @GET("farmingTask/queryById")
    Call<HttpResult<RecordsBean<WorkBean>>> GetWorkDetail(@QueryMap Map<String, String> params);

    // 获取产品目录列表
    @GET("farmingProductCatalogue/list")
    Call<HttpResult<RecordsBean<CatalogueBean>>> GetCatalogueList(@QueryMap Map<String, String> params);

    // 获取农业政策补贴列表
    @GET("farmingProductSubsidy/list")
    Call<HttpResult<RecordsBean<SubsidyBean>>> GetSubsidyList(@QueryMap Map<String, String> params);

    // 我的发布
    @GET("farmingTask/myTaskList")
    Call<HttpResult<RecordsBean<WorkBean>>> GetMyPublishedWorkList(@QueryMap Map<String, String> params);
    // 发布任务带有人员接单信息
    @GET("farmingTask/myTaskListChat")
    Call<HttpResult<RecordsBean<WorkBean>>> GetMyPublishedWorkDetail(@QueryMap Map<String, String> params);
    // 任务人员接单列表
    @GET("task/farmingTaskOrder/list")
    Call<HttpResult<RecordsBean<WorkBean>>> GetMyTakeFarmTaskList(@QueryMap Map<String, String> params);
    // 发布
    @POST("farmingTask/add")
    Call<HttpResult<String>> PublishWork(@Body PublishWorkRequestBean publishWorkRequestBean);
    // 获取农事服务订单详情
    @GET("task/farmingTaskOrder/queryById")
    Call<HttpResult<RecordsBean<WorkBean>>> GetWorkOrderDetail(@QueryMap Map<String, String> params);
    // 接单
    @FormUrlEncoded
    @POST("task/farmingTaskOrder/add")
    Call<HttpResult<WorkOrderBean>> TakeWork(@FieldMap Map<String, String> params);
    // 催单
    @FormUrlEncoded
    @PUT("task/farmingTaskOrder/remind")
    Call<HttpResult<Object>> RemindWork(@FieldMap Map<String, String> params);
    // 取消任务
    @FormUrlEncoded
    @PUT("farmingTask/cancel")
    Call<HttpResult<Object>> FarmerCancelWork(@FieldMap Map<String, String> params);
    // 农户确认付款
    @FormUrlEncoded
    @PUT("farmingTask/confirm")
    Call<HttpResult<String>> FarmerConfirmPayWork(@FieldMap Map<String, String> params);
    // 农户提交评价
    @POST("task/farmingTaskOrder/evaluate")
    Call<HttpResult<Object>> FarmerEvaluateWork(@Body FarmerEvaluateWorkRequestBean requestBean);
    // 邀请操作员
    @FormUrlEncoded
    @PUT("farmingTask/invitation")
    Call<HttpResult<Object>> FarmerInviteDriver(@FieldMap Map<String, String> params);
    // 确认操作员到达
    @FormUrlEncoded
    @POST("task/farmingTaskOrder/confirm")
    Call<HttpResult<Object>> FarmerConfirmArriveWork(@FieldMap Map<String, String> params);
    // 修改个人信息
    @PUT("sys/user/edit")
    Call<HttpResult<Object>> EditUserInfo(@Body EditUserInfoRequestBean editUserInfoRequestBean);
    // 订单确认前往
    @FormUrlEncoded
    @POST("task/farmingTaskOrder/goTo")
    Call<HttpResult<Object>> GoToWork(@FieldMap Map<String, String> params);
    // 到达
    @FormUrlEncoded
    @POST("task/farmingTaskOrder/arrive")
    Call<HttpResult<Object>> ArriveWork(@FieldMap Map<String, String> params);
    // 提交任务订单
    @POST("task/farmingTaskOrder/submit")
    Call<HttpResult<Object>> SubmitWork(@Body SubmitWorkRequestBean submitWorkRequestBean);
    // 操作员评价
    @POST("task/farmingTaskOrder/operatorEvaluate")
    Call<HttpResult<Object>> EvaluateWork(@Body EvaluateWorkRequestBean evaluateWorkRequestBean);
    // 获取用户信息
    @GET("sys/user/info")
    Call<HttpResult<UserInfoBean>> GetUserInfo();
    // 获取用户信息
    @GET("sys/sysAnnouncementSend/getUserById")
    Call<HttpResult<UserInfoBean>> GetUserInfo(@QueryMap Map<String, String> params);
    // 获取经营范围列表
    @GET("sys/common/businessList")
    Call<HttpResult<List<ScopeBusinessBean>>> GetScopeBusiness();
    // 获取区划列表
    @GET("sys/common/regionList")
    Call<HttpResult<RegionForChooseBean>> GetRegionList();
    // 根据经纬度获取区划
    @GET("sys/common/lngLatByRgion")
    Call<HttpResult<RegionForChooseBean.CityBean>> GetRegionByLocation(@QueryMap Map<String, String> params);
    // 上传图片
    @Multipart
    @POST("sys/common/upload")
    Call<HttpResult<String>> UploadImage(@Part List<MultipartBody.Part> file);
    // 我的收藏
    @GET("follow/farmingFollow/collectionList")
    Call<HttpResult<RecordsBean<NewsBean>>> GetMyCollectionList(@QueryMap Map<String, String> params);
    // 我的关注
    @GET("follow/farmingFollow/followList")
    Call<HttpResult<RecordsBean<RepairBusinessBean>>> GetMyFollowList(@QueryMap Map<String, String> params);
    // 单条添加关注或收藏
    @POST("follow/farmingFollow/add")
    Call<HttpResult<Object>> AddFollowOrCollectionSingle(@Body AddFollowOrCollectionSingleRequestBean requestBean);
    // 批量取消关注或收藏
    @FormUrlEncoded
    @PUT("follow/farmingFollow/editBatch")
    Call<HttpResult<Object>> CancelFollowOrCollectionMulti(@FieldMap Map<String, String> params);
    // 单条取消关注或收藏
    @PUT("follow/farmingFollow/edit")
    Call<HttpResult<Object>> CancelFollowOrCollectionSingle(@Body CancelFollowOrCollectionSingleRequestBean requestBean);
    // 信任店(维修商家)入驻申请并保存
    @POST("farmingProviderExamine/addSave")
    Call<HttpResult<Object>> JoinBusiness(@Body JoinRepairRequestBean joinRepairRequestBean);
    // 农事服务-检测是否可发布
    @POST("farmingTask/addVerification")
    Call<HttpResult<Object>> CheckCanPublishedWork();
    // 农事服务-检测是否可接单
    @POST("task/farmingTaskOrder/addVerification")
    Call<HttpResult<Object>> CheckCanTakeWork();
    // 获取操作员审核状态
    @GET("farmingOperatorExamine/queryByToken")
    Call<HttpResult<RecordsBean<DriverBean>>> GetDriverJoinStatus();
    // 操作员入驻申请
    @POST("farmingOperatorExamine/add")
    Call<HttpResult<Object>> JoinDriver(@Body JoinDriverRequestBean joinDriverRequestBean);
    // 维修天地-重新入驻
    @PUT("farmingPeasantExamine/edit")
    Call<HttpResult<Object>> ReJoinFarmer(@Body JoinFarmerRequestBean joinFarmerRequestBean);
    // 获取维修天地当前申请状态
    @GET("farmingPeasantExamine/queryByToken")
    Call<HttpResult<RecordsBean<FarmerBean>>> GetFarmerJoinStatus();
    // 农村修理店(维修天地)入驻申请
    @POST("farmingPeasantExamine/add")
    Call<HttpResult<Object>> JoinFarmer(@Body JoinFarmerRequestBean joinFarmerRequestBean);
    // 农村修理店(维修天地)入驻验证编码
    @FormUrlEncoded
    @POST("farmingPeasantExamine/verification")
    Call<HttpResult<Object>> CheckFarmerCode(@FieldMap Map<String, String> params);
    // 操作员再次申请
    @POST("farmingOperatorExamine/edit")
    Call<HttpResult<Object>> ReJoinDriver(@Body JoinDriverRequestBean joinDriverRequestBean);
    // 获取信任店(维修商家)当前申请状态
    @GET("farmingProviderExamine/queryByTokenChang")
    Call<HttpResult<RecordsBean<RepairBusinessBean>>> GetBusinessJoinStatus();
    // 获取申请信任店状态
    @GET("farmingProviderExamine/queryByToken")
    Call<HttpResult<RecordsBean<RepairBusinessBean>>> GetRepairJoinStatus();
    // 信任店(维修商家)入驻申请
    @POST("farmingProviderExamine/add")
    Call<HttpResult<Object>> JoinRepair(@Body JoinRepairRequestBean joinRepairRequestBean);
    // 信任店(维修商家)再次申请
    @PUT("farmingProviderExamine/edit")
    Call<HttpResult<Object>> ReJoinRepairBusiness(@Body JoinRepairRequestBean joinRepairRequestBean);
    // 农事服务重新发布
    @PUT("farmingTask/edit")
    Call<HttpResult<Object>> RePublishWork(@Body PublishWorkRequestBean publishWorkRequestBean);
    // 获取协议
    @GET("farmingAgreement/list")
    Call<HttpResult<RecordsBean<DealBean>>> GetDeal(@QueryMap Map<String, String> params);
    // 农机预约
    @POST("banner/farmingAppointment/add")
    Call<HttpResult<Object>> MachineDrive(@Body MachineDriveRequestBean machineDriveRequestBean);
    // 农用机械购买
    @FormUrlEncoded
    @POST("farmingOrder/add")
    Call<HttpResult<OrderBean>> MachineBuy(@FieldMap Map<String, String> params);
    // 获取机械租赁订单列表
    @GET("farmingOrder/list")
    Call<HttpResult<RecordsBean<OrderBean>>> GetOrderList(@QueryMap Map<String, String> params);
    // 获取机械租赁订单详情
    @GET("farmingOrder/queryById")
    Call<HttpResult<RecordsBean<OrderBean>>> GetOrder(@QueryMap Map<String, String> params);
    // 取消订单
    @FormUrlEncoded
    @PUT("farmingOrder/cancel")
    Call<HttpResult<Object>> CancelOrder(@FieldMap Map<String, String> params);
    // 农事服务取消订单
    @FormUrlEncoded
    @PUT("task/farmingTaskOrder/cancel")
    Call<HttpResult<Object>> CancelWork(@FieldMap Map<String, String> params);
    // 支付宝支付
    @FormUrlEncoded
    @POST("pay/aliPay")
    Call<HttpResult<String>> AliPay(@FieldMap Map<String, String> params);
    // 微信支付
    @FormUrlEncoded
    @POST("pay/weChatPay")
    Call<HttpResult<WeChatPayBean>> WeChatPay(@FieldMap Map<String, String> params);
    // 银联支付
    @FormUrlEncoded
    @POST("pay/unionPay")
    Call<HttpResult<String>> UnionPay(@FieldMap Map<String, String> params);
    // 支付宝支付
    @FormUrlEncoded
    @POST("task/pay/aliPay")
    Call<HttpResult<String>> PayWorkAlipay(@FieldMap Map<String, String> params);
    // 支付宝支付
    @FormUrlEncoded
    @POST("task/pay/makeAliPay")
    Call<HttpResult<String>> PayWorkAlipayAdd(@FieldMap Map<String, String> params);
    // 微信支付
    @FormUrlEncoded
    @POST("task/pay/weChatPay")
    Call<HttpResult<WeChatPayBean>> PayWorkWechat(@FieldMap Map<String, String> params);
    // 微信支付
    @FormUrlEncoded
    @POST("task/pay/makeWeChatPay")
    Call<HttpResult<Object>> PayWorkWechatAdd(@FieldMap Map<String, String> params);
    // 二手农机-添加
    @POST("farmingHandMachine/add")
    Call<HttpResult<Object>> PublishUsed(@Body PublishUsedRequestBean publishUsedRequestBean);
    // 取消退款
    @FormUrlEncoded
    @PUT("farmingOrder/cancelRefund")
    Call<HttpResult<Object>> RefundCancelOrder(@FieldMap Map<String, String> params);
    // 申请退款
    @FormUrlEncoded
    @PUT("farmingOrder/refund")
    Call<HttpResult<Object>> RefundOrder(@FieldMap Map<String, String> params);
    // 优惠券核销验证
    @GET("farmingCoupon/verification")
    Call<HttpResult<Object>> CouponCheck(@QueryMap Map<String, String> params);
    // 优惠券核销扫描
    @GET("farmingCoupon/queryById")
    Call<HttpResult<CouponBean>> CouponScan(@QueryMap Map<String, String> params);
    // 获取搜索历史
    @GET("sea/farmingSearch/list")
    Call<HttpResult<RecordsBean<SearchHistoryBean>>> GetSearchHistoryList();
    // 删除搜索历史
    @POST("sea/farmingSearch/remove")
    Call<HttpResult<Object>> RemoveSearchHistory();
    // 提现
    @POST("water/sysUserWithdrawal/add")
    Call<HttpResult<Object>> TakeMoney(@Body TakeMoneyRequestBean takeMoneyRequestBean);
    // 获取提现列表
    @GET("water/sysUserWithdrawal/list")
    Call<HttpResult<TakeMoneyBean>> GetTakeMoneyList(@QueryMap Map<String, String> params);
    // 获取流水列表
    @GET("water/sysUserWater/list")
    Call<HttpResult<List<MoneyWaterBean>>> GetMoneyWaterList(@QueryMap Map<String, String> params);
    // 获取融云Token
    @GET("sys/user/getRongToken")
    Call<HttpResult<Object>> GetRongCloudToken();
    // 获取银行卡列表
    @GET("bank/sysUserBank/list")
    Call<HttpResult<RecordsBean<BankBean>>> GetBankList(@QueryMap Map<String, String> params);
    // 获取区划三级联动
    @GET("sys/common/regionListAll")
    Call<HttpResult<List<RegionBeanFirst>>> GetRegionListFull();
    // 获取购买可选区划
    @GET("sys/common/regionListBuy")
    Call<HttpResult<List<RegionBeanFirst>>> GetRegionListForBuy(@QueryMap Map<String, String> params);
    // 银行卡-添加银行卡
    @POST("bank/sysUserBank/add")
    Call<HttpResult<Object>> AddBank(@Body AddBankRequestBean addBankRequestBean);

}
