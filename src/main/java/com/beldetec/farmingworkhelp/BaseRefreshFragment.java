/*
 * Gives fragments the same base as the activity version: onCreateView inflates getContentId, binds
 * with ButterKnife, keeps the Unbinder and runs initView, and isBackRefresh decides when
 * refreshData runs. After the first back-refresh load, later resumes reload only while the
 * fragment is visible, so hidden tab fragments stay idle. context comes from onAttach and
 * baseApplication from onCreate, so the navigation, dialog and keyboard helpers need the fragment
 * to be attached. onDestroyView releases the bindings made in onCreateView.
 */
package com.beldetec.farmingworkhelp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.view.OnAdapterViewMoreListener;

import java.io.Serializable;

/**
 * As with the activity base, onRefresh, onItemClick and the load-more callbacks are left to
 * concrete subclasses.
 */
public abstract class BaseRefreshFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,OnAdapterViewMoreListener {

    public Context context = null;
    public View fragmentRootView = null;
    public BaseApplication baseApplication = null;
    public ProgressDialog progressDialog = null;

    /**
     * Null until onCreateView binds the inflated view; onDestroyView uses it to clear the bound
     * fields.
     */
    Unbinder unbinder;
    private boolean isFirstCreate = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host passed in here is the context used for intents, the progress dialog and the
        // input method service.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity gives the host here because onCreate runs after onAttach.
        baseApplication = (BaseApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentRootView = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, fragmentRootView);
        initView();

        // When back refresh is off, this load repeats each time the view is rebuilt, for example
        // after onDestroyView.
        if (!isBackRefresh())
            refreshData();
        return fragmentRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isBackRefresh()) {
            // isVisible is false for a fragment hidden with FragmentTransaction.hide, which is how
            // the tab host parks inactive tabs.
            if (isFirstCreate()) {
                refreshData();
                setIsFirst(false);
            } else if (isVisible())
                refreshData();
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
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public abstract void initView();

    public abstract void refreshData();

    public abstract void initData(boolean isRefresh);

    public abstract void refreshMore();

    public abstract int getContentId();

    public void goActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, int index) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable obj) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("obj", obj);
        startActivity(intent);
    }

    public void goActivity(Class<?> cls, Serializable obj1, Serializable obj2) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("obj", obj1);
        intent.putExtra("obj_other", obj2);
        startActivity(intent);
    }

    /**
     * The argument order differs from the activity base: here the object comes before the request
     * code.
     */
    public void goActivityForResult(Class<?> cls, Serializable obj, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtra("obj", obj);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from the given fragment sends the result to that fragment's onActivityResult
     * instead of this one's.
     */
    public void goActivityForResult(Fragment fragment, Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        fragment.startActivityForResult(intent, requestCode);
    }

    public void showProgressDialog(String str) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        // Unlike the activity version, this dialog cannot be cancelled with the back key, and both
        // settings are applied again on every call.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(str);
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife fields after each view teardown; onCreateView binds again if the
        // view is rebuilt.
        unbinder.unbind();
    }

    public boolean isStatusBarLight(){
        return false;
    }
}
