package com.eltemex.aCamdots.novatek;

import static com.eltemex.aCamdots.testing.CameraPhone.LOCALHOST;
import static com.eltemex.aCamdots.testing.CameraPhone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.novatek.contacts.Contacts;
import com.eltemex.aCamdots.camera.novatek.preview.NovatekPreviewActivity;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.data.db.WifiDao;
import com.eltemex.aCamdots.testing.CameraPhone;
import com.ligo.medialib.PanoCamViewOnline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.novatek.NovatekCameraStandin;

/**
 * A Novatek camera, from the devices tab's "connect device": detection by its probe (its address
 * is the Wi-Fi's gateway), the licence check and the live preview.
 */
@RunWith(RobolectricTestRunner.class)
public class NovatekCameraTest {
    private static final String SSID = "NOVATEK_CAM";
    private static final String BSSID = "0a:15:15:00:00:02";

    private NovatekCameraStandin camera;
    private String baseIp;
    private int httpPort;
    private int livePort;

    @Before
    public void setUp() throws Exception {
        camera = new NovatekCameraStandin();
        // The preview's record indicator, which the final wait requires to be visible, has a
        // recording state to show.
        camera.setRecording(true);
        // Kept so that tearDown can put the shared static fields back after they are overwritten
        // below.
        baseIp = Contacts.BASE_IP;
        httpPort = Contacts.HTTP_PORT;
        livePort = Contacts.LIVE_PORT;
        Contacts.BASE_IP = "127.0.0.1";
        Contacts.HTTP_PORT = camera.httpPort();
        Contacts.LIVE_PORT = camera.livePort();
        CameraPhone.joinWifi(SSID, BSSID, LOCALHOST, LOCALHOST);
    }

    @After
    public void tearDown() {
        camera.close();
        Contacts.BASE_IP = baseIp;
        Contacts.HTTP_PORT = httpPort;
        Contacts.LIVE_PORT = livePort;
    }

    @Test
    public void connect_detectsNovatek_opensPreviewWithLiveStream() {
        Intent started = CameraPhone.connectFromDevicesTab();
        assertEquals(NovatekPreviewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Integer.valueOf(Contacts.CMD_HEARTBEAT), camera.commands().get(0));
        // the licence check ran: the camera's licence record exists, not refused
        assertEquals(0, new AuthenticationDao().getAuthentication(BSSID).STATUS);
        // The saved Wi-Fi record for this SSID is tagged with product 2; the Sunplus connect test
        // expects 1 for its camera.
        assertEquals(2, new WifiDao().getWifi(SSID).product);

        NovatekPreviewActivity preview = Robolectric.buildActivity(NovatekPreviewActivity.class, started).setup().get();
        PanoCamViewOnline player = preview.findViewById(R.id.pv_video);
        waitFor("live stream loaded, record state shown", () -> camera.liveViewers() == 1
                && !ShadowDialog.getLatestDialog().isShowing()
                && preview.findViewById(R.id.iv_record).getVisibility() == View.VISIBLE);
        assertTrue(player.isPlaying());
    }
}
