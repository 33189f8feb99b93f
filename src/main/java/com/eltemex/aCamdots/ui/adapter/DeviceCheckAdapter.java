/*
 * Binds DeviceCheckBean rows to item_device_check, showing the name and a state icon.
 */
package com.eltemex.aCamdots.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.bean.DeviceCheckBean;

public class DeviceCheckAdapter extends BaseQuickAdapter<DeviceCheckBean, BaseViewHolder> {
    public DeviceCheckAdapter() {
        super(R.layout.item_device_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceCheckBean item) {
        helper.setText(R.id.tv_name, item.name);
        // State 1 shows ic_normal and 3 shows ic_danger; any other value, such as 0 or 2, shows
        // the testing icon.
        switch (item.state) {
            case 1:
                helper.setImageResource(R.id.iv_state, R.drawable.ic_normal);
                break;
            case 3:
                helper.setImageResource(R.id.iv_state, R.drawable.ic_danger);
                break;
            default:
                helper.setImageResource(R.id.iv_state, R.drawable.testing);
                break;
        }
    }
}
