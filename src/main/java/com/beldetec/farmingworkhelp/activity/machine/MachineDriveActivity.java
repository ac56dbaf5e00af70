/*
 * Books a test drive of one machine: it takes a MachineIntent from the "obj" extra, collects a
 * name, a phone number and a region, and posts them as a MachineDriveRequestBean. initView creates
 * the request bean and copies the machine id into it, and onViewClicked relies on both
 * machineIntent and that bean. A tap on the city row fetches a region tree for the machine's
 * region code and turns it into parallel picker lists. It then opens a two-column picker, whose
 * choice writes the second-level region code into the bean and stores the chosen indexes as tags
 * on textViewCity. A tap on submit checks the fields in order, then sends the request and closes
 * the screen on success.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionListForBuyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.MachineDriveRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MachineDriveActivity extends BaseActivity {

    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textView_city)
    TextView textViewCity;

    /**
     * Holds the machine whose test drive is booked; it stays null until initView reads the extra.
     */
    private MachineIntent machineIntent = null;

    /**
     * Gathers the request in steps: the machine id is set in initView, the region code when a
     * picker choice is made, and the name and phone when submit is tapped.
     */
    private MachineDriveRequestBean machineDriveRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_machine_drive;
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
        setTitle("预约试驾");
        // The name field gets the project's Chinese-input filter plus a 16-character limit; the
        // filters run in array order on each edit.
        editTextName.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});

        // The "obj" extra is cast to MachineIntent, and its id goes into the request bean, so
        // every submission from this screen targets the same machine.
        machineIntent = (MachineIntent) getIntent().getSerializableExtra("obj");
        machineDriveRequestBean = new MachineDriveRequestBean();
        machineDriveRequestBean.setMachineId(machineIntent.getId());
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.linearLayout_city, R.id.textView_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_city: {
                //城市选择
                GetRegionListForBuyRequestBean getRegionListForBuyRequestBean = new GetRegionListForBuyRequestBean();
                // The region list is requested with the machine's region code, and the list is
                // fetched again on every tap of the city row.
                getRegionListForBuyRequestBean.setCode(machineIntent.getRegionCode());
                RetrofitClient.getInstance().GetRegionListForBuy(context, new HttpRequest<>(getRegionListForBuyRequestBean), new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                        List<RegionBeanFirst> items = response.getResult();
                        // A null or empty result shows a toast and opens no picker, which leaves
                        // any earlier choice untouched.
                        if (items != null && !items.isEmpty()) {
                            List<RegionBean> option1Items = new ArrayList<>();//一级城市
                            List<List<RegionBean>> option2Items = new ArrayList<>();//二级城市
                            List<List<List<RegionBean>>> option3Items = new ArrayList<>();//三级城市
                            // Index i in option1Items, option2Items and option3Items all describe
                            // items.get(i); for example, with two entries, option2Items.get(1) is
                            // the second entry's getRegionList.
                            for (RegionBeanFirst district : items) {
                                //区(三级)
                                List<List<RegionBean>> option3Items_03 = new ArrayList<>();
                                // A district with no second-level entries gets a one-item
                                // third-level list made from itself, so option3Items_03 is never
                                // empty.
                                if (district.getDistrictCodeAllDtos() == null || district.getDistrictCodeAllDtos().isEmpty()) {
                                    List<RegionBean> option3_temp = new ArrayList<>();
                                    option3_temp.add(new RegionBean(district));
                                    option3Items_03.add(option3_temp);
                                } else {
                                    for (RegionBeanSecond item : district.getDistrictCodeAllDtos()) {
                                        option3Items_03.add(item.getRegionList());
                                    }
                                }
                                option3Items.add(option3Items_03);
                                option2Items.add(district.getRegionList());
                                option1Items.add(new RegionBean(district));
                            }
                            //加载数据
                            showRegion(option1Items, option2Items);
                        } else {
                            Toast.makeText(context, "无可选城市", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> errorResult, Throwable throwable) {
                        return false;
                    }
                });
            }
            break;
            case R.id.textView_submit: {
                //提交
                machineDriveRequestBean.setName(editTextName.getText().toString());
                machineDriveRequestBean.setPhone(editTextPhone.getText().toString());
                // The name, the phone and the region code are checked in that order; the first
                // empty one shows its own toast and nothing is sent. The region code is set only
                // from a picker choice, so a submit made before any choice stops at the third
                // check.
                if (TextUtils.isEmpty(machineDriveRequestBean.getName())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(machineDriveRequestBean.getPhone())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(machineDriveRequestBean.getRegionCode())) {
                    Toast.makeText(context, "请选择试驾城市", Toast.LENGTH_SHORT).show();
                } else {
                    RetrofitClient.getInstance().MachineDrive(context, machineDriveRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // On success a toast is shown and the screen is closed.
                            Toast.makeText(context, "预约试驾成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> errorResult, Throwable throwable) {
                            return false;
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 城市选择器
     */
    private void showRegion(final List<RegionBean> option1Items, final List<List<RegionBean>> option2Items) {
        // Runs when the user confirms a choice in the picker; options1 picks the first-level
        // entry, options2 picks an entry inside option2Items.get(options1), and options3 is not
        // used.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegionBean option1Result = option1Items.get(options1);
                RegionBean option2Result = option2Items.get(options1).get(options2);
                // For example, options1 = 1 and options2 = 2 show the two names separated by a
                // space and take the region code from option2Items.get(1).get(2).
                textViewCity.setText(option1Result.getName() + " " + option2Result.getName());
                // The indexes are stored as tags so the next picker opens on the same choice;
                // setSelectOptions below reads them back and uses 0 when no tag is set yet.
                // Because the list is fetched again each time, the stored indexes point to the
                // same regions only if the server keeps its order.
                textViewCity.setTag(R.id.options1, options1);
                textViewCity.setTag(R.id.options2, options2);
                // Only the second-level code goes into the request.
                machineDriveRequestBean.setRegionCode(option2Result.getCode());
            }
        }).setSelectOptions(textViewCity.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options1).toString()), textViewCity.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options2).toString()))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("试驾城市")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(0XFF000000)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();

        // Given two lists, the picker links its second column to the first column's current index.
        pvOptions.setPicker(option1Items, option2Items);
        pvOptions.show(textViewCity);
        // Hides the soft keyboard so it does not cover the picker.
        hideKeyboard(textViewCity);
    }

}
