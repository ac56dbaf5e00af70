/*
 * Fetches one news record by the id passed under the "obj" extra and fills the title, author,
 * time, count and HTML body from the first record returned. It keeps that record's collection
 * status in a field. The title bar action reads the field to choose between an add-collection and
 * a cancel-collection request, and each successful reply overwrites the field and relabels the
 * action. A user who is not logged in is sent to LoginActivity instead. A successful login returns
 * through onActivityResult, which repeats the whole fetch.
 */
package com.beldetec.farmingworkhelp.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.ApiService;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.news.NewsBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.follow.AddFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.news.GetNewsRequestBean;
import com.beldetec.farmingworkhelp.intent.NewsIntent;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;

import java.util.List;

import retrofit2.Call;

/**
 * 资讯详情: one news item by the id in the NewsIntent, with its HTML body in a WebView. The title
 * bar action collects or un-collects it; collected items are listed in MyCollectionActivity.
 */
public class NewsDetailActivity extends BaseActivity {

    /**
     * Found in initView and filled by the GetNews response; they stay empty until that response
     * arrives or if it returns no records.
     */
    private TextView textViewName;
    private TextView textViewAuthor;
    private TextView textViewTime;
    private TextView textViewNumber;
    private WebView webView;

    /**
     * Set in initData; action reads its id for both collection requests, so it relies on initData
     * having set this field first.
     */
    private NewsIntent newsIntent = null;
    /**
     * The server's collection status: "0" collected, "1" or null not collected, the same codes as
     * AddFollowOrCollectionSingleRequestBean.STATUS_FOLLOW_YES / _NO.
     */
    private String collectionStatus = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_news_detail;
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
    public void initView() {
        setTitle("资讯详情");
        // No binding class ships for this screen, so the views are looked up here.
        textViewName = findViewById(R.id.textView_name);
        textViewAuthor = findViewById(R.id.textView_author);
        textViewTime = findViewById(R.id.textView_time);
        textViewNumber = findViewById(R.id.textView_number);
        webView = findViewById(R.id.webView);
    }

    /**
     * Runs again after a login started from the collect action, so the status shown is the new
     * user's.
     */
    @Override
    public void initData() {
        // Precondition: the starting screen must put a NewsIntent under the key "obj", because its
        // id is read on the next line.
        newsIntent = (NewsIntent) getIntent().getSerializableExtra("obj");
        GetNewsRequestBean getNewsRequestBean = new GetNewsRequestBean();
        getNewsRequestBean.setId(newsIntent.getId());
        RetrofitClient.getInstance().GetNews(context, new HttpRequest<>(getNewsRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<NewsBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> result) {
                // Only the first record is shown. A null or empty list leaves the screen blank.
                List<NewsBean> newsBeans = result.getResult().getRecords();
                if (newsBeans == null || newsBeans.isEmpty()) {
                    return;
                }
                NewsBean newsBean = newsBeans.get(0);
                textViewName.setText(newsBean.getName());
                textViewAuthor.setText(newsBean.getAuthor());
                textViewTime.setText(newsBean.getCreateTime());
                textViewNumber.setText(ParameterUtil.formatInteger(newsBean.getNumber()));
                // Relative links and images in the body resolve against the server.
                webView.loadDataWithBaseURL(ApiService.BASE_URL, newsBean.getContent(), "text/html", "utf-8", null);
                // The fetched status becomes the local truth; later add or cancel replies
                // overwrite it without fetching again.
                collectionStatus = newsBean.getFollowStatus();
                changeCollection();
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<NewsBean>>> call, HttpResult<RecordsBean<NewsBean>> result, Throwable t) {
                // On failure nothing on screen changes and the cached status keeps its previous
                // value; false is handed back to whoever calls the listener.
                return false;
            }
        });
    }

    /**
     * Only an exact match with STATUS_FOLLOW_YES counts as collected, so null (before the fetch
     * returns) or any other code reads as not collected and the action offers to collect.
     */
    private boolean isCollected() {
        return TextUtils.equals(AddFollowOrCollectionSingleRequestBean.STATUS_FOLLOW_YES, collectionStatus);
    }

    /**
     * Sets the title bar label from the cached status: 已收藏 when collected, 收藏 otherwise; it is
     * called after the fetch and after each successful add or cancel.
     */
    private void changeCollection() {
        setActionText(isCollected() ? "已收藏" : "收藏");
    }

    @Override
    public void action(View view) {
        // 30601 must match onActivityResult, which reloads after a successful login.
        if (!SharedPreferencesUtil.isLogin()) {
            goActivityForResult(LoginActivity.class, 30601);
            return;
        }
        // The cached status picks the request: not collected sends an add, collected sends a
        // cancel, each carrying the news id as followId and TYPE_COLLECTION as the type.
        if (!isCollected()) {
            AddFollowOrCollectionSingleRequestBean addRequestBean = new AddFollowOrCollectionSingleRequestBean();
            addRequestBean.setFollowId(newsIntent.getId());
            addRequestBean.setType(AddFollowOrCollectionSingleRequestBean.TYPE_COLLECTION);
            RetrofitClient.getInstance().AddFollowOrCollectionSingle(context, addRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                    Toast.makeText(context, "收藏成功", Toast.LENGTH_SHORT).show();
                    // The status is set locally from the reply rather than fetched again, so the
                    // next tap sends a cancel.
                    collectionStatus = AddFollowOrCollectionSingleRequestBean.STATUS_FOLLOW_YES;
                    changeCollection();
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                    return false;
                }
            });
        } else {
            CancelFollowOrCollectionSingleRequestBean cancelRequestBean = new CancelFollowOrCollectionSingleRequestBean();
            cancelRequestBean.setFollowId(newsIntent.getId());
            // The cancel request takes its type constant from the add bean, so both requests name
            // the same kind.
            cancelRequestBean.setType(AddFollowOrCollectionSingleRequestBean.TYPE_COLLECTION);
            RetrofitClient.getInstance().CancelFollowOrCollectionSingle(context, cancelRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                    Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                    // Resetting to STATUS_FOLLOW_NO makes the next tap send an add again.
                    collectionStatus = AddFollowOrCollectionSingleRequestBean.STATUS_FOLLOW_NO;
                    changeCollection();
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                    return false;
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a login screen closed without RESULT_OK, changes nothing.
        if (requestCode == 30601 && resultCode == RESULT_OK) {
            // Reloads everything, including the collection status, now for the logged-in user; the
            // user has to tap the action again to collect.
            initData();
        }
    }
}
