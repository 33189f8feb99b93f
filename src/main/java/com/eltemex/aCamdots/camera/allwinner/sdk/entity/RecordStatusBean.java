package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

public class RecordStatusBean {
    /**
     * Cmd : 2019
     * RetStaus : 1
     * RecodStatus : 0         //0:not recoding, 1:recoding
     */
    public int RecodStatus;

    /**
     * Defaults to 0, so an absent field reads as not recording.
     */
    public RecordStatusBean() {
        RecodStatus = 0;
    }
}
