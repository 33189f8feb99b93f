package com.eltemex.aCamdots.camera.sunplus.filemanager;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.FileOperation;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.util.UIUtils;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.util.List;

/**
 * Reads the camera's file list off the main thread and hands it to the screen, unless the screen
 * has gone meanwhile.
 */
public class SunplusFileActivityPresenter extends SunplusFileActivityContract.Presenter {

    @Override
    public void initFile(int type) {
        mView.showLoading(UIUtils.getString(R.string.getting_filelist));
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            List<ICatchFile> list = FileOperation.getInstance().getFileList(type);
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                if (isDetached) {
                    return;
                }
                mView.hideLoading();
                mView.respGetFileList(list);
            });
        });
    }
}
