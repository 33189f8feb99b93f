/*
 * Reply model for a setting change; Value stays -1 when the reply does not set it.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

public class SetResponse {
    /**
     * Cmd : 2018
     * RetStaus : 1
     * Value : -1
     */
    public int Cmd;

    public int Value;

    public SetResponse() {
        Value = -1;
    }
}
