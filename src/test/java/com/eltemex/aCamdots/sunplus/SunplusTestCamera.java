package com.eltemex.aCamdots.sunplus;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.testing.CameraPhone;
import com.eltemex.aCamdots.testing.Ui;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.reliant.customer.ICatchCameraSession;
import com.ligo.libcommon.utils.SpUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Puts the phone on the simulated camera's Wi-Fi and gives that camera a fresh card folder. */
final class SunplusTestCamera {
    static final String SSID = "SIM-CAM";
    static final String BSSID = "02:00:00:00:00:10";

    private SunplusTestCamera() {
    }

    /** The phone joins the camera's Wi-Fi (gateway and DHCP server 127.0.0.1); returns the card folder. */
    static File joinCameraWifi() throws Exception {
        CameraPhone.joinWifi(SSID, BSSID, CameraPhone.LOCALHOST, CameraPhone.LOCALHOST);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        File card = Files.createTempDirectory("sunplus-card").toFile();
        ICatchCameraSession.setCameraFolder(card.getPath());
        // the camera is powered on afresh: video preview, not recording, no session left open
        new ICatchCameraControl().stopMovieRecord();
        new ICatchCameraControl().changePreviewMode(2);
        CameraFactory.getInstance().getSunplusCamera().destroySession();
        SpUtils.putString("CUR_DEVICE", "GD10");
        return card;
    }

    /** Connects the app to the camera as detection does (for screens opened past the preview). */
    static File connected() throws Exception {
        File card = joinCameraWifi();
        assertTrue(CameraFactory.getInstance().getSunplusCamera().prepareSession());
        return card;
    }

    static File file(File dir, String name, int bytes) throws Exception {
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), new byte[bytes]);
        return f;
    }

    /**
     * The window gives the view a 640x360 surface that can be drawn on (Robolectric's own holder has
     * none), and tells the view's callbacks.
     */
    static void showSurface(SurfaceView view) {
        ShadowSurfaceView shadow = Shadow.extract(view);
        Surface surface = new Surface(new SurfaceTexture(0));
        Bitmap screen = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        ShadowSurfaceView.FakeSurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return surface;
            }

            @Override
            public Canvas lockCanvas() {
                return new Canvas(screen);
            }
        };
        for (SurfaceHolder.Callback c : shadow.getFakeSurfaceHolder().getCallbacks()) {
            holder.addCallback(c);
        }
        ReflectionHelpers.setField(shadow, "fakeSurfaceHolder", holder);
        for (SurfaceHolder.Callback c : holder.getCallbacks()) {
            c.surfaceCreated(holder);
            c.surfaceChanged(holder, PixelFormat.RGBA_8888, 640, 360);
        }
    }

    /** Runs main-looper work until the condition holds (for at most 10 s), then once more. */
    static void waitFor(BooleanSupplier condition) {
        Ui.until("the simulated camera", condition);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
