/*
 * Holds one process-wide cache of camera data, filled asynchronously through
 * AllWinnerCommand.getCmd requests and read synchronously through the getters. initDataSource
 * loads the settings menu, indexed by each entry's Cmd, and then the SD card status. getStatus
 * loads device info and rebuilds the status map for each command, while getSdcardStatus refreshes
 * only the SD status. Until the matching load has succeeded, the getters return null, 0 or an
 * empty string, and getStateValue joins the status map with the menu to turn a stored index into
 * its option label.
 */
package com.eltemex.aCamdots.camera.allwinner.sdk.data;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SimpleCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.DeviceInfoBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.MenuItemBean;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SdcardStatusBean;

import java.util.Iterator;
import java.util.List;

/**
 * 用于管理相机数据的仓库
 */
public class AllWinnerRepository {
    /**
     * 设备支持的菜单
     */
    private SparseArray<MenuItemBean.MenuBean> mMenuItemBeans;
    /**
     * 设备的状态
     */
    private SparseIntArray mCurStatusMap;
    /**
     * sd卡状态
     */
    private SdcardStatusBean mSdcardStatusBean;
    /**
     * 设备信息
     */
    private DeviceInfoBean mDeviceInfoBean;

    /**
     * Raw menu list from the last successful menu load, in device order; it stays null until then,
     * or when the reply has no Menu.
     */
    public List<MenuItemBean.MenuBean> Menu;

    /**
     * Creates an empty bean on first use, so callers get a non-null object before any SD status
     * has loaded; a later load replaces it.
     */
    public SdcardStatusBean getmSdcardStatus() {
        if(mSdcardStatusBean == null){
            mSdcardStatusBean = new SdcardStatusBean();
        }
        return mSdcardStatusBean;
    }

    /**
     * Holder class: the JVM initializes it, and so builds the single instance, on the first
     * getInstance call.
     */
    private static final class SingleTon {
        private static final AllWinnerRepository ALL_WINNER_REPOSITORY = new AllWinnerRepository();
    }

    public static AllWinnerRepository getInstance() {
        return SingleTon.ALL_WINNER_REPOSITORY;
    }


    /**
     * Private, so getInstance is the only way to reach the shared instance.
     */
    private AllWinnerRepository() {

    }

    /**
     * 初始化这个数据仓库
     */
    public void initDataSource(final SimpleCallback simpleCallback) {
        // Chains two requests: the SD status request is sent only after the menu request succeeds,
        // and the caller hears back once, after the second reply.
        AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GET_MENU_ITEM, MenuItemBean.class, new GetCallback<MenuItemBean>() {
            @Override
            public void onSuccess(int cmd, MenuItemBean menuItemBean) {
                // The index is replaced on every successful reply, so a reply without Menu leaves
                // an empty index and getMenuItem then returns null for every cmd.
                mMenuItemBeans = new SparseArray<>();

                if(menuItemBean != null && menuItemBean.Menu != null){
                    Menu = menuItemBean.Menu;
                    for (MenuItemBean.MenuBean menuBean : menuItemBean.Menu) {
                        // A repeated Cmd overwrites the earlier entry in the index, while Menu
                        // keeps both.
                        mMenuItemBeans.put(menuBean.Cmd, menuBean);
                    }
                }

                AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETCDRCARD_STATUS, SdcardStatusBean.class, new GetCallback<SdcardStatusBean>() {
                    @Override
                    public void onSuccess(int cmd, SdcardStatusBean sdcardStatusBean) {
                        mSdcardStatusBean = sdcardStatusBean;
                        if (simpleCallback != null) {
                            simpleCallback.success();
                        }
                    }

                    @Override
                    public void onFailed(int cmd, String errMsg) {
                        // An SD status failure is still reported as success, so initialization
                        // fails only when the menu request fails.
                        if (simpleCallback != null) {
                            simpleCallback.success();
                        }
                    }
                });

            }

            @Override
            public void onFailed(int cmd, String errMsg) {
                if (simpleCallback != null) {
                    simpleCallback.error(errMsg);
                }
            }
        });

    }


    /**
     * 获取设备状态
     *
     * @param simpleCallback
     */
    public void getStatus(final SimpleCallback simpleCallback) {
        // Device info carries one {cmd, status} pair per setting, as in the DeviceInfoBean
        // example.
        AllWinnerCommand.getCmd(AllWinnerCommand.IOTYPE_CDR_GETDEVICEINFO, DeviceInfoBean.class, new GetCallback<DeviceInfoBean>() {
            @Override
            public void onSuccess(int cmd, DeviceInfoBean deviceInfoBean) {
                mDeviceInfoBean = deviceInfoBean;

                if(mDeviceInfoBean != null && mDeviceInfoBean.info != null){
                    // The map is rebuilt only when info is present; otherwise any previous map is
                    // kept even though mDeviceInfoBean has been replaced.
                    mCurStatusMap = new SparseIntArray();
                    for (DeviceInfoBean.InfoBean infoBean : mDeviceInfoBean.info) {
                        mCurStatusMap.put(infoBean.cmd,infoBean.status);
                    }
                }

                if (simpleCallback != null) {
                    simpleCallback.success();
                }

            }

            @Override
            public void onFailed(int cmd, String errMsg) {
                if (simpleCallback != null) {
                    simpleCallback.error(errMsg);
                }
            }
        });


    }


    /**
     * 获取SD卡状态
     *
     * @param simpleCallback
     */
    public void getSdcardStatus(final SimpleCallback simpleCallback) {

        // Uses the literal command 1013, which the SdcardStatusBean doc lists for this reply.
        AllWinnerCommand.getCmd(1013, SdcardStatusBean.class, new GetCallback<SdcardStatusBean>() {

            @Override
            public void onSuccess(int cmd, SdcardStatusBean sdcardStatusBean) {
                mSdcardStatusBean = sdcardStatusBean;
                if (simpleCallback != null) {
                    simpleCallback.success();
                }
            }

            @Override
            public void onFailed(int cmd, String errMsg) {
                if (simpleCallback != null) {
                    simpleCallback.error(errMsg);
                }
            }
        });
    }

    /**
     * 获取cmd状态的数据
     */
    public int getStateId(int state) {
        // SparseIntArray.get yields 0 for a cmd the device did not report, so 0 covers unloaded
        // data, a missing cmd and a real index 0 alike.
        if(mCurStatusMap != null)return mCurStatusMap.get(state);
        return 0;
    }

    /**
     * 获取对应状态选项的值，就不是0 1 2那个序号
     *
     * @param state
     * @return
     */
    public String getStateValue(int state) {
        // Example with the MenuItemBean sample: state 5 has the options OFF/0 and ON/1, so if the
        // device reported status 1 for cmd 5, the loop returns "ON". When no Index matches, or
        // there is no menu, the result is an empty string.
        MenuItemBean.MenuBean menuItemBean = getMenuItem(state);
        String result = "";
        if(menuItemBean == null || menuItemBean.MenuList == null || menuItemBean.MenuList.size() == 0)return result;
        int index = getStateId(state);
        Iterator<MenuItemBean.MenuBean.MenuListBean> iterator = menuItemBean.MenuList.iterator();
        while(iterator.hasNext()){
            MenuItemBean.MenuBean.MenuListBean menuListBean = iterator.next();
            if(menuListBean.Index == index) {
                result = menuListBean.Id;
                break;
            }
        }
        return result;
    }


    /**
     * 设置状态值
     *
     * @param state
     */
    public void setState(int state, int value) {
        // Only updates an existing map, so before getStatus has succeeded the call has no effect.
        if(mCurStatusMap != null){
            mCurStatusMap.put(state,value);
        }
    }

    /**
     * 获取对应Cmd的Menu的菜单
     *
     * @param cmd
     */
    public MenuItemBean.MenuBean getMenuItem(int cmd) {
        if(mMenuItemBeans != null){
            return mMenuItemBeans.get(cmd);
        }
        return null;
    }

    public String getDeviceName(){
        String result = "";
        if(mDeviceInfoBean != null){
            // Still null if the reply lacked device_name.
            result = mDeviceInfoBean.device_name;
        }
        return result;
    }

    public String getCameraVersion(){
        String result = "";
        if(mDeviceInfoBean != null){
            // Still null if the reply lacked software.
            result = mDeviceInfoBean.software;
        }
        return result;
    }

}
