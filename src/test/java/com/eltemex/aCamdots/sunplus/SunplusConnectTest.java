/*
 * Drives the device-add guide against the simulated Sunplus camera set up by
 * SunplusTestCamera.joinCameraWifi. The first test lets detection succeed and checks that the
 * guide finishes and starts the preview, and that the camera's clock, firmware version,
 * identifier, model and Wi-Fi product tag were stored. The second changes the expected model
 * before detection. It then checks that only a notice dialog appears, with no screen started, no
 * connected session and no identifier saved.
 */
package com.eltemex.aCamdots.sunplus;

import static com.eltemex.aCamdots.sunplus.SunplusTestCamera.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.MyCamera.ICatchCameraManager;
import com.eltemex.aCamdots.camera.sunplus.preview.SunplusPreviewActivity;
import com.eltemex.aCamdots.data.db.WifiDao;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.DeviceAddGuideActivity;
import com.evsalor.reliant.customer.ICatchCameraProperty;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SunplusConnectTest {

    /**
     * Clicks the same next-step button three times to walk the guide to its end; callers then wait
     * for the guide's outcome rather than assuming it is immediate.
     */
    private static DeviceAddGuideActivity finishGuide() {
        DeviceAddGuideActivity guide = Robolectric.buildActivity(DeviceAddGuideActivity.class).setup().get();
        View next = guide.findViewById(R.id.btn_next_step);
        next.performClick();
        next.performClick();
        next.performClick();
        return guide;
    }

    @Test
    public void theGuideFindsTheCameraOnItsWifiAndOpensItsPreview() throws Exception {
        SunplusTestCamera.joinCameraWifi();
        DeviceAddGuideActivity guide = finishGuide();
        // On a successful detection the guide finishes itself, so its finishing marks the point
        // where the next activity is known.
        waitFor(guide::isFinishing);

        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(SunplusPreviewActivity.class.getName(), started.getComponent().getClassName());
        // the camera's clock was set, its device info split and its model checked
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        assertTrue(new ICatchCameraProperty().getCurrentStringPropertyValue(20497).startsWith(today));
        // These three values come from the simulated camera's device info once it has been split
        // into its parts.
        assertEquals("V1.0.0", SpUtils.getString("camera_firmware_version", ""));
        assertEquals("SIM-CAM-0001", SpUtils.getString("camera_bssid", ""));
        assertEquals("GD10", SpUtils.getString("camera_product_model", ""));
        // Product 1 tags this SSID as a Sunplus camera, unlike the Novatek test's 2.
        assertEquals(1, new WifiDao().getWifi(SunplusTestCamera.SSID).product);

        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class, started).setup().get();
        assertEquals(SunplusTestCamera.SSID, Ui.title(preview)); // in the toolbar
        assertTrue(ICatchCameraManager.getInstance().getCurCamera().isConnected());
    }

    @Test
    public void aCameraOfAnotherModelIsNotOpened() throws Exception {
        SunplusTestCamera.joinCameraWifi();
        // Overrides the GD10 that joinCameraWifi stores, so the model the camera reports no longer
        // matches the expected one.
        SpUtils.putString("CUR_DEVICE", "GD20");
        DeviceAddGuideActivity guide = finishGuide();
        // the "check the phone's Wi-Fi" notice
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // A refused model leaves the guide open with nothing started, the session unconnected and
        // the camera identifier still empty.
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertFalse(guide.isFinishing());
        assertFalse(ICatchCameraManager.getInstance().getCurCamera().isConnected());
        assertEquals("", SpUtils.getString("camera_bssid", ""));
    }
}
