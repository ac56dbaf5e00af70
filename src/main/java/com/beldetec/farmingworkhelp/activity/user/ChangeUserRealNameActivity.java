/*
 * Edits the stored user's real name. The save action added in initView is handled by action, which
 * rejects an empty field and otherwise sends the user id with the new name through
 * RetrofitClient.EditUserInfo. Success shows a toast and finishes the activity; failure leaves it
 * open so the text can be corrected and sent again.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.request_bean.user.EditUserInfoRequestBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import retrofit2.Call;

public class ChangeUserRealNameActivity extends BaseActivity {
    @BindView(R.id.editText_realName)
    EditText editTextRealName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_user_real_name;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("修改姓名");
        setActionText("保存");
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {

    }

    @Override
    public void action(View view) {
        // Only emptiness is checked, so a name made only of spaces is still sent.
        if (TextUtils.isEmpty(editTextRealName.getText().toString())) {
            Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        EditUserInfoRequestBean requestBean = new EditUserInfoRequestBean();
        requestBean.setId(SharedPreferencesUtil.getUserId());
        // Only the id and real name are filled; the nickname screen builds the same bean through
        // setNickName.
        requestBean.setRealname(editTextRealName.getText().toString());
        RetrofitClient.getInstance().EditUserInfo(context, requestBean, new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> obj) {
                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                // finish runs only inside the success callback, so the user stays here until the
                // server confirms.
                finish();
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> obj, Throwable t) {
                return false;
            }
        });
    }
}
