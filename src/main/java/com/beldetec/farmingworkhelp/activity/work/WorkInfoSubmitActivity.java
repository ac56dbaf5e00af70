/*
 * Collects a work report for a work order, made up of a measured area, one or more photos and a
 * description, and submits it. initView seeds the request bean with the order's id and taskId from
 * the "obj" extra and places an "add" tile in the flow layout. Tapping the tile requests storage
 * and camera permissions, then opens an image chooser whose picks become thumbnail views and
 * entries in fileDetailModelsImage. Each thumbnail's delete icon removes both the view and its
 * list entry, keeping them in step. On submit the list is joined into a comma-separated url
 * string, the three fields are validated in order, and a response returns RESULT_OK and closes.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.request_bean.work.SubmitWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;

import java.util.ArrayList;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class WorkInfoSubmitActivity extends BaseActivity {
    @BindView(R.id.editText_measure)
    EditText editTextMeasure;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;
    @BindView(R.id.editText_detailed)
    EditText editTextDetailed;

    private WorkOrderIntent workOrderIntent = null;
    private SubmitWorkRequestBean submitWorkRequestBean = null;

    /**
     * Chosen images in the order they were picked, and the only source for the submitted urls; the
     * layout shows them newest first because each is inserted at index 1.
     */
    private ArrayList<FileDetailModel> fileDetailModelsImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("作业信息");

        workOrderIntent = (WorkOrderIntent) getIntent().getSerializableExtra("obj");
        submitWorkRequestBean = new SubmitWorkRequestBean();
        submitWorkRequestBean.setId(workOrderIntent.getId());
        submitWorkRequestBean.setTaskId(workOrderIntent.getTaskId());

        fileDetailModelsImage = new ArrayList<>();

        // This tile is added to the still-empty flow layout at the end of initView, so it sits at
        // index 0; addView(view, 1) below relies on that position.
        View imageAddView = View.inflate(context, R.layout.item_image_add, null);
        imageAddView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three permissions are requested together, and the chooser opens only from
                // onPermissionGranted.
                MPermissionUtil.requestPermissionsResult(WorkInfoSubmitActivity.this, 0x1111, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                        imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                            @Override
                            public void onImageChoose(String path, Uri data) {
                                FileDetailModel fileDetailModel = new FileDetailModel();
                                fileDetailModel.setUrl(path);
                                fileDetailModel.setUri(data);
                                fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                                View view = View.inflate(context, R.layout.item_image, null);
                                view.setTag(R.id.model, fileDetailModel);
                                view.setTag(R.id.upload,true);
                                ImageView imageView = view.findViewById(R.id.imageView);
                                ImageView imageViewDelete = view.findViewById(R.id.imageView_delete);

                                // The thumbnail is loaded from the Uri, while the path string
                                // stored as url is what gets submitted.
                                Picasso.get().load ( data ).into ( imageView );
                                imageViewDelete.setVisibility(View.VISIBLE);
                                imageViewDelete.setOnClickListener ( new View.OnClickListener () {
                                    @Override
                                    public void onClick(View v) {
                                        // The listener captures this view and its model, so a tap
                                        // removes exactly this image from both the layout and the
                                        // list.
                                        flowLayoutImage.removeView(view);
                                        fileDetailModelsImage.remove(fileDetailModel);
                                    }
                                } );
                                // Insert right after the "add image" view
                                flowLayoutImage.addView(view,1);
                                fileDetailModelsImage.add(fileDetailModel);
                            }
                        });

                        imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                    }

                    @Override
                    public void onPermissionDenied() {
                        // The dismiss listener does nothing, so after a denial the user stays on
                        // the form and can tap the add tile again.
                        MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                    }
                });
            }
        });


        flowLayoutImage.addView(imageAddView);
    }

    @Override
    public void initData() {

    }


    @Override
    public int getContentId() {
        return R.layout.activity_work_info_submit;
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }


    @OnClick(R.id.textView_submit)
    public void onViewClicked ( View view ) {
        switch (view.getId ( )) {
            case R.id.textView_submit:
                submitWorkRequestBean.setMeasure(editTextMeasure.getText().toString());

                StringBuilder stringBuilderImage = new StringBuilder();
                // Example: with urls a.jpg and b.jpg the builder holds "a.jpg,b.jpg," and the
                // substring drops the trailing comma to give "a.jpg,b.jpg".
                for (FileDetailModel fileDetailModel : fileDetailModelsImage) {
                    stringBuilderImage.append(fileDetailModel.getUrl());
                    stringBuilderImage.append(",");
                }
                if ( stringBuilderImage.length() > 0 ) {
                    submitWorkRequestBean.setUrl ( stringBuilderImage.substring ( 0 , stringBuilderImage.length () - 1 ) );
                } else {
                    // Reset on every click, so removing all images after an earlier attempt leaves
                    // no stale value; the resulting null is caught by the image check below.
                    submitWorkRequestBean.setUrl(null);
                }
                submitWorkRequestBean.setDetailed(editTextDetailed.getText().toString());

                // Checks run in the order measure, images, description; only the first failing one
                // shows its toast, and no request is sent.
                if (TextUtils.isEmpty(submitWorkRequestBean.getMeasure())) {
                    Toast.makeText(context, "请输入你本次的作业面积", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(submitWorkRequestBean.getUrl())) {
                    Toast.makeText(context, "请上传作业图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(submitWorkRequestBean.getDetailed())) {
                    Toast.makeText(context, "请输入作业情况", Toast.LENGTH_SHORT).show();
                    return;
                }

                RetrofitClient.getInstance().SubmitWork(context, submitWorkRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> responseBody, Throwable t) {
                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> responseBody) {
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                        // Hands back the same intent the activity was started with, along with
                        // RESULT_OK, for the caller to react to.
                        setResult(Activity.RESULT_OK, getIntent());
                        finish();
                    }
                });

                break;
        }
    }
}
