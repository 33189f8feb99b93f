/*
 * Checks the Sunplus live preview against the simulated camera connected by
 * SunplusTestCamera.connected. The first test counts frames through a listener on the player, then
 * records, switches front and rear, takes a photo, returns to video and pauses the screen. It
 * reads the camera state back through ICatchCameraControl and ICatchCameraProperty after each
 * step. Other tests check double-tap zoom with a slightly moving finger, that stream settings stay
 * out of external storage, and that recording is refused once the card folder is gone.
 */
package com.eltemex.aCamdots.sunplus;

import static com.eltemex.aCamdots.sunplus.SunplusTestCamera.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.preview.SunplusPreviewActivity;
import com.eltemex.aCamdots.camera.sunplus.preview.VideoFramePtsChangedListener;
import com.evsalor.control.customer.ICatchCameraControl;
import com.evsalor.reliant.customer.ICatchCameraProperty;
import com.evsalor.reliant.customer.ICatchCameraSession;
import com.pelnotix.libmediacomponent.components.media.PreviewPlayerView;
import com.pelnotix.libmediacomponent.engine.CameraPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SunplusPreviewTest {
    /**
     * Used to read back the recording state and mode that the preview's buttons set on the
     * simulated camera.
     */
    private final ICatchCameraControl camera = new ICatchCameraControl();

    @Test
    public void framesReachTheScreenAndTheButtonsDriveTheCamera() throws Exception {
        File card = SunplusTestCamera.connected();
        new ICatchCameraProperty().setPropertyValue(55232, 1); // a rear camera is plugged in
        // Property 20504 starts at 0; each switch click below flips it to 1 and back to 0.
        new ICatchCameraProperty().setPropertyValue(20504, 0);
        ActivityController<SunplusPreviewActivity> screen = Robolectric.buildActivity(SunplusPreviewActivity.class).setup();
        SunplusPreviewActivity preview = screen.get();
        AtomicInteger frames = new AtomicInteger();
        PreviewPlayerView player = preview.findViewById(R.id.preview_player_view);
        // Each frame timestamp change counts as one frame on screen, so the count shows whether
        // the stream is flowing.
        player.addFramePtsChangedListener((VideoFramePtsChangedListener) pts -> frames.incrementAndGet());
        SunplusTestCamera.showSurface(preview.findViewById(R.id.preview_render_view));
        waitFor(() -> frames.get() >= 3);

        // record, with the running time on screen, then stop
        View record = preview.findViewById(R.id.rl_record_photo);
        TextView time = preview.findViewById(R.id.tv_record_time);
        record.performClick();
        waitFor(() -> camera.isMovieRecording() && record.isSelected());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.iv_record).getVisibility());
        // Advancing the main looper's clock by 3 s without waiting makes the record timer read
        // exactly 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", time.getText().toString());
        record.performClick();
        waitFor(() -> !camera.isMovieRecording() && !record.isSelected());

        // front/rear
        preview.findViewById(R.id.rl_switch_camera).performClick();
        assertEquals(1, new ICatchCameraProperty().getCurrentPropertyValue(20504));
        preview.findViewById(R.id.rl_switch_camera).performClick();
        assertEquals(0, new ICatchCameraProperty().getCurrentPropertyValue(20504));

        // photo mode: the stream comes back, and a shot lands on the card
        preview.findViewById(R.id.rb_photo_mode).performClick();
        // Waits for the mode value the switch sets and for the record timer to be hidden in photo
        // mode.
        waitFor(() -> camera.getCurrentCameraMode() == 3 && time.getVisibility() == View.GONE);
        int before = frames.get();
        // More than two new frames after the switch show the stream was restarted in the new mode.
        waitFor(() -> frames.get() > before + 2);
        record.performClick();
        // Exactly one .JPG file on the card, together with the success toast, shows the shot was
        // taken once.
        waitFor(() -> card.list((d, n) -> n.endsWith(".JPG")).length == 1
                && preview.getString(R.string.takephoto_sucess).equals(ShadowToast.getTextOfLatestToast()));

        // back to video mode, which starts recording at once
        preview.findViewById(R.id.rb_video_mode).performClick();
        waitFor(() -> camera.isMovieRecording() && record.isSelected() && time.getVisibility() == View.VISIBLE);

        int recording = frames.get();
        waitFor(() -> frames.get() > recording + 2);

        // leaving the screen ends the stream
        screen.pause();
        int shown = frames.get();
        Thread.sleep(300);
        assertEquals(shown, frames.get());
    }

    @Test
    public void aDoubleTapZoomsOneStepThoughTheFingerMovesALittle() throws Exception {
        SunplusTestCamera.connected();
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();
        PreviewPlayerView player = preview.findViewById(R.id.preview_player_view);
        player.enableZoom(true);
        long t = SystemClock.uptimeMillis();
        touch(player, t, t, MotionEvent.ACTION_DOWN, 300);
        touch(player, t, t + 60, MotionEvent.ACTION_UP, 300);
        touch(player, t + 150, t + 150, MotionEvent.ACTION_DOWN, 300);
        touch(player, t + 150, t + 170, MotionEvent.ACTION_MOVE, 303);
        touch(player, t + 150, t + 200, MotionEvent.ACTION_UP, 303);
        assertEquals(2.5f, preview.findViewById(R.id.preview_render_view).getScaleX(), 0f);
    }

    private static void touch(View view, long downTime, long time, int action, float x) {
        // Every event is at y 150 with no meta state, and is recycled once the view has handled
        // it.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, 150, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theStreamSettingsStayOutOfSharedStorage() throws Exception {
        SunplusTestCamera.connected();
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();
        // Round-trips a value through the preferences and checks that no folder was created in
        // external storage for it.
        CameraPreferences.writeDataByName(preview, "_audioFormat", "saved");
        assertEquals("saved", CameraPreferences.readStringDataByName(preview, "_audioFormat"));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "BpSCamResoure").exists());
    }

    @Test
    public void withoutACardRecordingIsRefused() throws Exception {
        File card = SunplusTestCamera.connected();
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();
        // Pointing the camera folder at a folder that does not exist simulates a card that has
        // been taken out.
        ICatchCameraSession.setCameraFolder(new File(card, "missing").getPath());
        waitFor(() -> preview.findViewById(R.id.tv_no_card_notice).getVisibility() == View.VISIBLE);

        preview.findViewById(R.id.rl_record_photo).performClick();
        // The record button answers with the card toast and does not start recording.
        assertEquals(preview.getString(R.string.wifi_sdcard), ShadowToast.getTextOfLatestToast());
        assertFalse(camera.isMovieRecording());
        assertTrue(new ICatchCameraSession().getCameraFolder() != null);
    }
}
