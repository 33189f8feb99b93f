/*
 * Reply model for the device info request. It gives the device name, the software string and a
 * list of {cmd, status} pairs, one per setting, which AllWinnerRepository turns into its status
 * map.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

import java.util.List;

/**
 * 用于获取camera设备信息
 *
 * {
 * 	"cmd": 2002,
 * 	"device_id": 0,
 * 	"device_name": "平面三一体双联DV",
 * 	"software": "Version-2124333-2021-11-23-18:06:02",
 * 	"info":[{"cmd":1018,"status":1},{"cmd":1019,"status":0},{"cmd":1001,"status":60000},{"cmd":1006,"status":0},{"cmd":1007,"status":1},{"cmd":1008,"status":1},{"cmd":1009,"status":0},{"cmd":1010,"status":1},{"cmd":1011,"status":0},{"cmd":1012,"status":0},{"cmd":1015,"status":2},{"cmd":1022,"status":1},{"cmd":1023,"status":0},{"cmd":1024,"status":0},{"cmd":1025,"status":0},{"cmd":1026,"status":1},{"cmd":1028,"status":0},{"cmd":1029,"status":0},{"cmd":1030,"status":0},{"cmd":1032,"status":3},{"cmd":1033,"status":0},{"cmd":1034,"status":0},{"cmd":1035,"status":2},{"cmd":1036,"status":12},{"cmd":1038,"status":0},{"cmd":1039,"status":10},{"cmd":1040,"status":2},{"cmd":1041,"status":0},{"cmd":1042,"status":0}]
 * }
 */
public class DeviceInfoBean {
    public int device_id;
    public String device_name;
    public String software;
    /**
     * getStateValue looks up each entry's status against the Index values of the menu entry with
     * the same cmd to find the option label.
     */
    public List<InfoBean> info;

    public static class InfoBean {
        /**
         * cmd : 1018
         * status : 1
         */

        public int cmd;
        public int status;
    }
}
