/*
 * Presents an avatar action sheet: take a photo, pick from the album, view an avatar, save, or
 * cancel. Camera and album requests go through UTakePhoto with the crop options. The result
 * callback uploads the first returned image through RetrofitClient, then hands the returned result
 * string and the local Uri to the listener and closes the sheet. The view and save actions only
 * forward to the listener and close. The crop options are built only in the one-argument
 * constructor, so the no-argument constructor leaves them null.
 */
package com.beldetec.farmingworkhelp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import retrofit2.Call;

public class AvatarMoreDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context = null;
    private OnAvatarMoreClickListener onAvatarMoreClickListener = null;
    private CropOptions cropOptions = null;
    /**
     * Decides only the label of the view-avatar entry. onLast is called the same way whichever
     * label is shown, so the listener must track which avatar to show.
     */
    private boolean isShowLastAvatar = false;
    public AvatarMoreDialogFragment() {
    }

    public AvatarMoreDialogFragment(boolean isShowLastAvatar) {
        this.isShowLastAvatar = isShowLastAvatar;
        // Square crop: aspect 1:1 and output 200 by 200, with setWithOwnCrop set to true.
        cropOptions = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setOutputX(200).setOutputY(200)
                .setWithOwnCrop(true).create();
    }

    public void setOnAvatarMoreClickListener(OnAvatarMoreClickListener onAvatarMoreClickListener) {
        this.onAvatarMoreClickListener = onAvatarMoreClickListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(context, R.layout.dialog_avatar_more, null);
        TextView dialog_textView_take = view.findViewById(R.id.dialog_textView_take);
        TextView dialog_textView_album = view.findViewById(R.id.dialog_textView_album);
        TextView dialog_textView_last = view.findViewById(R.id.dialog_textView_last);
        TextView dialog_textView_save = view.findViewById(R.id.dialog_textView_save);
        TextView dialog_textView_cancel = view.findViewById(R.id.dialog_textView_cancel);
        dialog_textView_take.setOnClickListener(this);
        dialog_textView_album.setOnClickListener(this);
        dialog_textView_last.setOnClickListener(this);
        dialog_textView_save.setOnClickListener(this);
        dialog_textView_cancel.setOnClickListener(this);

        // true gives "查看当前头像" (view current avatar), and false gives "查看上一张头像" (view previous
        // avatar).
        if (isShowLastAvatar){
            dialog_textView_last.setText("查看当前头像");
        } else {
            dialog_textView_last.setText("查看上一张头像");
        }
        Dialog dialog = new Dialog(context, R.style.Theme_FarmingWorkHelp_Dialog);
        //设置弹出布局
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null){
            window.setWindowAnimations(R.style.Theme_FarmingWorkHelp_Dialog_AnimationStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dialog_textView_take:
                // The sheet stays open while the camera runs. It closes only after an upload
                // succeeds, and the outcome arrives in iTakePhotoResult.
                UTakePhoto.with(this)
                        .openCamera()
                        .setCrop(cropOptions)
                        .build(iTakePhotoResult);
                break;
            case R.id.dialog_textView_album:
                UTakePhoto.with(this)
                        .openAlbum()
                        .setCrop(cropOptions)
                        .build(iTakePhotoResult);
                break;
            case R.id.dialog_textView_last:
                if (onAvatarMoreClickListener != null){
                    onAvatarMoreClickListener.onLast();
                }
                dismiss();
                break;
            case R.id.dialog_textView_save:
                if (onAvatarMoreClickListener != null){
                    onAvatarMoreClickListener.onSave();
                }
                dismiss();
                break;
            case R.id.dialog_textView_cancel:
                dismiss();
                break;
        }
    }
    /**
     * A field initializer, so it already exists when onClick passes it to UTakePhoto.
     */
    private ITakePhotoResult iTakePhotoResult = new ITakePhotoResult() {
        @Override
        public void takeSuccess(List<Uri> list) {
            // A null or empty result does nothing, and the sheet stays open.
            if (list == null || list.isEmpty()){
                return;
            }
            // Only the first Uri is used, and any further ones are ignored.
            final Uri uri = list.get(0);
            // A Uri with no scheme, or with a scheme other than "file" or "content", is ignored
            // without any message.
            if (uri != null && !TextUtils.isEmpty(uri.getScheme())){
                //判断是file还是content
                if (TextUtils.equals("file", uri.getScheme())){
                    final String filePath = uri.getPath();
                    //发起请求
                    RetrofitClient.getInstance().UploadImage(context, new File(filePath), null, new OnHttpResultListener<HttpResult<String>>() {
                        @Override
                        public void onResponse(Call<HttpResult<String>> call, HttpResult<String> response) {
                            // The upload's result string and the original local Uri go to the
                            // listener together, so the caller gets both the uploaded result and
                            // the local image.
                            String imageUrl = response.getResult();
                            if (onAvatarMoreClickListener != null){
                                onAvatarMoreClickListener.onImageChoose(imageUrl, uri);
                            }
                            dismiss();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> response, Throwable t) {
                            // No dismiss here, so after a failed upload the sheet stays open and
                            // the user can pick again.
                            return false;
                        }
                    });
                } else if (TextUtils.equals("content", uri.getScheme())){
                    // A content Uri has no file path, so its bytes are read through the
                    // ContentResolver. Try-with-resources closes the stream once the copy is done,
                    // before the upload is sent.
                    try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        int i;
                        // Copies the whole image into memory one byte at a time and stops when
                        // read returns -1.
                        while ((i = inputStream.read()) != -1){
                            outputStream.write(i);
                        }

                        RetrofitClient.getInstance().UploadImage(context, null, outputStream.toByteArray(), new OnHttpResultListener<HttpResult<String>>() {
                            @Override
                            public void onResponse(Call<HttpResult<String>> call, HttpResult<String> response) {
                                String imageUrl = response.getResult();
                                if (onAvatarMoreClickListener != null){
                                    onAvatarMoreClickListener.onImageChoose(imageUrl, uri);
                                }
                                dismiss();
                            }

                            @Override
                            public boolean onFailure(Call<HttpResult<String>> call, HttpResult<String> response, Throwable t) {
                                return false;
                            }
                        });
                    } catch (Exception e){
                        // If opening or reading fails, the trace is printed, the listener is not
                        // called and the sheet stays open.
                        e.printStackTrace();
                    }
                }
            }



        }

        @Override
        public void takeFailure(TakeException ex) {
            // The capture or pick failed: an alert shows the exception message, titled "提示" with
            // an "确定" button that only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("提示");
            builder.setMessage(ex.getMessage());
            builder.setPositiveButton("确定", null);
            builder.show();
        }

        @Override
        public void takeCancel() {
            // Shows a "取消" toast. The sheet itself stays open.
            Toast.makeText(context, "取消", Toast.LENGTH_SHORT).show();
        }
    };

    public interface OnAvatarMoreClickListener{
        void onImageChoose(String imageUrl, Uri imageUri);
        void onLast();
        void onSave();
    }
}
