/*
 * Robolectric tests of the signed-in account flows. Each test adds Ann to the rule's server and
 * signs her in. It reaches the Mine tab or UserInfoActivity through the helpers, acts on the
 * views, then checks the server's stored user, UserRepository and the JSON kept under KEY_USER.
 * The image tests use Gallery with the SelfSetMatrix shadow to supply a picked or taken photo and
 * to perform the crop. assertSignedOut is the shared end state for logging out, changing the
 * password and deleting the account.
 */
package com.eltemex.aCamdots.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Gallery;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.eltemex.aCamdots.ui.activity.ModifyPasswordActivity;
import com.eltemex.aCamdots.ui.activity.ModifyUserNameActivity;
import com.eltemex.aCamdots.ui.activity.UserInfoActivity;
import com.google.gson.Gson;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The signed-in user's jobs from the Mine tab: log out, and the account screen's changes. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    /** Signs Ann in on the login screen and opens the Mine tab. */
    private MainTabActivity mineTab() {
        // The user must exist on the server before signing in, since an unknown address is refused
        // at login.
        rule.server.addUser("ann@mail.example", "secret123", "Ann");
        return Ui.mineTab(Ui.signIn("ann@mail.example", "secret123"));
    }

    private UserInfoActivity accountScreen() {
        MainTabActivity main = mineTab();
        // Tapping the header row of the Mine tab opens the account screen.
        main.findViewById(R.id.rl_head).performClick();
        return Ui.next(main, UserInfoActivity.class);
    }

    /**
     * Token and user JSON must be empty strings and the in-memory user null. A check of only one
     * of the three would miss a partial logout.
     */
    private void assertSignedOut() {
        assertEquals("", SpUtils.getString("KEY_TOKEN", ""));
        assertEquals("", SpUtils.getString("KEY_USER", ""));
        assertNull(UserRepository.getUser());
    }

    @Test
    public void loggingOutFromTheMineTabClearsTheSession() {
        MainTabActivity main = mineTab();
        // The header shows the nickname given when the user was added.
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
        main.findViewById(R.id.btn_login_out).performClick();
        Ui.next(main, LoginActivity.class);
        assertSignedOut();
    }

    @Test
    @Config(shadows = Gallery.SelfSetMatrix.class)
    public void anAvatarPickedFromTheGalleryIsCroppedUploadedAndKept() throws Exception {
        // The gallery and its two images must be in place before the account screen opens.
        Gallery gallery = Gallery.install();
        gallery.add("IMG_0001.jpg");
        gallery.add("IMG_0002.jpg");
        UserInfoActivity screen = accountScreen();
        Ui.tap(screen, screen.getString(R.string.account_information));
        // The picker choices live in the dialog's own window, so the tap searches its decor view
        // rather than the activity's.
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.select_from_phone));
        Gallery.crop(Gallery.pick(screen, 1));
        // The screen finishes after the upload, so this wait puts the checks below after the
        // server holds the file.
        Ui.until("the upload", screen::isFinishing);

        assertEquals(screen.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        // Cropped files go to the app's external Pictures folder with the IMG_CROP_ prefix.
        // Exactly one must exist, and its bytes must equal the portrait the server stored.
        File[] cut = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("IMG_CROP_"));
        assertEquals(1, cut.length);
        assertArrayEquals(Files.readAllBytes(cut[0].toPath()), rule.server.user("ann@mail.example").portrait);
        String portrait = UserRepository.getUser().portrait;
        // The first argument is the failure message, so a failure prints the actual URL.
        assertTrue(portrait, portrait.startsWith("https://api.example/user/portrait/"));
        // Parses the saved JSON back to prove the new portrait URL was persisted, not only held in
        // memory.
        assertEquals(portrait, new Gson().fromJson(SpUtils.getString("KEY_USER", ""), LoginResultBean.Data.class).portrait);
    }

    @Test
    @Config(shadows = Gallery.SelfSetMatrix.class)
    public void aPhotoTakenOnceTheCameraIsAllowedIsCroppedAndUploaded() throws Exception {
        UserInfoActivity screen = accountScreen();
        Ui.tap(screen, screen.getString(R.string.account_information));
        Ui.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.take_photo));
        // Choosing take photo first asks for the camera permission and starts nothing else until
        // it is answered.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Consumes the prompt's intent, so the peek below shows that nothing else was started.
        shadowOf(screen).getNextStartedActivity(); // the system's permission prompt
        assertNull(shadowOf(screen).peekNextStartedActivity());

        Gallery.install();
        // the user allows the camera, and the picker's storage prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The activity is told only of CAMERA. WRITE_EXTERNAL_STORAGE is granted on the
        // application, so a later check of it passes without a second answer.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Gallery.crop(Gallery.takePhoto(screen));
        Ui.until("the upload", screen::isFinishing);
        File[] cut = screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles((dir, name) -> name.startsWith("IMG_CROP_"));
        // cut[0] is the first cropped file found, and its bytes must match the uploaded portrait.
        assertArrayEquals(Files.readAllBytes(cut[0].toPath()), rule.server.user("ann@mail.example").portrait);
    }

    @Test
    public void theNicknameIsChangedAndTheNextStartSeesIt() {
        UserInfoActivity info = accountScreen();
        Ui.tap(info, info.getString(R.string.modify_user_nickname));
        ModifyUserNameActivity screen = Ui.next(info, ModifyUserNameActivity.class);
        EditText name = screen.findViewById(R.id.et_user_nick_name);
        assertEquals("Ann", name.getText().toString());
        // An emptied name is refused on the client with please_enter_user_name before any valid
        // name is tried.
        screen.findViewById(R.id.clear_text).performClick();
        Ui.tap(screen, screen.getString(R.string.save));
        assertEquals(screen.getString(R.string.please_enter_user_name), ShadowToast.getTextOfLatestToast());

        name.setText("Annie");
        Ui.tap(screen, screen.getString(R.string.save));
        // The new name must then reach the server, the in-memory user and the saved JSON.
        Ui.until("the change", screen::isFinishing);
        assertEquals(screen.getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Annie", rule.server.user("ann@mail.example").nickname);
        assertEquals("Annie", UserRepository.getUser().nickname);
        assertEquals("Annie", new Gson().fromJson(SpUtils.getString("KEY_USER", ""), LoginResultBean.Data.class).nickname);
    }

    @Test
    public void thePasswordIsChangedWithTheOldOneAndTheRuleThenLoginIsShown() {
        UserInfoActivity info = accountScreen();
        Ui.tap(info, info.getString(R.string.change_password));
        ModifyPasswordActivity screen = Ui.next(info, ModifyPasswordActivity.class);
        // Each row holds the old password, a new password typed into both fields, and the expected
        // toast's resource id as text. The rows run in order, so a wrong old password and a
        // letters-only password are refused before the good change.
        String[][] tries = {{"secret999", "abcd1234", R.string.password_error + ""},
                {"secret123", "abcdefgh", R.string.password_rule_prompt + ""}, {"secret123", "abcd1234", R.string.modify_success + ""}};
        for (String[] attempt : tries) {
            ((EditText) screen.findViewById(R.id.et_update_pwd_old)).setText(attempt[0]);
            ((EditText) screen.findViewById(R.id.et_update_pwd1)).setText(attempt[1]);
            ((EditText) screen.findViewById(R.id.et_update_pwd2)).setText(attempt[1]);
            screen.findViewById(R.id.btn_update_pwd).performClick();
            // Waits for each row's toast before the next row, so attempts do not overlap a pending
            // request.
            Ui.untilToast(screen.getString(Integer.parseInt(attempt[2])));
        }
        // After the successful change the app opens login and clears the session, while the server
        // keeps the new password.
        Ui.next(screen, LoginActivity.class);
        assertSignedOut();
        assertEquals("abcd1234", rule.server.user("ann@mail.example").password);
    }

    @Test
    public void theAccountIsDeletedOnlyAfterTheConfirmDialog() {
        UserInfoActivity screen = accountScreen();
        Ui.tap(screen, screen.getString(R.string.delete_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must show delete_account_tip, and the negative button then dismisses it.
        assertEquals(screen.getString(R.string.delete_account_tip),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets any request triggered by the click run before checking that none was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rule.server.requests.contains("POST /user/deleteAccount"));

        Ui.tap(screen, screen.getString(R.string.delete_account));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until("the deletion", screen::isFinishing);
        Ui.next(screen, LoginActivity.class);
        // Compared with a literal string, not a string resource.
        assertEquals("Account deleted", ShadowToast.getTextOfLatestToast());
        // The server no longer has the user, and the local session is gone.
        assertNull(rule.server.user("ann@mail.example"));
        assertSignedOut();
    }
}
