/*
 * Binds each DeviceSettingBean to item_device_setting, putting its name in the text view and its
 * icon resource id in the image view.
 */
package com.eltemex.aCamdots.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.bean.DeviceSettingBean;

public class DeviceSettingAdapter extends BaseQuickAdapter<DeviceSettingBean, BaseViewHolder> {

    public DeviceSettingAdapter() {
        super(R.layout.item_device_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceSettingBean item) {
        helper.setText(R.id.tv, item.name);
        helper.setImageResource(R.id.iv, item.icon);
    }
}
