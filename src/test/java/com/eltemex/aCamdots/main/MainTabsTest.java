/*
 * Checks the main screen: the tabs follow the pager, two quick presses of back leave, the home
 * banner fills its three slots, the home buttons open their web pages, and work runs when the
 * network comes up. The banner takes cached ads from serialized AdvertisementInfoBean files named
 * advdata plus the slot number in the app's files folder, then takes the server's ads and writes
 * them back to those files. The tests write the files before they build the screen and read them
 * after. AppServerRule provides rule.server, which records what the app sent; the banner test
 * stops the server and later starts its own.
 */
package com.eltemex.aCamdots.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.eltemex.aCamdots.HelpCenterActivity;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.authority.AuthorizationClient;
import com.eltemex.aCamdots.camera.bean.DeviceInfoBean;
import com.eltemex.aCamdots.data.bean.AdvertisementInfoBean;
import com.eltemex.aCamdots.data.bean.HomeBannerBean;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.data.db.DeviceInfoDao;
import com.eltemex.aCamdots.testing.AppServerRule;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;
import com.ligo.libcommon.utils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import standin.appserver.AppServer;

/** The main tabs, the home tab, and what the main screen does in the background. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * The base URL that every ad cover here starts with.
     */
    private static final String ADS = "http://api.camera-service.example:8102/ads/";

    @Rule
    public AppServerRule rule = new AppServerRule();

    private static MainTabActivity mainTabs() {
        return Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    /**
     * Sends a whole key press, down and then up, to the activity.
     */
    private static void back(MainTabActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void theTabsFollowThePagesAndBackTwiceWithinTwoSecondsLeaves() {
        MainTabActivity main = mainTabs();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Three pages, and page 2 is the Mine page.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(main.getString(R.string.mine), pager.getAdapter().getPageTitle(2));
        main.findViewById(R.id.rb_mine).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Sets the page directly, with no tab tap, to check that the radio buttons follow the
        // pager.
        pager.setCurrentItem(1); // a swipe to the device page
        assertTrue(((RadioButton) main.findViewById(R.id.rb_application1)).isChecked());
        main.findViewById(R.id.rb_home).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The first back only shows the exit_program toast. The second comes at once, well inside
        // the two seconds, and finishes the screen.
        back(main);
        assertEquals(main.getString(R.string.exit_program), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    /**
     * Writes one serialized ad to the file named advdata plus the slot, for example advdata0 for
     * slot 0.
     */
    private static void cacheAd(Context context, int slot, String cover) throws Exception {
        AdvertisementInfoBean ad = new AdvertisementInfoBean();
        ad.cover = cover;
        ad.link = "https://vendor.example/";
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(context.getFileStreamPath("advdata" + slot)))) {
            out.writeObject(ad);
        }
    }

    /**
     * Reads back the ad that cacheAd or the app wrote for the slot and returns its cover URL.
     */
    private static String cachedCover(Context context, int slot) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(context.getFileStreamPath("advdata" + slot)))) {
            return ((AdvertisementInfoBean) in.readObject()).cover;
        }
    }

    /** What each banner slot shows: a built-in picture's id, or the URL of the ad it loads. */
    private static String slot(MainTabActivity main, int i) {
        BannerAdapter<?, ?> adapter = ((Banner<?, ?>) main.findViewById(R.id.gallery)).getAdapter();
        HomeBannerBean bean = (HomeBannerBean) adapter.getData(i);
        return bean.viewType == 1 ? "res:" + bean.imageRes : bean.imageUrl;
    }

    @Test
    public void theBannerShowsBuiltInPagesThenTheCachedAdsThenTheServersAds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Stopped before the screen is built, so the first screen has only the cache: slot 0 is
        // old.png, and slots 1 and 2 are the built-in d4 and d5.
        AppServer.stop(); // the server can't be reached
        cacheAd(app, 0, ADS + "old.png");
        MainTabActivity offline = mainTabs();
        assertEquals(ADS + "old.png", slot(offline, 0));
        assertEquals("res:" + R.drawable.d4, slot(offline, 1));
        assertEquals("res:" + R.drawable.d5, slot(offline, 2));

        AppServer server = AppServer.start();
        MainTabActivity main = mainTabs();
        // Waits first until slot 2 is a URL and then until slot 0 is the server's first ad, so the
        // whole list has been replaced.
        Ui.until("the server's ads", () -> slot(main, 2).startsWith("http"));
        Ui.until("the server's ads", () -> (ADS + "dash-cam.png").equals(slot(main, 0)));
        assertEquals(ADS + "user-manual.png", slot(main, 1));
        assertEquals(ADS + "warranty.png", slot(main, 2));
        // The server's ads also replaced the cached files, slot by slot.
        assertEquals(ADS + "dash-cam.png", cachedCover(app, 0));
        assertEquals(ADS + "warranty.png", cachedCover(app, 2));
        // The first argument prints every request the server got if the check fails.
        assertTrue(server.requests.toString(), server.requests.contains("GET /advertisement"));
    }

    /** Taps the home button and returns the web view screen it opens, with the URL it loaded. */
    private static String openedUrl(MainTabActivity main, int button) {
        // The tap must start a web view screen titled with the app name; its loaded URL is
        // returned.
        main.findViewById(button).performClick();
        WebViewActivity web = Ui.next(main, WebViewActivity.class);
        assertEquals(main.getString(R.string.app_name), Ui.title(web));
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void theHomeButtonsOpenTheManualsTheQuestionsAndTheHelpCenter() {
        MainTabActivity main = mainTabs();
        assertEquals("https://vendor.example/pages/user-manual", openedUrl(main, R.id.quick_operate));
        assertEquals("https://vendor.example/pages/frequently-asked-question", openedUrl(main, R.id.help_center_q4));
        // Only the end of the PDF address is checked.
        assertTrue(openedUrl(main, R.id.d5).contains("/d5_1.pdf"));
        main.findViewById(R.id.more_help_center2).performClick();
        Ui.next(main, HelpCenterActivity.class);
    }

    @Test
    public void whenTheNetworkComesUpUnknownCamerasAreAskedAboutAndDeviceInfoIsUploaded() {
        // A signed-in user: the uid, 1000, must come back in the uploaded device info.
        SpUtils.putString("KEY_TOKEN", "token-1");
        SpUtils.putString("KEY_UID", "1000");
        MainTabActivity main = mainTabs();
        // what earlier camera connections left: a camera seen once, and its report not yet sent
        AuthorizationClient.authorize("02:11:22:33:44:55", null);
        new DeviceInfoDao().insertDeviceInfo(new DeviceInfoBean("GD10,V2.1,02:11:22:33:44:55", 0));
        // The first sighting sends no licence query, so the later query must come from the network
        // callback.
        assertEquals(0, rule.server.licenceQueries.size()); // a first sighting asks no server

        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // Iterates over a copy, so the loop is unaffected if a callback registers or removes
        // callbacks. The callback named Network4GCallback is skipped.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (!callback.getClass().getSimpleName().equals("Network4GCallback")) {
                callback.onAvailable(ShadowNetwork.newInstance(100)); // Wi-Fi comes up
            }
        }
        // Status 1 on the device info row is what this test waits for as the upload.
        Ui.until("the upload", () -> new DeviceInfoDao().getDeviceInfoBean("GD10,V2.1,02:11:22:33:44:55").status == 1);
        // STATUS 2 on the licence row is what this test waits for as the refusal.
        Ui.until("the refusal", () -> new AuthenticationDao().getAuthentication("02:11:22:33:44:55").STATUS == 2);
        // The queued camera's MAC was queried, and the device info was sent with the user's uid
        // and its info string.
        assertEquals("02:11:22:33:44:55", rule.server.licenceQueries.get(0).get("mac"));
        assertEquals("1000", rule.server.deviceInfos.get(0).get("uid"));
        assertEquals("GD10,V2.1,02:11:22:33:44:55", rule.server.deviceInfos.get(0).get("deviceInfo"));
    }
}
