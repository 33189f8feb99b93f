package com.eltemex.aCamdots.camera.allwinner.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.allwinner.adapter.AllWinnerSettingAdapter;
import com.eltemex.aCamdots.camera.allwinner.adapter.OnItemClickListener;
import com.eltemex.aCamdots.camera.allwinner.sdk.data.AllWinnerRepository;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.MenuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera's settings: a Wi-Fi name row, then one row per item of the menu the camera reported
 * (AllWinnerRepository.Menu) with its current value. A menu row opens its option list.
 */
public class AllWinnerSettingActivity extends BaseActivity implements OnItemClickListener {
    private AllWinnerSettingAdapter mAdapter;
    private View mWifiNameRow;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_winner_setting;
    }

    @Override
    protected int customGetTitle() {
        return R.string.camera_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mWifiNameRow = findViewById(R.id.rl_wifi_name);
        ((TextView) mWifiNameRow.findViewById(R.id.tv_name)).setText(R.string.wifi_ssid);
        mWifiNameRow.setOnClickListener(v -> startActivity(AllWinnerWifiNameActivity.class));

        RecyclerView recyclerView = findViewById(R.id.rv_setting);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AllWinnerSettingAdapter(new ArrayList<>());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Reloads on every return: a sub-setting may have changed a value, and a language change
     * reloads the whole menu.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) mWifiNameRow.findViewById(R.id.tv_value)).setText(WifiUtil.getInstance().currentSSid(this));
        List<MenuItemBean.MenuBean> menu = AllWinnerRepository.getInstance().Menu;
        mAdapter.clear();
        if (menu != null) mAdapter.add(menu);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        MenuItemBean.MenuBean menuBean = mAdapter.getItem(position);
        AllWinnerSubSettingActivity.start(this, menuBean.Cmd, menuBean.Name.trim());
    }
}
