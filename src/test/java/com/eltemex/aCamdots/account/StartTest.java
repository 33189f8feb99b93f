/*
 * Robolectric tests of the cold start. launch resolves the launcher intent, checks that it names
 * SplashActivity, and builds that activity from the intent. One test denies every requested
 * permission and times the wait before login on the main looper. The other saves a session in
 * SpUtils, reruns App.onCreate to load it, and grants the permissions beforehand, so the splash
 * ends on the main tabs showing the saved nickname.
 */
package com.eltemex.aCamdots.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.SplashActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The start: launcher -> permissions -> 2 s splash -> login or main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the launcher entry names any other activity.
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void withoutATokenTheSplashOpensLoginAfterTwoSecondsEvenWhenPermissionsAreDenied() {
        SplashActivity splash = launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // One denial per requested permission, matching the request's length.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Consumes the prompt's intent, so the later peek sees only activities the splash starts
        // itself.
        shadowOf(splash).getNextStartedActivity(); // the system's permission prompt
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);

        // At 1900 ms nothing has started, and 100 ms more opens login. This pins the delay to
        // between 1.9 and 2 seconds of main-looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Ui.next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        // A denial is remembered, so the next start doesn't ask again within 48 h.
        assertTrue(SpUtils.getLong(Manifest.permission.ACCESS_FINE_LOCATION + SplashActivity.LAST_PERMISSION_REJECTION_TIME, 0) > 0);
    }

    @Test
    public void aSavedSessionIsRestoredOnTheNextStartAndOpensTheMainTabs() {
        // Token and user JSON are written as a past login would leave them, with the same token in
        // both.
        SpUtils.putString("KEY_TOKEN", "saved-token");
        SpUtils.putString("KEY_USER", "{\"email\":\"ann@mail.example\",\"nickname\":\"Ann\",\"access_token\":\"saved-token\"}");
        // The next start: App.onCreate runs again over the saved settings.
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // Shows that App.onCreate read the user back from KEY_USER.
        assertEquals("Ann", UserRepository.getUser().nickname);
        // These are granted before launch, so no request is left for the splash to deny.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);

        SplashActivity splash = launch();
        // Two seconds of main-looper time move the splash on to the main tabs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainTabActivity main = Ui.mineTab(Ui.next(splash, MainTabActivity.class));
        assertEquals("Ann", ((TextView) main.findViewById(R.id.tv_user_nickname)).getText().toString());
    }
}
