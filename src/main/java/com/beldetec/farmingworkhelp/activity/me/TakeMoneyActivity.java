/*
 * Withdrawal screen that reads the available balance from a TakeMoneyIntent passed as the "obj"
 * extra, loads the user's bank cards, and submits an amount against a chosen card. takeMoneyIntent
 * is filled in initView and read both by the balance label and by the take-all button. initData
 * fetches the card list and makes the first card currentBank; the choose-card dialog can replace
 * it, and submission requires it. Returning from the add-card screen with RESULT_OK re-runs
 * initData, and a successful withdrawal finishes with RESULT_OK.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.BankCardChooseDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.money.BankBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetBankListRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.money.TakeMoneyRequestBean;
import com.beldetec.farmingworkhelp.intent.TakeMoneyIntent;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.util.List;

import retrofit2.Call;

public class TakeMoneyActivity extends BaseActivity {

    @BindView(R.id.linearLayout_add_card)
    LinearLayout linearLayoutAddCard;
    @BindView(R.id.linearLayout_choose_card)
    LinearLayout linearLayoutChooseCard;
    @BindView(R.id.imageView_card)
    ImageView imageViewCard;
    @BindView(R.id.textView_bank_name)
    TextView textViewBankName;
    @BindView(R.id.textView_back_code)
    TextView textViewBackCode;
    @BindView(R.id.editText_price)
    EditText editTextPrice;
    @BindView(R.id.textView_price_can)
    TextView textViewPriceCan;

    //当前选中的银行卡
    private BankBean currentBank = null;
    /**
     * Holds the last fetched card list, shared with the choose-card dialog. It is null before the
     * first response.
     */
    private List<BankBean> bankBeans = null;

    private TakeMoneyIntent takeMoneyIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("提现");
        // The extra is read once, and the same object feeds both the balance label now and the
        // take-all button later.
        takeMoneyIntent = (TakeMoneyIntent) getIntent().getSerializableExtra("obj");

        textViewPriceCan.setText(ParameterUtil.formatDouble(takeMoneyIntent.getBalance()));

        // The filters apply in order: InputFilterUtil's CashierInputFilter first, then a limit of
        // 8 characters. For example, 12345.67 uses the full 8.
        InputFilter[] filters = {new InputFilterUtil.CashierInputFilter(), new InputFilter.LengthFilter(8)};
        editTextPrice.setFilters(filters); // 给输入框添加筛选器

    }

    @Override
    public void initData() {
        //设置view显示
        if (currentBank == null) {
            //请求网络获取银行卡列表
            GetBankListRequestBean requestBean = new GetBankListRequestBean();
            // A page size of Integer.MAX_VALUE asks for every card in one page, so the chooser
            // gets the whole list without paging.
            requestBean.setPageSize(Integer.MAX_VALUE);

            RetrofitClient.getInstance().GetBankList(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<BankBean>>>() {
                @Override
                public void onResponse(Call<HttpResult<RecordsBean<BankBean>>> call, HttpResult<RecordsBean<BankBean>> response) {
                    RecordsBean<BankBean> listHttpResult = response.getResult();
                    bankBeans = listHttpResult.getRecords();
                    // A null or empty record list shows the add-card row and leaves currentBank
                    // null, so a later initData call fetches again.
                    if (bankBeans != null && !bankBeans.isEmpty()) {
                        linearLayoutAddCard.setVisibility(View.GONE);
                        linearLayoutChooseCard.setVisibility(View.VISIBLE);

                        //设置第一个是当前的银行卡
                        currentBank = bankBeans.get(0);
                        // A fixed drawable is shown and the bank name is cleared; only the card
                        // number from BankBean appears. The dialog callback below updates the row
                        // the same way.
                        imageViewCard.setImageResource(R.drawable.temp_bank);
                        textViewBankName.setText(null);
                        textViewBackCode.setText(currentBank.getCard());
                    } else {
                        linearLayoutAddCard.setVisibility(View.VISIBLE);
                        linearLayoutChooseCard.setVisibility(View.GONE);
                    }
                }

                @Override
                public boolean onFailure(Call<HttpResult<RecordsBean<BankBean>>> call, HttpResult<RecordsBean<BankBean>> response, Throwable t) {
                    return false;
                }
            });
        }

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.linearLayout_add_card, R.id.linearLayout_choose_card, R.id.textView_take_all, R.id.textView_take})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Started for result with request code 35139, which onActivityResult matches in order
            // to reload the card list.
            case R.id.linearLayout_add_card:
                //添加银行卡
                goActivityForResult(AddBankCardFirstActivity.class, 35139);
                break;
            case R.id.linearLayout_choose_card:
                //选择银行卡
                if (bankBeans == null || bankBeans.isEmpty()) {
                    // With no loaded list there is nothing to choose from, so the tap is ignored.
                    return;
                }

                // The dialog gets the same list instance held in bankBeans. A pick replaces
                // currentBank and redraws the card row.
                BankCardChooseDialogFragment bankCardChooseDialogFragment = new BankCardChooseDialogFragment(bankBeans);
                bankCardChooseDialogFragment.setOnBankCardChooseClickListener(new BankCardChooseDialogFragment.OnBankCardChooseClickListener() {
                    @Override
                    public void onBankCardChoose(BankBean bankBean) {
                        currentBank = bankBean;
                        imageViewCard.setImageResource(R.drawable.temp_bank);
                        textViewBankName.setText(null);
                        textViewBackCode.setText(currentBank.getCard());
                    }

                    @Override
                    public void onAddClick() {
                        goActivity(AddBankCardFirstActivity.class);
                    }
                });
                bankCardChooseDialogFragment.show(getSupportFragmentManager(), "bankCardChooseDialog");
                break;
            case R.id.textView_take_all:
                // Fills the field with the same formatted balance shown in textViewPriceCan. The
                // input filters set in initView also run on this setText.
                editTextPrice.setText(ParameterUtil.formatDouble(takeMoneyIntent.getBalance()));
                break;
            case R.id.textView_take:
                //提现
                if (currentBank == null) {
                    Toast.makeText(context, "请选择提现银行", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty field, or any value that parses to zero such as "0" or "0.00", is
                // rejected before a request is built. The bank check runs first, so a missing card
                // is reported ahead of a missing amount.
                if (TextUtils.isEmpty(editTextPrice.getText().toString()) || Double.parseDouble(editTextPrice.getText().toString()) == 0) {
                    Toast.makeText(context, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                TakeMoneyRequestBean takeMoneyRequestBean = new TakeMoneyRequestBean();
                takeMoneyRequestBean.setBank(currentBank.getId());
                // The amount is sent as the raw field text rather than the parsed double, so
                // "10.50" reaches the request unchanged.
                takeMoneyRequestBean.setPrice(editTextPrice.getText().toString());

                RetrofitClient.getInstance().TakeMoney(context, takeMoneyRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "提现申请成功", Toast.LENGTH_SHORT).show();
                        // Finishing with RESULT_OK and the launching intent tells a caller that
                        // started this screen for result that the application went through.
                        setResult(RESULT_OK, getIntent());
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-card screen reloads. initData refetches only while
        // currentBank is null, which is the case after an empty card list has left the add-card
        // row showing.
        if (requestCode == 35139 && resultCode == RESULT_OK) {
            initData();
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_take_money;
    }
}
