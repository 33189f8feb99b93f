/*
 * Lets the user rename the camera's Wi-Fi network. The text field starts with the phone's current
 * SSID. Tapping the toolbar's right text sends a trimmed, changed name to the camera through
 * CameraProperties. On success a property write runs on the IO executor and a dialog leads to
 * MainTabActivity; on failure a toast appears.
 */
package com.eltemex.aCamdots.camera.sunplus.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;

public class SunplusWifiNameActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvComplete;
    private EditText mEtSsid;
    /**
     * SSID read when the screen opened; an entry equal to it is ignored, so nothing is sent to the
     * camera.
     */
    private String mLastSsid;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_novatek_wifi_name;
    }

    protected void initView() {
        setTitle(R.string.wifi_ssid);
        mTvComplete = findViewById(R.id.right_text);
        mTvComplete.setText(R.string.complete_);
        mTvComplete.setVisibility(View.VISIBLE);
        mEtSsid = findViewById(R.id.et_ssid);
        mLastSsid = WifiUtil.getInstance().currentSSid(mContext);
        mEtSsid.setText(mLastSsid);
    }

    /**
     * BaseActivity.onCreate calls initEvent right after this, so the views are found here first.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
    }

    @Override
    protected void initEvent() {
        mTvComplete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:
                checkCameraSetting();
                break;
        }
    }

    private void checkCameraSetting() {
        String ssidName = mEtSsid.getText().toString().trim();
        // The entry is trimmed but mLastSsid is not, so typing "Cam " when "Cam" was loaded
        // returns here silently, with no toast or dialog.
        if (ssidName.equals(mLastSsid)) {
            return;
        }
        // A field holding only spaces trims to "" and falls to the too-short toast.
        if (!TextUtils.isEmpty(ssidName) && ssidName.length() >= 1) {
            // The SSID call runs on the UI thread, and its boolean chooses between the reboot
            // dialog and the failure toast.
            if (CameraProperties.getInstance().setCameraSsid(ssidName)) {
                // This follow-up write runs off the main thread, and the dialog is shown without
                // waiting for it or checking its result.
                ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                    CameraProperties.getInstance().setPropertyValue(0xD7C3, 1);
                });
                // Because the dialog cannot be cancelled, OK is the only way out, and it opens
                // MainTabActivity.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.reboot_tip)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(MainTabActivity.class);
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                showToast(R.string.set_failure);
            }
        } else {
            Toast.makeText(this, getString(R.string.ssid_too_short), Toast.LENGTH_SHORT).show();
        }
    }
}
