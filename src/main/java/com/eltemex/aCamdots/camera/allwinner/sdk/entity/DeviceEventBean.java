/*
 * Reply model holding an event's status, event code and ID.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

public class DeviceEventBean {


    /**
     * status : 1
     * event : 1
     * ID : 0
     */
    public int status;
    public int event;
    public int ID;

}
