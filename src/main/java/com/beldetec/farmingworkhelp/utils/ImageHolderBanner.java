/*
 * Page holder for ConvenientBanner that shows BannerListBean items. createView builds one
 * ImageView, stretched with FIT_XY on a transparent background, and UpdateUI resolves the item's
 * URL through UrlUtil.getImageUrl and loads it into that view with Picasso.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.BannerListBean;

public class ImageHolderBanner implements Holder<BannerListBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // UpdateUI writes into this field, so createView must run first on the same holder
        // instance. getColor(int, Theme) needs API level 23 or later.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.transparent, null));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerListBean list) {
        // Picasso loads the image asynchronously and cancels any earlier request on the same view.
        Picasso.get().load(UrlUtil.getImageUrl(list.getUrl())).into(imageView);
    }
}
