/*
 * Reply model for the recording time in seconds; it is 0 until a reply fills it.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

public class RecordTimeBean {
    /**
     * Cmd : 2017
     * RetStaus : 1
     * RecodTime : 120          单位是s
     */
    public int RecodTime;

    public RecordTimeBean() {
        RecodTime = 0;
    }
}
