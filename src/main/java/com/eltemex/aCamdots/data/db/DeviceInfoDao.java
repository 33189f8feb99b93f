package com.eltemex.aCamdots.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.eltemex.aCamdots.camera.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Device info strings reported by cameras, keyed by the string itself: status 0 not uploaded yet,
 * 1 uploaded.
 */
public class DeviceInfoDao {

    /**
     * Every row still at status 0.
     */
    public List<DeviceInfoBean> getUnUploadDeviceInfo() {
        return query("status = ?", "0");
    }

    /**
     * Returns null when this device info is not stored.
     */
    public DeviceInfoBean getDeviceInfoBean(String deviceInfo) {
        if (deviceInfo == null) return null;
        List<DeviceInfoBean> list = query("deviceInfo = ?", deviceInfo);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Replaces any row with the same device info.
     */
    public void insertDeviceInfo(DeviceInfoBean bean) {
        ContentValues values = new ContentValues();
        values.put("deviceInfo", bean.deviceInfo);
        values.put("status", bean.status);
        DBHelper.getInstance().getWritableDatabase().insertWithOnConflict(DBHelper.TABLE_DEVICE_INFO,
                null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<DeviceInfoBean> query(String selection, String arg) {
        List<DeviceInfoBean> list = new ArrayList<>();
        try (Cursor c = DBHelper.getInstance().getReadableDatabase().query(DBHelper.TABLE_DEVICE_INFO,
                null, selection, new String[]{arg}, null, null, null)) {
            while (c.moveToNext()) {
                list.add(new DeviceInfoBean(c.getString(c.getColumnIndexOrThrow("deviceInfo")),
                        c.getInt(c.getColumnIndexOrThrow("status"))));
            }
        }
        return list;
    }
}
