/*
 * Builds the screen once in initData: the intent extra chooses which mode group shows, and each
 * setting row is bound to a camera property, through bindChoice or, for sound recording, through
 * CameraProperties directly. Changes are written on the IO executor, read back from the camera and
 * posted to the UI thread, with a toast when the write reports failure. Rows without supporting
 * code are hidden after the binding.
 */
package com.eltemex.aCamdots.camera.sunplus.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraConstant;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.product.ISunplusCamera;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.camera.sunplus.bean.ChoiceProperty;
import com.eltemex.aCamdots.databinding.ActivitySunplusSettingBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.ligo.libcommon.utils.SpUtils;

/**
 * Camera settings: the record-mode group (extra is_video_mode true) or the photo-mode group, the
 * Wi-Fi screens and the firmware version. A row shows only when the camera supports its property;
 * rows whose property the app has no code for (motion detection, LED, voice broadcast, WDR, EV,
 * ISO, sharpness, burst, parking switch, format, reset, recovery) stay hidden.
 */
public class SunplusSettingActivity extends BaseActivity<ActivitySunplusSettingBinding> {
    /** Sound recording, 0 off / 1 on, as on the preview screen. */
    private static final int SOUND_RECORDING = 55217;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sunplus_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ISunplusCamera camera = CameraFactory.getInstance().getSunplusCamera();
        // A missing extra defaults to true, so the screen opens in record mode.
        boolean videoMode = getIntent().getBooleanExtra("is_video_mode", true);
        mBinding.llRecordMode.setVisibility(videoMode ? View.VISIBLE : View.GONE);
        mBinding.llPhotoMode.setVisibility(videoMode ? View.GONE : View.VISIBLE);
        mBinding.rlCameraParams.setOnClickListener(v -> mBinding.llCameraParams.setVisibility(
                mBinding.llCameraParams.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        // Rows in both mode groups are bound whatever the mode; only the group containers are
        // hidden, so an unsupported property hides its row inside either group.
        bindChoice(mBinding.rlCyclicRecord, mBinding.tvCyclicRecord, camera.getVideoFileLength());
        bindChoice(mBinding.rlGsensorLevel, mBinding.tvCamSensorLevel, camera.getGsensor());
        bindChoice(mBinding.rlCameraQuality, mBinding.tvCameraQuality, camera.getVideoSize());
        bindChoice(mBinding.rlSettingDatestamp, mBinding.tvSettingDatestamp, camera.getDateStamp());
        bindChoice(mBinding.rlParkingMonitorList, mBinding.tvParkingMonitorList, camera.getParkingMonitor());
        bindChoice(mBinding.rlTimelapseRecord, mBinding.tvTimelapseRecord, camera.getTimelapseRecord());
        bindChoice(mBinding.rlPhotoResolution, mBinding.tvPhotoResolution, camera.getImageSize());
        bindChoice(mBinding.rlTimeTakingPictures, mBinding.tvTimeTakingPictures, camera.getCaptureDelay());
        bindChoice(mBinding.rlContinuousShooting, mBinding.tvContinuousShooting, camera.getBurst());
        bindChoice(mBinding.rlWb, mBinding.tvWb, camera.getWhiteBalance());
        bindChoice(mBinding.rlLightSourceFrequency, mBinding.tvLightSourceFrequency, camera.getElectricityFrequency());
        bindSoundRecording();

        // These rows are hidden even if the camera supports them; the parking-monitor switch row
        // goes too, while the parking-monitor list row above stays bound.
        for (View row : new View[]{mBinding.rlMotionDetection, mBinding.rlLed, mBinding.rlVoiceBroadcast,
                mBinding.rlParkingMonitor, mBinding.rlEv, mBinding.rlIso, mBinding.rlSharpness, mBinding.rlWdr,
                mBinding.rlFormat, mBinding.rlRest, mBinding.rlRecovery}) {
            row.setVisibility(View.GONE);
        }

        mBinding.rlCameraSsid.setOnClickListener(v -> startActivity(SunplusWifiNameActivity.class));
        mBinding.rlCameraWifiSettings.setOnClickListener(v -> startActivity(SunplusPasswordSettingActivity.class));
        // Shows the firmware version stored in shared preferences, or an empty label when none was
        // stored.
        mBinding.tvCameraVersion.setText(SpUtils.getString(CameraConstant.CAMERA_FIRMWARE_VERSION, ""));
    }

    /** A tap offers the choices; the pick is written off the main thread and the row re-read. */
    private void bindChoice(View row, TextView value, ChoiceProperty<?> property) {
        // A null or unsupported property hides its row and attaches no listener, so the dialog
        // never opens for it.
        if (property == null || !property.isSupported()) {
            row.setVisibility(View.GONE);
            return;
        }
        value.setText(property.getCurrentUiString());
        row.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setSingleChoiceItems(property.getValueNames(), property.getCurrentIndex(), (dialog, which) -> {
                    // Dismissing before the write closes the dialog at once, before the camera
                    // call on the IO executor finishes.
                    dialog.dismiss();
                    ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                        boolean ok = property.setValueByPosition(which);
                        // The label is re-read rather than set to the picked name, so after a
                        // failed write it still shows the camera's real value.
                        String now = property.getCurrentUiString();
                        runOnUiThread(() -> {
                            value.setText(now);
                            if (!ok) {
                                showToast(R.string.set_failure);
                            }
                        });
                    });
                })
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    private void bindSoundRecording() {
        CameraProperties properties = CameraProperties.getInstance();
        if (!properties.hasFuction(SOUND_RECORDING)) {
            mBinding.rlSoundRecording.setVisibility(View.GONE);
            return;
        }
        // The NoEvent setter keeps the initial state from firing the listener, which would
        // otherwise write the value straight back to the camera.
        mBinding.sbSoundRecording.setCheckedImmediatelyNoEvent(properties.getCurrentPropertyValue(SOUND_RECORDING) == 1);
        mBinding.sbSoundRecording.setOnCheckedChangeListener((button, checked) ->
                ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                    boolean ok = properties.setPropertyValue(SOUND_RECORDING, checked ? 1 : 0);
                    // Read back after the write so the switch ends at the camera's actual state,
                    // for example off again if turning it on failed.
                    boolean on = properties.getCurrentPropertyValue(SOUND_RECORDING) == 1;
                    runOnUiThread(() -> {
                        // Again without an event, so reverting the switch does not start another
                        // write.
                        mBinding.sbSoundRecording.setCheckedImmediatelyNoEvent(on);
                        if (!ok) {
                            showToast(R.string.set_failure);
                        }
                    });
                }));
    }
}
