/*
 * Base class for the app's activities. In onCreate it lets the window use the display cutout,
 * stores the context and application, inflates the layout from getContentId, binds views with
 * ButterKnife and calls initView. It then calls initData, either once in onCreate or on every
 * onResume, as isBackRefresh chooses. It also sets the status bar colour on each resume, offers
 * launch helpers that store extras under shared keys, updates title bar views when the layout has
 * them, and keeps one reusable progress dialog.
 */
package com.beldetec.farmingworkhelp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.StatusBarUtil;

import java.io.Serializable;

public abstract class BaseActivity extends FragmentActivity {
    /**
     * Extra keys read by the launched activities; BaseFragment uses the same constants, so both
     * launch paths store data under the same names.
     */
    public static final String INTENT_OBJ = "obj";
    public static final String INTENT_OBJ_OTHER = "obj_other";
    public static final String INTENT_INDEX = "index";

    public static final int RESULT_LOGOUT = -9;
    /**
     * Request codes for goActivityForResult; each has its own value so onActivityResult can tell
     * which screen answered.
     */
    public static final int REQUEST_LOGIN = 1;
    public static final int REQUEST_REG = 2;
    public static final int REQUEST_PAY = 3;
    public static final int REQUEST_EDIT = 4;
    public static final int REQUEST_AREA = 5;

    /**
     * Set to this in onCreate and null before it; hideKeyboard reads it.
     */
    public Context context = null;
    public BaseApplication baseApplication = null;
    /**
     * Created by the first showProgressDialog call and reused after that.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Starts true and is cleared after the first initData in onResume when isBackRefresh is true.
     */
    private boolean isFirstCreate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layoutInDisplayCutoutMode exists from API 28; SHORT_EDGES lets the window draw into the
        // cutout area along the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(attributes);
        }
        context = this;
        baseApplication = (BaseApplication) getApplication();
        // The layout must be inflated before ButterKnife.bind, which finds views in it, and
        // binding must happen before initView uses the bound fields.
        setContentView(getContentId());
        ButterKnife.bind(this);
        initView();
        // The first load runs in only one place: here when isBackRefresh is false, or in onResume,
        // which follows onCreate, when it is true.
        if (!isBackRefresh()) {
            initData();
        }
    }

    /**
     * Subclasses return true to get a white status bar with dark icons; onResume applies the
     * choice.
     */
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both branches call initData, so with back refresh the data reloads on every resume; the
        // first resume also clears the flag.
        if (isBackRefresh()) {
            if (isFirstCreate()) {
                initData();
                setIsFirst(false);
            } else {
                initData();
            }
        }

        if (isStatusBarLight()) {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            StatusBarUtil.setLightStatusBar(this, true);
        } else {
            StatusBarUtil.setStatusBarColor(this, R.color.green_deep);
            StatusBarUtil.setLightStatusBar(this, false);
        }
    }

    public boolean isFirstCreate() {
        return isFirstCreate;
    }

    public void setIsFirst(boolean isFirstCreate) {
        this.isFirstCreate = isFirstCreate;
    }

    /**
     * Layout resource id that onCreate inflates.
     */
    public abstract int getContentId();

    public abstract void initView();

    public abstract void initData();

    /**
     * true loads data in onResume on each return to the screen; false loads it once in onCreate.
     */
    public abstract boolean isBackRefresh();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission result goes to MPermissionUtil before the framework handler.
        MPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Starts an explicit intent for the target class with no extras.
     */
    public void goActivity(Class<?> target) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        startActivity(intent);
    }

    public void goActivity(Class<?> target, int index) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra(INTENT_INDEX, index);
        startActivity(intent);
    }

    public void goActivity(Class<?> target, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra(INTENT_OBJ, serializable);
        startActivity(intent);
    }

    /**
     * Uses the same INTENT_OBJ key as the Serializable overload, so the receiver must read it with
     * the matching getter.
     */
    public void goActivity(Class<?> target, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra(INTENT_OBJ, parcelable);
        startActivity(intent);
    }

    /**
     * The second object goes under INTENT_OBJ_OTHER so both can be sent together.
     */
    public void goActivity(Class<?> target, Serializable objOne, Serializable other) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra(INTENT_OBJ, objOne);
        intent.putExtra(INTENT_OBJ_OTHER, other);
        startActivity(intent);
    }

    /**
     * requestCode comes back in onActivityResult, usually one of the REQUEST_ constants.
     */
    public void goActivityForResult(Class<?> target, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        startActivityForResult(intent, requestCode);
    }

    public void goActivityForResult(Class<?> target, int requestCode, Serializable serializable) {
        Intent intent = new Intent();
        intent.setClass(this, target);
        intent.putExtra(INTENT_OBJ, serializable);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it sets the
     * title bar text, not the window title; layouts without that view are left unchanged.
     */
    public void setTitle(String title) {
        TextView textView_titleBar_title = findViewById(R.id.textView_titleBar_title);
        if (textView_titleBar_title != null) {
            textView_titleBar_title.setText(title);
        }
    }

    /**
     * Sets the text and makes the view visible; hideActionText removes it from the layout with
     * GONE.
     */
    public void setActionText(String action) {
        TextView textView_titleBar_action = findViewById(R.id.textView_titleBar_action);
        if (textView_titleBar_action != null) {
            textView_titleBar_action.setText(action);
            textView_titleBar_action.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionText() {
        TextView textView_titleBar_action = findViewById(R.id.textView_titleBar_action);
        if (textView_titleBar_action != null) {
            textView_titleBar_action.setVisibility(View.GONE);
        }
    }

    /**
     * The single View parameter matches the signature that android:onClick handlers in layouts
     * need.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * Does nothing by default; subclasses override it to handle the title bar action.
     */
    public void action(View view) {
    }

    /**
     * The dialog cannot be dismissed by Back or an outside touch, so it stays until
     * dismissProgressDialog; a call while it shows only changes the message.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Closes the soft keyboard for the window that holds the given view; flag 0 means no extra
     * hide conditions.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
