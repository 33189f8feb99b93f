package com.eltemex.aCamdots.camera.hisi.preview;

import android.os.Bundle;
import android.view.View;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.CameraFactory;
import com.eltemex.aCamdots.camera.LivePreviewActivity;
import com.eltemex.aCamdots.camera.hisi.filemanager.HisiFileActivity;
import com.eltemex.aCamdots.camera.hisi.sdk.Common;
import com.eltemex.aCamdots.camera.hisi.sdk.HisiCamera;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;

/**
 * Live preview of a Hisi camera, with its record state, SD card notice and the video and photo
 * lists.
 */
public class HisiPreviewActivity extends LivePreviewActivity implements View.OnClickListener {
    private HisiCamera mCamera;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The same choice as HisiFileActivityPresenter.
        CameraFactory factory = CameraFactory.getInstance();
        if (CameraFactory.PRODUCT == CameraFactory.ID_HISI_V200) {
            mCamera = factory.getCurHisiv200Camera();
        } else if (CameraFactory.PRODUCT == CameraFactory.ID_HISI_REV200) {
            mCamera = factory.getHisiRev200Camera();
        } else {
            mCamera = factory.getHisiCamera();
        }
        startPreview(mCamera.getLiveUrl());
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            mCamera.setPhoneTime2Camera();
            refreshState();
        });
    }

    @Override
    protected void initEvent() {
        mBinding.clVideo.setOnClickListener(this);
        mBinding.clPhoto.setOnClickListener(this);
    }

    /**
     * Asks the camera for its SD card and record state, then shows them.
     */
    @Override
    protected void refreshState() {
        Common.SdCardInfo sdCardInfo = mCamera.getSdCardInfo();
        boolean recording = mCamera.isRecording();
        runOnUiThread(() -> {
            findViewById(R.id.tv_no_card_notice).setVisibility(hasNoCard(sdCardInfo) ? View.VISIBLE : View.GONE);
            mBinding.ivRecord.setVisibility(recording ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * True only when the camera reported a missing or faulty card.
     */
    private static boolean hasNoCard(Common.SdCardInfo sdCardInfo) {
        return sdCardInfo != null && sdCardInfo.status != Common.SdCardInfo.STATUS_READY;
    }

    @Override
    public void onClick(View v) {
        if (hasNoCard(mCamera.getLastSdCardInfo())) {
            showToast(R.string.wifi_sdcard);
            return;
        }
        HisiFileActivity.start(this, v.getId() == R.id.cl_video ? 88 : 32);
    }
}
