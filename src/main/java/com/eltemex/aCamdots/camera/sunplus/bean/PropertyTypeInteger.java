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
public class PropertyTypeInteger extends ChoiceProperty<Integer> {
    private final Map<Integer, String> names;
    private final Context context;

    public PropertyTypeInteger(Map<Integer, String> names, int code, Context context) {
        super(code);
        this.names = names;
        this.context = context;
    }

    public PropertyTypeInteger(int code, Context context) {
        this(null, code, context);
    }

    @Override
    protected List<Integer> supportedValues() {
        return CameraProperties.getInstance().getSupportedPropertyValues(code);
    }

    @Override
    protected Integer currentValue() {
        return CameraProperties.getInstance().getCurrentPropertyValue(code);
    }

    @Override
    protected boolean setValue(Integer value) {
        return CameraProperties.getInstance().setPropertyValue(code, value);
    }

    @Override
    protected String name(Integer value) {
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
}
