/*
 * Drives a form for applying to join as a repair merchant, gathering company, legal-person,
 * contact, period, region, image and introduction data into one JoinRepairRequestBean. initView
 * creates that bean and limits what each text field accepts. When the screen gets an "obj" extra,
 * initData first gets location permission and a location fix, then loads the merchant record for
 * that id and fills the form from it; otherwise the form starts empty with a fixed-term operation
 * period. Each picker or image chooser writes its result into the bean as soon as the user picks.
 * Submit copies the text fields in, checks every field in a fixed order, then sends either a
 * first-time join or a re-join, chosen by whether the bean has an id.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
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
 * 维修服务加盟
 */
public class RepairJoinActivity extends BaseActivity
{
    /**
     * Set only from the "obj" extra in initData; when it is non-null the screen loads an existing
     * merchant record and fills the form from it.
     */
    private RepairIntent repairIntent = null;
    /**
     * One request object collects the whole form over the screen's life: pickers and image dialogs
     * write into it as choices are made, and submit copies the text fields in just before
     * validation.
     */
    private JoinRepairRequestBean joinRepairRequestBean = null;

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
    /**
     * Shows the chosen operation period; clicking it opens OperationPeriodDialogFragment, whose
     * choice also decides whether the term validity row is visible.
     */
    @BindView(R.id.textView_operationPeriod)
    TextView textViewOperationPeriod;
    /**
     * Row holding the term validity picker; visible only while the operation period equals the
     * fixed-term string used throughout this screen.
     */
    @BindView(R.id.linearLayout_termValidity)
    LinearLayout linearLayoutTermValidity;
    @BindView(R.id.textView_termValidity)
    TextView textViewTermValidity;
    /**
     * Shows the province, city and district names; its view tags R.id.options1 to options3 hold
     * the last picked indices so the picker can reopen at them.
     */
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.editText_detailedAddress)
    EditText editTextDetailedAddress;
    /**
     * ID card front image; clicking opens the image chooser, and the returned url is stored as
     * positiveUrl.
     */
    @BindView(R.id.imageView_positiveUrl)
    RoundedImageView imageViewPositiveUrl;
    /**
     * ID card back image, handled like the front one but stored as sideUrl.
     */
    @BindView(R.id.imageView_sideUrl)
    RoundedImageView imageViewSideUrl;
    /**
     * Business licence image, handled like the ID card images but stored as businessLicenseUrl.
     */
    @BindView(R.id.imageView_businessLicenseUrl)
    RoundedImageView imageViewBusinessLicenseUrl;
    @BindView(R.id.editText_introduce)
    EditText editTextIntroduce;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId()
    {
        // Layout whose ids the @BindView fields and the @OnClick handler refer to.
        return R.layout.activity_repair_join;
    }

    @Override
    public boolean isStatusBarLight()
    {
        return true;
    }

    @Override
    public boolean isBackRefresh()
    {
        return false;
    }

    /**
     * Creates the request bean and sets input limits; every later read and write in this screen
     * uses this one bean instance.
     */
    @Override
    public void initView()
    {
        setTitle("加盟维修商");

        joinRepairRequestBean = new JoinRepairRequestBean();
        // The type "1" is set once here and is never changed anywhere in this screen.
        joinRepairRequestBean.setType("1");

        // Length caps: enterprise name 100 characters, business nature 200, introduction 500;
        // setFilters replaces any filters declared in the layout, so every limit a field needs has
        // to be listed in its array here.
        editTextEnterpriseName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editTextCreditCode.setFilters(new InputFilter[]{new InputFilterUtil.CreditCodeInputFilter()});
        // The legal-person name and, below, the contact field chain InputFilterUtil's
        // ChineseInputFilter with a 16-character LengthFilter; both filters apply to each edit.
        editTextName.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextIdCard.setFilters(new InputFilter[]{new InputFilterUtil.IdCardInputFilter()});
        editTextNatureBusiness.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        editTextContacts.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
        editTextIntroduce.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
    }

    /**
     * Picks between two start states: with a RepairIntent it loads an existing record after a
     * location fix; without one it sets the fixed-term default.
     */
    @Override
    public void initData()
    {
        Intent intent = getIntent();
        // Null when the screen is opened without an "obj" extra, which selects the new-application
        // branch at the end of this method.
        repairIntent = (RepairIntent)intent.getSerializableExtra("obj");

        if(repairIntent != null)
        {
            // Location permissions are requested first because the record lookup sends the device
            // position as its LongLat value; the request code passed is 0.
            MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener()
            {
                @Override
                public void onPermissionGranted()
                {
                    // Only onLocation and onError do work; onCity and onAddress are left empty, so
                    // city and address results are ignored.
                    baseApplication.startLocation(new BaseApplication.OnLocationResultListener()
                    {
                        @Override
                        public void onCity(String city)
                        {

                        }

                        @Override
                        public void onLocation(LatLng latLng)
                        {
                            GetRepairBusinessRequestBean requestBean = new GetRepairBusinessRequestBean();
                            requestBean.setId(repairIntent.getId());
                            // Longitude comes first, joined by a comma: longitude 116.4 and
                            // latitude 39.9 give "116.4,39.9".
                            requestBean.setLongLat(latLng.longitude + "," + latLng.latitude);

                            // Loads the record for the intent's id together with the position; the
                            // success callback fills the form and the failure callback only
                            // returns false.
                            RetrofitClient.getInstance().GetRepairBusiness(context, new HttpRequest<GetRepairBusinessRequestBean>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>()
                            {
                                @Override
                                public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body)
                                {
                                    // Only the first record is used; a null or empty list leaves
                                    // the form blank and shows no message.
                                    List<RepairBusinessBean> list = body.getResult().getRecords();
                                    if(list != null && !list.isEmpty())
                                    {
                                        RepairBusinessBean bean = list.get(0);
                                        // The loaded record goes to the request bean before the
                                        // views are filled; submit later reads getId() from this
                                        // bean to choose between JoinRepair and
                                        // ReJoinRepairBusiness.
                                        joinRepairRequestBean.setRepairBean(bean);

                                        editTextEnterpriseName.setText(bean.getEnterpriseName());
                                        editTextCreditCode.setText(bean.getCreditCode());
                                        editTextName.setText(bean.getName());
                                        editTextIdCard.setText(bean.getIdCard());
                                        editTextNatureBusiness.setText(bean.getNatureBusiness());
                                        editTextContacts.setText(bean.getContacts());
                                        editTextPhone.setText(bean.getPhone());
                                        textViewOperationPeriod.setText(bean.getOperationPeriod());
                                        textViewTermValidity.setText(bean.getTermValidity());
                                        // Shows the region's dictionary text rather than its code;
                                        // the index tags on this view stay unset, so the region
                                        // picker still opens at position 0,0,0.
                                        textViewRegionCode.setText(bean.getRegionCode_dictText());
                                        editTextDetailedAddress.setText(bean.getDetailedAddress());

                                        // Each image is loaded only when its stored path is
                                        // non-empty, after passing the path through
                                        // UrlUtil.getImageUrl; an empty path leaves that image
                                        // view as the layout set it.
                                        if(!TextUtils.isEmpty(bean.getPositiveUrl()))
                                        {
                                            Picasso.get().load(UrlUtil.getImageUrl(bean.getPositiveUrl())).into(imageViewPositiveUrl);
                                        }
                                        if(!TextUtils.isEmpty(bean.getSideUrl()))
                                        {
                                            Picasso.get().load(UrlUtil.getImageUrl(bean.getSideUrl())).into(imageViewSideUrl);
                                        }
                                        if(!TextUtils.isEmpty(bean.getBusinessLicenseUrl()))
                                        {
                                            Picasso.get().load(UrlUtil.getImageUrl(bean.getBusinessLicenseUrl())).into(imageViewBusinessLicenseUrl);
                                        }

                                        // The introduction is filled last among the text fields,
                                        // after the three image loads have been started.
                                        editTextIntroduce.setText(bean.getIntroduce());

                                        // Same rule as the operation-period chooser: the term
                                        // validity row is visible only for the fixed-term value
                                        // and hidden for any other text, including null.
                                        if(TextUtils.equals("固定有效期", bean.getOperationPeriod()))
                                        {
                                            linearLayoutTermValidity.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            linearLayoutTermValidity.setVisibility(View.GONE);
                                        }
                                    }
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body, Throwable t)
                                {
                                    // Returns false and does nothing else, so a failed lookup
                                    // leaves the form empty.
                                    return false;
                                }
                            });
                        }

                        @Override
                        public void onAddress(String addrStr)
                        {

                        }

                        @Override
                        public void onError()
                        {
                            // A location failure ends the prefill; this dialog only informs the
                            // user, and its button has no listener, so the form stays empty.
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                            alertDialog.setTitle("提示");
                            alertDialog.setMessage("无法获得当前位置信息，请稍后重试");
                            alertDialog.setPositiveButton("确定", null);
                            alertDialog.show();
                        }
                    });
                }

                @Override
                public void onPermissionDenied()
                {
                    // Denial shows MPermissionUtil's tips dialog; its dismiss listener is empty,
                    // so the screen stays open with an empty form.
                    MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener()
                    {
                        @Override
                        public void onDismiss(DialogInterface dialog)
                        {

                        }
                    });
                }
            });
        }
        else
        {
            // A new application starts on the fixed-term period: the validity row is shown, and
            // the bean gets the very text the view shows, so the period check at submit passes
            // until the user changes it.
            textViewOperationPeriod.setText("固定有效期");
            linearLayoutTermValidity.setVisibility(View.VISIBLE);
            joinRepairRequestBean.setOperationPeriod(textViewOperationPeriod.getText().toString());
        }
    }

    /**
     * One handler serves every clickable control; each branch either opens a chooser that writes
     * into joinRepairRequestBean or, for submit, validates that bean and sends it.
     */
    @OnClick({R.id.textView_submit
            , R.id.textView_termValidity, R.id.textView_operationPeriod
            , R.id.imageView_positiveUrl, R.id.imageView_sideUrl, R.id.imageView_businessLicenseUrl
            , R.id.textView_regionCode})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.textView_regionCode:
                // All three cached region levels must be non-null to skip the network; if any one
                // is null the full region tree is fetched and all three are rebuilt and cached
                // again.
                if(baseApplication.getOptions1Items() != null && baseApplication.getOptions2Items() != null && baseApplication.getOptions3Items() != null)
                {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                }
                else
                {
                    // Fetches the whole region tree once, builds the picker lists, caches them and
                    // opens the picker in the same callback.
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>()
                    {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> body)
                        {
                            // Turns the server tree into three parallel lists indexed [province],
                            // [province][city] and [province][city][district], the shape
                            // showRegion expects.
                            List<RegionBeanFirst> regionBeanFirstList = body.getResult();
                            final List<RegionBean> options1Items = new ArrayList<>();
                            final List<List<RegionBean>> options2Items = new ArrayList<>();
                            final List<List<List<RegionBean>>> options3Items = new ArrayList<>();

                            for (int i = 0; i < regionBeanFirstList.size(); i++)
                            {
                                RegionBeanFirst regionBeanFirst = regionBeanFirstList.get(i);

                                List<List<RegionBean>> options3ItemsChild = new ArrayList<>();
                                // A province with district data adds one district list per entry
                                // of getDistrictCodeAllDtos, in order; for example, two entries
                                // give options3ItemsChild a size of 2.
                                if(regionBeanFirst.getDistrictCodeAllDtos() != null && !regionBeanFirst.getDistrictCodeAllDtos().isEmpty())
                                {
                                    List<RegionBeanSecond> districtCodeAllDtos = regionBeanFirst.getDistrictCodeAllDtos();
                                    for(int j = 0; j < districtCodeAllDtos.size(); j ++)
                                    {
                                        RegionBeanSecond regionBeanSecond = districtCodeAllDtos.get(j);
                                        options3ItemsChild.add(regionBeanSecond.getRegionList());
                                    }
                                }
                                else
                                {
                                    // Without district data, a one-item list holding the province
                                    // itself is added as the third level, so options3Items still
                                    // has an entry at this province's index.
                                    List<RegionBean> child = new ArrayList<>();
                                    child.add(new RegionBean(regionBeanFirst));
                                    options3ItemsChild.add(child);
                                }
                                // All three lists get exactly one entry per province in the same
                                // loop pass, which keeps index i pointing at the same province in
                                // each list.
                                options3Items.add(options3ItemsChild);
                                // The second level comes from getRegionList while the third was
                                // built from getDistrictCodeAllDtos; onOptionsSelect reads
                                // options3Items.get(options1).get(options2), so the district list
                                // at each city position is the one it returns.
                                options2Items.add(regionBeanFirst.getRegionList());
                                options1Items.add(new RegionBean(regionBeanFirst));
                            }

                            // The lists are cached on baseApplication, so later opens that read
                            // these getters skip the request.
                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);

                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> body, Throwable t)
                        {
                            return false;
                        }
                    });
                }
                break;
            // The three image branches share one pattern: a new ImageChooseDialogFragment shows
            // the chosen Uri in the view, and the returned url string, not the Uri, is what the
            // bean carries into submit.
            case R.id.imageView_positiveUrl:
                ImageChooseDialogFragment imageChooseFragmentDialog = new ImageChooseDialogFragment();
                imageChooseFragmentDialog.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener()
                {
                    @Override
                    public void onImageChoose(String url, Uri uri)
                    {
                        Picasso.get().load(uri).into(imageViewPositiveUrl);

                        joinRepairRequestBean.setPositiveUrl(url);
                    }
                });
                imageChooseFragmentDialog.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.imageView_sideUrl:
                // Reuses the variable declared in the previous case, because all cases of a switch
                // share one scope and it cannot be declared twice.
                imageChooseFragmentDialog = new ImageChooseDialogFragment();
                imageChooseFragmentDialog.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener()
                {
                    @Override
                    public void onImageChoose(String url, Uri uri)
                    {
                        Picasso.get().load(uri).into(imageViewSideUrl);

                        joinRepairRequestBean.setSideUrl(url);
                    }
                });
                imageChooseFragmentDialog.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.imageView_businessLicenseUrl:
                imageChooseFragmentDialog = new ImageChooseDialogFragment();
                imageChooseFragmentDialog.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener()
                {
                    @Override
                    public void onImageChoose(String url, Uri uri)
                    {
                        Picasso.get().load(uri).into(imageViewBusinessLicenseUrl);

                        joinRepairRequestBean.setBusinessLicenseUrl(url);
                    }
                });
                imageChooseFragmentDialog.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.textView_termValidity:
                // The date picker is built again on each click; the type array turns on the year,
                // month and day columns only, and ParameterUtil turns the picked date into the
                // text that is both shown and stored.
                TimePickerView timePickerView2 = new TimePickerBuilder(context, new OnTimeSelectListener()
                {
                    @Override
                    public void onTimeSelect(Date date, View v)
                    {
                        String text = ParameterUtil.getYearMonthDayStringFromDate(date);

                        textViewTermValidity.setText(text);
                        joinRepairRequestBean.setTermValidity(text);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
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
                        .setContentTextSize(18)//滚轮文字大小
                        .isDialog(false)//是否显示为对话框样式
                        .build();

                // Starts at today unless the bean already holds a term date that ParameterUtil can
                // parse; an unparsable string gives null and also falls back to today.
                Calendar termValidity = Calendar.getInstance();
                if(!TextUtils.isEmpty(joinRepairRequestBean.getTermValidity()))
                {
                    Date date = ParameterUtil.getDateFromYearMonthDayString(joinRepairRequestBean.getTermValidity());
                    if(date != null)
                    {
                        termValidity.setTime(date);
                    }
                }
                timePickerView2.setDate(termValidity);
                timePickerView2.show(textViewTermValidity);
                hideKeyboard(textViewTermValidity);
                break;
            case R.id.textView_submit:
                // The text fields reach the bean only here; period, term date, region and image
                // urls were already written into it when they were chosen.
                joinRepairRequestBean.setEnterpriseName(editTextEnterpriseName.getText().toString());
                joinRepairRequestBean.setCreditCode(editTextCreditCode.getText().toString());
                joinRepairRequestBean.setName(editTextName.getText().toString());
                joinRepairRequestBean.setIdCard(editTextIdCard.getText().toString());
                joinRepairRequestBean.setNatureBusiness(editTextNatureBusiness.getText().toString());
                joinRepairRequestBean.setContacts(editTextContacts.getText().toString());
                joinRepairRequestBean.setPhone(editTextPhone.getText().toString());
                joinRepairRequestBean.setDetailedAddress(editTextDetailedAddress.getText().toString());
                joinRepairRequestBean.setIntroduce(editTextIntroduce.getText().toString());

                // Checks run in screen order and stop at the first failure with a toast, so one
                // tap reports only one problem and nothing is sent.
                if(TextUtils.isEmpty(joinRepairRequestBean.getEnterpriseName()))
                {
                    Toast.makeText(context, "请输入企业名称", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getCreditCode()))
                {
                    Toast.makeText(context, "请输入统一社会信用代码", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getName()))
                {
                    Toast.makeText(context, "请输入法人姓名", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getIdCard()))
                {
                    Toast.makeText(context, "请输入法人身份证号码", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getNatureBusiness()))
                {
                    Toast.makeText(context, "请输入经营范围", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getContacts()))
                {
                    Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();

                    return;
                }
                // Phone is checked with FormUtil.isPhone rather than for emptiness, so an empty
                // number and a number that method rejects both stop here with the same prompt.
                if(!FormUtil.isPhone(joinRepairRequestBean.getPhone()))
                {
                    Toast.makeText(context, "请输入联系人电话", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getOperationPeriod()))
                {
                    Toast.makeText(context, "请选择营业期限", Toast.LENGTH_SHORT).show();

                    return;
                }
                // A term date is required only when the period is the fixed-term string; any other
                // period skips this check, even if a date was stored before the period changed.
                if(TextUtils.equals("固定有效期", joinRepairRequestBean.getOperationPeriod()) && TextUtils.isEmpty(joinRepairRequestBean.getTermValidity()))
                {
                    Toast.makeText(context, "请选择营业执照有效期", Toast.LENGTH_SHORT).show();

                    return;
                }
                // The region code is set only by the region picker's select callback; the
                // prefilled region text does not set it here.
                if(TextUtils.isEmpty(joinRepairRequestBean.getRegionCode()))
                {
                    Toast.makeText(context, "请选择地址", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getPositiveUrl()))
                {
                    Toast.makeText(context, "请上传身份证正面", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getSideUrl()))
                {
                    Toast.makeText(context, "请上传身份证反面", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getBusinessLicenseUrl()))
                {
                    Toast.makeText(context, "请上传营业执照正本", Toast.LENGTH_SHORT).show();

                    return;
                }
                if(TextUtils.isEmpty(joinRepairRequestBean.getIntroduce()))
                {
                    Toast.makeText(context, "请输入商家介绍", Toast.LENGTH_SHORT).show();

                    return;
                }

                // An empty id sends a first-time JoinRepair, a non-empty id sends
                // ReJoinRepairBusiness; both open the success screen and close this one when the
                // response arrives.
                if(TextUtils.isEmpty(joinRepairRequestBean.getId()))
                {
                    RetrofitClient.getInstance().JoinRepair(context, joinRepairRequestBean, new OnHttpResultListener<HttpResult<Object>>()
                    {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body)
                        {
                            goActivity(RepairJoinSubmitSucceedActivity.class);
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t)
                        {
                            // As with the other requests in this file, failure only returns false,
                            // so the user stays on the filled form and can submit again.
                            return false;
                        }
                    });
                }
                else
                {
                    RetrofitClient.getInstance().ReJoinRepairBusiness(context, joinRepairRequestBean, new OnHttpResultListener<HttpResult<Object>>()
                    {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> body)
                        {
                            goActivity(RepairJoinSubmitSucceedActivity.class);
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t)
                        {
                            return false;
                        }
                    });
                }
                break;
            case R.id.textView_operationPeriod:
                // The chosen period goes to both the bean and the view, and the validity row
                // toggles as in the prefill path; moving away from fixed-term hides the row but
                // leaves any stored term date in the bean.
                OperationPeriodDialogFragment operationPeriodDialogFragment = new OperationPeriodDialogFragment();
                operationPeriodDialogFragment.setOnOperationPeriodClickListener(new OperationPeriodDialogFragment.OnOperationPeriodClickListener()
                {
                    @Override
                    public void onChoose(String operationPeriod)
                    {
                        joinRepairRequestBean.setOperationPeriod(operationPeriod);
                        textViewOperationPeriod.setText(operationPeriod);
                        if(TextUtils.equals("固定有效期", operationPeriod))
                        {
                            linearLayoutTermValidity.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            linearLayoutTermValidity.setVisibility(View.GONE);
                        }
                    }
                });
                operationPeriodDialogFragment.show(getSupportFragmentManager(), "operationPeriodDialog");
                break;
            default:
                break;
        }
    }

    /**
     * Opens a linked three-level picker; the lists must be parallel, so that options2Items.get(i)
     * and options3Items.get(i) belong to options1Items.get(i), or the lookups in the select
     * callback go out of range.
     */
    private void showRegion(final List<RegionBean> options1Items, final List<List<RegionBean>> options2Items, final List<List<List<RegionBean>>> options3Items)
    {
        //条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v)
            {
                //返回的分别是三个级别的选中位置
                RegionBean provinceBean = options1Items.get(options1);
                // The picker returns positions in order, and each level is reached through the
                // ones above it: 2,0,3 picks the third province, its first city and that city's
                // fourth district.
                RegionBean cityBean = options2Items.get(options1).get(options2);
                RegionBean regionBean = options3Items.get(options1).get(options2).get(options3);

                // The label joins the three names with spaces; the tags store the positions as
                // boxed Integers, which the builder reads back with toString and parseInt, using 0
                // for any unset tag, so a first open starts at 0,0,0 and, after picking 3,1,4, the
                // next open starts at 3,1,4.
                textViewRegionCode.setText(provinceBean.getName() + " " + cityBean.getName() + " " + regionBean.getName());
                textViewRegionCode.setTag(R.id.options1, options1);
                textViewRegionCode.setTag(R.id.options2, options2);
                textViewRegionCode.setTag(R.id.options3, options3);

                // Only the district-level code goes into the bean; the province and city codes are
                // shown in the label but not kept.
                joinRepairRequestBean.setRegionCode(regionBean.getCode());
            }
        })
                .setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 :  Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()),
                                  textViewRegionCode.getTag(R.id.options2) == null ? 0 :  Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()),
                                  textViewRegionCode.getTag(R.id.options3) == null ? 0 :  Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))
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
                .setContentTextSize(18)//滚轮文字大小
                .isDialog(false)//是否显示为对话框样式
                .build();

        // Passing all three levels together links the columns, so the city and district columns
        // follow whatever is chosen in the column before them.
        optionsPickerView.setPicker(options1Items, options2Items, options3Items);//添加数据
        optionsPickerView.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }
}
