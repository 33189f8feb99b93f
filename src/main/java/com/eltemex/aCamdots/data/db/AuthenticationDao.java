package com.eltemex.aCamdots.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltemex.aCamdots.camera.bean.AuthenticationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Licence status per camera, keyed by BSSID: 0 not yet authorized, 1 authorized, 2 expired.
 */
public class AuthenticationDao {

    /**
     * Returns null when no row is stored for this BSSID.
     */
    public AuthenticationBean getAuthentication(String bssid) {
        if (bssid == null) return null;
        List<AuthenticationBean> list = query("BSSID = ?", bssid);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Replaces any row with the same BSSID. Returns the row id, or -1 on failure.
     */
    public long insertAuthentication(AuthenticationBean bean) {
        ContentValues values = new ContentValues();
        values.put("BSSID", bean.BSSID);
        values.put("SSID", bean.SSID);
        values.put("STATUS", bean.STATUS);
        return DBHelper.getInstance().getWritableDatabase().insertWithOnConflict(
                DBHelper.TABLE_AUTHENTICATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Every row still at status 0.
     */
    public List<AuthenticationBean> getUnAuthenication() {
        return query("STATUS = ?", "0");
    }

    private List<AuthenticationBean> query(String selection, String arg) {
        List<AuthenticationBean> list = new ArrayList<>();
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query(DBHelper.TABLE_AUTHENTICATION,
                null, selection, new String[]{arg}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new AuthenticationBean(c.getString(c.getColumnIndexOrThrow("SSID")),
                        c.getString(c.getColumnIndexOrThrow("BSSID")),
                        c.getInt(c.getColumnIndexOrThrow("STATUS"))));
            }
        }
        return list;
    }
}
