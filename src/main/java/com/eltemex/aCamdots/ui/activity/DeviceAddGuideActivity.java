/*
 * Walks the user through three instruction pages before connecting to a camera. The current page
 * is kept in mCurStep and redrawn through updatePage after each change. The Next button moves
 * forward one page, and on the last page it asks CameraConnectManager to connect. A successful
 * connection sets the static isFinished to 1 and closes the screen. goBack moves back one page, or
 * closes the screen from the first page.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraConnectManager;
import com.eltemex.aCamdots.common.DeviceAddGuideStep;
import com.eltemex.aCamdots.databinding.ActivityDeviceAddGuideBinding;
import com.ligo.libcommon.utils.SpUtils;

public class DeviceAddGuideActivity extends BaseActivity<ActivityDeviceAddGuideBinding> {

    private DeviceAddGuideStep mCurStep = DeviceAddGuideStep.FIRST_STEP;

    /**
     * Starts at 0 and is set to 1 here only after a successful connection.
     */
    public static int isFinished = 0;

    /**
     * Keeps the model position copied from AddDeviceActivity.DeviceNum in initEvent, and holds it
     * after DeviceNum is reset to 10.
     */
    public static int chosenModel = 0;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_device_add_guide;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        updatePage();
    }

    @Override
    protected void initEvent() {
        // The copy has to be taken before the reset on the next line, or the tapped position is
        // lost. For example, tapping the third model stores 2 here and leaves DeviceNum at 10.
        chosenModel = AddDeviceActivity.DeviceNum;
        AddDeviceActivity.DeviceNum = 10;
        mBinding.btnNextStep.setOnClickListener(v -> {
            if (mCurStep == DeviceAddGuideStep.FIRST_STEP) {
                mCurStep = DeviceAddGuideStep.TWO_STEP;
                AddDeviceActivity.DeviceNum = 10;
                String cur = SpUtils.getString("CUR_DEVICE", "");
                // Models D4 and D5 hide the settings icon and get their own wording for the next
                // page. The text is set here, before updatePage shows that page.
                if ("D4".equals(cur) || "D5".equals(cur)) {
                    mBinding.iconSetting.setVisibility(View.GONE);
                    mBinding.tvDeviceGuide4.setText(R.string.add_device_guide_d4_d5);
                } else {
                    mBinding.tvDeviceGuide4.setText(R.string.add_device_guide_4);
                }
            } else if (mCurStep == DeviceAddGuideStep.TWO_STEP) {
                mCurStep = DeviceAddGuideStep.THREE_STEP;
                AddDeviceActivity.DeviceNum = 10;
            } else if (mCurStep == DeviceAddGuideStep.THREE_STEP) {
                AddDeviceActivity.DeviceNum = 10;
                // The flag is cleared as soon as the connect attempt starts, whatever its outcome.
                SpUtils.putBoolean("FIRST_ADD_DEVICE", false);
                // On the last page mCurStep stays THREE_STEP, so each further tap starts a new
                // connect attempt while updatePage redraws the same page.
                CameraConnectManager.getInstance().connectCamera(mContext, new CameraConnectManager.CallBack() {
                    @Override
                    public void callBack(boolean isConnected) {
                        if (isConnected) {
                            Log.i("DeviceNums", String.valueOf(App.DeviceNums));
                            // The device list screen takes the new device in and saves it.
                            isFinished = 1;
                            finish();
                        } else {
                            AddDeviceActivity.DeviceNum = 10;
                        }
                    }
                });
            }
            // Runs after every tap, so DeviceNum is back at 10 whichever branch ran.
            AddDeviceActivity.DeviceNum = 10;
            updatePage();
        });
    }

    /**
     * Shows only the panel for mCurStep and sets the matching toolbar title and button label.
     */
    private void updatePage() {
        switch (mCurStep) {
            case FIRST_STEP:
                mBinding.clFirstStep.setVisibility(View.VISIBLE);
                mBinding.clTwoStep.setVisibility(View.GONE);
                mBinding.clThreeStep.setVisibility(View.GONE);
                mBinding.ilHead.toolbarTitle.setText(R.string.first_step);
                mBinding.btnNextStep.setText(R.string.confirm);
                break;
            case TWO_STEP:
                mBinding.clFirstStep.setVisibility(View.GONE);
                mBinding.clTwoStep.setVisibility(View.VISIBLE);
                mBinding.clThreeStep.setVisibility(View.GONE);
                mBinding.ilHead.toolbarTitle.setText(R.string.second_step);
                mBinding.btnNextStep.setText(R.string.confirm);
                Log.i("wwwqqq", String.valueOf(AddDeviceActivity.DeviceNum));
                Log.i("wwwqqq",SpUtils.getString("CUR_DEVICE", ""));
                String curFlag = SpUtils.getString("CUR_DEVICE", "");
                // T08 and T06 each get their own pair of guide photos. Any other CUR_DEVICE value,
                // including an empty one, shows the default pair.
                if (curFlag.equals("T08")) {
                    mBinding.ivGuidePhotoTwo1D61.setVisibility(View.VISIBLE);
                    mBinding.ivGuidePhotoTwo2D62.setVisibility(View.VISIBLE);
                } else if (curFlag.equals("T06")) {
                    mBinding.ivGuidePhotoTwo1D2P1.setVisibility(View.VISIBLE);
                    mBinding.ivGuidePhotoTwo2D2P2.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivGuidePhotoTwo1.setVisibility(View.VISIBLE);
                    mBinding.ivGuidePhotoTwo2.setVisibility(View.VISIBLE);
                }

                break;
            case THREE_STEP:
                mBinding.clFirstStep.setVisibility(View.GONE);
                mBinding.clTwoStep.setVisibility(View.GONE);
                mBinding.clThreeStep.setVisibility(View.VISIBLE);
                mBinding.ilHead.toolbarTitle.setText(R.string.third_step);
                // Only the last page labels the button as finishing.
                mBinding.btnNextStep.setText(R.string.finish);
                break;
            default:
                break;
        }
    }

    /**
     * connectCamera asks for its permissions through this screen; granting resumes the search.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CameraConnectManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void goBack() {
        // From the second or third page the step moves back one page instead of closing. For
        // example, THREE_STEP returns to TWO_STEP, and updatePage shows that page again.
        if (mCurStep == DeviceAddGuideStep.FIRST_STEP) {
            finish();
        } else if (mCurStep == DeviceAddGuideStep.TWO_STEP) {
            mCurStep = DeviceAddGuideStep.FIRST_STEP;
        } else if (mCurStep == DeviceAddGuideStep.THREE_STEP) {
            mCurStep = DeviceAddGuideStep.TWO_STEP;
        }
        updatePage();
    }

}
