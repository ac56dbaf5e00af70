package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;

/**
 * Shows the redemption code of a paid order, to be scanned or typed in at the store. The store
 * checks it with the coupon scan screen, which sends it as the coupon code.
 */
public class ExchangeDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;

    private OrderBean orderBean = null;

    public ExchangeDialogFragment() {
    }

    /**
     * The order must be non-null: onCreateDialog reads its code and names. It rides in the
     * arguments, so a dialog the system recreates still shows it.
     */
    public ExchangeDialogFragment(OrderBean orderBean) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("orderBean", orderBean);
        setArguments(arguments);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        orderBean = (OrderBean) getArguments().getSerializable("orderBean");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_exchange, null);

        TextView textView_machineName = view.findViewById(R.id.textView_machineName);
        TextView textView_couponName = view.findViewById(R.id.textView_couponName);
        TextView textView_orderCode = view.findViewById(R.id.textView_orderCode);
        TextView dialog_textView_confirm = view.findViewById(R.id.dialog_textView_confirm);

        textView_machineName.setText(orderBean.getMachineName());
        textView_couponName.setText(orderBean.getCouponName());
        textView_orderCode.setText(orderBean.getOrderCode());
        dialog_textView_confirm.setOnClickListener(this);

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_textView_confirm) {
            dismiss();
        }
    }
}
