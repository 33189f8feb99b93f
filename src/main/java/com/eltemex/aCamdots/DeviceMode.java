/*
 * Device model names; Constant.deviceDatas uses GD10's name() for its entry.
 */
package com.eltemex.aCamdots;

public enum DeviceMode {
    D4,
    D5,
    D1PRO,
    T06,
    T08,
    M12Pro,
    D4Pro,
    GD10
}
