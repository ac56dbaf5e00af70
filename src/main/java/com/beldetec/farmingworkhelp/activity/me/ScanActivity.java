package com.beldetec.farmingworkhelp.activity.me;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.beldetec.farmingworkhelp.BaseActivity;
import com.beldetec.farmingworkhelp.R;
import com.beldetec.farmingworkhelp.intent.ScanIntent;

/**
 * 扫一扫: scans a coupon code with the camera and hands it to ScanResultActivity, which looks the
 * coupon up and verifies it. MeFragment opens this screen only after the camera permission is
 * granted.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingView)
    ZXingView mZXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_scan;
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
        setTitle("扫一扫");
        mZXingView.setDelegate(this);
    }

    @Override
    public void initData() {

    }

    /**
     * The camera runs only while the screen is visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    /**
     * One code per visit: the result screen opens with it and this screen closes.
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        ScanIntent scanIntent = new ScanIntent();
        scanIntent.setCode(result);
        goActivity(ScanResultActivity.class, scanIntent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(context, "打开相机出错", Toast.LENGTH_SHORT).show();
    }
}
