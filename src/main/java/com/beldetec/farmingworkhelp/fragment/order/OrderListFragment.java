/*
 * Shows a paged list of orders filtered by the status that arrives in the fragment arguments, with
 * pull-to-refresh and load-more. initView wires the list and builds the request from that status.
 * refreshData and refreshMore both go through initData, which moves the request's page, calls
 * GetOrderList, and then either creates the adapter or replaces or appends its rows. Each row
 * shows one OrderBean with cancel, pay, refund and buy buttons chosen by the order's status.
 * Cancel confirms and posts a cancel request, then reloads from the first page; pay, refund and
 * buy open other screens with the order or machine id.
 */
package com.beldetec.farmingworkhelp.fragment.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshFragment;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.machine.MachineDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderDetailActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderPayActivity;
import com.beldetec.farmingworkhelp.activity.machine.OrderRefundActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.order.OrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.order.CancelOrderRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.order.GetOrderListRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class OrderListFragment extends BaseRefreshFragment {
    /**
     * These three fields are set by OrderListFragment_ViewBinding from the inflated fragment view
     * and nulled by its unbind.
     */
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListViewWithLoadMore listView;
    /**
     * Null until the first successful reply creates it. Later replies only swap or extend its
     * rows.
     */
    private MyAdapter adapter = null;

    /**
     * Carries the status filter and the page counter. initView creates it, and initData moves its
     * page before each call.
     */
    private GetOrderListRequestBean getOrderListRequestBean = null;
    /**
     * Read from the arguments in initView. The pay and refund buttons later write ids into this
     * same object before passing it to the next screen.
     */
    private OrderIntent orderIntent = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    /**
     * Used when the system recreates the fragment; the arguments are then restored by the system
     * rather than built here.
     */
    public OrderListFragment() {
    }

    /**
     * The intent must be non-null: initView reads its order status to build the request. It rides
     * in the arguments, so a list the system recreates keeps its status.
     */
    public OrderListFragment(OrderIntent orderIntent) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("obj", orderIntent);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // The fragment itself handles refresh, row clicks and load-more, through onRefresh,
        // onItemClick and onMore.
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // The empty layout shows while the adapter is absent or has no rows.
        listView.setEmptyView(linearLayoutEmpty);
        // The status is copied into the request once, so every later page of this list keeps the
        // same filter.
        orderIntent = (OrderIntent) getArguments().getSerializable("obj");
        getOrderListRequestBean = new GetOrderListRequestBean();
        getOrderListRequestBean.setOrderStatus(orderIntent.getOrderStatus());
    }

    @Override
    public void refreshData() {
        // Shows the pull spinner for a full reload; either callback in initData hides it again.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // A load-more hides the pull spinner, so only full reloads show it.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // Not more: reset to the first page. More: advance one page before sending. A failed
        // load-more puts the page back, so the same page is requested again.
        if (!isMore) {
            getOrderListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getOrderListRequestBean.addPage();
        }
        // The request is sent with the page just set. The callbacks capture isMore, so each reply
        // is applied the same way its call was made.
        RetrofitClient.getInstance().GetOrderList(context, new HttpRequest<>(getOrderListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<OrderBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> result) {
                // Cleared on success and on failure, so either reply hides the spinner.
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // Counts only load-mores that came back. After two successful ones it is 2,
                    // and a third that fails calls toLoadedPage(2).
                    loadedMorePages++;
                }
                RecordsBean<OrderBean> recordsBean = result.getResult();
                List<OrderBean> list = recordsBean.getRecords();
                // The first reply builds the adapter around the returned list itself. A later
                // reply with isMore false replaces the rows with a fresh list, and one with isMore
                // true appends to them.
                if (adapter == null) {
                    adapter = new MyAdapter(list);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setOrderBeans(list, isMore);
                }
                // Tells the list whether to offer another load-more, using the server's last-page
                // flag for this page.
                listView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<OrderBean>>> call, HttpResult<RecordsBean<OrderBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    getOrderListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_all_list;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are found by position, because getItemId returns 0 for every row. A new intent is
        // built here, so the fragment's own orderIntent is not changed.
        OrderBean orderBean = adapter.getItem(position);
        OrderIntent orderIntent = new OrderIntent();
        orderIntent.setId(orderBean.getId());
        orderIntent.setMachineId(orderBean.getMachineId());
        goActivity(OrderDetailActivity.class, orderIntent);
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    public class MyAdapter extends BaseAdapter {
        /**
         * Null only until the first list is set; getCount treats null as empty.
         */
        private List<OrderBean> orderBeans = null;

        public List<OrderBean> getOrderBeans() {
            return orderBeans;
        }

        /**
         * With isMore false a new ArrayList is swapped in, so the list first handed to the
         * constructor is no longer changed. With isMore true the rows are appended to the current
         * list. Either way the list view redraws.
         */
        public void setOrderBeans(List<OrderBean> orderBeans, boolean isMore) {
            if (!isMore) {
                this.orderBeans = new ArrayList<>();
            }
            this.orderBeans.addAll(orderBeans);
            notifyDataSetChanged();
        }

        public MyAdapter(List<OrderBean> orderBeans) {
            this.orderBeans = orderBeans;
        }

        @Override
        public int getCount() {
            return orderBeans == null ? 0 : orderBeans.size();
        }

        @Override
        public OrderBean getItem(int position) {
            return orderBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so callers look rows up by position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row inflates item_order and keeps its holder in the view tag. A recycled row
            // reuses that holder, so setData must reset everything a previous order may have set.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_order, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.textView_orderCode)
            TextView textViewOrderCode;
            @BindView(R.id.textView_orderStatus)
            TextView textViewOrderStatus;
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
            @BindView(R.id.textView_price_total)
            TextView textViewPriceTotal;
            @BindView(R.id.textView_cancel)
            TextView textViewCancel;
            @BindView(R.id.textView_pay)
            TextView textViewPay;
            @BindView(R.id.textView_refund)
            TextView textViewRefund;
            @BindView(R.id.textView_buy)
            TextView textViewBuy;
            @BindView(R.id.linearLayout_buttons)
            LinearLayout linearLayoutButtons;

            ViewHolder(View view) {
                // Fills the annotated fields through the generated ViewHolder binding, so all
                // thirteen ids must exist in item_order.
                ButterKnife.bind(this, view);
            }

            void setData(OrderBean orderBean) {
                textViewOrderCode.setText(orderBean.getOrderCode());
                textViewOrderStatus.setText(orderBean.getOrderStatus_dictText());
                Picasso.get().load(UrlUtil.getImageUrl(orderBean.getCoverUrl())).into(imageViewCoverUrl);
                textViewMachineName.setText(orderBean.getMachineName());
                // The same pay price, formatted by ParameterUtil.formatDouble, fills all three
                // price fields.
                textViewPrice.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                // Recycled rows still hold the previous order's tags, so they are removed before
                // any new ones are added.
                flowLayoutTag.removeAllViews();
                // A coupon tag is added only when isCoupon is exactly "0". TextUtils.equals gives
                // false for null, so a missing flag shows no tag.
                if (TextUtils.equals("0", orderBean.getIsCoupon())) {
                    View view_coupon = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView_coupon = view_coupon.findViewById(R.id.textView_tag);
                    textView_coupon.setText(orderBean.getCouponName());
                    flowLayoutTag.addView(view_coupon);
                }
                // Uses the same tag layout when isCenter is "0", but with a fixed label instead of
                // a name taken from the order.
                if (TextUtils.equals("0", orderBean.getIsCenter())) {
                    View view_coupon = View.inflate(context, R.layout.view_machine_tag, null);
                    TextView textView_coupon = view_coupon.findViewById(R.id.textView_tag);
                    textView_coupon.setText("中央补贴");
                    flowLayoutTag.addView(view_coupon);
                }
                textViewPriceAll.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                textViewPriceTotal.setText(ParameterUtil.formatDouble(orderBean.getPayPrice()));
                // Chooses which action buttons show: "0" shows buy only; "3", "4" and "6" hide the
                // whole button row; "2" and "5" show refund and buy; "1" shows cancel and pay. Any
                // other status matches no case, so a recycled row keeps the visibility its
                // previous order set. A null status throws, as any switch on a String does.
                switch (orderBean.getOrderStatus()) {
                    case "0":
                        textViewCancel.setVisibility(View.GONE);
                        textViewPay.setVisibility(View.GONE);
                        textViewRefund.setVisibility(View.GONE);
                        textViewBuy.setVisibility(View.VISIBLE);
                        linearLayoutButtons.setVisibility(View.VISIBLE);
                        break;
                    case "6":
                    case "4":
                    case "3":
                        textViewCancel.setVisibility(View.GONE);
                        textViewPay.setVisibility(View.GONE);
                        textViewRefund.setVisibility(View.GONE);
                        textViewBuy.setVisibility(View.GONE);
                        linearLayoutButtons.setVisibility(View.GONE);
                        break;
                    case "5":
                    case "2":
                        textViewCancel.setVisibility(View.GONE);
                        textViewPay.setVisibility(View.GONE);
                        textViewRefund.setVisibility(View.VISIBLE);
                        textViewBuy.setVisibility(View.VISIBLE);
                        linearLayoutButtons.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        textViewCancel.setVisibility(View.VISIBLE);
                        textViewPay.setVisibility(View.VISIBLE);
                        textViewRefund.setVisibility(View.GONE);
                        textViewBuy.setVisibility(View.GONE);
                        linearLayoutButtons.setVisibility(View.VISIBLE);
                        break;
                }
                // Listeners are rebuilt on each bind, so a recycled row acts on the order it now
                // shows. Hidden buttons keep their listeners but cannot be tapped.
                textViewCancel.setOnClickListener(new OnCancelClickListener(orderBean));
                textViewPay.setOnClickListener(new OnPayClickListener(orderBean));
                textViewRefund.setOnClickListener(new OnRefundClickListener(orderBean));
                textViewBuy.setOnClickListener(new OnBuyClickListener(orderBean));
            }
        }

        private class OnCancelClickListener implements View.OnClickListener {
            private OrderBean orderBean = null;

            public OnCancelClickListener(OrderBean orderBean) {
                this.orderBean = orderBean;
            }

            @Override
            public void onClick(View v) {
                // Asks for confirmation first. Only the positive button sends the cancel request;
                // the negative one just closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要取消订单吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CancelOrderRequestBean cancelOrderRequestBean = new CancelOrderRequestBean();
                        cancelOrderRequestBean.setId(orderBean.getId());
                        RetrofitClient.getInstance().CancelOrder(context, new HttpRequest<>(cancelOrderRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                Toast.makeText(context, "订单取消成功", Toast.LENGTH_SHORT).show();
                                // After a successful cancel the list reloads from the first page,
                                // so the order's new status shows.
                                refreshData();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                return false;
                            }
                        });
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        }

        private class OnPayClickListener implements View.OnClickListener {
            private OrderBean orderBean = null;

            public OnPayClickListener(OrderBean orderBean) {
                this.orderBean = orderBean;
            }

            @Override
            public void onClick(View v) {
                // Writes the order id into the fragment's shared orderIntent, which still carries
                // the list's status, and hands that object to the payment screen.
                orderIntent.setId(orderBean.getId());
                goActivity(OrderPayActivity.class, orderIntent);
            }
        }

        private class OnRefundClickListener implements View.OnClickListener {
            private OrderBean orderBean = null;

            public OnRefundClickListener(OrderBean orderBean) {
                this.orderBean = orderBean;
            }

            @Override
            public void onClick(View v) {
                // Asks for confirmation first. On confirm, the shared orderIntent gets this
                // order's id and machine id and is passed to the refund screen; nothing is sent to
                // the server here.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("确定要申请退款吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderIntent.setId(orderBean.getId());
                        orderIntent.setMachineId(orderBean.getMachineId());
                        goActivity(OrderRefundActivity.class, orderIntent);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        }

        private class OnBuyClickListener implements View.OnClickListener {
            private OrderBean orderBean = null;

            public OnBuyClickListener(OrderBean orderBean) {
                this.orderBean = orderBean;
            }

            @Override
            public void onClick(View v) {
                // Opens the machine's detail screen with a fresh intent that holds only the
                // machine id, not the order id.
                MachineIntent machineIntent = new MachineIntent();
                machineIntent.setId(orderBean.getMachineId());
                goActivity(MachineDetailActivity.class, machineIntent);
            }
        }
    }
}
