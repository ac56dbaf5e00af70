/*
 * Starts the app's launcher activity against the test server and waits three seconds for start-up
 * traffic. It then prints the texts on screen and writes a PNG screenshot, with any showing dialog
 * drawn on top. Native graphics mode and a fixed 360 by 640 dp screen give real drawing and a
 * stable image size.
 */
package com.beldetec.farmingworkhelp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The host part of the start command (farmhost.StartApp): launches the app as a phone would and shows what is on screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartAppHost extends AppTestBase {
    @Test
    public void launch() throws Exception {
        System.out.println("Server: " + server.baseUrl());
        // The launcher is looked up from the package's launch intent, so it follows the manifest
        // and is not named here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // let the first network answers arrive
        long end = System.currentTimeMillis() + 3000;
        // The wait is by wall clock, not by a condition, so the output shows whatever answers
        // arrived within three seconds.
        waitUntil("start-up", () -> System.currentTimeMillis() > end);
        System.out.println("---- screen texts ----\n" + screenText(activity) + "\n----------------------");
        View root = activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap from getting a zero size when the window reports no
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A showing dialog lives in its own window, so it is drawn separately. The screen is
            // first dimmed with translucent black, then the canvas is shifted so the dialog sits
            // centred over it.
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File out = new File("target/start/screen.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
