// Stands in for the vendor camera SDK (no registry serves it): a simulated camera kept in memory.
package com.evsalor.reliant.customer;

import com.evsalor.control.customer.ICatchCameraControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Properties of the simulated camera. Each supported property keeps its current value (first
 * entry) and its allowed values; values stay as set for as long as the process lives.
 */
public class ICatchCameraProperty {
    private static final Map<Integer, List<Integer>> INTS = new HashMap<>();
    private static final Map<Integer, List<String>> STRINGS = new HashMap<>();
    private static final Map<Integer, Integer> CURRENT = new HashMap<>();
    private static final Map<Integer, String> CURRENT_STRING = new HashMap<>();
    /** Writable properties with no fixed value list: date/time, time zone, snapshot, Wi-Fi apply. */
    private static final Set<Integer> FREE = new HashSet<>(Arrays.asList(20497, 55358, 55258, 55235));
    private static String wifiSsid = "SIM-CAM";
    private static String wifiPassword = "12345678";

    private static void intProp(int code, int current, Integer... values) {
        INTS.put(code, Arrays.asList(values));
        CURRENT.put(code, current);
    }

    private static void stringProp(int code, String current, String... values) {
        STRINGS.put(code, Arrays.asList(values));
        CURRENT_STRING.put(code, current);
    }

    static {
        intProp(20485, 2, 2, 4, 5, 6, 32769);      // white balance (PTP codes; 32769 cloudy)
        intProp(54791, 1, 0, 1, 2);                // date stamp: off, date, date and time
        intProp(55218, 2, 0, 1, 2, 3);             // g-sensor: off, low, medium, high
        intProp(55077, 60, 60, 120, 180, 300);     // loop recording length in seconds
        intProp(54790, 0, 0, 1);                   // light frequency: 50 Hz, 60 Hz
        intProp(20498, 0, 0, 5000, 10000);         // self-timer in ms
        intProp(55237, 0, 0, 1);                   // time-lapse recording
        intProp(55219, 0, 0, 1, 2, 3);             // parking monitor: off, low, medium, high
        intProp(55217, 1, 0, 1);                   // sound recording
        intProp(55232, 0, 0, 1);                   // rear camera plugged in
        intProp(20504, 0, 0, 1);                   // burst number, which also reports the shown camera
        stringProp(54789, "1920x1080 30", "1920x1080 30", "1280x720 30");
        stringProp(55291, "1920x1080 30", "1920x1080 30", "1280x720 30");
        stringProp(20483, "4000x3000", "4000x3000", "2560x1440", "1920x1080");
        // ';'-separated device info: [2] serial, [5] model, [7] firmware, [8] device id
        stringProp(55298, "SIM;SIMCAM;SN0001;;;GD10;;V1.0.0;SIM-CAM-0001");
    }

    public synchronized boolean isSupportedProperty(int code) {
        return INTS.containsKey(code) || STRINGS.containsKey(code) || FREE.contains(code);
    }

    /** -1 when the property is not an int property of this camera. */
    public synchronized int getCurrentPropertyValue(int code) {
        Integer v = CURRENT.get(code);
        return v == null ? -1 : v;
    }

    public synchronized List<Integer> getSupportedPropertyValues(int code) {
        List<Integer> values = INTS.get(code);
        return values == null ? new ArrayList<Integer>() : new ArrayList<>(values);
    }

    /**
     * Fails for an unknown property or a value outside its list. Writing 55258 takes a photo while
     * recording (and fails otherwise).
     */
    public synchronized boolean setPropertyValue(int code, int value) {
        if (code == 55258) {
            return new ICatchCameraControl().snapshotWhileRecording();
        }
        if (FREE.contains(code)) {
            CURRENT.put(code, value);
            return true;
        }
        List<Integer> values = INTS.get(code);
        if (values == null || !values.contains(value)) {
            return false;
        }
        CURRENT.put(code, value);
        return true;
    }

    /** null when the property is not a string property of this camera. */
    public synchronized String getCurrentStringPropertyValue(int code) {
        return CURRENT_STRING.get(code);
    }

    public synchronized List<String> getSupportedStringPropertyValues(int code) {
        List<String> values = STRINGS.get(code);
        return values == null ? new ArrayList<String>() : new ArrayList<>(values);
    }

    public synchronized boolean setStringPropertyValue(int code, String value) {
        if (value == null) {
            return false;
        }
        List<String> values = STRINGS.get(code);
        if (FREE.contains(code) || (values != null && values.contains(value))) {
            CURRENT_STRING.put(code, value);
            return true;
        }
        return false;
    }

    /** The preview stream the camera serves: MJPG at 640x360, 15 fps. */
    public String getCurrentStreamingInfo() {
        return "MJPG?W=640&H=360&BR=4000000&FPS=15&";
    }

    public synchronized String getWifiSsid() {
        return wifiSsid;
    }

    public synchronized String getWifiPassword() {
        return wifiPassword;
    }

    /** 1 to 32 characters, as a Wi-Fi SSID allows. */
    public synchronized boolean setWifiSsid(String ssid) {
        if (ssid == null || ssid.isEmpty() || ssid.length() > 32) {
            return false;
        }
        wifiSsid = ssid;
        return true;
    }

    /** 8 to 63 characters, as WPA2 allows. */
    public synchronized boolean setWifiPassword(String password) {
        if (password == null || password.length() < 8 || password.length() > 63) {
            return false;
        }
        wifiPassword = password;
        return true;
    }
}
