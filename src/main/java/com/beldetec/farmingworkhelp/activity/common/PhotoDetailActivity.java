package com.beldetec.farmingworkhelp.activity.common;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.FileDetailModel;
import com.beldetec.farmingworkhelp.intent.PhotoDetailIntent;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures, swiped one by one. The PhotoDetailIntent carries all pictures with their
 * full urls and the tapped one, which is shown first; the index reads e.g. "2/5".
 */
public class PhotoDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private TextView textViewIndex;

    private List<FileDetailModel> fileDetailModels = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        // No binding class ships for this screen, so the views are looked up here.
        viewPager = findViewById(R.id.viewPager);
        textViewIndex = findViewById(R.id.textView_index);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initData() {
        PhotoDetailIntent photoDetailIntent = (PhotoDetailIntent) getIntent().getSerializableExtra("obj");
        fileDetailModels = photoDetailIntent.getFileDetailModels();
        if (fileDetailModels == null) {
            fileDetailModels = new ArrayList<>();
        }
        viewPager.setAdapter(new PhotoAdapter());
        // The list and the tapped picture arrive in one serialized object, so the tapped picture
        // is the same instance as its list entry. An unknown one starts at the first picture.
        int index = fileDetailModels.indexOf(photoDetailIntent.getObject());
        if (index < 0) {
            index = 0;
        }
        viewPager.setCurrentItem(index, false);
        showIndex(index);
    }

    private void showIndex(int position) {
        textViewIndex.setText(fileDetailModels.isEmpty() ? "" : (position + 1) + "/" + fileDetailModels.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return fileDetailModels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = (PhotoView) View.inflate(context, R.layout.item_photo_detail, null);
            Picasso.get().load(fileDetailModels.get(position).getUrl()).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
