package com.eltemex.aCamdots.camera.allwinner.sdk.entity;

import java.util.List;

/**
 * 获取相机设置的菜单
 *
 * {
 *     "cmd": 3031,
 *     "Menu": [
 *         {
 *             "Name": "LDW",
 *             "Cmd": 5,
 *             "MenuList": [
 *                 {
 *                     "Id": "OFF",
 *                     "Index": 0
 *                 },
 *                 {
 *                     "Id": "ON",
 *                     "Index": 1
 *                 }
 *             ]
 *         },
 *         {
 *             "Name": "CAlALIBRATION",
 *             "Cmd": 6,
 *             "MenuList": [
 *                 {
 *                     "Id": "ON",
 *                     "Index": 0
 *                 },
 *                 {
 *                     "Id": "OFF",
 *                     "Index": 1
 *                 }
 *             ]
 *         },
 *         {
 *             "Name": "FCW",
 *             "Cmd": 7,
 *             "MenuList": [
 *                 {
 *                     "Id": "OFF",
 *                     "Index": 0
 *                 },
 *                 {
 *                     "Id": "ON",
 *                     "Index": 1
 *                 }
 *             ]
 *         }
 *     ]
 * }
 */
public class MenuItemBean {

    public List<MenuBean> Menu;

    public static class MenuBean {
        /**
         * Name : LDW
         * Cmd : 5
         * MenuList : [{"Id":"OFF","Index":0},{"Id":"ON","Index":1}]
         */

        public String Name;
        /**
         * Key for repository lookups; matches DeviceInfoBean.InfoBean.cmd.
         */
        public int Cmd;
        public List<MenuListBean> MenuList;

        public static class MenuListBean {
            /**
             * Id : OFF
             * Index : 0
             */

            public String Id;
            /**
             * Index is the device status value; order differs per menu (LDW has 0 = OFF,
             * CAlALIBRATION has 0 = ON), so never assume what 0 means.
             */
            public int Index;


        }
    }

}
