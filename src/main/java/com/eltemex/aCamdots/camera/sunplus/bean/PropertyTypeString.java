package com.eltemex.aCamdots.camera.sunplus.bean;

import android.content.Context;

import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.hash.VideoSizeStaticHashMap;

import java.util.List;

/**
 * A string camera property (video or photo size) shown as a choice list. Video sizes are named
 * through VideoSizeStaticHashMap; other values are shown as they are.
 */
public class PropertyTypeString extends ChoiceProperty<String> {

    public PropertyTypeString(int code, Context context) {
        super(code);
    }

    @Override
    protected List<String> supportedValues() {
        return CameraProperties.getInstance().getSupportedStringPropertyValues(code);
    }

    @Override
    protected String currentValue() {
        return CameraProperties.getInstance().getCurrentStringPropertyValue(code);
    }

    @Override
    protected boolean setValue(String value) {
        return CameraProperties.getInstance().setStringPropertyValue(code, value);
    }

    @Override
    protected String name(String value) {
        String n = VideoSizeStaticHashMap.videoSizeMap.get(value);
        return n == null ? value : n;
    }
}
