/*
 * Shows the user's previously added camera models in a two-column grid and lets the user start a
 * camera connection. The grid is rebuilt from the shared App.Devices model indices and
 * App.DevicesMac strings, with each index looked up in Constant.deviceDatas. A lifecycle observer
 * appends a model newly chosen in DeviceAddGuideActivity, read from that activity's static fields,
 * and persists it through SpUtils. A Wi-Fi receiver, registered in initData and unregistered in
 * onDestroy, returns the user to MainTabActivity when the network drops while CameraFactory
 * reports a connection. Banner helpers cache one serialized advert per slot in a private file and
 * refresh it from the server.
 */
package com.eltemex.aCamdots.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseFragment;
import com.eltemex.aCamdots.camera.CameraConnectManager;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.bean.AuthenticationBean;
import com.eltemex.aCamdots.camera.bean.DeviceBean;
import com.eltemex.aCamdots.data.bean.AdvertisementInfoBean;
import com.eltemex.aCamdots.data.bean.AdvertisementPagebean;
import com.eltemex.aCamdots.data.bean.HomeBannerBean;
import com.eltemex.aCamdots.data.db.AuthenticationDao;
import com.eltemex.aCamdots.databinding.FragmentSimpleApplicationBinding;
import com.eltemex.aCamdots.net.RequestMethods;
import com.eltemex.aCamdots.ui.activity.AddDeviceActivity;
import com.eltemex.aCamdots.ui.activity.DeviceAddGuideActivity;
import com.eltemex.aCamdots.ui.adapter.AddDeviceAdapter;
import com.eltemex.aCamdots.ui.adapter.ImageBannerAdapter;
import com.eltemex.aCamdots.util.httputils.HttpUtil;
import com.ligo.libcommon.utils.LanguageUtil;
import com.ligo.libcommon.utils.SpUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SimpleApplicationFragment extends BaseFragment<FragmentSimpleApplicationBinding> implements View.OnClickListener, LifecycleOwner {

    private String TAG = "SimpleApplicationFragment";
    static int vis = 1;
    private List<HomeBannerBean> bannerBeanList = new ArrayList<>();
    public static int isUp = 0;
    LinearLayoutManager linearLayoutManager;
    AddDeviceAdapter addDeviceAdapter;

    /**
     * Static and shared, it is replaced with a new empty list every time initEvent runs.
     */
    public static List<DeviceBean> oftenDeviceBean;
    /**
     * Backs the grid adapter. Entry i comes from App.Devices at index i, paired with
     * App.DevicesMac at the same index.
     */
    private List<DeviceBean> savedDevices = new ArrayList<>();

    private ImageBannerAdapter mBannerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registered once per view setup here and released in onDestroy, so each registration has
        // one matching unregister.
        registerWifi();

    }

    @Override
    protected int getLayoutId(Bundle bundle) {
        return R.layout.fragment_simple_application;
    }

    @Override
    protected void initEvent() {

        oftenDeviceBean = new ArrayList<>();
        mBinding.llConnectDevice.setOnClickListener(this);

        //初始化使用过的设备
        if (App.Devices.size() > 0) {
            for (int i = 0; i < App.Devices.size(); i++) {
                try {
                    // setMac is applied to the bean taken from Constant.deviceDatas, not to a new
                    // object built here.
                    DeviceBean everyTimeDeviceBean = Constant.deviceDatas.get(App.Devices.get(i));
                    everyTimeDeviceBean.setMac(App.DevicesMac.get(i));
                    Log.i("poo", App.DevicesMac.get(i));
                    savedDevices.add(everyTimeDeviceBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        addDeviceAdapter = new AddDeviceAdapter(getActivity(), savedDevices);
        //设置为两列显示
        linearLayoutManager = new GridLayoutManager(getContext(), 2);

        mBinding.fragmentSiApRecy1.setAdapter(addDeviceAdapter);
        mBinding.fragmentSiApRecy1.setLayoutManager(linearLayoutManager);

        mBinding.addD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), AddDeviceActivity.class));
            }
        });

        // ON_START, ON_RESUME and ON_PAUSE all take the same branch, so the show flag and the
        // pending-add check run several times per visit. ON_STOP does nothing.
        getLifecycle().addObserver((LifecycleEventObserver) (lifecycleOwner, event) -> {
            if (Lifecycle.Event.ON_STOP.equals(event)) {

            } else if (Lifecycle.Event.ON_RESUME.equals(event) || Lifecycle.Event.ON_PAUSE.equals(event) || Lifecycle.Event.ON_START.equals(event)) {
                //机型描述 设备列表隐藏

                if (App.Devices.size() > 0) {
                    // The layout reads show as 0 when at least one device is saved and 1 when none
                    // is.
                    mBinding.setShow(0);
                } else {
                    mBinding.setShow(1);
                }


                Log.i("curDeviceMode", SpUtils.getString("camera_product_model", ""));
                // A device is added only when the guide has finished, the model index lies in
                // 0..5, and no grid item already has that model's name. For example, chosenModel 3
                // with no item named like deviceDatas entry 3 gets appended.
                if (DeviceAddGuideActivity.isFinished == 1 && DeviceAddGuideActivity.chosenModel >= 0 & DeviceAddGuideActivity.chosenModel <= 5 && isRepeatByName(DeviceAddGuideActivity.chosenModel) == 1) {
                    App.Devices.add(DeviceAddGuideActivity.chosenModel);
                    // The value stored as the MAC is the SSID of the network the phone is on when
                    // the lifecycle event fires.
                    App.DevicesMac.add(WifiUtil.getInstance().currentSSid(mContext));
                    // Saved under the new last slot. For example, with 2 devices before, it writes
                    // Device2 and DeviceMac2 and sets DeviceNums to 3.
                    int slot = App.Devices.size() - 1;
                    SpUtils.putInt("Device" + slot, App.Devices.get(slot));
                    SpUtils.putString("DeviceMac" + slot, App.DevicesMac.get(slot));
                    // DeviceNums in SpUtils is set from the list size, while App.DeviceNums below
                    // is incremented on its own.
                    SpUtils.putInt("DeviceNums", App.Devices.size());
                    Log.i("Listt", String.valueOf(App.Devices.size()));
                    App.DeviceNums++;

                    DeviceBean everyTimeDeviceBean = Constant.deviceDatas.get(DeviceAddGuideActivity.chosenModel);
                    everyTimeDeviceBean.setMac(WifiUtil.getInstance().currentSSid(mContext));
                    addDeviceAdapter.addData(everyTimeDeviceBean);
                    addDeviceAdapter.notifyDataSetChanged();
                    DeviceAddGuideActivity.isFinished = 0;
                    // 10 lies outside the 0..5 range checked above, so the same choice is not
                    // added again on the next lifecycle event.
                    DeviceAddGuideActivity.chosenModel = 10;
                }


            }
        });


    }


    /**
     * Scans linearly and compares deivceMode without case. It returns the first match, or null
     * when no model matches.
     */
    private DeviceBean getDeviceBeanByName(String deviceName) {
        for (DeviceBean everyTimeDeviceBean : Constant.deviceDatas) {
            if (everyTimeDeviceBean.deivceMode.equalsIgnoreCase(deviceName)) {
                return everyTimeDeviceBean;
            }
        }
        return null;
    }

    /**
     * getAdv indexes bannerBeanList and calls mBannerAdapter, so this must run first. Each call
     * appends the home banner data again.
     */
    public void useBanner() {
        bannerBeanList.addAll(HomeBannerBean.getHomeBannerData());
        mBannerAdapter = new ImageBannerAdapter(bannerBeanList, mContext);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_connect_device:
                // The authorization record is keyed by the current network's BSSID. Only a record
                // with STATUS 2 blocks the connection; a missing record (null) lets it go ahead.
                String bssid = WifiUtil.getInstance().currentBssid(mContext);
                AuthenticationBean authenticationBean = new AuthenticationDao().getAuthentication(bssid);
                if (authenticationBean != null && authenticationBean.STATUS == 2) { //没有被授权的设备
                    //弹窗提示授权
                    showUnAuthorizedDialog();
                } else {
                    // The current product model is copied into CUR_DEVICE before connecting.
                    SpUtils.putString("CUR_DEVICE", SpUtils.getString("camera_product_model", ""));
                    CameraConnectManager.getInstance().connectCamera(mContext, null);
                }
                break;
        }
    }


    private void initAdvertisement() {
        // Requests advert slots 0, 1 and 2. bannerBeanList must hold at least three entries or
        // getAdv throws.
        for (int i = 0; i < 3; i++) {
            getAdv(i);
        }
    }

    private void showUnAuthorizedDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setTitle(R.string.notice)
                .setMessage(R.string.devices_unauthorized)
                .setNegativeButton(R.string.confirm, null).create();
        alertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flag on every resume means the Wi-Fi receiver redirects only after
        // something sets it true again.
        CameraFactory.getInstance().isConnected = false;

        // The list is rebuilt only when it already holds items. If it is empty at resume, the
        // adapter is left as it is. For example, two entries are cleared and refilled from the
        // current App.Devices.
        if (savedDevices.size() != 0) {

            savedDevices.clear();
            if (App.Devices.size() > 0) {
                for (int i = 0; i < App.Devices.size(); i++) {
                    try {

                        DeviceBean everyTimeDeviceBean = Constant.deviceDatas.get(App.Devices.get(i));
                        everyTimeDeviceBean.setMac(App.DevicesMac.get(i));
                        Log.i("poo", App.DevicesMac.get(i));

                        Log.i("wifiname1", App.DevicesMac.get(i));
                        savedDevices.add(everyTimeDeviceBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            addDeviceAdapter.setData(savedDevices);
            addDeviceAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void onStart() {
        super.onStart();

    }


    //控制广告图变更
    private void getAdv(int objType) {
        //读取广告图缓存
        AdvertisementInfoBean advBean = readAdv(objType);
        // The cached advert is shown before the network request, so the slot has an image even
        // when the reply is slow or fails.
        if (advBean != null) {
            bannerBeanList.get(objType).viewType = 3;
            bannerBeanList.get(objType).imageUrl = advBean.cover;
            bannerBeanList.get(objType).linkUrl = advBean.link;
        }
        mBannerAdapter.updateData();

        //请求广告图
        RequestMethods.advertisementGet(2, objType, LanguageUtil.getLanguage(), new HttpUtil.Callback<AdvertisementPagebean>() {
            @Override
            public void onCallback(AdvertisementPagebean data) {
                // A null or empty page leaves the cached banner in place. Only the first advert of
                // the page is used.
                if (data == null || data.data == null || data.data.size() <= 0) return;
                AdvertisementInfoBean advBean = data.data.get(0);
                // Saving it first lets the next getAdv call show this advert from cache right
                // away.
                saveAdv(objType, advBean);
                bannerBeanList.get(objType).viewType = 3;
                bannerBeanList.get(objType).imageUrl = advBean.cover;
                mBannerAdapter.updateData();
            }
        });
    }

    /**
     * Reads file "advdata" plus the slot number from app-private storage. It returns null when the
     * file is missing (FileNotFoundException is an IOException) or cannot be deserialized. A
     * stored object of another type would throw ClassCastException, which is not caught.
     */
    private AdvertisementInfoBean readAdv(int objType) {
        FileInputStream is = null;
        ObjectInputStream ois = null;
        try {
            is = mContext.openFileInput("advdata" + objType);
            ois = new ObjectInputStream(is);
            return (AdvertisementInfoBean) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    private void saveAdv(int objType, AdvertisementInfoBean advBean) {
        FileOutputStream os = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE truncates any earlier file, so each slot keeps only the latest advert.
            os = mContext.openFileOutput("advdata" + objType, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(os);
            oos.writeObject(advBean);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // Only the first recorded device is compared
    private int isRepeatOfFirst(int num) {
        // Returns 1 whenever savedDevices is empty, whatever App.Devices holds. Otherwise it
        // returns 0 only when the first App.Devices value equals num. For example, with Devices
        // [4, 1] and num 1 it returns 1.
        if (savedDevices.size() > 0) {
            Iterator<Integer> iterator = App.Devices.iterator();
            // next() yields an Integer that is unboxed for the == comparison with the int, so
            // values compare numerically.
            if (iterator.hasNext() && iterator.next() == num) {
                return 0;
            }

            return 1;


        } else {
            return 1;
        }


    }

    /**
     * Returns 0 if any adapter item shares a name with deviceDatas entry num, else 1. It reads the
     * adapter's data directly, so it needs the adapter that initEvent creates.
     */
    int isRepeatByName(int num) {
        for (int i = 0; i < addDeviceAdapter.data.size(); i++) {
            if (Constant.deviceDatas.get(num).name.equals(addDeviceAdapter.data.get(i).name)) {
                return 0;
            }
        }
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterWifi();
    }

    /**
     * Acts only on broadcasts whose network state is not CONNECTED.
     */
    private BroadcastReceiver mWifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Parcelable mNetworkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (mNetworkInfo != null) {
                NetworkInfo networkInfo = (NetworkInfo) mNetworkInfo;
                boolean isConnected = networkInfo.getState() == NetworkInfo.State.CONNECTED;
                Log.e("TAG", "isConnected:" + isConnected);
                if (!isConnected) {//断开
                    if (CameraFactory.getInstance().isConnected) {
                        // The flag is cleared before starting the activity, so repeated disconnect
                        // broadcasts start MainTabActivity only once.
                        CameraFactory.getInstance().isConnected = false;
                        mContext.startActivity(new Intent(mContext, MainTabActivity.class));
                    }
                }
            }
        }
    };

    private void registerWifi() {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(mWifiReceiver, filter);
    }

    private void unRegisterWifi() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this must stay paired with registerWifi.
        mContext.unregisterReceiver(mWifiReceiver);
    }
}
