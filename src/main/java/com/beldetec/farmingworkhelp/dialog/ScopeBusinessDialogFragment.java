/*
 * Shows a bottom dialog where the user picks business scopes at two levels: each top-level bean
 * becomes a radio button, and the checked button's child list is shown as selectable tags. The tag
 * positions picked in a category are stored on that category's bean through setSelected, so
 * switching categories brings back earlier picks. After each tag change and on resume,
 * initHasChoose walks every radio button and collects the selected children, and showHasChoose
 * joins their names and ids into comma-separated strings for the header. Confirm hands the
 * collected beans and both strings to the listener, unless more than three are picked.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.utils.DPUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScopeBusinessDialogFragment extends DialogFragment implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {

    /**
     * Host context saved in onAttach, which runs before onCreateDialog; it is used for inflating
     * views, building the dialog and showing the toast.
     */
    private Context context = null;

    TextView dialog_textView_has_choose;
    RadioGroup dialog_radioGroup;
    TextView dialog_textView_type;
    TagFlowLayout dialog_tagFlowLayout;

    /**
     * Top-level categories from the constructor; each bean's getSysDictBusinesses list supplies
     * the tags, and its selected set holds positions into that list.
     */
    private List<ScopeBusinessBean> scopeBusinessBeans = null;
    /**
     * Flattened list of picked child beans, rebuilt from scratch on each initHasChoose call and
     * read by the confirm button.
     */
    private List<ScopeBusinessBean> chooseScopeBusinessBeans = null;

    /**
     * Comma-joined names and ids of the picked children, e.g. "A,B" and "3,7"; both become null
     * when nothing is picked.
     */
    private String chooseString = null;
    private String chooseIds = null;

    private OnScopeBusinessClickListener onScopeBusinessClickListener = null;

    /**
     * With the no-arg constructor, scopeBusinessBeans stays null and onCreateDialog swaps in an
     * empty list, so no radio buttons are added.
     */
    public ScopeBusinessDialogFragment() {}

    public ScopeBusinessDialogFragment(List<ScopeBusinessBean> scopeBusinessBeans) {
        super();
        this.scopeBusinessBeans = scopeBusinessBeans;
    }

    public void setOnScopeBusinessClickListener(OnScopeBusinessClickListener onScopeBusinessClickListener) {
        this.onScopeBusinessClickListener = onScopeBusinessClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.dialog_scope_business,null);
        view.findViewById(R.id.dialog_textView_confirm).setOnClickListener(this);
        dialog_textView_has_choose = view.findViewById(R.id.dialog_textView_has_choose);

        dialog_radioGroup = view.findViewById(R.id.dialog_radioGroup);
        if (scopeBusinessBeans == null) {
            scopeBusinessBeans = new ArrayList<>();
        }
        for (ScopeBusinessBean scopeBusinessBean : scopeBusinessBeans) {
            // The bean is stored as the button's tag, the only link from a checked view id back to
            // its category; each row is full width and 45dp tall, converted to pixels by DPUtil.
            RadioButton radioButton = (RadioButton) View.inflate(context, R.layout.view_scope_business_type,null);

            radioButton.setTag(scopeBusinessBean);
            radioButton.setText(scopeBusinessBean.getName());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPUtil.dp2px(context,45));
            dialog_radioGroup.addView(radioButton,layoutParams);
        }
        dialog_radioGroup.setOnCheckedChangeListener(this);

        dialog_textView_type = view.findViewById(R.id.dialog_textView_type);

        dialog_tagFlowLayout = view.findViewById(R.id.dialog_tagFlowLayout);
        // On any tag change, the new position set is saved on the currently checked category's
        // bean, and the summary is rebuilt across all categories.
        dialog_tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                int id = dialog_radioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = dialog_radioGroup.findViewById(id);
                ScopeBusinessBean bean = (ScopeBusinessBean) radioButton.getTag();
                bean.setSelected(selectPosSet);

                initHasChoose();
            }
        });

        // Full-width window at the bottom of the screen, with no decor padding and the app's
        // dialog animation.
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton radioButton = dialog_radioGroup.findViewById(i);
        ScopeBusinessBean scopeBusinessBean = (ScopeBusinessBean) radioButton.getTag();
        dialog_textView_type.setText(scopeBusinessBean.getName());

        List<ScopeBusinessBean> datas = scopeBusinessBean.getSysDictBusinesses();
        MyFilterTagAdapter adapter = new MyFilterTagAdapter(datas);
        dialog_tagFlowLayout.setAdapter(adapter);
        adapter.setSelectedList(scopeBusinessBean.getSelected());
    }

    /**
     * Categories are visited in radio-button order, and within one category in the iteration order
     * of its saved set; e.g. category A with {0,2} and B with {1} gives A[0], A[2], B[1].
     */
    private void initHasChoose() {
        chooseScopeBusinessBeans = new ArrayList<>();
        for (int j = 0; j < dialog_radioGroup.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) dialog_radioGroup.getChildAt(j);
            ScopeBusinessBean typeBean =(ScopeBusinessBean) radioButton.getTag();

            Set<Integer> typeSelectPosSet = typeBean.getSelected();
            if (typeSelectPosSet != null) {
                for (Integer pos : typeSelectPosSet) {
                    chooseScopeBusinessBeans.add(typeBean.getSysDictBusinesses().get(pos));
                }
            }
        }

        showHasChoose(chooseScopeBusinessBeans);
    }

    /**
     * Each name and id gets a trailing comma that is cut off at the end: names "X" and "Y" give
     * "X,Y". An empty list leaves both builders empty, so both strings become null and the header
     * text is cleared.
     */
    private void showHasChoose(List<ScopeBusinessBean> chooseBeans) {

        StringBuilder choose = new StringBuilder();
        StringBuilder chooseIdsBuilder = new StringBuilder();
        for (ScopeBusinessBean scopeBusinessBean : chooseBeans) {
            choose.append(scopeBusinessBean.getName()).append(",");
            chooseIdsBuilder.append(scopeBusinessBean.getId()).append(",");
        }
        if (choose.length() > 0) {
            chooseString = choose.substring(0,choose.length() - 1);
        } else {
            chooseString = null;
        }
        if (chooseIdsBuilder.length() > 0) {
            chooseIds = chooseIdsBuilder.substring(0,chooseIdsBuilder.length() - 1);
        } else {
            chooseIds = null;
        }

        dialog_textView_has_choose.setText(chooseString);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialog_radioGroup.getChildCount() > 0) {
            dialog_radioGroup.check(dialog_radioGroup.getChildAt(0).getId());
        }
        initHasChoose();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_textView_confirm) {

            if (chooseScopeBusinessBeans.size() > 3) {
                Toast.makeText(context,"最多选择三个",Toast.LENGTH_SHORT).show();
            } else {
                if (onScopeBusinessClickListener != null) {
                    onScopeBusinessClickListener.onChoose(chooseScopeBusinessBeans,chooseString,chooseIds);
                }
                dismiss();
            }
        }
    }

    /**
     * Receives the picked beans, then the comma-joined names, then the comma-joined ids as the
     * third argument.
     */
    public interface OnScopeBusinessClickListener {
        void onChoose(List<ScopeBusinessBean> scopeBusinessBeans, String chooseString,String chooseString2);
    }

    /**
     * Tag adapter over one category's children; each tag is a newly inflated view showing the
     * bean's name.
     */
    private class MyFilterTagAdapter extends TagAdapter<ScopeBusinessBean> {

        public MyFilterTagAdapter(List<ScopeBusinessBean> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, ScopeBusinessBean bean) {
            View view = View.inflate(context,R.layout.view_scope_business_tag,null);
            TextView textView = view.findViewById(R.id.textView_tag);
            textView.setText(bean.getName());
            return view;
        }
    }
}
