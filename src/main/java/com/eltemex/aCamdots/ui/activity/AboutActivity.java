/*
 * Shows the about screen with the app version, the saved camera firmware version when there is
 * one, a fixed address, and two link rows that each open an external page.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityAboutBinding;
import com.eltemex.aCamdots.util.SystemUtil;
import com.ligo.libcommon.utils.SpUtils;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements View.OnClickListener {

    @Override
    protected int customGetTitle() {
        return R.string.about;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The app version is a fixed string here and is not read from the installed package.
        mBinding.tvAppVersion.setText("1.0.2");
        String cameraVersion = SpUtils.getString("camera_firmware_version", "");
        // When no firmware version is saved under camera_firmware_version, the layout's own text
        // for tvCameraVersion stays in place.
        if (!TextUtils.isEmpty(cameraVersion)) {
            mBinding.tvCameraVersion.setText(cameraVersion);
        }
        mBinding.tvAddress.setText("100 Example Street, Suite 1, Sampletown 00000");
    }

    @Override
    protected void initEvent() {
        mBinding.llFacebook.setOnClickListener(this);
        mBinding.llYoutube.setOnClickListener(this);
    }

    /**
     * The page to open is chosen by the clicked view's id, and clicks from any other view do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_facebook) {
            SystemUtil.openUrl("https://www.facebook.com/example-camera-page");
        } else if (id == R.id.ll_youtube) {
            SystemUtil.openUrl("https://www.youtube.com/channel/UCexamplechannel");
        }
    }

}
