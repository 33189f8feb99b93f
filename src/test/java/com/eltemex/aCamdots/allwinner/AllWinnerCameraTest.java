/*
 * Drives the app's AllWinner camera screens under Robolectric against an AllWinnerCameraStandin
 * serving a card built in a temporary folder. Each test calls start with a firmware version and
 * opens the live preview through CameraRig.openPreview. It then taps views and polls with until,
 * until the camera's logged commands, its state, the files it served, or the app's views and
 * toasts match. The camera and preview fields are shared with tearDown, which destroys the preview
 * before closing the camera. Helpers open a screen from a preview button, gather a file screen's
 * lists, lay out rows and look for open file descriptors.
 */
package com.eltemex.aCamdots.allwinner;

import static com.eltemex.aCamdots.allwinner.CameraRig.dialogShowing;
import static com.eltemex.aCamdots.allwinner.CameraRig.openPreview;
import static com.eltemex.aCamdots.testing.Ui.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerFileFragment;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerPhotoFileActivity;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerVideoFileActivity;
import com.eltemex.aCamdots.camera.allwinner.preview.AllWinnerPreviewActivity;
import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.camera.allwinner.setting.AllWinnerSettingActivity;
import com.eltemex.aCamdots.camera.allwinner.setting.AllWinnerSubSettingActivity;
import com.eltemex.aCamdots.camera.allwinner.setting.AllWinnerWifiNameActivity;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.VideoPreviewActivity;
import com.eltemex.aCamdots.util.Strings;
import com.filepicker.imagebrowse.RemotePictureBrowseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import standin.allwinner.AllWinnerCameraStandin;

@RunWith(RobolectricTestRunner.class)
public class AllWinnerCameraTest {
    /**
     * A new folder per test, so each card starts with only the files CameraRig.fillCard writes;
     * JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Null until start runs; tearDown checks for null so a test that fails earlier still tears
     * down cleanly.
     */
    private AllWinnerCameraStandin camera;
    /**
     * Set by each test from openPreview; tearDown ends its lifecycle before closing the camera it
     * is talking to.
     */
    private ActivityController<AllWinnerPreviewActivity> preview;

    @Before
    public void setUp() throws Exception {
        // Set before any screen is built, so every request the app makes goes to the camera
        // started locally.
        API.IP = "127.0.0.1";
        CameraRig.joinCameraWifi();
    }

    @After
    public void tearDown() {
        if (preview != null) preview.pause().stop().destroy();
        if (camera != null) camera.close();
        // API.IP is static and Robolectric can reuse loaded classes across tests, so the address
        // is reset rather than left pointing at this test's camera.
        API.IP = "192.168.10.1";
    }

    private void start(String version) throws Exception {
        // The version decides how the app lists photos: by CameraRig's note, CameraRig.V535 uses
        // command 3015 and other versions make the app read sunxi.db.
        camera = new AllWinnerCameraStandin(CameraRig.fillCard(tmp.newFolder("card")), version, CameraRig.SERIAL, CameraRig.SSID);
    }

    /** Lets the preview's 1.5 s click guard pass. */
    private static void nextClick() {
        // 1600 ms is just past the 1500 ms guard, so the next performClick is taken and not
        // dropped as a double tap.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
    }

    @Test
    public void previewSyncsTheCameraPlaysItsStreamAndDrivesRecordPhotoCameraAndMic() throws Exception {
        start(CameraRig.V535);
        preview = openPreview(camera);
        AllWinnerPreviewActivity activity = preview.get();
        View voice = activity.findViewById(R.id.iv_camera_voice);
        View recordIcon = activity.findViewById(R.id.iv_record);
        View record = activity.findViewById(R.id.rl_record_photo);
        assertEquals(CameraRig.SSID, Ui.title(activity));
        // Opening the preview sets the camera's date: the date the camera now holds must equal
        // today's date on the phone, formatted yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), camera.date());
        until("a heartbeat", () -> camera.heartbeats() > 0);
        // The first stream opened is /ch01; the camera switch below must open a second one.
        assertEquals("/ch01", camera.streamsOpened.get(0));
        // containsAll checks only that these reads happened, not their order or how often.
        assertTrue(camera.commands.containsAll(Arrays.asList("GET 3031", "GET 2004", "GET 2002", "GET 2005")));
        assertTrue("mic shown on, as the camera has it", voice.isSelected());
        assertEquals(View.GONE, recordIcon.getVisibility());

        // The until waits on both the camera and the icon, since the icon changes only after the
        // camera has taken the command.
        record.performClick();
        until("recording", () -> camera.isRecording() && recordIcon.getVisibility() == View.VISIBLE);
        assertTrue(record.isSelected());
        // Every later tap is preceded by nextClick; without it the click guard would swallow the
        // tap and the until would time out.
        nextClick();
        record.performClick();
        until("stopped", () -> !camera.isRecording() && recordIcon.getVisibility() == View.GONE);

        nextClick();
        activity.findViewById(R.id.rl_change_mode).performClick();
        until("the photo", () -> activity.getString(R.string.takephoto_sucess).equals(ShadowToast.getTextOfLatestToast()));
        // The filter drops the _ths.jpg thumbnails, so exactly one file left in DCIM means the
        // photo reached the card once.
        assertEquals(1, new File(tmp.getRoot(), "card/DCIM").list((d, n) -> !n.endsWith("_ths.jpg")).length);

        nextClick();
        activity.findViewById(R.id.rl_switch_camera).performClick();
        // Done only when state 3028 reads 1, a second stream has been opened and no dialog is left
        // showing.
        until("the rear camera", () -> camera.state(3028) == 1 && camera.streamsOpened.size() == 2 && !dialogShowing());

        nextClick();
        voice.performClick();
        until("mic off", () -> camera.state(1009) == 0 && !voice.isSelected());
    }

    @Test
    public void previewShowsTheRecordTimeOfFirmwareStampedAfterTheCutoff() throws Exception {
        start("V535_GD10_202405011200");
        // Set before openPreview, so the value is in place when the preview first talks to the
        // camera.
        camera.sp = "qicheng";
        preview = openPreview(camera);
        AllWinnerPreviewActivity activity = preview.get();
        activity.findViewById(R.id.rl_record_photo).performClick();
        // The test expects tv_record_time to show while recording for this version and sp value.
        until("the record time", () -> camera.isRecording()
                && activity.findViewById(R.id.tv_record_time).getVisibility() == View.VISIBLE);
    }

    @Test
    public void previewTakesEachEventOfOneWrite() throws Exception {
        start(CameraRig.V535);
        preview = openPreview(camera);
        AllWinnerPreviewActivity activity = preview.get();
        View recordIcon = activity.findViewById(R.id.iv_record);
        activity.findViewById(R.id.rl_record_photo).performClick();
        until("recording", () -> recordIcon.getVisibility() == View.VISIBLE);
        // ejectCard while recording: the preview has to act on both events, recording stopping
        // (icon gone) and the no-card notice showing, not only on the first.
        camera.ejectCard();
        until("stopped, with no card", () -> recordIcon.getVisibility() == View.GONE
                && activity.findViewById(R.id.tv_no_card_notice).getVisibility() == View.VISIBLE);
    }

    @Test
    public void videoTabsListTheCardWithThumbnailsAndSizesAndAVideoPlays() throws Exception {
        start(CameraRig.V535);
        preview = openPreview(camera);
        AllWinnerVideoFileActivity files = open(preview.get(), R.id.cl_video, AllWinnerVideoFileActivity.class).get();
        assertEquals(files.getString(R.string.video), Ui.title(files));
        List<RecyclerView> tabs = lists(files);
        assertEquals(3, tabs.size());
        // loop tab: a day title and two videos; emergency and parking tabs: a title and one video each
        RecyclerView loop = tabs.get(0);
        // Only the loop list is polled; the other two counts are read right after, so they must be
        // filled by the time the loop list is.
        until("the file list", () -> loop.getAdapter().getItemCount() == 3);
        assertEquals(2, tabs.get(1).getAdapter().getItemCount());
        assertEquals(2, tabs.get(2).getAdapter().getItemCount());
        // Row 1, the first below the day title, must be the 90,000-byte loop video, the later of
        // the two by name, so the list puts the newest first.
        View newest = row(loop, 1);
        // Formatted through the same Strings.readableFileSize, so the check holds whatever units
        // that method chooses.
        assertEquals(Strings.readableFileSize(90_000), ((TextView) newest.findViewById(R.id.tv_size)).getText().toString());
        // camera.served logs the paths it was asked for; each thumbnail is the file's name with
        // _ths.jpg, as CameraRig.write creates it.
        until("the thumbnails", () -> camera.served.containsAll(Arrays.asList(
                "/mnt/extsd/video/20240501_102000_ths.jpg", "/mnt/extsd/event/20240501_101800_SOS_ths.jpg")));

        newest.performClick();
        // The click only starts an activity, so the intent is fed to a real VideoPreviewActivity
        // to read the path its VideoView plays: port 8082 on API.IP plus the file's path on the
        // card.
        Intent play = shadowOf(files).getNextStartedActivity();
        VideoView video = Robolectric.buildActivity(VideoPreviewActivity.class, play).setup().get().findViewById(R.id.video_view);
        assertEquals("http://127.0.0.1:8082/mnt/extsd/video/20240501_102000.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void photosListFromTheCameraDatabaseOpenAndDownloadIntoTheAppFolder() throws Exception {
        // V3 firmware, so the list has to come from the camera's sunxi.db and not from command
        // 3015.
        start(CameraRig.V3);
        preview = openPreview(camera);
        AllWinnerPhotoFileActivity photos = open(preview.get(), R.id.cl_photo, AllWinnerPhotoFileActivity.class).get();
        assertEquals(photos.getString(R.string.photo), Ui.title(photos));
        RecyclerView list = lists(photos).get(0);
        // Two items: the day title and the card's only photo.
        until("the photo list", () -> list.getAdapter().getItemCount() == 2);
        // The app reads a copy of sunxi.db in its cache dir; that copy must not still be open once
        // the list is shown.
        assertFalse("the copy of sunxi.db closed", openHere(new File(photos.getCacheDir(), "sunxi.db")));
        View photo = row(list, 1);
        photo.performClick();
        Intent browse = shadowOf(photos).getNextStartedActivity();
        assertEquals(RemotePictureBrowseActivity.class.getName(), browse.getComponent().getClassName());

        // The long click enters selection mode; idling lets the bottom bar with tv_download appear
        // before it is tapped.
        photo.performLongClick();
        ShadowLooper.idleMainLooper();
        photos.findViewById(R.id.tv_download).performClick();
        File saved = new File(Constant.FilePath.PHOTO_PATH, "20240501_101600.jpg");
        View mark = row(list, 1).findViewById(R.id.item_btn_download);
        // Waits both for the file and for the row's download mark to carry tag 11, which the app
        // sets once the download is done.
        until("the download", () -> saved.exists() && Integer.valueOf(11).equals(mark.getTag()));
        // The saved photo must be byte-for-byte the card's file.
        assertArrayEquals(Files.readAllBytes(new File(tmp.getRoot(), "card/photo/20240501_101600.jpg").toPath()), Files.readAllBytes(saved.toPath()));
        assertFalse("listed from sunxi.db", camera.commands.contains("GET 3015"));

        // select all, then uncheck the one photo: nothing is selected, so "select all" is offered again
        photos.findViewById(R.id.tv_right).performClick();
        TextView selectAll = photos.findViewById(R.id.left_text);
        selectAll.performClick();
        assertEquals(photos.getString(R.string.cancel_select_all), selectAll.getText().toString());
        row(list, 1).performClick();
        assertEquals(photos.getString(R.string.select_all), selectAll.getText().toString());
    }

    @Test
    public void settingsShowTheCameraMenuChangeAValueAndRenameTheWifi() throws Exception {
        start(CameraRig.V535);
        preview = openPreview(camera);
        // The controller is kept so the screen can be paused and resumed later to reload its menu.
        ActivityController<AllWinnerSettingActivity> screen = open(preview.get(), R.id.iv_right, AllWinnerSettingActivity.class);
        AllWinnerSettingActivity settings = screen.get();
        RecyclerView menu = settings.findViewById(R.id.rv_setting);
        View loop = row(menu, 1);
        assertEquals(settings.getString(R.string.cyclic_record), ((TextView) loop.findViewById(R.id.tv_name)).getText().toString());
        // Row 1 must be the loop-recording entry, showing the camera's current 3-minute value.
        assertEquals(settings.getString(R.string.min3), ((TextView) loop.findViewById(R.id.tv_value)).getText().toString());

        loop.performClick();
        Intent sub = shadowOf(settings).getNextStartedActivity();
        AllWinnerSubSettingActivity choices = Robolectric.buildActivity(AllWinnerSubSettingActivity.class, sub).setup().get();
        assertEquals(settings.getString(R.string.cyclic_record), Ui.title(choices));
        ListView options = choices.findViewById(R.id.listView);
        // Picks the third option (position 2); the camera's 1002 state must become that index and
        // the entry must then read 5 minutes.
        options.performItemClick(options.getChildAt(2), 2, 2);
        until("the new loop length", () -> camera.state(1002) == 2
                && settings.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Pause and resume make the screen read its menu again; row 1 is fetched anew because the
        // old row view may have been rebound.
        screen.pause().resume();
        assertEquals(settings.getString(R.string.min5), ((TextView) row(menu, 1).findViewById(R.id.tv_value)).getText().toString());

        settings.findViewById(R.id.rl_wifi_name).performClick();
        AllWinnerWifiNameActivity rename = Robolectric.buildActivity(AllWinnerWifiNameActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        ((EditText) rename.findViewById(R.id.et_ssid)).setText("GD10 Home & Garage");
        rename.findViewById(R.id.tr).performClick();
        // The name has spaces and an ampersand, so this checks that it reaches the camera
        // unchanged.
        until("the new Wi-Fi name", () -> "GD10 Home & Garage".equals(camera.wifiName())
                && rename.getString(R.string.connetOK).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a preview button and opens the screen it starts. */
    private static <T extends Activity> ActivityController<T> open(AllWinnerPreviewActivity preview, int button, Class<T> screen) {
        preview.findViewById(button).performClick();
        Intent intent = shadowOf(preview).getNextStartedActivity();
        // Checks the class name before building, so a wrong button fails here with both names in
        // the message.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume with the intent the preview
        // sent.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The file lists of a file screen's pages, in page order. */
    private static List<RecyclerView> lists(FragmentActivity screen) {
        // Idling first lets the pages' fragments attach and create their views, so getView is not
        // null.
        ShadowLooper.idleMainLooper();
        List<RecyclerView> lists = new ArrayList<>();
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Other fragments the manager holds are skipped; the order of getFragments gives the
            // page order.
            if (page instanceof AllWinnerFileFragment) lists.add(page.getView().findViewById(R.id.recycler_view));
        }
        return lists;
    }

    /** Whether this process holds the file open (Linux's /proc). */
    private static boolean openHere(File file) throws IOException {
        // Canonical path because the /proc/self/fd links point at resolved paths; a cache dir
        // reached through a symlink would otherwise never match.
        Path path = file.getCanonicalFile().toPath();
        // try-with-resources closes the directory stream, which would otherwise hold a descriptor
        // of its own.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (IOException e) {
                    return false; // closed meanwhile
                }
            });
        }
    }

    /** The list's row at position, laid out. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a row not yet laid out and bound, so
        // the list is laid out and pending main-thread work run first.
        Ui.laidOut(list);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
