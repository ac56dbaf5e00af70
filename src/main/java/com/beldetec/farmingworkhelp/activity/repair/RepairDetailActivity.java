/*
 * Shows the details of one repair business. It reads the passed RepairIntent and asks for location
 * permission. It then gets the device position and fetches the business by id and that position.
 * The result fills the header image, logo, name, phone, follow state, address, distance text,
 * introduction and an image gallery. The loaded bean is shared by the navigate and call actions,
 * which do nothing until it is set. The follow toggle keeps its state as a string tag on
 * imageViewFollow, which changeFollow draws, and a login detour returns through onActivityResult
 * and reruns the whole load.
 */
package com.beldetec.farmingworkhelp.activity.repair;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.dialog.NavigationDialogFragment;
import com.beldetec.farmingworkhelp.dialog.ShareDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.follow.AddFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.follow.CancelFollowOrCollectionSingleRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.repair.GetRepairBusinessRequestBean;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.NavigateUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class RepairDetailActivity extends BaseActivity {
    @BindView(R.id.imageView_scienceUrl)
    ImageView imageViewScienceUrl;
    @BindView(R.id.imageView_logoUrl)
    RoundedImageView imageViewLogoUrl;
    @BindView(R.id.textView_enterpriseName)
    TextView textViewEnterpriseName;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.imageView_follow)
    ImageView imageViewFollow;
    @BindView(R.id.textView_follow)
    TextView textViewFollow;
    @BindView(R.id.textView_natureBusiness)
    TextView textViewNatureBusiness;
    @BindView(R.id.textView_detailsAddress)
    TextView textViewDetailsAddress;
    @BindView(R.id.textView_juli)
    TextView textViewJuli;
    @BindView(R.id.textView_introduce)
    TextView textViewIntroduce;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;

    /**
     * Read from the launching Intent in initData; its id keys both the detail fetch and the follow
     * requests, so those need initData to have run first.
     */
    private RepairIntent repairIntent = null;

    /**
     * First record of the last successful detail response; stays null until one arrives, which is
     * why the navigate and call branches check it.
     */
    private RepairBusinessBean repairBusinessBean = null;

    @Override
    public int getContentId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One click handler for the four bound views; it chooses the action by the clicked view's id.
     */
    @OnClick({R.id.imageView_titleBar_share, R.id.linearLayout_follow, R.id.textView_navigate, R.id.textView_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_titleBar_share:
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                shareDialogFragment.setOnShareClickListener(new ShareDialogFragment.OnShareClickListener() {
                    @Override
                    public void onShare() {

                    }
                });
                shareDialogFragment.show(getSupportFragmentManager(), "shareDialog");
                break;
            case R.id.linearLayout_follow:
                // Following needs a logged-in user; otherwise LoginActivity opens with request
                // code 30600, which onActivityResult matches to reload the page after a successful
                // login.
                if (!SharedPreferencesUtil.isLogin()) {
                    goActivityForResult(LoginActivity.class, 30600);
                    return;
                }
                // A null tag or "1" means not followed, the same test changeFollow uses. So this
                // branch adds a follow and the else branch cancels one, both sending type "1".
                if (imageViewFollow.getTag() == null || TextUtils.equals("1", imageViewFollow.getTag().toString())) {
                    AddFollowOrCollectionSingleRequestBean addFollowOrCollectionSingleRequestBean = new AddFollowOrCollectionSingleRequestBean();
                    addFollowOrCollectionSingleRequestBean.setFollowId(repairIntent.getId());
                    addFollowOrCollectionSingleRequestBean.setType("1");
                    RetrofitClient
                            .getInstance()
                            .AddFollowOrCollectionSingle(context, addFollowOrCollectionSingleRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                @Override
                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                    return false;
                                }

                                @Override
                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                    // The tag flips only after the server confirms; "0" then falls
                                    // into changeFollow's followed branch.
                                    Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                    imageViewFollow.setTag("0");
                                    changeFollow();
                                }
                            });
                } else {
                    CancelFollowOrCollectionSingleRequestBean cancelFollowOrCollectionSingleRequestBean = new CancelFollowOrCollectionSingleRequestBean();
                    cancelFollowOrCollectionSingleRequestBean.setFollowId(repairIntent.getId());
                    cancelFollowOrCollectionSingleRequestBean.setType("1");
                    RetrofitClient
                            .getInstance()
                            .CancelFollowOrCollectionSingle(context, cancelFollowOrCollectionSingleRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                @Override
                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                    return false;
                                }

                                @Override
                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                    Toast.makeText(context, "已取消关注", Toast.LENGTH_SHORT).show();
                                    // Back to "1", the not-followed value, so the next tap adds a
                                    // follow again.
                                    imageViewFollow.setTag("1");
                                    changeFollow();
                                }
                            });
                }
                break;
            case R.id.textView_navigate:
                NavigationDialogFragment navigationDialogFragment = new NavigationDialogFragment();
                navigationDialogFragment.setOnNavigationClickListener(new NavigationDialogFragment.OnNavigationClickListener() {
                    @Override
                    public void onNavigation(String type) {
                        // Navigation needs the loaded business, so a choice made before the detail
                        // response arrives is ignored.
                        if (repairBusinessBean == null) {
                            return;
                        }
                        // Only the keys gaode and baidu are handled; any other type string does
                        // nothing.
                        switch (type) {
                            case "gaode":
                                NavigateUtil.navigateGaode(context, repairBusinessBean);
                                break;
                            case "baidu":
                                NavigateUtil.navigateBaidu(context, repairBusinessBean);
                                break;
                        }
                    }
                });
                navigationDialogFragment.show(getSupportFragmentManager(), "navigateDialog");
                break;
            case R.id.textView_call:
                // Calling also needs the business data, so taps before the detail response are
                // dropped.
                if (repairBusinessBean != null){
                    ChatOrCallUtil.call(context, repairBusinessBean);
                }
                break;
        }
    }

    /**
     * Draws the follow state from the tag. A null tag or "1" shows the unchecked icon with the
     * follow label. Any other value, for example "0" after a successful add or whatever
     * followStatus the server sent, shows the checked icon with the followed label.
     */
    private void changeFollow() {
        if (imageViewFollow.getTag() == null || TextUtils.equals("1", imageViewFollow.getTag().toString())) {
            imageViewFollow.setImageResource(R.drawable.ic_follow_unchecked);
            textViewFollow.setText("关注");
        } else {
            imageViewFollow.setImageResource(R.drawable.ic_follow_checked);
            textViewFollow.setText("已关注");
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Loads the page in three chained steps, each started only from the previous step's callback:
     * permission, then location, then the detail request. It is also rerun after a successful
     * login, which refreshes the follow status from the server.
     */
    @Override
    public void initData() {
        // Deserialized from the "obj" extra, so the launcher must put a RepairIntent under that
        // key.
        repairIntent = (RepairIntent) getIntent().getSerializableExtra("obj");
        // Fine and coarse location are both requested with request code 0. The detail fetch runs
        // only on grant, so a denial leaves the page unfilled.
        MPermissionUtil.requestPermissionsResult(this, 0, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        }, new MPermissionUtil.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Only the onLocation callback does work here; the city and address callbacks are
                // left empty.
                baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                    @Override
                    public void onCity(String city) {

                    }

                    @Override
                    public void onAddress(String province) {

                    }

                    @Override
                    public void onLocation(LatLng latLng) {
                        GetRepairBusinessRequestBean getRepairBusinessRequestBean = new GetRepairBusinessRequestBean();
                        getRepairBusinessRequestBean.setId(repairIntent.getId());
                        // The position is sent as longitude first, then latitude, joined by a
                        // comma: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                        getRepairBusinessRequestBean.setLongLat(latLng.longitude + "," + latLng.latitude);
                        RetrofitClient
                                .getInstance()
                                .GetRepairBusiness(context, new HttpRequest<>(getRepairBusinessRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                                    @Override
                                    public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> response, Throwable t) {
                                        return false;
                                    }

                                    @Override
                                    public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> response) {
                                        // A null or empty record list returns early, leaving every
                                        // view and repairBusinessBean unchanged.
                                        List<RepairBusinessBean> repairBusinessBeans = response.getResult().getRecords();
                                        if (repairBusinessBeans == null || repairBusinessBeans.isEmpty()) {
                                            return;
                                        }
                                        repairBusinessBean = repairBusinessBeans.get(0);

                                        // The science URL field is split by ParameterUtil into an
                                        // array. Its first entry, when there is one, becomes the
                                        // header image.
                                        String[] scienceUrl = ParameterUtil.formatStringWithSymbol(repairBusinessBean.getScienceUrl());
                                        if (scienceUrl.length > 0) {
                                            Picasso.get().load(UrlUtil.getImageUrl(scienceUrl[0])).into(imageViewScienceUrl);
                                        }
                                        Picasso.get().load(UrlUtil.getImageUrl(repairBusinessBean.getLogoUrl())).into(imageViewLogoUrl);
                                        textViewEnterpriseName.setText(repairBusinessBean.getEnterpriseName());
                                        textViewPhone.setText(repairBusinessBean.getPhone());
                                        // The server's followStatus becomes the tag, so the toggle
                                        // starts from the stored state; changeFollow then draws
                                        // it.
                                        imageViewFollow.setTag(repairBusinessBean.getFollowStatus());
                                        changeFollow();
                                        textViewNatureBusiness.setText(repairBusinessBean.getNatureBusiness());
                                        // The region's display text and the detailed address are
                                        // joined with no separator between them.
                                        textViewDetailsAddress.setText(repairBusinessBean.getRegionCode_dictText() + repairBusinessBean.getDetailedAddress());
                                        textViewJuli.setText(repairBusinessBean.getJuli());
                                        textViewIntroduce.setText(repairBusinessBean.getIntroduce());
                                        // Cleared first so a reload after login replaces the
                                        // gallery instead of appending a second copy.
                                        flowLayoutImage.removeAllViews();
                                        // Adds one item_image view per split URL, including the
                                        // first one already shown as the header.
                                        for (String str : scienceUrl) {
                                            FileDetailModel fileDetailModel = new FileDetailModel();
                                            fileDetailModel.setUrl(str);
                                            fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                                            View view = View.inflate(context, R.layout.item_image, null);
                                            // Each item carries its FileDetailModel under
                                            // R.id.model and true under R.id.upload as view tags.
                                            view.setTag(R.id.model, fileDetailModel);
                                            view.setTag(R.id.upload, true);
                                            ImageView imageView = view.findViewById(R.id.imageView);
                                            Picasso.get().load(UrlUtil.getImageUrl(str)).into(imageView);
                                            flowLayoutImage.addView(view);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                        // A location failure shows a one-button notice and sends no detail
                        // request.
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("无法获得当前位置信息，请稍后重试");
                        builder.setPositiveButton("确定", null);
                        builder.show();
                    }
                });
            }

            @Override
            public void onPermissionDenied() {
                // A denial shows the permission tips dialog with an empty dismiss listener, so the
                // page stays unloaded.
                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code 30600 with RESULT_OK reloads; a cancelled login leaves the
        // page as it was.
        if (requestCode == 30600) {
            if (resultCode == RESULT_OK) {
                initData();
            }
        }
    }
}
