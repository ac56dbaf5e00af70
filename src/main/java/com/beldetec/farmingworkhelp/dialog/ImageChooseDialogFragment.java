/*
 * Offers a bottom sheet with album, camera and cancel choices. Album and camera both start a
 * UTakePhoto request whose result goes to iTakePhotoResult. On success, the first returned image
 * is uploaded through RetrofitClient: as a File for a file URI, or as bytes read through the
 * content resolver for a content URI. The server's returned path and the original URI then go to
 * OnImageChooseClickListener, and the dialog closes. A failed pick shows an alert with the
 * exception message, and a cancelled pick shows a short toast.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.sl.utakephoto.crop.CropOptions;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.http.OnHttpResultListener;
import com.beldetec.farmingworkhelp.http.RetrofitClient;
import com.beldetec.farmingworkhelp.http.bean.HttpResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

public class ImageChooseDialogFragment extends DialogFragment implements View.OnClickListener{

    private Context context = null;

    private OnImageChooseClickListener onImageChooseClickListener = null;

    /**
     * Stays null unless the boolean constructor is called with true; it is passed to setCrop in
     * both the album and the camera request.
     */
    private CropOptions cropOptions = null;


    public ImageChooseDialogFragment(){

    }

    /**
     * 是否需要裁剪
     * @param need true:需要自定义裁剪
     */
    public ImageChooseDialogFragment(boolean need) {
        // Passing false leaves cropOptions null, which is the same as using the no-argument
        // constructor.
        if(need){
            // Requests a 1:1 aspect ratio with a 200 by 200 output size.
            cropOptions =
                    new CropOptions.Builder()
                            .setAspectX(1).setAspectY(1)
                            .setOutputX(200).setOutputY(200)
                            .setWithOwnCrop(true).create();
        }
    }

    public void setOnImageChooseClickListener(OnImageChooseClickListener onImageChooseClickListener) {
        this.onImageChooseClickListener = onImageChooseClickListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_image_choose, null);

        LinearLayout linearLayout_album = view.findViewById(R.id.linearLayout_album);
        LinearLayout linearLayout_take = view.findViewById(R.id.linearLayout_take);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);

        linearLayout_album.setOnClickListener(this);
        linearLayout_take.setOnClickListener(this);
        dialog_textView_cancel.setOnClickListener(this);

        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if(window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, so the sheet spans the
            // full width and is only as tall as its content.
            params.width = -1;
            params.height = -2;
        }
        return dialog;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.linearLayout_album:{
                // Album and camera share cropOptions and the same result callback, so images from
                // either source take the same upload path.
                UTakePhoto.with(this).openAlbum().setCrop(cropOptions).build(iTakePhotoResult);
                break;
            }
            case R.id.linearLayout_take:{
                UTakePhoto.with(this).openCamera().setCrop(cropOptions).build(iTakePhotoResult);
                break;
            }
            case R.id.dialog_textView_cancel:{
                dismiss();
                break;
            }
        }
    }

    private ITakePhotoResult iTakePhotoResult = new ITakePhotoResult() {
        @Override
        public void takeSuccess(@Nullable List<Uri> resultUri) {
            // A null or empty result ends here without uploading, and the dialog stays open.
            if(resultUri == null || resultUri.isEmpty()){
                return;
            }
            // Only the first URI is used; any further URIs are ignored.
            final Uri uri = resultUri.get(0);
            if(uri == null)return;
            // A URI whose scheme is neither file nor content matches neither branch, so nothing is
            // uploaded.
            if(TextUtils.equals(ContentResolver.SCHEME_FILE, uri.getScheme())){
                final String imagePath = uri.getPath();
                File imageFile = new File(imagePath);
                // For file URIs the File argument is filled and the byte argument is null; the
                // content branch below does the reverse.
                RetrofitClient.getInstance().UploadImage(context, imageFile, null, new OnHttpResultListener<HttpResult<String>>() {
                    @Override
                    public void onResponse(Call<HttpResult<String>> call, HttpResult<String> body) {
                        // The listener is called and the dialog dismissed only in onResponse, so
                        // an upload that goes to onFailure leaves the dialog open.
                        String fileRelativePath = body.getResult();
                        if(onImageChooseClickListener != null){
                            onImageChooseClickListener.onImageChoose(fileRelativePath, uri);
                        }
                        dismiss();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> errBody, Throwable t) {
                        return false;
                    }
                });
            }else if(TextUtils.equals(ContentResolver.SCHEME_CONTENT, uri.getScheme())){
                // try-with-resources closes the stream. The whole image is copied into memory one
                // byte at a time before the upload starts.
                try(InputStream is = context.getContentResolver().openInputStream(uri)){
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    int i = 0;
                    while ((i = is.read()) != -1) {
                        bos.write(i);
                    }
                    byte[] bytes = bos.toByteArray();
                    RetrofitClient.getInstance().UploadImage(context, null, bytes, new OnHttpResultListener<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, HttpResult<String> body) {
                            String fileRelativePath = body.getResult();
                            if(onImageChooseClickListener != null){
                                onImageChooseClickListener.onImageChoose(fileRelativePath, uri);
                            }
                            dismiss();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> errBody, Throwable t) {
                            return false;
                        }
                    });
                }catch (Exception e){
                    // Any exception while opening or reading the stream is printed and nothing is
                    // uploaded; the dialog stays open.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void takeFailure(TakeException exception) {
            // The alert's single button just closes the alert, and the chooser dialog itself
            // remains shown.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(exception.getMessage());
            builder.setPositiveButton("确定", null);
            builder.show();
        }

        @Override
        public void takeCancel() {
            Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
        }
    };

    public interface OnImageChooseClickListener{
        public void onImageChoose(String relativePath, Uri uri);
    }

}
