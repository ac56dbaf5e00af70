/*
 * Wraps the app's backend calls behind one lazily created object. The private constructor builds
 * an OkHttpClient with a logging interceptor, a HeaderInterceptor, 60-second timeouts and the TLS
 * socket factory, trust manager and hostname verifier from HttpsTrustManager. Retrofit then
 * generates an ApiService from that client with Gson conversion. Most request methods follow the
 * same three steps: build a CallbackCommon from the caller's Context and an optional text, attach
 * the caller's listener, then enqueue the matching ApiService call asynchronously. Request data
 * reaches ApiService either as a bean passed unchanged or as the output of
 * HttpRequest.getRequestParameters(). The only shared state is the static instance and the
 * ApiService it holds.
 */
package com.beldetec.farmingworkhelp.http;

import android.content.Context;
import android.util.Log;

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
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.collection.GetMyCollectionListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetBannerListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetDealRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionByLocationRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionListForBuyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.coupon.CouponRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.JoinDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.CheckFarmerCodeRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.GetFarmerRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.JoinFarmerRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.AddFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionMultiRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.GetMyFollowListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.MachineBuyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.MachineDriveRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.AddBankRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetBankListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetMoneyWaterListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetTakeMoneyListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.TakeMoneyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.CancelOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.PayRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.RefundCancelOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.RefundOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.JoinRepairRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.subsidy.GetCatalogueListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.subsidy.GetSubsidyListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.used.PublishUsedRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.EditUserInfoRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.GetUserInfoRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.LoginRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.RegisterRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SetPasswordRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SetPayPasswordRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.WeChatLoginRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.ArriveWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.CancelWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.EvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerCancelWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerConfirmArriveWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerConfirmPayWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerEvaluateWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.FarmerInviteDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyPublishedWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyPublishedWorkListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyTakeWorkListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkOrderDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GoToWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.PayWorkAddRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.PayWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.PublishWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.RemindWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.SubmitWorkRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.TakeWorkRequestBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端 初始化组件：拦截器 HTTPS 回调
 */
public class RetrofitClient {

    /**
     * Retrofit-generated proxy, assigned once in the constructor. Every request method
     * dereferences it, so it is set for the whole life of any instance that finished constructing.
     */
    private ApiService apiService;
    /**
     * Shared instance handed out by getInstance(). It stays null until init() or the first
     * getInstance() call, and init() replaces it.
     */
    private static RetrofitClient retrofitClient;
    /**
     * Value in seconds, applied separately to the connect, write and read phases. A call fails
     * when one phase stalls for 60 seconds. No overall call timeout is set, so a slow but steady
     * transfer is not capped by these values.
     */
    public static final int DEFAULT_TIMEOUT = 60;

    /**
     * Builds a new client every time it is called and overwrites any earlier instance. Code that
     * still holds the old RetrofitClient or its ApiService keeps using the old OkHttpClient and
     * its settings.
     */
    public static void init() {
        retrofitClient = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        // Creates the instance on first use, so callers do not have to call init() first. Later
        // calls return the same object until init() runs again.
        if (retrofitClient == null) {
            init();
        }
        return retrofitClient;
    }

    /**
     * Exposes the Retrofit interface directly. Calls made through it skip CallbackCommon, so the
     * caller must supply its own retrofit2 Callback.
     */
    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Private, so instances come only from init(). All network settings are fixed here and cannot
     * change afterwards without building a new RetrofitClient.
     */
    private RetrofitClient() {
        // Log.isLoggable is read once, here, so turning on the OkHttp log tag later only takes
        // effect after init() rebuilds the client. BODY logs full headers and bodies; NONE logs
        // nothing. The logger is a network interceptor and HeaderInterceptor is an application
        // interceptor, so the logged request already carries any headers HeaderInterceptor adds.
        // OkHttp's two-argument sslSocketFactory needs the factory and the trust manager to match,
        // and the hostname verifier replaces OkHttp's default host check for every request.
        final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(Log.isLoggable("OkHttp", Log.DEBUG)
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))//日志拦截器
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .sslSocketFactory(HttpsTrustManager.createSSLSocketFactory(),
                        HttpsTrustManager.httpsTrustManager)
                .hostnameVerifier(HttpsTrustManager.hostnameVerifier);
        // build() copies the settings, so the builder is not kept and the configuration cannot be
        // changed afterwards.
        final OkHttpClient okHttpClient = okHttpClientBuilder.build();
        // Gson serialises request beans to JSON and parses replies into the HttpResult types that
        // ApiService declares. Retrofit rejects a base URL whose path does not end in a slash, so
        // any change to ApiService.BASE_URL must keep the trailing slash. Relative endpoint paths
        // resolve against this URL.
        apiService = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiService.BASE_URL)
                .build()
                .create(ApiService.class);
    }

    /**
     * #############################################   Login Login   ##############################################
     */

    public void Login(Context context, LoginRequestBean bean, OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        // Pattern shared by nearly every method below. The listener is attached before enqueue()
        // because enqueue() starts the call at once on OkHttp's dispatcher, so the callback can
        // fire at any point after that. CallbackCommon is used as a raw type, so the compiler does
        // not check that the listener's type matches the HttpResult type of the call. Keep the two
        // in step by hand.
        CallbackCommon callback = new CallbackCommon<>(context, "登录中...");
        callback.setOnHttpResultListener(onHttpResultListener);
        // Login sends the bean itself, not HttpRequest parameters.
        apiService.Login(bean).enqueue(callback);
    }

    /**
     * Unlike Login, the request arrives wrapped in HttpRequest, and only what
     * getRequestParameters() returns is sent. The reply is parsed as WeChatLoginBean rather than
     * LoginBean.
     */
    public void WeChatLogin(Context context, HttpRequest<WeChatLoginRequestBean> requestBean, OnHttpResultListener<HttpResult<WeChatLoginBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.WeChatLogin(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Takes no request argument, so anything that identifies the session must come from the
     * client's interceptors, not from this method.
     */
    public void Logout(Context context, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "注销登录中...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.Logout().enqueue(callback);
    }

    /**
     * #############################################   user 用户相关   ##############################################
     */


    public void SendCode(Context context, HttpRequest<SendCodeRequestBean> requestBean, final OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // The reply is declared as HttpResult<Object>, so Gson fills its data part with generic
        // JSON values such as maps, lists, strings and numbers rather than a bean. The same holds
        // for every method below that returns Object.
        CallbackCommon callback = new CallbackCommon<>(context, "发送验证码...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.SendCode(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * SendCode and Register are independent calls. This class keeps no state linking a SendCode
     * result to a later Register request.
     */
    public void Register(Context context, HttpRequest<RegisterRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.Register(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Convenience overload that passes showMsg as false.
     */
    public void GetUserInfo(Context context, OnHttpResultListener<HttpResult<UserInfoBean>> onHttpResultListener) {
        GetUserInfo(context, onHttpResultListener, false);
    }

    /**
     * Example: showMsg true gives CallbackCommon the text 请等候..., while false gives it null. That
     * null differs from the one-argument constructor used by other methods.
     */
    public void GetUserInfo(Context context, OnHttpResultListener<HttpResult<UserInfoBean>> onHttpResultListener, boolean showMsg) {
        CallbackCommon callback = new CallbackCommon<>(context, showMsg ? "请等候..." : null);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetUserInfo().enqueue(callback);
    }

    /**
     * Uses the one-argument CallbackCommon constructor, so no text is supplied. EditUserInfo and
     * ForgetPass do supply one.
     */
    public void SetPayPassword(Context context, HttpRequest<SetPayPasswordRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.SetPayPassword(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Sends the getRequestParameters() output of its wrapper. ForgetPass, also about passwords,
     * sends its bean directly.
     */
    public void SetPassword(Context context, HttpRequest<SetPasswordRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.SetPassword(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Passes the bean itself to ApiService. When Retrofit sends a bean as a body through Gson's
     * default converter, null fields are left out of the JSON.
     */
    public void EditUserInfo(Context context, EditUserInfoRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.EditUserInfo(requestBean).enqueue(callback);
    }

    /**
     * The bean class is imported from the http.bean.user package, not request_bean, but here it
     * serves only as request input.
     */
    public void ForgetPass(Context context, ForgetPassRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.ForgetPass(requestBean).enqueue(callback);
    }

    /**
     * Takes no input and supplies no text. The token comes back as generic Object data, so callers
     * must read it out of the JSON structure themselves.
     */
    public void GetRongCloudToken(Context context, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRongCloudToken().enqueue(callback);
    }

    /**
     * Third GetUserInfo overload, picked by its HttpRequest argument. It calls the ApiService
     * GetUserInfo that takes parameters and supplies no text. The two overloads above call the
     * parameterless form.
     */
    public void GetUserInfo(Context context, HttpRequest<GetUserInfoRequestBean> requestBean, OnHttpResultListener<HttpResult<UserInfoBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetUserInfo(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * #############################################   Common 通用相关   ##############################################
     */

    public void GetFilterItems(Context context, String type, OnHttpResultListener<HttpResult<List<FilterItemBean>>> onHttpResultListener) {
        // The type string goes to ApiService unchecked. A null or empty value is sent as given,
        // and how Retrofit treats it depends on the annotation on that ApiService parameter.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetFilterItems(type).enqueue(callback);
    }


    /**
     * 上传图片 支持 file 、 bytes
     */
    public void UploadImage(Context context, File file, byte[] bytes, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        // The caller may pass a file, bytes, both or neither. Example: both non-null gives a
        // two-part list with both parts named file. Both null still enqueues the call, with an
        // empty list.
        CallbackCommon callback = new CallbackCommon<>(context, "上传中...");
        callback.setOnHttpResultListener(onHttpResultListener);
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (file != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        if (bytes != null) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("*/*"), bytes);
            // Raw bytes carry no name, so this part is always labelled image.jpg, whatever the
            // bytes hold.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.jpg", requestBody);
            parts.add(part);
        }
        // The list is handed over after both checks, so the file part, when present, always comes
        // before the bytes part.
        apiService.UploadImage(parts).enqueue(callback);
    }

    public void GetRegionListForBuy(Context context, HttpRequest<GetRegionListForBuyRequestBean> requestBean,
                                    OnHttpResultListener<HttpResult<List<RegionBeanFirst>>> onHttpResultListener) {
        // Returns the same List<RegionBeanFirst> shape as GetRegionListFull. The difference is
        // that this call sends request parameters.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRegionListForBuy(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Sends no filter parameters. The reply is a plain list with no RecordsBean paging wrapper.
     */
    public void GetRegionListFull(Context context, OnHttpResultListener<HttpResult<List<RegionBeanFirst>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRegionListFull().enqueue(callback);
    }

    /**
     * Returns a single RegionForChooseBean rather than a list. Its nested CityBean is the type
     * GetRegionByLocation returns.
     */
    public void GetRegionList(Context context, OnHttpResultListener<HttpResult<RegionForChooseBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRegionList().enqueue(callback);
    }

    /**
     * Returns one RegionForChooseBean.CityBean, the nested type inside GetRegionList's result. A
     * located city therefore has the same type as the city entries from that list.
     */
    public void GetRegionByLocation(Context context, HttpRequest<GetRegionByLocationRequestBean> requestBean,
                                    OnHttpResultListener<HttpResult<RegionForChooseBean.CityBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRegionByLocation(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Sends no parameters. The whole set comes back as a plain List rather than a paged
     * RecordsBean.
     */
    public void GetScopeBusiness(Context context, OnHttpResultListener<HttpResult<List<ScopeBusinessBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetScopeBusiness().enqueue(callback);
    }

    /**
     * The result is wrapped in RecordsBean like the paged lists, so callers read the DealBean
     * entries out of its records. No text is supplied.
     */
    public void GetDeal(Context context, HttpRequest<GetDealRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<DealBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDeal(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * The result is a plain List of BannerListBean with no RecordsBean wrapper, and the
     * one-argument CallbackCommon is used.
     */
    public void GetBannerList(Context context, HttpRequest<GetBannerListRequestBean> requestBean, OnHttpResultListener<HttpResult<List<BannerListBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBannerList(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Takes no parameters, so which history is returned is not chosen by this method. The entries
     * come back in a RecordsBean.
     */
    public void GetSearchHistoryList(Context context, OnHttpResultListener<HttpResult<RecordsBean<SearchHistoryBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetSearchHistoryList().enqueue(callback);
    }

    /**
     * Takes no arguments, so it cannot target single entries. A caller that shows the history must
     * call GetSearchHistoryList again after the listener reports back, because nothing here
     * reloads it.
     */
    public void RemoveSearchHistory(Context context, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.RemoveSearchHistory().enqueue(callback);
    }

    /**
     * #############################################   Work 托管工单相关   ##############################################
     */


    public void GetWorkList(Context context, HttpRequest<GetWorkListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        // Paged WorkBean records, fetched without a text. Most list calls below make the same
        // choice, while most single-item calls supply 请等候....
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetWorkList(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * A single item still comes back as RecordsBean<WorkBean>, the same shape as the list, so
     * callers pick the item out of the records wrapper.
     */
    public void GetWorkDetail(Context context, HttpRequest<GetWorkDetailRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetWorkDetail(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Same result shape as GetWorkDetail, but with its own endpoint and request bean. TakeWork
     * returns a WorkOrderBean, yet this order detail call returns WorkBean records.
     */
    public void GetWorkOrderDetail(Context context, HttpRequest<GetWorkOrderDetailRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetWorkOrderDetail(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * A pre-check with no input and an Object result. TakeWork does not depend on it, and this
     * class never calls it on its own.
     */
    public void CheckCanTakeWork(Context context, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CheckCanTakeWork().enqueue(callback);
    }

    /**
     * The only call in the Work section whose reply is parsed into a WorkOrderBean. The other Work
     * calls return Object, String, WeChatPayBean or WorkBean records.
     */
    public void TakeWork(Context context, HttpRequest<TakeWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<WorkOrderBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.TakeWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Separate from FarmerCancelWork further down, which has its own bean class and ApiService
     * method.
     */
    public void CancelWork(Context context, HttpRequest<CancelWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CancelWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * GoToWork, ArriveWork and SubmitWork are independent calls. This class enforces no order
     * between them, so any order must come from the callers or the server.
     */
    public void GoToWork(Context context, HttpRequest<GoToWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GoToWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Sends wrapper parameters. FarmerConfirmArriveWork further down is a separate call with its
     * own bean.
     */
    public void ArriveWork(Context context, HttpRequest<ArriveWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.ArriveWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Unlike GoToWork and ArriveWork, the bean is passed to ApiService directly instead of through
     * getRequestParameters().
     */
    public void SubmitWork(Context context, SubmitWorkRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.SubmitWork(requestBean).enqueue(callback);
    }

    /**
     * Each call sends a new request. Nothing here remembers earlier reminders or suppresses
     * repeats.
     */
    public void RemindWork(Context context, HttpRequest<RemindWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.RemindWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * EvaluateWork and FarmerEvaluateWork take different bean classes and call different
     * ApiService methods. Both send the bean as it is.
     */
    public void EvaluateWork(Context context, EvaluateWorkRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.EvaluateWork(requestBean).enqueue(callback);
    }

    /**
     * Same shape as EvaluateWork, but a distinct endpoint. Keep the bean type and the wrapper
     * paired when changing either.
     */
    public void FarmerEvaluateWork(Context context, FarmerEvaluateWorkRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.FarmerEvaluateWork(requestBean).enqueue(callback);
    }

    /**
     * Delegates to ApiService.GetMyTakeFarmTaskList, whose name differs from this wrapper's. Use
     * that name when tracing the endpoint.
     */
    public void GetMyTakeWorkList(Context context, HttpRequest<GetMyTakeWorkListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyTakeFarmTaskList(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Paged WorkBean records, fetched without a text, like GetMyTakeWorkList.
     */
    public void GetMyPublishedWorkList(Context context, HttpRequest<GetMyPublishedWorkListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyPublishedWorkList(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * A detail call without a text, unlike GetWorkDetail, which supplies one. The result is again
     * RecordsBean<WorkBean>.
     */
    public void GetMyPublishedWorkDetail(Context context, HttpRequest<GetMyPublishedWorkDetailRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyPublishedWorkDetail(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Pre-check counterpart of CheckCanTakeWork. PublishWork does not call it, so whether it runs
     * first is up to the caller.
     */
    public void CheckCanPublishedWork(Context context, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CheckCanPublishedWork().enqueue(callback);
    }

    /**
     * The reply data is a String. RePublishWork sends the same bean type but returns Object, so
     * code reading the String from PublishWork cannot be reused unchanged for a republish.
     */
    public void PublishWork(Context context, PublishWorkRequestBean requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PublishWork(requestBean).enqueue(callback);
    }

    /**
     * PayWorkAlipay and PayWorkWechat take the same PayWorkRequestBean. Which payment channel is
     * used depends on which wrapper is called, not on a field set here. This one returns String
     * data.
     */
    public void PayWorkAlipay(Context context, HttpRequest<PayWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PayWorkAlipay(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * The Add variants take PayWorkAddRequestBean instead. This one keeps the String result type
     * of PayWorkAlipay.
     */
    public void PayWorkAlipayAdd(Context context, HttpRequest<PayWorkAddRequestBean> requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PayWorkAlipayAdd(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Gson parses the reply into a WeChatPayBean, unlike the String result of the Alipay wrapper.
     */
    public void PayWorkWechat(Context context, HttpRequest<PayWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<WeChatPayBean>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PayWorkWechat(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Unlike PayWorkWechat, the reply is typed Object, so its data arrives as generic JSON values
     * rather than a WeChatPayBean.
     */
    public void PayWorkWechatAdd(Context context, HttpRequest<PayWorkAddRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PayWorkWechatAdd(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * Reuses PublishWorkRequestBean and sends it as the bean itself, without an HttpRequest
     * wrapper.
     */
    public void RePublishWork(Context context, PublishWorkRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.RePublishWork(requestBean).enqueue(callback);
    }

    /**
     * Sends wrapper parameters, like CancelWork, but through its own bean class and ApiService
     * method.
     */
    public void FarmerCancelWork(Context context, HttpRequest<FarmerCancelWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.FarmerCancelWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Object result. It has no link in this class to ArriveWork, so both calls must be made
     * separately.
     */
    public void FarmerConfirmArriveWork(Context context, HttpRequest<FarmerConfirmArriveWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.FarmerConfirmArriveWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Returns String data, while the other Farmer confirm call, FarmerConfirmArriveWork, returns
     * Object.
     */
    public void FarmerConfirmPayWork(Context context, HttpRequest<FarmerConfirmPayWorkRequestBean> requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.FarmerConfirmPayWork(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Sends wrapper parameters, and the result is typed Object.
     */
    public void FarmerInviteDriver(Context context, HttpRequest<FarmerInviteDriverRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.FarmerInviteDriver(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * #############################################   Driver 机手相关   ##############################################
     */


    public void GetDriverList(Context context, HttpRequest<GetDriverListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>> onHttpResultListener) {
        // Paged DriverBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDriverList(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * A single driver comes back in the same RecordsBean<DriverBean> shape as the list.
     */
    public void GetDriver(Context context, HttpRequest<GetDriverRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDriver(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * JoinDriver and ReJoinDriver share JoinDriverRequestBean and both send it as the bean itself.
     * Only the ApiService method differs.
     */
    public void JoinDriver(Context context, JoinDriverRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.JoinDriver(requestBean).enqueue(callback);
    }

    /**
     * The status is returned as RecordsBean<DriverBean>, so callers read it from the driver
     * records rather than from a dedicated status type.
     */
    public void GetDriverJoinStatus(Context context, OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDriverJoinStatus().enqueue(callback);
    }

    /**
     * Same bean and flow as JoinDriver, but a different ApiService call.
     */
    public void ReJoinDriver(Context context, JoinDriverRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.ReJoinDriver(requestBean).enqueue(callback);
    }


    /**
     * #############################################   Farmer 种植户相关   ##############################################
     */

    public void GetFarmerJoinStatus(Context context, OnHttpResultListener<HttpResult<RecordsBean<FarmerBean>>> onHttpResultListener) {
        // The status is returned as RecordsBean<FarmerBean>, the same wrapper as GetFarmer.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetFarmerJoinStatus().enqueue(callback);
    }

    /**
     * JoinFarmer and ReJoinFarmer share JoinFarmerRequestBean and send it as the bean itself.
     */
    public void JoinFarmer(Context context, JoinFarmerRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.JoinFarmer(requestBean).enqueue(callback);
    }

    /**
     * A single farmer comes back wrapped in RecordsBean, like GetFarmerJoinStatus.
     */
    public void GetFarmer(Context context, HttpRequest<GetFarmerRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<FarmerBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetFarmer(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * Differs from JoinFarmer only in the ApiService method it calls.
     */
    public void ReJoinFarmer(Context context, JoinFarmerRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.ReJoinFarmer(requestBean).enqueue(callback);
    }

    /**
     * Sends wrapper parameters with an Object result. JoinFarmer does not run this check, so any
     * ordering is left to the caller.
     */
    public void CheckFarmerCode(Context context, HttpRequest<CheckFarmerCodeRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CheckFarmerCode(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * #############################################   Follow 我的关注相关   ##############################################
     */


    public void GetMyFollowList(Context context, HttpRequest<GetMyFollowListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>> onHttpResultListener) {
        // Follow entries come back as RepairBusinessBean records, so followed items share the
        // repair business type.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyFollowList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetMyCollectionList(Context context, HttpRequest<GetMyCollectionListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>> onHttpResultListener) {
        // Collection entries come back as NewsBean records, the same type GetNewsList returns.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyCollectionList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void CancelFollowOrCollectionMulti(Context context, HttpRequest<CancelFollowOrCollectionMultiRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // The multi-item cancel sends wrapper parameters and supplies a text. The single-item form
        // below sends a bean with no text.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CancelFollowOrCollectionMulti(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void CancelFollowOrCollectionSingle(Context context, CancelFollowOrCollectionSingleRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends the bean directly and uses the one-argument CallbackCommon constructor.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CancelFollowOrCollectionSingle(requestBean).enqueue(callback);
    }

    public void AddFollowOrCollectionSingle(Context context, AddFollowOrCollectionSingleRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Mirror of CancelFollowOrCollectionSingle: bean sent directly, no text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.AddFollowOrCollectionSingle(requestBean).enqueue(callback);
    }

    /**
     * #############################################   News 资讯相关   ##############################################
     */


    public void GetNewsList(Context context, HttpRequest<GetNewsListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>> onHttpResultListener) {
        // Paged NewsBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetNewsList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetNews(Context context, HttpRequest<GetNewsRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>> onHttpResultListener) {
        // A single news item in the same RecordsBean<NewsBean> shape as the list.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetNews(requestBean.getRequestParameters()).enqueue(callback);
    }

    /**
     * #############################################   RepairBusiness 维修商家相关   ##############################################
     */


    public void GetRepairBusinessList(Context context, HttpRequest<GetRepairBusinessListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>> onHttpResultListener) {
        // Paged RepairBusinessBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRepairBusinessList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetRepairBusiness(Context context, HttpRequest<GetRepairBusinessRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>> onHttpResultListener) {
        // A single repair business in the same RecordsBean<RepairBusinessBean> shape.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRepairBusiness(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * JoinRepair, JoinBusiness and ReJoinRepairBusiness all take JoinRepairRequestBean and send it
     * as the bean itself. Only the ApiService method differs.
     */
    public void JoinRepair(Context context, JoinRepairRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.JoinRepair(requestBean).enqueue(callback);
    }

    /**
     * Same bean type as JoinRepair, but a separate endpoint.
     */
    public void JoinBusiness(Context context, JoinRepairRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.JoinBusiness(requestBean).enqueue(callback);
    }

    /**
     * GetRepairJoinStatus and GetBusinessJoinStatus both return RepairBusinessBean records, but
     * they call different ApiService methods.
     */
    public void GetRepairJoinStatus(Context context, OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetRepairJoinStatus().enqueue(callback);
    }

    /**
     * Counterpart of GetRepairJoinStatus for the business endpoint.
     */
    public void GetBusinessJoinStatus(Context context, OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBusinessJoinStatus().enqueue(callback);
    }

    /**
     * The one re-apply call for both kinds. There is no separate ReJoinBusiness wrapper.
     */
    public void ReJoinRepairBusiness(Context context, JoinRepairRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.ReJoinRepairBusiness(requestBean).enqueue(callback);
    }


    /**
     * #############################################   Subsidy 补贴相关   ##############################################
     */


    public void GetSubsidyList(Context context, HttpRequest<GetSubsidyListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<SubsidyBean>>> onHttpResultListener) {
        // Paged SubsidyBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetSubsidyList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetCatalogueList(Context context, HttpRequest<GetCatalogueListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<CatalogueBean>>> onHttpResultListener) {
        // Paged CatalogueBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetCatalogueList(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * #############################################   Machine 供求板块相关   ##############################################
     */

    public void GetMachineList(Context context, HttpRequest<GetMachineListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>> onHttpResultListener) {
        // Paged MachineBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMachineList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetMachine(Context context, HttpRequest<GetMachineRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>> onHttpResultListener) {
        // A single machine in the same RecordsBean<MachineBean> shape as the list.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMachine(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void MachineDrive(Context context, MachineDriveRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends its bean directly and returns Object.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.MachineDrive(requestBean).enqueue(callback);
    }

    public void MachineBuy(Context context, HttpRequest<MachineBuyRequestBean> requestBean, OnHttpResultListener<HttpResult<OrderBean>> onHttpResultListener) {
        // The only Machine call whose reply is parsed into an OrderBean, the element type of the
        // Order lists below.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.MachineBuy(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * #############################################   Order 订单相关   ##############################################
     */

    public void GetOrderList(Context context, HttpRequest<GetOrderListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>> onHttpResultListener) {
        // Paged OrderBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetOrderList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetOrder(Context context, HttpRequest<GetOrderRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>> onHttpResultListener) {
        // A single order in the same RecordsBean<OrderBean> shape as the list.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetOrder(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void WeChatPay(Context context, HttpRequest<PayRequestBean> requestBean, OnHttpResultListener<HttpResult<WeChatPayBean>> onHttpResultListener) {
        // WeChatPay, AliPay and UnionPay share PayRequestBean. Only WeChatPay parses its reply
        // into WeChatPayBean.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.WeChatPay(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void AliPay(Context context, HttpRequest<PayRequestBean> requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        // Returns String data, like UnionPay.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.AliPay(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void UnionPay(Context context, HttpRequest<PayRequestBean> requestBean, OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        // Same request bean and String result as AliPay, but a distinct ApiService call.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.UnionPay(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void CancelOrder(Context context, HttpRequest<CancelOrderRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends wrapper parameters, and the result is typed Object.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CancelOrder(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void RefundOrder(Context context, HttpRequest<RefundOrderRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends wrapper parameters, and the result is typed Object.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.RefundOrder(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void RefundCancelOrder(Context context, HttpRequest<RefundCancelOrderRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // A separate call from CancelOrder and RefundOrder, with its own bean class.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.RefundCancelOrder(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * #############################################   Used 二手相关   ##############################################
     */

    public void GetUsedList(Context context, HttpRequest<GetUsedListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>> onHttpResultListener) {
        // Paged UsedBean records, fetched without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetUsedList(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void GetUsed(Context context, HttpRequest<GetUsedRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>> onHttpResultListener) {
        // A single listing in the same RecordsBean<UsedBean> shape as the list.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetUsed(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void PublishUsed(Context context, PublishUsedRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends its bean directly, and the result is typed Object.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.PublishUsed(requestBean).enqueue(callback);
    }


    /**
     * #############################################   Coupon 优惠券相关   ##############################################
     */

    public void CouponScan(Context context, HttpRequest<CouponRequestBean> requestBean, OnHttpResultListener<HttpResult<CouponBean>> onHttpResultListener) {
        // CouponScan and CouponCheck share CouponRequestBean. Only CouponScan parses its reply
        // into a CouponBean.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CouponScan(requestBean.getRequestParameters()).enqueue(callback);
    }

    public void CouponCheck(Context context, HttpRequest<CouponRequestBean> requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Same request type as CouponScan, but the result is typed Object.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.CouponCheck(requestBean.getRequestParameters()).enqueue(callback);
    }


    /**
     * 提现
     */
    public void GetTakeMoneyList(Context context, HttpRequest<GetTakeMoneyListRequestBean> requestBean, OnHttpResultListener<HttpResult<TakeMoneyBean>> onHttpResultListener) {
        // Unlike most list calls, the reply is a single TakeMoneyBean rather than RecordsBean or
        // List.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetTakeMoneyList(requestBean.getRequestParameters()).enqueue(callback);
    }


    public void TakeMoney(Context context, TakeMoneyRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends its bean directly and supplies a text.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.TakeMoney(requestBean).enqueue(callback);
    }

    public void GetBankList(Context context, HttpRequest<GetBankListRequestBean> requestBean, OnHttpResultListener<HttpResult<RecordsBean<BankBean>>> onHttpResultListener) {
        // A list call that still supplies a text, unlike the other list calls.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBankList(requestBean.getRequestParameters()).enqueue(callback);
    }


    public void AddBank(Context context, AddBankRequestBean requestBean, OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // Sends its bean directly. The bank list is not reloaded here, so callers must call
        // GetBankList again to see the new entry.
        CallbackCommon callback = new CallbackCommon<>(context, "请等候...");
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.AddBank(requestBean).enqueue(callback);
    }

    /**
     * #############################################   钱包以及金额相关   ##############################################
     */

    public void GetMoneyWaterList(Context context, HttpRequest<GetMoneyWaterListRequestBean> requestBean, OnHttpResultListener<HttpResult<List<MoneyWaterBean>>> onHttpResultListener) {
        // The reply is a plain List of MoneyWaterBean, with no RecordsBean wrapper, fetched
        // without a text.
        CallbackCommon callback = new CallbackCommon<>(context);
        callback.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMoneyWaterList(requestBean.getRequestParameters()).enqueue(callback);
    }

}
