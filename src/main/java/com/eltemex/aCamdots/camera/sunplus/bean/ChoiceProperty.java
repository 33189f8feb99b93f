package com.eltemex.aCamdots.camera.sunplus.bean;

import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;

import java.util.List;

/**
 * A camera property the settings screen shows as a single-choice list of the values the camera
 * supports for it.
 */
public abstract class ChoiceProperty<T> {
    protected final int code;

    ChoiceProperty(int code) {
        this.code = code;
    }

    public boolean isSupported() {
        return CameraProperties.getInstance().hasFuction(code);
    }

    protected abstract List<T> supportedValues();

    protected abstract T currentValue();

    protected abstract boolean setValue(T value);

    /** The text a value is shown with. */
    protected abstract String name(T value);

    public String getCurrentUiString() {
        return name(currentValue());
    }

    public String[] getValueNames() {
        List<T> values = supportedValues();
        String[] out = new String[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = name(values.get(i));
        }
        return out;
    }

    /** -1 when the current value is not one of the choices. */
    public int getCurrentIndex() {
        return supportedValues().indexOf(currentValue());
    }

    public boolean setValueByPosition(int position) {
        return setValue(supportedValues().get(position));
    }
}
