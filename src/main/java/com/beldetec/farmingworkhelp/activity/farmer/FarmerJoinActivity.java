/*
 * Collects a farmer's details on a form, verifies the phone by SMS code and then submits a join
 * request to the server. initView sets the input filters and creates the shared
 * JoinFarmerRequestBean, and initData may fetch an existing farmer record and fill the form from
 * it. onViewClicked routes taps to the image chooser, code sending, the region picker, the sex
 * dialog and submit; dialog and picker callbacks write straight into the bean, while text fields
 * are copied into it only at submit time. Submitting first checks the SMS code with
 * CheckFarmerCode, and only on success sends JoinFarmer or ReJoinFarmer, then opens the success
 * screen and closes this one. A 60-second countdown held in timeC blocks resending and phone edits
 * after a code is sent.
 */
package com.beldetec.farmingworkhelp.activity.farmer;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.dialog.SexDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.farmer.FarmerBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.CheckFarmerCodeRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.GetFarmerRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.farmer.JoinFarmerRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.SendCodeRequestBean;
import com.beldetec.farmingworkhelp.intent.FarmerIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FarmerJoinActivity extends BaseActivity {

    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_code)
    TextView textViewCode;
    @BindView(R.id.editText_idCard)
    EditText editTextIdCard;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.editText_address)
    EditText editTextAddress;
    @BindView(R.id.imageView_url)
    RoundedImageView imageViewUrl;

    /**
     * Set only when the intent carries an "obj" extra; its id selects the farmer record that
     * initData loads.
     */
    private FarmerIntent farmerIntent = null;
    /**
     * One request object serves the whole screen and is created in initView. Sex, region code and
     * image url reach it from callbacks, so it must exist before any click can be handled.
     */
    private JoinFarmerRequestBean joinFarmerRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("农户认证");

        // setFilters replaces the field's whole filter set, so the length limit is listed next to
        // the Chinese filter to keep both. Names are capped at 16 characters.
        InputFilter[] chineseFilter = {new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)};
        editTextName.setFilters(chineseFilter);

        InputFilter[] phoneFilter = {new InputFilterUtil.PhoneInputFilter()};
        editTextPhone.setFilters(phoneFilter);

        InputFilter[] idCardFilter = {new InputFilterUtil.IdCardInputFilter()};
        editTextIdCard.setFilters(idCardFilter);

        InputFilter[] addressFilter = {new InputFilter.LengthFilter(100)};
        editTextAddress.setFilters(addressFilter);

        joinFarmerRequestBean = new JoinFarmerRequestBean();

        // afterTextChanged fires on every edit, including the setText calls in initData, so the
        // send-code button always follows whether the current text is a valid phone number.
        editTextPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkButtonStatus();
            }
        });
    }

    /**
     * Toggles the enabled state, while the countdown toggles the clickable flag, so a tap on the
     * send-code view goes through only when both allow it.
     */
    private void checkButtonStatus() {
        if (FormUtil.isPhone(editTextPhone.getText())) {
            textViewCode.setEnabled(true);
        } else {
            textViewCode.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        // Without the extra the form starts empty and no record is fetched.
        Serializable serializable = getIntent().getSerializableExtra("obj");
        if (serializable != null) {
            farmerIntent = (FarmerIntent) serializable;

            GetFarmerRequestBean getFarmerRequestBean = new GetFarmerRequestBean();
            getFarmerRequestBean.setId(farmerIntent.getId());
            RetrofitClient.getInstance().GetFarmer(context, new HttpRequest<>(getFarmerRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<FarmerBean>>>() {
                @Override
                public void onResponse(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> result) {
                    // Only the first record is used; an empty or null list leaves the form
                    // unchanged.
                    List<FarmerBean> records = result.getResult().getRecords();
                    if (records != null && !records.isEmpty()) {
                        FarmerBean farmerBean = records.get(0);
                        // Submit later copies name, phone, id card and address back from the
                        // fields, so user edits override these fetched values.
                        joinFarmerRequestBean.setFarmerBean(farmerBean);
                        editTextName.setText(farmerBean.getName());
                        textViewSex.setText(farmerBean.getSex_dictText());
                        editTextPhone.setText(farmerBean.getPhone());
                        editTextIdCard.setText(farmerBean.getIdCard());
                        textViewRegionCode.setText(farmerBean.getRegionCode_dictText());
                        editTextAddress.setText(farmerBean.getAddress());
                        // The image is loaded only when the record has a url, which is passed
                        // through UrlUtil.getImageUrl before loading.
                        if (!TextUtils.isEmpty(farmerBean.getUrl())) {
                            Picasso.get()
                                    .load(UrlUtil.getImageUrl(farmerBean.getUrl()))
                                    .into(imageViewUrl);
                        }
                    }
                }

                @Override
                public boolean onFailure(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> result, Throwable t) {
                    return false;
                }
            });
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_farm_join;
    }

    /**
     * One handler serves five views, and the switch on the view id picks the action.
     */
    @OnClick({R.id.imageView_url, R.id.textView_code, R.id.textView_regionCode, R.id.textView_sex, R.id.textView_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_url:
                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String url, Uri uri) {
                        // The preview loads the local Uri, while the bean keeps the url string the
                        // dialog reports; only the string is submitted.
                        Picasso.get().load(uri).into(imageViewUrl);
                        joinFarmerRequestBean.setUrl(url);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.textView_code:
                // Rechecks the number when tapped; an invalid one shows a toast and sends nothing.
                if (FormUtil.isPhone(editTextPhone.getText())) {
                    SendCodeRequestBean sendCodeRequestBean = new SendCodeRequestBean();
                    sendCodeRequestBean.setPhone(editTextPhone.getText().toString());
                    sendCodeRequestBean.setType("2");
                    RetrofitClient.getInstance().SendCode(context, new HttpRequest<>(sendCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                            // The countdown starts only after the server accepts the send, so a
                            // failed send leaves the button usable at once.
                            startColdTime();
                            Toast.makeText(context, "发送验证码成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    Toast.makeText(context, "请输入正确的联系方式", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_regionCode:
                // Region lists are cached on the application object. The full list is fetched when
                // any of the three is missing and reused afterwards, so later taps open the picker
                // without a request.
                if (baseApplication.getOptions1Items() == null || baseApplication.getOptions2Items() == null || baseApplication.getOptions3Items() == null) {
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result) {
                            List<RegionBean> options1Items = new ArrayList<>();
                            List<List<RegionBean>> options2Items = new ArrayList<>();
                            List<List<List<RegionBean>>> options3Items = new ArrayList<>();

                            List<RegionBeanFirst> list = result.getResult();
                            // Each first-level item adds exactly one entry to each of the three
                            // lists in the same pass, keeping index i aligned across them, which
                            // showRegion relies on when it indexes all three by options1.
                            for (RegionBeanFirst item1 : list) {
                                List<List<RegionBean>> figure = new ArrayList<>();
                                // With second-level entries, each one contributes its region list
                                // as one third-level column. Without them, a single-entry column
                                // built from the first-level item itself is used, so that item
                                // still has a third-level list.
                                if (item1.getDistrictCodeAllDtos() != null && !item1.getDistrictCodeAllDtos().isEmpty()) {
                                    List<RegionBeanSecond> items2 = item1.getDistrictCodeAllDtos();
                                    for (RegionBeanSecond item2 : items2) {
                                        List<RegionBean> items3 = item2.getRegionList();
                                        figure.add(items3);
                                    }
                                } else {
                                    List<RegionBean> items3 = new ArrayList<>();
                                    RegionBean item2 = new RegionBean(item1);
                                    items3.add(item2);
                                    figure.add(items3);
                                }
                                options3Items.add(figure);
                                // The second-level column for this item is its own region list.
                                options2Items.add(item1.getRegionList());
                                RegionBean region = new RegionBean(item1);
                                options1Items.add(region);
                            }

                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);

                            // Reads back through the getters so the picker gets the same lists
                            // that are now cached on the application.
                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                }
                break;
            case R.id.textView_sex:
                SexDialogFragment sexDialogFragment = new SexDialogFragment();
                sexDialogFragment.setOnSexClickListener(new SexDialogFragment.OnSexClickListener() {
                    @Override
                    public void onChoose(String sex) {
                        switch (sex) {
                            case "1":
                                textViewSex.setText("男");
                                break;
                            case "2":
                                textViewSex.setText("女");
                                break;
                        }
                        joinFarmerRequestBean.setSex(sex);
                    }
                });
                sexDialogFragment.show(getSupportFragmentManager(), "sexDialog");
                break;
            case R.id.textView_submit:
                // Text fields are copied into the bean here, on top of the sex, region code and
                // url set earlier by callbacks, so the checks below see the complete request.
                joinFarmerRequestBean.setName(editTextName.getText().toString());
                joinFarmerRequestBean.setPhone(editTextPhone.getText().toString());
                joinFarmerRequestBean.setIdCard(editTextIdCard.getText().toString());
                joinFarmerRequestBean.setAddress(editTextAddress.getText().toString());
                joinFarmerRequestBean.setCode(editTextCode.getText().toString());
                // Checks run in order and stop at the first failure with a toast: name, sex, phone
                // format, code present, id card format, region chosen. Whether the code is correct
                // is left to the server.
                if (TextUtils.isEmpty(joinFarmerRequestBean.getName())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinFarmerRequestBean.getSex())) {
                    Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show();
                } else if (!FormUtil.isPhone(joinFarmerRequestBean.getPhone())) {
                    Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinFarmerRequestBean.getCode())) {
                    Toast.makeText(context, "请输入短信验证码", Toast.LENGTH_SHORT).show();
                } else if (!FormUtil.isIdCard(joinFarmerRequestBean.getIdCard())) {
                    Toast.makeText(context, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinFarmerRequestBean.getRegionCode())) {
                    Toast.makeText(context, "请选择农田所在区", Toast.LENGTH_SHORT).show();
                } else {
                    CheckFarmerCodeRequestBean checkFarmerCodeRequestBean = new CheckFarmerCodeRequestBean();
                    // Verification uses the field text, which matches what was just copied into
                    // the bean.
                    checkFarmerCodeRequestBean.setPhone(editTextPhone.getText().toString());
                    checkFarmerCodeRequestBean.setCode(editTextCode.getText().toString());
                    RetrofitClient.getInstance().CheckFarmerCode(context, new HttpRequest<>(checkFarmerCodeRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                            // The bean's id decides between JoinFarmer for a new request and
                            // ReJoinFarmer otherwise.
                            if (TextUtils.isEmpty(joinFarmerRequestBean.getId())) {
                                RetrofitClient.getInstance().JoinFarmer(context, joinFarmerRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                        // Finishing after opening the success screen keeps back
                                        // navigation from returning to the filled form.
                                        goActivity(FarmerJoinSubmitSucceedActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                        return false;
                                    }
                                });
                            } else {
                                RetrofitClient.getInstance().ReJoinFarmer(context, joinFarmerRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                        // The resubmission path ends the same way as a first join.
                                        goActivity(FarmerJoinSubmitSucceedActivity.class);
                                        finish();
                                    }

                                    @Override
                                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                        return false;
                                    }
                                });
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds a three-wheel picker over the given nested lists. A selection shows all three names
     * and stores only the third-level code in the bean.
     */
    private void showRegion(List<RegionBean> option1Items, List<List<RegionBean>> option2Items, List<List<List<RegionBean>>> option3Items) {
        // The starting positions come from the tags saved by an earlier selection, or 0 for each
        // wheel when nothing has been chosen yet.
        OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RegionBean item1 = option1Items.get(options1);
                // The indexes must be valid in all three lists at once. For example, options1=2,
                // options2=0, options3=1 reads option2Items[2][0] and option3Items[2][0][1], and
                // the latter's code is stored.
                RegionBean item2 = option2Items.get(options1).get(options2);
                RegionBean item3 = option3Items.get(options1).get(options2).get(options3);

                textViewRegionCode.setText(item1.getName() + " " + item2.getName() + " " + item3.getName());

                // The chosen indexes are kept as view tags so the next opening of the picker
                // starts on the previous selection.
                textViewRegionCode.setTag(R.id.options1, options1);
                textViewRegionCode.setTag(R.id.options2, options2);
                textViewRegionCode.setTag(R.id.options3, options3);

                //只存区级别区域
                RegionBean regionBean = option3Items.get(options1).get(options2).get(options3);
                joinFarmerRequestBean.setRegionCode(regionBean.getCode());
            }
        })
                .setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()),
                        textViewRegionCode.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()),
                        textViewRegionCode.getTag(R.id.options3) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("农田所在地区")//标题
                .setSubCalSize(17)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isDialog(false)//是否显示为对话框样式
                .build();
        // setPicker hands over the lists, and show anchors the picker to the region view. The
        // keyboard is hidden so it does not cover the wheels.
        pickerView.setPicker(option1Items, option2Items, option3Items);
        pickerView.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }


    /**
     * Seconds left in the resend countdown; 0 means no countdown is running.
     */
    private int timeC = 0;

    private void startColdTime() {
        // A call during a running countdown is ignored, so two successful sends cannot start two
        // overlapping timer chains.
        if (timeC > 0)
            return;
        timeC = 60;
        coldTiming();
    }

    /**
     * Shows the current value, then schedules itself one second later with timeC lowered by one.
     * Starting from 60 it runs 61 times, ending at 0, where no further call is posted.
     */
    private void coldTiming() {
        setColdTime(timeC);
        if (timeC > 0) {
            // Posting on textViewCode runs each step on the UI thread, where the view updates must
            // happen.
            textViewCode.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeC--;
                    coldTiming();
                }
            }, 1000);
        }
    }

    private void setColdTime(int time) {
        // While counting, the button shows the seconds left and the phone field is locked, so the
        // number that received the code cannot change during the countdown. At 0 the button shows
        // the resend text and both are released.
        if (time > 0) {
            textViewCode.setText(time + "s");
            textViewCode.setClickable(false);
            editTextPhone.setEnabled(false);
        } else {
            textViewCode.setText("重发验证码");
            textViewCode.setClickable(true);
            editTextPhone.setEnabled(true);
        }
    }
}
