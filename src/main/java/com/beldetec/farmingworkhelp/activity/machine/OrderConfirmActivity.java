/*
 * Order confirmation screen for buying one machine. initView reads the MachineIntent extra and
 * seeds a MachineBuyRequestBean with its id, and initData uses that id to fetch the machine and
 * fill in its picture, name, price and tags. Tapping the city field fetches the regions allowed
 * for the machine and opens a two-level picker, which writes the chosen code into the same request
 * bean. Tapping confirm sends the user to login if needed, checks name, phone and city, then posts
 * the purchase and opens OrderPayActivity for the new order. A successful result back from payment
 * closes this screen.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.content.Intent;
import android.graphics.Color;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionListForBuyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.MachineBuyRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class OrderConfirmActivity extends BaseActivity {

    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.textView_city)
    TextView textViewCity;
    @BindView(R.id.textView_couponName)
    TextView textViewCouponName;
    @BindView(R.id.imageView_coverUrl)
    RoundedImageView imageViewCoverUrl;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.flowLayout_tag)
    FlowLayout flowLayoutTag;
    @BindView(R.id.textView_price_all)
    TextView textViewPriceAll;
    @BindView(R.id.editText_notes)
    EditText editTextNotes;
    @BindView(R.id.textView_price_total)
    TextView textViewPriceTotal;

    /**
     * Set in initView from the "obj" extra; initData and the request bean both take the machine id
     * from it.
     */
    private MachineIntent machineIntent = null;

    /**
     * Collects the purchase fields: machine id in initView, region code from the picker, and name,
     * phone and notes copied on each confirm tap.
     */
    private MachineBuyRequestBean machineBuyRequestBean = null;

    /**
     * Stays null until GetMachine returns at least one record; the city tap does nothing while it
     * is null.
     */
    private MachineBean machineBean = null;

    /**
     * Non-null once MachineBuy has succeeded; after that, confirm goes straight to payment for
     * this order instead of creating another.
     */
    private OrderIntent orderIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    public void initView() {
        setTitle("确认订单");
        // The name field keeps ChineseInputFilter and also caps input at 16 characters.
        editTextName.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
        // The extra is stored under the key "obj"; initData and the purchase request both depend
        // on it.
        machineIntent = (MachineIntent) getIntent().getSerializableExtra("obj");
        machineBuyRequestBean = new MachineBuyRequestBean();
        machineBuyRequestBean.setMachineId(machineIntent.getId());
    }

    @Override
    public void initData() {
        GetMachineRequestBean getMachineRequestBean = new GetMachineRequestBean();
        getMachineRequestBean.setId(machineIntent.getId());
        RetrofitClient.getInstance().GetMachine(context, new HttpRequest<>(getMachineRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response) {
                // Only the first record is used; an empty or null list leaves the views blank and
                // machineBean null.
                List<MachineBean> datas = response.getResult().getRecords();
                if (datas == null || datas.isEmpty()) return;
                machineBean = datas.get(0);
                textViewCouponName.setText(machineBean.getCouponName());
                Picasso.get().load(UrlUtil.getImageUrl(machineBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(machineBean.getName());
                textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
                // Clearing first keeps the tags from piling up if this response is handled more
                // than once.
                flowLayoutTag.removeAllViews();
                //加入标签
                if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                    // Added only when getIsCoupon() equals the string "0"; TextUtils.equals treats
                    // null as different from "0", so a null flag adds no tag.
                    View view = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView = view.findViewById(R.id.textView_tag);
                    textView.setText(machineBean.getCouponName());
                    flowLayoutTag.addView(view);
                }
                // Same rule for getIsCenter(): the fixed central-subsidy tag appears only for the
                // string "0".
                if (TextUtils.equals("0", machineBean.getIsCenter())) {
                    View view = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView = view.findViewById(R.id.textView_tag);
                    textView.setText("中央补贴");
                    flowLayoutTag.addView(view);
                }
                // Both total fields show the same coupon price as the unit price; no other amount
                // is added or taken off here.
                textViewPriceAll.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
                textViewPriceTotal.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response, Throwable t) {
                return false;
            }
        });
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @OnClick({R.id.textView_city,R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_city:
                // The region query needs the machine's region code, so the picker cannot open
                // before initData has loaded the machine.
                if (machineBean == null) return;
                GetRegionListForBuyRequestBean getRegionListForBuyRequestBean = new GetRegionListForBuyRequestBean();
                getRegionListForBuyRequestBean.setCode(machineBean.getRegionCode());
                RetrofitClient.getInstance().GetRegionListForBuy(context, new HttpRequest<>(getRegionListForBuyRequestBean), new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                        List<RegionBeanFirst> datas = response.getResult();
                        // A null or empty region list shows a toast and opens no picker, so the
                        // region code stays unset and confirm will keep refusing.
                        if (datas == null || datas.isEmpty()) {
                            Toast.makeText(context, "无可选城市", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        List<RegionBean> options1Items = new ArrayList<>();
                        List<List<RegionBean>> options2Items = new ArrayList<>();
                        List<List<List<RegionBean>>> options3Items = new ArrayList<>();

                        for (RegionBeanFirst regionBeanFirst : datas) {
                            List<List<RegionBean>> options3Item = new ArrayList<>();
                            //处理是否有三级
                            if (regionBeanFirst.getDistrictCodeAllDtos() == null || regionBeanFirst.getDistrictCodeAllDtos().isEmpty()) {
                                List<RegionBean> options = new ArrayList<>();
                                options.add(new RegionBean(regionBeanFirst));
                                options3Item.add(options);
                            } else {
                                for (RegionBeanSecond regionBeanSecond : regionBeanFirst.getDistrictCodeAllDtos()) {
                                    options3Item.add(regionBeanSecond.getRegionList());
                                }
                            }
                            options3Items.add(options3Item);
                            // Entry i of options2Items is the second-level list of first-level
                            // region i, in step with options1Items, so picker indexes map straight
                            // back. For example, options1 = 1 and options2 = 0 read
                            // options2Items.get(1).get(0).
                            options2Items.add(regionBeanFirst.getRegionList());
                            options1Items.add(new RegionBean(regionBeanFirst));
                        }
                        // Only the first two levels go to the picker, so the chosen code is always
                        // a second-level one.
                        showRegion(options1Items,options2Items);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response, Throwable t) {
                        return false;
                    }
                });
                break;
            case R.id.textView_confirm:
                // A user who is not logged in is sent to LoginActivity, and nothing is validated
                // or sent.
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivity(LoginActivity.class);
                    return;
                }

                // A repeat tap after an order exists reuses it with the same request code, so
                // backing out of payment and confirming again never posts a second MachineBuy.
                if (orderIntent != null){
                    goActivityForResult(OrderPayActivity.class, 22153,orderIntent);
                    return;
                }

                // The text is copied on every tap, so edits made after a failed check are picked
                // up on the next attempt.
                machineBuyRequestBean.setName(editTextName.getText().toString());
                machineBuyRequestBean.setPhone(editTextPhone.getText().toString());
                machineBuyRequestBean.setNotes(editTextNotes.getText().toString());

                // The checks run in the order name, phone, city; the first empty one shows its
                // toast and stops the tap. The region code can only come from the picker, so
                // typing cannot satisfy the last check.
                if (TextUtils.isEmpty(machineBuyRequestBean.getName())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(machineBuyRequestBean.getPhone())) {
                    Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(machineBuyRequestBean.getRegionCode())) {
                    Toast.makeText(context, "请选择购机城市", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The purchase is posted only after all three checks pass; a failure leaves
                // orderIntent null, so the next tap builds and posts the request again.
                RetrofitClient.getInstance().MachineBuy(context, new HttpRequest<>(machineBuyRequestBean), new OnHttpResultListener<HttpResult<OrderBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<OrderBean>> call, HttpResult<OrderBean> response) {
                        OrderBean orderBean = response.getResult();
                        // Recording the new order id here is what makes later confirm taps skip
                        // straight to payment.
                        orderIntent = new OrderIntent();
                        orderIntent.setId(orderBean.getId());
                        goActivityForResult(OrderPayActivity.class, 22153, orderIntent);
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<OrderBean>> call, HttpResult<OrderBean> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * 购机城市选择弹窗
     */
    private void showRegion(List<RegionBean> options1Items, List<List<RegionBean>> options2Items) {
        OptionsPickerView<RegionBean> pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 selects the first-level region, and options2 selects within that
                // region's own list, matching how options2Items was built.
                RegionBean regionBean1 = options1Items.get(options1);
                RegionBean regionBean2 = options2Items.get(options1).get(options2);
                textViewCity.setText(regionBean1.getName() + " " + regionBean2.getName());
                // The chosen indexes are stored as tags on textViewCity. When the picker opens
                // again, setSelectOptions reads them back, and before the first choice the missing
                // tags give position 0, 0.
                textViewCity.setTag(R.id.options1, options1);
                textViewCity.setTag(R.id.options2, options2);
                // The request takes the second-level code; the first-level choice only appears in
                // the displayed text, e.g. "A B" for first-level name A and second-level name B.
                machineBuyRequestBean.setRegionCode(regionBean2.getCode());
            }
        })
                .setSelectOptions(textViewCity.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options1).toString()),
                        textViewCity.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options2).toString()))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("购机城市")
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
        // Only two option lists are set, so the picker shows two columns even though options3 is
        // passed to the listener.
        pickerView.setPicker(options1Items, options2Items);//二级选择器
        pickerView.show(textViewCity);
        hideKeyboard(textViewCity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22153 is the request code used by both goActivityForResult calls. Only RESULT_OK closes
        // this screen; any other result leaves it open with orderIntent kept, so confirm reopens
        // payment for the same order.
        if (requestCode == 22153 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
