/*
 * Page holder for plain image path strings. UpdateUI resolves each path through
 * UrlUtil.getImageUrl and loads it with Picasso into the ImageView built by createView, stretched
 * with FIT_XY on white.
 */
package com.beldetec.farmingworkhelp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.squareup.picasso.Picasso;
import com.beldetec.farmingworkhelp.R;

public class ImageHolderMachine implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        // UpdateUI reuses this field, so createView must come first on the same instance.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setBackgroundColor(context.getResources().getColor(R.color.white));
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        Picasso.get()
                .load(UrlUtil.getImageUrl(data))
                .into(imageView);
    }
}
