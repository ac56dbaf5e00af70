/*
 * Renders the chat item sent when a driver takes a farmer's work, and routes taps on it to a work
 * screen. The logged-in user id from SharedPreferencesUtil is compared with the message's driver
 * user id to pick both the label and the tap action. The driver side simply opens the taken-work
 * list. The farmer side requests the published work by the message's work id, then chooses a
 * screen from the work status, for some statuses only after a second detail request whose first
 * driver entry decides the target. Screens receive their data under the extra key "obj".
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

//司机接农户工单消息
public class DriverTakeWorkMessageItemProvider extends BaseMessageItemProvider<DriverTaskWorkMessage> {
    /**
     * Enables read-state display in the base provider's config before any item of this type is
     * shown.
     */
    public DriverTakeWorkMessageItemProvider() {
        mConfig.showReadState=true;
    }

    /**
     * The inflated view is not attached to the parent here; the adapter does that. Its rc_text
     * view is filled during binding.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // 填充一个自定义的 layout
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rc_custom_message_item, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(viewGroup.getContext(), view);
        return viewHolder;
    }

    /**
     * The label depends only on whether the stored user id equals the message's driver user id,
     * and TextUtils.equals counts two nulls as equal, which gives the driver-side text.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, DriverTaskWorkMessage tabletMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView textView=(TextView)viewHolder.getView(R.id.rc_text);
        //接单的人是自己
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(),tabletMsg.getDriverUserId()))
        {
            textView.setText("你承接了农活");
        }
        else//发布的人是自己
        {
            textView.setText("你发布的农活有人接单");
        }
    }

    /**
     * Every path returns true, even though the farmer path only starts a request and may never
     * open a screen.
     */
    @Override
    protected boolean onItemClick(ViewHolder viewHolder, DriverTaskWorkMessage tabletMsg, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
//接单的人是自己,直接跳转接单列表
        if(TextUtils.equals(SharedPreferencesUtil.getUserId(),tabletMsg.getDriverUserId()))
        {

            // The driver's tap opens MyTakeWorkActivity directly, with no extras and no server
            // call.
            Intent intent=new Intent(viewHolder.getContext(), MyTakeWorkActivity.class);
            viewHolder.getContext().startActivity(intent);
        }
        else//发布的人是自己
        {
            // The farmer's tap queries the published work by the message's work id; the screen is
            // chosen inside the asynchronous callback.
            GetMyPublishedWorkDetailRequestBean getMyPublishedWorkDetailRequestBean = new GetMyPublishedWorkDetailRequestBean();
            getMyPublishedWorkDetailRequestBean.setId(tabletMsg.getWorkId());
            RetrofitClient.getInstance().GetMyPublishedWorkDetail(viewHolder.getContext(), new HttpRequest<>(getMyPublishedWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                @Override
                public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                    // Reads only the first record, and a null or empty list ends the tap without
                    // navigation.
                    List<WorkBean> recordsList = response.getResult().getRecords();
                    if (recordsList != null && !recordsList.isEmpty()) {
                        WorkBean workBean = recordsList.get(0);
                        WorkIntent workIntent = new WorkIntent();
                        workIntent.setId(workBean.getId());
                        // Status "3" goes to payment, "4" and "1" go straight to a screen, "0",
                        // "2", "5" and "6" trigger a detail request, and unlisted values open
                        // nothing.
                        switch (workBean.getStatus()) {
                            case "3":
                                //跳转付款，金额为单价乘以面积
                                try {
                                    // Payment opens only when a price exists and the measure is
                                    // non-empty. Example: price 80 and measure "1.5" give 120.0,
                                    // passed on as the string "120.0".
                                    if(workBean.getPrice()!=null&&!TextUtils.isEmpty(workBean.getMeasure()))
                                    {
                                        // The price is parsed from its text so the decimal digits
                                        // are kept exactly as written.
                                        BigDecimal priceDeci = new BigDecimal(workBean.getPrice().toString());//单价
                                        // A non-numeric measure throws NumberFormatException here;
                                        // the catch prints it and nothing opens.
                                        BigDecimal measureDeci = new BigDecimal(workBean.getMeasure());//面积
                                        BigDecimal mutiplyDeci = priceDeci.multiply(measureDeci);
                                        String price = mutiplyDeci.toPlainString();
                                        WorkPayIntent workPayIntent = new WorkPayIntent();
                                        // Only the work id and total reach FarmerWorkPayActivity,
                                        // through a WorkPayIntent.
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
                                // Status "4" opens FarmerWaitForTakeActivity carrying only the
                                // work id.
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
                                // These statuses need the driver's task order, so the same work id
                                // is sent to GetWorkDetail before choosing a screen.
                                GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
                                getWorkDetailRequestBean.setId(workIntent.getId());
                                //获取农活详情，按机手订单状态跳转
                                RetrofitClient.getInstance().GetWorkDetail(viewHolder.getContext(), new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                                        List<WorkBean> recordsList = response.getResult().getRecords();
                                        if (recordsList != null && !recordsList.isEmpty()) {
                                            WorkBean detailBean = recordsList.get(0);
                                            // Only the first operatorExamines entry matters;
                                            // without one no screen opens.
                                            List<DriverBean> operatorExamines = detailBean.getOperatorExamines();
                                            if (operatorExamines != null && !operatorExamines.isEmpty()) {
                                                DriverBean driver = operatorExamines.get(0);
                                                // The captured workIntent gets the driver's order
                                                // fields, while the work status and its text are
                                                // taken from the first response's workBean.
                                                workIntent.setDriverId(driver.getId());
                                                workIntent.setDriverOrderId(driver.getTaskOrderId());
                                                workIntent.setDriverOrderStatus(driver.getTaskOrderStatus());
                                                workIntent.setUserId(driver.getCreateBy());
                                                workIntent.setWorkStatus(workBean.getStatus());
                                                workIntent.setWorkStatusDictText(workBean.getStatus_dictText());
                                                workIntent.setTaskOrderArriveStatus(driver.getTaskOrderArriveStatus());

                                                // Order status "0" to "3" opens order detail, "4"
                                                // the canceled screen, "5" wait-for-confirm; other
                                                // values open nothing.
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

                                    // No screen opens when the detail request fails.
                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {

                                        return false;
                                    }
                                });

                                break;
                            // Status "1" opens wait-for-confirm with only the work id, so the
                            // driver fields stay unset.
                            case "1":
                                intent = new Intent();
                                intent.setClass(viewHolder.getContext(), FarmerWorkWaitForConfirmActivity.class);
                                intent.putExtra("obj", workIntent);
                                viewHolder.getContext().startActivity(intent);
                                break;
                        }
                    }
                }

                // No navigation happens if the published-work lookup fails.
                @Override
                public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response, Throwable t) {
                    return false;
                }
            });

        }
        return true;
    }

    /**
     * Every message of this type gets an empty summary spannable.
     */
    @Override
    public Spannable getSummarySpannable(Context context, DriverTaskWorkMessage driverTaskWorkMessage) {
        return new SpannableString("");
    }

    /**
     * Accepts only DriverTaskWorkMessage content that is not marked for destruction, and returns
     * false for everything else.
     */
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof DriverTaskWorkMessage && !messageContent.isDestruct()) {
            return true;
        } else {
            return false;
        }
    }
}
