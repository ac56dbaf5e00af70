/*
 * Shows the user's orders as five swipeable pages, each an OrderListFragment built with its own
 * OrderIntent, above a row of five tab layouts. Each tab's label text and underline view mark the
 * page now showing. Tab clicks move the pager and recolor the tabs, and swipes reach the same
 * recoloring through the page-change listener, so both routes leave one tab highlighted. initView
 * builds the pages and reads the OrderIntent passed under the extra "obj". initData then uses that
 * intent's status string to pick the starting page, so it relies on initView having run first.
 */
package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.fragment.order.OrderListFragment;
import com.beldetec.farmingworkhelp.intent.OrderIntent;

import java.util.ArrayList;
import java.util.List;

/** 我的订单 */
public class MyOrderActivity extends BaseActivity {

  @BindView(R.id.textView_order_all) TextView textViewOrderAll;
  @BindView(R.id.view_order_all) View viewOrderAll;
  @BindView(R.id.textView_order_daifukuan) TextView textViewOrderDaifukuan;
  @BindView(R.id.view_order_daifukuan) View viewOrderDaifukuan;
  @BindView(R.id.textView_order_daishiyong) TextView textViewOrderDaishiyong;
  @BindView(R.id.view_order_daishiyong) View viewOrderDaishiyong;
  @BindView(R.id.textView_order_yiwancheng) TextView textViewOrderYiwancheng;
  @BindView(R.id.view_order_yiwancheng) View viewOrderYiwancheng;
  @BindView(R.id.textView_order_yiquxiao) TextView textViewOrderYiquxiao;
  @BindView(R.id.view_order_yiquxiao) View viewOrderYiquxiao;
  @BindView(R.id.viewPager) ViewPager viewPager;

  /**
   * The five pages in tab order: index 0 is all, then daifukuan, daishiyong, yiwancheng and
   * yiquxiao. These indexes must match the cases in onPageSelected, onViewClicked and initData.
   */
  private List<Fragment> fragmentList = null;
  /**
   * Order filter handed in by the caller; only its status string is used, to choose the first page
   * shown.
   */
  private OrderIntent orderIntent = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    setTitle("我的订单");

    // A missing extra leaves this null, and the cast fails at run time if the extra holds some
    // other Serializable type.
    orderIntent = (OrderIntent) getIntent().getSerializableExtra("obj");

    // Each page gets its own OrderIntent carrying a status string, and initData matches the same
    // strings; for example "5" builds page 2, and initData maps "5" to setCurrentItem(2). The
    // first page uses the no-argument OrderIntent.
    fragmentList = new ArrayList<>();
    fragmentList.add(new OrderListFragment(new OrderIntent()));
    fragmentList.add(new OrderListFragment(new OrderIntent("1")));
    fragmentList.add(new OrderListFragment(new OrderIntent("5")));
    fragmentList.add(new OrderListFragment(new OrderIntent("0")));
    fragmentList.add(new OrderListFragment(new OrderIntent("6")));

    // With five pages, a limit of four keeps every other page attached on either side of the
    // current one, so switching tabs never destroys and rebuilds a list fragment.
    viewPager.setOffscreenPageLimit(4);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Fires for swipes and for setCurrentItem calls that change the page, turning the new index
      // back into the tab layout id that changeFragment expects.
      @Override
      public void onPageSelected(int position) {
        switch (position) {
          case 0:
            changeFragment(R.id.linearLayout_order_all);
            break;
          case 1:
            changeFragment(R.id.linearLayout_order_daifukuan);
            break;
          case 2:
            changeFragment(R.id.linearLayout_order_daishiyong);
            break;
          case 3:
            changeFragment(R.id.linearLayout_order_yiwancheng);
            break;
          case 4:
            changeFragment(R.id.linearLayout_order_yiquxiao);
            break;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // The adapter keeps a reference to fragmentList rather than a copy, so the list must be
    // complete before this point.
    MyFragmentPagerAdapter adapter =
        new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
    viewPager.setAdapter(adapter);
  }

  /**
   * setCurrentItem does not fire onPageSelected when the tapped tab is already the current page,
   * so each case also recolors the tabs itself. When the page does change, the listener recolors
   * them a second time with the same result. Ids are matched by value, so their order in the
   * annotation does not matter.
   */
  @OnClick({
      R.id.linearLayout_order_all, R.id.linearLayout_order_daifukuan,
      R.id.linearLayout_order_daishiyong, R.id.linearLayout_order_yiquxiao,
      R.id.linearLayout_order_yiwancheng
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.linearLayout_order_all:
        viewPager.setCurrentItem(0);
        changeFragment(R.id.linearLayout_order_all);
        break;
      case R.id.linearLayout_order_daifukuan:
        viewPager.setCurrentItem(1);
        changeFragment(R.id.linearLayout_order_daifukuan);
        break;
      case R.id.linearLayout_order_daishiyong:
        viewPager.setCurrentItem(2);
        changeFragment(R.id.linearLayout_order_daishiyong);
        break;
      case R.id.linearLayout_order_yiwancheng:
        viewPager.setCurrentItem(3);
        changeFragment(R.id.linearLayout_order_yiwancheng);
        break;
      case R.id.linearLayout_order_yiquxiao:
        viewPager.setCurrentItem(4);
        changeFragment(R.id.linearLayout_order_yiquxiao);
        break;
    }
  }

  /**
   * Maps the incoming status string to the page built with the same string: "-1" to 0, "1" to 1,
   * "5" to 2, "0" to 3 and "6" to 4. Any other string matches no case, and the pager keeps its
   * current page.
   */
  @Override
  public void initData() {
    switch (orderIntent.getOrderStatus()) {
      case "-1":
        viewPager.setCurrentItem(0);
        break;
      case "1":
        viewPager.setCurrentItem(1);
        break;
      case "5":
        viewPager.setCurrentItem(2);
        break;
      case "0":
        viewPager.setCurrentItem(3);
        break;
      case "6":
        viewPager.setCurrentItem(4);
        break;
    }
  }

  /**
   * Only recolors the tab row; no fragment is touched here. The tab for the given layout id gets
   * green_deep text and a green_deep underline view, and the other four get text_black_666 text
   * and a transparent underline. Every case writes all ten views, so the result does not depend on
   * which tab was highlighted before; an id outside the five cases changes nothing.
   */
  private void changeFragment(int linearLayoutId) {
    switch (linearLayoutId) {
      case R.id.linearLayout_order_all:
        textViewOrderAll.setTextColor(getResources().getColor(R.color.green_deep));
        textViewOrderDaifukuan.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaishiyong.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiwancheng.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiquxiao.setTextColor(getResources().getColor(R.color.text_black_666));

        viewOrderAll.setBackgroundColor(getResources().getColor(R.color.green_deep));
        viewOrderDaifukuan.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaishiyong.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiwancheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiquxiao.setBackgroundColor(getResources().getColor(R.color.transparent));
        break;
      case R.id.linearLayout_order_daifukuan:
        textViewOrderAll.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaifukuan.setTextColor(getResources().getColor(R.color.green_deep));
        textViewOrderDaishiyong.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiwancheng.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiquxiao.setTextColor(getResources().getColor(R.color.text_black_666));

        viewOrderAll.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaifukuan.setBackgroundColor(getResources().getColor(R.color.green_deep));
        viewOrderDaishiyong.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiwancheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiquxiao.setBackgroundColor(getResources().getColor(R.color.transparent));
        break;
      case R.id.linearLayout_order_daishiyong:
        textViewOrderAll.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaifukuan.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaishiyong.setTextColor(getResources().getColor(R.color.green_deep));
        textViewOrderYiwancheng.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiquxiao.setTextColor(getResources().getColor(R.color.text_black_666));

        viewOrderAll.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaifukuan.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaishiyong.setBackgroundColor(getResources().getColor(R.color.green_deep));
        viewOrderYiwancheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiquxiao.setBackgroundColor(getResources().getColor(R.color.transparent));
        break;
      case R.id.linearLayout_order_yiquxiao:
        textViewOrderAll.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaifukuan.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaishiyong.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiwancheng.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiquxiao.setTextColor(getResources().getColor(R.color.green_deep));

        viewOrderAll.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaifukuan.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaishiyong.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiwancheng.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiquxiao.setBackgroundColor(getResources().getColor(R.color.green_deep));
        break;
      case R.id.linearLayout_order_yiwancheng:
        textViewOrderAll.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaifukuan.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderDaishiyong.setTextColor(getResources().getColor(R.color.text_black_666));
        textViewOrderYiwancheng.setTextColor(getResources().getColor(R.color.green_deep));
        textViewOrderYiquxiao.setTextColor(getResources().getColor(R.color.text_black_666));

        viewOrderAll.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaifukuan.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderDaishiyong.setBackgroundColor(getResources().getColor(R.color.transparent));
        viewOrderYiwancheng.setBackgroundColor(getResources().getColor(R.color.green_deep));
        viewOrderYiquxiao.setBackgroundColor(getResources().getColor(R.color.transparent));
        break;
    }
  }

  @Override
  public int getContentId() {
    return R.layout.activity_my_order;
  }

  @Override
  public boolean isBackRefresh() {
    return false;
  }

  @Override
  public boolean isStatusBarLight() {
    return true;
  }

  /**
   * Serves the prebuilt fragments by position; the count follows the list size, which is five
   * here.
   */
  public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = null;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
      // With this behavior only the page on screen is moved to the resumed state, and the other
      // attached pages stop at started. As a result, onResume in OrderListFragment runs only for
      // the visible page.
      super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
      this.fragmentList = fragmentList;
    }

    /**
     * FragmentPagerAdapter calls this only when the fragment manager does not already hold a
     * fragment for position i. After the activity is recreated, the restored fragments are used
     * rather than the list entries.
     */
    @Override
    public Fragment getItem(int i) {
      return fragmentList.get(i);
    }

    @Override
    public int getCount() {
      return fragmentList.size();
    }
  }
}
