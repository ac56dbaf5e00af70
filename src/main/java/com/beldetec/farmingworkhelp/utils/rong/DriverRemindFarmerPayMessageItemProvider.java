/*
 * Renders the chat item a driver sends to remind a farmer to pay, and routes taps on it to a work
 * screen. The bound text and the click action both depend on whether the logged-in user id from
 * SharedPreferencesUtil equals the driver user id carried in the message. A driver's tap just
 * opens the taken-work list. A farmer's tap first fetches the published work by the message's work
 * id and picks a screen from its status, sometimes after a second detail request whose first
 * driver entry decides the target. Every screen gets its data as an extra under the key "obj".
 */
package com.beldetec.farmingworkhelp.utils.rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.work.FarmerWaitForTakeActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkCanceledActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkOrderDetailActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkPayActivity;
import com.beldetec.farmingworkhelp.activity.work.FarmerWorkWaitForConfirmActivity;
import com.beldetec.farmingworkhelp.activity.work.MyTakeWorkActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetMyPublishedWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.intent.WorkPayIntent;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.math.BigDecimal;
import java.util.List;

import retrofit2.Call;

//司机提醒农户付款消息
public class DriverRemindFarmerPayMessageItemProvider extends BaseMessageItemProvider<DriverRemindFarmerPayMessage> {
    /**
     * Turns on the base provider's read-state display for these items, set in the constructor so
     * it is in place before any item is bound.
     */
    public DriverRemindFarmerPayMessageItemProvider() {
        mConfig.showReadState=true;
    }
    /**
     * Inflates the shared custom item layout without attaching it, leaving attachment to the list
     * adapter; its rc_text view is what bindMessageContentViewHolder fills.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // 填充一个自定义的 layout
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_custom_message_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(viewGroup.getContext(), view);
        return viewHolder;
    }

    /**
     * Chooses the label by comparing the stored user id with the message's driver user id;
     * TextUtils.equals treats two nulls as equal, so a missing stored id and a missing driver id
     * give the driver-side text.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, DriverRemindFarmerPayMessage tabletMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView=(TextView)viewHolder.getView(R.id.rc_text);
        //接单的人是自己
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(),tabletMsg.getDriverUserId()))
        {
            textView.setText("提醒付款");
        }
        else//发布的人是自己
        {
            textView.setText("机手提醒你付款");
        }
    }

    /**
     * Returns true on every path, including when the asynchronous lookups below have not finished
     * yet or end up opening nothing.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, DriverRemindFarmerPayMessage tabletMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
//接单的人是自己,直接跳转接单列表
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(),tabletMsg.getDriverUserId()))
        {

            // The driver side needs no server call; MyTakeWorkActivity is opened with no extras.
            Intent intent=new Intent(viewHolder.getContext(), MyTakeWorkActivity.class);
            viewHolder.getContext().startActivity(intent);
        }
        else//发布的人是自己
        {
            // Farmer side: the published work is looked up by the work id from the message, and
            // navigation happens only later, inside the response callback.
            GetMyPublishedWorkDetailRequestBean getMyPublishedWorkDetailRequestBean = new GetMyPublishedWorkDetailRequestBean();
            getMyPublishedWorkDetailRequestBean.setId(tabletMsg.getWorkId());
            RetrofitClient.getInstance().GetMyPublishedWorkDetail(viewHolder.getContext(), new HttpRequest<>(getMyPublishedWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                @Override
                public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                    // Only the first record is used; a null or empty list opens nothing.
                    List<WorkBean> recordsList = response.getResult().getRecords();
                    if (recordsList != null && !recordsList.isEmpty()) {
                        WorkBean workBean = recordsList.get(0);
                        WorkIntent workIntent = new WorkIntent();
                        workIntent.setId(workBean.getId());
                        // Branches on the work status string: "3" opens payment, "4" and "1" open
                        // a screen directly, "0", "2", "5" and "6" need a second request, and any
                        // other value opens nothing.
                        switch (workBean.getStatus()) {
                            case "3":
                                //跳转付款，金额为单价乘以面积
                                try {
                                    // A price and a non-empty measure are both required, otherwise
                                    // no payment screen opens. Example: price 120 and measure
                                    // "2.5" multiply to 300.0, and toPlainString yields "300.0"
                                    // with no exponent notation.
                                    if(workBean.getPrice()!=null&&!TextUtils.isEmpty(workBean.getMeasure()))
                                    {
                                        // Parsing the price from its text form keeps the digits as
                                        // written, whatever numeric type getPrice returns.
                                        BigDecimal priceDeci = new BigDecimal(workBean.getPrice().toString());//单价
                                        // A measure that is not a number throws
                                        // NumberFormatException, which the catch below only
                                        // prints, so the tap then opens nothing.
                                        BigDecimal measureDeci = new BigDecimal(workBean.getMeasure());//面积
                                        BigDecimal mutiplyDeci = priceDeci.multiply(measureDeci);
                                        String price = mutiplyDeci.toPlainString();
                                        WorkPayIntent workPayIntent = new WorkPayIntent();
                                        // The payment screen receives only the work id and the
                                        // computed total, not the WorkIntent.
                                        workPayIntent.setId(workIntent.getId());

                                        workPayIntent.setPrice(price);
                                        Intent in = new Intent();
                                        in.setClass(viewHolder.getContext(),
                                                FarmerWorkPayActivity.class);
                                        in.putExtra("obj", workPayIntent);
                                        viewHolder.getContext().startActivity(in);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case "4":
                                // Status "4" opens FarmerWaitForTakeActivity with just the work id
                                // set.
                                Intent intent = new Intent();
                                intent.setClass(viewHolder.getContext(),
                                        FarmerWaitForTakeActivity.class);
                                intent.putExtra("obj", workIntent);
                                viewHolder.getContext().startActivity(intent);
                                break;
                            case "0":
                            case "2":
                            case "5":
                            case "6":
                                // For these statuses the screen depends on the driver's order, so
                                // the work detail is fetched again by the same id.
                                GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
                                getWorkDetailRequestBean.setId(workIntent.getId());
                                //获取农活详情，按机手订单状态跳转
                                RetrofitClient.getInstance().GetWorkDetail(viewHolder.getContext(), new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                                        List<WorkBean> recordsList = response.getResult().getRecords();
                                        if (recordsList != null && !recordsList.isEmpty()) {
                                            WorkBean detailBean = recordsList.get(0);
                                            // Only the first entry of operatorExamines is read;
                                            // with a null or empty list nothing opens.
                                            List<DriverBean> operatorExamines = detailBean.getOperatorExamines();
                                            if (operatorExamines != null && !operatorExamines.isEmpty()) {
                                                DriverBean driver = operatorExamines.get(0);
                                                // Fills the captured workIntent with the driver's
                                                // order data; the work status and its dictionary
                                                // text come from the first response's workBean, not
                                                // from detailBean.
                                                workIntent.setDriverId(driver.getId());
                                                workIntent.setDriverOrderId(driver.getTaskOrderId());
                                                workIntent.setDriverOrderStatus(driver.getTaskOrderStatus());
                                                workIntent.setUserId(driver.getCreateBy());
                                                workIntent.setWorkStatus(workBean.getStatus());
                                                workIntent.setWorkStatusDictText(workBean.getStatus_dictText());
                                                workIntent.setTaskOrderArriveStatus(driver.getTaskOrderArriveStatus());

                                                // Driver order status "0" to "3" opens order detail,
                                                // "4" the canceled screen, "5" wait-for-confirm; any
                                                // other value opens nothing.
                                                switch (driver.getTaskOrderStatus()) {
                                                    case "0":
                                                    case "1":
                                                    case "2":
                                                    case "3":
                                                        Intent i = new Intent();
                                                        i.setClass(viewHolder.getContext(), FarmerWorkOrderDetailActivity.class);
                                                        i.putExtra("obj", workIntent);
                                                        viewHolder.getContext().startActivity(i);
                                                        break;
                                                    case "4":
                                                        i = new Intent();
                                                        i.setClass(viewHolder.getContext(), FarmerWorkCanceledActivity.class);
                                                        i.putExtra("obj", workIntent);
                                                        viewHolder.getContext().startActivity(i);
                                                        break;
                                                    case "5":
                                                        i = new Intent();
                                                        i.setClass(viewHolder.getContext(), FarmerWorkWaitForConfirmActivity.class);
                                                        i.putExtra("obj", workIntent);
                                                        viewHolder.getContext().startActivity(i);
                                                        break;
                                                }

                                            }
                                        }
                                    }

                                    // A failed detail request opens no screen.
                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {

                                        return false;
                                    }
                                });

                                break;
                            // Status "1" opens wait-for-confirm with only the work id, without the
                            // driver fields the second request would add.
                            case "1":
                                intent = new Intent();
                                intent.setClass(viewHolder.getContext(), FarmerWorkWaitForConfirmActivity.class);
                                intent.putExtra("obj", workIntent);
                                viewHolder.getContext().startActivity(intent);
                                break;
                        }


                    }

                }

                // A failed first lookup leaves the tap with no navigation.
                @Override
                public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                    return false;
                }
            });
        }
        return true;
    }

    /**
     * Returns an empty spannable for every message of this type, so no summary text is supplied
     * for it.
     */
    @Override
    public Spannable getSummarySpannable(Context context, DriverRemindFarmerPayMessage driverRemindFarmerPayMessage) {
        return new SpannableString("");
    }

    /**
     * Claims only messages of this content type that are not marked for destruction; for anything
     * else it returns false.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof DriverRemindFarmerPayMessage && !messageContent.isDestruct()) {
            return true;
        } else {
            return false;
        }
    }
}
