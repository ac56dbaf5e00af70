/*
 * Shows one machine order and lets the user act on it according to its status. initData reads an
 * OrderIntent from the launching Intent's "obj" extra, fetches the order from the server, keeps
 * the first returned record in orderBean and fills the bound views, showing one button row per
 * status. The click handlers use orderIntent and orderBean, which initData sets, to open other
 * screens, show confirmation or exchange dialogs, or call the cancel and refund-cancel endpoints.
 * After a successful cancel or refund-cancel, or when the pay or refund screen returns RESULT_OK
 * for request code 17816, initData runs again so the screen shows the new status.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ExchangeDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.order.CancelOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.RefundCancelOrderRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.textView_orderStatus)
    TextView textViewOrderStatus;
    @BindView(R.id.textView_orderStatus_content)
    TextView textViewOrderStatusContent;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.imageView_coverUrl)
    RoundedImageView imageViewCoverUrl;
    @BindView(R.id.textView_machineName)
    TextView textViewMachineName;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.flowLayout_tag)
    FlowLayout flowLayoutTag;
    @BindView(R.id.textView_price_all)
    TextView textViewPriceAll;
    @BindView(R.id.textView_price_before)
    TextView textViewPriceBefore;
    @BindView(R.id.textView_price_total)
    TextView textViewPriceTotal;
    @BindView(R.id.linearLayout_address)
    LinearLayout linearLayoutAddress;
    @BindView(R.id.textView_orderCode)
    TextView textViewOrderCode;
    @BindView(R.id.textView_createTime)
    TextView textViewCreateTime;
    @BindView(R.id.linearLayout_payTime)
    LinearLayout linearLayoutPayTime;
    @BindView(R.id.textView_payTime)
    TextView textViewPayTime;
    /**
     * For each status that initData recognises, one of these five button rows is made visible and
     * the other four are set to GONE, so only the actions for the current status can be tapped.
     */
    @BindView(R.id.linearLayout_buttons_pay)
    LinearLayout linearLayoutButtonsPay;
    @BindView(R.id.linearLayout_buttons_use)
    LinearLayout linearLayoutButtonsUse;
    @BindView(R.id.linearLayout_buttons_finished)
    LinearLayout linearLayoutButtonsFinished;
    @BindView(R.id.linearLayout_buttons_refunding)
    LinearLayout linearLayoutButtonsRefunding;
    @BindView(R.id.linearLayout_buttons_canceled)
    LinearLayout linearLayoutButtonsCanceled;

    /**
     * Read from the launching Intent's "obj" extra in initData and used by the click handlers for
     * the order id and machine id; it is null until initData has run.
     */
    private OrderIntent orderIntent = null;
    /**
     * First record of the latest GetOrder response; it stays null until a response with at least
     * one record arrives, which is why the exchange branch checks it.
     */
    private OrderBean orderBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        // Fixed screen title, meaning "order details".
        setTitle("订单详情");
    }

    /**
     * One handler for all nine clickable ids. Which of them the user can reach depends on the
     * button row that initData made visible. The finished and canceled buy buttons share a branch,
     * as do the two exchange buttons.
     */
    @OnClick({R.id.linearLayout_track, R.id.textView_finished_buy, R.id.textView_finished_exchange, R.id.textView_pay_cancel, R.id.textView_pay_pay, R.id.textView_canceled_buy, R.id.textView_use_exchange, R.id.textView_use_refund, R.id.textView_refunding_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_track:
                // The tracking screen gets the same OrderIntent, so it works from the id passed
                // into this screen rather than from orderBean.
                goActivity(OrderTrackActivity.class, orderIntent);
                break;
            case R.id.textView_finished_buy:
            case R.id.textView_canceled_buy:
                // Builds a new MachineIntent that holds only the machine id from orderIntent, so
                // the machine detail screen loads the machine by itself.
                MachineIntent machineIntent = new MachineIntent();
                machineIntent.setId(orderIntent.getMachineId());
                goActivity(MachineDetailActivity.class, machineIntent);
                break;
            case R.id.textView_finished_exchange:
            case R.id.textView_use_exchange:
                // orderBean is null before the first successful load or when the response had no
                // records; the tap is then ignored with no message.
                if (orderBean != null) {
                    ExchangeDialogFragment exchangeDialogFragment = new ExchangeDialogFragment(orderBean);
                    exchangeDialogFragment.show(getSupportFragmentManager(), "exchangeDialog");
                }
                break;
            case R.id.textView_pay_cancel:
                // Cancel asks for confirmation first. The request is sent only from the positive
                // button, and the negative button has no listener, so it just closes the dialog.
                AlertDialog.Builder builderCancel = new AlertDialog.Builder(context);
                builderCancel.setTitle("提示");
                builderCancel.setMessage("确定取消此订单吗？");
                builderCancel.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelOrderRequestBean cancelOrderRequestBean = new CancelOrderRequestBean();
                        // The cancel request names the order by orderIntent's id, the same id used
                        // to load it.
                        cancelOrderRequestBean.setId(orderIntent.getId());
                        RetrofitClient.getInstance().CancelOrder(context, new HttpRequest<>(cancelOrderRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
                                // Reloads the order so the status text and button rows change to
                                // the new state instead of leaving the pay buttons visible.
                                initData();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                // Nothing is done here on failure, so the screen keeps its current
                                // state.
                                return false;
                            }
                        });
                    }
                });
                builderCancel.setNegativeButton("取消", null);
                builderCancel.show();
                break;
            case R.id.textView_pay_pay:
                // Pay and refund both start their screens with request code 17816, which
                // onActivityResult checks before refreshing; changing one side without the other
                // stops the refresh.
                goActivityForResult(OrderPayActivity.class, 17816, orderIntent);
                break;
            case R.id.textView_use_refund:
                // The refund confirmation only opens the refund screen and sends no request from
                // here; the refresh comes back through onActivityResult.
                AlertDialog.Builder builderRefund = new AlertDialog.Builder(context);
                builderRefund.setTitle("提示");
                builderRefund.setMessage("确定申请退款吗？");
                builderRefund.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goActivityForResult(OrderRefundActivity.class, 17816, orderIntent);
                    }
                });
                builderRefund.setNegativeButton("取消", null);
                builderRefund.show();
                break;
            case R.id.textView_refunding_cancel:
                // Unlike cancel, withdrawing a refund is sent at once with no confirmation dialog,
                // and this request carries the id in its orderId field rather than id.
                RefundCancelOrderRequestBean refundCancelOrderRequestBean = new RefundCancelOrderRequestBean();
                refundCancelOrderRequestBean.setOrderId(orderIntent.getId());
                RetrofitClient.getInstance().RefundCancelOrder(context, new HttpRequest<>(refundCancelOrderRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "取消退款成功", Toast.LENGTH_SHORT).show();
                        // Reloads so the refunding row is replaced by whatever row the new status
                        // selects.
                        initData();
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
        // Only RESULT_OK from a screen started with 17816 triggers a reload; backing out with
        // RESULT_CANCELED leaves the view as it was.
        if (requestCode == 17816 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @Override
    public void initData() {

        // Read again on every call, so each refresh uses the order id from the launching Intent.
        orderIntent = (OrderIntent) getIntent().getSerializableExtra("obj");

        GetOrderRequestBean getOrderRequestBean = new GetOrderRequestBean();
        getOrderRequestBean.setId(orderIntent.getId());
        RetrofitClient.getInstance().GetOrder(context, new HttpRequest<>(getOrderRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> response) {
                // Only the first record is used; a null or empty list leaves orderBean and every
                // view unchanged.
                List<OrderBean> records = response.getResult().getRecords();
                if (records != null && !records.isEmpty()) {
                    orderBean = records.get(0);

                    // The status label is the server's dictionary text. The switch below then sets
                    // a hint line and shows one button row, and a status outside its cases leaves
                    // the hint and the rows as they were.
                    textViewOrderStatus.setText(orderBean.getOrderStatus_dictText());
                    //待支付1;待使用2、5;退款中3;已退款4;已完成0;已取消6
                    switch (orderBean.getOrderStatus()) {
                        case "1":
                            // The hint asks the user to pay within 15 minutes; nothing in this
                            // screen counts or enforces that time.
                            textViewOrderStatusContent.setText("请于15分钟内付款");
                            linearLayoutButtonsPay.setVisibility(View.VISIBLE);
                            linearLayoutButtonsUse.setVisibility(View.GONE);
                            linearLayoutButtonsFinished.setVisibility(View.GONE);
                            linearLayoutButtonsRefunding.setVisibility(View.GONE);
                            linearLayoutButtonsCanceled.setVisibility(View.GONE);
                            break;
                        case "2":
                        case "5":
                            textViewOrderStatusContent.setText("请到店扫码使用");
                            linearLayoutButtonsPay.setVisibility(View.GONE);
                            linearLayoutButtonsUse.setVisibility(View.VISIBLE);
                            linearLayoutButtonsFinished.setVisibility(View.GONE);
                            linearLayoutButtonsRefunding.setVisibility(View.GONE);
                            linearLayoutButtonsCanceled.setVisibility(View.GONE);
                            break;
                        case "3":
                            textViewOrderStatusContent.setText("退款正在审核中");
                            linearLayoutButtonsPay.setVisibility(View.GONE);
                            linearLayoutButtonsUse.setVisibility(View.GONE);
                            linearLayoutButtonsFinished.setVisibility(View.GONE);
                            linearLayoutButtonsRefunding.setVisibility(View.VISIBLE);
                            linearLayoutButtonsCanceled.setVisibility(View.GONE);
                            break;
                        case "4":
                            textViewOrderStatusContent.setText("已成功退款");
                            linearLayoutButtonsPay.setVisibility(View.GONE);
                            linearLayoutButtonsUse.setVisibility(View.GONE);
                            linearLayoutButtonsFinished.setVisibility(View.GONE);
                            linearLayoutButtonsRefunding.setVisibility(View.GONE);
                            // A refunded order shows the canceled row, so its buy button is reused
                            // to buy the same machine again.
                            linearLayoutButtonsCanceled.setVisibility(View.VISIBLE);
                            break;
                        case "0":
                            textViewOrderStatusContent.setText("感谢您的购买和使用");
                            linearLayoutButtonsPay.setVisibility(View.GONE);
                            linearLayoutButtonsUse.setVisibility(View.GONE);
                            linearLayoutButtonsFinished.setVisibility(View.VISIBLE);
                            linearLayoutButtonsRefunding.setVisibility(View.GONE);
                            linearLayoutButtonsCanceled.setVisibility(View.GONE);
                            break;
                        case "6":
                            textViewOrderStatusContent.setText("您的订单已取消，若有需要您可重新购买");
                            linearLayoutButtonsPay.setVisibility(View.GONE);
                            linearLayoutButtonsUse.setVisibility(View.GONE);
                            linearLayoutButtonsFinished.setVisibility(View.GONE);
                            linearLayoutButtonsRefunding.setVisibility(View.GONE);
                            linearLayoutButtonsCanceled.setVisibility(View.VISIBLE);
                            break;
                    }

                    textViewName.setText(orderBean.getName());
                    textViewPhone.setText(orderBean.getPhone());
                    // UrlUtil turns the cover path into a full image URL, and Picasso loads it
                    // into the rounded image view in the background.
                    Picasso.get().load(UrlUtil.getImageUrl(orderBean.getCoverUrl())).into(imageViewCoverUrl);
                    textViewMachineName.setText(orderBean.getMachineName());
                    // The unit price shows the pay price formatted by ParameterUtil; the three
                    // summary fields below are filled from the same value.
                    textViewPrice.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));

                    // Cleared first because initData runs again after each action; without this,
                    // tags would pile up on every refresh.
                    flowLayoutTag.removeAllViews();

                    // A tag with the coupon name is added only when isCoupon equals "0";
                    // TextUtils.equals returns false for null, so a missing flag adds no tag.
                    if (TextUtils.equals("0", orderBean.getIsCoupon())) {
                        View inflate = View.inflate(context, R.layout.view_machine_tag, null);
                        TextView tag = inflate.findViewById(R.id.textView_tag);
                        tag.setText(orderBean.getCouponName());
                        flowLayoutTag.addView(inflate);
                    }

                    // Same pattern for the isCenter flag, with the fixed label meaning "central
                    // subsidy".
                    if (TextUtils.equals("0", orderBean.getIsCenter())) {
                        View inflate = View.inflate(context, R.layout.view_machine_tag, null);
                        TextView tag = inflate.findViewById(R.id.textView_tag);
                        tag.setText("中央补贴");
                        flowLayoutTag.addView(inflate);
                    }

                    textViewPriceAll.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                    textViewPriceBefore.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                    textViewPriceTotal.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));

                    // Cleared for the same reason as the tags, so refreshed address rows replace
                    // the old ones instead of being appended.
                    linearLayoutAddress.removeAllViews();
                    // ParameterUtil splits the detailed address string into parts, and each part
                    // becomes its own tappable row.
                    String[] addressList = ParameterUtil.formatStringWithSymbol(orderBean.getDetailedAddress());
                    if (addressList.length > 0) {
                        for (int i = 0; i < addressList.length; i++) {
                            View inflate = View.inflate(context, R.layout.item_order_address, null);
                            // The row's text is kept as its view tag, so the click listener copies
                            // exactly the row that was tapped.
                            inflate.setTag(addressList[i]);
                            inflate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // getSystemService may return null; then nothing is copied and
                                    // no toast appears.
                                    if (clipboard != null) {
                                        ClipData clip = ClipData.newPlainText("address", v.getTag().toString());
                                        clipboard.setPrimaryClip(clip);
                                        Toast.makeText(context, "地址已复制", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                            TextView textView = inflate.findViewById(R.id.textView_address);
                            textView.setText(addressList[i]);
                            linearLayoutAddress.addView(inflate);
                        }
                    }

                    textViewOrderCode.setText(orderBean.getOrderCode());
                    textViewCreateTime.setText(orderBean.getCreateTime());

                    // The pay time row is hidden for unpaid (1) and canceled (6) orders and is
                    // filled from getTwoTime for the other listed statuses; an unlisted status
                    // keeps the row's previous visibility.
                    switch (orderBean.getOrderStatus()) {
                        case "1":
                        case "6":
                            linearLayoutPayTime.setVisibility(View.GONE);
                            break;
                        case "2":
                        case "5":
                        case "3":
                        case "4":
                        case "0":
                            linearLayoutPayTime.setVisibility(View.VISIBLE);
                            textViewPayTime.setText(orderBean.getTwoTime());
                            break;
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> response, Throwable t) {
                // As with the actions, nothing is done on failure, so the screen keeps whatever it
                // last showed.
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        // Layout holding every view bound by the @BindView fields above, plus the clickable ids
        // listed in @OnClick; each of those ids must exist in it.
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }
}
