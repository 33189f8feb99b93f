package com.eltemex.aCamdots.data.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.eltemex.aCamdots.App;

/**
 * The app's own database: cameras seen per Wi-Fi network, licence status per camera, and device
 * info strings waiting for upload. Each table has one key column; inserts replace the row with the
 * same key.
 */
public class DBHelper extends SQLiteOpenHelper {
    static final String TABLE_WIFI = "wifi";
    static final String TABLE_AUTHENTICATION = "authentication";
    static final String TABLE_DEVICE_INFO = "device_info";

    private static DBHelper sInstance;

    private DBHelper() {
        super(App.getInstance(), "camera.db", null, 1);
    }

    public static synchronized DBHelper getInstance() {
        if (sInstance == null) {
            sInstance = new DBHelper();
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_WIFI + " (SSID TEXT PRIMARY KEY, BSSID TEXT, product INTEGER, "
                + "netId INTEGER, encrypt TEXT, pwd TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_AUTHENTICATION + " (BSSID TEXT PRIMARY KEY, SSID TEXT, STATUS INTEGER)");
        db.execSQL("CREATE TABLE " + TABLE_DEVICE_INFO + " (deviceInfo TEXT PRIMARY KEY, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
