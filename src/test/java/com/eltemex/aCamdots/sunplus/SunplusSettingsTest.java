/*
 * Checks the Sunplus settings screens against properties set on the simulated camera. The first
 * test seeds the loop length, sensor level and sound switch, opens settings from the preview and
 * checks the shown values. It then checks that each visible row in both modes has a name, and that
 * a list choice and a switch write back to the camera. The second test changes the camera's Wi-Fi
 * name and password through their own screens and through the combined modify screen, checking the
 * stored values after each change.
 */
package com.eltemex.aCamdots.sunplus;

import static com.eltemex.aCamdots.sunplus.SunplusTestCamera.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.preview.SunplusPreviewActivity;
import com.eltemex.aCamdots.camera.sunplus.setting.SunplusModifyWifiActivity;
import com.eltemex.aCamdots.camera.sunplus.setting.SunplusPasswordSettingActivity;
import com.eltemex.aCamdots.camera.sunplus.setting.SunplusSettingActivity;
import com.eltemex.aCamdots.camera.sunplus.setting.SunplusWifiNameActivity;
import com.eltemex.aCamdots.testing.Ui;
import com.evsalor.reliant.customer.ICatchCameraProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SunplusSettingsTest {
    private final ICatchCameraProperty camera = new ICatchCameraProperty();

    @Test
    public void theRowsShowTheCameraAndAChoiceOrASwitchSetsIt() throws Exception {
        SunplusTestCamera.connected();
        // 60 is shown as 1 min; choosing the third item below gives 3 min and stores 180, so the
        // value is in seconds.
        camera.setPropertyValue(55077, 60);
        // Sensor level 2 is shown with the middle label.
        camera.setPropertyValue(55218, 2);
        // 1 shows the sound switch checked; clicking it stores 0 and unchecks it.
        camera.setPropertyValue(55217, 1);
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();
        preview.findViewById(R.id.iv_right).performClick();
        Activity settings = Ui.untilNext(preview, SunplusSettingActivity.class);

        TextView loop = settings.findViewById(R.id.tv_cyclic_record);
        assertEquals("1 min", loop.getText().toString());
        assertEquals(settings.getString(R.string.middle), ((TextView) settings.findViewById(R.id.tv_cam_sensor_level)).getText().toString());
        assertEquals("V1.0.0", ((TextView) settings.findViewById(R.id.tv_camera_version)).getText().toString());
        CompoundButton sound = settings.findViewById(R.id.sb_sound_recording);
        assertTrue(sound.isChecked());
        // Checks every row in video mode, then again on a screen opened with is_video_mode false.
        assertRowsNamed(settings.findViewById(R.id.rl_camera_ssid).getRootView());
        assertRowsNamed(Robolectric.buildActivity(SunplusSettingActivity.class, new Intent().putExtra("is_video_mode", false))
                .setup().get().findViewById(R.id.rl_camera_ssid).getRootView());

        settings.findViewById(R.id.rl_cyclic_record).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 picks the third choice in the dialog's list.
        choices.performItemClick(null, 2, 2);
        waitFor(() -> "3 min".equals(loop.getText().toString()));
        assertEquals(180, camera.getCurrentPropertyValue(55077));

        sound.performClick();
        waitFor(() -> camera.getCurrentPropertyValue(55217) == 0);
        assertFalse(sound.isChecked());
    }

    /** Each shown row that holds a value, an arrow or a switch has a name at its start. */
    private static void assertRowsNamed(View view) {
        // Hidden views are skipped along with everything inside them.
        if (!view.isShown()) return;
        ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
        // A RelativeLayout with more than one child counts as a row; the cast is safe because a
        // RelativeLayout is a ViewGroup.
        if (view instanceof RelativeLayout && group.getChildCount() > 1) {
            boolean named = false;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // A name is a non-empty TextView whose left edge sits at the row's start padding.
                named |= child instanceof TextView && ((TextView) child).length() > 0 && child.getLeft() == view.getPaddingStart();
            }
            assertTrue(view.getResources().getResourceEntryName(view.getId()) + " has a name", named);
        } else for (int i = 0; group != null && i < group.getChildCount(); i++) {
            assertRowsNamed(group.getChildAt(i));
        }
    }

    @Test
    public void theWifiScreensChangeTheCameraNameAndPassword() throws Exception {
        SunplusTestCamera.connected();
        // The flag starts at 0 and the name change must set it to 1.
        camera.setPropertyValue(55235, 0);
        Activity settings = Robolectric.buildActivity(SunplusSettingActivity.class).setup().get();

        settings.findViewById(R.id.rl_camera_ssid).performClick();
        Activity name = Ui.next(settings, SunplusWifiNameActivity.class);
        ((EditText) name.findViewById(R.id.et_ssid)).setText("CAR-CAM");
        name.findViewById(R.id.right_text).performClick();
        assertEquals("CAR-CAM", camera.getWifiSsid());
        waitFor(() -> camera.getCurrentPropertyValue(55235) == 1);

        settings.findViewById(R.id.rl_camera_wifi_settings).performClick();
        Activity password = Ui.next(settings, SunplusPasswordSettingActivity.class);
        EditText pwd = password.findViewById(R.id.et_password);
        // The password screen opens holding the camera's current password.
        assertEquals(camera.getWifiPassword(), pwd.getText().toString());
        // The five-character password is refused with a toast and not applied; the longer one is
        // stored.
        pwd.setText("short");
        password.findViewById(R.id.tv_right).performClick();
        assertEquals(settings.getString(R.string.password_too_short), ShadowToast.getTextOfLatestToast());
        assertFalse("short".equals(camera.getWifiPassword()));
        pwd.setText("new-pass-1");
        password.findViewById(R.id.tv_right).performClick();
        assertEquals("new-pass-1", camera.getWifiPassword());

        Activity modify = Robolectric.buildActivity(SunplusModifyWifiActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.etSSID)).setText("CAR-CAM-2");
        ((EditText) modify.findViewById(R.id.etPassword)).setText("pass-two-2");
        ((EditText) modify.findViewById(R.id.etConfirmPassword)).setText("pass-two-2");
        // The combined screen applies name and password together and then finishes itself.
        modify.findViewById(R.id.btnDialogApply).performClick();
        waitFor(modify::isFinishing);
        assertEquals("CAR-CAM-2", camera.getWifiSsid());
        assertEquals("pass-two-2", camera.getWifiPassword());
    }
}
