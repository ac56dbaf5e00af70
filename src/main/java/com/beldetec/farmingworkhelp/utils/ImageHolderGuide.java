/*
 * Page holder for guide pages. It builds one ImageView per holder, scaled with FIT_CENTER so the
 * aspect ratio is kept, on a white background, and shows a bundled drawable id taken from each
 * GuideImagesBean.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.bean.common.GuideImagesBean;

public class ImageHolderGuide implements Holder<GuideImagesBean> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.white));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GuideImagesBean data) {
        // Sets the drawable synchronously from resources, with no network load, unlike the other
        // two holders.
        imageView.setImageResource(data.getDrawableId());
    }
}
