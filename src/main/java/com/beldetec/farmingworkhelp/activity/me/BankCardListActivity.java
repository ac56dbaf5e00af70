/*
 * Lists the user's bank cards page by page from the server: pull-to-refresh reloads the first
 * page, and reaching the list's end asks for the next one. Both paths go through initData, which
 * moves the page counter in the shared request bean before each call. Each response either creates
 * the adapter or replaces or appends its rows, then tells the list whether the last page has been
 * reached. A failed load-more restores the counter from loadedMorePages, and tapping a row opens
 * BankCardDetailActivity with that card.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.money.BankBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.money.GetBankListRequestBean;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The user's bank cards, paged; a tap opens the card.
 */
public class BankCardListActivity extends BaseRefreshActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private ListViewWithLoadMore listView;
    private MyAdapter adapter = null;
    /**
     * Created once in initView and reused by every request, so its page counter carries over from
     * one call to the next.
     */
    private GetBankListRequestBean getBankListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("银行卡");
        // No binding class ships for this screen, so the views are looked up here.
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);
        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // The list shows this layout in its place while the adapter is absent or has no rows.
        listView.setEmptyView(findViewById(R.id.linearLayout_empty));
        getBankListRequestBean = new GetBankListRequestBean();
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh shows the spinner. A load-more hides it instead.
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        // A refresh returns to page one and clears the extra-page count, while a load-more
        // advances one page. Example: after a refresh and two successful load-mores,
        // loadedMorePages is 2, and the next addPage asks for the page after those.
        if (!isMore) {
            getBankListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            getBankListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetBankList(context, new HttpRequest<>(getBankListRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<BankBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<BankBean>>> call, HttpResult<RecordsBean<BankBean>> result) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // Counted only on success, so the number matches the pages actually shown.
                    loadedMorePages++;
                }
                RecordsBean<BankBean> recordsBean = result.getResult();
                // The first response creates the adapter with the server's list. Later responses
                // pass isMore, so a refresh replaces the rows and a load-more appends them.
                if (adapter == null) {
                    adapter = new MyAdapter(recordsBean.getRecords());
                    listView.setAdapter(adapter);
                } else {
                    adapter.setBankBeans(recordsBean.getRecords(), isMore);
                }
                // Passes on the server's flag for whether more pages remain, which drives the
                // list's load-more.
                listView.setLastPage(recordsBean.isLastPage());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<BankBean>>> call, HttpResult<RecordsBean<BankBean>> result, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                if (isMore) {
                    // Put the page counter back so the same page is requested again.
                    getBankListRequestBean.toLoadedPage(loadedMorePages);
                }
                return false;
            }
        });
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
        return R.layout.activity_bank_card_list;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter's current list directly, and the chosen BankBean goes to
        // the detail screen.
        goActivity(BankCardDetailActivity.class, adapter.getItem(i));
    }

    /**
     * One row per card: the bank icon and the card number.
     */
    public class MyAdapter extends BaseAdapter {

        private List<BankBean> bankBeans = null;

        public MyAdapter(List<BankBean> bankBeans) {
            this.bankBeans = bankBeans;
        }

        /**
         * When isMore is false, a fresh ArrayList is started so a refresh drops the old rows;
         * otherwise the new cards are appended after the existing ones. notifyDataSetChanged
         * redraws the list in both cases.
         */
        public void setBankBeans(List<BankBean> list, boolean isMore) {
            if (!isMore) {
                bankBeans = new ArrayList<>();
            }
            bankBeans.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return bankBeans == null ? 0 : bankBeans.size();
        }

        @Override
        public BankBean getItem(int position) {
            return bankBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are reused when given. Only the card number is set per row, and it is
            // overwritten on every bind.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_bank, null);
            }
            TextView textView = convertView.findViewById(R.id.textView);
            textView.setText(getItem(position).getCard());
            return convertView;
        }
    }
}
