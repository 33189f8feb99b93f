/*
 * Robolectric tests of LoginActivity driven through its views. Each test adds users to the rule's
 * server and types into the form through logIn. It then checks the toast shown, the next activity
 * started, the session kept in SpUtils and UserRepository, and the request list the server
 * records. The checks cover a good login, the server's two refusals, refusals made before any
 * request, and guest mode.
 */
package com.eltemex.aCamdots.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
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
import org.robolectric.shadows.ShadowToast;

import standin.appserver.AppServer;

/** Login against the server stand-in, its refusals, and guest mode. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    /**
     * Created by the first logIn call and reused by later calls in the same test, so a second
     * attempt types into the same screen.
     */
    private LoginActivity login;

    /** Types the account and password and taps the login button. */
    private void logIn(String email, String password) {
        if (login == null) {
            login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        }
        ((EditText) login.findViewById(R.id.et_account)).setText(email);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        Ui.tap(login, login.getString(R.string.login));
    }

    @Test
    public void aRegisteredUserGetsInWithTheSessionSaved() {
        AppServer.User ann = rule.server.addUser("ann@mail.example", "secret123", "Ann");
        logIn("ann@mail.example", "secret123");
        Ui.untilNext(login, MainTabActivity.class);
        // The login screen must finish once the main tabs open.
        assertTrue(login.isFinishing());
        assertEquals(login.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        // Token, user id and user JSON are persisted in SpUtils and must agree with what
        // UserRepository holds in memory.
        String token = SpUtils.getString("KEY_TOKEN", "");
        assertFalse(token.isEmpty());
        assertEquals(token, UserRepository.getToken());
        assertEquals(ann.id, SpUtils.getString("KEY_UID", ""));
        assertEquals("Ann", UserRepository.getUser().nickname);
        assertTrue(SpUtils.getString("KEY_USER", "").contains("ann@mail.example"));
        // Exactly one login request reaches the server. A repeated send would make the count 2.
        assertEquals(1, rule.server.requests.stream().filter("POST /user/login"::equals).count());
    }

    @Test
    public void aWrongPasswordAndAnUnknownEmailShowTheirMessages() {
        rule.server.addUser("ann@mail.example", "secret123", "Ann");
        logIn("ann@mail.example", "secret999");
        // Both refusals happen on the same screen. The server's answer picks the message:
        // password_error for a known address with a wrong password, email_not_exit for an unknown
        // address.
        Ui.untilToast(login.getString(R.string.password_error));
        logIn("bob@mail.example", "secret123");
        Ui.untilToast(login.getString(R.string.email_not_exit));
        // Neither refusal starts a screen or keeps a token.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(UserRepository.getToken().isEmpty());
    }

    @Test
    public void anEmptyOrMalformedFieldIsRefusedBeforeAnyRequest() {
        // A password of only spaces counts as empty, and an address without an @ counts as
        // malformed. Each is refused with its toast at once, with no wait.
        logIn("ann@mail.example", "   ");
        assertEquals(login.getString(R.string.please_input_pwd), ShadowToast.getTextOfLatestToast());
        logIn("ann.mail.example", "secret123");
        assertEquals(login.getString(R.string.please_input_user), ShadowToast.getTextOfLatestToast());
        // Without the agreement ticked nothing is sent either.
        login.findViewById(R.id.cb_agree).performClick();
        logIn("ann@mail.example", "secret123");
        // Runs any queued main-thread work, so a request posted late would still be recorded
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Covers all three attempts: none of them reached the server.
        assertTrue(rule.server.requests.isEmpty());
    }

    @Test
    public void guestModeOpensTheMainTabsWithoutTheAccountRows() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The guest button skips the form entirely and still finishes the login screen.
        login.findViewById(R.id.btn_tg).performClick();
        assertTrue(login.isFinishing());
        MainTabActivity main = Ui.mineTab(Ui.next(login, MainTabActivity.class));
        // In guest mode the Mine tab hides the ii1 row and the logout button.
        assertEquals(View.GONE, main.findViewById(R.id.ii1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_login_out).getVisibility());
        // The profile picture leads to the login screen instead of the account.
        main.findViewById(R.id.iv_profile).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
