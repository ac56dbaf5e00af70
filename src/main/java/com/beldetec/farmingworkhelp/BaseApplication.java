/*
 * Application object that sets up the app's services once at start-up and holds state that screens
 * share. onCreate starts the HTTP, preference and parameter helpers, registers the RongIM custom
 * message types with their item providers, routes the SDK's conversation screens to app
 * activities, and prepares the Baidu location client. The connected flag is written by both the
 * connection status listener and connectRongIM's callback, and read through isRongIMConnected.
 * startLocation stores one result listener, and MyLocationListener calls stopLocation after the
 * first callback, so each start gives one result. The three region lists are held here so one
 * screen can store what another reads.
 */
package com.beldetec.farmingworkhelp;

import android.app.Application;
import android.net.Uri;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.manager.UTakePhoto;
import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.chat.ChatActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.ConstantBean;
import com.beldetec.farmingworkhelp.http.bean.common.MachineCategoryBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.user.GetUserInfoRequestBean;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.utils.rong.DriverRemindFarmerPayMessage;
import com.beldetec.farmingworkhelp.utils.rong.DriverRemindFarmerPayMessageItemProvider;
import com.beldetec.farmingworkhelp.utils.rong.DriverTakeWorkMessageItemProvider;
import com.beldetec.farmingworkhelp.utils.rong.DriverTaskWorkMessage;
import com.beldetec.farmingworkhelp.utils.rong.FarmerInviteDriverTakeWorkMessage;
import com.beldetec.farmingworkhelp.utils.rong.FarmerInviteDriverTakeWorkMessageItemProvider;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BaseApplication extends Application implements RongIMClient.ConnectionStatusListener, UserDataProvider.UserInfoProvider {
    /**
     * Created in onCreate; startLocation and stopLocation depend on it.
     */
    private LocationClient mLocationClient = null;
    /**
     * Region lists at three nesting levels; null until their setters are called.
     */
    private List<RegionBean> options1Items = null;
    private List<List<RegionBean>> options2Items = null;
    private List<List<List<RegionBean>>> options3Items = null;

    /**
     * Written by onChanged and by connectRongIM's callbacks; the newest event wins.
     */
    private boolean rongIMConnected = false;

    /**
     * Holds one listener at a time; setting a new one replaces the old.
     */
    private OnRongIMConnectionStatusChangeListener onRongIMConnectionStatusChangeListener = null;
    private OnLocationResultListener onLocationResultListener = null;

    /**
     * Carries no status; receivers read isRongIMConnected.
     */
    public interface OnRongIMConnectionStatusChangeListener {
        void onChange();
    }

    /**
     * On success the location listener calls onLocation, onAddress and onCity in that order;
     * otherwise it calls only onError.
     */
    public interface OnLocationResultListener {
        void onLocation(LatLng latLng);//经纬度

        void onAddress(String address);//地址

        void onCity(String city);//城市

        void onError();//定位失败
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Static helpers are set up here, before any activity can use them.
        RetrofitClient.init();
        SharedPreferencesUtil.init(this);
        ParameterUtil.init();

        ConstantBean.init();
        MachineCategoryBean.init();

        RongIM.init(this, "YOUR_RONG_CLOUD_APP_KEY", true);
        // Registers the three custom message types with the SDK; each has an item provider added
        // below that draws it in a conversation.
        List<Class<? extends MessageContent>> messages = new ArrayList<>();
        messages.add(DriverTaskWorkMessage.class);//司机发送给雇主接活的消息
        messages.add(FarmerInviteDriverTakeWorkMessage.class);//雇主发送邀请消息
        messages.add(DriverRemindFarmerPayMessage.class);//司机发送提醒雇主支付定金的消息
        RongIMClient.registerMessageType(messages);

        RongConfigCenter.conversationConfig().addMessageProvider(new DriverTakeWorkMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new FarmerInviteDriverTakeWorkMessageItemProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new DriverRemindFarmerPayMessageItemProvider());
        // The SDK's conversation list opens MainActivity and a single conversation opens
        // ChatActivity.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationListActivity, MainActivity.class);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, ChatActivity.class);
        // This class implements both interfaces, so it receives status changes and user info
        // requests.
        RongIM.setConnectionStatusListener(this);
        // true asks the SDK to cache the user info it gets.
        RongIM.setUserInfoProvider(this, true);

        // The map SDK is initialised before the LocationClient is created.
        SDKInitializer.initialize(this);//初始化百度地图
        mLocationClient = new LocationClient(this);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // High accuracy with GPS on and bd09ll coordinates; address is requested so getAddrStr and
        // getCity have values. The 2000 ms scan span would repeat fixes, but the listener stops
        // after the first.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(2000);
        option.setOpenGps(true);
        option.setIgnoreKillProcess(true);
        option.setIsNeedAltitude(true);
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        //初始化图片压缩和选择库
        CompressConfig config = new CompressConfig.Builder().setLeastCompressSize(200).create();
        UTakePhoto.init(config, null);
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        final GetUserInfoRequestBean getUserInfoRequestBean = new GetUserInfoRequestBean();
        getUserInfoRequestBean.setId(userId);
        RetrofitClient.getInstance().GetUserInfo(this, new HttpRequest<GetUserInfoRequestBean>(getUserInfoRequestBean), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                UserInfoBean userInfoBean = response.getResult();
                if (userInfoBean != null) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfoBean.getId()), userInfoBean.getNickName(), Uri.parse(UrlUtil.getImageUrl(userInfoBean.getAvatar()))));
                }

            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                return true;
            }
        });

        return null;
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Only GPS and network fixes count as success; every other location type goes to
            // onError.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                if (onLocationResultListener != null) {
                    onLocationResultListener.onLocation(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                    onLocationResultListener.onAddress(bdLocation.getAddrStr());
                    onLocationResultListener.onCity(bdLocation.getCity());//获取到城市
                }
            } else {
                if (onLocationResultListener != null) {
                    onLocationResultListener.onError();
                }
            }

            // Runs after success and error alike; stopLocation also clears the listener, so one
            // startLocation gives one callback set.
            stopLocation();//定位一次就停止定位
        }
    }


    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Any status other than CONNECTED, such as connecting or disconnected, clears the flag.
        if (connectionStatus == ConnectionStatus.CONNECTED) {
            rongIMConnected = true;
        } else {
            rongIMConnected = false;
        }

        if (onRongIMConnectionStatusChangeListener != null) {
            onRongIMConnectionStatusChangeListener.onChange();
        }
    }

    public boolean isRongIMConnected() {
        return rongIMConnected;
    }

    public void setOnRongIMConnectionStatusChangeListener(OnRongIMConnectionStatusChangeListener onRongIMConnectionStatusChangeListener) {
        this.onRongIMConnectionStatusChangeListener = onRongIMConnectionStatusChangeListener;
    }

    public void removeOnRongIMConnectionStatusChangeListener() {
        this.onRongIMConnectionStatusChangeListener = null;
    }

    /**
     * Connects with the token in SharedPreferencesUtil; the result only updates rongIMConnected
     * and calls no listener.
     */
    public void connectRongIM() {
        RongIM.connect(SharedPreferencesUtil.getRongIMToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                rongIMConnected = true;

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                rongIMConnected = false;
                // A token the server rejects is removed from storage, so a new one must be saved
                // before connecting again.
                if (connectionErrorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                    SharedPreferencesUtil.cleanRongIMToken();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    /**
     * Replaces any earlier listener; the client must exist, which onCreate ensures.
     */
    public void startLocation(OnLocationResultListener onLocationResultListener) {
        this.onLocationResultListener = onLocationResultListener;
        mLocationClient.start();
    }

    /**
     * Also called by MyLocationListener after each result, which ends the single-shot request.
     */
    public void stopLocation() {
        this.onLocationResultListener = null;
        mLocationClient.stop();
    }

    public List<RegionBean> getOptions1Items() {
        return options1Items;
    }

    public void setOptions1Items(List<RegionBean> options1Items) {
        this.options1Items = options1Items;
    }

    public List<List<RegionBean>> getOptions2Items() {
        return options2Items;
    }

    public void setOptions2Items(List<List<RegionBean>> options2Items) {
        this.options2Items = options2Items;
    }

    public List<List<List<RegionBean>>> getOptions3Items() {
        return options3Items;
    }

    public void setOptions3Items(List<List<List<RegionBean>>> options3Items) {
        this.options3Items = options3Items;
    }
}
