/*
 * Stand-in for the uTakePhoto library (not served by any registry). There is no camera or
 * gallery: build() posts the result on the main looper. The files named in the Java system
 * property photo.files (comma-separated paths) are delivered as file Uris to takeSuccess; when
 * the property is not set the user is taken to have cancelled (takeCancel). Crop and compression
 * settings are accepted; files are delivered unchanged.
 */
package com.sl.utakephoto.manager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UTakePhoto {

    private UTakePhoto() {
    }

    public static void init(CompressConfig config, CropOptions cropOptions) {
    }

    public static UTakePhoto with(Fragment fragment) {
        return new UTakePhoto();
    }

    public UTakePhoto openCamera() {
        return this;
    }

    public UTakePhoto openAlbum() {
        return this;
    }

    public UTakePhoto setCrop(CropOptions cropOptions) {
        return this;
    }

    public void build(final ITakePhotoResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String files = System.getProperty("photo.files");
                if (files == null) {
                    result.takeCancel();
                    return;
                }
                List<Uri> uris = new ArrayList<>();
                for (String path : files.split(",")) {
                    if (!TextUtils.isEmpty(path.trim())) {
                        uris.add(Uri.fromFile(new File(path.trim())));
                    }
                }
                result.takeSuccess(uris);
            }
        });
    }
}
