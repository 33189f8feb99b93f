/*
 * Exercises the Sunplus file screens reached from the preview, on a temporary card folder filled
 * with empty files. Each test connects the simulated camera, creates files under loop, emr or the
 * card root, builds the preview and clicks through to the video or photo screen. The video test
 * checks the two tabs' lists, then plays one file and drags, pauses and downloads it. The tab test
 * checks that the pager and tabs follow each other and that select-all checks each row. The photo
 * test checks that only the image is listed and that its thumbnail loads.
 */
package com.eltemex.aCamdots.sunplus;

import static com.eltemex.aCamdots.sunplus.SunplusTestCamera.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.filemanager.SunplusFileActivity;
import com.eltemex.aCamdots.camera.sunplus.filemanager.SunplusVideoActivity;
import com.eltemex.aCamdots.camera.sunplus.filemanager.SunplusVideoPreviewActivity;
import com.eltemex.aCamdots.camera.sunplus.preview.SunplusPreviewActivity;
import com.eltemex.aCamdots.testing.Ui;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SunplusFilesTest {

    /** Opens the file screen the preview's button leads to. */
    private static Activity openFrom(SunplusPreviewActivity preview, int button, Class<? extends Activity> screen) {
        preview.findViewById(button).performClick();
        return Ui.untilNext(preview, screen);
    }

    /** Lays the list out as the screen would and returns its rows. */
    private static RecyclerView rows(View root) {
        return Ui.laidOut(root.findViewById(R.id.rv_sunplus_files));
    }

    /**
     * Reads only the rows currently laid out as children, so the count reflects what is on screen
     * rather than the adapter's size.
     */
    private static String[] names(RecyclerView list) {
        String[] out = new String[list.getChildCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((TextView) list.getChildAt(i).findViewById(R.id.tv_sunplus_name)).getText().toString();
        }
        return out;
    }

    @Test
    public void videoTabsListTheCardAndAVideoPlaysPausesSeeksAndDownloads() throws Exception {
        File card = SunplusTestCamera.connected();
        // 300000 bytes gives the download a size to compare once it is saved.
        File loop = SunplusTestCamera.file(new File(card, "DCIM/loop"), "VID_0001.MP4", 300000);
        SunplusTestCamera.file(new File(card, "DCIM/loop"), "VID_0002.MP4", 1000);
        SunplusTestCamera.file(new File(card, "DCIM/emr"), "EMR_0001.MP4", 1000);
        // Robolectric's retriever reports 60000 ms for this path, which the player uses as the
        // video's length.
        ShadowMediaMetadataRetriever.addMetadata(loop.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();

        Activity videos = openFrom(preview, R.id.cl_video, SunplusVideoActivity.class);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) videos.findViewById(R.id.viewpager)).getAdapter();
        // Tab 0 lists the loop folder and tab 1 the emr folder, as the two assertions below show.
        Fragment cyclic = tabs.getItem(0);
        waitFor(() -> rows(cyclic.getView()).getChildCount() == 2);
        assertArrayEquals(new String[]{"VID_0001.MP4", "VID_0002.MP4"}, names(rows(cyclic.getView())));
        assertArrayEquals(new String[]{"EMR_0001.MP4"}, names(rows(tabs.getItem(1).getView())));

        // Clicking the first row, VID_0001, starts the player with an intent that carries the
        // file.
        rows(cyclic.getView()).getChildAt(0).performClick();
        Intent play = shadowOf(videos).getNextStartedActivity();
        Activity player = Robolectric.buildActivity(SunplusVideoPreviewActivity.class, play).setup().get();
        // Without a surface that can be drawn on, playback would have nowhere to render and the
        // progress would not move.
        SunplusTestCamera.showSurface(player.findViewById(R.id.video_view));
        SeekBar bar = player.findViewById(R.id.vertical_seekbar);
        TextView time = player.findViewById(R.id.vertical_time);
        // The bar counts tenths of the 60000 ms length: 60000 / 10 = 6000.
        assertEquals(6000, bar.getMax());
        waitFor(() -> bar.getProgress() > 0);

        // the user drags to the middle
        SeekBar.OnSeekBarChangeListener drag = (SeekBar.OnSeekBarChangeListener) player;
        drag.onStartTrackingTouch(bar);
        bar.setProgress(3000);
        drag.onStopTrackingTouch(bar);
        // Progress 3000 times 10 ms is 30 s of 60 s, hence 00:30/01:00, and progress past 3000
        // shows playback carried on from there.
        waitFor(() -> time.getText().toString().startsWith("00:30/01:00") && bar.getProgress() > 3000);

        // pause: the position no longer moves
        player.findViewById(R.id.vertical_play).performClick();
        // A condition that is already true just runs the pending main-looper work once, so the
        // pause is applied before the time is read.
        waitFor(() -> true);
        String paused = time.getText().toString();
        // Real time passes and the looper runs again; if playback were still going, the time text
        // would have changed.
        Thread.sleep(600);
        waitFor(() -> true);
        assertEquals(paused, time.getText().toString());

        player.findViewById(R.id.ll_vertical_download).performClick();
        // The download button is hidden once the copy is done, which marks completion.
        waitFor(() -> player.findViewById(R.id.ll_vertical_download).getVisibility() == View.GONE);
        File saved = new File(Constant.FilePath.VIDEO_PATH, "VID_0001.MP4");
        // The saved copy must have the same 300000 bytes as the card file.
        assertEquals(loop.length(), saved.length());
    }

    @Test
    public void theTabsFollowThePagerAndSelectAllChecksEveryVideoOfThePage() throws Exception {
        File card = SunplusTestCamera.connected();
        SunplusTestCamera.file(new File(card, "DCIM/loop"), "VID_0001.MP4", 1000);
        SunplusTestCamera.file(new File(card, "DCIM/emr"), "EMR_0001.MP4", 1000);
        SunplusTestCamera.file(new File(card, "DCIM/emr"), "EMR_0002.MP4", 1000);
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();

        Activity videos = openFrom(preview, R.id.cl_video, SunplusVideoActivity.class);
        ViewPager pager = videos.findViewById(R.id.viewpager);
        TabLayout tabs = videos.findViewById(R.id.tabs);
        // Setting the pager's page stands in for a swipe; the tabs must follow it, and clicking a
        // tab must move the pager back.
        pager.setCurrentItem(1); // a swipe
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).view.performClick();
        assertEquals(0, pager.getCurrentItem());
        tabs.getTabAt(1).view.performClick();
        View urgent = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor(() -> rows(urgent).getChildCount() == 2);

        // The select action reveals the select-all text, which after one click switches to the
        // cancel label.
        videos.findViewById(R.id.tv_right).performClick(); // "select"
        TextView selectAll = videos.findViewById(R.id.left_text);
        assertEquals(View.VISIBLE, selectAll.getVisibility());
        selectAll.performClick();
        assertEquals(videos.getString(R.string.cancel_select_all), selectAll.getText().toString());
        // Both emr rows, EMR_0001 and EMR_0002, must be checked after select-all.
        for (int i = 0; i < 2; i++) {
            assertTrue(((CheckBox) rows(urgent).getChildAt(i).findViewById(R.id.cb_sunplus_select)).isChecked());
        }
    }

    @Test
    public void thePhotoScreenListsThePhotosWithThumbnails() throws Exception {
        File card = SunplusTestCamera.connected();
        // The photo screen lists only the image; the video in the same folder must not appear.
        SunplusTestCamera.file(card, "IMG_0001.JPG", 2000);
        SunplusTestCamera.file(card, "VID_0009.MP4", 2000);
        SunplusPreviewActivity preview = Robolectric.buildActivity(SunplusPreviewActivity.class).setup().get();

        Activity photos = openFrom(preview, R.id.cl_photo, SunplusFileActivity.class);
        View root = photos.findViewById(R.id.fl_sunplus_file);
        waitFor(() -> rows(root).getChildCount() == 1);
        assertArrayEquals(new String[]{"IMG_0001.JPG"}, names(rows(root)));
        ImageView thumb = rows(root).getChildAt(0).findViewById(R.id.iv_sunplus_thumb);
        // The thumbnail is loaded after the row appears, so the test waits for a drawable before
        // asserting.
        waitFor(() -> thumb.getDrawable() != null);
        assertNotNull(thumb.getDrawable());
    }
}
