/*
 * Completes a used-machine listing begun in the first step. It reads the partly filled
 * PublishUsedRequestBean from the "obj" extra, records the invoice answer straight into it, and
 * stores uploaded photo paths in three fixed-size slot arrays. On submit the factory number and
 * each array, joined into a comma list, are written into the bean, checked in order and sent with
 * PublishUsed. Photo slots are revealed one at a time as each is filled, and a success reply
 * finishes the screen with RESULT_OK.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.dialog.IsMachineDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.IsInvoiceBean;
import com.beldetec.farmingworkhelp.http.request_bean.used.PublishUsedRequestBean;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;

import retrofit2.Call;

/**
 * Second step of publishing a used machine: factory number, invoice yes/no and the nameplate,
 * invoice and subsidy photos. It completes the PublishUsedRequestBean from the first step, sends
 * it, and returns RESULT_OK so the first step closes too.
 */
public class UsedPublishSecondActivity extends BaseActivity {

    @BindView(R.id.editText_code)
    EditText editTextCode;
    @BindView(R.id.textView_isInvoice)
    TextView textViewIsInvoice;
    @BindView(R.id.imageView_nameplateUrl)
    RoundedImageView imageViewNameplateUrl;
    /**
     * Each photo group has a first image view plus hidden containers for its later slots;
     * chooseImage makes a container visible once the slot before it is filled.
     */
    @BindView(R.id.relativeLayout_nameplateUrl_second)
    RelativeLayout relativeLayoutNameplateUrlSecond;
    @BindView(R.id.imageView_nameplateUrl_second)
    RoundedImageView imageViewNameplateUrlSecond;
    @BindView(R.id.imageView_invoiceUrl)
    RoundedImageView imageViewInvoiceUrl;
    @BindView(R.id.relativeLayout_invoiceUrl_second)
    RelativeLayout relativeLayoutInvoiceUrlSecond;
    @BindView(R.id.imageView_invoiceUrl_second)
    RoundedImageView imageViewInvoiceUrlSecond;
    @BindView(R.id.imageView_subsidyUrl)
    RoundedImageView imageViewSubsidyUrl;
    @BindView(R.id.relativeLayout_subsidyUrl_second)
    RelativeLayout relativeLayoutSubsidyUrlSecond;
    @BindView(R.id.imageView_subsidyUrl_second)
    RoundedImageView imageViewSubsidyUrlSecond;
    @BindView(R.id.relativeLayout_subsidyUrl_third)
    RelativeLayout relativeLayoutSubsidyUrlThird;
    @BindView(R.id.imageView_subsidyUrl_third)
    RoundedImageView imageViewSubsidyUrlThird;

    /**
     * Filled by the first step; this step adds its own fields before sending it.
     */
    private PublishUsedRequestBean publishUsedRequestBean = null;

    /**
     * Uploaded paths per photo slot; a null entry is an empty slot.
     */
    private final String[] nameplateUrls = new String[2];
    /**
     * Array sizes match the slot views: two invoice slots and three subsidy slots, with index 0
     * the first view of each group.
     */
    private final String[] invoiceUrls = new String[2];
    private final String[] subsidyUrls = new String[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_used_publish_second;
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
        setTitle("发布二手");
        // Caps the factory number at 50 characters as it is typed.
        editTextCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        // Read in initView so the bean exists before any click; the previous step must pass it
        // under "obj", since every handler below writes into it.
        publishUsedRequestBean = (PublishUsedRequestBean) getIntent().getSerializableExtra("obj");
    }

    /**
     * Nothing to load: all state comes from the intent and the user's choices.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.textView_isInvoice, R.id.imageView_nameplateUrl, R.id.imageView_nameplateUrl_second,
            R.id.imageView_invoiceUrl, R.id.imageView_invoiceUrl_second, R.id.imageView_subsidyUrl,
            R.id.imageView_subsidyUrl_second, R.id.imageView_subsidyUrl_third, R.id.textView_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_isInvoice:
                // The yes/no sheet answers "0" for yes and "1" for no, the same codes as
                // IsInvoiceBean.HAVE and NO_HAVE.
                IsMachineDialogFragment isInvoiceDialogFragment = new IsMachineDialogFragment();
                isInvoiceDialogFragment.setOnIsMachineClickListener(new IsMachineDialogFragment.OnIsMachineClickListener() {
                    @Override
                    public void onChoose(String value) {
                        // Any other value leaves the label unchanged but is still stored below.
                        switch (value) {
                            case IsInvoiceBean.HAVE:
                                textViewIsInvoice.setText("有");
                                break;
                            case IsInvoiceBean.NO_HAVE:
                                textViewIsInvoice.setText("无");
                                break;
                        }
                        // The raw code goes into the bean, where the submit checks compare it with
                        // IsInvoiceBean.HAVE.
                        publishUsedRequestBean.setIsInvoice(value);
                    }
                });
                isInvoiceDialogFragment.show(getSupportFragmentManager(), "isInvoiceDialog");
                break;
            // Filling a slot shows the next one of its group.
            case R.id.imageView_nameplateUrl:
                // Example: filling the first nameplate slot stores its path in nameplateUrls[0]
                // and reveals the second slot; the last slot of each group passes null, so nothing
                // further is shown.
                chooseImage(nameplateUrls, 0, imageViewNameplateUrl, relativeLayoutNameplateUrlSecond);
                break;
            case R.id.imageView_nameplateUrl_second:
                chooseImage(nameplateUrls, 1, imageViewNameplateUrlSecond, null);
                break;
            case R.id.imageView_invoiceUrl:
                chooseImage(invoiceUrls, 0, imageViewInvoiceUrl, relativeLayoutInvoiceUrlSecond);
                break;
            case R.id.imageView_invoiceUrl_second:
                chooseImage(invoiceUrls, 1, imageViewInvoiceUrlSecond, null);
                break;
            case R.id.imageView_subsidyUrl:
                chooseImage(subsidyUrls, 0, imageViewSubsidyUrl, relativeLayoutSubsidyUrlSecond);
                break;
            case R.id.imageView_subsidyUrl_second:
                chooseImage(subsidyUrls, 1, imageViewSubsidyUrlSecond, relativeLayoutSubsidyUrlThird);
                break;
            case R.id.imageView_subsidyUrl_third:
                chooseImage(subsidyUrls, 2, imageViewSubsidyUrlThird, null);
                break;
            case R.id.textView_submit:
                // Every field is written into the bean before validation, so a failed check leaves
                // them set and the next submit overwrites them.
                publishUsedRequestBean.setCode(editTextCode.getText().toString());
                publishUsedRequestBean.setNameplateUrl(joinUrls(nameplateUrls));
                publishUsedRequestBean.setInvoiceUrl(joinUrls(invoiceUrls));
                publishUsedRequestBean.setSubsidyUrl(joinUrls(subsidyUrls));

                // Only the first failing check is reported. Invoice photos are asked for only
                // when the machine has an invoice; subsidy photos are optional.
                if (TextUtils.isEmpty(publishUsedRequestBean.getCode())) {
                    Toast.makeText(context, "请输入出厂编号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(publishUsedRequestBean.getIsInvoice())) {
                    Toast.makeText(context, "请选择是否有发票", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(publishUsedRequestBean.getNameplateUrl())) {
                    Toast.makeText(context, "请上传铭牌照片", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(IsInvoiceBean.HAVE, publishUsedRequestBean.getIsInvoice())
                        && TextUtils.isEmpty(publishUsedRequestBean.getInvoiceUrl())) {
                    Toast.makeText(context, "请上传发票照片", Toast.LENGTH_SHORT).show();
                } else {
                    // The bean itself is the request body here, with no HttpRequest wrapper around
                    // it.
                    RetrofitClient.getInstance().PublishUsed(context, publishUsedRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                            // The intent handed back is the one this screen was started with.
                            setResult(RESULT_OK, getIntent());
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                            // On failure the screen stays open with every field and photo kept, so
                            // the user can submit again.
                            return false;
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lets the user pick or take a photo for one slot after the storage and camera permissions are
     * granted. The uploaded path goes into urls[index], the picture into the slot's view, and the
     * next slot (if any) is shown. Picking again for a filled slot replaces its photo.
     */
    private void chooseImage(final String[] urls, final int index, final ImageView imageView, final View nextSlot) {
        // The picker opens only from onPermissionGranted; a denial shows the util's tip dialog
        // instead, and 0x1111 is the request code passed along.
        MPermissionUtil.requestPermissionsResult(this, 0x1111,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                        imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                            @Override
                            public void onImageChoose(String relativePath, Uri uri) {
                                // The slot stores the relative path reported by the picker for the
                                // request, while the Uri is used only to show the image in the
                                // slot's view.
                                urls[index] = relativePath;
                                Picasso.get().load(uri).into(imageView);
                                if (nextSlot != null) {
                                    // Nothing here hides a slot again, so a revealed slot stays
                                    // visible.
                                    nextSlot.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtil.showTipsDialog(context, null);
                    }
                });
    }

    /**
     * The filled slots' paths joined with commas, e.g. "a,b"; null when all are empty.
     */
    private String joinUrls(String[] urls) {
        // Example: {"a", null, "c"} builds "a,c," and the trailing comma is cut to give "a,c".
        StringBuilder stringBuilder = new StringBuilder();
        for (String url : urls) {
            // Null and empty entries are skipped, so an unfilled middle slot adds no empty item.
            if (!TextUtils.isEmpty(url)) {
                stringBuilder.append(url).append(",");
            }
        }
        if (stringBuilder.length() > 0) {
            return stringBuilder.substring(0, stringBuilder.length() - 1);
        }
        // null rather than an empty string, so the submit checks treat the group as having no
        // photos.
        return null;
    }
}
