/*
 * Keeps a short list of recently saved Wi-Fi SSIDs and their passwords as one value in shared
 * preferences. The whole list is a LinkedHashMap written with Java serialization, turned into text
 * by reading the bytes as ISO-8859-1 and URL-encoding the result; getPassword and saveWifiInfo
 * each read and decode the entire map on every call. The map's insertion order is what makes the
 * oldest entry the one dropped once the limit of 10 is reached.
 */
package com.evsalor.baseutil;

import android.content.Context;

import com.evsalor.baseutil.log.AppLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SaveWiFiInfoUtil {

    private static final String TAG = SaveWiFiInfoUtil.class.getSimpleName();

    public static String getPassword(Context context, String ssid) {
        String allSetupWifi = (String) SharedPreferencesUtil.get(context, "appLocalInfo", "setup_wifi_list", "");
        String pwd = "";
        LinkedHashMap<String, String> wifiInfoMap = new LinkedHashMap<>();
        // An empty stored value means nothing has been saved yet, so the empty map is kept instead
        // of decoding.
        if (allSetupWifi != null && !allSetupWifi.isEmpty()) {
            wifiInfoMap = deSerializationMap(allSetupWifi);
        }
        // An unknown SSID yields the empty string rather than null.
        if (wifiInfoMap.containsKey(ssid)) {
            pwd = wifiInfoMap.get(ssid);
        }
        AppLog.d(TAG, "get " + ssid + " password, found: " + wifiInfoMap.containsKey(ssid));
        return pwd;
    }

    public static void saveWifiInfo(Context context, String ssid, String password) {
        String allSetupWifi = (String) SharedPreferencesUtil.get(context, "appLocalInfo", "setup_wifi_list", "");
        LinkedHashMap<String, String> wifiInfoMap = new LinkedHashMap<>();
        if (allSetupWifi != null && !allSetupWifi.isEmpty()) {
            wifiInfoMap = deSerializationMap(allSetupWifi);
        }

        AppLog.d(TAG, "before save wifi info: " + wifiInfoMap.keySet());

        // 最多保存10条，超出时移除最早保存的一条
        if (wifiInfoMap.size() >= 10 && !wifiInfoMap.containsKey(ssid)) {
            Set<Map.Entry<String, String>> entrySet = wifiInfoMap.entrySet();
            // The loop removes the first entry and breaks at once, so the map is never iterated
            // after being modified.
            for (Map.Entry<String, String> entry : entrySet) {
                String key = entry.getKey();
                if (key != null) {
                    AppLog.d(TAG, "remove wifi info: " + key);
                    wifiInfoMap.remove(key);
                    break;
                }
            }
        }

        // Removing before the put moves an existing SSID to the end of the insertion order,
        // marking it newest; a put alone would keep its old position.
        if (wifiInfoMap.containsKey(ssid)) {
            wifiInfoMap.remove(ssid);
        }
        wifiInfoMap.put(ssid, password);
        SharedPreferencesUtil.put(context, "appLocalInfo", "setup_wifi_list", serialize(wifiInfoMap));

        AppLog.d(TAG, "after save wifi info: " + wifiInfoMap.keySet());
    }

    private static String serialize(LinkedHashMap<String, String> map) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(map);
            // ISO-8859-1 maps each byte to one char and back, so the binary stream survives the
            // trip through a string; URL encoding then turns it into plain ASCII text.
            String serStr = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8");
            objectOutputStream.close();
            byteArrayOutputStream.close();
            return serStr;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e(TAG, e.getMessage());
        }
        // On failure an empty string is returned and stored, which both readers treat as no saved
        // networks.
        return "";
    }

    private static LinkedHashMap<String, String> deSerializationMap(String str) {
        try {
            // Reverses serialize step by step: URL-decode first, then turn each char back into one
            // byte with ISO-8859-1.
            String redStr = URLDecoder.decode(str, "UTF-8");
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // Unchecked cast; the stored object is taken to be the map that serialize wrote.
            LinkedHashMap<String, String> deSerObject = (LinkedHashMap<String, String>) objectInputStream.readObject();
            objectInputStream.close();
            byteArrayInputStream.close();
            return deSerObject;
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.e(TAG, e.getMessage());
        }
        // Any decoding failure gives an empty map, so the next save starts a fresh list.
        return new LinkedHashMap<>();
    }


}
