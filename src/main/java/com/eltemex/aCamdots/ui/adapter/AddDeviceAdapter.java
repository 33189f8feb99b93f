/*
 * Device grid adapter with one extra trailing slot for adding a device. Rows before data.size()
 * show a saved device; tapping its photo connects to it, and its delete icon asks before removing
 * it. The last row opens AddDeviceActivity. Deleting keeps data, App.Devices and App.DevicesMac in
 * step by index, lowers App.DeviceNums and rewrites the saved keys; when the list empties, the
 * activity's empty views replace the list.
 */
package com.eltemex.aCamdots.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.CameraConnectManager;
import com.eltemex.aCamdots.camera.bean.DeviceBean;
import com.eltemex.aCamdots.ui.activity.AddDeviceActivity;
import com.eltemex.aCamdots.util.UIUtils;
import com.ligo.libcommon.utils.SpUtils;

import java.util.List;

public class AddDeviceAdapter extends RecyclerView.Adapter< AddDeviceHolder > {
    private Activity activity;
    public List< DeviceBean > data;
    public static int show;
    /**
     * Static and shared by every instance: holds the position of the add slot that was last tapped
     * before AddDeviceActivity opens.
     */
    public static int touch;
    private static final int MSG_CAMERA_UNCONNECT = 2;

    public AddDeviceAdapter(Activity activity, List< DeviceBean > data) {
        this.activity = activity;
        this.data = data;
    }

    /**
     * Swaps the list reference without notifying; callers must refresh the adapter themselves.
     */
    public void setData(List< DeviceBean > data) {
        this.data = data;
    }

    public List<DeviceBean> getData() {
        return data;
    }

    /**
     * Appends to the current list, which must be mutable, without notifying.
     */
    public void addData(DeviceBean bean) {
        data.add(bean);
    }

    public void upData(List<DeviceBean> lists) {
        this.data = lists;
    }

    @Override
    public AddDeviceHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.add_device_item2, parent, false);
        return new AddDeviceHolder(view);
    }

    @Override
    public void onBindViewHolder(AddDeviceHolder holder, final int position) {
        // Item count is data.size()+1, so position == data.size() is always the trailing add slot;
        // getItemCount()==1 means the list is empty and position 0 is that slot. Both ivAdd and
        // photo open AddDeviceActivity.
        if (position == data.size() || getItemCount() == 1) {
            holder.ivAdd.setVisibility(View.VISIBLE);
            holder.cNormal.setVisibility(View.GONE);
            holder.ivAdd.setOnClickListener(view -> {
                touch = position;
                activity.startActivity(new Intent(activity, AddDeviceActivity.class));
            });
            holder.name.setText(UIUtils.getString(R.string.add_device));
            holder.photo.setBackgroundResource(R.drawable.jiahao2);

            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    touch = position;
                    activity.startActivity(new Intent(activity, AddDeviceActivity.class));
                }
            });
            holder.del.setVisibility(View.GONE);
        }
        // Device rows: any index of a non-empty list.
        if (getItemCount() > 1 && position < data.size()) {
            holder.ivAdd.setVisibility(View.GONE);
            holder.cNormal.setVisibility(View.VISIBLE);
            holder.name.setText(data.get(position).name);
            holder.photo.setBackgroundResource(data.get(position).icon);
            holder.del.setVisibility(View.VISIBLE);

            holder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the chosen device's deivceMode under CUR_DEVICE before connecting; the
                    // connect callback does nothing with its result.
                    SpUtils.putString("CUR_DEVICE", data.get(position).deivceMode);
                    CameraConnectManager.getInstance().connectCamera(activity,
                            new CameraConnectManager.CallBack() {
                                @Override
                                public void callBack(boolean isSuccess) {
                                }
                            });

                }
            });

            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(" ");
                    builder.setMessage(activity.getResources().getString(R.string.jiechu));
                    builder.setPositiveButton(R.string.yes, (dialogInterface, which) -> {
                        // Uses the position captured at bind time as the same index into data,
                        // App.Devices and App.DevicesMac, so all three lists must keep matching
                        // order.
                        data.remove(position);
                        App.DeviceNums = App.DeviceNums - 1;
                        App.Devices.remove(position);
                        App.DevicesMac.remove(position);


                        // The saved count comes from App.Devices.size(), not from the decremented
                        // App.DeviceNums.
                        SpUtils.putInt("DeviceNums", App.Devices.size());
                        Log.i("DeviceNums", String.valueOf(App.DeviceNums));
                        // A full refresh rebinds every row, so the positions captured by listeners
                        // match the shortened list.
                        notifyDataSetChanged();
                        // Empty list: show text1 and addD and hide the recycler; these ids must
                        // exist in the hosting activity's layout.
                        if (data.size() == 0) {
                            activity.findViewById(R.id.text1).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.addD).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.fragment_si_ap_recy1).setVisibility(View.GONE);
                        } else {
                            // Rewrites Device0..DeviceN-1 and DeviceMac0..DeviceMacN-1 so the saved
                            // indexes stay contiguous.
                            // For example, after removing index 1 of 3, the old Device2 value is
                            // saved as Device1.
                            for (int i = 0; i < App.Devices.size(); i++) {
                                SpUtils.putInt("Device" + i, App.Devices.get(i).intValue());
                                SpUtils.putString("DeviceMac" + i, App.DevicesMac.get(i));
                            }
                        }
                    });
                    builder.setNeutralButton(R.string.no, (dialogInterface, i) -> {
                        dialogInterface.dismiss();
                    });

                    builder.create().show();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // One more than data for the add slot; data must not be null.
        return data.size() + 1;
    }

    private void showUnAuthorizedDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.notice)
                .setMessage(R.string.devices_unauthorized)
                .setNegativeButton(R.string.confirm, null)
                .create();
        // Notice with a single confirm button and no click action.
        dialog.show();
    }

}
