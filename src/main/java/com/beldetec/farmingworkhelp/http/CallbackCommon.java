/*
 * Shared Retrofit callback that can show a progress dialog while a request runs and dismisses it
 * on every outcome. A response whose HttpResult reports success goes to the listener's onResponse.
 * Every other outcome goes to the listener's onFailure, which returns true if it handled the case
 * itself. These outcomes are a result that reports failure, an empty body, a non-2xx status, or a
 * transport error. When onFailure returns false, a default alert is shown, or for result code 555
 * the login flag is cleared and the login screen opens. The listener must be set before the call
 * completes, because both callbacks use it without a null check.
 */
package com.beldetec.farmingworkhelp.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用回调
 */
public class CallbackCommon<T extends HttpResult> implements Callback<T> {

    private Context context = null;

    private ProgressDialog progressDialog = null;

    private OnHttpResultListener<T> onHttpResultListener = null;

    public CallbackCommon(Context context) {
        this(context, null);
    }

    /**
     * A null or empty message means no dialog. Otherwise the dialog appears immediately, so
     * construct this on the UI thread before enqueuing the call.
     */
    public CallbackCommon(Context context, String progressMessage) {
        this.context = context;
        if (!TextUtils.isEmpty(progressMessage)) {
            showProgressDialog(progressMessage);
        }
    }

    /**
     * 显示弹窗
     */
    public void showProgressDialog(String progressMessage) {

        // The dialog is created once and reused, so repeated calls only replace the message and
        // never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            // The back key can hide the dialog, but the request itself keeps running.
            progressDialog.setCancelable(true);
        }

        progressDialog.setMessage(progressMessage);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        // Dismissing first ensures the dialog is cleared before any listener or default dialog
        // runs.
        dismissProgressDialog();  //隐藏弹窗

        if (response.isSuccessful()) {

            T t = response.body();

            // A 2xx response whose body is null is treated as a failure with a null result.
            if (t != null) {

                if (t.isSuccessful()) {
                    onHttpResultListener.onResponse(call, t);
                } else {

                    //请求失败
                    if (!onHttpResultListener.onFailure(call, t, null)) {
                        //请求失败-默认处理
                        doFailure(t);
                    }
                }
            } else {

                if (!onHttpResultListener.onFailure(call, null, null)) {
                    //请求失败-默认处理
                    showDefaultError();
                }

            }
        } else {

            // For a non-2xx status, the listener receives neither a result nor a Throwable.
            if (!onHttpResultListener.onFailure(call, null, null)) {
                //请求失败-默认处理
                showDefaultError();
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {

        dismissProgressDialog();  //隐藏弹窗

        // Transport errors pass the Throwable and a null result.
        if (!onHttpResultListener.onFailure(call, null, t)) {
            //请求失败-默认处理
            showDefaultError();
        }
    }

    /**
     * 请求错误-默认处理(弹窗提示)
     */
    private void doFailure(final T t) {

        // Code 555 skips the alert entirely: the login flag is cleared and the login screen opens.
        // Any other code shows the server's message.
        if (t.getCode().intValue() == 555) {
            SharedPreferencesUtil.setLogin(false);
            LoginActivity.start(context);
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(t.getMessage());
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (t.getCode() == 555) {
                        //没有登录或登录过期，跳转到登录界面
                        SharedPreferencesUtil.setLogin(false);
                        LoginActivity.start(context);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * 请求错误-默认处理(弹窗提示)
     */
    private void showDefaultError() {

        // This single network-connection message covers HTTP errors, empty bodies and transport
        // failures alike.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示");
        builder.setMessage("请检查网络连接");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.show();
    }

    /**
     * 设置回调监听
     */
    public void setOnHttpResultListener(OnHttpResultListener<T> onHttpResultListener) {
        this.onHttpResultListener = onHttpResultListener;
    }
}
