/*
 * Decides and records whether a Wi-Fi network is licensed, using rows in AuthenticationDao and a
 * license server. authorize answers straight from a stored row whose status is 1 or 2. It asks the
 * server asynchronously when the status is 0, and when no row exists it creates a status-0 row.
 * authorizeBg later resolves all status-0 rows in one batch on a disk-IO thread. Both paths store
 * status 2 for server code "102" and status 1 for "101", and leave the row unchanged for anything
 * else.
 */
package com.eltemex.aCamdots.authority;

import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.bean.AuthenticationBean;
import com.eltemex.aCamdots.data.bean.LicenseBean;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.net.ApiService;
import com.eltemex.aCamdots.net.NetWorkClient4G;
import com.ligo.libcommon.global.AppGlobals;
import com.ligo.libcommon.net.http.HttpHelper;
import com.ligo.libcommon.utils.NetworkUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

import timber.log.Timber;

public final class AuthorizationClient {
    /**
     * Receives 0, 1 or 2 with the meanings listed above authorize.
     */
    public interface AuthorizationCallback{
        void callback(int status);
    }

    /*
     * 授权回调函数
     * status:
     * 0:未授权
     * 1：已授权
     * 2：已过期*/
    public static void authorize(String ssid, AuthorizationCallback callback) {
        AuthenticationDao authenticationDao = new AuthenticationDao();
        AuthenticationBean bean = authenticationDao.getAuthentication(ssid);
        // On first sight of a value, a row is stored with the current network name, the given
        // value as its second field and status 0. The method reports 0 at once without asking the
        // server. A later authorize call or authorizeBg makes the request.
        if (bean == null) {
            String SSID = WifiUtil.getInstance().currentSSid(AppGlobals.getApplication());
            long ret = authenticationDao.insertAuthentication(new AuthenticationBean(SSID, ssid, 0));
            Timber.e("insert wifi ret = %d", ret);

            if (callback != null) {
                callback.callback(0);
            }
            return;
        }
        if (bean.STATUS == 0) {
            // Runs when getLicense answers. status stays 0 when data is null or the code is
            // neither "102" nor "101", so the row stays pending and the next call asks again.
            NetWorkClient4G.getLicense(bean.SSID, bean.BSSID, "com.eltemex.aCamdots", (response) -> {
                int status = 0;
                if (response.data != null) {
                    if ("102".equals(response.data.statusCode)) {
                        authenticationDao.insertAuthentication(new AuthenticationBean(bean.SSID, bean.BSSID, 2));
                        status = 2;
                    } else if ("101".equals(response.data.statusCode)) {
                        authenticationDao.insertAuthentication(new AuthenticationBean(bean.SSID, bean.BSSID, 1));
                        status = 1;
                    }
                }
                if (callback != null) {
                    callback.callback(status);
                }
            });
        } else if (bean.STATUS == 1) {
            // Stored results 1 and 2 are final here and are reported without any network request.
            if (callback != null) {
                callback.callback(1);
            }
        } else if (bean.STATUS == 2) {
            if (callback != null) {
                callback.callback(2);
            }
        }
    }

    /**
     * Reads the pending rows on the caller's thread, then sends the requests one after another on
     * the disk-IO executor, and only when a network is available. A request that throws
     * IOException leaves response null, so that row is skipped and the loop goes on.
     */
    public static void authorizeBg() {
        AuthenticationDao authenticationDao = new AuthenticationDao();
        List<AuthenticationBean> beans = authenticationDao.getUnAuthenication();
        if (beans == null || beans.size() == 0) {
            return;
        }
        ArchTaskExecutor.getInstance().executeOnDiskIO(() -> {
            if (NetworkUtils.isNetworkAvailable()) {
                for (AuthenticationBean bean : beans) {
                    Call<LicenseBean> call = HttpHelper.getInstance().create(ApiService.class)
                            .getLicenseSync("com.eltemex.aCamdots", bean.SSID, bean.BSSID);
                    LicenseBean response = null;
                    try {
                        response = call.execute().body();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (response != null && response.data != null) {
                        if ("102".equals(response.data.statusCode)) {
                            authenticationDao.insertAuthentication(new AuthenticationBean(bean.SSID, bean.BSSID, 2));
                        } else if ("101".equals(response.data.statusCode)) {
                            authenticationDao.insertAuthentication(new AuthenticationBean(bean.SSID, bean.BSSID, 1));
                        }
                    }
                }
            }
        });
    }
}
