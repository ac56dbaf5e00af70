package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;

/**
 * Bottom sheet for picking a map app to navigate with. The listener gets "gaode" or "baidu".
 */
public class NavigationDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OnNavigationClickListener onNavigationClickListener = null;

    public NavigationDialogFragment() {
    }

    public void setOnNavigationClickListener(OnNavigationClickListener onNavigationClickListener) {
        this.onNavigationClickListener = onNavigationClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_navigation, null);

        TextView dialog_textView_gaode = view.findViewById(R.id.dialog_textView_gaode);
        TextView dialog_textView_baidu = view.findViewById(R.id.dialog_textView_baidu);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        dialog_textView_gaode.setOnClickListener(this);
        dialog_textView_baidu.setOnClickListener(this);
        dialog_textView_cancel.setOnClickListener(this);

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_textView_gaode:
                if (onNavigationClickListener != null) {
                    onNavigationClickListener.onNavigation("gaode");
                }
                break;
            case R.id.dialog_textView_baidu:
                if (onNavigationClickListener != null) {
                    onNavigationClickListener.onNavigation("baidu");
                }
                break;
        }
        // Every button closes the sheet, cancel included.
        dismiss();
    }

    public interface OnNavigationClickListener {
        void onNavigation(String type);
    }
}
