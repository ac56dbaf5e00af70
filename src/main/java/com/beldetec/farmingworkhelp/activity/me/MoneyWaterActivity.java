/*
 * Shows the earnings records for one chosen day, with totals for labor cost, reward and other
 * amounts above the list. initView puts today's date in both the date label and the shared request
 * bean, and picking a date in the picker updates both and reloads. Each successful load sends the
 * bean's date, replaces the whole list with the server's result and recomputes the four totals
 * from that same list. initView uses the annotated views directly, so
 * MoneyWaterActivity_ViewBinding must have bound them first.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.money.MoneyWaterBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetMoneyWaterListRequestBean;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class MoneyWaterActivity extends BaseRefreshActivity {

    @BindView(R.id.textView_today)
    TextView textViewToday;
    @BindView(R.id.textView_laborCost)
    TextView textViewLaborCost;
    @BindView(R.id.textView_reward)
    TextView textViewReward;
    @BindView(R.id.textView_other)
    TextView textViewOther;
    @BindView(R.id.linearLayout_empty)
    LinearLayout linearLayoutEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * Created on the first successful response, then handed the new list on each later one.
     */
    private MyAdapter adapter = null;

    @BindView(R.id.textView_date)
    TextView textViewDate;

    /**
     * Holds the queried date as a year-month-day string. The date picker reads and writes it, and
     * every request sends it.
     */
    private GetMoneyWaterListRequestBean getMoneyWaterListRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("订单流水");

        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // The empty layout appears while the adapter is absent or has no rows, which includes a
        // null result from the server.
        listView.setEmptyView(linearLayoutEmpty);

        getMoneyWaterListRequestBean = new GetMoneyWaterListRequestBean();
        // 默认查询今天的收益记录
        Calendar calendar = Calendar.getInstance();
        textViewDate.setText(ParameterUtil.getYearMonthDayStringFromDate(calendar.getTime()));
        getMoneyWaterListRequestBean.setTime(ParameterUtil.getYearMonthDayStringFromDate(calendar.getTime()));
    }

    @OnClick(R.id.linearLayout_date)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_date:
                // When a date is confirmed, it is formatted, shown in the label, stored in the
                // request bean and reloaded at once.
                TimePickerView timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String dateString = ParameterUtil.getYearMonthDayStringFromDate(date);
                        textViewDate.setText(dateString);
                        getMoneyWaterListRequestBean.setTime(dateString);
                        refreshData();
                    }
                })
                        //年月日时分秒 的显示与否
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("日期")
                        .setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(Color.BLACK)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.bg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .isDialog(false)//是否显示为对话框样式
                        .build();
                // The picker opens on the current query date. If that string is empty or does not
                // parse to a Date, it opens on today instead.
                Calendar calendar = Calendar.getInstance();//当前时间
                if (!TextUtils.isEmpty(getMoneyWaterListRequestBean.getTime())) {
                    Date defaultDate = ParameterUtil.getDateFromYearMonthDayString(getMoneyWaterListRequestBean.getTime());
                    if (defaultDate != null) {
                        calendar.setTime(defaultDate);
                    }
                }
                timePickerView.setDate(calendar);
                timePickerView.show(textViewDate);
                hideKeyboard(textViewDate);
                break;
        }
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(true);
    }

    /**
     * Refresh and load-more both request the full record list for the current date. They differ
     * only in whether the pull spinner is shown.
     */
    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(boolean isRefresh) {
        RetrofitClient.getInstance().GetMoneyWaterList(context, new HttpRequest<>(getMoneyWaterListRequestBean), new OnHttpResultListener<HttpResult<List<MoneyWaterBean>>>() {
            @Override
            public boolean onFailure(Call<HttpResult<List<MoneyWaterBean>>> call, HttpResult<List<MoneyWaterBean>> body, Throwable t) {
                // On failure the spinner is cleared, and the list and totals keep their previous
                // values.
                swipeRefreshLayout.setRefreshing(false);
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<List<MoneyWaterBean>>> call, HttpResult<List<MoneyWaterBean>> getMoneyWaterBeansHttpResult) {
                swipeRefreshLayout.setRefreshing(false);
                // The result may be null. The adapter and the totals below both handle a null
                // list.
                List<MoneyWaterBean> moneyWaterBeans = getMoneyWaterBeansHttpResult.getResult();
                // 列表数据
                if (adapter == null) {
                    adapter = new MyAdapter(moneyWaterBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setMoneyWaterBeans(moneyWaterBeans);
                }
                // 累加获取的流水的基础工资、奖励、其他
                if (moneyWaterBeans != null) {
                    // Each amount is turned into a BigDecimal from its string form, so decimals
                    // add exactly: 0.1 and 0.2 give 0.3, where adding the doubles gives
                    // 0.30000000000000004. Null amounts are skipped.
                    BigDecimal laborCost = new BigDecimal("0");
                    BigDecimal reward = new BigDecimal("0");
                    BigDecimal other = new BigDecimal("0");
                    BigDecimal tempTotal = new BigDecimal("0");
                    for (MoneyWaterBean moneyWaterBean : moneyWaterBeans) {
                        if (moneyWaterBean.getLaborCost() != null) {
                            laborCost = laborCost.add(new BigDecimal(moneyWaterBean.getLaborCost().toString()));
                        }
                        if (moneyWaterBean.getReward() != null) {
                            reward = reward.add(new BigDecimal(moneyWaterBean.getReward().toString()));
                        }
                        if (moneyWaterBean.getOther() != null) {
                            other = other.add(new BigDecimal(moneyWaterBean.getOther().toString()));
                        }

                    }
                    // Example: records with laborCost 10.5 and 20 plus a reward of 3 give
                    // laborCost 30.5, reward 3, other 0 and a total of 33.5, each formatted for
                    // its label.
                    tempTotal = tempTotal.add(laborCost).add(reward).add(other);
                    textViewToday.setText(ParameterUtil.formatDouble(tempTotal.doubleValue()));
                    textViewLaborCost.setText(ParameterUtil.formatDouble(laborCost.doubleValue()));
                    textViewReward.setText(ParameterUtil.formatDouble(reward.doubleValue()));
                    textViewOther.setText(ParameterUtil.formatDouble(other.doubleValue()));
                } else {
                    // A null result shows zero in all four labels rather than leaving the previous
                    // date's figures.
                    textViewToday.setText(ParameterUtil.formatDouble(0d));
                    textViewLaborCost.setText(ParameterUtil.formatDouble(0d));
                    textViewReward.setText(ParameterUtil.formatDouble(0d));
                    textViewOther.setText(ParameterUtil.formatDouble(0d));
                }
            }
        });
    }

    /**
     * Taps on rows are received but have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onMore() {
        refreshMore();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_money_water;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    public class MyAdapter extends BaseAdapter {

        private List<MoneyWaterBean> moneyWaterBeans = null;

        public MyAdapter(List<MoneyWaterBean> moneyWaterBeans) {
            this.moneyWaterBeans = moneyWaterBeans;
        }

        public List<MoneyWaterBean> getMoneyWaterBeans() {
            return moneyWaterBeans;
        }

        /**
         * Replaces the list outright. A null list yields zero rows through getCount.
         */
        public void setMoneyWaterBeans(List<MoneyWaterBean> moneyWaterBeans) {
            this.moneyWaterBeans = moneyWaterBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return moneyWaterBeans == null ? 0 : moneyWaterBeans.size();
        }

        @Override
        public MoneyWaterBean getItem(int i) {
            return moneyWaterBeans.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view inflates item_money_record and stores its ViewHolder as the view's
            // tag. A reused view gets its holder back from the tag, so the view lookups run once
            // per row view.
            if (view == null) {
                view = View.inflate(context, R.layout.item_money_record, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            MoneyWaterBean moneyWaterBean = getItem(i);
            holder.setData(moneyWaterBean);
            return view;
        }

        /**
         * Its four fields are filled by MoneyWaterActivity$MyAdapter$ViewHolder_ViewBinding when
         * ButterKnife.bind runs in the constructor.
         */
        class ViewHolder {
            @BindView(R.id.imageView)
            ImageView imageView;
            @BindView(R.id.textView_type)
            TextView textViewType;
            @BindView(R.id.textView_time)
            TextView textViewTime;
            @BindView(R.id.textView_price)
            TextView textViewPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * Each record shows one kind only, chosen by the first positive amount in the order
             * labor cost, reward, other. Example: laborCost 0, reward 5 and other 2 show the
             * reward icon, its type text and 5. The 2 does not appear in this row, though it still
             * counts in the totals.
             */
            void setData(MoneyWaterBean moneyWaterBean) {

                if (moneyWaterBean.getLaborCost() != null && moneyWaterBean.getLaborCost() > 0) {
                    imageView.setImageResource(R.drawable.ic_water_labor_cost);
                    textViewType.setText("基础工费");
                    textViewPrice.setText(ParameterUtil.formatDouble(moneyWaterBean.getLaborCost()));
                } else if (moneyWaterBean.getReward() != null && moneyWaterBean.getReward() > 0) {
                    imageView.setImageResource(R.drawable.ic_water_reward);
                    textViewType.setText("奖励");
                    textViewPrice.setText(ParameterUtil.formatDouble(moneyWaterBean.getReward()));
                } else if (moneyWaterBean.getOther() != null && moneyWaterBean.getOther() > 0) {
                    imageView.setImageResource(R.drawable.ic_water_other);
                    textViewType.setText("其他");
                    textViewPrice.setText(ParameterUtil.formatDouble(moneyWaterBean.getOther()));
                } else {
                    // With no positive amount, the icon, type and price are cleared.
                    imageView.setImageDrawable(null);
                    textViewType.setText(null);
                    textViewPrice.setText(null);
                }
                // The time is set in every branch, including the cleared one.
                textViewTime.setText(moneyWaterBean.getCreateTime());
            }
        }
    }
}
