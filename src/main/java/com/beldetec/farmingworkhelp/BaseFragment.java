/*
 * Fragment version of BaseActivity's lifecycle. It stores the context on attach and the
 * application on create, then in onCreateView inflates the layout, binds views with ButterKnife
 * and calls initView. initData runs at once or on resume, as isBackRefresh chooses, and later
 * resumes reload only while the fragment is visible. Launch helpers use BaseActivity's extra keys,
 * and the binding is released in onDestroyView.
 */
package com.beldetec.farmingworkhelp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beldetec.farmingworkhelp.utils.MPermissionUtil;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it changes with
     * each new view.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach; launch helpers and hideKeyboard use it, so call them only while attached.
     */
    public Context context = null;
    public View fragmentRootView = null;
    public BaseApplication baseApplication = null;

    /**
     * Starts true and is cleared after the first initData in onResume when isBackRefresh is true.
     */
    private boolean isFirstCreate = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is set here because onCreate runs after onAttach.
        baseApplication = (BaseApplication) getActivity().getApplication();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        fragmentRootView = inflater.inflate(getContentId(), container, false);
        unbinder = ButterKnife.bind(this, fragmentRootView);
        initView();
        // The first load runs either here or in the first onResume, never both.
        if (!isBackRefresh()) {
            initData();
        }

        return fragmentRootView;
    }

    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isBackRefresh()) {
            if (isFirstCreate()) {
                initData();
                setIsFirst(false);
            } else if (isVisible()) {
                initData();
            }
        }
    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setIsFirst(boolean isFirstCreate) {
        this.isFirstCreate = isFirstCreate;
    }

    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    public abstract boolean isBackRefresh();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void goActivity(Class<?> target) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        startActivity(intent);
    }

    public void goActivity(Class<?> target, int index) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        intent.putExtra(BaseActivity.INTENT_INDEX, index);
        startActivity(intent);
    }

    public void goActivity(Class<?> target, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        intent.putExtra(BaseActivity.INTENT_OBJ, serializable);
        startActivity(intent);
    }

    public void goActivity(Class<?> target, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        intent.putExtra(BaseActivity.INTENT_OBJ, parcelable);
        startActivity(intent);
    }

    /**
     * requestCode comes last here, unlike BaseActivity's overload with the object last.
     */
    public void goActivityForResult(Class<?> target, Serializable serializable, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        intent.putExtra(BaseActivity.INTENT_OBJ, serializable);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> target, Parcelable parcelable, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        intent.putExtra(BaseActivity.INTENT_OBJ, parcelable);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> target, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starting from the given fragment sends the result to that fragment's onActivityResult, not
     * this one's.
     */
    public void goActivityForResult(Fragment fragment, Class<?> target, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, target);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Hides the soft keyboard for the window that holds the view; needs context, so only while
     * attached.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound view fields once the view is gone; the next onCreateView binds the new
        // view again.
        unbinder.unbind();
    }
}
