/*
 * Stand-in for the BGAQRCode library (not served by any registry). There is no camera: the view
 * is a plain dark box, and when spotting starts the code in the Java system property scan.code
 * (if set) is reported to the delegate on the main looper, once per start. Stopping the camera
 * drops a report not yet delivered. The camera callbacks of the delegate are never called.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            String code = System.getProperty("scan.code");
            if (code != null && delegate != null) {
                delegate.onScanQRCodeSuccess(code);
            }
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
    }

    public void stopCamera() {
        handler.removeCallbacks(report);
    }

    public void startSpotAndShowRect() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
