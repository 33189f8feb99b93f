/*
 * Reads and writes rows of the wifi table through the shared DBHelper, one row per SSID. getWifi
 * maps a row's six columns onto a WifiBean, and insertWifi writes those same six columns back.
 */
package com.eltemex.aCamdots.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltemex.aCamdots.camera.bean.WifiBean;

/**
 * The camera product last detected on each Wi-Fi network, keyed by SSID.
 */
public class WifiDao {

    /**
     * Returns null when no row is stored for this SSID.
     */
    public WifiBean getWifi(String ssid) {
        // A null SSID can't be bound as a selection argument, so the method returns null before
        // any query runs.
        if (ssid == null) return null;
        // try-with-resources closes the cursor on every path, including the early return below.
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query(DBHelper.TABLE_WIFI, null,
                "SSID = ?", new String[]{ssid}, null, null, null)) {
            // SSID is the primary key, so there is at most one row, and no row means this SSID was
            // never stored.
            if (!c.moveToFirst()) return null;
            WifiBean bean = new WifiBean();
            bean.SSID = c.getString(c.getColumnIndexOrThrow("SSID"));
            bean.BSSID = c.getString(c.getColumnIndexOrThrow("BSSID"));
            bean.product = c.getInt(c.getColumnIndexOrThrow("product"));
            bean.netId = c.getInt(c.getColumnIndexOrThrow("netId"));
            bean.encrypt = c.getString(c.getColumnIndexOrThrow("encrypt"));
            bean.pwd = c.getString(c.getColumnIndexOrThrow("pwd"));
            return bean;
        }
    }

    /**
     * Replaces any row with the same SSID.
     */
    public void insertWifi(WifiBean bean) {
        ContentValues values = new ContentValues();
        values.put("SSID", bean.SSID);
        values.put("BSSID", bean.BSSID);
        values.put("product", bean.product);
        values.put("netId", bean.netId);
        values.put("encrypt", bean.encrypt);
        values.put("pwd", bean.pwd);
        // CONFLICT_REPLACE drops the old row for this SSID first, so storing a network again
        // overwrites all six columns. The returned row id is not used.
        DBHelper.getInstance().getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_WIFI, null,
                values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
