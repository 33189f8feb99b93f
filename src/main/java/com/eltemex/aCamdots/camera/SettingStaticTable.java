/*
 * Turns raw setting names and values reported by the camera into localized display text. A static
 * map pairs each known raw string with a string resource id. Both getValue overloads look up the
 * raw string and resolve the id through a Context. When a string has no entry, it is returned
 * unchanged. One overload uses the application from AppGlobals, and the other uses the caller's
 * Context.
 */
package com.eltemex.aCamdots.camera;

import android.content.Context;

import com.eltemex.aCamdots.R;
import com.ligo.libcommon.global.AppGlobals;

import java.util.HashMap;

/**
 * 常用的setting字段匹配
 */
public class SettingStaticTable {
    /**
     * Keys are matched exactly and case-sensitively. Each spelling a camera may send, such as
     * "LOW" and "Low", or "1MIN", "60s" and "1 Min", needs its own entry pointing at the same
     * resource.
     */
    public static HashMap<String, Integer> SETTING_STATIC_TABLE = new HashMap<String, Integer>() {
        {
            put("ON", R.string.on);
            put("OFF", R.string.off);
            put("0", R.string.off);
            put("LOW", R.string.low);
            put("Low", R.string.low);
            put("MED", R.string.middle);
            put("Middle", R.string.middle);
            put("HIGH", R.string.high);
            put("High", R.string.high);
            put("1", R.string.open);
            put("5SEC", R.string.sec5);
            put("10SEC", R.string.sec10);
            put("30SEC", R.string.sec30);
            put("1MIN", R.string.min1);
            put("60s", R.string.min1);
            put("1 Min", R.string.min1);
            put("2MIN", R.string.min2);
            put("120s", R.string.min2);
            put("2 Min", R.string.min2);
            put("3MIN", R.string.min3);
            put("3 Min", R.string.min3);
            put("180s", R.string.min3);
            put("5MIN", R.string.min5);
            put("10MIN", R.string.min10);

            //=====================camera menu==================
            put("Resolution", R.string.Video_resolution);
            put("Loop Recording", R.string.cyclic_record);
            put("Split Time", R.string.cyclic_record);
            put("Sensitivity", R.string.camset_gsensor_level);
            put("Collision sensitivity", R.string.camset_gsensor_level);

            put("Screen Dormant", R.string.screensavers);

            put("Audio", R.string.mic);
            put("Sound Record", R.string.mic);

            put("Volume", R.string.video_volume);
            // "Mute" shows the same text as "OFF" rather than a separate label.
            put("Mute", R.string.off);

        }
    };

    /**
     * Example: "60s" resolves to the min1 string, while an unlisted "90s" comes back as "90s".
     */
    public static String getValue(String value) {
        if (SETTING_STATIC_TABLE.containsKey(value)) {
            return AppGlobals.getApplication().getString(SETTING_STATIC_TABLE.get(value));
        }
        return value;
    }

    public static String getValue(Context context, String value) {
        if (SETTING_STATIC_TABLE.containsKey(value)) {
            return context.getString(SETTING_STATIC_TABLE.get(value));
        }
        return value;
    }
}
