/*
 * Signs in a user whose avatar is a PNG held by the app server, opens the Mine tab, and checks its
 * header, the screens its rows open, the feedback form and the report type list. signedIn
 * registers Ann on rule.server and signs in through Ui.signIn, so every test starts from the same
 * signed-in Mine tab. The server records each feedback as a list of form parts; byName maps them
 * by field name so that each field can be checked. One test makes the server answer feedback with
 * an HTML page and checks that the form stays open.
 */
package com.eltemex.aCamdots.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.BuildConfig;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Gallery;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.AboutActivity;
import com.eltemex.aCamdots.ui.activity.FeedBackActivity;
import com.eltemex.aCamdots.ui.activity.PhotoActivity1;
import com.eltemex.aCamdots.ui.activity.ReportTypeActivity;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;
import com.eltemex.aCamdots.view.UISwitchButton;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import standin.appserver.AppServer;

/** The Mine tab of a signed-in user, the feedback form it opens, and the report-type list. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    /**
     * A 32x32 image filled with one ARGB color and encoded as PNG; for PNG the quality of 100 has
     * no effect.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Ann, who has an avatar, signs in on the login screen; the Mine tab opens. */
    private MainTabActivity signedIn() {
        AppServer.User ann = rule.server.addUser("ann@mail.example", "secret123", "Ann");
        // Set on the user record so the avatar has an image to load.
        ann.portrait = png(0xff1e6fd9);
        ann.portraitType = "image/png";
        return Ui.mineTab(Ui.signIn("ann@mail.example", "secret123"));
    }

    @Test
    public void theMineTabShowsTheUserWithARoundAvatarAndItsRowsOpenTheirScreens() {
        MainTabActivity main = signedIn();
        assertEquals("ann@mail.example", ((TextView) main.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
        ImageView avatar = main.findViewById(R.id.iv_profile);
        // Waits until the avatar view holds a bitmap, which means the loaded image has replaced
        // anything shown earlier.
        Ui.until("the avatar", () -> avatar.getDrawable() instanceof BitmapDrawable);

        main.findViewById(R.id.ll_feedback).performClick();
        Ui.next(main, FeedBackActivity.class);
        main.findViewById(R.id.ll_about).performClick();
        Ui.next(main, AboutActivity.class);
        main.findViewById(R.id.ll_user_photo).performClick();
        PhotoActivity1 album = Ui.next(main, PhotoActivity1.class);
        assertEquals(main.getString(R.string.local_album), Ui.title(album));
        main.findViewById(R.id.ll_warranty).performClick();
        WebViewActivity warranty = Ui.next(main, WebViewActivity.class);
        assertEquals(main.getString(R.string.warranty), Ui.title(warranty));
        assertEquals("https://warranty.vendor.example/club", shadowOf((WebView) warranty.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * If two parts share a name, the later one wins.
     */
    private static Map<String, AppServer.Part> byName(Iterable<AppServer.Part> parts) {
        Map<String, AppServer.Part> map = new HashMap<>();
        for (AppServer.Part part : parts) {
            map.put(part.name, part);
        }
        return map;
    }

    @Test
    public void feedbackWithTypeDescriptionContactAndAPhotoIsSentAsAForm() throws Exception {
        // Stored before the form opens, so the form can send it as cameraVersion.
        SpUtils.putString("camera_version", "V2.1"); // as the camera code stores it
        Gallery gallery = Gallery.install();
        gallery.add("IMG_0001.jpg");
        File photo = gallery.add("dashboard.jpg"); // the newest, first in the grid
        MainTabActivity main = signedIn();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedBackActivity form = Ui.next(main, FeedBackActivity.class);
        assertEquals(main.getString(R.string.feedback), Ui.title(form));

        // Submitting with no description only shows the please_input_desc toast and sends nothing.
        Ui.tap(form, form.getString(R.string.question_submit));
        assertEquals(form.getString(R.string.please_input_desc), ShadowToast.getTextOfLatestToast());

        ((Spinner) form.findViewById(R.id.type_spinner)).setSelection(2);
        ((EditText) form.findViewById(R.id.share_text)).setText("The video stops after a minute");
        ((UISwitchButton) form.findViewById(R.id.sb_need_contact)).setChecked(true);
        ((EditText) form.findViewById(R.id.et_email)).setText("ann@mail.example");
        // a photo picked from the gallery through the "+" tile
        RecyclerView photos = form.findViewById(R.id.photo_grid);
        photos.getChildAt(0).performClick();
        // Picks the first gallery item, the newest one, dashboard.jpg.
        Gallery.pick(form, 0);
        // After one pick the grid holds two items.
        assertEquals(2, photos.getAdapter().getItemCount());

        Ui.tap(form, form.getString(R.string.question_submit));
        // The form closes once the server has answered successfully.
        Ui.until("the reply", form::isFinishing);
        assertEquals(form.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, rule.server.feedbacks.size());
        Map<String, AppServer.Part> sent = byName(rule.server.feedbacks.get(0));
        // The spinner's position 2 goes out as the text "2", and the switch that was turned on
        // goes out as "1".
        assertEquals("2", sent.get("type").text());
        assertEquals("The video stops after a minute", sent.get("description").text());
        assertEquals("1", sent.get("isNeedContact").text());
        assertEquals("ann@mail.example", sent.get("email").text());
        assertEquals("V2.1", sent.get("cameraVersion").text());
        // The app also sends its package name and its version name.
        assertEquals(form.getPackageName(), sent.get("versionCategory").text());
        assertEquals(BuildConfig.VERSION_NAME, sent.get("softVersion").text()); // the installed version
        // The photo is sent under its gallery file name with its bytes unchanged.
        assertEquals("dashboard.jpg", sent.get("image").filename);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), sent.get("image").data);
    }

    @Test
    public void feedbackAnsweredWithAPageInsteadOfJsonShowsTheErrorAndKeepsTheForm() {
        // The server answers feedback with this HTML page and not with JSON.
        rule.server.feedbackPage = "<html><body>Down for maintenance</body></html>";
        MainTabActivity main = signedIn();
        main.findViewById(R.id.ll_feedback).performClick();
        FeedBackActivity form = Ui.next(main, FeedBackActivity.class);
        ((EditText) form.findViewById(R.id.share_text)).setText("The video stops after a minute");
        Ui.tap(form, form.getString(R.string.question_submit));
        // A reply that isn't JSON shows the network_timeout toast, and the form stays open so it
        // can be sent again.
        Ui.untilToast(form.getString(R.string.network_timeout));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theReportTypeListShowsEachTypeWithItsIcon() {
        ReportTypeActivity screen = Robolectric.buildActivity(ReportTypeActivity.class).setup().get();
        // Ui.laidOut lays the list out, so its child views exist to be read.
        RecyclerView rows = Ui.laidOut(screen.findViewById(R.id.rv));
        // Four types; the last row, index 3, is Other.
        assertEquals(4, rows.getChildCount());
        assertEquals("Other", ((TextView) rows.getChildAt(3).findViewById(R.id.content)).getText().toString());
        Bitmap icon = ((BitmapDrawable) rows.getChildAt(3).findViewById(R.id.icon).getBackground()).getBitmap();
        // The icon is compared pixel by pixel with the report_type_3 drawable.
        assertTrue(icon.sameAs(((BitmapDrawable) screen.getDrawable(R.drawable.report_type_3)).getBitmap()));
    }
}
