/*
 * Shows an agreement text fetched from the server in a WebView. initData reads a DealIntent from
 * the launching intent's "obj" extra and requests records of that intent's type through
 * RetrofitClient.GetDeal. It then loads the HTML content of the first returned record. Nothing is
 * shown until that response arrives.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.ApiService;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.DealBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetDealRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;

import java.util.List;

import retrofit2.Call;

public class DealActivity extends BaseActivity {
    /**
     * Set in initData. The launching intent must carry a DealIntent under "obj", because its type
     * is read straight away.
     */
    private DealIntent dealIntent = null;

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_deal;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        // The title stays the same whichever agreement type the intent asks for.
        setTitle("用户协议");
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initData() {
        dealIntent = (DealIntent) getIntent().getSerializableExtra("obj");

        GetDealRequestBean requestBean = new GetDealRequestBean();
        requestBean.setType(dealIntent.getType());
        RetrofitClient.getInstance().GetDeal(context, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<DealBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<DealBean>>> call, HttpResult<RecordsBean<DealBean>> body) {
                // Only the first record is used; a null or empty list leaves the WebView blank
                // without any message.
                List<DealBean> list = body.getResult().getRecords();
                if (list!=null&&!list.isEmpty()){
                    DealBean dealBean = list.get(0);
                    // Loading with ApiService.BASE_URL as the base lets relative links and images
                    // in the HTML resolve against that host; no history URL is given.
                    webView.loadDataWithBaseURL(ApiService.BASE_URL,dealBean.getContent(),"text/html","utf-8",null);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<DealBean>>> call, HttpResult<RecordsBean<DealBean>> body, Throwable t) {
                return false;
            }
        });
    }
}
