/*
 * Runs the form for joining as a repair business and gathers every answer into one
 * JoinRepairRequestBean that all handlers share. initView creates that bean and sets input
 * filters. initData then either starts a blank form with the fixed-term option preselected, or,
 * when the intent has an "obj" extra, gets the device location and loads the existing business
 * record to prefill the form. Image, period, date and region pickers write into the bean as soon
 * as a choice is made, while edit-text contents are copied only when submit is pressed. Submit
 * checks the fields in a fixed order and then sends either a first join or a rejoin.
 */
package com.beldetec.farmingworkhelp.activity.business;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.dialog.OperationPeriodDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.JoinRepairRequestBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * initData dereferences joinRepairRequestBean, so it relies on initView having already created the
 * bean; creating the bean anywhere later would make the blank-form branch fail.
 */
public class BusinessJoinActivity extends BaseActivity {


    /**
     * Each field is bound through ButterKnife by view id, so every id here must exist in
     * activity_business_join or binding fails when the screen opens.
     */
    @BindView(R.id.editText_enterpriseName)
    EditText editTextEnterpriseName;
    @BindView(R.id.editText_creditCode)
    EditText editTextCreditCode;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_idCard)
    EditText editTextIdCard;
    @BindView(R.id.editText_natureBusiness)
    EditText editTextNatureBusiness;
    @BindView(R.id.editText_contacts)
    EditText editTextContacts;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textView_termValidity)
    TextView textViewTermValidity;
    @BindView(R.id.textView_operationPeriod)
    TextView textViewOperationPeriod;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.editText_detailedAddress)
    EditText editTextDetailedAddress;
    @BindView(R.id.imageView_positiveUrl)
    RoundedImageView imageViewPositiveUrl;
    @BindView(R.id.imageView_sideUrl)
    RoundedImageView imageViewSideUrl;
    @BindView(R.id.imageView_businessLicenseUrl)
    RoundedImageView imageViewBusinessLicenseUrl;
    @BindView(R.id.editText_introduce)
    EditText editTextIntroduce;
    /**
     * This row holds the expiry-date picker and is visible only while the chosen operation period
     * is the fixed-term option, matching the rule that submit uses to require a date.
     */
    @BindView(R.id.linearLayout_termValidity)
    LinearLayout linearLayoutTermValidity;

    /**
     * Stays null when the intent has no "obj" extra, which is how initData tells a new application
     * from reloading an existing business.
     */
    private RepairIntent repairIntent = null;

    /**
     * The single request object sent on submit; pickers and image choices update it at once, text
     * fields only at submit time, so it must live as long as the screen.
     */
    private JoinRepairRequestBean joinRepairRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_business_join;
    }

    @Override
    public void initView() {
        setTitle("加盟厂商");
        joinRepairRequestBean = new JoinRepairRequestBean();
        // Every request from this screen, whether a first join or a rejoin, carries type "2";
        // nothing else on the screen changes it.
        joinRepairRequestBean.setType("2");
        // setFilters replaces any filters declared in the layout, so these caps (100, 200 and 500
        // characters here) are the only length limits that apply.
        editTextEnterpriseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editTextCreditCode.setFilters(new InputFilter[]{new InputFilterUtil.CreditCodeInputFilter()});
        // Both filters run on each edit, so a name must pass the Chinese-character filter and
        // still fit within 16 characters; the contacts field below uses the same pair.
        editTextName.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextIdCard.setFilters(new InputFilter[]{new InputFilterUtil.IdCardInputFilter()});
        editTextNatureBusiness.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        editTextContacts.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
        editTextIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    @Override
    public void initData() {
        // A missing extra yields null and selects the blank-form branch below.
        repairIntent = (RepairIntent) getIntent().getSerializableExtra("obj");
        if (repairIntent != null) {
            // Location is needed because the record lookup sends the device position; if
            // permission is denied or no fix arrives, the form is never prefilled and the bean
            // keeps no operation period.
            MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // 已授权
                    baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                        @Override
                        public void onLocation(LatLng latLng) {
                            GetRepairBusinessRequestBean getRepairBusinessRequestBean = new GetRepairBusinessRequestBean();
                            getRepairBusinessRequestBean.setId(repairIntent.getId());
                            // Longitude comes first, so a fix at longitude 116.4 and latitude 39.9
                            // is sent as "116.4,39.9".
                            getRepairBusinessRequestBean.setLongLat(String.format("%s,%s", latLng.longitude, latLng.latitude));
                            RetrofitClient.getInstance().GetRepairBusiness(context, new HttpRequest<>(getRepairBusinessRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                                @Override
                                public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> response) {
                                    // Only the first record is used; a null or empty list leaves
                                    // every field and the bean as they were.
                                    List<RepairBusinessBean> data = response.getResult().getRecords();
                                    if (data != null && !data.isEmpty()) {
                                        RepairBusinessBean repairBusinessBean = data.get(0);
                                        // The record goes into the bean before the views are
                                        // filled; submit later overwrites the text fields from the
                                        // edit texts, while operation period, term validity,
                                        // region code and image keys are read back only from the
                                        // bean.
                                        joinRepairRequestBean.setRepairBean(repairBusinessBean);
                                        editTextEnterpriseName.setText(repairBusinessBean.getEnterpriseName());
                                        editTextCreditCode.setText(repairBusinessBean.getCreditCode());
                                        editTextName.setText(repairBusinessBean.getName());
                                        editTextIdCard.setText(repairBusinessBean.getIdCard());
                                        editTextNatureBusiness.setText(repairBusinessBean.getNatureBusiness());
                                        editTextContacts.setText(repairBusinessBean.getContacts());
                                        editTextPhone.setText(repairBusinessBean.getPhone());
                                        textViewOperationPeriod.setText(repairBusinessBean.getOperationPeriod());
                                        textViewTermValidity.setText(repairBusinessBean.getTermValidity());
                                        // Only the display text of the region is shown and no
                                        // picker index tags are set, so opening the region picker
                                        // after a prefill starts at the first entry of each
                                        // column.
                                        textViewRegionCode.setText(repairBusinessBean.getRegionCode_dictText());
                                        editTextDetailedAddress.setText(repairBusinessBean.getDetailedAddress());
                                        // Each image loads only when its stored path is non-empty;
                                        // UrlUtil turns the stored value into the address Picasso
                                        // fetches.
                                        if (!TextUtils.isEmpty(repairBusinessBean.getPositiveUrl())) {
                                            Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getPositiveUrl())).into(imageViewPositiveUrl);
                                        }
                                        if (!TextUtils.isEmpty(repairBusinessBean.getSideUrl())) {
                                            Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getSideUrl())).into(imageViewSideUrl);
                                        }
                                        if (!TextUtils.isEmpty(repairBusinessBean.getBusinessLicenseUrl())) {
                                            Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getBusinessLicenseUrl())).into(imageViewBusinessLicenseUrl);
                                        }
                                        editTextIntroduce.setText(repairBusinessBean.getIntroduce());
                                        // Restores the same visibility rule the period dialog
                                        // applies, so a prefilled fixed-term business shows its
                                        // expiry-date row.
                                        if (TextUtils.equals("固定有效期", repairBusinessBean.getOperationPeriod())) {
                                            linearLayoutTermValidity.setVisibility(View.VISIBLE);
                                        } else {
                                            linearLayoutTermValidity.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> result, Throwable t) {
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onCity(String city) {

                        }

                        @Override
                        public void onAddress(String address) {

                        }

                        @Override
                        public void onError() {
                            // A failed location lookup shows a notice and leaves the form blank;
                            // nothing retries automatically.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("提示");
                            builder.setMessage("无法获得当前位置信息，请稍后重试");
                            builder.setPositiveButton("确定", null);
                            builder.show();
                        }
                    });
                }

                @Override
                public void onPermissionDenied() {
                    // 拒绝授权
                    MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                }
            });
        } else {
            // A new application defaults to the fixed-term option; the label and the bean are set
            // together so what the user sees matches what validation checks, and since no date is
            // set yet, submit will ask for one.
            textViewOperationPeriod.setText("固定有效期");
            linearLayoutTermValidity.setVisibility(View.VISIBLE);
            joinRepairRequestBean.setOperationPeriod(textViewOperationPeriod.getText().toString());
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

    /**
     * One handler serves seven views and branches on the clicked view's id.
     */
    @OnClick({R.id.imageView_positiveUrl, R.id.textView_termValidity, R.id.textView_operationPeriod, R.id.textView_regionCode, R.id.imageView_businessLicenseUrl, R.id.imageView_sideUrl, R.id.textView_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.imageView_businessLicenseUrl: {
                // A new chooser is built for each tap; its callback gives a key id, which is
                // stored in the bean for upload, and a local uri, which is used only for the
                // preview.
                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String keyId, Uri uri) {
                        Picasso.get().load(uri).into(imageViewBusinessLicenseUrl);
                        joinRepairRequestBean.setBusinessLicenseUrl(keyId);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            }

            // Same pattern as the licence slot, writing the front identity-card image key into the
            // bean.
            case R.id.imageView_positiveUrl: {
                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String keyId, Uri uri) {
                        Picasso.get().load(uri).into(imageViewPositiveUrl);
                        joinRepairRequestBean.setPositiveUrl(keyId);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            }

            // Same pattern again, writing the reverse identity-card image key into the bean.
            case R.id.imageView_sideUrl: {
                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String keyId, Uri uri) {
                        Picasso.get().load(uri).into(imageViewSideUrl);
                        joinRepairRequestBean.setSideUrl(keyId);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            }

            case R.id.textView_operationPeriod: {
                OperationPeriodDialogFragment operationPeriodDialogFragment = new OperationPeriodDialogFragment();
                // A choice updates the bean, the label and the date row together; picking a
                // non-fixed period hides the row but does not clear a date already stored in the
                // bean.
                operationPeriodDialogFragment.setOnOperationPeriodClickListener(new OperationPeriodDialogFragment.OnOperationPeriodClickListener() {
                    @Override
                    public void onChoose(String item) {
                        joinRepairRequestBean.setOperationPeriod(item);
                        textViewOperationPeriod.setText(item);
                        if (TextUtils.equals("固定有效期", item)) {
                            linearLayoutTermValidity.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutTermValidity.setVisibility(View.GONE);
                        }
                    }
                });
                operationPeriodDialogFragment.show(getSupportFragmentManager(), "operationPeriodDialog");
                break;
            }

            case R.id.textView_regionCode: {
                // The three region lists are cached on the application and reused only when all
                // three are present; otherwise the full region tree is fetched and cached before
                // the picker opens.
                if (baseApplication.getOptions1Items() != null && baseApplication.getOptions2Items() != null && baseApplication.getOptions3Items() != null) {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                } else {
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                            List<RegionBeanFirst> data = response.getResult();
                            // The three lists are parallel: for first-level index i,
                            // options2Items[i] is that region's second-level list and
                            // options3Items[i][j] is the third-level list under its j-th
                            // second-level entry.
                            List<RegionBean> options1Items = new ArrayList<>();
                            List<List<RegionBean>> options2Items = new ArrayList<>();
                            List<List<List<RegionBean>>> options3Items = new ArrayList<>();
                            // A null result list would throw here, because the loop runs on the
                            // response without a check.
                            for (RegionBeanFirst regionBeanFirst : data) {
                                List<List<RegionBean>> options3 = new ArrayList<>();
                                // A first-level region with no district entries gets a one-item
                                // third column holding the region itself, so options3Items[i]
                                // becomes [[that region]] and the picker still has three columns
                                // to index.
                                if (regionBeanFirst.getDistrictCodeAllDtos() == null || regionBeanFirst.getDistrictCodeAllDtos().isEmpty()) {
                                    List<RegionBean> regionBeanLast = new ArrayList<>();
                                    regionBeanLast.add(new RegionBean(regionBeanFirst));
                                    options3.add(regionBeanLast);
                                } else {
                                    // The third-level lists keep the order of
                                    // getDistrictCodeAllDtos, and the picker pairs them by index
                                    // with the second-level list from getRegionList.
                                    for (RegionBeanSecond regionBeanSecond : regionBeanFirst.getDistrictCodeAllDtos()) {
                                        options3.add(regionBeanSecond.getRegionList());
                                    }
                                }
                                options3Items.add(options3);
                                options2Items.add(regionBeanFirst.getRegionList());
                                RegionBean regionBean = new RegionBean(regionBeanFirst);
                                options1Items.add(regionBean);
                            }
                            // Caching on the application means later taps skip the request and go
                            // straight to the picker.
                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);
                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
            }

            case R.id.textView_termValidity: {
                // The picker shows only year, month and day; the boolean array turns off the hour,
                // minute and second columns.
                TimePickerView pickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is stored in the bean and shown on the label as the same
                        // year-month-day string, which is the format parsed back below.
                        String timeString = ParameterUtil.getYearMonthDayStringFromDate(date);
                        textViewTermValidity.setText(timeString);
                        joinRepairRequestBean.setTermValidity(timeString);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("有效期至")
                        .setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(Color.BLACK)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.bg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .isDialog(false)
                        .build();
                // The picker opens on today unless the bean already holds a date string that
                // parses; an unparsable string also falls back to today.
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(joinRepairRequestBean.getTermValidity())) {
                    Date date = ParameterUtil.getDateFromYearMonthDayString(joinRepairRequestBean.getTermValidity());
                    if (date != null) {
                        calendar.setTime(date);
                    }
                }
                pickerView.setDate(calendar);
                pickerView.show(textViewTermValidity);
                // The keyboard is hidden so it does not cover the picker that slides in.
                hideKeyboard(textViewTermValidity);
                break;
            }

            case R.id.textView_submit: {
                // Edit-text contents reach the bean only here, so typing alone never changes what
                // is sent; a prefilled record's text values are replaced by whatever the fields
                // hold now.
                joinRepairRequestBean.setEnterpriseName(editTextEnterpriseName.getText().toString());
                joinRepairRequestBean.setCreditCode(editTextCreditCode.getText().toString());
                joinRepairRequestBean.setName(editTextName.getText().toString());
                joinRepairRequestBean.setIdCard(editTextIdCard.getText().toString());
                joinRepairRequestBean.setNatureBusiness(editTextNatureBusiness.getText().toString());
                joinRepairRequestBean.setContacts(editTextContacts.getText().toString());
                joinRepairRequestBean.setPhone(editTextPhone.getText().toString());
                joinRepairRequestBean.setDetailedAddress(editTextDetailedAddress.getText().toString());
                joinRepairRequestBean.setIntroduce(editTextIntroduce.getText().toString());
                // Checks run in a fixed order and only the first failure is shown; any failure
                // stops the method before a request is sent.
                if (TextUtils.isEmpty(joinRepairRequestBean.getEnterpriseName())) {
                    Toast.makeText(context, "请输入企业名称", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getCreditCode())) {
                    Toast.makeText(context, "请输入统一社会信用代码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getName())) {
                    Toast.makeText(context, "请输入法人姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getIdCard())) {
                    Toast.makeText(context, "请输入法人身份证号码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getNatureBusiness())) {
                    Toast.makeText(context, "请输入经营范围", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getContacts())) {
                    Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();
                } else if (!FormUtil.isPhone(joinRepairRequestBean.getPhone())) {
                    Toast.makeText(context, "请输入联系人电话", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getOperationPeriod())) {
                    Toast.makeText(context, "请选择营业期限", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals("固定有效期", joinRepairRequestBean.getOperationPeriod()) && TextUtils.isEmpty(joinRepairRequestBean.getTermValidity())) {
                    Toast.makeText(context, "请选择营业执照有效期", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getRegionCode())) {
                    Toast.makeText(context, "请选择地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getPositiveUrl())) {
                    Toast.makeText(context, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getSideUrl())) {
                    Toast.makeText(context, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getBusinessLicenseUrl())) {
                    Toast.makeText(context, "请上传营业执照正本", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(joinRepairRequestBean.getIntroduce())) {
                    Toast.makeText(context, "请输入商家介绍", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty id sends a first join; a non-empty id sends a rejoin. Both paths
                    // open the success screen and then finish this activity, so Back does not
                    // return to the submitted form.
                    if (TextUtils.isEmpty(joinRepairRequestBean.getId())) {
                        RetrofitClient.getInstance().JoinBusiness(context, joinRepairRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                goActivity(BusinessJoinSubmitSucceedActivity.class);
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                return false;
                            }
                        });
                    } else {
                        RetrofitClient.getInstance().ReJoinRepairBusiness(context, joinRepairRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                goActivity(BusinessJoinSubmitSucceedActivity.class);
                                finish();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                return false;
                            }
                        });
                    }
                }
                break;
            }

        }

    }

    /**
     * The three lists must share index positions: the selected indices pick options1Items[a],
     * options2Items[a][b] and options3Items[a][b][c], so a mismatch between levels would throw or
     * pick the wrong region.
     */
    private void showRegion(final List<RegionBean> options1Items, final List<List<RegionBean>> options2Items, final List<List<List<RegionBean>>> options3Items) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegionBean regionBeanFirst = options1Items.get(options1);
                RegionBean regionBeanSecond = options2Items.get(options1).get(options2);
                RegionBean regionBeanLast = options3Items.get(options1).get(options2).get(options3);
                textViewRegionCode.setText(String.format("%s %s %s", regionBeanFirst.getName(), regionBeanSecond.getName(), regionBeanLast.getName()));
                // The indices are kept in view tags so the next opening of the picker starts on
                // this selection.
                textViewRegionCode.setTag(R.id.options1, options1);
                textViewRegionCode.setTag(R.id.options2, options2);
                textViewRegionCode.setTag(R.id.options3, options3);
                joinRepairRequestBean.setRegionCode(regionBeanLast.getCode());
            }
        }).setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()),
                textViewRegionCode.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()),
                textViewRegionCode.getTag(R.id.options3) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("经营地址")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
        // The lists are attached after building, and they are the same lists the selection
        // callback reads, which keeps the displayed rows and the indices it receives aligned.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);
        optionsPickerView.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }

}
