/*
 * Runs a form screen that either publishes a new farm-work listing or edits an existing one,
 * depending on whether the starting intent carries a WorkIntent under "obj". initView sets input
 * limits, live total-price updates and the image picker. When editing, initData loads the work
 * detail and fills both the views and the shared publishWorkRequestBean. Each picker or dialog
 * opened from onViewClicked fetches its options once, caches them in a field or in
 * baseApplication, shows the chosen title and writes the chosen code into publishWorkRequestBean.
 * Publishing copies the text fields into that bean and validates them in a fixed order, then sends
 * a new listing with the current location or resends the edited one.
 */
package com.beldetec.farmingworkhelp.activity.work;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.BaseApplication;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.user.DealActivity;
import com.beldetec.farmingworkhelp.dialog.DemandDialogFragment;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.dialog.IsMachineDialogFragment;
import com.beldetec.farmingworkhelp.dialog.ScopeBusinessDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.common.ScopeBusinessBean;
import com.beldetec.farmingworkhelp.http.bean.work.WorkBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.work.GetWorkDetailRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.work.PublishWorkRequestBean;
import com.beldetec.farmingworkhelp.intent.DealIntent;
import com.beldetec.farmingworkhelp.intent.WorkIntent;
import com.beldetec.farmingworkhelp.intent.WorkPayIntent;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/**
 * Form state lives in two places: typed values stay in the EditTexts until publish copies them,
 * while picker choices go straight into publishWorkRequestBean. The bean is therefore complete
 * only after the publish branch of onViewClicked has run.
 */
public class PublishWorkActivity extends BaseActivity {
    @BindView(R.id.editText_contacts)
    EditText editTextContacts;
    @BindView(R.id.editText_phone)
    EditText editTextPhone;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.textView_type)
    TextView textViewType;
    @BindView(R.id.textView_time)
    TextView textViewTime;
    @BindView(R.id.editText_varieties)
    EditText editTextVarieties;
    @BindView(R.id.textView_regionCode)
    TextView textViewRegionCode;
    @BindView(R.id.editText_detailedAddress)
    EditText editTextDetailedAddress;
    @BindView(R.id.editText_measure)
    EditText editTextMeasure;
    @BindView(R.id.editText_price)
    EditText editTextPrice;
    @BindView(R.id.textView_distribution)
    TextView textViewDistribution;
    @BindView(R.id.textView_terrain)
    TextView textViewTerrain;
    @BindView(R.id.textView_demand)
    TextView textViewDemand;
    @BindView(R.id.textView_isMachine)
    TextView textViewIsMachine;
    @BindView(R.id.textView_level)
    TextView textViewLevel;
    @BindView(R.id.flowLayout_scienceUrl)
    FlowLayout flowLayoutScienceUrl;
    @BindView(R.id.editText_detailed)
    EditText editTextDetailed;
    @BindView(R.id.textView_price_total)
    TextView textViewPriceTotal;
    @BindView(R.id.checkBox_deal)
    CheckBox checkBoxDeal;
    @BindView(R.id.textView_price_all)
    TextView textViewPriceAll;

    /**
     * Latest result of ParameterUtil.getWorkTotalPrice for the measure and price boxes, recomputed
     * on each text change in either box. It stays null until the first such change. After a
     * successful new publish, a value above zero sends the user on to the payment screen.
     */
    private Double priceTotal = null;

    /**
     * Set from the "obj" extra in initData; stays null when the screen is opened to publish a new
     * listing.
     */
    private WorkIntent workIntent = null;
    /**
     * Shared request body: created in initView, then filled by initData, every picker callback and
     * the publish button, and sent as is by PublishWork or RePublishWork.
     */
    private PublishWorkRequestBean publishWorkRequestBean = null;

    /**
     * Option caches: each list stays null until its first fetch responds, so the matching click
     * fetches once and then reuses it. A failed fetch leaves the field null, so the next click
     * tries again.
     */
    private List<ScopeBusinessBean> scopeBusinessBeans = null;
    private List<FilterItemBean> distributionFilterItemBeans = null;
    private List<FilterItemBean> terrainFilterItemBeans = null;
    private List<FilterItemBean> demandFilterItemBeans = null;
    /**
     * The same set instance is passed to every DemandDialogFragment opened here, so any state the
     * dialog keeps in it carries over between openings.
     */
    private HashSet<Integer> demandSelected = new HashSet<>();
    private List<FilterItemBean> levelFilterItemBeans = null;
    /**
     * Images chosen in this session, in the order chosen. Each entry holds a local path and Uri,
     * and its tile's delete button removes it again.
     */
    private ArrayList<FileDetailModel> fileDetailModelsScienceUrl = null;
    /**
     * Comma-joined image string of the listing being edited, taken from the server response;
     * publish puts it ahead of the new image paths.
     */
    private String scienceUrlLoaded = null;

    @Override
    public int getContentId() {
        // Layout for this screen; every @BindView id above must exist in it.
        return R.layout.activity_publish_work;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("发布作业");

        // Contacts accept only what ChineseInputFilter allows, up to 16 characters, and phone goes
        // through PhoneInputFilter. Price goes through CashierInputFilter and is capped at 20
        // characters, like measure. The other caps are 50 for name and varieties, 100 for address
        // and 200 for details.
        editTextContacts.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
        editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
        editTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editTextVarieties.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        editTextDetailedAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        editTextMeasure.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editTextPrice.setFilters(new InputFilter[]{new InputFilterUtil.CashierInputFilter(), new InputFilter.LengthFilter(20)});
        editTextDetailed.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // The measure and price watchers do the same work, so a change to either box recalculates
        // the total from both current texts. setText in initData also fires them even though those
        // boxes are then disabled, so an edited listing shows its total too.
        editTextMeasure.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Both total labels first get the formatted total with a 元 suffix.
                priceTotal = ParameterUtil.getWorkTotalPrice(editTextMeasure.getText().toString(), editTextPrice.getText().toString());
                textViewPriceAll.setText(ParameterUtil.formatDouble(priceTotal, "", "元"));
                textViewPriceTotal.setText(ParameterUtil.formatDouble(priceTotal, "", "元"));
                // A total of exactly zero replaces only textViewPriceAll with 面议, while
                // textViewPriceTotal keeps its formatted value. The null check comes first because
                // comparing a null Double with 0 would unbox it and throw.
                if (priceTotal != null && priceTotal == 0) {
                    textViewPriceAll.setText("面议");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Mirror of the measure watcher; keep the two bodies in step when changing the price
        // display.
        editTextPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                priceTotal = ParameterUtil.getWorkTotalPrice(editTextMeasure.getText().toString(), editTextPrice.getText().toString());
                textViewPriceAll.setText(ParameterUtil.formatDouble(priceTotal, "", "元"));
                textViewPriceTotal.setText(ParameterUtil.formatDouble(priceTotal, "", "元"));
                if (priceTotal != null && priceTotal == 0) {
                    textViewPriceAll.setText("面议");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Created here rather than in initData, because the detail response and every click
        // handler write into this same instance.
        publishWorkRequestBean = new PublishWorkRequestBean();
        fileDetailModelsScienceUrl = new ArrayList<>();
        // Tapping the add tile asks for storage and camera permissions with request code 0x1111,
        // and opens the image chooser only once they are granted.
        View viewAdd = View.inflate(context, R.layout.item_image_add, null);
        viewAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissionUtil.requestPermissionsResult(PublishWorkActivity.this, 0x1111,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA},
                        new MPermissionUtil.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                                imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                                    @Override
                                    public void onImageChoose(String path, Uri uri) {
                                        // Each chosen image becomes a model holding its local path
                                        // and Uri; publish later sends only the path, via getUrl.
                                        final FileDetailModel fileDetailModel = new FileDetailModel();
                                        fileDetailModel.setUrl(path);
                                        fileDetailModel.setUri(uri);
                                        fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                                        // The tile stores its model under R.id.model and true
                                        // under R.id.upload. Tiles for images loaded in initData
                                        // get neither tag.
                                        final View view = View.inflate(context, R.layout.item_image, null);
                                        view.setTag(R.id.model, fileDetailModel);
                                        view.setTag(R.id.upload, true);
                                        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                                        ImageView imageViewDelete = (ImageView) view.findViewById(R.id.imageView_delete);

                                        // The preview is loaded from the local Uri, whereas loaded
                                        // images go through UrlUtil.getImageUrl.
                                        Picasso.get().load(uri).into(imageView);
                                        imageViewDelete.setVisibility(View.VISIBLE);
                                        // The captured final view and model let this listener
                                        // remove exactly this image's tile and list entry, keeping
                                        // the visible tiles and fileDetailModelsScienceUrl in
                                        // step.
                                        imageViewDelete.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                flowLayoutScienceUrl.removeView(view);
                                                fileDetailModelsScienceUrl.remove(fileDetailModel);
                                            }
                                        });

                                        // Index 1 puts each new tile just after the first child,
                                        // which is the add tile when the layout starts empty. The
                                        // newest image therefore shows first while the list keeps
                                        // the chosen order: choosing A then B shows add, B, A, but
                                        // the list is [A, B].
                                        flowLayoutScienceUrl.addView(view, 1);
                                        fileDetailModelsScienceUrl.add(fileDetailModel);
                                    }
                                });
                                imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                            }

                            @Override
                            public void onPermissionDenied() {
                                // On refusal only a tips dialog is shown; its dismiss listener
                                // does nothing, so no image is added.
                                MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                });
                            }
                        });
            }
        });
        // The add tile goes in last in initView. New image tiles are inserted after it, and images
        // loaded in initData are appended behind all of them.
        flowLayoutScienceUrl.addView(viewAdd);
    }

    @Override
    public void initData() {
        // The edit path starts only when an "obj" extra is present; without it the method returns
        // and the screen stays an empty new-listing form.
        workIntent = (WorkIntent) getIntent().getSerializableExtra("obj");
        if (workIntent == null) {
            return;
        }

        // Measure and price are locked while editing, so the total shown comes only from the
        // loaded values.
        editTextMeasure.setEnabled(false);
        editTextPrice.setEnabled(false);

        GetWorkDetailRequestBean getWorkDetailRequestBean = new GetWorkDetailRequestBean();
        getWorkDetailRequestBean.setId(workIntent.getId());
        // Loads the listing by the intent's id. On failure the listener just returns false and the
        // form is left as it is.
        RetrofitClient.getInstance().GetWorkDetail(context, new HttpRequest<>(getWorkDetailRequestBean),
                new OnHttpResultListener<HttpResult<RecordsBean<WorkBean>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> response) {
                        // Only the first record is used; a null or empty record list leaves the
                        // form blank.
                        List<WorkBean> records = response.getResult().getRecords();
                        if (records == null || records.isEmpty()) {
                            return;
                        }

                        WorkBean workBean = records.get(0);
                        // The whole loaded bean goes into the request as well. At publish, the
                        // RePublishWork branch runs only when getId() on the request bean is
                        // non-empty.
                        publishWorkRequestBean.setWorkBean(workBean);
                        // Kept separately so publish can keep the existing images when it appends
                        // new ones.
                        scienceUrlLoaded = workBean.getScienceUrl();
                        editTextContacts.setText(workBean.getContacts());
                        editTextPhone.setText(workBean.getPhone());
                        editTextName.setText(workBean.getName());
                        textViewType.setText(workBean.getType_dictText());
                        textViewTime.setText(workBean.getTime());
                        editTextVarieties.setText(workBean.getVarieties());
                        textViewRegionCode.setText(workBean.getRegionNameAll());
                        editTextDetailedAddress.setText(workBean.getDetailsAddress());
                        // Setting measure and price fires both TextWatchers, so priceTotal and the
                        // two total labels follow the loaded values.
                        editTextMeasure.setText(workBean.getMeasure());
                        editTextPrice.setText(ParameterUtil.formatDouble(workBean.getPrice()));
                        textViewDistribution.setText(workBean.getDistribution_dictText());
                        textViewTerrain.setText(workBean.getTerrain_dictText());
                        textViewDemand.setText(workBean.getDemand_dictText());
                        textViewIsMachine.setText(workBean.getIsMachine_dictText());
                        textViewLevel.setText(workBean.getLevel_dictText());

                        // Each piece of the stored image string becomes an image tile loaded
                        // through UrlUtil.getImageUrl. These tiles get no tags and no delete
                        // handler, so the existing images stay in scienceUrlLoaded unchanged.
                        String[] array = ParameterUtil.formatStringWithSymbol(workBean.getScienceUrl());
                        for (String str : array) {
                            View view = View.inflate(context, R.layout.item_image, null);
                            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                            Picasso.get().load(UrlUtil.getImageUrl(str)).into(imageView);
                            flowLayoutScienceUrl.addView(view);
                        }

                        editTextDetailed.setText(workBean.getDetailed());

                        // The codes, not the display titles, are copied into the request, so
                        // resubmitting without touching the pickers still passes the type, time,
                        // region and isMachine checks. Time is read back from the label just set,
                        // so it equals workBean.getTime().
                        publishWorkRequestBean.setTime(textViewTime.getText().toString());
                        publishWorkRequestBean.setRegionCode(workBean.getRegionCode());
                        publishWorkRequestBean.setType(workBean.getType());
                        publishWorkRequestBean.setDistribution(workBean.getDistribution());
                        publishWorkRequestBean.setTerrain(workBean.getTerrain());
                        publishWorkRequestBean.setDemand(workBean.getDemand());
                        publishWorkRequestBean.setIsMachine(workBean.getIsMachine());
                        publishWorkRequestBean.setLevel(workBean.getLevel());
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<RecordsBean<WorkBean>>> call, HttpResult<RecordsBean<WorkBean>> body, Throwable t) {
                        return false;
                    }
                });
    }

    /**
     * One handler serves every tappable row; each case toggles the agreement, navigates, opens a
     * picker or publishes.
     */
    @OnClick({R.id.linearLayout_deal, R.id.textView_deal, R.id.textView_type, R.id.textView_time, R.id.textView_regionCode,
            R.id.textView_distribution, R.id.textView_terrain, R.id.textView_demand, R.id.textView_level,
            R.id.textView_isMachine, R.id.textView_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_deal:
                // The whole agreement row toggles the checkbox, and publish requires it to be
                // checked.
                checkBoxDeal.toggle();
                break;
            case R.id.textView_deal:
                DealIntent dealIntent = new DealIntent();
                dealIntent.setType("2");
                goActivity(DealActivity.class, dealIntent);
                break;
            case R.id.textView_type:
                // Business-scope options are fetched only while the cache is null. The dialog
                // opens from the response, so the first tap shows it only after the network round
                // trip.
                if (scopeBusinessBeans == null) {
                    RetrofitClient.getInstance().GetScopeBusiness(context, new OnHttpResultListener<HttpResult<List<ScopeBusinessBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> response) {
                            // The cache is filled before the dialog is built, because
                            // showScopeBusinessDialog reads scopeBusinessBeans directly.
                            scopeBusinessBeans = response.getResult();
                            showScopeBusinessDialog();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<ScopeBusinessBean>>> call, HttpResult<List<ScopeBusinessBean>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showScopeBusinessDialog();
                }
                break;
            case R.id.textView_time:
                // The picker shows year, month and day columns only. The chosen date is formatted
                // once by getYearMonthDayStringFromDate, and that same string goes into both the
                // label and the request.
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String str = ParameterUtil.getYearMonthDayStringFromDate(date);
                        textViewTime.setText(str);

                        publishWorkRequestBean.setTime(str);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("作业时间")
                        .setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(0xff000000)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.green))
                        .setTitleBgColor(getResources().getColor(R.color.bg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .isDialog(false)
                        .build();

                // The picker opens at the stored time when it parses to a date, otherwise at the
                // current moment, so an edited listing opens at its loaded date.
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(publishWorkRequestBean.getTime())) {
                    Date date = ParameterUtil.getDateFromYearMonthDayString(publishWorkRequestBean.getTime());
                    if (date != null) {
                        calendar.setTime(date);
                    }
                }
                pvTime.setDate(calendar);
                pvTime.show(textViewTime);
                hideKeyboard(textViewTime);
                break;
            case R.id.textView_regionCode:
                // Region lists are cached on baseApplication, so a fetch happens only while any of
                // the three levels is missing, and the result is reused by later openings.
                if (baseApplication.getOptions1Items() == null || baseApplication.getOptions2Items() == null || baseApplication.getOptions3Items() == null) {
                    RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                            List<RegionBeanFirst> fList = response.getResult();

                            List<RegionBean> options1Items = new ArrayList<>();
                            List<List<RegionBean>> options2Items = new ArrayList<>();
                            List<List<List<RegionBean>>> options3Items = new ArrayList<>();
                            // Builds the three parallel lists the cascading picker needs:
                            // options1Items[i] is first-level region i, options2Items[i] is its
                            // child list, and options3Items[i][j] is the list under its j-th
                            // child. showRegion indexes options2Items and options3Items with the
                            // same i and j, so getRegionList and getDistrictCodeAllDtos must list
                            // the children in the same order.
                            for (RegionBeanFirst f : fList) {
                                List<List<RegionBean>> options3 = new ArrayList<>();
                                if (f.getDistrictCodeAllDtos() != null && !f.getDistrictCodeAllDtos().isEmpty()) {
                                    for (RegionBeanSecond s : f.getDistrictCodeAllDtos()) {
                                        options3.add(s.getRegionList());
                                    }
                                } else {
                                    // A first-level region with no district entries gets a single
                                    // third-level list holding a RegionBean built from itself, so
                                    // that entry still has a third column at index 0.
                                    List<RegionBean> def = new ArrayList<>();
                                    def.add(new RegionBean(f));
                                    options3.add(def);
                                }
                                options3Items.add(options3);
                                options2Items.add(f.getRegionList());
                                options1Items.add(new RegionBean(f));
                            }
                            // Stored before showing, and showRegion reads them back from
                            // baseApplication, so the cache and the picker on screen use the same
                            // lists.
                            baseApplication.setOptions1Items(options1Items);
                            baseApplication.setOptions2Items(options2Items);
                            baseApplication.setOptions3Items(options3Items);

                            showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
                }
                break;
            case R.id.textView_distribution:
                // Distribution, terrain, demand and level all follow one pattern: fetch the filter
                // items by key once, cache them in their field, then show the picker.
                if (distributionFilterItemBeans == null) {
                    RetrofitClient.getInstance().GetFilterItems(context, "distribution", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            distributionFilterItemBeans = response.getResult();
                            showDistributionPicker();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showDistributionPicker();
                }
                break;
            case R.id.textView_terrain:
                if (terrainFilterItemBeans == null) {
                    RetrofitClient.getInstance().GetFilterItems(context, "terrain", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            terrainFilterItemBeans = response.getResult();
                            showTerrainFilterItemBeansPicker();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showTerrainFilterItemBeansPicker();
                }
                break;
            case R.id.textView_demand:
                // Demand opens a dialog rather than a wheel picker, and its selection state
                // travels in demandSelected.
                if (demandFilterItemBeans == null) {
                    RetrofitClient.getInstance().GetFilterItems(context, "demand", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            demandFilterItemBeans = response.getResult();
                            showDemandPicker();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showDemandPicker();
                }
                break;
            case R.id.textView_isMachine:
                IsMachineDialogFragment isMachineDialogFragment = new IsMachineDialogFragment();
                // Values "0" and "1" set the label to 是 and 否. Any other value leaves the label as
                // it was but is still stored below.
                isMachineDialogFragment.setOnIsMachineClickListener(new IsMachineDialogFragment.OnIsMachineClickListener() {
                    @Override
                    public void onChoose(String value) {
                        switch (value) {
                            case "0":
                                textViewIsMachine.setText("是");
                                break;
                            case "1":
                                textViewIsMachine.setText("否");
                                break;
                        }
                        // The raw value, not the label, goes into the request; publish only checks
                        // that it is non-empty.
                        publishWorkRequestBean.setIsMachine(value);
                    }
                });
                isMachineDialogFragment.show(getSupportFragmentManager(), "isMachineDialog");
                break;
            case R.id.textView_level:
                if (levelFilterItemBeans == null) {
                    RetrofitClient.getInstance().GetFilterItems(context, "level", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
                        @Override
                        public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> response) {
                            levelFilterItemBeans = response.getResult();
                            showLevelPicker();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> body, Throwable t) {
                            return false;
                        }
                    });
                } else {
                    showLevelPicker();
                }
                break;
            case R.id.textView_publish:
                // Nothing is copied or checked until the agreement box is ticked; otherwise only
                // the toast at the end is shown.
                if (checkBoxDeal.isChecked()) {
                    publishWorkRequestBean.setContacts(editTextContacts.getText().toString());
                    publishWorkRequestBean.setPhone(editTextPhone.getText().toString());
                    publishWorkRequestBean.setName(editTextName.getText().toString());
                    publishWorkRequestBean.setVarieties(editTextVarieties.getText().toString());
                    publishWorkRequestBean.setDetailsAddress(editTextDetailedAddress.getText().toString());
                    publishWorkRequestBean.setMeasure(editTextMeasure.getText().toString());
                    publishWorkRequestBean.setPrice(editTextPrice.getText().toString());
                    publishWorkRequestBean.setDetailed(editTextDetailed.getText().toString());

                    // The loaded work's images come first, then each newly chosen image path, all
                    // joined by commas. The final trailing comma is cut off. For example, "a.jpg"
                    // plus new paths "p1" and "p2" gives "a.jpg,p1,p2". If both are empty,
                    // scienceUrl goes back to the loaded value.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (!TextUtils.isEmpty(scienceUrlLoaded)) {
                        stringBuilder.append(scienceUrlLoaded);
                        stringBuilder.append(",");
                    }
                    for (FileDetailModel f : fileDetailModelsScienceUrl) {
                        stringBuilder.append(f.getUrl());
                        stringBuilder.append(",");
                    }
                    if (stringBuilder.length() > 0) {
                        publishWorkRequestBean.setScienceUrl(stringBuilder.substring(0, stringBuilder.length() - 1));
                    } else {
                        publishWorkRequestBean.setScienceUrl(scienceUrlLoaded);
                    }

                    // Checks run in this order, and only the first failure shows a toast:
                    // contacts, phone format, name, type, time, varieties, region, measure, price,
                    // isMachine. Measure fails when getWorkTotalPrice with a unit price of 1.0
                    // returns null or when the measure parses to zero. Because || stops early,
                    // parseDouble runs only on a measure that passed the first test. Distribution,
                    // terrain, demand, level, details and images are not required.
                    if (TextUtils.isEmpty(publishWorkRequestBean.getContacts())) {
                        Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();
                    } else if (!FormUtil.isPhone(publishWorkRequestBean.getPhone())) {
                        Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getName())) {
                        Toast.makeText(context, "请输入作业名称", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getType())) {
                        Toast.makeText(context, "请选择作业类别", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getTime())) {
                        Toast.makeText(context, "请选择作业时间", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getVarieties())) {
                        Toast.makeText(context, "请输入作业品种", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getRegionCode())) {
                        Toast.makeText(context, "请选择作业地区", Toast.LENGTH_SHORT).show();
                    } else if (ParameterUtil.getWorkTotalPrice(publishWorkRequestBean.getMeasure(), 1.0) == null
                            || Double.parseDouble(publishWorkRequestBean.getMeasure()) == 0) {
                        Toast.makeText(context, "请输入作业面积", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getPrice())) {
                        Toast.makeText(context, "请输入单价", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(publishWorkRequestBean.getIsMachine())) {
                        Toast.makeText(context, "请选择自备农机", Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty id means a new listing, which needs the device location. A
                        // non-empty id sends the edit straight to RePublishWork.
                        if (TextUtils.isEmpty(publishWorkRequestBean.getId())) {
                            // Location permissions use request code 0; refusal shows the tips
                            // dialog and ends the publish attempt.
                            MPermissionUtil.requestPermissionsResult(this, 0,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                    new MPermissionUtil.OnPermissionListener() {
                                        @Override
                                        public void onPermissionGranted() {
                                            // A progress dialog covers the location lookup and is
                                            // dismissed first on both error and success.
                                            showProgressDialog("获取当前位置...");
                                            baseApplication.startLocation(new BaseApplication.OnLocationResultListener() {
                                                @Override
                                                public void onError() {
                                                    dismissProgressDialog();
                                                    AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                                                    dialog.setTitle("提示");
                                                    dialog.setMessage("无法获得当前位置信息，请稍后重试");
                                                    dialog.setPositiveButton("确定", null);
                                                    dialog.show();
                                                }

                                                @Override
                                                public void onLocation(LatLng location) {
                                                    dismissProgressDialog();
                                                    // Stored as longitude then latitude, joined by a
                                                    // comma: longitude 116.4 and latitude 39.9 give
                                                    // "116.4,39.9".
                                                    publishWorkRequestBean.setLongLat(location.longitude + "," + location.latitude);
                                                    // The response result is taken as the new listing's
                                                    // id and handed on to payment.
                                                    RetrofitClient.getInstance().PublishWork(context, publishWorkRequestBean, new OnHttpResultListener<HttpResult<String>>() {
                                                        @Override
                                                        public void onResponse(Call<HttpResult<String>> call, HttpResult<String> response) {
                                                            Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();

                                                            // Only a positive total leads to
                                                            // FarmerWorkPayActivity, with priceTotal's toString
                                                            // as the price. A null total, or a zero one shown as
                                                            // 面议, just closes the screen.
                                                            if (priceTotal != null && priceTotal > 0) {
                                                                WorkPayIntent workPayIntent = new WorkPayIntent();

                                                                workPayIntent.setId(response.getResult());
                                                                workPayIntent.setPrice(priceTotal != null ? priceTotal.toString() : null);

                                                                goActivity(FarmerWorkPayActivity.class, workPayIntent);
                                                            }

                                                            // finish runs in both cases; when payment follows,
                                                            // it runs after goActivity.
                                                            finish();
                                                        }

                                                        @Override
                                                        public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> body, Throwable t) {
                                                            return false;
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void onCity(String city) {
                                                }

                                                @Override
                                                public void onAddress(String address) {
                                                }
                                            });
                                        }

                                        @Override
                                        public void onPermissionDenied() {
                                            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                                                @Override
                                                public void onDismiss(DialogInterface dialog) {
                                                }
                                            });
                                        }
                                    });
                        } else {
                            // Edits skip the location step, so LongLat is not set on this path.
                            RetrofitClient.getInstance().RePublishWork(context, publishWorkRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                                @Override
                                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                                    Toast.makeText(context, "修改成功", Toast.LENGTH_SHORT).show();

                                    // RESULT_OK with the starting intent tells the caller the
                                    // listing changed; the new-listing path sets no result.
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> body, Throwable t) {
                                    return false;
                                }
                            });
                        }
                    }
                } else {
                    // Publishing without the agreement ticked only shows this toast.
                    Toast.makeText(context, "请同意发布需求协议规则", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Wheel picker over levelFilterItemBeans. The chosen index goes into textViewLevel's tag so
     * the next opening starts there, and the item's value goes into the request. The first opening
     * starts at index 0, including for an edited listing, because initData sets no tag.
     */
    private void showLevelPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FilterItemBean f = levelFilterItemBeans.get(options1);
                textViewLevel.setText(f.getTitle());
                textViewLevel.setTag(options1);

                publishWorkRequestBean.setLevel(f.getValue());
            }
        }).setSelectOptions(textViewLevel.getTag() == null ? 0 : Integer.parseInt(textViewLevel.getTag().toString()))//默认选中项
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("紧急状态")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(0xff000000)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
        // The picker is given the same cached list that the select callback indexes with options1,
        // so the index it reports matches the item shown.
        pvOptions.setPicker(levelFilterItemBeans);
        pvOptions.show(textViewLevel);
        hideKeyboard(textViewLevel);
    }

    /**
     * Same flow as showLevelPicker for terrain, keeping the chosen index in textViewTerrain's tag.
     */
    private void showTerrainFilterItemBeansPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FilterItemBean f = terrainFilterItemBeans.get(options1);
                textViewTerrain.setText(f.getTitle());
                textViewTerrain.setTag(options1);

                publishWorkRequestBean.setTerrain(f.getValue());
            }
        }).setSelectOptions(textViewTerrain.getTag() == null ? 0 : Integer.parseInt(textViewTerrain.getTag().toString()))//默认选中项
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("地势情况")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(0xff000000)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
        pvOptions.setPicker(terrainFilterItemBeans);
        pvOptions.show(textViewTerrain);
        hideKeyboard(textViewTerrain);
    }

    private void showDemandPicker() {
        // The dialog reports a combined title for the label and a value for the request. It gets
        // the shared demandSelected set, so any state it keeps there survives a reopen.
        DemandDialogFragment demandDialogFragment = new DemandDialogFragment(demandFilterItemBeans, demandSelected);
        demandDialogFragment.setOnDemandClickListener(new DemandDialogFragment.OnDemandClickListener() {
            @Override
            public void onChoose(List<FilterItemBean> selected, String title, String value) {
                textViewDemand.setText(title);

                publishWorkRequestBean.setDemand(value);
            }
        });
        demandDialogFragment.show(getSupportFragmentManager(), "demandDialog");
    }

    /**
     * Same flow as showLevelPicker for distribution, keeping the chosen index in
     * textViewDistribution's tag.
     */
    private void showDistributionPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                FilterItemBean f = distributionFilterItemBeans.get(options1);
                textViewDistribution.setText(f.getTitle());
                textViewDistribution.setTag(options1);

                publishWorkRequestBean.setDistribution(f.getValue());
            }
        }).setSelectOptions(textViewDistribution.getTag() == null ? 0 : Integer.parseInt(textViewDistribution.getTag().toString()))//默认选中项
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("地块分布")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(0xff000000)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
        pvOptions.setPicker(distributionFilterItemBeans);
        pvOptions.show(textViewDistribution);
        hideKeyboard(textViewDistribution);
    }

    private void showScopeBusinessDialog() {
        // The dialog returns a title for textViewType and a value stored as the type, which
        // publish requires to be non-empty.
        ScopeBusinessDialogFragment scopeBusinessDialogFragment = new ScopeBusinessDialogFragment(scopeBusinessBeans);
        scopeBusinessDialogFragment.setOnScopeBusinessClickListener(new ScopeBusinessDialogFragment.OnScopeBusinessClickListener() {
            @Override
            public void onChoose(List<ScopeBusinessBean> list, String title, String value) {
                textViewType.setText(title);

                publishWorkRequestBean.setType(value);
            }
        });
        scopeBusinessDialogFragment.show(getSupportFragmentManager(), "scopeBusinessDialog");
    }

    /**
     * Three-column cascading picker. The three chosen indexes are kept under separate tag keys
     * (R.id.options1 to R.id.options3) on textViewRegionCode and used to preselect the same place
     * next time, starting at 0, 0, 0 before any choice.
     */
    private void showRegion(final List<RegionBean> options1Items, final List<List<RegionBean>> options2Items, final List<List<List<RegionBean>>> options3Items) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegionBean region1 = options1Items.get(options1);
                RegionBean region2 = options2Items.get(options1).get(options2);
                RegionBean region3 = options3Items.get(options1).get(options2).get(options3);
                // The label joins the three names with spaces, so names A, B and C give "A B C".
                textViewRegionCode.setText(region1.getName() + " " + region2.getName() + " " + region3.getName());
                textViewRegionCode.setTag(R.id.options1, options1);
                textViewRegionCode.setTag(R.id.options2, options2);
                textViewRegionCode.setTag(R.id.options3, options3);

                // Only the third-level code is sent. For a first-level region with no districts,
                // that is the code of the placeholder built from the first-level entry during the
                // fetch.
                publishWorkRequestBean.setRegionCode(region3.getCode());
            }
        }).setSelectOptions(textViewRegionCode.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()),
                textViewRegionCode.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()),
                textViewRegionCode.getTag(R.id.options3) == null ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))//默认选中项
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("作业地区")
                .setSubCalSize(17)
                .setTitleSize(18)
                .setTitleColor(0xff000000)
                .setDividerColor(getResources().getColor(R.color.line))
                .setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green))
                .setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white))
                .setContentTextSize(18)
                .isDialog(false)
                .build();
        // options2Items and options3Items must stay indexed in step with options1Items, as built
        // in onViewClicked, or the selection above reads the wrong entries.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show(textViewRegionCode);
        hideKeyboard(textViewRegionCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the location lookup that the publish path may have started through
        // baseApplication.
        baseApplication.stopLocation();
    }
}
