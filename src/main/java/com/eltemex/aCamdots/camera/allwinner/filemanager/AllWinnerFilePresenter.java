/*
 * Fetches the camera's file list for a type code and passes the result to the attached view. A
 * loading indicator is shown first and hidden on success or failure, followed by either the list
 * or a failure toast. Detaching also switches off the shared CameraManager.allowDownloads flag,
 * which the file screens switch on when they open.
 */
package com.eltemex.aCamdots.camera.allwinner.filemanager;

import android.util.Log;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.GetFileListCallback;
import com.eltemex.aCamdots.camera.allwinner.sdk.file.FileManager;
import com.eltemex.aCamdots.data.bean.FileDomain;

import java.util.List;

public class AllWinnerFilePresenter extends AllWinnerFileContract.Presenter {

    @Override
    public void detachView() {
        super.detachView();
        CameraManager.allowDownloads = false;

    }

    @Override
    public void initFile(int type) {
        mView.showLoading(App.getInstance().getString(R.string.getting_filelist));
        FileManager.getFileList(type, new GetFileListCallback() {

            @Override
            public void onSuccess(List<FileDomain> list) {
                mView.hideLoading();
                mView.respGetFileList(list);
            }

            @Override
            public void onFailed(String msg) {
                Log.i("error2",msg);
                mView.hideLoading();
                mView.showToast(R.string.failed_get_filelist);
            }
        });
    }
}
