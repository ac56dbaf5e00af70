/*
 * Shows a refund request screen for one order and submits the request. initView reads the
 * OrderIntent passed under the "obj" extra and seeds a RefundOrderRequestBean with the order id.
 * initData then fetches the order's machine and fills the cover, name, tags and prices. Tapping
 * the reason row loads the "orderRefund" filter items and opens a picker whose choice is stored in
 * that same request bean. Confirm sends the bean only once a reason is set, so the bean is the
 * state shared between the picker and the confirm step.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.RefundReasonDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.RefundOrderRequestBean;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class OrderRefundActivity extends BaseActivity {
    @BindView(R.id.flowLayout_tag)
    FlowLayout flowLayoutTag;
    @BindView(R.id.imageView_coverUrl)
    RoundedImageView imageViewCoverUrl;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_price_all)
    TextView textViewPriceAll;
    @BindView(R.id.textView_price_refund)
    TextView textViewPriceRefund;
    @BindView(R.id.textView_refund_reason)
    TextView textViewRefundReason;

    /**
     * Set in initView from the launching intent; initData reads its machine id, so it must be
     * non-null before initData runs.
     */
    private OrderIntent orderIntent = null;

    /**
     * Carries the order id from initView and the reason value chosen in the dialog; confirm sends
     * it as it stands.
     */
    private RefundOrderRequestBean refundOrderRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_refund;
    }

    @Override
    public void initView() {
        setTitle("申请退款");
        // The launching intent must carry a Serializable OrderIntent under "obj"; without it this
        // is null and the next line throws.
        orderIntent = (OrderIntent) getIntent().getSerializableExtra("obj");
        refundOrderRequestBean = new RefundOrderRequestBean();
        refundOrderRequestBean.setOrderId(orderIntent.getId());
    }

    /**
     * Relies on orderIntent from initView; asks for the machine by id and uses only the first
     * record returned.
     */
    @Override
    public void initData() {
        GetMachineRequestBean getMachineRequestBean = new GetMachineRequestBean();
        getMachineRequestBean.setId(orderIntent.getMachineId());
        RetrofitClient.getInstance().GetMachine(context, new HttpRequest<GetMachineRequestBean>(getMachineRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> result, Throwable e) {
                // Does nothing of its own on failure, so the screen keeps its layout defaults.
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> result) {
                List<MachineBean> machineBeanList = result.getResult().getRecords();
                // A null or empty record list leaves every field at its layout default and adds no
                // tags.
                if (null == machineBeanList || machineBeanList.isEmpty()) return;
                MachineBean machineBean = machineBeanList.get(0);
                Picasso.get().load(UrlUtil.getImageUrl(machineBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewName.setText(machineBean.getName());
                textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
                // Clearing first keeps tags from piling up if a response is applied again to the
                // same layout.
                flowLayoutTag.removeAllViews();
                // A tag is added only when the flag string equals "0"; TextUtils.equals treats
                // null as unequal to "0", so a null flag adds nothing.
                if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                    View view = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView = view.findViewById(R.id.textView_tag);
                    textView.setText(machineBean.getCouponName());
                    flowLayoutTag.addView(view);
                }
                // Same rule as the coupon tag, but with a fixed label instead of a server-supplied
                // name; both tags can appear, coupon first.
                if (TextUtils.equals("0", machineBean.getIsCenter())) {
                    View view = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView = view.findViewById(R.id.textView_tag);
                    textView.setText("中央补贴");
                    flowLayoutTag.addView(view);
                }
                // Total and refund amount both use the coupon price, the same value shown as the
                // unit price, so all three price fields show the same number.
                textViewPriceAll.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
                textViewPriceRefund.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice()));
            }
        });
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.linearLayout_refund_reason, R.id.textView_cancel, R.id.textView_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_refund_reason:
                // Each tap fetches the reason list afresh and opens a new dialog; nothing is
                // cached between taps.
                RetrofitClient.getInstance().GetFilterItems(context, "orderRefund", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result, Throwable e) {
                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
                        List<FilterItemBean> filterItemBeanList = result.getResult();
                        RefundReasonDialogFragment refundReasonDialogFragment = new RefundReasonDialogFragment(filterItemBeanList);
                        refundReasonDialogFragment.setOnRefundReasonClickListener(new RefundReasonDialogFragment.OnRefundReasonClickListener() {
                            @Override
                            public void onRefundReason(FilterItemBean filterItem) {
                                textViewRefundReason.setText(filterItem.getTitle());
                                refundOrderRequestBean.setRefund(filterItem.getValue());
                            }
                        });
                        refundReasonDialogFragment.show(getSupportFragmentManager(), "refundReasonDialog");
                    }
                });
                break;
            // Finishes without setting a result, so a caller waiting for one receives
            // RESULT_CANCELED.
            case R.id.textView_cancel:
                finish();
                break;
            case R.id.textView_confirm:
                // Blocks submission until a reason is picked, since only the dialog callback sets
                // the refund value; an empty string counts as unset.
                if (TextUtils.isEmpty(refundOrderRequestBean.getRefund())) {
                    Toast.makeText(context, "请选择退款原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                RetrofitClient.getInstance().RefundOrder(context, new HttpRequest<>(refundOrderRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable e) {
                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "申请退款成功", Toast.LENGTH_SHORT).show();
                        // Hands back the launching intent unchanged with RESULT_OK, so a caller
                        // that started this screen for a result can tell the request went through.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                });
                break;
        }
    }
}
