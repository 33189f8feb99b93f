/*
 * Robolectric tests of RegisterActivity, opened from the login screen by the register or
 * reset_password link text, which selects the flow. requestCode, enterCode and resetPassword drive
 * the steps in the order the screen needs, each waiting until the next step's layout is shown.
 * Codes are read from the mail the rule's server keeps for each address. The checks cover the
 * resend countdown, the password rule, a mismatched confirmation, a wrong code, taken and unknown
 * addresses, and what the server stores at the end.
 */
package com.eltemex.aCamdots.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.eltemex.aCamdots.ui.activity.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register and reset a forgotten password: e-mail -> mailed code -> name and password. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    /**
     * linkText is a string resource id, and the tap finds the link by that text.
     */
    private RegisterActivity open(int linkText) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.tap(login, login.getString(linkText));
        return Ui.next(login, RegisterActivity.class);
    }

    /**
     * Each id passed here must be an EditText or a subclass, as ve_code is used, or the cast
     * throws ClassCastException.
     */
    private void type(RegisterActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Asks for a code for the address and waits for the code step. */
    private void requestCode(RegisterActivity screen, String email) {
        // Get code must be disabled while the address field is empty.
        assertFalse(screen.findViewById(R.id.btn_get_code).isEnabled());
        type(screen, R.id.et_email, email);
        screen.findViewById(R.id.btn_get_code).performClick();
        Ui.until("the code step", () -> screen.findViewById(R.id.ll_input_code).isShown());
    }

    private void enterCode(RegisterActivity screen, String code) {
        type(screen, R.id.ve_code, code);
        screen.findViewById(R.id.btn_confirm_code).performClick();
    }

    /** Asks for a code for email, enters the mailed one and sends "newpass99" as the new password. */
    private void resetPassword(RegisterActivity screen, String email) {
        requestCode(screen, email);
        // readMail returns the code the server sent to that address, so the right code is entered
        // without knowing it in advance.
        enterCode(screen, rule.server.readMail(email));
        Ui.until("the new password step", () -> screen.findViewById(R.id.ll_update_pwd).isShown());
        type(screen, R.id.et_update_pwd1, "newpass99");
        type(screen, R.id.et_update_pwd2, "newpass99");
        // Does not wait for the result; each caller waits for its own toast.
        screen.findViewById(R.id.btn_update_pwd).performClick();
    }

    @Test
    public void aNewAccountIsCreatedWithTheMailedCodeAndAPasswordThatFollowsTheRule() {
        RegisterActivity screen = open(R.string.register);
        requestCode(screen, "neo@mail.example");
        TextView resend = screen.findViewById(R.id.tv_resend_code);
        assertFalse(resend.isEnabled());
        // The countdown reads 299 right after the code is sent and 298 one second of main-looper
        // time later, so it ticks once a second on that clock.
        assertTrue(resend.getText().toString().endsWith("( 299 )"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(resend.getText().toString().endsWith("( 298 )"));

        enterCode(screen, rule.server.readMail("neo@mail.example"));
        Ui.until("the user info step", () -> screen.findViewById(R.id.ll_user_info).isShown());
        type(screen, R.id.et_user_name, "Neo");
        // Each of these is refused on the client with the same rule toast: seven characters,
        // letters only, digits only.
        for (String weak : new String[]{"abc1234", "abcdefgh", "12345678"}) {
            type(screen, R.id.et_user_pwd1, weak);
            type(screen, R.id.et_user_pwd2, weak);
            screen.findViewById(R.id.btn_register).performClick();
            assertEquals(screen.getString(R.string.password_rule_prompt), ShadowToast.getTextOfLatestToast());
        }
        // Only the confirmation changes, while the first field still holds 12345678 from the loop.
        // The two differ, so confirm_password_dialog is shown.
        type(screen, R.id.et_user_pwd2, "abcd12345");
        screen.findViewById(R.id.btn_register).performClick();
        assertEquals(screen.getString(R.string.confirm_password_dialog), ShadowToast.getTextOfLatestToast());
        // Neither the weak passwords nor the mismatch sent a register request.
        assertFalse(rule.server.requests.contains("POST /user/register"));

        type(screen, R.id.et_user_pwd1, "abcd1234");
        type(screen, R.id.et_user_pwd2, "abcd1234");
        screen.findViewById(R.id.btn_register).performClick();
        Ui.untilToast(screen.getString(R.string.register_success));
        assertTrue(screen.isFinishing());
        // The server stores the password and name typed, and registration finishes the screen.
        assertEquals("abcd1234", rule.server.user("neo@mail.example").password);
        assertEquals("Neo", rule.server.user("neo@mail.example").nickname);
    }

    @Test
    public void aWrongCodeAndAnEmailAlreadyRegisteredShowTheirMessages() {
        rule.server.addUser("ann@mail.example", "secret123", "Ann");
        RegisterActivity screen = open(R.string.register);
        requestCode(screen, "ann@mail.example");
        String code = rule.server.readMail("ann@mail.example");
        // Picks a code sure to differ from the mailed one: 111111 if the mail holds 000000,
        // otherwise 000000.
        enterCode(screen, code.equals("000000") ? "111111" : "000000");
        Ui.untilToast(screen.getString(R.string.verification_code_error));
        // A wrong code keeps the code step open, so the right code can be entered next.
        assertTrue(screen.findViewById(R.id.ll_input_code).isShown());

        enterCode(screen, code);
        Ui.until("the user info step", () -> screen.findViewById(R.id.ll_user_info).isShown());
        type(screen, R.id.et_user_name, "Ann Two");
        type(screen, R.id.et_user_pwd1, "abcd1234");
        type(screen, R.id.et_user_pwd2, "abcd1234");
        screen.findViewById(R.id.btn_register).performClick();
        // The taken address is refused only at the register step, after the code step has passed.
        Ui.untilToast(screen.getString(R.string.email_exists));
        assertFalse(screen.isFinishing());
        // The existing account's password is left as it was.
        assertEquals("secret123", rule.server.user("ann@mail.example").password);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheMailedCode() {
        rule.server.addUser("ann@mail.example", "secret123", "Ann");
        RegisterActivity screen = open(R.string.reset_password);
        // The same activity serves the reset flow, and its title shows which flow is open.
        assertEquals(screen.getString(R.string.reset_password), ((TextView) screen.findViewById(R.id.tv_page_title)).getText().toString());
        resetPassword(screen, "ann@mail.example");
        Ui.untilToast(screen.getString(R.string.modify_success));
        assertTrue(screen.isFinishing());
        assertEquals("newpass99", rule.server.user("ann@mail.example").password);
    }

    @Test
    public void resettingThePasswordOfAnUnknownEmailSaysSo() {
        RegisterActivity screen = open(R.string.reset_password);
        // An unknown address still gets a code and passes the code step. It is refused only when
        // the new password is sent.
        resetPassword(screen, "nobody@mail.example");
        Ui.untilToast(screen.getString(R.string.email_not_exit));
        // The screen stays open after the refusal.
        assertFalse(screen.isFinishing());
    }
}
