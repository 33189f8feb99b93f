package com.eltemex.aCamdots.camera.sunplus.bean;

import android.content.Context;

import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.hash.VideoSizeStaticHashMap;

import java.util.List;

/**
 * A string camera property (video or photo size) shown as a choice list. Video sizes are named
 * through VideoSizeStaticHashMap; other values are shown as they are.
 */
public class PropertyTypeString implements ChoiceProperty {
    private final int code;

    public PropertyTypeString(int code, Context context) {
        this.code = code;
    }

    @Override
    public boolean isSupported() {
        return CameraProperties.getInstance().hasFuction(code);
    }

    private static String name(String value) {
        String n = VideoSizeStaticHashMap.videoSizeMap.get(value);
        return n == null ? value : n;
    }

    @Override
    public String getCurrentUiString() {
        return name(CameraProperties.getInstance().getCurrentStringPropertyValue(code));
    }

    @Override
    public String[] getValueNames() {
        List<String> values = CameraProperties.getInstance().getSupportedStringPropertyValues(code);
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = name(values.get(i));
        }
        return out;
    }

    @Override
    public int getCurrentIndex() {
        return CameraProperties.getInstance().getSupportedStringPropertyValues(code)
                .indexOf(CameraProperties.getInstance().getCurrentStringPropertyValue(code));
    }

    @Override
    public boolean setValueByPosition(int position) {
        List<String> values = CameraProperties.getInstance().getSupportedStringPropertyValues(code);
        return CameraProperties.getInstance().setStringPropertyValue(code, values.get(position));
    }
}
