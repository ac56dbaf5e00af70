/*
 * Collects the first page of a used-machine listing into a PublishUsedRequestBean: contact,
 * region, type, name, model, year, prices, details and up to nine images. The region and type
 * pickers fetch their option lists from the server on first use. Regions are cached on
 * baseApplication and types in a field, and each pick writes its code or value into the bean right
 * away. Tapping next copies the text fields into the bean, joins the image paths, and runs the
 * checks in order. When they all pass, it opens the second step and finishes this screen once that
 * step returns RESULT_OK. initView must run before any click because it creates the bean and the
 * image list.
 */
package com.beldetec.farmingworkhelp.activity.used;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.dialog.ImageChooseDialogFragment;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.FilterItemBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.request_bean.used.PublishUsedRequestBean;
import com.beldetec.farmingworkhelp.utils.FormUtil;
import com.beldetec.farmingworkhelp.utils.InputFilterUtil;
import com.beldetec.farmingworkhelp.utils.MPermissionUtil;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

import retrofit2.Call;

/**
 * 发布二手
 */

public class UsedPublishFirstActivity extends BaseActivity {

  @BindView(R.id.editText_contacts)
  EditText editTextContacts;
  @BindView(R.id.editText_phone)
  EditText editTextPhone;
  @BindView(R.id.editText_detailedAddress)
  EditText editTextDetailedAddress;
  @BindView(R.id.textView_regionCode)
  TextView textViewRegionCode;
  @BindView(R.id.textView_type)
  TextView textViewType;
  @BindView(R.id.editText_name)
  EditText editTextName;
  @BindView(R.id.editText_model)
  EditText editTextModel;
  @BindView(R.id.textView_year)
  TextView textViewYear;
  @BindView(R.id.editText_workTime)
  EditText editTextWorkTime;
  @BindView(R.id.editText_price)
  EditText editTextPrice;
  @BindView(R.id.editText_oldPrice)
  EditText editTextOldPrice;
  @BindView(R.id.editText_details)
  EditText editTextDetails;
  @BindView(R.id.flowLayout_detailsUrl)
  FlowLayout flowLayoutDetailsUrl;

  /**
   * Created in initView and filled two ways: pickers set region, type and year at selection time,
   * while the text fields are copied in only when next is tapped.
   */
  private PublishUsedRequestBean publishUsedRequestBean = null;
  /**
   * Null until the first successful type fetch, then acts as a cache so later taps open the picker
   * without a request.
   */
  private List<FilterItemBean> typeFilterItemBeans = null;
  /**
   * Models of the chosen images, kept in step with the image views in flowLayoutDetailsUrl; its
   * size enforces the nine-image limit.
   */
  private ArrayList<FileDetailModel> fileDetailModelsDetailsUrl = null;

  @Override
  public int getContentId() {
    return R.layout.activity_used_publish_first;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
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
    // Each field gets its character filter plus a length cap, e.g. contacts at most 16 characters,
    // name and model 50, work time 10, both prices 20.
    editTextContacts.setFilters(new InputFilter[]{new InputFilterUtil.ChineseInputFilter(), new InputFilter.LengthFilter(16)});
    editTextPhone.setFilters(new InputFilter[]{new InputFilterUtil.PhoneInputFilter()});
    editTextName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    editTextModel.setFilters(new InputFilter[]{new InputFilterUtil.ChineseLetterSymbolInputFilter(), new InputFilter.LengthFilter(50)});
    editTextWorkTime.setFilters(new InputFilter[]{new InputFilterUtil.PositiveIntegerInputFilter(), new InputFilter.LengthFilter(10)});
    editTextPrice.setFilters(new InputFilter[]{new InputFilterUtil.CashierInputFilter(), new InputFilter.LengthFilter(20)});
    editTextOldPrice.setFilters(new InputFilter[]{new InputFilterUtil.CashierInputFilter(), new InputFilter.LengthFilter(20)});

    publishUsedRequestBean = new PublishUsedRequestBean();
    fileDetailModelsDetailsUrl = new ArrayList<>();

    // The add tile is the first child of the flow layout; picked images are inserted after it, so
    // the tile stays in front.
    final View addView = View.inflate(context, R.layout.item_image_add, null);
    addView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The limit counts models in the list, so with 9 images already chosen a tap only shows a
        // toast and no permission request or dialog follows.
        if (fileDetailModelsDetailsUrl.size() >= 9) {
          Toast.makeText(context, "最多可上传9张", Toast.LENGTH_SHORT).show();
        } else {
          // Storage and camera permissions are requested together before the chooser opens; 0x1111
          // is the request code handed to MPermissionUtil.
          MPermissionUtil.requestPermissionsResult(UsedPublishFirstActivity.this, 0x1111,
              new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
              new MPermissionUtil.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                  ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
                  imageChooseDialogFragment.setOnImageChooseClickListener(new ImageChooseDialogFragment.OnImageChooseClickListener() {
                    @Override
                    public void onImageChoose(String filePath, Uri uri) {
                      // Stores the local file path as the url; these paths are what next later
                      // joins into detailsUrl.
                      final FileDetailModel fileDetailModel = new FileDetailModel();

                      fileDetailModel.setUrl(filePath);
                      fileDetailModel.setUri(uri);
                      fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);

                      final View view = View.inflate(context, R.layout.item_image, null);
                      view.setTag(R.id.model, fileDetailModel);
                      view.setTag(R.id.upload, true);

                      ImageView imageView = view.findViewById(R.id.imageView);
                      final ImageView imageViewDelete = view.findViewById(R.id.imageView_delete);

                      Picasso.get().load(uri).into(imageView);

                      imageViewDelete.setVisibility(View.VISIBLE);
                      // Deleting removes both the view and its model, so the nine-image count and
                      // the joined paths stay in step with what is shown.
                      imageViewDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                          flowLayoutDetailsUrl.removeView(view);
                          fileDetailModelsDetailsUrl.remove(fileDetailModel);
                        }
                      });

                      // Index 1 puts each new image right after the add tile at index 0, so the
                      // view shows newest first, while the list appends and keeps oldest first.
                      flowLayoutDetailsUrl.addView(view, 1);
                      fileDetailModelsDetailsUrl.add(fileDetailModel);
                    }
                  });
                  imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChooseDialog");
                }

                @Override
                public void onPermissionDenied() {
                  // On denial only the tips dialog is shown; its dismiss callback does nothing, so
                  // the user must tap the tile again.
                  MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                  });
                }
              });
        }
      }
    });
    flowLayoutDetailsUrl.addView(addView);
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.textView_regionCode, R.id.textView_type, R.id.textView_year, R.id.textView_next})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textView_regionCode:
        // Uses the three cached region lists only when all of them are set; otherwise it fetches
        // the full tree and fills the cache before showing the picker.
        if (null != baseApplication.getOptions1Items() && null != baseApplication.getOptions2Items() && null != baseApplication.getOptions3Items()) {
          showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
        } else {
          RetrofitClient.getInstance().GetRegionListFull(context, new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result) {
              // Builds the three parallel lists the picker needs. Level one holds each top region
              // and level two holds that region's region list. Level three holds one list per
              // district entry, each being that entry's region list. A top region with no district
              // entries gets a single level-three list holding itself. For example, a region with
              // two district entries adds two level-three lists, and one with none adds one list
              // with one item.
              List<RegionBeanFirst> regions = result.getResult();
              List<RegionBean> options1Items = new ArrayList<>();
              List<List<RegionBean>> options2Items = new ArrayList<>();
              List<List<List<RegionBean>>> options3Items = new ArrayList<>();
              for (RegionBeanFirst regionBeanFirst : regions) {
                List<List<RegionBean>> options2ItemsProvince = new ArrayList<>();
                if (null != regionBeanFirst.getDistrictCodeAllDtos() && !regionBeanFirst.getDistrictCodeAllDtos().isEmpty()) {
                  for (RegionBeanSecond districtCodeAll : regionBeanFirst.getDistrictCodeAllDtos()) {
                    options2ItemsProvince.add(districtCodeAll.getRegionList());
                  }
                } else {
                  List<RegionBean> options3Item = new ArrayList<>();
                  options3Item.add(new RegionBean(regionBeanFirst));
                  options2ItemsProvince.add(options3Item);
                }
                options3Items.add(options2ItemsProvince);
                options2Items.add(regionBeanFirst.getRegionList());
                options1Items.add(new RegionBean(regionBeanFirst));
              }
              // Stored on the application object, so later region taps on this or other screens
              // that read these getters skip the request.
              baseApplication.setOptions1Items(options1Items);
              baseApplication.setOptions2Items(options2Items);
              baseApplication.setOptions3Items(options3Items);
              showRegion(baseApplication.getOptions1Items(), baseApplication.getOptions2Items(), baseApplication.getOptions3Items());
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> result, Throwable error) {
              return false;
            }
          });
        }
        break;
      case R.id.textView_type:
        // The list is loaded under the "machineType" key only on the first tap, and later taps
        // reuse the field.
        if (typeFilterItemBeans == null) {
          RetrofitClient.getInstance().GetFilterItems(context, "machineType", new OnHttpResultListener<HttpResult<List<FilterItemBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result) {
              // Set only on success; onFailure leaves the field null, so the next tap fetches
              // again.
              typeFilterItemBeans = result.getResult();
              showTypePicker();
            }

            @Override
            public boolean onFailure(Call<HttpResult<List<FilterItemBean>>> call, HttpResult<List<FilterItemBean>> result, Throwable error) {
              return false;
            }
          });
        } else {
          showTypePicker();
        }
        break;
      case R.id.textView_year:
        // Only the first flag in setType is true, so the picker shows a year column alone and the
        // chosen date is turned into a year string for both the label and the bean.
        TimePickerView pvTimeYear = new TimePickerBuilder(context, new OnTimeSelectListener() {
          @Override
          public void onTimeSelect(Date date, View v) {
            String year = ParameterUtil.getYearStringFromDate(date);
            textViewYear.setText(year);
            publishUsedRequestBean.setYear(year);
          }
        }).setType(new boolean[]{true, false, false, false, false, false})
            .setSubmitText("确定")
            .setCancelText("取消")
            .setTitleText("购买年份")
            .setSubCalSize(17)
            .setTitleSize(18)
            .setTitleColor(0xFF000000)
            .setDividerColor(getResources().getColor(R.color.line))
            .setSubmitColor(getResources().getColor(R.color.green))
            .setCancelColor(getResources().getColor(R.color.green))
            .setTitleBgColor(getResources().getColor(R.color.bg))
            .setBgColor(getResources().getColor(R.color.white))
            .setContentTextSize(18)
            .isDialog(false)
            .build();

        // The picker starts at the current date unless a year was already chosen and parses back
        // into a date, in which case it reopens on that year.
        Calendar calendarYear = Calendar.getInstance();
        if (!TextUtils.isEmpty(publishUsedRequestBean.getYear())) {
          Date dateYear = ParameterUtil.getDateFromYearString(publishUsedRequestBean.getYear());
          if (null != dateYear) {
            calendarYear.setTime(dateYear);
          }
        }
        pvTimeYear.setDate(calendarYear);
        pvTimeYear.show(textViewYear);
        hideKeyboard(textViewYear);
        break;
      case R.id.textView_next:
        // Text fields are copied on every tap, so corrections made after a failed check are picked
        // up on the next attempt.
        publishUsedRequestBean.setContacts(editTextContacts.getText().toString());
        publishUsedRequestBean.setPhone(editTextPhone.getText().toString());
        publishUsedRequestBean.setDetailsAddress(editTextDetailedAddress.getText().toString());
        publishUsedRequestBean.setName(editTextName.getText().toString());
        publishUsedRequestBean.setModel(editTextModel.getText().toString());
        publishUsedRequestBean.setWorkTime(editTextWorkTime.getText().toString());
        publishUsedRequestBean.setPrice(editTextPrice.getText().toString());
        publishUsedRequestBean.setOldPrice(editTextOldPrice.getText().toString());
        publishUsedRequestBean.setDetails(editTextDetails.getText().toString());

        // Joins the image paths with commas and drops the trailing one: paths a and b give "a,b",
        // and no images give an empty string, which fails the photo check.
        StringBuilder stringBuilder = new StringBuilder();
        for (FileDetailModel fileDetailModel : fileDetailModelsDetailsUrl) {
          stringBuilder.append(fileDetailModel.getUrl());
          stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
          publishUsedRequestBean.setDetailsUrl(stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
          publishUsedRequestBean.setDetailsUrl("");
        }

        // Checks run in this order and only the first failing one shows its toast; the phone must
        // pass FormUtil.isPhone, not merely be non-empty.
        if (TextUtils.isEmpty(publishUsedRequestBean.getContacts())) {
          Toast.makeText(context, "请输入联系人", Toast.LENGTH_SHORT).show();
        } else if (!FormUtil.isPhone(publishUsedRequestBean.getPhone())) {
          Toast.makeText(context, "请输入联系电话", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getRegionCode())) {
          Toast.makeText(context, "请选择所在区域", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getType())) {
          Toast.makeText(context, "请选择设备类别", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getName())) {
          Toast.makeText(context, "请输入农机名称", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getModel())) {
          Toast.makeText(context, "请输入设备型号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getYear())) {
          Toast.makeText(context, "请选择购买年份", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getPrice())) {
          Toast.makeText(context, "请输入交易价格", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getOldPrice()) || Double.parseDouble(publishUsedRequestBean.getOldPrice()) == 0) {
          Toast.makeText(context, "请输入农机原价", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(publishUsedRequestBean.getDetailsUrl())) {
          Toast.makeText(context, "请上传设备照片", Toast.LENGTH_SHORT).show();
        } else {
          // The bean goes to the second step under request code 0x8945, which onActivityResult
          // matches.
          goActivityForResult(UsedPublishSecondActivity.class, 0x8945, publishUsedRequestBean);
        }
        break;
      default:
        break;
    }
  }

  private void showTypePicker() {
    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 indexes typeFilterItemBeans directly because that same list was given to the
        // picker.
        FilterItemBean filterItemBean = typeFilterItemBeans.get(options1);
        textViewType.setText(filterItemBean.getTitle());
        // The index tag lets the next opening start at the current choice; with no tag yet the
        // picker starts at 0.
        textViewType.setTag(options1);
        publishUsedRequestBean.setType(filterItemBean.getValue());
      }
    }).setSelectOptions(null == textViewType.getTag() ? 0 : Integer.parseInt(textViewType.getTag().toString()))
        .setSubmitText("确定")
        .setCancelText("取消")
        .setTitleText("设备类别")
        .setSubCalSize(17)
        .setTitleSize(18)
        .setTitleColor(0xFF000000)
        .setDividerColor(getResources().getColor(R.color.line))
        .setSubmitColor(getResources().getColor(R.color.green))
        .setCancelColor(getResources().getColor(R.color.green))
        .setTitleBgColor(getResources().getColor(R.color.bg))
        .setBgColor(getResources().getColor(R.color.white))
        .setContentTextSize(18)
        .isDialog(false)
        .build();

    pvOptions.setPicker(typeFilterItemBeans);
    pvOptions.show(textViewType);
    hideKeyboard(textViewType);
  }

  /**
   * Opens a three-level picker over lists that must be parallel: option2 indexes the level-two
   * list at options1, and options3 indexes the level-three list at both. On selection it shows the
   * three names joined by spaces and stores only the third item's code as the region code. It also
   * keeps the three indices as tags, so reopening starts at the last choice, or at 0,0,0 the first
   * time.
   */
  private void showRegion(final List<RegionBean> options1Items, final List<List<RegionBean>> options2Items, final List<List<List<RegionBean>>> options3Items) {
    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int option2, int options3, View v) {
        RegionBean item1 = options1Items.get(options1);
        RegionBean item2 = options2Items.get(options1).get(option2);
        RegionBean item3 = options3Items.get(options1).get(option2).get(options3);

        textViewRegionCode.setText(item1.getName() + " " + item2.getName() + " " + item3.getName());
        textViewRegionCode.setTag(R.id.options1, options1);
        textViewRegionCode.setTag(R.id.options2, option2);
        textViewRegionCode.setTag(R.id.options3, options3);
        publishUsedRequestBean.setRegionCode(item3.getCode());
      }
    }).setSelectOptions(null == textViewRegionCode.getTag(R.id.options1) ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options1).toString()),
        null == textViewRegionCode.getTag(R.id.options2) ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options2).toString()),
        null == textViewRegionCode.getTag(R.id.options3) ? 0 : Integer.parseInt(textViewRegionCode.getTag(R.id.options3).toString()))
        .setSubmitText("确定")
        .setCancelText("取消")
        .setTitleText("所在区域")
        .setSubCalSize(17)
        .setTitleSize(18)
        .setTitleColor(0xFF000000)
        .setDividerColor(getResources().getColor(R.color.line))
        .setSubmitColor(getResources().getColor(R.color.green))
        .setCancelColor(getResources().getColor(R.color.green))
        .setTitleBgColor(getResources().getColor(R.color.bg))
        .setBgColor(getResources().getColor(R.color.white))
        .setContentTextSize(18)
        .isDialog(false)
        .build();

    // setPicker must get the same three lists the selection callback reads, or the indices would
    // point into different data.
    pvOptions.setPicker(options1Items, options2Items, options3Items);
    pvOptions.show(textViewRegionCode);
    hideKeyboard(textViewRegionCode);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK return from the step started with 0x8945 closes this form; any other result
    // leaves it open with its input intact.
    if (requestCode == 0x8945 && resultCode == RESULT_OK) {
      finish();
    }
  }
}
