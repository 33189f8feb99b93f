/*
 * Opens the help center, the privacy policy, the user agreement, the in-app web view and the about
 * screen, and checks the URL each one loads and the title it shows. Each test builds a screen,
 * taps a view, takes the screen that was started with Ui.next, and reads its state through
 * Ui.loaded and Ui.title. Robolectric's WebView loads no pages, so the tests call the
 * WebViewClient and WebChromeClient that the shadow captured and play the page's events on them in
 * the order a real load would. The about test reads the app and camera versions and checks that
 * the social links are handed to the system as VIEW intents.
 */
package com.eltemex.aCamdots.main;

import static com.eltemex.aCamdots.testing.Ui.loaded;
import static com.eltemex.aCamdots.testing.Ui.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eltemex.aCamdots.HelpCenterActivity;
import com.eltemex.aCamdots.HelpCenterHelpActivity;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.PrivacyPolicyActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.UserAgreementActivity;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.AboutActivity;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The help center, the policy pages, the in-app web view and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule
    public AppServerRule rule = new AppServerRule();

    /**
     * Every screen tested here keeps its web view under R.id.webview, and each call looks it up
     * again.
     */
    private static WebView webView(Activity screen) {
        return screen.findViewById(R.id.webview);
    }

    /**
     * Builds the main screen and lets Ui.mineTab switch it to the Mine tab.
     */
    private static MainTabActivity mineTab() {
        return Ui.mineTab(Robolectric.buildActivity(MainTabActivity.class).setup().get());
    }

    @Test
    public void aQuestionOfTheHelpCenterShowsItsAnswerAndTheLinksOpenTheWebView() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.more_help_center).performClick();
        HelpCenterActivity help = Ui.next(main, HelpCenterActivity.class);
        // The question is found by its text, so it must match the help_center_qq2 string exactly.
        Ui.tap(help, help.getString(R.string.help_center_qq2));
        HelpCenterHelpActivity answer = Ui.next(help, HelpCenterHelpActivity.class);
        // The answer screen shows the question and then its answer text, help_center_content2.
        assertEquals(help.getString(R.string.help_center_qq2),
                ((TextView) answer.findViewById(R.id.help_center_q1)).getText().toString());
        assertEquals(help.getString(R.string.help_center_content2),
                ((TextView) answer.findViewById(R.id.help_center_q2)).getText().toString());

        // The us1 link opens the same vendor page from both the answer screen and the help center.
        answer.findViewById(R.id.us1).performClick();
        assertEquals("https://vendor.example/", loaded(Ui.next(answer, WebViewActivity.class)));
        help.findViewById(R.id.us1).performClick();
        assertEquals("https://vendor.example/", loaded(Ui.next(help, WebViewActivity.class)));
    }

    /** The page's progress shows on the bar, which hides once the page is complete. */
    private static void assertProgressBar(Activity screen) {
        WebChromeClient chrome = shadowOf(webView(screen)).getWebChromeClient();
        View bar = screen.findViewById(R.id.progressbar);
        // 40 is a value partway through the load, and 100 is the complete value that hides the
        // bar.
        chrome.onProgressChanged(webView(screen), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome.onProgressChanged(webView(screen), 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void fromLoginThePolicyAndTheAgreementLoadTheirPagesWithAProgressBar() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link is tapped by its text on the login screen.
        Ui.tap(login, login.getString(R.string.privacy_policy));
        PrivacyPolicyActivity policy = Ui.next(login, PrivacyPolicyActivity.class);
        assertEquals(login.getString(R.string.privacy_policy), title(policy));
        assertEquals("http://www.maker.example/protocol/camdots/privacy_policy.html", loaded(policy));
        assertProgressBar(policy);
        // http(s) links stay in the page; other schemes are dropped
        WebViewClient client = shadowOf(webView(policy)).getWebViewClient();
        // Returns true for the mailto link and the loaded URL stays the policy page, so the link
        // was dropped.
        assertTrue(client.shouldOverrideUrlLoading(webView(policy), "mailto:privacy@maker.example"));
        assertEquals("http://www.maker.example/protocol/camdots/privacy_policy.html", loaded(policy));
        // Also returns true, yet the loaded URL becomes the zh-CN page, so the screen loads http
        // links itself.
        assertTrue(client.shouldOverrideUrlLoading(webView(policy), "http://www.maker.example/protocol/camdots/privacy_policy-zh-CN.html"));
        assertEquals("http://www.maker.example/protocol/camdots/privacy_policy-zh-CN.html", loaded(policy));

        // The agreement opens from the same login screen, after the policy screen.
        Ui.tap(login, login.getString(R.string.user_agreement));
        UserAgreementActivity agreement = Ui.next(login, UserAgreementActivity.class);
        assertEquals(login.getString(R.string.user_agreement), title(agreement));
        assertEquals("http://www.vendor.example/protocol/camdots/useragreement.html", loaded(agreement));
        assertProgressBar(agreement);
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void fromTheMineTabTheAgreementFollowsTheLanguage() {
        MainTabActivity main = mineTab();
        main.findViewById(R.id.ll_user_agreement).performClick();
        UserAgreementActivity agreement = Ui.next(main, UserAgreementActivity.class);
        assertEquals("http://www.vendor.example/protocol/camdots/useragreement-zh-TW.html", loaded(agreement));
    }

    @Test
    public void theWebViewShowsTheGivenTitleOrElseThePagesAndKeepsLinksInside() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // REMOTE mode with no title, so any title must come from the page; the intent is taken
        // from the shadow to build the screen by hand.
        WebViewActivity.start(main, WebViewActivity.REMOTE, "https://vendor.example/pages/user-manual", null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://vendor.example/pages/user-manual", loaded(web));
        WebViewClient client = shadowOf(webView(web)).getWebViewClient();
        WebChromeClient chrome = shadowOf(webView(web)).getWebChromeClient();
        ProgressBar bar = web.findViewById(R.id.progressbar);
        // Plays a load in order: page started, progress 60, title received, page finished.
        client.onPageStarted(webView(web), "https://vendor.example/pages/user-manual", null);
        chrome.onProgressChanged(webView(web), 60);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The bar shows the exact progress it was given.
        assertEquals(60, bar.getProgress());
        chrome.onReceivedTitle(webView(web), "User Manual");
        client.onPageFinished(webView(web), "https://vendor.example/pages/user-manual");
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("User Manual", title(web));

        // Returns true and the same web view loads the link, so the user stays in the app.
        assertTrue(client.shouldOverrideUrlLoading(webView(web), "https://vendor.example/"));
        assertEquals("https://vendor.example/", loaded(web));
        chrome.onReceivedTitle(webView(web), "Vendor");
        assertEquals("User Manual", title(web)); // the first title stays

        // a caller's title is kept over the page's
        Intent titled = new Intent(intent).putExtra(WebViewActivity.KEY_TITLE, "Manual");
        WebViewActivity named = Robolectric.buildActivity(WebViewActivity.class, titled).setup().get();
        shadowOf(webView(named)).getWebChromeClient().onReceivedTitle(webView(named), "User Manual");
        assertEquals("Manual", title(named));
    }

    @Test
    public void aboutShowsTheVersionsAndOpensTheSocialPagesOutsideTheApp() {
        // Stored under this key before the main screen is built, so the about screen can read it
        // when it opens.
        SpUtils.putString("camera_firmware_version", "GD10_V2.1.0"); // as the camera code stores it
        MainTabActivity main = mineTab();
        main.findViewById(R.id.ll_about).performClick();
        AboutActivity about = Ui.next(main, AboutActivity.class);
        assertEquals(about.getString(R.string.about), title(about));
        assertEquals("1.0.2", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        assertEquals("GD10_V2.1.0", ((TextView) about.findViewById(R.id.tv_camera_version)).getText().toString());
        // Only checks that an address is shown, not what it says.
        assertTrue(((TextView) about.findViewById(R.id.tv_address)).getText().length() > 0);

        about.findViewById(R.id.ll_facebook).performClick();
        // The social links are started through the application, so they are read from its shadow
        // and not from the about screen's.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.facebook.com/example-camera-page", browser.getDataString());
        about.findViewById(R.id.ll_youtube).performClick();
        browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.youtube.com/channel/UCexamplechannel", browser.getDataString());
        assertEquals(null, shadowOf(about).getNextStartedActivity()); // nothing inside the app
    }
}
