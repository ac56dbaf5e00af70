/*
 * Gives screens a shared base that builds the layout, binds views with ButterKnife and decides
 * when the subclass's refreshData runs. onCreate sets the content from getContentId, binds, calls
 * initView, and loads data at once unless isBackRefresh returns true; in that case every onResume
 * does the load, so the screen reloads whenever it comes back to the front. onResume also colours
 * the status bar from isStatusBarLight. The other methods are helpers for subclasses: starting
 * activities with extras under the keys index, obj and obj_other, filling the title bar, showing
 * one reused progress dialog and hiding the keyboard.
 */
package com.beldetec.farmingworkhelp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.StatusBarUtil;
import com.beldetec.farmingworkhelp.view.OnAdapterViewMoreListener;

import java.io.Serializable;

/**
 * Being abstract, the class does not define onRefresh, onItemClick or the load-more listener's
 * callbacks, so each concrete subclass must supply them along with the abstract hooks below.
 */
public abstract class BaseRefreshActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,OnAdapterViewMoreListener {

    /**
     * Set to this activity in onCreate and null before that; hideKeyboard reads it, so it only
     * works after onCreate.
     */
    public Context context = null;
    public BaseApplication baseApplication = null;
    /**
     * Created on the first showProgressDialog call and reused afterwards, so only one dialog
     * exists per activity.
     */
    public ProgressDialog progressDialog = null;

    /**
     * Starts true and is cleared after the first back-refresh load in onResume.
     */
    private boolean isFirstCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 28 on, lets the window draw into the display cutout along the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        context = this;
        baseApplication = (BaseApplication) getApplication();
        // Order matters: the layout must be set before ButterKnife.bind can find its views, and
        // initView runs after binding so the bound fields are already filled.
        setContentView(getContentId());
        ButterKnife.bind(this);
        initView();

        // With back refresh on, the load is left to onResume, which also runs right after the
        // first onCreate, so data is not fetched twice on start.
        if (!isBackRefresh())
            refreshData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches call refreshData; the first-create branch only adds clearing the flag, so
        // the flag records whether a resume has happened.
        if (isBackRefresh()) {
            if (isFirstCreate()) {
                refreshData();
                setIsFirst(false);
            } else
                refreshData();
        }
        // The default is false, giving a deep green bar with light icons; subclasses that return
        // true get a white bar with dark icons.
        if(isStatusBarLight()){
            StatusBarUtil.setStatusBarColor(this,R.color.white);
            StatusBarUtil.setLightStatusBar(this,true);
        }else {
            StatusBarUtil.setStatusBarColor(this,R.color.green_deep);
            StatusBarUtil.setLightStatusBar(this,false);
        }
    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setIsFirst(boolean isFirstCreate) {
        this.isFirstCreate = isFirstCreate;
    }

    //返回刷新
    public abstract boolean isBackRefresh();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to MPermissionUtil before the framework's handler.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void initView();

    public abstract void refreshData();

    public abstract void initData(boolean isRefresh);

    public abstract void refreshMore();

    public abstract int getContentId();

    public void action(View view) {
    }

    //跳转新的Activity
    public void goActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, int index) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * The receiving activity must read the Serializable back under the key obj; the two-object
     * version adds obj_other.
     */
    public void goActivity(Class<?> cls, Serializable obj) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("obj", obj);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable obj1, Serializable obj2) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("obj", obj1);
        intent.putExtra("obj_other", obj2);
        startActivity(intent);
    }

    /**
     * The result comes back to onActivityResult carrying this requestCode.
     */
    public void goActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> cls, int requestCode, Serializable obj) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("obj", obj);
        startActivityForResult(intent, requestCode);
    }

    public void setTitle(String title) {
        // The lookup gives null when the layout has no title bar, and then the call does nothing.
        TextView tvTitle =  findViewById(R.id.textView_titleBar_title);
        if (tvTitle != null)
            tvTitle.setText(title);
    }

    /**
     * Also makes the view visible, because hideActionText sets it to GONE.
     */
    public void setActionText(String text) {
        TextView tvRight =  findViewById(R.id.textView_titleBar_action);
        if (tvRight != null) {
            tvRight.setText(text);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionText() {
        TextView tvRight =  findViewById(R.id.textView_titleBar_action);
        if (tvRight != null)
            tvRight.setVisibility(View.GONE);
    }

    //顶部导航条返回
    public void back(View view) {
        onBackPressed();
    }

    /**
     * The dialog is built once; it cannot be dismissed by touching outside it, but the back key
     * can cancel it. The message is replaced on every call, even while the dialog is already
     * showing.
     */
    public void showProgressDialog(String str) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
        }
        progressDialog.setMessage(str);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isStatusBarLight(){
        return false;
    }

}
