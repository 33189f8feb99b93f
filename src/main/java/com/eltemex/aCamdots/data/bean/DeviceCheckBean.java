/*
 * Holds a name and an integer state, with no behavior of its own.
 */
package com.eltemex.aCamdots.data.bean;

public class DeviceCheckBean {
    public String name;
    public int state;
}
