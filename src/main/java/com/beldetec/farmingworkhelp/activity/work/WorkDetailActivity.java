/*
 * Shows one farm work posting, fetched by the id in the intent's serialized "obj" extra, and lets
 * the user chat, call or take the job. initData requests the detail, keeps the first returned
 * record in workBean, and fills the bound text views and an image strip from it; onNewIntent runs
 * this again for a new id. The three buttons do nothing until workBean is set. Taking a job
 * requires login and the "operator" role, then CheckCanTakeWork, an optional mismatch
 * confirmation, and takeWork, which opens the success screen and messages the posting's creator.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.PhotoDetailActivity;
import com.beldetec.farmingworkhelp.activity.user.LoginActivity;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkOrderBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.TakeWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.PhotoDetailIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.intent.WorkOrderIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.RongSendMessageUtil;
import com.beldetec.farmingworkhelp.utils.SharedPreferencesUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

public class WorkDetailActivity extends BaseActivity {
    @BindView(R.id.textView_measure)
    TextView textViewMeasure;
    @BindView(R.id.textView_price)
    TextView textViewPrice;
    @BindView(R.id.textView_price_total)
    TextView textViewPriceTotal;

    @BindView(R.id.textView_contacts)
    TextView textViewContacts;
    @BindView(R.id.textView_phone)
    TextView textViewPhone;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.textView_varieties)
    TextView textViewVarieties;
    @BindView(R.id.textView_detailsAddress)
    TextView textViewDetailsAddress;
    @BindView(R.id.textView_distribution)
    TextView textViewDistribution;
    @BindView(R.id.textView_terrain)
    TextView textViewTerrain;
    @BindView(R.id.textView_number)
    TextView textViewNumber;
    @BindView(R.id.textView_demand)
    TextView textViewDemand;
    @BindView(R.id.textView_isMachine)
    TextView textViewIsMachine;
    @BindView(R.id.textView_level)
    TextView textViewLevel;
    @BindView(R.id.flowLayout_science)
    FlowLayout flowLayoutScience;
    @BindView(R.id.textView_detailed)
    TextView textViewDetailed;
    /**
     * Replaced on every initData from the current intent; takeWork reads its id, so a take always
     * targets the id last requested, not the id inside workBean.
     */
    private WorkIntent workIntent = null;
    /**
     * Null until a detail response returns at least one record; it gates all three buttons. A
     * later empty response leaves it holding the previously shown work.
     */
    private WorkBean workBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_work_detail;
    }

    @Override
    public void initView() {
        setTitle("作业详情");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Android keeps returning the launch intent from getIntent unless it is replaced here, so
        // without this initData would reload the old work.
        setIntent(intent);
        initData();
    }

    @Override
    public void initData() {
        // The "obj" extra must hold a WorkIntent; it is read again on each call so that
        // onNewIntent takes effect.
        workIntent= (WorkIntent) getIntent().getSerializableExtra("obj");
        GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
        getWorkDetailRequestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result) {
                // Only the first record is used; a null or empty list returns before any view or
                // workBean changes, so the screen keeps its previous content.
                List<WorkBean> list = result.getResult().getRecords();
                if(list==null||list.isEmpty()){
                    return;
                }
                workBean=list.get(0);
                textViewMeasure.setText(workBean.getMeasure()+"亩");
                textViewPrice.setText(ParameterUtil.formatDouble(workBean.getPrice(),null,"元/亩"));
                // The total comes from ParameterUtil using both measure and price, and is
                // formatted with an empty prefix and a currency suffix.
                textViewPriceTotal.setText(ParameterUtil.formatDouble(ParameterUtil.getWorkTotalPrice(workBean.getMeasure(),workBean.getPrice()),"","元"));
                // This runs after both price texts are set so it can overwrite them: with a price
                // of 0.0, both views end up showing the same fixed text instead of formatted
                // numbers. A null price skips this and keeps the formatted output.
                if(workBean.getPrice()!=null&&workBean.getPrice().doubleValue()==0){
                    textViewPrice.setText("面议");
                    textViewPriceTotal.setText("面议");
                }
                textViewContacts.setText(workBean.getContacts());
                textViewPhone.setText(workBean.getPhone());
                textViewName.setText(workBean.getName());
                textViewType.setText(workBean.getType_dictText());
                textViewTime.setText(workBean.getTime());
                textViewVarieties.setText(workBean.getVarieties());
                // Region name and street address are joined with a single space into one line.
                textViewDetailsAddress.setText(workBean.getRegionNameAll()+" "+workBean.getDetailsAddress());
                textViewDistribution.setText(workBean.getDistribution_dictText());
                textViewTerrain.setText(workBean.getTerrain_dictText());
                textViewNumber.setText(workBean.getNumber());
                textViewDemand.setText(workBean.getDemand_dictText());
                textViewIsMachine.setText(workBean.getIsMachine_dictText());
                textViewLevel.setText(workBean.getLevel_dictText());
                // Each entry returned for the science URL field becomes one image model whose URL
                // is resolved through UrlUtil.getImageUrl.
                String[] strings = ParameterUtil.formatStringWithSymbol(workBean.getScienceUrl());
                // Declared final because the click listeners below capture the whole list, so each
                // tap can hand every image to the viewer.
                final List<FileDetailModel> fileDetailModels = new ArrayList<>();
                // One image cell per entry from the science URL field; a new intent's work
                // replaces the cells of the work shown before.
                flowLayoutScience.removeAllViews();
                for (String url : strings) {
                    FileDetailModel fileDetailModel = new FileDetailModel();
                    fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);
                    fileDetailModel.setUrl(UrlUtil.getImageUrl(url));
                    fileDetailModels.add(fileDetailModel);
                }
                for (FileDetailModel model : fileDetailModels) {
                    View view = View.inflate(context,R.layout.item_image,null);
                    // The model is stored as a tag on the cell, so the shared click handler can
                    // tell which image was tapped.
                    view.setTag(R.id.model,model);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                            photoDetailIntent.setFileDetailModels(fileDetailModels);
                            // The viewer receives the full list plus the tapped model as its
                            // selected object.
                            photoDetailIntent.setObject(view.getTag(R.id.model));
                            goActivity(PhotoDetailActivity.class, photoDetailIntent);
                        }
                    });
                    ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                    // Picasso loads the image asynchronously into the cell's ImageView; the cell
                    // is added to the layout right away.
                    Picasso.get().load(model.getUrl()).into(imageView);
                    flowLayoutScience.addView(view);
                }
                textViewDetailed.setText(workBean.getDetailed());
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> result, Throwable e) {
                return false;
            }
        });
    }

    @Override
    public boolean isStatusBarLight() {
        return true;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.textView_chat, R.id.textView_call, R.id.textView_take})
    public void onViewClicked(View view) {
        // Each case returns early while workBean is null, meaning no detail has loaded yet, so
        // chat, call and take never act on missing data.
        switch (view.getId()) {
            case R.id.textView_chat:
                if(this.workBean == null){
                    return;
                }
                ChatOrCallUtil.chat(context,workBean);
                break;
            case R.id.textView_call:
                if(this.workBean == null){
                    return;
                }
                ChatOrCallUtil.call(context, this.workBean);
                break;
            case R.id.textView_take:
                if(this.workBean == null){
                    return;
                }
                // Login is checked before role; a logged-out user is sent to LoginActivity without
                // any dialog.
                if(!SharedPreferencesUtil.isLogin()){
                    goActivity(LoginActivity.class);
                    return;
                }
                // TextUtils.equals treats a null role as unequal, so a missing role also gets the
                // notice dialog and the take stops.
                if(!TextUtils.equals(SharedPreferencesUtil.getUserRole(),"operator")){
                    AlertDialog.Builder b = new AlertDialog.Builder(context);
                    b.setTitle("提示");
                    b.setMessage("只有农机手可以接单");
                    b.setPositiveButton("确定", null);
                    b.show();
                    return;
                }
                // The check sends no request body. When it responds, its result body is not read;
                // only the work's matching value decides what happens next.
                RetrofitClient.getInstance().CheckCanTakeWork(context, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        // A matching value of "0" takes the job at once. Any other value,
                        // including null, opens a confirm dialog whose positive button calls
                        // takeWork and whose negative button only closes it.
                        if(TextUtils.equals("0", WorkDetailActivity.this.workBean.getMatching())){
                            takeWork();
                        }else{
                            AlertDialog.Builder b = new AlertDialog.Builder(context);
                            b.setTitle("提示");
                            b.setMessage("您的业务范围与作业类别不匹配，是否继续接单？");
                            b.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    takeWork();
                                }
                            });
                            b.setNegativeButton("取消", null);
                            b.show();
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable e) {
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Sends the id from workIntent. On response, the returned order's id and task id go into a
     * WorkOrderIntent for WorkTakeSucceedActivity, and then a take message is sent from the
     * current user to the work's creator.
     */
    private void takeWork(){
        TakeWorkRequestBean takeWorkRequestBean = new TakeWorkRequestBean();
        takeWorkRequestBean.setId(workIntent.getId());
        RetrofitClient.getInstance().TakeWork(context, new HttpRequest<>(takeWorkRequestBean), new OnHttpResultListener<HttpResult<WorkOrderBean>>() {
            @Override
            public void onResponse(Call<HttpResult<WorkOrderBean>> call, HttpResult<WorkOrderBean> result) {
                WorkOrderBean workOrderBean = result.getResult();
                WorkOrderIntent workOrderIntent = new WorkOrderIntent();
                workOrderIntent.setId(workOrderBean.getId());
                workOrderIntent.setTaskId(workOrderBean.getTaskId());
                goActivity(WorkTakeSucceedActivity.class, workOrderIntent);
                // The response arrives asynchronously, so workBean is checked again before its
                // creator and id are read for the message.
                if(WorkDetailActivity.this.workBean != null){
                    RongSendMessageUtil.sendDriverTakeWorkMessageToFarmer(SharedPreferencesUtil.getUserId(),WorkDetailActivity.this.workBean.getCreateBy(),WorkDetailActivity.this.workBean.getId());
                }

            }

            @Override
            public boolean onFailure(Call<HttpResult<WorkOrderBean>> call, HttpResult<WorkOrderBean> result, Throwable e) {
                return false;
            }
        });
    }
}
