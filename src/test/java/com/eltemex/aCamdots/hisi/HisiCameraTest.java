/*
 * Builds a camera card in a temporary folder holding one video, one photo and a .THM thumbnail for
 * each, starts the camera object over that folder and joins its Wi-Fi, then drives the app from
 * the devices tab through connecting, the live preview and the video and photo lists. The app's
 * HTTP and RTSP ports live in static fields of Common, so setUp points them at the camera and
 * tearDown must put them back. Each test asks the camera what the app requested and reads the
 * screens to check it. The second test changes the camera's card status before connecting, so the
 * preview sees no card.
 */
package com.eltemex.aCamdots.hisi;

import static com.eltemex.aCamdots.testing.CameraPhone.LOCALHOST;
import static com.eltemex.aCamdots.testing.CameraPhone.shownTexts;
import static com.eltemex.aCamdots.testing.CameraPhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.hisi.filemanager.HisiFileActivity;
import com.eltemex.aCamdots.camera.hisi.preview.HisiPreviewActivity;
import com.eltemex.aCamdots.camera.hisi.sdk.Common;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.data.db.WifiDao;
import com.eltemex.aCamdots.testing.CameraPhone;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.util.Strings;
import com.ligo.medialib.PanoCamViewOnline;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import javax.imageio.ImageIO;

import standin.hisi.HisiCameraStandin;

/**
 * A Hisi REV200 camera, from the devices tab's "connect device": detection by its device
 * attributes, the licence check, the live preview and the video and photo lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HisiCameraTest {
    /**
     * Joined in setUp; the licence record is then looked up by the BSSID and the Wi-Fi record by
     * the SSID.
     */
    private static final String SSID = "HISI_REV200_CAM";
    private static final String BSSID = "0a:15:15:00:00:0b";
    /**
     * Paths are relative to the card folder. Each file name carries the same time that put()
     * stamps on the file, so the listed date and time match whichever of the two the app reads.
     */
    private static final String VIDEO = "sd/norm/2024_0305_101112.MP4";
    private static final String PHOTO = "sd/photo/2024_0305_101500.JPG";

    /**
     * Gives each test a fresh card folder, which is removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Made anew in setUp for each test and closed in tearDown.
     */
    private HisiCameraStandin camera;

    @Before
    public void setUp() throws Exception {
        File card = tmp.newFolder("card");
        // 3000 zero bytes: the video row's size text is compared with
        // Strings.readableFileSize(3000).
        put(card, VIDEO, new byte[3000], "2024-03-05 10:11:12");
        put(card, "sd/norm/2024_0305_101112.THM", jpeg(), "2024-03-05 10:11:12");
        put(card, PHOTO, jpeg(), "2024-03-05 10:15:00");
        put(card, "sd/photo/2024_0305_101500.THM", jpeg(), "2024-03-05 10:15:00");
        camera = new HisiCameraStandin(card, "REV200");
        camera.setRecording(true);
        // Must run before joinWifi and the connect, so the app's first requests already go to the
        // camera's ports.
        Common.HTTP_PORT = camera.httpPort();
        Common.RTSP_PORT = camera.rtspPort();
        // Both address arguments are LOCALHOST, so the app reaches the camera on this machine.
        CameraPhone.joinWifi(SSID, BSSID, LOCALHOST, LOCALHOST);
    }

    @After
    public void tearDown() throws IOException {
        camera.close();
        // Restores 80 and 554, the standard HTTP and RTSP ports, because these static fields would
        // otherwise carry this test's ports into later tests.
        Common.HTTP_PORT = 80;
        Common.RTSP_PORT = 554;
    }

    @Test
    public void connect_detectsRev200_opensPreview_andListsVideosAndPhotos() {
        // The devices tab's connect must start the Hisi preview, which shows the camera was
        // detected by its device attributes.
        Intent started = CameraPhone.connectFromDevicesTab();
        assertEquals(HisiPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(camera.requests().contains("/cgi-bin/hisnet/getdeviceattr.cgi"));
        // the licence check ran: the camera's licence record exists, not refused
        assertEquals(0, new AuthenticationDao().getAuthentication(BSSID).STATUS);
        assertEquals(11, new WifiDao().getWifi(SSID).product);

        HisiPreviewActivity preview = Robolectric.buildActivity(HisiPreviewActivity.class, started).setup().get();
        PanoCamViewOnline player = preview.findViewById(R.id.pv_video);
        // The preview counts as ready only when all four hold: the RTSP live path was requested,
        // the latest dialog is hidden, the camera's clock was set and the record button shows.
        waitFor("live stream loaded, state read", () -> camera.streamRequests().contains(HisiCameraStandin.LIVE_PATH)
                && !ShadowDialog.getLatestDialog().isShowing() && camera.timeSet() != null
                && preview.findViewById(R.id.iv_record).getVisibility() == View.VISIBLE);
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, preview.findViewById(R.id.tv_no_card_notice).getVisibility());
        // The clock the app sent must be within one minute of the phone's clock.
        assertTrue(Math.abs(camera.timeSet().getTime() - System.currentTimeMillis()) < 60_000);

        preview.findViewById(R.id.cl_video).performClick();
        // openFiles takes the screen that this tap started.
        HisiFileActivity videos = openFiles(preview);
        // For the 3000-byte video the list must show the date, the time and the readable size.
        assertTrue(shownTexts(videos.getWindow().getDecorView()).containsAll(
                Arrays.asList("2024-03-05", "10:11:12", Strings.readableFileSize(3000))));
        waitFor("video thumbnail fetched", () -> camera.requests().contains("/sd/norm/2024_0305_101112.THM"));

        preview.findViewById(R.id.cl_photo).performClick();
        HisiFileActivity photos = openFiles(preview);
        assertTrue(shownTexts(photos.getWindow().getDecorView()).contains("2024-03-05"));
        waitFor("photo thumbnail fetched", () -> camera.requests().contains("/sd/photo/2024_0305_101500.THM"));
    }

    @Test
    public void noSdCard_previewShowsNotice_andFileListsStayClosed() {
        // a camera of its own: records the app keeps (licence, product) stay apart from the other test's
        CameraPhone.joinWifi("HISI_REV200_NOCARD", "0a:15:15:00:01:0b", LOCALHOST, LOCALHOST);
        // Set before the connect, so the camera already reports no card when the preview first
        // reads its state.
        camera.setSdStatus(0);
        Intent started = CameraPhone.connectFromDevicesTab();
        HisiPreviewActivity preview = Robolectric.buildActivity(HisiPreviewActivity.class, started).setup().get();
        waitFor("no-card notice", () -> preview.findViewById(R.id.tv_no_card_notice).getVisibility() == View.VISIBLE);

        preview.findViewById(R.id.cl_video).performClick();
        // With no card, tapping the video tile starts no screen and shows the wifi_sdcard toast
        // instead.
        assertNull(CameraPhone.nextStarted(preview));
        assertEquals(preview.getString(R.string.wifi_sdcard), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the file screen the preview started and waits until its list shows one file. */
    private HisiFileActivity openFiles(HisiPreviewActivity preview) {
        // Lets pending work run first, so the started file screen is there to be read.
        CameraPhone.idle();
        HisiFileActivity files = Ui.next(preview, HisiFileActivity.class);
        RecyclerView list = files.findViewById(R.id.recycler_view);
        // a day title and the one file of that type
        waitFor("file list", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog may never have been made, so null also passes.
        assertTrue(loading == null || !loading.isShowing());
        return files;
    }

    /**
     * Creates the parent folders and writes the bytes, then sets the modified time. The time is
     * parsed in the default time zone, so "2024-03-05 10:11:12" becomes 10:11:12 local time on
     * that day.
     */
    private static void put(File card, String path, byte[] content, String time) throws Exception {
        File file = new File(card, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        file.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime());
    }

    /**
     * A black 32x18 RGB image encoded as JPEG, so each thumbnail and the photo hold real image
     * data and not zeros.
     */
    private static byte[] jpeg() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
