/*
 * Runs the farm-machinery operator certification form: it sets up the inputs, can load an existing
 * operator record, gathers choices from dialogs and a three-level region picker, and submits the
 * result. A single JoinDriverRequestBean is the shared state. The record loader, every chooser
 * callback and the submit handler write into it, and submit reads it back to validate. initData's
 * callback writes into that bean, so it relies on initView having created the bean and the two
 * picked-photo lists first. On submit, a bean with an empty id first gets the device location and
 * calls JoinDriver; a bean with an id calls ReJoinDriver. Either call opens the success screen and
 * finishes this form when a response arrives.
 */
package com.beldetec.farmingworkhelp.activity.driver;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.dialog.IsMachineDialogFragment;
import com.beldetec.farmingworkhelp.dialog.ScopeBusinessDialogFragment;
import com.beldetec.farmingworkhelp.dialog.SexDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.driver.DriverBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.driver.GetDriverRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.driver.JoinDriverRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.intent.DriverIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/*
 * 机手
 * */
public class DriverJoinActivity extends BaseActivity {

    /**
     * Typed name; submit copies its text into the bean and rejects an empty value.
     */
    @BindView(R.id.editText_name)
    EditText editTextName;
    /**
     * Shows only the label of the chosen sex; the code itself is kept in the bean, and this text
     * is never read back.
     */
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    /**
     * Typed phone; submit requires it to pass FormUtil.isPhone, not just be non-empty.
     */
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    /**
     * Typed ID number; submit requires it to pass FormUtil.isIdCard.
     */
    @BindView(R.id.editText_idCard)
    EditText editTextIdCard;
    /**
     * Tapping it opens the image chooser; the picked file path goes to the bean's positiveUrl,
     * which submit requires.
     */
    @BindView(R.id.imageView_positiveUrl)
    ImageView imageViewPositiveUrl;
    /**
     * Same as the front photo, but the picked path goes to the bean's sideUrl, which submit also
     * requires.
     */
    @BindView(R.id.imageView_sideUrl)
    ImageView imageViewSideUrl;
    /**
     * Optional text, limited to 20 characters by its filter and never validated on submit.
     */
    @BindView(R.id.editText_cooperative)
    EditText editTextCooperative;
    /**
     * Shows the chosen region names and also keeps the last picked wheel indexes as tags, which
     * reopen the picker at that spot.
     */
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    /**
     * Label only; the scope key chosen in the dialog is what the bean stores.
     */
    @BindView(R.id.textView_scopeBusiness)
    TextView textViewScopeBusiness;
    /**
     * Copied to the bean as raw text on submit, with no check.
     */
    @BindView(R.id.editText_yearEmployment)
    EditText editTextYearEmployment;
    /**
     * Label only; the bean stores the dialog's code.
     */
    @BindView(R.id.textView_isMachine)
    TextView textViewIsMachine;
    /**
     * Holds the add tile plus thumbnails, both picked ones and any loaded from an existing record.
     */
    @BindView(R.id.flowLayout_workUrl)
    FlowLayout flowLayoutWorkUrl;
    /**
     * Same role as the work photo layout, for machine photos.
     */
    @BindView(R.id.flowLayout_machineUrl)
    FlowLayout flowLayoutMachineUrl;
    /**
     * Must be checked before submit copies or checks any other field.
     */
    @BindView(R.id.checkBox_deal)
    CheckBox checkBoxDeal;
    /**
     * Optional free text, copied to the bean on submit without a check.
     */
    @BindView(R.id.editText_business)
    EditText editTextBusiness;

    /**
     * Read from the "obj" extra; null means a fresh form with no record to load.
     */
    private DriverIntent driverIntent = null;
    /**
     * Gathers every value the form sends; set once in initView and reused across repeated submits.
     */
    private JoinDriverRequestBean joinDriverRequestBean = null;
    /**
     * Scope list cache: null until the first successful fetch, then reused by every later tap.
     */
    private List<ScopeBusinessBean> scopeBusinessBeans = null;
    /**
     * Only newly picked work photos, in pick order; thumbnails from a loaded record are never
     * added here.
     */
    private ArrayList<FileDetailModel> fileDetailModelsWorkUrl = null;
    /**
     * Only newly picked machine photos, in pick order, with the same rule as the work list.
     */
    private ArrayList<FileDetailModel> fileDetailModelsMachineUrl = null;
    /**
     * Path strings of the loaded record. Each submit joins picked paths onto these, not onto the
     * result of an earlier submit.
     */
    private String workUrlBase = null;
    /**
     * Same role for the machine photo string; it stays null when no record loads, so submit then
     * joins only picked paths.
     */
    private String machineUrlBase = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_driver_join;
    }

    /**
     * Sets input filters, creates the bean and picked-photo lists, and puts an add tile into each
     * photo layout.
     */
    @Override
    public void initView() {
        setTitle("农机手认证");

        // Filters run in array order on each edit, so text must pass ChineseInputFilter and then
        // the 16-character limit.
        editTextName.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        // The typing filter only limits input; submit still checks the full number with
        // FormUtil.isPhone.
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
        // As with the phone, submit checks the whole value again with FormUtil.isIdCard.
        editTextIdCard.setFilters(new InputFilter[]{new InputFilterUtil.IdCardInputFilter()});
        editTextCooperative.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // Created here so the record loader and every dialog callback write into this one
        // instance.
        joinDriverRequestBean = new JoinDriverRequestBean();

        fileDetailModelsWorkUrl = new ArrayList<>();
        // Inflated once and captured by the pick and delete callbacks below, which switch its
        // visibility as photos come and go.
        View imageWorkUrlAdd = View.inflate(context, R.layout.item_image_add, null);
        imageWorkUrlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage and camera permissions are asked on every tap; the chooser opens only
                // once they are granted.
                MPermissionUtil.requestPermissionsResult(DriverJoinActivity.this, 4369, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //显示对话框
                        ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                        imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                            @Override
                            public void onImageChoose(String file, Uri uri) {
                                // Each pick becomes a model that keeps the file path, later joined
                                // into the submitted string, and the Uri, used for the thumbnail.
                                final FileDetailModel fileDetailModel = new FileDetailModel();
                                fileDetailModel.setUrl(file);
                                fileDetailModel.setUri(uri);
                                fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                                View view = View.inflate(context, R.layout.item_image, null);
                                // Tags the tile with its model and an upload flag; nothing in this
                                // class reads these tags back.
                                view.setTag(R.id.model, fileDetailModel);
                                view.setTag(R.id.upload, true);

                                ImageView imageView = view.findViewById(R.id.imageView);
                                final ImageView imageViewDelete = view.findViewById(R.id.imageView_delete);

                                // Picasso loads the picked image into the tile asynchronously from
                                // its Uri.
                                Picasso.get().load(uri).into(imageView);
                                imageViewDelete.setVisibility(View.VISIBLE);
                                // The delete icon is shown only on picked tiles; it removes both
                                // the view and the model, so the path is left out of the next
                                // submit.
                                imageViewDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        flowLayoutWorkUrl.removeView(view);
                                        fileDetailModelsWorkUrl.remove(fileDetailModel);

                                        // After removal the count drops; for example, deleting the
                                        // only work photo leaves size 0, so the add tile turns
                                        // visible again.
                                        if (fileDetailModelsWorkUrl.size() >= 1) {
                                            imageWorkUrlAdd.setVisibility(View.INVISIBLE);
                                        } else {
                                            imageWorkUrlAdd.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });

                                // Index 0 puts each new photo before earlier ones, so the add
                                // tile, added last in initView, stays at the end.
                                flowLayoutWorkUrl.addView(view, 0);
                                fileDetailModelsWorkUrl.add(fileDetailModel);

                                // Caps work photos at one picked image: at size 1 the tile turns
                                // INVISIBLE, which keeps its space in the layout, unlike GONE.
                                if (fileDetailModelsWorkUrl.size() >= 1) {
                                    imageWorkUrlAdd.setVisibility(View.INVISIBLE);
                                } else {
                                    imageWorkUrlAdd.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        // The chooser's callback above runs once per picked image.
                        imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                    }

                    @Override
                    public void onPermissionDenied() {
                        // On denial a tips dialog is shown, and its dismiss listener does nothing
                        // more.
                        MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                    }
                });
            }
        });
        // Added before any picks, so later inserts at index 0 keep it as the last child.
        flowLayoutWorkUrl.addView(imageWorkUrlAdd);

        // Machine photos follow the same flow as work photos, but the add tile hides only at three
        // picked images.
        fileDetailModelsMachineUrl = new ArrayList<>();
        // A separate add tile, captured by the machine pick and delete callbacks only.
        View imageMachineUrlAdd = View.inflate(context, R.layout.item_image_add, null);
        imageMachineUrlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MPermissionUtil.requestPermissionsResult(DriverJoinActivity.this, 4369, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new MPermissionUtil.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        //显示对话框
                        ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                        imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                            @Override
                            public void onImageChoose(String file, Uri uri) {
                                final FileDetailModel fileDetailModel = new FileDetailModel();
                                fileDetailModel.setUrl(file);
                                fileDetailModel.setUri(uri);
                                fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                                View view = View.inflate(context, R.layout.item_image, null);
                                view.setTag(R.id.model, fileDetailModel);
                                view.setTag(R.id.upload, true);

                                ImageView imageView = view.findViewById(R.id.imageView);
                                final ImageView imageViewDelete = view.findViewById(R.id.imageView_delete);

                                Picasso.get().load(uri).into(imageView);
                                imageViewDelete.setVisibility(View.VISIBLE);
                                imageViewDelete.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Removes the tile and its model, so the path is dropped
                                        // from the next machine string.
                                        flowLayoutMachineUrl.removeView(view);
                                        fileDetailModelsMachineUrl.remove(fileDetailModel);

                                        // Example: with three picks, deleting one leaves size 2,
                                        // so the add tile turns visible again.
                                        if (fileDetailModelsMachineUrl.size() >= 3) {
                                            imageMachineUrlAdd.setVisibility(View.INVISIBLE);
                                        } else {
                                            imageMachineUrlAdd.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });

                                // Newest first, with the add tile kept last, as in the work
                                // layout.
                                flowLayoutMachineUrl.addView(view, 0);
                                fileDetailModelsMachineUrl.add(fileDetailModel);

                                // After the third pick the size is 3 and the add tile hides; only
                                // picked entries count toward the cap.
                                if (fileDetailModelsMachineUrl.size() >= 3) {
                                    imageMachineUrlAdd.setVisibility(View.INVISIBLE);
                                } else {
                                    imageMachineUrlAdd.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                        imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                    }

                    @Override
                    public void onPermissionDenied() {
                        MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                    }
                });
            }
        });
        flowLayoutMachineUrl.addView(imageMachineUrlAdd);
    }

    /**
     * Loads a record only when the intent carries a DriverIntent; otherwise the form starts empty.
     */
    @Override
    public void initData() {
        // A missing extra gives null from getSerializableExtra, and that skips the loading block.
        driverIntent = (DriverIntent) getIntent().getSerializableExtra("obj");

        if (driverIntent != null) {
            GetDriverRequestBean getDriverRequestBean = new GetDriverRequestBean();
            // The query is keyed only by the id carried in the intent.
            getDriverRequestBean.setId(driverIntent.getId());

            RetrofitClient.getInstance().GetDriver(context, new HttpRequest<>(getDriverRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<DriverBean>>>() {
                @Override
                public void onResponse(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response) {
                    // Only the first record in the result is used; a null or empty list leaves the
                    // form unchanged.
                    List<DriverBean> driverBeans = response.getResult().getRecords();

                    if (driverBeans != null && !driverBeans.isEmpty()) {
                        DriverBean driverBean = driverBeans.get(0);
                        // Stores the loaded record in the request bean; on submit, the bean's id
                        // decides between ReJoinDriver and JoinDriver.
                        joinDriverRequestBean.setDriverBean(driverBean);
                        // These two lines are the only places the base strings are set, so they
                        // always hold the record as loaded, not as later submitted.
                        workUrlBase = driverBean.getWorkUrl();
                        machineUrlBase = driverBean.getMachineUrl();

                        editTextName.setText(driverBean.getName());
                        // Shows the record's sex label text; no dialog code is set here, so the
                        // empty-sex check depends on what the bean already holds.
                        textViewSex.setText(driverBean.getSex_dictText());
                        editTextPhone.setText(driverBean.getPhone());
                        editTextIdCard.setText(driverBean.getIdCard());

                        // Each ID photo is fetched only when the record has a path, and the path
                        // goes through UrlUtil.getImageUrl first.
                        if (!TextUtils.isEmpty(driverBean.getPositiveUrl())) {
                            Picasso.get().load(UrlUtil.getImageUrl(driverBean.getPositiveUrl())).into(imageViewPositiveUrl);
                        }
                        if (!TextUtils.isEmpty(driverBean.getSideUrl())) {
                            Picasso.get().load(UrlUtil.getImageUrl(driverBean.getSideUrl())).into(imageViewSideUrl);
                        }

                        editTextCooperative.setText(driverBean.getCooperative());
                        textViewRegionCode.setText(driverBean.getRegionName());
                        textViewScopeBusiness.setText(driverBean.getScopeBusinessDictText());
                        editTextYearEmployment.setText(driverBean.getYearEmployment());
                        textViewIsMachine.setText(driverBean.getIsMachine_dictText());

                        // Splits the stored string with ParameterUtil.formatStringWithSymbol. Each
                        // piece becomes a thumbnail with no delete listener and no model, so it
                        // can't be removed and reaches submit only through workUrlBase.
                        for (String workUrl : ParameterUtil.formatStringWithSymbol(driverBean.getWorkUrl())) {
                            View view = View.inflate(context, R.layout.item_image, null);
                            ImageView imageView = view.findViewById(R.id.imageView);

                            Picasso.get().load(UrlUtil.getImageUrl(workUrl)).into(imageView);

                            // Appended at the end, after the add tile, unlike picked photos, which
                            // go in at index 0.
                            flowLayoutWorkUrl.addView(view);
                        }
                        // Machine paths from the record are shown the same read-only way and reach
                        // submit only through machineUrlBase.
                        for (String machineUrl : ParameterUtil.formatStringWithSymbol(driverBean.getMachineUrl())) {
                            View view = View.inflate(context, R.layout.item_image, null);
                            ImageView imageView = view.findViewById(R.id.imageView);

                            Picasso.get().load(UrlUtil.getImageUrl(machineUrl)).into(imageView);

                            flowLayoutMachineUrl.addView(view);
                        }

                        editTextBusiness.setText(driverBean.getBusiness());
                    }
                }

                @Override
                public boolean onFailure(Call<HttpResult<RecordsBean<DriverBean>>> call, HttpResult<RecordsBean<DriverBean>> response, Throwable t) {
                    return false;
                }
            });
        }
    }

    /**
     * One handler for every clickable form view: most cases open a chooser whose callback writes
     * into the bean, and the submit case validates and sends the bean.
     */
    @OnClick({R.id.imageView_positiveUrl, R.id.imageView_sideUrl, R.id.textView_sex, R.id.textView_deal, R.id.textView_regionCode, R.id.textView_scopeBusiness, R.id.textView_isMachine, R.id.textView_submit, R.id.linearLayout_deal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_positiveUrl:
                // Unlike the photo add tiles, no permission request comes before this chooser.
                // Each pick overwrites the bean's previous positiveUrl.
                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String file, Uri uri) {
                        Picasso.get().load(uri).into(imageViewPositiveUrl);
                        joinDriverRequestBean.setPositiveUrl(file);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.imageView_sideUrl:
                // Reuses the chooser variable from the previous case; each tap still builds a new
                // dialog.
                imageChooseDialogFragment = new ImageChooseDialogFragment();
                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String file, Uri uri) {
                        Picasso.get().load(uri).into(imageViewSideUrl);
                        joinDriverRequestBean.setSideUrl(file);
                    }
                });
                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                break;
            case R.id.linearLayout_deal:
                // A tap anywhere on the agreement row flips the checkbox, the same as tapping the
                // box itself.
                checkBoxDeal.toggle();
                break;
            case R.id.textView_deal:
                // Opens the agreement screen with a DealIntent of type "2".
                DealIntent dealIntent = new DealIntent();
                dealIntent.setType("2");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_sex:
                SexDialogFragment sexDialog = new SexDialogFragment();
                sexDialog.setOnSexClickListener(new SexDialogFragment.OnSexClickListener() {
                    @Override
                    public void onChoose(String value) {
                        // Maps "1" to 男 and "2" to 女; any other code leaves the label unchanged
                        // but is still stored in the bean.
                        switch (value) {
                            case "1":
                                textViewSex.setText("男");
                                break;
                            case "2":
                                textViewSex.setText("女");
                                break;
                        }
                        joinDriverRequestBean.setSex(value);
                    }
                });
                sexDialog.show(getSupportFragmentManager(), "sexDialog");
                break;
            case R.id.textView_regionCode:
                // The region tree is cached on the application object. It is fetched only if any
                // of the three levels is null, and then all three are rebuilt together.
                if (baseApplication.getOptions1Items() == null || baseApplication.getOptions2Items() == null || baseApplication.getOptions3Items() == null) {
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                            // The server returns first-level regions with nested lists, flattened
                            // below into the picker's three parallel lists.
                            List<RegionBeanFirst> regionBeanFirsts = response.getResult();

                            List<RegionBean> options1Items = new ArrayList<>();
                            List<List<RegionBean>> options2Items = new ArrayList<>();
                            List<List<List<RegionBean>>> options3Items = new ArrayList<>();

                            // For each first-level index i: options1Items[i] is the region,
                            // options2Items[i] is its second-level list, and options3Items[i][j]
                            // is the third-level list under its j-th second-level entry.
                            for (RegionBeanFirst regionBeanFirst : regionBeanFirsts) {
                                List<List<RegionBean>> options3ItemsChild = new ArrayList<>();
                                // A region with no district entries gets a single third-level list
                                // holding itself, so the third wheel still has one item. Example:
                                // such a region yields options3Items[i] = [[that region]].
                                if (regionBeanFirst.getDistrictCodeAllDtos() != null && !regionBeanFirst.getDistrictCodeAllDtos().isEmpty()) {
                                    for (RegionBeanSecond regionBeanSecond : regionBeanFirst.getDistrictCodeAllDtos()) {
                                        options3ItemsChild.add(regionBeanSecond.getRegionList());
                                    }
                                } else {
                                    List<RegionBean> options3ItemsChild2 = new ArrayList<>();
                                    options3ItemsChild2.add(new RegionBean(regionBeanFirst));
                                    options3ItemsChild.add(options3ItemsChild2);
                                }
                                options3Items.add(options3ItemsChild);

                                options2Items.add(regionBeanFirst.getRegionList());

                                options1Items.add(new RegionBean(regionBeanFirst));
                            }

                            // Stored on the application object, so later taps, here or on other
                            // screens using the same getters, skip the fetch.
                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);

                            // Reads the lists back through the getters just set, so this path and
                            // the cached path pass the picker the same objects.
                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                }
                break;
            case R.id.textView_scopeBusiness:
                // A failed fetch never assigns the cache, so it stays null and the next tap tries
                // again.
                if (scopeBusinessBeans == null) {
                    RetrofitClient.getInstance().GetScopeBusiness(context, new OnHttpResultListener<HttpResult<List<ScopeBusinessBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> response) {
                            scopeBusinessBeans = response.getResult();

                            // Runs only after the list has been assigned, because the dialog is
                            // built from scopeBusinessBeans.
                            showScopeBusinessDialog();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> response, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showScopeBusinessDialog();
                }
                break;
            case R.id.textView_isMachine:
                IsMachineDialogFragment isMachineDialogFragment = new IsMachineDialogFragment();
                isMachineDialogFragment.setOnIsMachineClickListener(new IsMachineDialogFragment.OnIsMachineClickListener() {
                    @Override
                    public void onChoose(String value) {
                        // Maps "0" to 是 and "1" to 否; other codes leave the label as is but still
                        // reach the bean.
                        switch (value) {
                            case "0":
                                textViewIsMachine.setText("是");
                                break;
                            case "1":
                                textViewIsMachine.setText("否");
                                break;
                        }
                        joinDriverRequestBean.setIsMachine(value);
                    }
                });
                isMachineDialogFragment.show(getSupportFragmentManager(), "isMachineDialog");
                break;
            case R.id.textView_submit:
                // Checked first: with the box unchecked, nothing is copied into the bean and no
                // request is made.
                if (!checkBoxDeal.isChecked()) {
                    Toast.makeText(context, "请同意用户协议条款", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Text fields are copied again on every submit, overwriting the bean's earlier
                // values, including any from a loaded record.
                joinDriverRequestBean.setName(editTextName.getText().toString());
                joinDriverRequestBean.setPhone(editTextPhone.getText().toString());
                joinDriverRequestBean.setIdCard(editTextIdCard.getText().toString());
                joinDriverRequestBean.setCooperative(editTextCooperative.getText().toString());
                joinDriverRequestBean.setYearEmployment(editTextYearEmployment.getText().toString());
                StringBuilder workUrl = new StringBuilder();
                // Any work path string of the loaded record comes first, then each newly picked
                // file path, all comma-separated. Example: existing "a.jpg" plus picked "b.jpg"
                // gives "a.jpg,b.jpg".
                if (!TextUtils.isEmpty(workUrlBase)) {
                    workUrl.append(workUrlBase);
                    workUrl.append(",");
                }
                for (FileDetailModel fileDetailModel : fileDetailModelsWorkUrl) {
                    workUrl.append(fileDetailModel.getUrl());
                    workUrl.append(",");
                }
                // Drops the trailing comma. When there is nothing to join, the bean gets back the
                // loaded record's value.
                if (workUrl.length() > 0) {
                    joinDriverRequestBean.setWorkUrl(workUrl.substring(0, workUrl.length() - 1));
                } else {
                    joinDriverRequestBean.setWorkUrl(workUrlBase);
                }
                // Same joining as the work string, using machineUrlBase and the picked machine
                // photos. Example: an empty base with picks "m1.jpg" and "m2.jpg" builds
                // "m1.jpg,m2.jpg," and the trim gives "m1.jpg,m2.jpg"; with no base and no picks,
                // the bean gets machineUrlBase itself.
                StringBuilder machineUrl = new StringBuilder();
                if (!TextUtils.isEmpty(machineUrlBase)) {
                    machineUrl.append(machineUrlBase);
                    machineUrl.append(",");
                }
                for (FileDetailModel fileDetailModel : fileDetailModelsMachineUrl) {
                    machineUrl.append(fileDetailModel.getUrl());
                    machineUrl.append(",");
                }
                if (machineUrl.length() > 0) {
                    joinDriverRequestBean.setMachineUrl(machineUrl.substring(0, machineUrl.length() - 1));
                } else {
                    joinDriverRequestBean.setMachineUrl(machineUrlBase);
                }
                // The last value copied before checks begin; it is optional and has no check
                // below.
                joinDriverRequestBean.setBusiness(editTextBusiness.getText().toString());

                // Checks run in this order and stop at the first failure with one toast; because
                // the values are already in the bean, a failed submit still leaves them there.
                if (TextUtils.isEmpty(joinDriverRequestBean.getName())) {
                    Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(joinDriverRequestBean.getSex())) {
                    Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A well-formed phone is required; an empty string fails here too, so it gets the
                // same toast.
                if (!FormUtil.isPhone(joinDriverRequestBean.getPhone())) {
                    Toast.makeText(context, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!FormUtil.isIdCard(joinDriverRequestBean.getIdCard())) {
                    Toast.makeText(context, "请输入身份证号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(joinDriverRequestBean.getPositiveUrl())) {
                    Toast.makeText(context, "请上传手持身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(joinDriverRequestBean.getSideUrl())) {
                    Toast.makeText(context, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Filled only by the region picker, which stores the third-level code.
                if (TextUtils.isEmpty(joinDriverRequestBean.getRegionCodes())) {
                    Toast.makeText(context, "请选择服务地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Filled only by the scope dialog callback, which stores the chosen key rather
                // than the shown label.
                if (TextUtils.isEmpty(joinDriverRequestBean.getScopeBusiness())) {
                    Toast.makeText(context, "请选择业务范围", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(joinDriverRequestBean.getIsMachine())) {
                    Toast.makeText(context, "请选择自备农机", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sees the joined string, so paths from a loaded record alone pass this check;
                // machine photos have no check.
                if (TextUtils.isEmpty(joinDriverRequestBean.getWorkUrl())) {
                    Toast.makeText(context, "请上传工作照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                // An empty id takes the first-join path, which needs a location. A non-empty id
                // goes to ReJoinDriver in the else branch, with no location step.
                if (TextUtils.isEmpty(joinDriverRequestBean.getId())) {
                    // Location permission is asked each submit; on denial, only the tips dialog
                    // appears and nothing is sent.
                    MPermissionUtil.requestPermissionsResult(this, 0, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, new MPermissionUtil.OnPermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // The progress dialog is closed in both onLocation and onError, so it
                            // never outlives the location request.
                            showProgressDialog("获取当前位置...");

                            baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                                @Override
                                public void onLocation(LatLng latlng) {
                                    dismissProgressDialog();

                                    // Stored as "longitude,latitude"; for example, longitude 120.5
                                    // and latitude 30.25 give "120.5,30.25".
                                    joinDriverRequestBean.setLongLat(latlng.longitude + "," + latlng.latitude);

                                    // JoinDriver is sent only from inside the location callback,
                                    // so the bean always carries longLat by then.
                                    RetrofitClient.getInstance().JoinDriver(context, joinDriverRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                        @Override
                                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                            // Opens the success screen, and finish removes this
                                            // form from the back stack so it can't be resubmitted
                                            // by going back.
                                            goActivity(DriverJoinSubmitSucceedActivity.class);
                                            finish();
                                        }

                                        @Override
                                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                                            return false;
                                        }
                                    });
                                }

                                // City and address results are ignored; only the coordinates are
                                // used.
                                @Override
                                public void onCity(String city) {
                                }

                                @Override
                                public void onAddress(String address) {
                                }

                                // On a location error, nothing is sent; the bean keeps its values
                                // so the user can tap submit again.
                                @Override
                                public void onError() {
                                    dismissProgressDialog();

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
                            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                }
                            });
                        }
                    });
                } else {
                    //重新申请
                    RetrofitClient.getInstance().ReJoinDriver(context, joinDriverRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // Re-application leaves longLat as the bean already holds it and leads
                            // to the same success screen as a first join.
                            goActivity(DriverJoinSubmitSucceedActivity.class);
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            return false;
                        }
                    });
                }
                break;
        }
    }

    /**
     * Builds the dialog from the cached list; the callback shows the chosen value and stores the
     * key, so the label and the submitted code can differ.
     */
    private void showScopeBusinessDialog() {
        ScopeBusinessDialogFragment scopeBusinessDialog = new ScopeBusinessDialogFragment(scopeBusinessBeans);
        scopeBusinessDialog.setOnScopeBusinessClickListener(new ScopeBusinessDialogFragment.OnScopeBusinessClickListener() {
            @Override
            public void onChoose(List<ScopeBusinessBean> scopeBusinessBeans, String value, String key) {
                textViewScopeBusiness.setText(value);
                joinDriverRequestBean.setScopeBusiness(key);
            }
        });
        scopeBusinessDialog.show(getSupportFragmentManager(), "scopeBusinessDialog");
    }

    /**
     * Shows a three-wheel picker over the given parallel lists, starting at the indexes picked
     * last time, or 0,0,0 before any pick.
     */
    private void showRegion(List<RegionBean> options1Items, List<List<RegionBean>> options2Items, List<List<List<RegionBean>>> options3Items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Indexes walk the lists as built in onViewClicked; for example, (2,0,1) reads
                // options1Items[2], options2Items[2][0] and options3Items[2][0][1].
                RegionBean regionBean1 = options1Items.get(options1);
                RegionBean regionBean2 = options2Items.get(options1).get(options2);
                RegionBean regionBean3 = options3Items.get(options1).get(options2).get(options3);

                // The label joins all three names with spaces, but only the third level's code is
                // sent.
                textViewRegionCode.setText(regionBean1.getName() + " " + regionBean2.getName() + " " + regionBean3.getName());
                // Saved as Integer tags; setSelectOptions below reads them back through toString
                // and parseInt to reopen at the same place.
                textViewRegionCode.setTag(R.id.options1, options1);
                textViewRegionCode.setTag(R.id.options2, options2);
                textViewRegionCode.setTag(R.id.options3, options3);

                // The bean keeps only the third-level code, overwritten on each new pick.
                joinDriverRequestBean.setRegionCodes(regionBean3.getCode());
            }
        }).setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()), textViewRegionCode.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()), textViewRegionCode.getTag(R.id.options3) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("服务地区")//标题
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.line))//设置分割线的颜色
                .setSubmitColor(getResources().getColor(R.color.green))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.green))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isDialog(false)
                .build();

        // Lists are set after build, and their shape must match the nesting used by the selection
        // callback.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(textViewRegionCode);

        // Hides the soft keyboard so it doesn't cover the picker, which opens as a non-dialog
        // view.
        hideKeyboard(textViewRegionCode);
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
    public void onDestroy() {
        super.onDestroy();

        // Stops the location updates that a first-join submit may have started through
        // startLocation; it is called on every destroy, whether or not they started.
        baseApplication.stopLocation();
    }
}
