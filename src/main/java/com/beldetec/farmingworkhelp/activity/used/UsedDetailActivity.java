/*
 * Loads one used-machine listing, chosen by the id in the launching intent, and fills the detail
 * screen with its images, prices, contact data, tags and description. initData sends the request,
 * and its response handler fills every view and keeps the first record in usedBean. The call
 * button needs that record, so a tap on it does nothing until a record has arrived.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ShareDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.used.UsedBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.used.GetUsedRequestBean;
import com.beldetec.farmingworkhelp.intent.UsedIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class UsedDetailActivity extends BaseActivity {

    @BindView(R.id.imageView_coverUrl)
    ImageView imageViewCoverUrl;
    @BindView(R.id.textView_price_top)
    TextView textViewPriceTop;
    @BindView(R.id.textView_oldPrice)
    TextView textViewOldPrice;
    @BindView(R.id.textView_name_top)
    TextView textViewNameTop;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.textView_createTime)
    TextView textViewCreateTime;
    @BindView(R.id.flowLayout_tag)
    FlowLayout flowLayoutTag;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_model)
    TextView textViewModel;
    @BindView(R.id.textView_workTime)
    TextView textViewWorkTime;
    @BindView(R.id.textView_year)
    TextView textViewYear;
    @BindView(R.id.textView_details)
    TextView textViewDetails;
    @BindView(R.id.linearLayout_detailsUrl)
    LinearLayout linearLayoutDetailsUrl;

    /**
     * Read from the "obj" extra in initData. Only its id is used here.
     */
    private UsedIntent usedIntent = null;
    /**
     * Stays null until a response with at least one record arrives. onViewClicked checks it before
     * calling.
     */
    private UsedBean usedBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_used_detail;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The launching intent must carry a UsedIntent under the "obj" key, because its id is read
        // on the next line.
        usedIntent = (UsedIntent) getIntent().getSerializableExtra("obj");

        GetUsedRequestBean requestBean = new GetUsedRequestBean();
        requestBean.setId(usedIntent.getId());
        RetrofitClient.getInstance().GetUsed(context, new HttpRequest<GetUsedRequestBean>(requestBean), new OnHttpResultListener<HttpResult<RecordsBean<UsedBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response) {
                // Only the first record is shown. A null or empty list leaves every view as the
                // layout defines it.
                List<UsedBean> usedBeans = response.getResult().getRecords();
                if (usedBeans == null || usedBeans.isEmpty()) {
                    return;
                }
                usedBean = usedBeans.get(0);
                // The top image uses the first details URL and falls back to the cover URL only
                // when the details array is empty.
                String[] detailUrl = ParameterUtil.formatStringWithSymbol(usedBean.getDetailsUrl());
                if (detailUrl.length > 0) {
                    Picasso.get().load(UrlUtil.getImageUrl(detailUrl[0])).into(imageViewCoverUrl);
                } else {
                    Picasso.get().load(UrlUtil.getImageUrl(usedBean.getCoverUrl())).into(imageViewCoverUrl);
                }
                textViewPriceTop.setText(ParameterUtil.formatDouble(usedBean.getPrice()));
                textViewOldPrice.setText(ParameterUtil.formatDouble(usedBean.getOldPrice()));
                textViewNameTop.setText(usedBean.getName());
                textViewContacts.setText(usedBean.getContacts());
                textViewPhone.setText(usedBean.getPhone());
                textViewRegionCode.setText(usedBean.getRegionCode_dictText());
                textViewCreateTime.setText(usedBean.getCreateTime());
                // Clearing first keeps exactly two tags in the row, the fixed label and the year,
                // even if a response arrives more than once.
                flowLayoutTag.removeAllViews();
                View tagView1 = View.inflate(context, R.layout.view_machine_tag, null);
                TextView textViewTag1 = tagView1.findViewById(R.id.textView_tag);
                textViewTag1.setText("二手农机");
                flowLayoutTag.addView(tagView1);
                View tagView2 = View.inflate(context, R.layout.view_machine_tag, null);
                TextView textViewTag2 = tagView2.findViewById(R.id.textView_tag);
                textViewTag2.setText(usedBean.getYear());
                flowLayoutTag.addView(tagView2);
                // Shows the same formatted price as the top banner, repeated in the detail
                // section.
                textViewPrice.setText(ParameterUtil.formatDouble(usedBean.getPrice()));
                textViewType.setText(usedBean.getType_dictText());
                textViewModel.setText(usedBean.getModel());
                textViewWorkTime.setText(usedBean.getWorkTime());
                textViewYear.setText(usedBean.getYear());
                textViewDetails.setText(usedBean.getDetails());
                // Each entry of this array becomes one full-width image. WRAP_CONTENT together
                // with setAdjustViewBounds lets its height follow the picture's aspect ratio.
                String[] detailsUrl = ParameterUtil.formatStringWithSymbol(usedBean.getDetailsUrl());
                // Clearing first stops repeated responses from stacking duplicate images.
                linearLayoutDetailsUrl.removeAllViews();
                for (String url : detailsUrl) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    imageView.setLayoutParams(params);
                    imageView.setAdjustViewBounds(true);
                    Picasso.get().load(UrlUtil.getImageUrl(url)).into(imageView);
                    linearLayoutDetailsUrl.addView(imageView);
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<UsedBean>>> call, HttpResult<RecordsBean<UsedBean>> response, Throwable throwable) {
                // On failure the screen stays unfilled and usedBean stays null, so the call button
                // stays inactive.
                return false;
            }
        });
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Handles both the title-bar share icon and the call button, telling them apart by view id.
     */
    @OnClick({R.id.imageView_titleBar_share, R.id.textView_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_titleBar_share:
                ShareDialogFragment dialogFragment = new ShareDialogFragment();
                dialogFragment.setOnShareClickListener(new ShareDialogFragment.OnShareClickListener() {
                    @Override
                    public void onShare() {
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "shareDialog");
                break;
            case R.id.textView_call:
                // Before a record has loaded there is no one to call, so the tap is ignored.
                if (usedBean == null) {
                    return;
                }
                ChatOrCallUtil.call(context, usedBean);
                break;
        }
    }
}
