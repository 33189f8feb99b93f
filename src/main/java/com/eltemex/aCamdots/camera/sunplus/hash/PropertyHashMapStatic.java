/*
 * Holds static maps from int camera property values to the text shown for them, filled by
 * initPropertyHashMap on the shared instance. A PropertyTypeInteger given one of these maps shows
 * a value without an entry as the bare number. The maps start empty, so initPropertyHashMap must
 * run before names are needed. Running it again only overwrites the same keys with strings in the
 * current language.
 */
package com.eltemex.aCamdots.camera.sunplus.hash;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.util.UIUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the camera's int property values, by value.
 */
public class PropertyHashMapStatic {
    private static final PropertyHashMapStatic INSTANCE = new PropertyHashMapStatic();
    public static final Map<Integer, String> whiteBalanceMap = new HashMap<>();
    public static final Map<Integer, String> dateStampMap = new HashMap<>();
    public static final Map<Integer, String> slowMotionMap = new HashMap<>();
    public static final Map<Integer, String> upsideMap = new HashMap<>();
    public static final Map<Integer, String> gsensorMap = new HashMap<>();
    public static final Map<Integer, String> electricityFrequencyMap = new HashMap<>();
    public static final Map<Integer, String> timeLapseMode = new HashMap<>();
    public static final Map<Integer, String> timelapseRecord = new HashMap<>();
    public static final Map<Integer, String> parkingMonitor = new HashMap<>();

    public static PropertyHashMapStatic getInstance() {
        return INSTANCE;
    }

    /** Fills the maps in the current language. */
    public void initPropertyHashMap() {
        // Localized words are read on each call. The white balance, date stamp and frequency names
        // stay fixed English.
        String off = UIUtils.getString(R.string.off);
        String on = UIUtils.getString(R.string.on);
        String low = UIUtils.getString(R.string.low);
        String middle = UIUtils.getString(R.string.middle);
        String high = UIUtils.getString(R.string.high);
        // white balance values are the PTP codes; 32769 is the vendor's cloudy
        whiteBalanceMap.put(2, "Auto");
        whiteBalanceMap.put(4, "Daylight");
        whiteBalanceMap.put(5, "Fluorescent");
        whiteBalanceMap.put(6, "Incandescent");
        whiteBalanceMap.put(32769, "Cloudy");
        dateStampMap.put(0, off);
        dateStampMap.put(1, "Date");
        dateStampMap.put(2, "Date + time");
        // Off/on properties share the values 0 for off and 1 for on.
        for (Map<Integer, String> m : new Map[]{slowMotionMap, upsideMap, timelapseRecord}) {
            m.put(0, off);
            m.put(1, on);
        }
        // The g-sensor and parking monitor maps share one four-level scale, so a change to the
        // loop changes both.
        for (Map<Integer, String> m : new Map[]{gsensorMap, parkingMonitor}) {
            m.put(0, off);
            m.put(1, low);
            m.put(2, middle);
            m.put(3, high);
        }
        electricityFrequencyMap.put(0, "50 Hz");
        electricityFrequencyMap.put(1, "60 Hz");
        // Time-lapse mode reuses the photo and video titles: 0 photo, 1 video.
        timeLapseMode.put(0, UIUtils.getString(R.string.photo));
        timeLapseMode.put(1, UIUtils.getString(R.string.video));
    }
}
