/*
 * Drives the account screen: it switches between a logged-in and a logged-out header, fills the
 * logged-in header from a user-info request, and sends each tappable entry to a screen. initData
 * is the hub; it runs on load and again whenever the fragment is shown. Its response handler works
 * from the user's role codes to decide which join entries are greyed out, which role tags appear,
 * whether the scan icon and role switch show, and which role is active. changeRole is the one
 * place that applies the active role: it writes the role code through SharedPreferencesUtil, so
 * the choice carries over between visits, and it toggles the operator-only and peasant-only
 * sections. onViewClicked sends most entries to login when logged out; the four join entries ask
 * the server for the latest application and open the form, approved, rejected or pending screen to
 * match.
 */
package com.beldetec.farmingworkhelp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseFragment;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.MainActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.business.BusinessJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.driver.DriverJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.farmer.FarmerJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.me.AboutActivity;
import com.beldetec.farmingworkhelp.activity.me.FactoryJoinActivity;
import com.beldetec.farmingworkhelp.activity.me.MoneyWaterActivity;
import com.beldetec.farmingworkhelp.activity.me.MyCollectionActivity;
import com.beldetec.farmingworkhelp.activity.me.MyFollowActivity;
import com.beldetec.farmingworkhelp.activity.me.MyOrderActivity;
import com.beldetec.farmingworkhelp.activity.me.MyWalletActivity;
import com.beldetec.farmingworkhelp.activity.me.ScanActivity;
import com.beldetec.farmingworkhelp.activity.me.SetActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckPassActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckRejectActivity;
import com.beldetec.farmingworkhelp.activity.repair.RepairJoinCheckingActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.activity.user.UserInfoActivity;
import com.beldetec.farmingworkhelp.activity.work.MyPublishedWorkActivity;
import com.beldetec.farmingworkhelp.activity.work.MyTakeWorkActivity;
import com.beldetec.farmingworkhelp.dialog.RoleDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.bean.farmer.FarmerBean;
import com.beldetec.farmingworkhelp.http.bean.repair.RepairBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.user.RolesBean;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.intent.FarmerIntent;
import com.beldetec.farmingworkhelp.intent.OrderIntent;
import com.beldetec.farmingworkhelp.intent.RepairIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.List;

import retrofit2.Call;

/**
 * Account tab fragment. Views are bound by ButterKnife from the layout returned by getContentId,
 * so every field below is usable only after the view has been created. Their contents are
 * rewritten by initData, changeRole and the logged-out branch.
 */
public class MeFragment extends BaseFragment {
    /**
     * Shown instead of linearLayoutHasLogin when SharedPreferencesUtil.isLogin() is false;
     * initData keeps exactly one of the two visible.
     */
    @BindView(R.id.linearLayout_not_login)
    LinearLayout linearLayoutNotLogin;
    /**
     * Header shown only while logged in; tapping it opens UserInfoActivity, or LoginActivity if
     * the login state has changed since the last refresh.
     */
    @BindView(R.id.linearLayout_has_login)
    LinearLayout linearLayoutHasLogin;
    @BindView(R.id.imageView_avatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textView_nickName)
    TextView textViewNickName;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_role)
    TextView textViewRole;
    /**
     * Container for role tags. initData empties it and then inflates one view_role_tag per
     * operator or peasant role, so it holds zero, one or two tags.
     */
    @BindView(R.id.linearLayout_roles)
    LinearLayout linearLayoutRoles;
    /**
     * Role switch entry, made visible only when the user holds both the operator and the peasant
     * role.
     */
    @BindView(R.id.linearLayout_change_role)
    LinearLayout linearLayoutChangeRole;
    @BindView(R.id.textView_follow)
    TextView textViewFollow;
    @BindView(R.id.textView_collection)
    TextView textViewCollection;
    /**
     * The four join entries are made non-clickable and given a grey icon once the user already
     * holds the matching role. Because ButterKnife attaches their click listeners when the view is
     * bound, a later setClickable(false) stops taps from reaching onViewClicked.
     */
    @BindView(R.id.linearLayout_join_repair)
    LinearLayout linearLayoutJoinRepair;
    @BindView(R.id.linearLayout_join_business)
    LinearLayout linearLayoutJoinBusiness;
    @BindView(R.id.linearLayout_join_driver)
    LinearLayout linearLayoutJoinDriver;
    @BindView(R.id.linearLayout_join_farm)
    LinearLayout linearLayoutJoinFarm;
    /**
     * Section shown only while the active role code is "operator", as set by changeRole.
     */
    @BindView(R.id.linearLayout_for_driver)
    LinearLayout linearLayoutForDriver;
    /**
     * Section shown only while the active role code is "peasant", as set by changeRole.
     */
    @BindView(R.id.linearLayout_my_published_work)
    LinearLayout linearLayoutMyPublishedWork;
    @BindView(R.id.imageView_join_repair)
    ImageView imageViewJoinRepair;
    @BindView(R.id.imageView_join_business)
    ImageView imageViewJoinBusiness;
    @BindView(R.id.imageView_join_driver)
    ImageView imageViewJoinDriver;
    @BindView(R.id.imageView_join_farm)
    ImageView imageViewJoinFarm;
    /**
     * Visible only when the user has a "provider" or "manufacturer" role.
     */
    @BindView(R.id.imageView_scan)
    ImageView imageViewScan;

    /**
     * Factory method; the fragment carries an empty arguments Bundle and reads no arguments.
     */
    public static MeFragment newInstance() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * Hide/show transactions do not recreate the view, so the account data is reloaded here each
     * time the fragment comes back into view.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden == false) {
            // 重新显示到最前端中
            initData();
        }
    }

    /**
     * Rebuilds the whole screen from the current login state. Logged in, it switches the header at
     * once and fills it asynchronously from the user-info response; logged out, it resets every
     * entry synchronously.
     */
    @Override
    public void initData() {
        // The header layouts are swapped before the request is sent, so the logged-in layout
        // appears right away and its fields keep their previous values until the response arrives.
        if (SharedPreferencesUtil.isLogin()) {//已登录
            linearLayoutNotLogin.setVisibility(View.GONE);
            linearLayoutHasLogin.setVisibility(View.VISIBLE);
            // Every view update for the logged-in state happens inside this callback; nothing
            // below the call runs after the response.
            RetrofitClient.getInstance().GetUserInfo(context, new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                @Override
                public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> body) {
                    UserInfoBean userInfo = body.getResult();
                    // The avatar path from the response is turned into a full URL by UrlUtil
                    // before Picasso loads it into the rounded image view.
                    Picasso.get().load(UrlUtil.getImageUrl(userInfo.getAvatar())).into(imageViewAvatar);
                    textViewNickName.setText(userInfo.getNickName());
                    textViewPhone.setText(userInfo.getPhone());
                    List<RolesBean> roles = userInfo.getRoles();
                    // Flags use 0 for no and 1 for yes. isScan becomes 1 when either a provider or
                    // a manufacturer role is found.
                    int isProviders = 0, isManufacturers = 0, isScan = 0;

                    // Hold the matching RolesBean so that its server-supplied role name can be
                    // shown later. If a code appears more than once, the last match is kept.
                    RolesBean operatorRole = null;
                    RolesBean peasantRole = null;

                    // A null or empty roles list leaves every flag at 0 and both beans null, so
                    // the user is treated as holding no role: all join entries stay active and the
                    // role is cleared further down.
                    if (roles != null && roles.isEmpty() == false) {
                        for (RolesBean rolesBean : roles) {
                            // The "person" code is matched only so that it is skipped; it changes
                            // no flag. Codes other than the five listed are ignored as well.
                            if (TextUtils.equals("person", rolesBean.getRoleCode())) {

                            } else if (TextUtils.equals("provider", rolesBean.getRoleCode())) {
                                isProviders = 1;
                                isScan = 1;
                            } else if (TextUtils.equals("manufacturer", rolesBean.getRoleCode())) {
                                isManufacturers = 1;
                                isScan = 1;
                            } else if (TextUtils.equals("operator", rolesBean.getRoleCode())) {
                                operatorRole = rolesBean;
                            } else if (TextUtils.equals("peasant", rolesBean.getRoleCode())) {
                                peasantRole = rolesBean;
                            }
                        }
                    }
                    // Each join entry is set both ways here rather than only when disabled,
                    // because initData runs again on every show and a role the user has since lost
                    // must re-enable the entry.
                    if (isProviders != 0) {//设置-已加入维修商家
                        linearLayoutJoinRepair.setClickable(false);
                        imageViewJoinRepair.setImageResource(R.drawable.ic_join_repair_gray);
                    } else {//设置-未加入维修商家
                        linearLayoutJoinRepair.setClickable(true);
                        imageViewJoinRepair.setImageResource(R.drawable.ic_join_repair);
                    }
                    if (isManufacturers != 0) {//设置-已加入主机厂
                        linearLayoutJoinBusiness.setClickable(false);
                        imageViewJoinBusiness.setImageResource(R.drawable.ic_join_business_gray);
                    } else {//设置-未加入主机厂
                        linearLayoutJoinBusiness.setClickable(true);
                        imageViewJoinBusiness.setImageResource(R.drawable.ic_join_business);
                    }
                    // Cleared before adding tags; without this, each call to initData would append
                    // another copy of the same tags.
                    linearLayoutRoles.removeAllViews();
                    // Holding the operator role adds its tag and greys out the driver join entry.
                    // The peasant block below does the same for the farm entry, so a user with
                    // both ends up with two tags.
                    if (operatorRole != null) {//是机手
                        View view = View.inflate(context, R.layout.view_role_tag, null);
                        TextView textTextView_tag = view.findViewById(R.id.textView_tag);
                        textTextView_tag.setText(operatorRole.getRoleName());
                        linearLayoutRoles.addView(view);
                        linearLayoutJoinDriver.setClickable(false);
                        imageViewJoinDriver.setImageResource(R.drawable.ic_join_driver_gray);
                    } else {//不是机手
                        linearLayoutJoinDriver.setClickable(true);
                        imageViewJoinDriver.setImageResource(R.drawable.ic_join_driver);
                    }
                    if (peasantRole != null) {//是农户
                        View view = View.inflate(context, R.layout.view_role_tag, null);
                        TextView textTextView_tag = view.findViewById(R.id.textView_tag);
                        textTextView_tag.setText(peasantRole.getRoleName());
                        linearLayoutRoles.addView(view);
                        linearLayoutJoinFarm.setClickable(false);
                        imageViewJoinFarm.setImageResource(R.drawable.ic_join_farm_gray);
                    } else {//不是农户
                        linearLayoutJoinFarm.setClickable(true);
                        imageViewJoinFarm.setImageResource(R.drawable.ic_join_farm);
                    }
                    // Switching roles only makes sense with two roles to choose from, so the entry
                    // is shown only when both beans were found.
                    if (operatorRole != null && peasantRole != null) {
                        linearLayoutChangeRole.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutChangeRole.setVisibility(View.GONE);
                    }
                    // Picks the active role. With nothing stored, operator is preferred over
                    // peasant. With a stored code, that role is kept if the user still holds it,
                    // and otherwise the other one is used. Example: roles person, operator and
                    // peasant with "peasant" stored leads to changeRole(peasantRole), which shows
                    // the published-work section and hides the driver section.
                    if (TextUtils.isEmpty(SharedPreferencesUtil.getUserRole())) {
                        if (operatorRole != null) {
                            changeRole(operatorRole);
                        } else if (peasantRole != null) {
                            changeRole(peasantRole);
                        } else {
                            changeRole(null);
                        }
                    } else {
                        // A stored value other than "operator" or "peasant" matches neither branch
                        // below, so changeRole is not called and the role label and sections keep
                        // their previous state.
                        String role = SharedPreferencesUtil.getUserRole();
                        if (TextUtils.equals("operator", role)) {
                            if (operatorRole != null) {
                                changeRole(operatorRole);
                            } else if (peasantRole != null) {
                                changeRole(peasantRole);
                            } else {
                                changeRole(null);
                            }
                        } else if (TextUtils.equals("peasant", role)) {
                            if (peasantRole != null) {
                                changeRole(peasantRole);
                            } else if (operatorRole != null) {
                                changeRole(operatorRole);
                            } else {
                                changeRole(null);
                            }
                        }
                    }

                    // The scan icon depends only on the provider or manufacturer flags and not on
                    // the active role.
                    if (isScan != 0) {
                        imageViewScan.setVisibility(View.VISIBLE);
                    } else {
                        imageViewScan.setVisibility(View.GONE);
                    }
                    // The follow and collection counts are formatted by ParameterUtil before
                    // display; the logged-out branch clears both back to null text.
                    textViewFollow.setText(ParameterUtil.formatInteger(userInfo.getFollow()));
                    textViewCollection.setText(ParameterUtil.formatInteger(userInfo.getCollection()));
                }

                @Override
                public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> body, Throwable t) {
                    return false;
                }
            });
        } else {//未登录
            // Logged out: join icons are reset to their coloured versions and tappable again (they
            // lead to login), and the switch entry is hidden.
            imageViewAvatar.setImageResource(R.drawable.ic_head_default);
            // Clearing these counts and the avatar stops the previous user's data from showing
            // while logged out.
            textViewFollow.setText(null);
            textViewCollection.setText(null);
            linearLayoutNotLogin.setVisibility(View.VISIBLE);
            linearLayoutHasLogin.setVisibility(View.GONE);
            imageViewJoinRepair.setImageResource(R.drawable.ic_join_repair);
            imageViewJoinBusiness.setImageResource(R.drawable.ic_join_business);
            imageViewJoinDriver.setImageResource(R.drawable.ic_join_driver);
            imageViewJoinFarm.setImageResource(R.drawable.ic_join_farm);
            linearLayoutJoinRepair.setClickable(true);
            linearLayoutJoinBusiness.setClickable(true);
            linearLayoutJoinDriver.setClickable(true);
            linearLayoutJoinFarm.setClickable(true);
            linearLayoutChangeRole.setVisibility(View.GONE);
            // This also clears the stored role, so after the next login the role choice starts
            // again from the nothing-stored path, where operator is preferred.
            changeRole(null);
        }
    }

    /**
     * Applies one role as the active one by updating the role label, the persisted role code and
     * the two role-specific sections. It is called from initData and from the role dialog. A null
     * argument clears everything.
     */
    private void changeRole(RolesBean rolesBean) {
        // Null means no usable role: the label and the stored code are cleared and both
        // role-specific sections are hidden.
        if (rolesBean == null) {
            textViewRole.setText(null);
            SharedPreferencesUtil.setUserRole(null);
            linearLayoutForDriver.setVisibility(View.GONE);
            linearLayoutMyPublishedWork.setVisibility(View.GONE);
        } else {
            // The label shows the role's display name, while the code is what gets persisted and
            // later compared with "operator" and "peasant" in initData.
            textViewRole.setText(rolesBean.getRoleName());
            SharedPreferencesUtil.setUserRole(rolesBean.getRoleCode());
            // Only the two codes below have their own sections. Each case sets both sections
            // explicitly, so switching from one role to the other never leaves both visible.
            switch (rolesBean.getRoleCode()) {
                case "peasant":
                    linearLayoutForDriver.setVisibility(View.GONE);
                    linearLayoutMyPublishedWork.setVisibility(View.VISIBLE);
                    break;
                case "operator":
                    linearLayoutForDriver.setVisibility(View.VISIBLE);
                    linearLayoutMyPublishedWork.setVisibility(View.GONE);
                    break;
                // Any other code keeps its name in the label but removes the stored code, so
                // initData will not try to restore it later.
                default:
                    SharedPreferencesUtil.setUserRole(null);
                    linearLayoutForDriver.setVisibility(View.GONE);
                    linearLayoutMyPublishedWork.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * One handler covers every tappable entry on the screen; the view id decides the action.
     */
    @OnClick({R.id.linearLayout_has_login, R.id.imageView_avatar, R.id.imageView_scan, R.id.linearLayout_not_login,
            R.id.linearLayout_follow, R.id.linearLayout_collection, R.id.linearLayout_my_wallet,
            R.id.linearLayout_my_take_work, R.id.linearLayout_my_published_work, R.id.linearLayout_my_water,
            R.id.linearLayout_join_repair, R.id.linearLayout_join_driver, R.id.linearLayout_join_farm, R.id.linearLayout_join_business,
            R.id.linearLayout_join_factory,
            R.id.linearLayout_order_all, R.id.linearLayout_order_daifukuan, R.id.linearLayout_order_daishiyong,
            R.id.linearLayout_order_yiwancheng, R.id.linearLayout_order_yiquxiao,
            R.id.linearLayout_service, R.id.linearLayout_about, R.id.linearLayout_set, R.id.linearLayout_change_role
    })
    public void onViewClicked(View view) {
        // Most cases re-check SharedPreferencesUtil.isLogin() at tap time instead of relying on
        // which header is showing, and send a logged-out user to LoginActivity.
        switch (view.getId()) {
            // The header and the avatar share one path; the login check falls through to
            // LoginActivity if the session ended after the header was drawn.
            case R.id.linearLayout_has_login:
            case R.id.imageView_avatar://头像
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(UserInfoActivity.class);
                }
                break;
            case R.id.imageView_scan://扫一扫
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // The camera permission is requested with request code 0. ScanActivity opens
                    // only once the permission is granted; a denial shows MPermissionUtil's tips
                    // dialog instead.
                    MPermissionUtil.requestPermissionsResult(MeFragment.this, 0, new String[]{Manifest.permission.CAMERA},
                            new MPermissionUtil.OnPermissionListener() {
                                @Override
                                public void onPermissionGranted() {
                                    // 打开二维码扫描界面
                                    goActivity(ScanActivity.class);
                                }

                                @Override
                                public void onPermissionDenied() {
                                    MPermissionUtil.showTipsDialog(context, null);
                                }
                            });
                }
                break;
            case R.id.linearLayout_not_login://点击未登录
                goActivity(LoginActivity.class);
                break;
            case R.id.linearLayout_change_role://切换角色
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // A new dialog is made for each tap. The chosen code is applied straight
                    // through changeRole with a fixed display name, without consulting the roles
                    // list fetched in initData.
                    RoleDialogFragment roleDialogFragment = new RoleDialogFragment();
                    roleDialogFragment.setOnRoleClickListener(new RoleDialogFragment.OnRoleClickListener() {
                        @Override
                        public void onChoose(String string) {
                            // Codes other than "operator" and "peasant" fall through the switch
                            // and change nothing.
                            switch (string) {
                                case "operator":
                                    changeRole(new RolesBean("农机手", "operator"));
                                    break;
                                case "peasant":
                                    changeRole(new RolesBean("农户", "peasant"));
                                    break;
                            }
                        }
                    });
                    // The child fragment manager ties the dialog to this fragment's lifecycle.
                    roleDialogFragment.show(getChildFragmentManager(), "roleDialog");
                }
                break;
            case R.id.linearLayout_follow://关注
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyFollowActivity.class);
                }
                break;
            case R.id.linearLayout_collection://收藏
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyCollectionActivity.class);
                }
                break;
            case R.id.linearLayout_my_wallet://账户余额
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyWalletActivity.class);
                }
                break;
            case R.id.linearLayout_my_take_work://我接到的作业
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyTakeWorkActivity.class);
                }
                break;
            case R.id.linearLayout_my_published_work://我发布的作业
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyPublishedWorkActivity.class);
                }
                break;
            case R.id.linearLayout_my_water://我的流水
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MoneyWaterActivity.class);
                }
                break;
            case R.id.linearLayout_join_repair://加入维修商家
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // Asks the server for the user's repair-merchant applications and opens the
                    // screen that matches the state of the application.
                    RetrofitClient.getInstance().GetRepairJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body) {
                            // No records means the user has never applied, so the application form
                            // opens.
                            List<RepairBusinessBean> repairBusinessBeans = body.getResult().getRecords();
                            if (repairBusinessBeans == null || repairBusinessBeans.isEmpty()) {
                                goActivity(RepairJoinActivity.class);
                            } else {
                                // Only the first record is considered; any further records are
                                // ignored.
                                RepairBusinessBean repairBusinessBean = repairBusinessBeans.get(0);
                                // The record's id and opinion go into the intent, which is passed
                                // only to the rejected screen.
                                RepairIntent repairIntent = new RepairIntent();
                                repairIntent.setId(repairBusinessBean.getId());
                                repairIntent.setOpinion(repairBusinessBean.getOpinion());

                                // Maps the status string to an int. "0", "1" and "2" keep their
                                // value, and anything else becomes -1.
                                int statusCode;
                                switch (repairBusinessBean.getStatus()) {
                                    case "0":
                                        statusCode = 0;
                                        break;
                                    case "1":
                                        statusCode = 1;
                                        break;
                                    case "2":
                                        statusCode = 2;
                                        break;
                                    default:
                                        statusCode = -1;
                                        break;
                                }
                                // "0" opens the approved screen and "1" opens the rejected screen
                                // with the record's id and opinion. Both "2" and unknown statuses
                                // (-1) fall to the default and open the pending screen. Example:
                                // status "7" maps to -1 and shows RepairJoinCheckingActivity.
                                switch (statusCode) {
                                    case 0:
                                        goActivity(RepairJoinCheckPassActivity.class);
                                        break;
                                    case 1:
                                        goActivity(RepairJoinCheckRejectActivity.class, repairIntent);
                                        break;
                                    default:
                                        goActivity(RepairJoinCheckingActivity.class);
                                        break;
                                }
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
            case R.id.linearLayout_join_business://加入主机厂
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // Works the same way as the repair join above, but uses the business status
                    // request and the Business screens. It reuses RepairBusinessBean and
                    // RepairIntent to carry the record.
                    RetrofitClient.getInstance().GetBusinessJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<RepairBusinessBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body) {
                            // Empty or null records open BusinessJoinActivity; otherwise only the
                            // first record's status is used.
                            List<RepairBusinessBean> repairBusinessBeans = body.getResult().getRecords();
                            if (repairBusinessBeans == null || repairBusinessBeans.isEmpty()) {
                                goActivity(BusinessJoinActivity.class);
                            } else {
                                RepairBusinessBean repairBusinessBean = repairBusinessBeans.get(0);
                                RepairIntent repairIntent = new RepairIntent();
                                repairIntent.setId(repairBusinessBean.getId());
                                repairIntent.setOpinion(repairBusinessBean.getOpinion());

                                int statusCode;
                                switch (repairBusinessBean.getStatus()) {
                                    case "0":
                                        statusCode = 0;
                                        break;
                                    case "1":
                                        statusCode = 1;
                                        break;
                                    case "2":
                                        statusCode = 2;
                                        break;
                                    default:
                                        statusCode = -1;
                                        break;
                                }
                                switch (statusCode) {
                                    case 0:
                                        goActivity(BusinessJoinCheckPassActivity.class);
                                        break;
                                    case 1:
                                        goActivity(BusinessJoinCheckRejectActivity.class, repairIntent);
                                        break;
                                    default:
                                        goActivity(BusinessJoinCheckingActivity.class);
                                        break;
                                }
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<RecordsBean<RepairBusinessBean>>> call, HttpResult<RecordsBean<RepairBusinessBean>> body, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
            case R.id.linearLayout_join_driver://加入机手
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // Works the same way as the repair join, with DriverBean records and
                    // DriverIntent passed to the rejected screen; "2" and unknown statuses open
                    // the pending screen.
                    RetrofitClient.getInstance().GetDriverJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> body) {
                            List<DriverBean> driverBeans = body.getResult().getRecords();
                            if (driverBeans == null || driverBeans.isEmpty()) {
                                goActivity(DriverJoinActivity.class);
                            } else {
                                DriverBean driverBean = driverBeans.get(0);
                                DriverIntent driverIntent = new DriverIntent();
                                driverIntent.setId(driverBean.getId());
                                driverIntent.setOpinion(driverBean.getOpinion());

                                int statusCode;
                                switch (driverBean.getStatus()) {
                                    case "0":
                                        statusCode = 0;
                                        break;
                                    case "1":
                                        statusCode = 1;
                                        break;
                                    case "2":
                                        statusCode = 2;
                                        break;
                                    default:
                                        statusCode = -1;
                                        break;
                                }
                                switch (statusCode) {
                                    case 0:
                                        goActivity(DriverJoinCheckPassActivity.class);
                                        break;
                                    case 1:
                                        goActivity(DriverJoinCheckRejectActivity.class, driverIntent);
                                        break;
                                    default:
                                        goActivity(DriverJoinCheckingActivity.class);
                                        break;
                                }
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> body, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
            case R.id.linearLayout_join_farm://加入农户
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // Works the same way as the repair join, with FarmerBean records and
                    // FarmerIntent passed to the rejected screen; "2" and unknown statuses open
                    // the pending screen.
                    RetrofitClient.getInstance().GetFarmerJoinStatus(context, new OnHttpResultListener<HttpResult<RecordsBean<FarmerBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> body) {
                            List<FarmerBean> farmerBeans = body.getResult().getRecords();
                            if (farmerBeans == null || farmerBeans.isEmpty()) {
                                goActivity(FarmerJoinActivity.class);
                            } else {
                                FarmerBean farmerBean = farmerBeans.get(0);
                                FarmerIntent farmerIntent = new FarmerIntent();
                                farmerIntent.setId(farmerBean.getId());
                                farmerIntent.setOpinion(farmerBean.getOpinion());

                                int statusCode;
                                switch (farmerBean.getStatus()) {
                                    case "0":
                                        statusCode = 0;
                                        break;
                                    case "1":
                                        statusCode = 1;
                                        break;
                                    case "2":
                                        statusCode = 2;
                                        break;
                                    default:
                                        statusCode = -1;
                                        break;
                                }
                                switch (statusCode) {
                                    case 0:
                                        goActivity(FarmerJoinCheckPassActivity.class);
                                        break;
                                    case 1:
                                        goActivity(FarmerJoinCheckRejectActivity.class, farmerIntent);
                                        break;
                                    default:
                                        goActivity(FarmerJoinCheckingActivity.class);
                                        break;
                                }
                            }
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<RecordsBean<FarmerBean>>> call, HttpResult<RecordsBean<FarmerBean>> body, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
            // All five order entries open MyOrderActivity and differ only in the fixed status
            // string given to OrderIntent.
            case R.id.linearLayout_order_all://全部订单
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyOrderActivity.class, new OrderIntent("-1"));
                }
                break;
            case R.id.linearLayout_order_daifukuan://待付款订单
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyOrderActivity.class, new OrderIntent("1"));
                }
                break;
            case R.id.linearLayout_order_daishiyong://待使用订单
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyOrderActivity.class, new OrderIntent("5"));
                }
                break;
            case R.id.linearLayout_order_yiwancheng://已完成订单
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyOrderActivity.class, new OrderIntent("0"));
                }
                break;
            case R.id.linearLayout_order_yiquxiao://已取消订单
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    goActivity(MyOrderActivity.class, new OrderIntent("6"));
                }
                break;
            case R.id.linearLayout_service://客服
                // The service entry needs no login. It shows the number from the service_call
                // string resource and dials it only when the positive button is pressed.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("提示");
                alertDialog.setMessage("客服电话：" + getResources().getString(R.string.service_call));
                alertDialog.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ChatOrCallUtil.call(context, getResources().getString(R.string.service_call));
                    }
                });
                // A null listener makes the cancel button simply dismiss the dialog.
                alertDialog.setNegativeButton("取消", null);
                alertDialog.show();
                break;
            // The factory join and about entries open their screens without checking login.
            case R.id.linearLayout_join_factory://厂商加盟
                goActivity(FactoryJoinActivity.class);
                break;
            case R.id.linearLayout_about://关于我们
                goActivity(AboutActivity.class);
                break;
            case R.id.linearLayout_set://设置
                if (SharedPreferencesUtil.isLogin() == false) {//未登录
                    goActivity(LoginActivity.class);
                } else {//已登录
                    // Started for a result with request code 31076, which onActivityResult checks
                    // to act on what SetActivity returns.
                    goActivityForResult(SetActivity.class, 31076);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles results from screens started for a result. Only RESULT_OK acts on either of the two
     * request codes checked here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 30871 reloads the whole screen through initData.
        if (requestCode == 30871 && resultCode == Activity.RESULT_OK) {
            initData();
        }
        // When SetActivity returns RESULT_OK, the hosting MainActivity is asked to rebuild its
        // conversation list fragment.
        if (requestCode == 31076 && resultCode == Activity.RESULT_OK) {
            // The fragment may already be detached, and it may be hosted by an activity other than
            // MainActivity; both checks guard the cast.
            if (getActivity() != null) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).initConversationListFragment();
                }
            }
        }
    }
}
