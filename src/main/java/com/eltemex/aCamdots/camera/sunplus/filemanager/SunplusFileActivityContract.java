package com.eltemex.aCamdots.camera.sunplus.filemanager;

import android.app.Activity;
import android.content.Context;

import com.eltemex.aCamdots.ui.ivew.IBaseView;
import com.eltemex.aCamdots.ui.presenter.BasePresenterImpl;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.util.List;

/**
 * The Sunplus file list screens and the presenter that reads the camera's files.
 */
public interface SunplusFileActivityContract {

    interface View extends IBaseView {
        void showLoading();

        void respGetFileList(List<ICatchFile> list);

        void deleteResult(boolean ret);

        Activity getAttachedActivity();

        Context getAttachedContext();
    }

    abstract class Presenter extends BasePresenterImpl<View> {
        /** type 32: photos, 88: videos. */
        public abstract void initFile(int type);
    }
}
