/*
 * Single-method callback that hands a boolean status to its implementer.
 */
package com.eltemex.aCamdots.camera.sunplus.preview;

public interface StopRecordCallback {
    void onCallBack(boolean status);
}
