/*
 * Shows the user's avatar in a zoomable view and lets them replace it, switch between the current
 * and previous avatar, or save the shown one to the gallery. initData fetches the user info into
 * userInfoBean, and the callbacks of the "more" dialog read that bean together with
 * isShowLastAvatar, which records whether the view currently shows the previous avatar. Choosing a
 * new image first shows it locally, then sends its url to the server and calls initData again so
 * the bean's avatar fields catch up. Previous-avatar and save actions do nothing until the first
 * user-info response has arrived.
 */
package com.beldetec.farmingworkhelp.activity.user;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.AvatarMoreDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.user.UserInfoBean;
import com.beldetec.farmingworkhelp.http.request_bean.user.EditUserInfoRequestBean;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import retrofit2.Call;

/**
 * 个人头像详情
 */
public class AvatarActivity extends BaseActivity {
    @BindView(R.id.imageView_avatar)
    PhotoView imageViewAvatar;

    /**
     * Null until the first user-info response; the dialog's previous-avatar and save actions
     * return early while it is null.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * True only while the view shows preAvatar rather than avatar; onSave uses it to pick which
     * url to store.
     */
    private boolean isShowLastAvatar = false;
    /**
     * The latest save's Target. Picasso keeps a Target only weakly, so this field keeps it until
     * Picasso has called it.
     */
    private Target saveTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getContentId() {
        return R.layout.activity_avatar;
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
        setTitle("个人头像");
    }

    @Override
    public void initData() {
        RetrofitClient.getInstance().GetUserInfo(context, new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                // Only the first response loads the image. Later responses, such as the one after
                // an edit, only refresh the bean, so the locally chosen image already in the view
                // is not replaced.
                if (userInfoBean == null) {
                    userInfoBean = response.getResult();
                    Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getAvatar())).into(imageViewAvatar);
                } else userInfoBean = response.getResult();
            }

            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                return false;
            }
        });
    }

    @OnClick({R.id.imageView_avatar, R.id.imageView_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_more:
                // The dialog is built with the current flag, so it is created anew on each tap and
                // sees the latest value.
                AvatarMoreDialogFragment dialogFragment = new AvatarMoreDialogFragment(isShowLastAvatar);
                dialogFragment.setOnAvatarMoreClickListener(new AvatarMoreDialogFragment.OnAvatarMoreClickListener() {
                    @Override
                    public void onImageChoose(String url, Uri uri) {
                        // The picked image is shown from its local uri right away, before the
                        // server has accepted it; the flag is cleared because the view no longer
                        // shows the previous avatar.
                        Picasso.get().load(uri).into(imageViewAvatar);
                        isShowLastAvatar = false;
                        EditUserInfoRequestBean requestBean = new EditUserInfoRequestBean();
                        requestBean.setId(SharedPreferencesUtil.getUserId());
                        // The server receives the url, not the uri, so the stored avatar is
                        // whatever the dialog uploaded or chose.
                        requestBean.setAvatar(url);

                        RetrofitClient.getInstance().EditUserInfo(context, requestBean, new OnHttpResultListener<HttpResult<Object>>() {
                            @Override
                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();
                                // Re-fetching refreshes avatar and preAvatar in the bean; because
                                // the bean is already non-null, the view keeps the local image.
                                initData();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                return false;
                            }
                        });
                    }

                    @Override
                    public void onLast() {
                        if (userInfoBean == null)
                            return;
                        // Toggle example: with the flag false and a non-empty preAvatar, a tap
                        // shows the previous avatar and sets the flag; the next tap shows the
                        // current avatar and clears it.
                        if (isShowLastAvatar) {
                            Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getAvatar())).into(imageViewAvatar);
                            isShowLastAvatar = false;
                        } else {
                            // With no previous avatar the flag stays false and the view is left
                            // unchanged.
                            if (TextUtils.isEmpty(userInfoBean.getPreAvatar())) {
                                Toast.makeText(context, "无上一张头像", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getPreAvatar())).into(imageViewAvatar);
                            isShowLastAvatar = true;
                        }
                    }

                    @Override
                    public void onSave() {
                        if (userInfoBean == null)
                            return;
                        // The saved image is loaded again from the server url that matches the
                        // flag, not taken from the view, so the saved copy is the full image.
                        if (isShowLastAvatar) {
                            Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getPreAvatar())).into(saveTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    // The title is the current time in milliseconds, so each save
                                    // gets its own title; a load failure shows nothing.
                                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + "", "nsb_avatar");
                                    Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                        } else {
                            Picasso.get().load(UrlUtil.getImageUrl(userInfoBean.getAvatar())).into(saveTarget = new Target() {
                                @Override
                                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                    MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, System.currentTimeMillis() + "", "nsb_avatar");
                                    Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                                }

                                @Override
                                public void onPrepareLoad(Drawable placeHolderDrawable) {

                                }
                            });
                        }
                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "avatarMoreDialog");
                break;
        }
    }
}
