/*
 * Shows a bottom-anchored dialog where the user picks any number of tags from a list of filter
 * items, then sends the picks to a listener when they confirm. Whenever the tag layout reports a
 * new selection, the code rebuilds three things: the list of chosen items, their comma-joined
 * titles (shown in the "has chosen" text) and their comma-joined values. onResume runs the same
 * rebuild, so selections passed in beforehand appear as soon as the dialog shows. Confirm hands
 * the last built list and strings to OnDemandClickListener and then dismisses. Views are inflated
 * with the context saved in onAttach.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DemandDialogFragment extends DialogFragment implements View.OnClickListener{

    private Context context = null;

    private OnDemandClickListener onDemandClickListener = null;

    private List<FilterItemBean> demandFilterItemBeans = null;
    /**
     * Positions of the selected tags, used as indexes into demandFilterItemBeans. A set passed to
     * the constructor is cleared and refilled in place by the select listener, so the caller's own
     * set follows the latest picks.
     */
    private HashSet<Integer> demandSelected = null;
    /**
     * Rebuilt by initHasChoose on resume and on each selection change; this is the list that
     * confirm sends.
     */
    private List<FilterItemBean> chooseFilterItemBeans = null;

    /**
     * Both strings are set back to null whenever nothing is selected.
     */
    private String chooseString = null;//所有选中项的标题
    private String chooseIds = null;//所有选中项的value


    public DemandDialogFragment(){

    }

    /**
     * Both arguments are kept by reference. Every position in the set must be a valid index into
     * the list, because initHasChoose calls get(pos) for each one.
     */
    public DemandDialogFragment(List<FilterItemBean> demandFilterItemBeans, HashSet<Integer> demandSelected) {
        this.demandFilterItemBeans = demandFilterItemBeans;
        this.demandSelected = demandSelected;
    }

    public void setOnDemandClickListener(OnDemandClickListener onDemandClickListener) {
        this.onDemandClickListener = onDemandClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_demand, null);
        TextView dialog_textView_confirm = view.findViewById(R.id.dialog_textView_confirm);
        dialog_textView_has_choose = view.findViewById(R.id.dialog_textView_has_choose);
        dialog_tagFlowLayout = view.findViewById(R.id.dialog_tagFlowLayout);

        dialog_textView_confirm.setOnClickListener(this);

        TagAdapter<FilterItemBean> tagAdapter = new MyFilterTagAdapter(demandFilterItemBeans);
        dialog_tagFlowLayout.setAdapter(tagAdapter);
        // Applies the preset positions to the adapter so those tags start out checked.
        tagAdapter.setSelectedList(demandSelected);
        dialog_tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The set is null when the no-argument constructor was used, so it is created on
                // the first selection.
                if(demandSelected == null){
                    demandSelected = new HashSet<Integer>();
                }else{
                    demandSelected.clear();
                }
                demandSelected.addAll(selectPosSet);
                initHasChoose();
            }
        });

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if(window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    /**
     * Maps positions to items in the set's iteration order. For example, positions {0,2} over
     * items A, B, C give [A, C], which showHasChoose turns into "A,C" plus the matching values.
     */
    private void initHasChoose(){
        chooseFilterItemBeans = new ArrayList<FilterItemBean>();
        if(demandSelected != null){
            for(Integer pos : demandSelected){
                chooseFilterItemBeans.add(demandFilterItemBeans.get(pos));
            }
        }
        showHasChoose(chooseFilterItemBeans);
    }

    TextView dialog_textView_has_choose;
    TagFlowLayout dialog_tagFlowLayout;
    private void showHasChoose(List<FilterItemBean> filterItemBeans){
        StringBuilder stringBuilderTitle = new StringBuilder();
        StringBuilder stringBuilderValue = new StringBuilder();
        // Every entry is followed by a comma, so the result always ends with one that is trimmed
        // below.
        for(FilterItemBean filterItemBean : filterItemBeans){
            stringBuilderTitle.append(filterItemBean.getTitle()).append(",");
            stringBuilderValue.append(filterItemBean.getValue()).append(",");
        }
        if(stringBuilderTitle.length() > 0){
            // Removes the trailing comma, turning "A,C," into "A,C". An empty builder means
            // nothing was chosen.
            chooseString = stringBuilderTitle.substring(0, stringBuilderTitle.length() - 1);
        }else{
            chooseString = null;
        }
        if(stringBuilderValue.length() > 0){
            chooseIds = stringBuilderValue.substring(0, stringBuilderValue.length() - 1);
        }else{
            chooseIds = null;
        }
        dialog_textView_has_choose.setText(chooseString);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the text matches the current set, including a set given to the
        // constructor.
        initHasChoose();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_textView_confirm:{
                if(onDemandClickListener != null){
                    // With nothing selected, the listener receives an empty list and two null
                    // strings.
                    onDemandClickListener.onChoose(chooseFilterItemBeans, chooseString, chooseIds);
                }
                dismiss();
                break;
            }
        }
    }

    private class MyFilterTagAdapter extends TagAdapter<FilterItemBean>{

        public MyFilterTagAdapter(List<FilterItemBean> filterItemBeans){
            super(filterItemBeans);
        }
        @Override
        public View getView(FlowLayout parent, int position, FilterItemBean filterItemBean) {
            // Each tag shows only its item's title.
            View view = View.inflate(context, R.layout.view_scope_business_tag,null);
            TextView textView_tag = view.findViewById(R.id.textView_tag);
            textView_tag.setText(filterItemBean.getTitle());
            return view;
        }
    }

    public interface OnDemandClickListener{
        public void onChoose(List<FilterItemBean> chooseFilterItemBeans, String chooseString, String chooseIds);
    }


}
