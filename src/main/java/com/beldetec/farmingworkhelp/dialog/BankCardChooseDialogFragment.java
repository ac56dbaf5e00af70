/*
 * Shows a bottom sheet of the user's bank cards plus an add-card entry. The card list goes through
 * the fragment arguments and is read back in onAttach. onCreateDialog then inflates one row per
 * card and keeps each card as its row's tag. A single tap is the whole choice: a card row hands
 * its bean to the listener and closes the sheet, and the add entry calls onAddClick and closes it.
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
import com.beldetec.farmingworkhelp.http.bean.money.BankBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class BankCardChooseDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;
    private OnBankCardChooseClickListener onBankCardChooseClickListener = null;
    private List<BankBean> bankBeans = null;

    public BankCardChooseDialogFragment() {
    }

    public BankCardChooseDialogFragment(List<BankBean> bankBeans) {
        // The cards ride in the arguments, so a sheet the system recreates still has them.
        Bundle arguments = new Bundle();
        arguments.putSerializable("bankBeans", new ArrayList<>(bankBeans));
        setArguments(arguments);
    }

    public void setOnBankCardChooseClickListener(OnBankCardChooseClickListener onBankCardChooseClickListener) {
        this.onBankCardChooseClickListener = onBankCardChooseClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Reads back the list that the one-argument constructor stored under "bankBeans", in the
        // same order.
        bankBeans = (List<BankBean>) getArguments().getSerializable("bankBeans");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_bank_card_choose, null);
        LinearLayout linearLayout_bank_list = view.findViewById(R.id.linearLayout_bank_list);
        // Clears the inflated children so the container holds exactly one row per card.
        linearLayout_bank_list.removeAllViews();
        for (BankBean bankBean : bankBeans){
            View item = View.inflate(context, R.layout.item_bank, null);
            item.setTag(bankBean);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean comes from the tapped view's tag, so each row reports its own card.
                    BankBean bankBean = (BankBean) v.getTag();
                    if (onBankCardChooseClickListener != null){
                        onBankCardChooseClickListener.onBankCardChoose(bankBean);
                    }
                    // The sheet closes even when no listener is set, and then the tap has no other
                    // effect.
                    dismiss();
                }
            });
            ImageView imageView = item.findViewById(R.id.imageView);
            TextView textView = item.findViewById(R.id.textView);
            // Every row shows the same drawable whatever the bank is. Only the text from getCard
            // tells the rows apart.
            imageView.setImageResource(R.drawable.temp_bank);
            textView.setText(bankBean.getCard());
            linearLayout_bank_list.addView(item);
        }
        LinearLayout linearLayout_add_card = view.findViewById(R.id.linearLayout_add_card);
        linearLayout_add_card.setOnClickListener(this);
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        //设置弹出布局
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null){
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
        // Only the add-card entry uses this handler, because card rows have their own anonymous
        // listeners.
        if (v.getId() == R.id.linearLayout_add_card){
            if (onBankCardChooseClickListener != null){
                onBankCardChooseClickListener.onAddClick();
            }
            dismiss();
        }
    }

    public interface OnBankCardChooseClickListener{
        void onBankCardChoose(BankBean bankBean);
        void onAddClick();
    }
}
