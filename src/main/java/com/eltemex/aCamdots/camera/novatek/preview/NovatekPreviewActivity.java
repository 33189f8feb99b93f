package com.eltemex.aCamdots.camera.novatek.preview;

import android.os.Bundle;
import android.view.View;

import com.eltemex.aCamdots.camera.LivePreviewActivity;
import com.eltemex.aCamdots.camera.novatek.contacts.Contacts;
import com.eltemex.aCamdots.camera.novatek.util.CameraUtils;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;

/**
 * Live preview of a Novatek camera, with its record state. There are no Novatek control or file
 * screens, so the file entries of the layout stay hidden too.
 */
public class NovatekPreviewActivity extends LivePreviewActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        startPreview(Contacts.liveUrl());
        mBinding.llFile.setVisibility(View.GONE);
        ArchTaskExecutor.getIOThreadExecutor().execute(this::refreshState);
    }

    /**
     * Reads the camera's state, then shows whether it records.
     */
    @Override
    protected void refreshState() {
        CameraUtils.queryState();
        boolean recording = CameraUtils.CURRENT_MODE == CameraUtils.MODE_MOVIE && CameraUtils.isRecording;
        runOnUiThread(() -> mBinding.ivRecord.setVisibility(recording ? View.VISIBLE : View.GONE));
    }
}
