/*
 * Callback for a file list entering or leaving edit mode and toggling select-all.
 */
package com.eltemex.aCamdots.camera;

public interface FileEditModeChangeListener {

    void onModeChange(boolean editMode);

    void onAllSelect(boolean edit);
}
