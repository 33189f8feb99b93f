/*
 * Result callback for a setting change, echoing the command and value with the device reply or an
 * error.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.callback;

import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;

public interface SetCallBack {
    void success(int cmd, String value,SetResponse response);
    void failed(int cmd, String value,String error);
}
