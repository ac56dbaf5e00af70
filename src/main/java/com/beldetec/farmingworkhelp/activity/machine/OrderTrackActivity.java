/*
 * Shows a timeline of one order's progress. initData takes the order id from the OrderIntent under
 * the "obj" extra, fetches the order and uses the first record. The creation time fills the first
 * step, and the order status string decides which later rows become visible, which timestamps fill
 * them and which row gets the step_1 and step_3 icons. Rows are only ever shown here, never
 * hidden, so a row that a status does not name keeps whatever visibility the layout gives it.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderRequestBean;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.util.List;

import retrofit2.Call;

public class OrderTrackActivity extends BaseActivity {

    /**
     * Views come in one group per step: a row container, a date text, a time text and two step
     * icons; the first step binds no container because this code never toggles it.
     */
    @BindView(R.id.imageView_take_1)
    ImageView imageViewTake1;
    @BindView(R.id.textView_take_date)
    TextView textViewTakeDate;
    @BindView(R.id.textView_take_time)
    TextView textViewTakeTime;
    /**
     * Pay step, filled from getTwoTime for statuses 5, 2, 0, 3 and 4.
     */
    @BindView(R.id.linearLayout_pay)
    LinearLayout linearLayoutPay;
    @BindView(R.id.textView_pay_date)
    TextView textViewPayDate;
    @BindView(R.id.textView_pay_time)
    TextView textViewPayTime;
    /**
     * Use step, shown only for status 0 and filled from getThreeTime.
     */
    @BindView(R.id.linearLayout_use)
    LinearLayout linearLayoutUse;
    @BindView(R.id.textView_use_date)
    TextView textViewUseDate;
    @BindView(R.id.textView_use_time)
    TextView textViewUseTime;
    @BindView(R.id.imageView_use_2)
    ImageView imageViewUse2;
    /**
     * Refunding step, shown for statuses 3 and 4 and filled from getThreeTime.
     */
    @BindView(R.id.linearLayout_refunding)
    LinearLayout linearLayoutRefunding;
    @BindView(R.id.textView_refunding_date)
    TextView textViewRefundingDate;
    @BindView(R.id.textView_refunding_time)
    TextView textViewRefundingTime;
    @BindView(R.id.imageView_refunding_2)
    ImageView imageViewRefunding2;
    /**
     * Refund step, shown only for status 4 and filled from getFourTime.
     */
    @BindView(R.id.linearLayout_refund)
    LinearLayout linearLayoutRefund;
    @BindView(R.id.textView_refund_date)
    TextView textViewRefundDate;
    @BindView(R.id.textView_refund_time)
    TextView textViewRefundTime;
    @BindView(R.id.imageView_refund_1)
    ImageView imageViewRefund1;
    @BindView(R.id.imageView_refund_2)
    ImageView imageViewRefund2;
    /**
     * Pay icons change only for statuses 2 and 5, where pay is the latest row; statuses 0, 3 and 4
     * show the pay row with its layout icons.
     */
    @BindView(R.id.imageView_pay_1)
    ImageView imageViewPay1;
    @BindView(R.id.imageView_pay_2)
    ImageView imageViewPay2;
    @BindView(R.id.imageView_use_1)
    ImageView imageViewUse1;
    @BindView(R.id.imageView_refunding_1)
    ImageView imageViewRefunding1;
    /**
     * Canceled step, shown only for status 6 and dated from getTwoTime, the same field the pay
     * step reads.
     */
    @BindView(R.id.linearLayout_canceled)
    LinearLayout linearLayoutCanceled;
    @BindView(R.id.textView_canceled_date)
    TextView textViewCanceledDate;
    @BindView(R.id.textView_canceled_time)
    TextView textViewCanceledTime;
    @BindView(R.id.imageView_canceled_1)
    ImageView imageViewCanceled1;
    @BindView(R.id.imageView_canceled_2)
    ImageView imageViewCanceled2;

    /**
     * Set at the start of initData; only its order id is used.
     */
    private OrderIntent orderIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_order_track;
    }

    @Override
    public void initView() {
        setTitle("订单跟踪");
    }

    @Override
    public void initData() {
        // The launching intent must carry a Serializable OrderIntent under "obj".
        orderIntent = (OrderIntent) getIntent().getSerializableExtra("obj");
        GetOrderRequestBean getOrderRequestBean = new GetOrderRequestBean();
        getOrderRequestBean.setId(orderIntent.getId());
        RetrofitClient.getInstance().GetOrder(context, new HttpRequest<GetOrderRequestBean>(getOrderRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> result, Throwable e) {
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> result) {
                // Only the first record is shown; a null or empty list leaves the whole timeline
                // in its layout state, creation row included.
                List<OrderBean> orderBeanList = result.getResult().getRecords();
                if (null == orderBeanList || orderBeanList.isEmpty()) return;
                OrderBean orderBean = orderBeanList.get(0);
                // The date part and the clock part come from two separate parses of the same full
                // timestamp string.
                textViewTakeDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getCreateTime())));
                textViewTakeTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getCreateTime())));
                // Each case shows every row up to the latest step reached and marks only that
                // latest row with ic_step_1 and ic_step_3. For example, status "4" shows pay,
                // refunding and refund, dated from the two, three and four times, and only the
                // refund row's icons change. A status other than "0" to "6" matches no case and
                // leaves just the creation row filled.
                switch (orderBean.getOrderStatus()) {
                    // The order has only its creation step, so that step's icon is the one marked.
                    case "1":
                        imageViewTake1.setImageResource(R.drawable.ic_step_1);
                        break;
                    // Statuses 5 and 2 share one display: creation plus payment.
                    case "5":
                    case "2":
                        linearLayoutPay.setVisibility(View.VISIBLE);
                        textViewPayDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        textViewPayTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        imageViewPay1.setImageResource(R.drawable.ic_step_1);
                        imageViewPay2.setImageResource(R.drawable.ic_step_3);
                        break;
                    // Creation, payment and use; the use row reads getThreeTime, the same field
                    // the refunding row reads under statuses 3 and 4.
                    case "0":
                        linearLayoutPay.setVisibility(View.VISIBLE);
                        textViewPayDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        textViewPayTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        linearLayoutUse.setVisibility(View.VISIBLE);
                        textViewUseDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        textViewUseTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        imageViewUse1.setImageResource(R.drawable.ic_step_1);
                        imageViewUse2.setImageResource(R.drawable.ic_step_3);
                        break;
                    // Payment then refunding, with refunding dated from getThreeTime and marked as
                    // the latest row.
                    case "3":
                        linearLayoutPay.setVisibility(View.VISIBLE);
                        textViewPayDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        textViewPayTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        linearLayoutRefunding.setVisibility(View.VISIBLE);
                        textViewRefundingDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        textViewRefundingTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        imageViewRefunding1.setImageResource(R.drawable.ic_step_1);
                        imageViewRefunding2.setImageResource(R.drawable.ic_step_3);
                        break;
                    case "4":
                        linearLayoutPay.setVisibility(View.VISIBLE);
                        textViewPayDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        textViewPayTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        linearLayoutRefunding.setVisibility(View.VISIBLE);
                        textViewRefundingDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        textViewRefundingTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getThreeTime())));
                        linearLayoutRefund.setVisibility(View.VISIBLE);
                        textViewRefundDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getFourTime())));
                        textViewRefundTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getFourTime())));
                        imageViewRefund1.setImageResource(R.drawable.ic_step_1);
                        imageViewRefund2.setImageResource(R.drawable.ic_step_3);
                        break;
                    // A canceled order shows no payment row, only the canceled row after creation,
                    // dated from getTwoTime.
                    case "6":
                        linearLayoutCanceled.setVisibility(View.VISIBLE);
                        textViewCanceledDate.setText(ParameterUtil.getYearMonthDayStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        textViewCanceledTime.setText(ParameterUtil.getHourMinuteSecondStringFromDate(ParameterUtil.getDateFromFullString(orderBean.getTwoTime())));
                        imageViewCanceled1.setImageResource(R.drawable.ic_step_1);
                        imageViewCanceled2.setImageResource(R.drawable.ic_step_3);
                        break;
                }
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
}
