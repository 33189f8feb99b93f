package com.eltemex.aCamdots.camera.sunplus.bean;

/**
 * Marker object SunplusCamera hands out for this setting; callers read no member of it.
 */
public class TimeLapseInterval {
}
