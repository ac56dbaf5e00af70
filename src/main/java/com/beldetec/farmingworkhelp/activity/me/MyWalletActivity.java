/*
 * Shows the wallet screen: the current balance plus a paged history of withdrawal records, loaded
 * from the server into a list with pull-to-refresh and load-more. A swipe refresh goes onRefresh
 * to refreshData to initData(false), and reaching the end of the list goes onMore to refreshMore
 * to initData(true). Both paths share one request bean whose page counter they move. Each response
 * updates the balance, and the adapter either takes the records as its new rows or appends them.
 * The withdraw button passes the last loaded balance to TakeMoneyActivity, and an OK result from
 * that screen reloads from the first page.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.money.TakeMoneyBean;
import com.beldetec.farmingworkhelp.http.bean.money.TakeMoneyRecordBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetTakeMoneyListRequestBean;
import com.beldetec.farmingworkhelp.intent.TakeMoneyIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 *  我的钱包
 */
public class MyWalletActivity extends BaseRefreshActivity {

    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.listView) ListViewWithLoadMore listView;
    @BindView(R.id.linearLayout_empty) LinearLayout linearLayoutEmpty;
    @BindView(R.id.textView_balance) TextView textViewBalance;
    @BindView(R.id.textView_date) TextView textViewDate;

    private MyAdapter adapter = null;
    /**
     * Created in initView and reused by every request, so its page position carries over from one
     * load to the next.
     */
    private GetTakeMoneyListRequestBean getTakeMoneyListRequestBean = null;
    /**
     * Last server response. It stays null until the first load succeeds, which keeps the withdraw
     * button inert until then.
     */
    private TakeMoneyBean takeMoneyBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override public int getContentId() {
        return R.layout.activity_my_wallet;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void initView() {
        setTitle("我的钱包");
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        listView.setEmptyView(linearLayoutEmpty);
        // Must exist before the first initData call, which uses it without a null check.
        getTakeMoneyListRequestBean = new GetTakeMoneyListRequestBean();
    }

    @Override public boolean isBackRefresh() {
        return false;
    }

    @Override public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override public void refreshMore() {
        // Load-more turns the swipe spinner off rather than on, so only a pull refresh shows it.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    /**
     * isMore false resets to the first page and true moves on one page. The page counter changes
     * before the request is sent, and a failed load-more puts it back.
     */
    @Override public void initData(boolean isMore) {
        if (!isMore) {
            getTakeMoneyListRequestBean.toFirstPage();
            // A refresh starts the count over, so a later failed load-more restores to a page
            // counted from this first page.
            loadedMorePages = 0;
        } else {
            getTakeMoneyListRequestBean.addPage();
        }

        RetrofitClient.getInstance().GetTakeMoneyList(context, new HttpRequest<>(getTakeMoneyListRequestBean), new OnHttpResultListener<HttpResult<TakeMoneyBean>>() {
            @Override public void onResponse(Call<HttpResult<TakeMoneyBean>> call, HttpResult<TakeMoneyBean> result) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // Counted only once the page has arrived. After two good load-mores this is 2,
                    // and if the third fails, onFailure passes 2 back to the bean.
                    loadedMorePages++;
                }
                takeMoneyBean = result.getResult();
                // 更新余额
                textViewBalance.setText(ParameterUtil.formatDouble(takeMoneyBean.getBalance()));
                // 获取历史数据
                RecordsBean<TakeMoneyRecordBean> list = takeMoneyBean.getList();
                List<TakeMoneyRecordBean> takeMoneyRecordBeans = list.getRecords();
                // The first response creates the adapter whether or not it was a load-more; later
                // responses go through setTakeMoneyRecordBeans.
                if (adapter == null) {
                    adapter = new MyAdapter(takeMoneyRecordBeans);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setTakeMoneyRecordBeans(takeMoneyRecordBeans, isMore);
                }
                // Tells the list whether to keep offering load-more, based on the server's
                // last-page flag.
                listView.setLastPage(list.isLastPage());
            }
            @Override public boolean onFailure(Call<HttpResult<TakeMoneyBean>> call, HttpResult<TakeMoneyBean> result, Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // addPage already moved the bean forward, so the bean is set back using the
                    // count of pages that did arrive.
                    getTakeMoneyListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
    }
    @Override public void onRefresh() {
        refreshData();
    }

    @Override public void onMore() {
        refreshMore();
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override public boolean isStatusBarLight() {
        return true;
    }

    /**
     * 适配器
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * Holds the first response's list itself, then a fresh ArrayList after each refresh. A
         * load-more appends to whichever list is current.
         */
        private List<TakeMoneyRecordBean> takeMoneyRecordBeans = null;

        public MyAdapter(List<TakeMoneyRecordBean> takeMoneyRecordBeans) {
            this.takeMoneyRecordBeans = takeMoneyRecordBeans;
        }

        public List<TakeMoneyRecordBean> getTakeMoneyRecordBeans() {
            return takeMoneyRecordBeans;
        }

        /**
         * With isMore false, the old rows are dropped and the new ones are copied into a new
         * ArrayList. With isMore true, they are appended to the current list, so 10 rows plus a
         * 10-row page give 20.
         */
        public void setTakeMoneyRecordBeans(List<TakeMoneyRecordBean> takeMoneyRecordBeans, boolean isMore) {
            if (!isMore)
                this.takeMoneyRecordBeans = new ArrayList<>();
            this.takeMoneyRecordBeans.addAll(takeMoneyRecordBeans);
            notifyDataSetChanged();
        }

        @Override public int getCount() {
            return takeMoneyRecordBeans == null ? 0 : takeMoneyRecordBeans.size();
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        @Override public TakeMoneyRecordBean getItem(int position) {
            return takeMoneyRecordBeans.get(position);
        }

        @Override public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // Recycles rows. A new row is inflated and its holder stored as the tag, and a reused
            // row hands its holder back from the tag, so each row's views are looked up only once.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_wallet, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.setData(getItem(position));

            return convertView;
        }

        /**
         * 列表item
         */
        class ViewHolder {
            @BindView(R.id.textView_createTime) TextView textViewCreateTime;
            @BindView(R.id.textView_price) TextView textViewPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            void setData(TakeMoneyRecordBean takeMoneyRecordBean) {
                textViewCreateTime.setText(takeMoneyRecordBean.getCreateTime());
                textViewPrice.setText(ParameterUtil.formatDouble(takeMoneyRecordBean.getPrice()));
            }
        }
    }

    @OnClick({R.id.textView_take, R.id.linearLayout_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_take: // 提现
                // No balance is known before the first successful load, so the tap does nothing
                // until then.
                if (takeMoneyBean == null)
                    return;
                TakeMoneyIntent intent = new TakeMoneyIntent();
                intent.setBalance(takeMoneyBean.getBalance());
                // 4677 is the request code that onActivityResult matches below; the two must stay
                // equal.
                goActivityForResult(TakeMoneyActivity.class, 4677, intent);
                break;
            case R.id.linearLayout_date: // 日期选择
                break;
            default:
                break;
        }
    }

    // 返回，回调
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4677:
                // Only a confirmed withdrawal triggers a reload from the first page, which brings
                // in the new balance and record. Cancelling leaves the screen as it is.
                if (resultCode == RESULT_OK)
                    refreshData();
                break;
            default:
                break;
        }
    }
}
