package com.eltemex.aCamdots.camera.sunplus.bean;

/**
 * A camera property the settings screen shows as a single-choice list.
 */
public interface ChoiceProperty {
    boolean isSupported();

    String getCurrentUiString();

    String[] getValueNames();

    /** -1 when the current value is not one of the choices. */
    int getCurrentIndex();

    boolean setValueByPosition(int position);
}
