/*
 * Shows a bottom sheet of addresses, lets the user mark one, and on confirm passes the marked
 * address text to the listener. The one-argument constructor stores the list in the fragment
 * arguments, onAttach reads it back, and onCreateDialog builds one row per bean, with the bean
 * kept as the row's tag. Tapping a row sets the selected flag on that bean only and redraws every
 * check icon. The confirm handler then scans the beans for the first selected one. The listener
 * has to be set before confirm is tapped, or the choice is dropped.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.AddressBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class AddressDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach, which runs before onCreateDialog. It is used to inflate every view and to
     * build the Dialog.
     */
    private Context context = null;
    private OnAddressClickListener onAddressClickListener = null;
    private List<AddressBean> addressBeans = null;

    public AddressDialogFragment() {
    }

    /**
     * The beans are kept by reference and selection is written straight onto them, so the
     * caller's beans keep the last selection after the dialog closes. They ride in the arguments,
     * so a sheet the system recreates still has them.
     */
    public AddressDialogFragment(List<AddressBean> addressBeans) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("addressBeans", new ArrayList<>(addressBeans));
        setArguments(arguments);
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Reads back the list that the one-argument constructor stored under "addressBeans". The
        // rows and the confirm scan both iterate this list.
        addressBeans = (List<AddressBean>) getArguments().getSerializable("addressBeans");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_address, null);
        LinearLayout linearLayout_detailsAddress = view.findViewById(R.id.linearLayout_detailsAddress);
        // Clears any children the layout inflates with, so the container holds exactly one row per
        // bean.
        linearLayout_detailsAddress.removeAllViews();
        for (AddressBean addressBean : addressBeans){
            View itemAddress = View.inflate(context, R.layout.item_address_dialog, null);
            // The tag lets the click handler find the bean for the row that was tapped, since
            // every row gets the same logic.
            itemAddress.setTag(addressBean);
            itemAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing every flag before setting the tapped one keeps at most one bean
                    // selected. For example, tapping row 2 after row 0 leaves only bean 2 flagged.
                    for (AddressBean addressBean : addressBeans){
                        addressBean.setSelected(false);
                    }
                    ((AddressBean) v.getTag()).setSelected(true);
                    //全部置为未选中
                    for (int i = 0; i < linearLayout_detailsAddress.getChildCount(); i++){
                        ((ImageView) linearLayout_detailsAddress.getChildAt(i).findViewById(R.id.imageView_address)).setImageResource(R.drawable.ic_check_circle_unchecked);
                    }
                    ((ImageView) v.findViewById(R.id.imageView_address)).setImageResource(R.drawable.ic_check_circle_checked);
                }
            });
            ImageView imageView_address = itemAddress.findViewById(R.id.imageView_address);
            TextView textView_address = itemAddress.findViewById(R.id.textView_address);
            // The first icon follows the bean's current flag, so a bean that arrives already
            // selected shows as checked.
            imageView_address.setImageResource(addressBean.isSelected() ? R.drawable.ic_check_circle_checked : R.drawable.ic_check_circle_unchecked);
            textView_address.setText(addressBean.getDetailAddress());
            linearLayout_detailsAddress.addView(itemAddress);
        }
        TextView dialog_textView_confirm = view.findViewById(R.id.dialog_textView_confirm);
        dialog_textView_confirm.setOnClickListener(this);
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        //设置弹出布局
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Anchors the sheet to the bottom edge at full width. The decor padding is cleared so
            // the content reaches the screen edges.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_textView_confirm){
            // Only the first selected bean is reported, and break stops the scan. If no bean is
            // selected, the listener is not called but the sheet still closes.
            for (AddressBean addressBean : addressBeans){
                if (addressBean.isSelected()){
                    if (onAddressClickListener != null){
                        onAddressClickListener.onAddress(addressBean.getDetailAddress());
                    }
                    break;
                }
            }
            dismiss();
        }
    }

    public interface OnAddressClickListener{
        void onAddress(String address);
    }
}
