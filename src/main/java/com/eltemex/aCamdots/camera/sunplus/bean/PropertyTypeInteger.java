package com.eltemex.aCamdots.camera.sunplus.bean;

import android.content.Context;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;

import java.util.List;
import java.util.Map;

/**
 * An int camera property shown as a choice list. With a map, values are named through it;
 * without one the value is a duration (self-timer 20498 in ms, others in seconds), 0 meaning off.
 */
public class PropertyTypeInteger implements ChoiceProperty {
    private final Map<Integer, String> names;
    private final int code;
    private final Context context;

    public PropertyTypeInteger(Map<Integer, String> names, int code, Context context) {
        this.names = names;
        this.code = code;
        this.context = context;
    }

    public PropertyTypeInteger(int code, Context context) {
        this(null, code, context);
    }

    @Override
    public boolean isSupported() {
        return CameraProperties.getInstance().hasFuction(code);
    }

    private String name(int value) {
        if (names != null) {
            String n = names.get(value);
            return n == null ? String.valueOf(value) : n;
        }
        if (value == 0) {
            return context.getString(R.string.off);
        }
        int seconds = code == 20498 ? value / 1000 : value;
        return seconds % 60 == 0 ? seconds / 60 + " min" : seconds + " s";
    }

    @Override
    public String getCurrentUiString() {
        return name(CameraProperties.getInstance().getCurrentPropertyValue(code));
    }

    @Override
    public String[] getValueNames() {
        List<Integer> values = CameraProperties.getInstance().getSupportedPropertyValues(code);
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = name(values.get(i));
        }
        return out;
    }

    @Override
    public int getCurrentIndex() {
        return CameraProperties.getInstance().getSupportedPropertyValues(code)
                .indexOf(CameraProperties.getInstance().getCurrentPropertyValue(code));
    }

    @Override
    public boolean setValueByPosition(int position) {
        List<Integer> values = CameraProperties.getInstance().getSupportedPropertyValues(code);
        return CameraProperties.getInstance().setPropertyValue(code, values.get(position));
    }
}
