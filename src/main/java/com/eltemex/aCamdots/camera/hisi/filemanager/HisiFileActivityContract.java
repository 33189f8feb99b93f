/*
 * Declares HisiFileActivity's view, which adds respGetFileList to IBaseView's loading and toast
 * calls, and the abstract presenter bound to that view that lists files by type.
 */
package com.eltemex.aCamdots.camera.hisi.filemanager;

import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.ui.ivew.IBaseView;
import com.eltemex.aCamdots.ui.presenter.BasePresenterImpl;

import java.util.List;

/**
 * Contract between HisiFileActivity and HisiFileActivityPresenter.
 */
public interface HisiFileActivityContract {
    interface View extends IBaseView {
        void respGetFileList(List<FileDomain> list);
    }

    abstract class Presenter extends BasePresenterImpl<View> {
        /**
         * type 88 lists videos, 32 photos.
         */
        public abstract void initFile(int type);
    }
}
