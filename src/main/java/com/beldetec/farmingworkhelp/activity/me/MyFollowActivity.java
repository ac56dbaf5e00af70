/*
 * Keeps a paged list of followed repair businesses, filled by initData through
 * RetrofitClient.GetMyFollowList. A pull-to-refresh reloads from page one and replaces the rows.
 * Scrolling to the bottom requests the next page and appends it. A failed append winds the page
 * counter back to the pages already loaded. Manage mode is a flag read by every row when drawn;
 * picks are stored on the beans themselves. cancelFollow gathers the picked ids from the adapter,
 * sends them in one request, then leaves manage mode and reloads from page one.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseRefreshActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.repair.RepairDetailActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.follow.AddFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionMultiRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.GetMyFollowListRequestBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.UrlUtil;
import com.beldetec.farmingworkhelp.view.ListViewWithLoadMore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Lists the repair businesses the user follows. A tap opens the business; in manage mode (title-bar
 * action) taps pick several, and "取消关注" unfollows them in one request. Works like
 * MyCollectionActivity, with follow type "1" instead of collection type "2".
 */
public class MyFollowActivity extends BaseRefreshActivity {

    /**
     * Bottom bar holding the count and the unfollow button; it is visible only while isInManage is
     * true.
     */
    private LinearLayout linearLayoutManage;
    /**
     * Written only by MyAdapter.countChoose.
     */
    private TextView textViewChooseCount;
    private LinearLayout linearLayoutEmpty;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Calls onMore when scrolled to the end, until setLastPage(true) tells it there are no more
     * pages.
     */
    private ListViewWithLoadMore listView;

    /**
     * Stays null until the first successful list response.
     */
    private MyAdapter adapter = null;
    /**
     * Holds the paging state between requests. It is created in initView, so initData must not run
     * before initView.
     */
    private GetMyFollowListRequestBean getMyFollowListRequestBean = null;
    /**
     * Pages loaded past the first one, used to restore the page counter when a load-more fails.
     */
    private int loadedMorePages = 0;
    /**
     * Read by every row in ViewHolder.setData, so flipping it only shows on screen after the
     * adapter redraws.
     */
    private boolean isInManage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的关注");
        setActionText("管理");
        // No binding class ships for this screen, so the views are looked up here.
        linearLayoutManage = findViewById(R.id.linearLayout_manage);
        textViewChooseCount = findViewById(R.id.textView_choose_count);
        linearLayoutEmpty = findViewById(R.id.linearLayout_empty);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        listView = findViewById(R.id.listView);
        // Unfollow button inside the manage bar, so it can only be tapped in manage mode.
        findViewById(R.id.textView_collection_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollow();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnAdapterViewMoreListener(this);
        // AdapterView also treats a null adapter as empty, so the empty layout shows until the
        // first response arrives.
        listView.setEmptyView(linearLayoutEmpty);
        getMyFollowListRequestBean = new GetMyFollowListRequestBean();
    }

    /**
     * Unfollows every chosen business. Nothing is sent while the list is not loaded or nothing is
     * chosen.
     */
    private void cancelFollow() {
        if (adapter == null) {
            return;
        }
        String ids = adapter.getChooseIds();
        if (TextUtils.isEmpty(ids)) {
            return;
        }
        CancelFollowOrCollectionMultiRequestBean bean = new CancelFollowOrCollectionMultiRequestBean();
        bean.setIds(ids);
        // The same request shape serves both unfollow and uncollect; only this type tells them
        // apart.
        bean.setType(AddFollowOrCollectionSingleRequestBean.TYPE_FOLLOW);
        RetrofitClient.getInstance().CancelFollowOrCollectionMulti(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
                // The button is reachable only in manage mode, so this toggle always returns the
                // screen to normal mode.
                changeManageStatus();
                // The reload replaces every bean, so all earlier picks are dropped together with
                // the unfollowed rows.
                refreshData();
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable throwable) {
                return false;
            }
        });
    }

    @Override
    public void action(View view) {
        changeManageStatus();
    }

    /**
     * Picks are not reset here: leaving and re-entering manage mode shows the same picks until the
     * list is replaced. countChoose also redraws, which shows or hides the check icons.
     */
    private void changeManageStatus() {
        isInManage = !isInManage;
        setActionText(isInManage ? "取消" : "管理");
        linearLayoutManage.setVisibility(isInManage ? View.VISIBLE : View.GONE);
        if (adapter != null) {
            adapter.countChoose();
        }
    }

    @Override
    public void refreshData() {
        swipeRefreshLayout.setRefreshing(true);
        initData(false);
    }

    @Override
    public void refreshMore() {
        // Turns off the pull indicator for a page appended at the bottom.
        swipeRefreshLayout.setRefreshing(false);
        initData(true);
    }

    @Override
    public void initData(final boolean isMore) {
        if (!isMore) {
            // A fresh load restarts paging and the count of extra pages together.
            getMyFollowListRequestBean.toFirstPage();
            loadedMorePages = 0;
        } else {
            // The page advances before the request is sent. For example, after two successful
            // appends loadedMorePages is 2; if the third append fails, toLoadedPage(2) is called.
            getMyFollowListRequestBean.addPage();
        }
        RetrofitClient.getInstance().GetMyFollowList(context, new HttpRequest<>(getMyFollowListRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call,
                                           HttpResult<RecordsBean<RepairBusinessBean>> result) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            // Counted only after a successful append, so a failed page never
                            // raises the count.
                            loadedMorePages++;
                        }
                        RecordsBean<RepairBusinessBean> recordsBean = result.getResult();
                        List<RepairBusinessBean> list = recordsBean.getRecords();
                        // The first successful response creates the adapter with the response's
                        // own list; every later response goes through setRepairBusinessBeans.
                        if (adapter == null) {
                            adapter = new MyAdapter(list);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setRepairBusinessBeans(list, isMore);
                        }
                        // Decides whether the list keeps calling onMore.
                        listView.setLastPage(recordsBean.isLastPage());
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call,
                                             HttpResult<RecordsBean<RepairBusinessBean>> result, Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (isMore) {
                            // Put the page counter back so the same page is requested again.
                            getMyFollowListRequestBean.toLoadedPage(loadedMorePages);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RepairBusinessBean item = adapter.getItem(position);
        // In manage mode a tap toggles the pick instead of opening the business.
        if (isInManage) {
            // The pick is flipped on the bean itself; countChoose then updates the number and
            // redraws the check icons.
            item.toggle();
            adapter.countChoose();
        } else {
            RepairIntent repairIntent = new RepairIntent();
            // Only the id is passed on; the detail screen works from that id alone.
            repairIntent.setId(item.getId());
            goActivity(RepairDetailActivity.class, repairIntent);
        }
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
        return R.layout.activity_my_follow;
    }

    /**
     * Reloads on return, so a business unfollowed on its detail screen drops out of the list.
     */
    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    /**
     * The pick state lives on each RepairBusinessBean, so replacing the list drops earlier picks.
     */
    public class MyAdapter extends BaseAdapter {

        /**
         * Null is counted as empty by getCount.
         */
        private List<RepairBusinessBean> repairBusinessBeans = null;

        public MyAdapter(List<RepairBusinessBean> repairBusinessBeans) {
            this.repairBusinessBeans = repairBusinessBeans;
        }

        public void setRepairBusinessBeans(List<RepairBusinessBean> list, boolean isMore) {
            // A fresh load starts a new list instead of clearing the old one; an append adds to
            // whatever list is held.
            if (!isMore) {
                repairBusinessBeans = new ArrayList<>();
            }
            repairBusinessBeans.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Updates the count text and redraws, so the check icons follow picks and mode changes.
         */
        public void countChoose() {
            // Counts the picks across every loaded page, not only the visible rows.
            int count = 0;
            for (RepairBusinessBean repairBusinessBean : repairBusinessBeans) {
                if (repairBusinessBean.isChoose()) {
                    count++;
                }
            }
            textViewChooseCount.setText(String.valueOf(count));
            notifyDataSetChanged();
        }

        /**
         * The chosen ids joined with commas, e.g. "3,7", or null when nothing is chosen.
         */
        public String getChooseIds() {
            // Every picked id is followed by a comma, so picks 3 and 7 build "3,7,", and the last
            // character is cut off below.
            StringBuilder stringBuilder = new StringBuilder();
            for (RepairBusinessBean repairBusinessBean : repairBusinessBeans) {
                if (repairBusinessBean.isChoose()) {
                    stringBuilder.append(repairBusinessBean.getId()).append(",");
                }
            }
            if (stringBuilder.length() > 0) {
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            }
            // cancelFollow treats this null as empty and sends nothing.
            return null;
        }

        @Override
        public int getCount() {
            return repairBusinessBeans == null ? 0 : repairBusinessBeans.size();
        }

        @Override
        public RepairBusinessBean getItem(int position) {
            return repairBusinessBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; rows are looked up by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates a row only when there is no recycled view; the holder is kept in the tag so
            // later rows skip the findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_follow, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.setData(getItem(position));
            return convertView;
        }

        class ViewHolder {
            ImageView imageViewChoose;
            RoundedImageView imageViewLogoUrl;
            TextView textViewEnterpriseName;
            TextView textViewDetailedAddress;
            TextView textViewNatureBusiness;

            ViewHolder(View view) {
                imageViewChoose = view.findViewById(R.id.imageView_choose);
                imageViewLogoUrl = view.findViewById(R.id.imageView_logoUrl);
                textViewEnterpriseName = view.findViewById(R.id.textView_enterpriseName);
                textViewDetailedAddress = view.findViewById(R.id.textView_detailedAddress);
                textViewNatureBusiness = view.findViewById(R.id.textView_natureBusiness);
            }

            void setData(RepairBusinessBean bean) {
                // The activity's current mode is read each time a row is drawn, so a mode change
                // needs notifyDataSetChanged to take effect.
                imageViewChoose.setVisibility(isInManage ? View.VISIBLE : View.GONE);
                imageViewChoose.setImageResource(bean.isChoose() ? R.drawable.ic_check_circle_checked : R.drawable.ic_check_circle_unchecked);
                // The stored logo path is turned into a full url by UrlUtil before Picasso loads
                // it.
                Picasso.get().load(UrlUtil.getImageUrl(bean.getLogoUrl())).into(imageViewLogoUrl);
                textViewEnterpriseName.setText(bean.getEnterpriseName());
                // Region text and street address are joined with no separator, as in the
                // business lists.
                textViewDetailedAddress.setText(bean.getAddress());
                // The label is prepended to the business scope text.
                textViewNatureBusiness.setText("业务范围：" + bean.getNatureBusiness());
            }
        }
    }
}
