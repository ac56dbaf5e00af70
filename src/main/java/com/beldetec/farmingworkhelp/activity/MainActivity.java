/*
 * Hosts four bottom tabs (home, find work, messages, me) and runs the start-up steps: an agreement
 * dialog, a one-time tutorial, finding the user's region and connecting instant messaging.
 * Checking a RadioGroup button goes through onCheckedChanged to changeFragment. changeFragment
 * tags each tab fragment with its button id as a string, creates it on first use and otherwise
 * hides and shows existing ones. currentCheckedId is -1 until a tab is chosen. It decides whether
 * a region update selects the home tab or asks the home and find fragments to refresh through
 * IFragmentRefresh. With no saved region code, location permission and a looked-up city are tried
 * first, and the city chooser is the fallback; its result returns through onActivityResult.
 */
package com.beldetec.farmingworkhelp.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.CityChooseActivity;
import com.beldetec.farmingworkhelp.activity.common.teach.Teach1Activity;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.dialog.DealDialogFragment;
import com.beldetec.farmingworkhelp.fragment.FindWorkFragment;
import com.beldetec.farmingworkhelp.fragment.HomeFragment;
import com.beldetec.farmingworkhelp.fragment.MeFragment;
import com.beldetec.farmingworkhelp.fragment.MessageFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RegionForChooseBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionByLocationRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.utils.BackUtil;
import com.beldetec.farmingworkhelp.utils.IFragmentRefresh;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

/**
 * Registers itself as the RadioGroup listener in initView.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    /**
     * -1 means no tab has been selected yet; afterwards it holds the checked button's view id.
     */
    private int currentCheckedId = -1;

    /**
     * Set on the first back press and reset by a timer task two seconds later; a press while it is
     * true leaves the app.
     */
    private Boolean isExit = false;

    /**
     * Created on the first back press and cancelled in onDestroy, which also drops any pending
     * reset task.
     */
    private Timer tExit = null;
    private TimerTask task = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (tExit != null) {
            tExit.cancel();
            tExit = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isBackRefresh() {
        return true;// 是否返回刷新
    }

    @Override
    public void initView() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean isStatusBarLight(){
        return false;
    }

    /**
     * index is a RadioButton view id, not a position; checking it goes through onCheckedChanged,
     * which ignores the tab already shown.
     */
    public void changeIndex(int index){
        radioGroup.check(index);
    }

    @Override
    public void initData() {
        // Until the agreement is accepted, a dialog that cannot be cancelled blocks use of the
        // app.
        if (!SharedPreferencesUtil.isAgreeDeal()) {
            DealDialogFragment dealDialogFragment = new DealDialogFragment();
            dealDialogFragment.setCancelable(false);
            dealDialogFragment.setOnDealClickListener(new DealDialogFragment.OnDealClickListener() {
                @Override
                public void onCancel() {
                    // Declining stores the refusal and closes the activity, so the dialog appears
                    // again on the next start.
                    SharedPreferencesUtil.setAgreeDeal(false);
                    finish();
                }

                @Override
                public void onAgree() {
                    SharedPreferencesUtil.setAgreeDeal(true);
                    // The tutorial is opened only once: the first-run flag is cleared right after
                    // it starts, on both the agree path and the already-agreed path.
                    if (SharedPreferencesUtil.isFirstRun()) {
                        goActivity(Teach1Activity.class);
                        SharedPreferencesUtil.setFirstRun(false);
                    }
                }

                @Override
                public void onDeal() {
                    DealIntent dealIntent = new DealIntent();
                    // The deal and policy buttons open the same screen and differ only in the type
                    // string passed to it.
                    dealIntent.setType("2");
                    goActivity(DealActivity.class,dealIntent);
                }

                @Override
                public void onPolicy() {
                    DealIntent dealIntent = new DealIntent();
                    dealIntent.setType("1");
                    goActivity(DealActivity.class,dealIntent);
                }
            });
            dealDialogFragment.show(getSupportFragmentManager(), "dealDialog");
        } else {
            if (SharedPreferencesUtil.isFirstRun()) {
                goActivity(Teach1Activity.class);
                SharedPreferencesUtil.setFirstRun(false);
            }

        }

        // An empty saved region code starts the location path; the permission request uses request
        // code 1.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getRegionCode())) {
            MPermissionUtil.requestPermissionsResult(MainActivity.this, 1, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            }, new MPermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // Of the location callbacks, only onCity and onError act; the coordinates and
                    // address are ignored.
                    baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                        @Override
                        public void onLocation(LatLng latLng) {

                        }

                        @Override
                        public void onCity(String city) {
                            GetRegionByLocationRequestBean getRegionByLocationRequestBean = new GetRegionByLocationRequestBean();
                            getRegionByLocationRequestBean.setName(city);
                            RetrofitClient.getInstance().GetRegionByLocation(context, new HttpRequest<>(getRegionByLocationRequestBean), new OnHttpResultListener<HttpResult<RegionForChooseBean.CityBean>>() {
                                @Override
                                public void onResponse(Call<HttpResult<RegionForChooseBean.CityBean>> call, HttpResult<RegionForChooseBean.CityBean> result) {
                                    // The code and name of the returned city are saved before any
                                    // tab reads them.
                                    RegionForChooseBean.CityBean cityBean = result.getResult();
                                    SharedPreferencesUtil.setRegionCode(cityBean.getCode());
                                    SharedPreferencesUtil.setRegionName(cityBean.getName());
                                    // On a first start this selects the home tab, which creates
                                    // it. Otherwise the existing home and find tabs are told the
                                    // city changed.
                                    if (currentCheckedId == -1)
                                        radioGroup.check(R.id.radioButton_home);
                                    else
                                        fragmentRefresh(true);
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<RegionForChooseBean.CityBean>> call, HttpResult<RegionForChooseBean.CityBean> result, Throwable t) {
                                    // The message comes from the server result when there is one,
                                    // or else asks the user to pick a city. Dismissing the dialog
                                    // in any way opens the city chooser.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                    builder.setTitle("提示");
                                    builder.setMessage(result == null ? "请选择所在城市" : result.getMessage());
                                    builder.setPositiveButton("确定", null);
                                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // 4440 is the request code that onActivityResult
                                            // checks for the city chooser.
                                            goActivityForResult(CityChooseActivity.class, 4440);
                                        }
                                    });
                                    builder.show();
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void onAddress(String addr) {

                        }

                        @Override
                        public void onError() {
                            // A failed location and a denied permission both fall back to manual
                            // city choice.
                            goActivityForResult(CityChooseActivity.class, 4440);
                        }
                    });
                }

                @Override
                public void onPermissionDenied() {
                    goActivityForResult(CityChooseActivity.class, 4440);
                }
            });
        } else {
            // The region is already known: a first start shows home, and later calls refresh the
            // tabs with isChange false.
            if (currentCheckedId == -1)
                radioGroup.check(R.id.radioButton_home);
            else
                fragmentRefresh(false);
        }

        // Only a logged-in user who is not yet connected fetches a token; the token is carried in
        // the result's message field and stored before connecting.
        if (SharedPreferencesUtil.isLogin()){
            if (!baseApplication.isRongIMConnected()){
                // 登录融云服务器
                RetrofitClient.getInstance().GetRongCloudToken(context, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        SharedPreferencesUtil.setRongIMToken(result.getMessage());
                        baseApplication.connectRongIM();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4440) {
            // Only RESULT_OK from the city chooser acts; it then selects home or refreshes the
            // tabs with isChange true.
            if (resultCode == RESULT_OK) {
                if (currentCheckedId == -1)
                    radioGroup.check(R.id.radioButton_home);
                else
                    fragmentRefresh(true);
            }
        }
    }

    public void initConversationListFragment(){
        // The message tab is found by its button-id tag and is told only if it has already been
        // created.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.radioButton_message));
        if (fragment instanceof MessageFragment){
            ((MessageFragment)fragment).initConversationListFragment();
        }

    }

    /**
     * Only the home and find tabs that already exist and implement IFragmentRefresh receive
     * isChange; tabs not yet created are skipped.
     */
    private void fragmentRefresh(boolean isChange) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(String.valueOf(R.id.radioButton_home));
        if (fragment instanceof IFragmentRefresh) {
            ((IFragmentRefresh) fragment).refreshCity(isChange);
        }
        fragment = fm.findFragmentByTag(String.valueOf(R.id.radioButton_find));
        if (fragment instanceof IFragmentRefresh) {
            ((IFragmentRefresh) fragment).refreshCity(isChange);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking the current tab again is ignored, so changeIndex with the open tab does
        // nothing.
        if (currentCheckedId == checkedId)
            return;
        currentCheckedId = checkedId;
        changeFragment(checkedId);

        // Home and find use a deep green status bar with light icons; messages and me use white
        // with dark icons.
        switch (checkedId){
            case R.id.radioButton_find:
            case R.id.radioButton_home:
                StatusBarUtil.setStatusBarColor(this,R.color.green_deep);
                StatusBarUtil.setLightStatusBar(this,false);
                break;
            case R.id.radioButton_me:
            case R.id.radioButton_message:
                StatusBarUtil.setStatusBarColor(this,R.color.white);
                StatusBarUtil.setLightStatusBar(this,true);
                break;
        }
    }

    private void changeFragment(int checkedId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Queues a hide for every visible fragment whose tag is not the target's; fragments
        // without a tag are skipped, and a null entry makes the method return at once.
        for (Fragment fragment : fm.getFragments()) {
            if (fragment == null)
                return;
            if (fragment.getTag() == null)
                continue;
            if (fragment.getTag().equals(String.valueOf(checkedId)))
                continue;

            if (fragment.isVisible())
                ft.hide(fragment);
        }

        boolean isAddFragment = false;
        String tag = String.valueOf(checkedId);
        // The tag is the button id as a string, so each button maps to at most one fragment
        // instance.
        Fragment fragment = fm.findFragmentByTag(tag);

        if (fragment == null) {
            isAddFragment = true;
            switch (checkedId) {
                case R.id.radioButton_home:
                    fragment = HomeFragment.newInstance();
                    break;
                case R.id.radioButton_find:
                    fragment = FindWorkFragment.newInstance();
                    break;
                case R.id.radioButton_message:
                    fragment = MessageFragment.newInstance();
                    break;
                case R.id.radioButton_me:
                    fragment = MeFragment.newInstance();
                    break;
            }
        }

        // commit is called only in these two branches, so the hides queued above take effect only
        // together with an add or a show.
        if (fragment != null) {
            if (isAddFragment) {
                if (!fragment.isAdded()) {// 判断fragment是否已被添加
                    // Adds the new fragment to R.id.content under the button-id tag, so later
                    // lookups by tag find it.
                    ft.add(R.id.content, fragment, tag);// 添加到R.id.content容器
                    ft.commit();
                }
            } else {
                if (!fragment.isVisible()) {
                    ft.show(fragment);
                    ft.commit();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (tExit == null) {
            tExit = new Timer();
        }
        // Example: a press at 0 ms shows the toast and schedules a reset at 2000 ms. A second
        // press at 1500 ms calls BackUtil.pressHome. A press at 2500 ms finds the flag cleared and
        // only warns again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次返回桌面", Toast.LENGTH_SHORT).show();
            if (task != null) {
                task.cancel();
            }
            task =  new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            };
            tExit.schedule(task, 2000);
        } else {
            BackUtil.pressHome(MainActivity.this);
        }
    }

}
