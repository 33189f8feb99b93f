package com.eltemex.aCamdots.allwinner;

import android.app.Dialog;

import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.allwinner.preview.AllWinnerPreviewActivity;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.testing.CameraPhone;
import com.eltemex.aCamdots.testing.Ui;
import com.ligo.libcommon.utils.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import standin.allwinner.AllWinnerCameraStandin;

/** The phone's side of an AllWinner camera test: its Wi-Fi, its permissions, the camera's card. */
public final class CameraRig {
    public static final String SSID = "GD10-CAM";
    public static final String BSSID = "a0:b1:c2:d3:e4:f5";
    /** The id the camera reports as the last Sysinfo field. */
    public static final String SERIAL = "GD10SN0001";
    /** 3015 lists the files; any other version makes the app read sunxi.db. */
    public static final String V535 = "V535_GD10_20240501";
    public static final String V3 = "V3_GD10_20240501";

    private CameraRig() {
    }

    /** The phone is on the camera's Wi-Fi; the camera (gateway, DHCP server) is at 127.0.0.1. */
    public static void joinCameraWifi() {
        CameraPhone.joinWifi(SSID, BSSID, CameraPhone.LOCALHOST, CameraPhone.LOCALHOST);
    }

    /** A card with two loop videos, an emergency video, a parking video and a photo, each with its thumbnail. */
    public static File fillCard(File card) throws IOException {
        write(card, "video/20240501_101500.mp4", 150_000);
        write(card, "video/20240501_102000.mp4", 90_000);
        write(card, "event/20240501_101800_SOS.mp4", 120_000);
        write(card, "park/20240430_230000_PARK.mp4", 60_000);
        write(card, "photo/20240501_101600.jpg", 0);
        return card;
    }

    private static void write(File card, String path, int size) throws IOException {
        File file = new File(card, path);
        file.getParentFile().mkdirs();
        if (size == 0) {
            ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } else {
            byte[] bytes = new byte[size];
            for (int i = 0; i < size; i++) bytes[i] = (byte) (i * 31 + size);
            Files.write(file.toPath(), bytes);
        }
        String thumb = file.getName().substring(0, file.getName().lastIndexOf('.')) + "_ths.jpg";
        ImageIO.write(new BufferedImage(32, 18, BufferedImage.TYPE_INT_RGB), "jpg", new File(file.getParentFile(), thumb));
    }

    public static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /** Opens the live preview and waits until its stream is playing. */
    public static ActivityController<AllWinnerPreviewActivity> openPreview(AllWinnerCameraStandin camera) {
        AllWinnerCamera.isRecording = false;
        SpUtils.putString(CameraFactory.KEY_LAST_SSID, SSID); // as the connect leaves it
        ActivityController<AllWinnerPreviewActivity> preview = Robolectric.buildActivity(AllWinnerPreviewActivity.class).setup();
        Ui.until("the live stream", () -> camera.streamsOpened.size() > 0 && !dialogShowing());
        return preview;
    }
}
