package com.eltemex.aCamdots.common;

/**
 * The three panels of DeviceAddGuideActivity, in order.
 */
public enum DeviceAddGuideStep {
    FIRST_STEP, TWO_STEP, THREE_STEP
}
