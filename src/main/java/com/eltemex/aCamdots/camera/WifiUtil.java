/*
 * Helpers for reaching the camera over Wi-Fi: reading the DHCP gateway address, probing
 * reachability by DNS lookup or TCP connect, reading the current SSID, BSSID and network id, and
 * binding or unbinding the process to a Wi-Fi network. Instance methods are reached through a
 * lazily created singleton and reload the shared wifiManager field before each use. The static
 * helpers stand alone. The probes block the calling thread for up to their timeout of one, two or
 * three seconds.
 */
package com.eltemex.aCamdots.camera;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.util.VoiceManager;
import com.eltemex.aCamdots.util.httputils.HttpUtil;
import com.ligo.libcommon.global.AppGlobals;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.List;

public class WifiUtil {

    private static final String TAG = "WifiUtil";

    private static WifiUtil _instance;

    /**
     * Creates the single instance on the first call and returns the same one afterwards.
     */
    public static WifiUtil getInstance() {
        if (_instance == null) {
            _instance = new WifiUtil();
        }

        return _instance;
    }

    private WifiManager wifiManager;

    public void gotoWifiSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);

        // Required when the context is not an Activity, such as the application context, because
        // startActivity from a non-Activity context throws without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Returns the DHCP gateway as a dotted string and falls back to the DHCP server address when
     * the gateway is all zeros. Returns null only when there is no DhcpInfo.
     */
    public static String getCameraIp() {
        WifiManager wifiManager = (WifiManager) AppGlobals.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            String gw = intToIp(dhcpInfo.gateway);
            if (TextUtils.isEmpty(gw) || "0.0.0.0".equals(gw)) {
                gw = intToIp(dhcpInfo.serverAddress);
            }
            return gw;
        }
        return null;
    }

    /**
     * Resolves a fixed public hostname on a helper thread and waits at most one second. A lookup
     * still running at that point reads as null and gives false, though the thread keeps running.
     */
    public static boolean pingNet() {
        try {

            HttpUtil.GetDnsTask task = new HttpUtil.GetDnsTask("www.baidu.com");
            Thread thread = new Thread(task);
            thread.start();
            thread.join(1000);

            return task.getInetAddress() != null;
        } catch (Exception ex) {

        }
        return false;
    }

    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }


    /**
     * Same probe as pingNet, but with a caller-supplied host and a two-second wait.
     */
    public static boolean testDNS(String dns1) {
        try {
            GetDnsTask task = new GetDnsTask(dns1);
            Thread thread = new Thread(task);
            thread.start();
            thread.join(2000);
            return task.getInetAddress() != null;
        } catch (Exception ex) {
        }
        return false;
    }

    /**
     * The address stays null until run completes successfully, and it stays null for good when
     * resolution throws UnknownHostException. Callers read it after joining.
     */
    public static class GetDnsTask implements Runnable {

        private String mHostname;
        private InetAddress mInetAddress;

        public InetAddress getInetAddress() {
            return mInetAddress;
        }

        void setInetAddress(InetAddress inetAddress) {
            this.mInetAddress = inetAddress;
        }

        public GetDnsTask(String hostname) {
            this.mHostname = hostname;
        }

        @Override
        public void run() {
            try {
                setInetAddress(InetAddress.getByName(mHostname));
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes any process binding so traffic follows the system default network. It then clears
     * VoiceManager.isCameraBusy on the main thread.
     */
    public void checkAvailableNetwork(Context context) {

        // unbind the process from any specific network
        setDefaultNetwork(false);

        ArchTaskExecutor.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                VoiceManager.isCameraBusy = false;
            }
        });
    }

    /**
     * Tries a TCP connection to a fixed address and port with a three-second timeout. It returns
     * true as soon as the connection succeeds. The socket is closed by try-with-resources either
     * way.
     */
    public static boolean checkAmbaNetwork() {
        Log.e("WifiUtil", "checkAmbaNetwork...");
        try (Socket socket1 = new Socket()) {
            socket1.connect(new InetSocketAddress("192.168.42.1", 7878), 3000);
            return true;
        } catch (IOException e) {
            Log.e("WifiUtil", e.getMessage());

        }
        return false;
    }

    public String currentBssid(Context context) {
        //  获取WifiManager
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();
        String bssid = null;
        if (mWifiInfo != null) {
            bssid = mWifiInfo.getBSSID();
        }
        // Callers get an empty string rather than null when no BSSID is available.
        if (bssid == null) {
            return "";
        }
        return bssid;
    }

    /**
     * Prefers the SSID from WifiInfo. When that is empty, it looks up the current network id among
     * the configured networks. When WifiInfo or the configured list is missing, it returns the
     * NetworkInfo extra info as is, without quote stripping. Returns "" when there is no active
     * network.
     */
    public String currentSSid(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        String currentID = "";
        if (networkInfo == null) {
            return "";
        }
        String id = networkInfo.getExtraInfo();

        //  获取WifiManager
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();

        if (mWifiInfo == null) {
            return id;
        }

        if (!TextUtils.isEmpty(mWifiInfo.getSSID())) {
            String ssid = mWifiInfo.getSSID();
            // These are placeholders reported when the real SSID is unavailable, so they count as
            // having no SSID and leave the result "".
            if (!"<unknown ssid>".equals(ssid) && !"0x".equals(ssid)) {
                currentID = ssid;
            }
        } else {
            int curNetId = mWifiInfo.getNetworkId();
            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();

            if (configuredNetworks == null) {
                return id;
            }

            for (WifiConfiguration wifiConfiguration : configuredNetworks) {
                if (wifiConfiguration.networkId == curNetId) {
                    id = wifiConfiguration.SSID;
                    break;
                }
            }

            if (!"<unknown ssid>".equals(id) && !"0x".equals(id) && id != null) {
                currentID = id;
            }
        }
        // strip surrounding quotes from the SSID
        if (currentID.startsWith("\"") && currentID.endsWith("\"")) {
            currentID = currentID.substring(1, currentID.length() - 1);
        }
        return currentID;
    }

    public int currentNetworkId(Context context) {
        //  获取WifiManager
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        WifiInfo mWifiInfo = wifiManager.getConnectionInfo();

        // The network id is -1 when no Wi-Fi network is connected.
        return mWifiInfo.getNetworkId();
    }

    public static void checkDefaultNetwork(Context context) {
    }

    /**
     * Only acts on API 23 and above. With true, each Wi-Fi network found is bound in turn, so the
     * last one in getAllNetworks stays bound. With false, the binding is removed.
     */
    public static void setDefaultNetwork(boolean bindNetwork) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager connectivityManager = (ConnectivityManager) AppGlobals.getApplication().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            if (bindNetwork) {
                Network[] networks = connectivityManager.getAllNetworks();
                if (networks != null) {
                    for (Network network : networks) {
                        System.out.print(network.describeContents());
                        NetworkInfo info = connectivityManager.getNetworkInfo(network);
                        if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                            connectivityManager.bindProcessToNetwork(network);
                        }
                    }
                }
            } else {
                connectivityManager.bindProcessToNetwork(null);
            }
        }
    }
}
