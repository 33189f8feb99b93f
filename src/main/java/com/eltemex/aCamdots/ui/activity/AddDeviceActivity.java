/*
 * Lists the supported camera models from Constant.deviceDatas in a two-column grid and starts the
 * add-device guide for the model tapped. The choice is passed on in two ways. The tapped position
 * goes into the static DeviceNum, which DeviceAddGuideActivity copies and then resets to 10. The
 * model's deivceMode string is saved under CUR_DEVICE, and the guide reads it to pick its text and
 * photos.
 */
package com.eltemex.aCamdots.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.Router;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.bean.DeviceBean;
import com.eltemex.aCamdots.view.WrapContentGridLayoutManager;
import com.ligo.libcommon.utils.SpUtils;

import java.util.List;

public class AddDeviceActivity extends BaseActivity {
    private RecyclerView mRecyclerView;

    /**
     * Holds 10 while no model is pending, and a tap overwrites it with the adapter position before
     * the guide opens.
     */
    public static int DeviceNum = 10;

    @Override
    protected int customGetTitle() {
        return R.string.add_device;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_device;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(AddDeviceActivity.this, 2));
        // The adapter keeps a reference to the shared list, so the item count and contents follow
        // Constant.deviceDatas.
        mRecyclerView.setAdapter(new RecyclerviewAdapter(AddDeviceActivity.this, Constant.deviceDatas));
    }

    public class RecyclerviewAdapter extends RecyclerView.Adapter<RecyclerviewAdapter.ViewHolder> {
        private Context context;
        private List<DeviceBean> data;

        public RecyclerviewAdapter(Context context, List<DeviceBean> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.add_device_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_name.setText(data.get(position).name);
            holder.iv_icon.setBackgroundResource(data.get(position).icon);
            holder.iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DeviceNum and CUR_DEVICE are both set before Router.start because the guide
                    // reads DeviceNum while it sets up. This screen then finishes, so going back
                    // from the guide does not return here.
                    DeviceNum = position;
                    Log.e("9527", "position = " + position + ",name = " + data.get(position).name);
                    SpUtils.putString("CUR_DEVICE", data.get(position).deivceMode);
                    Log.i("asas", data.get(position).deivceMode);
                    Router.start(AddDeviceActivity.this, DeviceAddGuideActivity.class);
                    AddDeviceActivity.this.finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_name;
            private ImageView iv_icon;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_icon = itemView.findViewById(R.id.iv_icon);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }


}
