/*
 * Main screen after start-up: a ViewPager holding three fragments (home, device, mine), kept in
 * step with a radio-button bar in both directions. The saved language choice is applied to the
 * resources before the layout is inflated. On creation, and on each network-available event from
 * the 4G client, it starts a background authorization; the events also trigger a device-info
 * upload. The listener is registered in initData and removed in onDestroy. Back needs two presses
 * within two seconds to close the screen.
 */
package com.eltemex.aCamdots;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Network;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import com.eltemex.aCamdots.authority.AuthorizationClient;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraConnectManager;
import com.eltemex.aCamdots.net.ConnectStatus;
import com.eltemex.aCamdots.net.NetStatusListener;
import com.eltemex.aCamdots.net.NetWorkClient4G;
import com.eltemex.aCamdots.service.DeviceInfoClient;
import com.eltemex.aCamdots.ui.adapter.SectionsPagerAdapter;
import com.eltemex.aCamdots.ui.fragment.AlbumFragment;
import com.eltemex.aCamdots.ui.fragment.HomeFragment;
import com.eltemex.aCamdots.ui.fragment.MineFragment;
import com.eltemex.aCamdots.ui.fragment.SimpleApplicationFragment;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.libcommon.utils.ToastUtil;

import java.util.Locale;

public class MainTabActivity extends BaseActivity implements View.OnClickListener, NetStatusListener {

    private static final String TAG = "MainTabActivity";
    /**
     * When set and in edit mode, a back press leaves edit mode instead of counting toward exit.
     */
    private AlbumFragment mAlbumFragment;

    private RadioButton mRbHome;
    private RadioButton mRbApp;
    private RadioButton mRbAblum;
    private RadioButton mRbMine;
    private ViewPager mViewPager;
    private SectionsPagerAdapter adapter;
    private RadioGroup mRadioGroup;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    private Bundle savedInstanceState;

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        mRbHome = findViewById(R.id.rb_home);
        mRbApp = findViewById(R.id.rb_application1);
        mRbMine = findViewById(R.id.rb_mine);
        mRadioGroup = findViewById(R.id.rg_main);
        // Home starts checked; initEvent may then move the pager to another page.
        mRadioGroup.check(R.id.rb_home);
        mViewPager = findViewById(R.id.viewpager);
        // A limit of 2 on each side keeps all three pages alive, so switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(2);
        adapter = new SectionsPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment(), getString(R.string.home));
        adapter.addFragment(new SimpleApplicationFragment(), getString(R.string.device));
        // The page order, 0 home, 1 device and 2 mine, must match the indexes used in
        // onPageSelected, in onClick and for the "album" extra.
        adapter.addFragment(new MineFragment(this), getString(R.string.mine));
        mViewPager.setAdapter(adapter);
        AuthorizationClient.authorizeBg();
        NetWorkClient4G.getInstance().addWifiStatusListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The locale must change before super inflates the layout, or the views would load their
        // strings in the previous locale.
        changeLanguage();
        super.setContentView(layoutResID);
    }

    public void changeLanguage() {
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // The stored index means 1 simplified Chinese, 2 traditional Chinese and 3 English. Any
        // other value, including the default 0, follows the system locale.
        int languageIndex = SpUtils.getInt(Constant.SpKey.LANGUAGE_INDEX, 0);
        DisplayMetrics dm = resources.getDisplayMetrics();
        switch (languageIndex) {
            case 1:// 简体中文
                configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
                break;
            case 2:// 繁体中文
                configuration.setLocale(Locale.TRADITIONAL_CHINESE);
                break;
            case 3:// 英文
                configuration.setLocale(Locale.ENGLISH);
                break;
            default:// 跟随系统
                configuration.setLocale(Locale.getDefault());
                break;
        }
        resources.updateConfiguration(configuration, dm);
    }

    @Override
    protected void initEvent() {
        mRbHome.setOnClickListener(this);
        mRbApp.setOnClickListener(this);
        mRbMine.setOnClickListener(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio bar in step when the user swipes; the radio buttons' click
                // listeners move the pager the other way.
                switch (position) {
                    case 0:
                        mRbHome.setChecked(true);
                        break;
                    case 1:
                        mRbApp.setChecked(true);
                        break;
                    case 2:
                        mRbMine.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The "album" extra opens page 2, the mine page; without it the screen opens on home.
        boolean album = getIntent().getBooleanExtra("album", false);
        mViewPager.setCurrentItem(album ? 2 : 0);
    }


    /**
     * The device tab's connectCamera asks for its permissions through this screen; granting
     * resumes the search.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraConnectManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void goBack() {
        // Routes the base back action to the same two-press exit instead of finishing at once.
        exitApp();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back key event is consumed, so the default back handling never runs. Only the
        // first ACTION_DOWN, with repeat count 0, acts, so holding the key does not fire
        // repeatedly.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    if (mAlbumFragment != null && mAlbumFragment.isEditMode()) {
                        mAlbumFragment.setEditMode(false);
                    } else {
                        exitApp();
                    }
                }
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void exitApp() {
        // The first press shows a toast and records the time, and a second press within 2000 ms
        // finishes. Example: presses at t=0 and t=1500 close the screen, while presses at t=0 and
        // t=2500 just show the toast again and restart the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShortToast(this, R.string.exit_program);
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, so the singleton client no longer holds or calls
        // this activity once it is destroyed.
        NetWorkClient4G.getInstance().removeWifiStatusListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rb_home:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rb_application1:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rb_mine:
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onEvent(ConnectStatus status, Network net) {

        // Only AVAILABLE triggers work, so authorization and the device-info upload repeat each
        // time the network comes back.
        if (status.equals(ConnectStatus.AVAILABLE)) {
            AuthorizationClient.authorizeBg();
            DeviceInfoClient.uploadDeviceInfoBg();
        }
    }
}
