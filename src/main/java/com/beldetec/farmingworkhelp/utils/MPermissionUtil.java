/*
 * Sends runtime permission requests from activities and fragments through one callback interface.
 * Listeners are kept by request code in one static map that every caller shares. A request either
 * answers at once or stores its listener in the map. The forwarded result removes that entry, so
 * each stored listener is called at most once and is dropped even when permission is denied.
 * Because the map is static, two pending requests with the same code collide, and the later
 * listener replaces the earlier one.
 */
package com.beldetec.farmingworkhelp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 运行时权限工具类
 * 已全部授权时立即回调onPermissionGranted，否则发起申请，结果在onRequestPermissionsResult中回调
 * (Activity/Fragment的onRequestPermissionsResult需转发到这里，见BaseActivity/BaseFragment)
 */
public class MPermissionUtil {

    // Listeners waiting for an answer, by request code.
    private static final Map<Integer, OnPermissionListener> listeners = new HashMap<>();

    /**
     * At most one of the two methods runs per request. onPermissionDenied runs only after a system
     * answer is forwarded.
     */
    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * The activity variant checks permissions against the activity and asks through
     * ActivityCompat, so the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener onPermissionListener) {
        if (hasPermissions(activity, permissions)) {
            onPermissionListener.onPermissionGranted();
            return;
        }
        // The listener is stored before the request is made, because the answer can only be
        // matched back through this map.
        listeners.put(requestCode, onPermissionListener);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * The fragment variant calls requireContext, which throws if the fragment is not attached. It
     * asks through the fragment so the result reaches the fragment's own callback.
     */
    public static void requestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, OnPermissionListener onPermissionListener) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            onPermissionListener.onPermissionGranted();
            return;
        }
        listeners.put(requestCode, onPermissionListener);
        fragment.requestPermissions(permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // remove both reads and clears the entry. A code that is unknown or already answered
        // returns null and is ignored.
        OnPermissionListener onPermissionListener = listeners.remove(requestCode);
        if (onPermissionListener == null) return;
        // An interrupted request comes back with empty arrays: counted as denied.
        boolean granted = grantResults.length > 0;
        // Example: results [GRANTED, DENIED] set granted to false at the second entry and stop the
        // loop.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            onPermissionListener.onPermissionGranted();
        } else {
            onPermissionListener.onPermissionDenied();
        }
    }

    /**
     * 权限被拒绝时提示去设置中开启
     */
    public static void showTipsDialog(final Context context, DialogInterface.OnDismissListener onDismissListener) {
        // The dismiss listener runs however the dialog closes, including after the settings
        // button, so callers should not treat it as a refusal.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请在设置中开启权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's system settings page, addressed by its package name,
                        // where the user can grant permissions by hand.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                })
                .setOnDismissListener(onDismissListener)
                .show();
    }

    /**
     * An empty permissions array counts as all granted, so the listener fires at once without
     * asking the system.
     */
    private static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
