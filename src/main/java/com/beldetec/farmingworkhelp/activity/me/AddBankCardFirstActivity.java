/*
 * Collects the first step of adding a bank card: name, ID card number, card number and phone,
 * behind an agreement check box. On next, the inputs are copied into an AddBankRequestBean and
 * handed to AddBankCardSecondActivity for a result. When that step reports success, this screen
 * passes RESULT_OK on to its own caller and closes. The bean is created in initView and reused for
 * every next click.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.http.request_bean.money.AddBankRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;

public class AddBankCardFirstActivity extends BaseActivity {

    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_idCard)
    EditText editTextIdCard;
    @BindView(R.id.editText_card)
    EditText editTextCard;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.checkBox_deal)
    CheckBox checkBoxDeal;
    /**
     * Null until initView runs; onViewClicked relies on it being set.
     */
    private AddBankRequestBean addBankRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_add_bank_card_first;
    }

    @Override
    public void initView() {
        setTitle("添加银行卡");

        addBankRequestBean = new AddBankRequestBean();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.textView_type, R.id.linearLayout_deal, R.id.textView_deal, R.id.textView_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_deal:
                // Tapping the row around the box flips the check box, so the whole row acts as its
                // toggle.
                checkBoxDeal.toggle();
                break;
            case R.id.textView_deal:
                DealIntent dealIntent = new DealIntent();
                dealIntent.setType("2");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_next:
                // Without agreement, the break leaves the switch before the bean is filled or the
                // next screen is opened.
                if (!checkBoxDeal.isChecked()) {
                    Toast.makeText(context, "请同意用户协议", Toast.LENGTH_SHORT).show();
                    break;
                }
                addBankRequestBean.setName(editTextName.getText().toString());
                addBankRequestBean.setIdCard(editTextIdCard.getText().toString());
                addBankRequestBean.setCard(editTextCard.getText().toString());
                // The type is set to null on every submit.
                addBankRequestBean.setType(null);
                addBankRequestBean.setPhone(editTextPhone.getText().toString());

                // 21912 is the request code matched in onActivityResult below.
                goActivityForResult(AddBankCardSecondActivity.class, 21912, addBankRequestBean);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful second step closes this screen. A cancel or back press leaves it open
        // with the entered values.
        if (requestCode == 21912 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, getIntent());
            finish();
        }
    }
}
