/*
 * Shows a numeric keypad at the bottom of the screen in a translucent dialog and passes each key
 * press to OnInputClickListener. Digit keys send "0" to "9" as strings, and the delete key sends
 * null. The close icon dismisses the dialog. The keypad keeps no value of its own, so the listener
 * must build up whatever number is being typed. Views are inflated with the context saved in
 * onAttach.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;

public class InputDialogFragment extends DialogFragment implements View.OnClickListener{

    private Context context = null;

    private OnInputClickListener onInputClickListener = null;

    public void setOnInputClickListener(OnInputClickListener onInputClickListener) {
        this.onInputClickListener = onInputClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_input, null);
        TextView textView_0 = view.findViewById(R.id.textView_0);
        TextView textView_1 = view.findViewById(R.id.textView_1);
        TextView textView_2 = view.findViewById(R.id.textView_2);
        TextView textView_3 = view.findViewById(R.id.textView_3);
        TextView textView_4 = view.findViewById(R.id.textView_4);
        TextView textView_5 = view.findViewById(R.id.textView_5);
        TextView textView_6 = view.findViewById(R.id.textView_6);
        TextView textView_7 = view.findViewById(R.id.textView_7);
        TextView textView_8 = view.findViewById(R.id.textView_8);
        TextView textView_9 = view.findViewById(R.id.textView_9);
        ImageView imageView_del = view.findViewById(R.id.imageView_del);
        ImageView imageView_close = view.findViewById(R.id.imageView_close);

        textView_0.setOnClickListener(this);
        textView_1.setOnClickListener(this);
        textView_2.setOnClickListener(this);
        textView_3.setOnClickListener(this);
        textView_4.setOnClickListener(this);
        textView_5.setOnClickListener(this);
        textView_6.setOnClickListener(this);
        textView_7.setOnClickListener(this);
        textView_8.setOnClickListener(this);
        textView_9.setOnClickListener(this);
        imageView_close.setOnClickListener(this);
        imageView_del.setOnClickListener(this);

        // Uses a translucent dialog theme, while the other dialogs here use the plain one, so what
        // lies behind the keypad stays visible.
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog_Translucent);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if(window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the keypad spans the
            // screen width and wraps its height.
            params.width = -1;
            params.height = -2;
        }
        return dialog;
    }


    @Override
    public void onClick(View view) {
        // Close is handled before the listener check, so the dialog can be dismissed even when no
        // listener is set.
        if(view.getId() == R.id.imageView_close){
            dismiss();
            return;
        }
        // Without a listener, digit and delete presses are dropped.
        if(onInputClickListener == null)return;
        switch (view.getId()){
            // Each key's view ID maps to the string of its digit. A new key needs both a
            // setOnClickListener call above and a case here.
            case R.id.textView_0:{
                onInputClickListener.onInput("0");
                break;
            }
            case R.id.textView_1:{
                onInputClickListener.onInput("1");
                break;
            }
            case R.id.textView_2:{
                onInputClickListener.onInput("2");
                break;
            }
            case R.id.textView_3:{
                onInputClickListener.onInput("3");
                break;
            }
            case R.id.textView_4:{
                onInputClickListener.onInput("4");
                break;
            }
            case R.id.textView_5:{
                onInputClickListener.onInput("5");
                break;
            }
            case R.id.textView_6:{
                onInputClickListener.onInput("6");
                break;
            }
            case R.id.textView_7:{
                onInputClickListener.onInput("7");
                break;
            }
            case R.id.textView_8:{
                onInputClickListener.onInput("8");
                break;
            }
            case R.id.textView_9:{
                onInputClickListener.onInput("9");
                break;
            }
            case R.id.imageView_del:{
                // Null marks a delete press rather than a digit, so implementations must check for
                // null before treating the value as a digit.
                onInputClickListener.onInput(null);
                break;
            }
        }
    }

    /**
     * Called once per key press, with a one-character digit string or null for delete.
     */
    public interface OnInputClickListener{
        public void onInput(String number);
    }

}
