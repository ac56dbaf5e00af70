/*
 * Settings screen that shows the logout entry only when SharedPreferencesUtil reports a login,
 * shows the current cache size, and sends every row tap through one click handler. The password,
 * phone and payment-password rows send a logged-out user to LoginActivity instead of their own
 * screen. Logout asks for confirmation and calls the server. Only on a successful response does it
 * clear the local login flag, log out of RongIM and finish with RESULT_OK. Clearing the cache
 * deletes it and then re-reads the size into the same label.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.ChangePhoneActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.user.SetPassActivity;
import com.beldetec.farmingworkhelp.activity.user.SetPayPassActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.utils.CacheUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import io.rong.imkit.RongIM;

import retrofit2.Call;

public class SetActivity extends BaseActivity {

    @BindView(R.id.textView_logout)
    TextView textViewLogout;
    @BindView(R.id.textView_cache)
    TextView textViewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("设置");
    }

    /**
     * GONE rather than INVISIBLE means a logged-out user sees no empty gap where the logout row
     * would be. The cache label is read here once and read again after a clean.
     */
    @Override
    public void initData() {
        if (SharedPreferencesUtil.isLogin()) {
            textViewLogout.setVisibility(View.VISIBLE);
        } else {
            textViewLogout.setVisibility(View.GONE);
        }

        textViewCache.setText(CacheUtil.getTotalCacheSize(context));
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * One handler serves every view in this list, and the switch on the view id picks the action.
     * An id added to the annotation without a matching case is bound but does nothing when tapped.
     */
    @OnClick({R.id.textView_logout, R.id.linearLayout_set_password, R.id.linearLayout_change_phone, R.id.linearLayout_set_pay_pass, R.id.linearLayout_clean_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_logout:
                //弹出对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确认退出登录吗？");
                // The network request runs only after the user confirms. The negative button has a
                // null listener, so it just closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //进行请求退出登录

                        //请求网络
                        RetrofitClient.getInstance().Logout(context, new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                Toast.makeText(context, "退出登录成功", Toast.LENGTH_SHORT).show();
                                SharedPreferencesUtil.setLogin(false);
                                RongIM.getInstance().logout();

                                // Returning RESULT_OK with the launching intent lets a caller that
                                // started this screen for result see that the logout succeeded.
                                setResult(RESULT_OK, getIntent());
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                return false;
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
            case R.id.linearLayout_set_password:
                // Each account row checks the login first and returns early. A logged-out tap
                // therefore opens only LoginActivity and never the target screen.
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }
                goActivity(SetPassActivity.class);
                break;
            case R.id.linearLayout_change_phone:
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }
                goActivity(ChangePhoneActivity.class);
                break;
            case R.id.linearLayout_set_pay_pass:
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }
                goActivity(SetPayPassActivity.class);
                break;
            case R.id.linearLayout_clean_cache:
                // The size is re-read after clearing instead of being set to a fixed value, so the
                // label shows whatever CacheUtil still counts afterwards.
                CacheUtil.clearAllCache(context);
                Toast.makeText(context, "清除缓存成功", Toast.LENGTH_SHORT).show();
                textViewCache.setText(CacheUtil.getTotalCacheSize(context));
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_set;
    }
}
