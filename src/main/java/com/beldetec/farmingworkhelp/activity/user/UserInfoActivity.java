/*
 * Shows the user's profile and routes edits. initData requests the user info and fills in the
 * avatar, nick name, real name, sex and bank card count. Tapping a row opens the matching editing
 * page, except for sex, which is chosen in a dialog and saved straight to the server under the
 * user id kept in shared preferences. The sex label uses the same mapping in both places: "1" to 男
 * and "2" to 女.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.me.BankCardListActivity;
import com.beldetec.farmingworkhelp.dialog.SexDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.EditUserInfoRequestBean;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import retrofit2.Call;

/**
 * 用户信息页
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Filled from the avatar value in the user info, loaded by Picasso.
     */
    @BindView(R.id.imageView_avatar)
    RoundedImageView imageViewAvatar;
    @BindView(R.id.textView_nickName)
    TextView textViewNickName;
    @BindView(R.id.textView_realName)
    TextView textViewRealName;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_bankcard_count)
    TextView textViewBankcardCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public void initView() {
        setTitle("基本信息");
    }

    @Override
    public void initData() {
        // The view fields are filled only inside this callback, so they stay empty until the reply
        // arrives.
        RetrofitClient.getInstance().GetUserInfo(context, new OnHttpResultListener<HttpResult<UserInfoBean>>()
        {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> userInfoBeanHttpResult)
            {
                UserInfoBean userInfoBean = userInfoBeanHttpResult.getResult();

                // UrlUtil turns the stored avatar value into a full address before Picasso fetches
                // it into the rounded image.
                Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getAvatar())).into(imageViewAvatar);
                textViewNickName.setText(userInfoBean.getNickName());
                textViewRealName.setText(userInfoBean.getRealname());

                // Any sex code other than "1" or "2" clears the label rather than leaving earlier
                // text.
                switch (userInfoBean.getSex())
                {
                    case "1":
                        textViewSex.setText("男");
                        break;
                    case "2":
                        textViewSex.setText("女");
                        break;
                    default:
                        textViewSex.setText(null);
                        break;
                }

                // The bank card count goes through ParameterUtil.formatInteger before it is shown.
                textViewBankcardCount.setText(ParameterUtil.formatInteger(userInfoBean.getBank()));
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> objectHttpResult, Throwable t)
            {
                return false;
            }
        });
    }

    @OnClick({R.id.linearLayout_avatar, R.id.linearLayout_nickName, R.id.linearLayout_realname, R.id.linearLayout_sex, R.id.linearLayout_bankcard})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.linearLayout_avatar:
                // The avatar, nick name and real name rows only navigate; each of those pages does
                // its own editing.
                goActivity(AvatarActivity.class);
                break;
            case R.id.linearLayout_nickName:
                goActivity(ChangeUserNickNameActivity.class);
                break;
            case R.id.linearLayout_realname:
                goActivity(ChangeUserRealNameActivity.class);
                break;
            case R.id.linearLayout_sex:
                // A fresh dialog is built for each tap, and its listener captures the chosen code
                // for use in the reply callback.
                SexDialogFragment sexDialogFragment = new SexDialogFragment();
                sexDialogFragment.setOnSexClickListener(new SexDialogFragment.OnSexClickListener()
                {
                    @Override
                    public void onChoose(final String result)
                    {
                        EditUserInfoRequestBean editUserInfoRequestBean = new EditUserInfoRequestBean();
                        // The user id read from shared preferences says whose record changes; only
                        // the id and sex are set on this request.
                        editUserInfoRequestBean.setId(SharedPreferencesUtil.getUserId());
                        editUserInfoRequestBean.setSex(result);
                        RetrofitClient.getInstance().EditUserInfo(context, editUserInfoRequestBean, new OnHttpResultListener<HttpResult<Object>>()
                        {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult)
                            {
                                // The label changes only after the server replies with success,
                                // and only for "1" or "2"; any other code leaves the current text
                                // in place.
                                switch (result)
                                {
                                    case "1":
                                        textViewSex.setText("男");
                                        break;
                                    case "2":
                                        textViewSex.setText("女");
                                        break;
                                }
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable t)
                            {
                                return false;
                            }
                        });
                    }
                });
                sexDialogFragment.show(getSupportFragmentManager(), "sexDialog");
                break;
            case R.id.linearLayout_bankcard:
                // The bank card row opens the card list page.
                goActivity(BankCardListActivity.class);
                break;
        }
    }
}
