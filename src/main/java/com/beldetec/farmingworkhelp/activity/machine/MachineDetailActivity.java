/*
 * Shows the details of one machine. initView sets up the WebView and builds an auto-looping image
 * banner in code. initData reads a MachineIntent from the "obj" extra, requests the machine by its
 * id and fills prices, tags, addresses, the HTML description and the banner images from the first
 * record returned. The loaded MachineBean, the address list and the image models are kept in
 * fields that the click handler and the banner listener read later. The city and test-drive
 * actions return early while the machine is still null. Clicks open a share or address dialog,
 * request a region list for a two-column city picker, or start the test-drive, order or call
 * flows, passing the same MachineIntent along.
 */
package com.beldetec.farmingworkhelp.activity.machine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.activity.common.PhotoDetailActivity;
import com.beldetec.farmingworkhelp.dialog.AddressDialogFragment;
import com.beldetec.farmingworkhelp.dialog.ShareDialogFragment;
import com.beldetec.farmingworkhelp.http.ApiService;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;
import com.beldetec.farmingworkhelp.http.bean.common.AddressBean;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.http.bean.common.RecordsBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBean;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanFirst;
import com.beldetec.farmingworkhelp.http.bean.common.RegionBeanSecond;
import com.beldetec.farmingworkhelp.http.bean.machine.MachineBean;
import com.beldetec.farmingworkhelp.http.request_bean.HttpRequest;
import com.beldetec.farmingworkhelp.http.request_bean.common.GetRegionListForBuyRequestBean;
import com.beldetec.farmingworkhelp.http.request_bean.machine.GetMachineRequestBean;
import com.beldetec.farmingworkhelp.intent.MachineIntent;
import com.beldetec.farmingworkhelp.intent.PhotoDetailIntent;
import com.beldetec.farmingworkhelp.utils.ChatOrCallUtil;
import com.beldetec.farmingworkhelp.utils.ImageHolderMachine;
import com.beldetec.farmingworkhelp.utils.ParameterUtil;
import com.beldetec.farmingworkhelp.utils.UrlUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.safety.Safelist;
import org.jsoup.select.Elements;

import retrofit2.Call;

public class MachineDetailActivity extends BaseActivity {
    /**
     * The view fields below are injected by ButterKnife from the R.id values in the layout
     * returned by getContentId, and the rest of this class reads them.
     */
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.relativeLayout_banner)
    RelativeLayout relativeLayoutBanner;

    @BindView(R.id.linearLayout_price_zero)
    LinearLayout linearLayoutPriceZero;

    @BindView(R.id.textView_price_top)
    TextView textViewPriceTop;

    @BindView(R.id.textView_unit)
    TextView textViewUnit;

    @BindView(R.id.textView_isCoupon)
    TextView textViewIsCoupon;

    @BindView(R.id.textView_name_top)
    TextView textViewNameTop;

    @BindView(R.id.linearLayout_tag)
    LinearLayout linearLayoutTag;

    @BindView(R.id.flowLayout_tag)
    FlowLayout flowLayoutTag;

    @BindView(R.id.textView_detailsAddress_count)
    TextView textViewDetailsAddressCount;

    @BindView(R.id.textView_detailsAddress)
    TextView textViewDetailsAddress;

    @BindView(R.id.textView_name)
    TextView textViewName;

    @BindView(R.id.textView_type)
    TextView textViewType;

    @BindView(R.id.textView_model)
    TextView textViewModel;

    @BindView(R.id.textView_price)
    TextView textViewPrice;

    @BindView(R.id.textView_enterpriseName)
    TextView textViewEnterpriseName;

    @BindView(R.id.textView_brand)
    TextView textViewBrand;

    @BindView(R.id.textView_buy)
    TextView textViewBuy;

    @BindView(R.id.textView_drive)
    TextView textViewDrive;

    @BindView(R.id.textView_city)
    TextView textViewCity;

    @BindView(R.id.linearLayout_price_normal)
    LinearLayout linearLayoutPriceNormal;

    @BindView(R.id.textView_details)
    TextView textViewDetails;

    @BindView(R.id.linearLayout_sold)
    LinearLayout linearLayoutSold;

    @BindView(R.id.textView_sold)
    TextView textViewSold;

    @BindView(R.id.textView_unused)
    TextView textViewUnused;

    @BindView(R.id.textView_stock)
    TextView textViewStock;

    /**
     * Created in initView and not declared in the layout, then filled with pages once the machine
     * has loaded.
     */
    private ConvenientBanner<String> convenientBanner = null;

    /**
     * Holds one IMAGE entry per banner URL, in the same order as the banner pages, so a banner
     * click position indexes it directly; it is null until a machine has loaded.
     */
    private List<FileDetailModel> fileDetailModels = null;

    /**
     * Read from the "obj" extra in initData. Its id selects the machine, and the same object is
     * forwarded to the test-drive and order screens.
     */
    private MachineIntent machineIntent = null;

    /**
     * Built from the machine's detailed addresses with the first one marked selected; it stays
     * null when the machine has none, and the address dialog then does not open.
     */
    private List<AddressBean> addressBeans = null;

    /**
     * The first record of the GetMachine response; the city, test-drive and call actions check it
     * for null before using it.
     */
    private MachineBean machineBean = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_machine_detail;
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
    public void initView() {
        WebSettings webSettings = webView.getSettings();
        // The description HTML is loaded into this WebView in initData with these settings in
        // effect.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        convenientBanner = new ConvenientBanner<>(context);
        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Looping lets paging wrap from the last image back to the first; the automatic turning
        // starts only after the pages are set in initData.
        convenientBanner.setCanLoop(true);
        convenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is the banner page index, which lines up with fileDetailModels; the
                // whole list plus the tapped entry are passed so the photo screen can show all
                // images starting at the tapped one.
                PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                photoDetailIntent.setFileDetailModels(fileDetailModels);
                photoDetailIntent.setObject(fileDetailModels.get(position));
                goActivity(PhotoDetailActivity.class, photoDetailIntent);
            }
        });

        // Index 0 puts the banner first among relativeLayoutBanner's children, so it is drawn
        // beneath any siblings declared in the layout.
        relativeLayoutBanner.addView(convenientBanner, 0);
    }

    @Override
    public void initData() {
        // The cast assumes the starting screen put a MachineIntent under "obj"; its id is the only
        // field the request needs.
        machineIntent = (MachineIntent) getIntent().getSerializableExtra("obj");

        GetMachineRequestBean getMachineRequestBean = new GetMachineRequestBean();
        getMachineRequestBean.setId(machineIntent.getId());

        RetrofitClient.getInstance().GetMachine(context, new HttpRequest<>(getMachineRequestBean), new OnHttpResultListener<HttpResult<RecordsBean<MachineBean>>>() {
            @Override
            public void onResponse(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response) {
                // Only the first record is shown. A null or empty record list leaves the screen
                // unfilled and machineBean, addressBeans and fileDetailModels unset.
                List<MachineBean> machineBeans = response.getResult().getRecords();
                if (machineBeans != null && !machineBeans.isEmpty()) {
                    machineBean = machineBeans.get(0);

                    // An isCoupon of "0" selects coupon pricing: the top price is couponPrice with
                    // the unit "元", the name gets a " 订金" suffix and the coupon badge is hidden.
                    // Any other value shows price with the unit "万" and shows the badge. A null or
                    // zero amount swaps the normal price layout for the zero layout; for example,
                    // couponPrice 500 shows the normal layout and couponPrice 0 the zero one.
                    if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                        if (machineBean.getCouponPrice() != null && machineBean.getCouponPrice() != 0) {
                            linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                            linearLayoutPriceZero.setVisibility(View.GONE);
                        } else {
                            linearLayoutPriceNormal.setVisibility(View.GONE);
                            linearLayoutPriceZero.setVisibility(View.VISIBLE);
                        }

                        textViewPriceTop.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice(), false));
                        textViewUnit.setText("元");
                        textViewIsCoupon.setVisibility(View.GONE);

                        textViewNameTop.setText(machineBean.getName() + " 订金");
                    } else {
                        if (machineBean.getPrice() != null && machineBean.getPrice() != 0) {
                            linearLayoutPriceNormal.setVisibility(View.VISIBLE);
                            linearLayoutPriceZero.setVisibility(View.GONE);
                        } else {
                            linearLayoutPriceNormal.setVisibility(View.GONE);
                            linearLayoutPriceZero.setVisibility(View.VISIBLE);
                        }

                        textViewPriceTop.setText(ParameterUtil.formatDouble(machineBean.getPrice(), true));
                        textViewUnit.setText("万");
                        textViewIsCoupon.setVisibility(View.VISIBLE);

                        textViewNameTop.setText(machineBean.getName());
                    }

                    // The same coupon flag decides whether the deduction text, the sold count and
                    // textViewUnused are shown; in the non-coupon case the texts are also cleared
                    // to null.
                    if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                        textViewDetails.setVisibility(View.VISIBLE);
                        textViewDetails.setText(ParameterUtil.formatDouble(machineBean.getCouponPrice(), "线上下单即享价值最高", "元的抵扣券权益"));

                        linearLayoutSold.setVisibility(View.VISIBLE);
                        textViewSold.setText(ParameterUtil.formatInteger(machineBean.getSold()));

                        textViewUnused.setVisibility(View.VISIBLE);
                    } else {
                        textViewDetails.setVisibility(View.GONE);
                        textViewDetails.setText(null);

                        linearLayoutSold.setVisibility(View.GONE);
                        textViewSold.setText(null);

                        textViewUnused.setVisibility(View.GONE);
                    }

                    // The stock count is shown for both coupon and non-coupon machines.
                    textViewStock.setText(ParameterUtil.formatInteger(machineBean.getStock()));

                    // Coupon machines show the buy button and give the test-drive button the green
                    // background; other machines hide buy and use the deep green.
                    if (TextUtils.equals("0", machineBean.getIsCoupon())) {
                        textViewDrive.setBackgroundColor(getResources().getColor(R.color.green, null));
                        textViewBuy.setVisibility(View.VISIBLE);
                    } else {
                        textViewDrive.setBackgroundColor(getResources().getColor(R.color.green_deep, null));
                        textViewBuy.setVisibility(View.GONE);
                    }

                    // The tag row is cleared first, so it holds only the tags derived from this
                    // response.
                    flowLayoutTag.removeAllViews();

                    // A coupon-name tag is added only for a coupon machine with a non-empty coupon
                    // name, and a fixed "中央补贴" tag only when isCenter is "0". For example,
                    // isCoupon "1" with isCenter "0" gives one tag, and the row stays visible.
                    if (TextUtils.equals("0", machineBean.getIsCoupon()) && !TextUtils.isEmpty(machineBean.getCouponName())) {
                        View view = View.inflate(context, R.layout.view_machine_tag, null);
                        TextView textView = view.findViewById(R.id.textView_tag);
                        textView.setText(machineBean.getCouponName());
                        flowLayoutTag.addView(view);
                    }

                    if (TextUtils.equals("0", machineBean.getIsCenter())) {
                        View view = View.inflate(context, R.layout.view_machine_tag, null);
                        TextView textView = view.findViewById(R.id.textView_tag);
                        textView.setText("中央补贴");
                        flowLayoutTag.addView(view);
                    }

                    // The tag row is hidden when neither tag was added, so no empty label shows.
                    if (flowLayoutTag.getChildCount() > 0) {
                        linearLayoutTag.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutTag.setVisibility(View.GONE);
                    }

                    // The address count is shown even when it is 0. The first address is
                    // preselected and shown, and the dialog later lets the user pick another.
                    String[] details = ParameterUtil.formatStringWithSymbol(machineBean.getDetailedAddress());
                    textViewDetailsAddressCount.setText(String.valueOf(details.length));

                    if (details.length > 0) {
                        addressBeans = new ArrayList<>();

                        for (int i = 0; i < details.length; i++) {
                            AddressBean bean = new AddressBean();
                            bean.setDetailAddress(details[i]);

                            if (i == 0) {
                                bean.setSelected(true);
                                textViewDetailsAddress.setText(bean.getDetailAddress());
                            }

                            addressBeans.add(bean);
                        }
                    }

                    textViewName.setText(machineBean.getName());
                    textViewType.setText(machineBean.getType_dictText());
                    textViewModel.setText(machineBean.getModel());
                    // This detail row always shows price with a "¥" prefix and "万元" suffix,
                    // whatever the coupon flag is.
                    textViewPrice.setText(ParameterUtil.formatDouble(machineBean.getPrice(), "¥", "万元", true));
                    textViewEnterpriseName.setText(machineBean.getEnterpriseName());
                    textViewBrand.setText(machineBean.getBrand_dictText());

                    // Scale embedded images to the WebView width
                    String baseUrl = ApiService.BASE_URL;
                    // The description is cleaned with the relaxed safelist, with the style
                    // attribute kept on every tag and relative links kept as written. It is then
                    // parsed again so the img tags can be changed before loading.
                    String html = Jsoup.clean(machineBean.getDetails(), baseUrl,
                            Safelist.relaxed().addAttributes(":all", "style").preserveRelativeLinks(true));
                    Document document = Jsoup.parse(html, baseUrl);
                    Elements elements = document.getElementsByTag("img");
                    elements.attr("width", "100%");
                    elements.attr("height", "auto");
                    // Passing baseUrl as the base lets relative image sources kept by the cleaning
                    // step resolve against the API host.
                    webView.loadDataWithBaseURL(baseUrl, document.toString(), "text/html", "utf-8", null);

                    // One split array feeds both the banner pages and fileDetailModels, which
                    // keeps their indexes aligned. The banner gets the raw strings, and the photo
                    // models get UrlUtil.getImageUrl of each one.
                    String[] urls = ParameterUtil.formatStringWithSymbol(machineBean.getDetailsUrl());
                    convenientBanner.setPages(new CBViewHolderCreator<ImageHolderMachine>() {
                        @Override
                        public ImageHolderMachine createHolder() {
                            return new ImageHolderMachine();
                        }
                    }, Arrays.asList(urls));
                    // Auto-advances the banner every 3000 ms.
                    convenientBanner.startTurning(3000);

                    fileDetailModels = new ArrayList<>();
                    for (String url : urls) {
                        FileDetailModel fileDetailModel = new FileDetailModel();
                        fileDetailModel.setUrl(UrlUtil.getImageUrl(url));
                        fileDetailModel.setFileType(FileDetailModel.FileType.IMAGE);
                        fileDetailModels.add(fileDetailModel);
                    }
                }
            }

            @Override
            public boolean onFailure(Call<HttpResult<RecordsBean<MachineBean>>> call, HttpResult<RecordsBean<MachineBean>> response, Throwable t) {
                return false;
            }
        });
    }

    /**
     * One handler serves all six clickable ids and branches on the clicked view's id.
     */
    @OnClick({R.id.imageView_titleBar_share, R.id.linearLayout_detailsAddress, R.id.linearLayout_city, R.id.textView_drive, R.id.textView_buy, R.id.textView_call})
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

            case R.id.linearLayout_city: {
                // The region request needs the loaded machine's regionCode, so the tap does
                // nothing until GetMachine has returned a record.
                if (machineBean == null) return;

                GetRegionListForBuyRequestBean getRegionListForBuyRequestBean = new GetRegionListForBuyRequestBean();
                getRegionListForBuyRequestBean.setCode(machineBean.getRegionCode());

                RetrofitClient.getInstance().GetRegionListForBuy(context, new HttpRequest<>(getRegionListForBuyRequestBean), new OnHttpResultListener<HttpResult<List<RegionBeanFirst>>>() {
                    @Override
                    public void onResponse(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response) {
                        List<RegionBeanFirst> regionBeanFirsts = response.getResult();

                        if (regionBeanFirsts != null && !regionBeanFirsts.isEmpty()) {
                            List<RegionBean> regionBeans = new ArrayList<>();
                            List<List<RegionBean>> firstRegionLists = new ArrayList<>();

                            List<List<List<RegionBean>>> secondLists = new ArrayList<>();

                            // For each first-level entry this adds one RegionBean to the first
                            // picker column and that entry's region list to the second column at
                            // the same index. That keeps options2Items.get(options1) matched with
                            // the chosen first-level item.
                            for (int i = 0; i < regionBeanFirsts.size(); i++) {
                                RegionBeanFirst regionBeanFirst = regionBeanFirsts.get(i);

                                List<List<RegionBean>> thirdLists = new ArrayList<>();

                                // When an entry has no district list, a single-item list holding a
                                // RegionBean made from the entry itself is used in its place.
                                if (regionBeanFirst.getDistrictCodeAllDtos() != null && !regionBeanFirst.getDistrictCodeAllDtos().isEmpty()) {
                                    List<RegionBeanSecond> regionBeanSeconds = regionBeanFirst.getDistrictCodeAllDtos();

                                    for (int j = 0; j < regionBeanSeconds.size(); j++) {
                                        RegionBeanSecond regionBeanSecond = regionBeanSeconds.get(j);
                                        List<RegionBean> regions = regionBeanSecond.getRegionList();
                                        thirdLists.add(regions);
                                    }
                                } else {
                                    List<RegionBean> regions = new ArrayList<>();
                                    regions.add(new RegionBean(regionBeanFirst));
                                    thirdLists.add(regions);
                                }

                                secondLists.add(thirdLists);

                                List<RegionBean> regionBeans1 = regionBeanFirst.getRegionList();
                                firstRegionLists.add(regionBeans1);

                                RegionBean regionBean = new RegionBean(regionBeanFirst);
                                regionBeans.add(regionBean);
                            }

                            showRegion(regionBeans, firstRegionLists);
                        } else {
                            // A null or empty result shows a toast and opens no picker.
                            Toast.makeText(context, "无可选城市", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<List<RegionBeanFirst>>> call, HttpResult<List<RegionBeanFirst>> response, Throwable t) {
                        return false;
                    }
                });
            }
            break;

            case R.id.linearLayout_detailsAddress:
                // addressBeans is null until a machine with at least one detailed address has
                // loaded. Picking an address in the dialog only updates the shown text; the
                // selected flags in addressBeans are set here only for the first entry.
                if (addressBeans != null) {
                    AddressDialogFragment addressDialogFragment = new AddressDialogFragment(addressBeans);
                    addressDialogFragment.setOnAddressClickListener(new AddressDialogFragment.OnAddressClickListener() {
                        @Override
                        public void onAddress(String detailAddress) {
                            textViewDetailsAddress.setText(detailAddress);
                        }
                    });
                    addressDialogFragment.show(getSupportFragmentManager(), "addressDialog");
                }
                break;

            case R.id.textView_drive:
                if (machineBean == null) return;

                // The regionCode is written into the shared machineIntent before navigating, so
                // the test-drive screen receives it, and later order navigation from this screen
                // also carries it.
                machineIntent.setRegionCode(machineBean.getRegionCode());
                goActivity(MachineDriveActivity.class, machineIntent);
                break;

            case R.id.textView_buy:
                // The MachineIntent is forwarded as read from the extras, plus a regionCode if the
                // test-drive action ran first.
                goActivity(OrderConfirmActivity.class, machineIntent);
                break;

            case R.id.textView_call:
                if (machineBean != null) {
                    // Calling needs the loaded machine, so the tap is ignored before the response
                    // arrives.
                    ChatOrCallUtil.call(context, machineBean);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Opens a two-column picker of first-level regions and their sub-regions; options2Items must
     * be parallel to options1Items. The chosen indexes are stored as tags on textViewCity, so the
     * next opening starts at the last choice, or at (0, 0) the first time. For example, choosing
     * (2, 1) shows the two names joined by a space, and the picker reopens at (2, 1).
     */
    private void showRegion(final List<RegionBean> options1Items, final List<List<RegionBean>> options2Items) {
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                RegionBean regionBean = options1Items.get(options1);
                RegionBean regionBean1 = options2Items.get(options1).get(options2);
                textViewCity.setText(regionBean.getName() + " " + regionBean1.getName());

                textViewCity.setTag(R.id.options1, options1);
                textViewCity.setTag(R.id.options2, options2);
            }
        }).setSelectOptions(textViewCity.getTag(R.id.options1) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options1).toString()),
                textViewCity.getTag(R.id.options2) == null ? 0 : Integer.parseInt(textViewCity.getTag(R.id.options2).toString())).setSubmitText("确定")
                .setCancelText("取消").setTitleText("试驾城市").setSubCalSize(17).setTitleSize(18)
                .setTitleColor(Color.BLACK).setDividerColor(getResources().getColor(R.color.line)).setSubmitColor(getResources().getColor(R.color.green))
                .setCancelColor(getResources().getColor(R.color.green)).setTitleBgColor(getResources().getColor(R.color.bg))
                .setBgColor(getResources().getColor(R.color.white)).setContentTextSize(18).isDialog(false).build();
        // Supplying two lists gives linked columns, where the second column shows options2Items at
        // the index chosen in the first.
        optionsPickerView.setPicker(options1Items, options2Items);
        optionsPickerView.show(textViewCity);

        hideKeyboard(textViewCity);
    }
}
