/*
 * Exercises the devices tab end to end under Robolectric. Each test clears the static device lists
 * in App, points API.IP at a local camera and joins its Wi-Fi, then drives MainTabActivity and the
 * screens it starts. A saved device is held twice: in App.Devices and App.DevicesMac, and in
 * SpUtils under DeviceNums, Device<i> and DeviceMac<i>, and the tests check that both stay in
 * step. Connecting is judged by the next started activity, the camera's logged commands, the
 * AuthenticationDao and WifiDao rows and the AppServer's logged licence queries; networkEvent
 * feeds the app's network callbacks a mobile network.
 */
package com.eltemex.aCamdots.devices;

import static com.eltemex.aCamdots.testing.Ui.until;
import static com.eltemex.aCamdots.testing.Ui.untilToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.allwinner.CameraRig;
import com.eltemex.aCamdots.camera.allwinner.preview.AllWinnerPreviewActivity;
import com.eltemex.aCamdots.camera.allwinner.sdk.API;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.data.db.WifiDao;
import com.eltemex.aCamdots.testing.CameraPhone;
import com.eltemex.aCamdots.testing.Ui;
import com.eltemex.aCamdots.ui.activity.AddDeviceActivity;
import com.eltemex.aCamdots.ui.activity.DeviceAddGuideActivity;
import com.evsalor.reliant.customer.ICatchCameraSession;
import com.ligo.libcommon.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

import standin.allwinner.AllWinnerCameraStandin;
import standin.appserver.AppServer;

/** The devices tab: the saved cameras, adding one through the guide, connecting, deleting. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Static so it keeps counting across tests: each startCamera() takes the next number, giving
     * GD10SN1, then GD10SN2 and so on.
     */
    private static int sCameras;
    /**
     * The id of the camera now running, read by the AuthenticationDao checks.
     */
    private String serial;
    private AllWinnerCameraStandin camera;
    private ActivityController<MainTabActivity> main;

    @Before
    public void setUp() {
        API.IP = "127.0.0.1";
        CameraRig.joinCameraWifi();
        // what App.onCreate loaded, for a fresh install
        App.Devices.clear();
        App.DevicesMac.clear();
        App.DeviceNums = 0;
        // A static set by the guide; reset so a guide run in an earlier test does not carry over.
        DeviceAddGuideActivity.isFinished = 0;
    }

    @After
    public void tearDown() {
        if (camera != null) camera.close();
        // API.IP is static, so it is reset rather than left on this test's camera.
        API.IP = "192.168.10.1";
    }

    /** Each test's camera has an id of its own: the app's licence records outlive a test inside the sandbox. */
    private void startCamera() throws Exception {
        startCamera("GD10SN" + (++sCameras), CameraRig.SSID);
    }

    private void startCamera(String id, String ssid) throws Exception {
        // A test can start a second camera midway; the earlier one is closed here because tearDown
        // closes only the one in the field.
        if (camera != null) camera.close();
        serial = id;
        // Each camera gets a new card folder and the given id and SSID.
        camera = new AllWinnerCameraStandin(CameraRig.fillCard(tmp.newFolder()), CameraRig.V535, id, ssid);
    }

    /** The app's main screen on its devices tab. */
    private View devicesTab() {
        // Builds a new main screen on every call and replaces main, so waitForScreen reads the
        // newest one.
        main = Robolectric.buildActivity(MainTabActivity.class).setup();
        main.get().findViewById(R.id.rb_application1).performClick();
        ShadowLooper.idleMainLooper();
        // The root view, so callers can find views of the tab's fragment as well as of the
        // activity.
        return main.get().findViewById(R.id.ll_connect_device).getRootView();
    }

    private Intent waitForScreen() {
        // peek leaves the intent queued; the get that follows takes it off, so the next call sees
        // only screens started later.
        until("a screen to open", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void addingACameraThroughTheGuideConnectsSavesAndListsIt() throws Exception {
        startCamera();
        View tab = devicesTab();
        tab.findViewById(R.id.addD).performClick();
        AddDeviceActivity models = Ui.next(main.get(), AddDeviceActivity.class);
        RecyclerView grid = Ui.laidOut(models.findViewById(R.id.rv_list));
        // The first model cell is GD10, the one tapped to start its guide.
        assertEquals("GD10", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.iv_icon).performClick();

        DeviceAddGuideActivity guide = Ui.next(models, DeviceAddGuideActivity.class);
        View nextStep = guide.findViewById(R.id.btn_next_step);
        nextStep.performClick();
        nextStep.performClick();
        // Two taps step through the guide; the third, on the button now reading Finish, starts the
        // connect.
        assertEquals(guide.getString(R.string.finish), ((TextView) nextStep).getText().toString());
        nextStep.performClick();
        // The guide finishes itself once the connect has opened the preview.
        until("the camera connected", guide::isFinishing);
        assertEquals(AllWinnerPreviewActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        main.pause().resume(); // back on the devices tab
        RecyclerView devices = Ui.laidOut(tab.findViewById(R.id.fragment_si_ap_recy1));
        assertEquals(2, devices.getAdapter().getItemCount()); // the camera and the "add" cell
        assertEquals("GD10", ((TextView) devices.getChildAt(0).findViewById(R.id.tv_name11)).getText().toString());
        // Saved entries are keyed by position: with one camera, Device0 holds 0 and DeviceMac0
        // holds its SSID.
        assertEquals(1, SpUtils.getInt("DeviceNums", 0));
        assertEquals(0, SpUtils.getInt("Device0", -1));
        assertEquals(CameraRig.SSID, SpUtils.getString("DeviceMac0", ""));
    }

    @Test
    public void deletingASavedDeviceKeepsTheSavedEntriesAlignedWithTheList() {
        for (String ssid : Arrays.asList("CAM-A", "CAM-B", "CAM-C")) {
            // Keys are indexed by the list size before each add: CAM-A is 0, CAM-B 1, CAM-C 2.
            SpUtils.putInt("Device" + App.Devices.size(), 0);
            SpUtils.putString("DeviceMac" + App.Devices.size(), ssid);
            App.Devices.add(0);
            App.DevicesMac.add(ssid);
        }
        SpUtils.putInt("DeviceNums", 3);
        App.DeviceNums = 3;
        RecyclerView devices = Ui.laidOut(devicesTab().findViewById(R.id.fragment_si_ap_recy1));
        // Three devices plus the add cell.
        assertEquals(4, devices.getAdapter().getItemCount());

        // Child 1 is CAM-B; its delete asks first, and the positive button confirms.
        devices.getChildAt(1).findViewById(R.id.del1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, devices.getAdapter().getItemCount());
        // CAM-B is gone from the list, and its saved entries shift down: CAM-C moves from index 2
        // to 1, so index i still matches row i.
        assertEquals(Arrays.asList("CAM-A", "CAM-C"), App.DevicesMac);
        assertEquals(2, SpUtils.getInt("DeviceNums", 0));
        assertEquals("CAM-A", SpUtils.getString("DeviceMac0", ""));
        assertEquals("CAM-C", SpUtils.getString("DeviceMac1", ""));
    }

    @Test
    public void connectDetectsTheCameraRegistersItsLicenceAndOpensThePreview() throws Exception {
        startCamera();
        devicesTab().findViewById(R.id.ll_connect_device).performClick();
        assertEquals(AllWinnerPreviewActivity.class.getName(), waitForScreen().getComponent().getClassName());
        // The connect must have read both of these from the camera before opening the preview.
        assertTrue(camera.commands.containsAll(Arrays.asList("GET 2001", "GET 8567")));
        // a camera seen for the first time is recorded, not yet refused, under the id it reported
        assertEquals(0, new AuthenticationDao().getAuthentication(serial).STATUS);
        // The camera's SSID is also recorded in WifiDao, with product 0.
        assertEquals(0, new WifiDao().getWifi(CameraRig.SSID).product);
    }

    @Test
    public void withNoCameraConnectOffersTheWifiSettings() {
        ICatchCameraSession.setCameraFolder(null); // no camera of any kind answers
        devicesTab().findViewById(R.id.ll_connect_device).performClick();
        // Polls the latest dialog's type, since until it appears it may be null or some other
        // dialog.
        until("the Wi-Fi dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.get().getString(R.string.wifi_checkmessage),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, waitForScreen().getAction());
    }

    @Test
    public void grantingThePermissionsAfterTheRequestResumesTheConnect() throws Exception {
        startCamera();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        // All four are denied, so the tap has to ask for them first.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        devicesTab().findViewById(R.id.ll_connect_device).performClick();
        assertNotNull(shadowOf(main.get()).getLastRequestedPermission());
        // Takes off every screen started so far, so the waitForScreen below can only return what
        // the grant leads to.
        while (shadowOf(main.get()).getNextStartedActivity() != null) {
            // the system's permission screen
        }
        int requestCode = shadowOf(main.get()).getLastRequestedPermission().requestCode;

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Calls the result method directly with the request's own code and permissions, all
        // granted, as the system would after the user agrees.
        main.get().onRequestPermissionsResult(requestCode, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions, granted);
        assertEquals(AllWinnerPreviewActivity.class.getName(), waitForScreen().getComponent().getClassName());
    }

    @Test
    public void aCameraWhoseLicenceTheServerRefusedIsNotOpenedWhileANewCameraIs() throws Exception {
        startCamera();
        // The first camera's id, the one the server refuses.
        String refused = serial;
        String unauthorized = RuntimeEnvironment.getApplication().getString(R.string.devices_unauthorized);
        AppServer server = AppServer.start();
        try {
            View tab = devicesTab();
            // Reports mobile data up, so the app has the network it uses to ask for licences.
            networkEvent(false);
            tab.findViewById(R.id.ll_connect_device).performClick();
            // a camera seen for the first time is opened and recorded as not yet licensed
            assertEquals(AllWinnerPreviewActivity.class.getName(), waitForScreen().getComponent().getClassName());

            tab.findViewById(R.id.ll_connect_device).performClick();
            untilToast(unauthorized);
            // Exactly one query for the refused id: the refusal came from the server once.
            assertEquals(1, licenceQueries(server, refused));
            // After the refusal the record reads 2, where a new camera's reads 0.
            assertEquals(2, new AuthenticationDao().getAuthentication(refused).STATUS);
            assertNull("not opened", shadowOf(main.get()).getNextStartedActivity());

            // the phone joins a camera never seen before: it connects
            startCamera("GD10SN" + (++sCameras), "GD10-CAM-B");
            // A different SSID and BSSID, so the app sees a camera it has never met.
            CameraPhone.joinWifi("GD10-CAM-B", "a0:b1:c2:d3:e4:f6", CameraPhone.LOCALHOST, CameraPhone.LOCALHOST);
            tab.findViewById(R.id.ll_connect_device).performClick();
            assertEquals(AllWinnerPreviewActivity.class.getName(), waitForScreen().getComponent().getClassName());
            assertEquals(0, new AuthenticationDao().getAuthentication(serial).STATUS);

            // back on the refused camera's Wi-Fi: still refused, with no new licence request
            startCamera(refused, CameraRig.SSID);
            CameraRig.joinCameraWifi();
            // Clears earlier toasts, so untilToast only passes on a new refusal.
            ShadowToast.reset();
            tab.findViewById(R.id.ll_connect_device).performClick();
            untilToast(unauthorized);
            assertNull("not opened", shadowOf(main.get()).getNextStartedActivity());
            // Still one query: the app refuses from its own record and does not ask the server
            // again.
            assertEquals("no new licence request", 1, licenceQueries(server, refused));
        } finally {
            AppServer.stop();
            // Takes mobile data down again, so later tests do not start with it up.
            networkEvent(true);
        }
    }

    private static long licenceQueries(AppServer server, String id) {
        synchronized (server.licenceQueries) {
            // Counts logged queries whose mac parameter is the id, e.g. 1 after the first refusal;
            // the count runs while holding the list's lock.
            return server.licenceQueries.stream().filter(q -> id.equals(q.get("mac"))).count();
        }
    }

    /**
     * Mobile data comes up (or, lost, goes), as the system reports it to the app's network
     * callbacks; Wi-Fi coming up first makes the app ask for it. The mobile network opens its
     * connections through the host's own stack.
     */
    private static void networkEvent(boolean lost) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Id 101 for mobile, where Wi-Fi gets 100; openConnection is overridden so the app's
        // requests over this network go through the JVM's default networking.
        Network cellular = new Network(101) {
            @Override
            public URLConnection openConnection(URL url) throws IOException {
                return url.openConnection();
            }
        };
        // Non-mobile callbacks are called in the first round and mobile ones in the second, so
        // Wi-Fi comes up before mobile data.
        for (boolean mobileRound : new boolean[]{false, true}) {
            // Iterates a copy, so a callback that registers or unregisters during the call does
            // not change the list being iterated.
            for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
                boolean mobile = callback.getClass().getSimpleName().equals("Network4GCallback");
                // On lost, every non-mobile callback is skipped, so only the Network4GCallback
                // gets onLost, in the second round.
                if (mobile != mobileRound || (lost && !mobile)) continue;
                if (lost) callback.onLost(cellular);
                else callback.onAvailable(mobile ? cellular : ShadowNetwork.newInstance(100));
            }
        }
        // Runs the work the callbacks posted to the main thread before returning.
        ShadowLooper.idleMainLooper();
    }
}
