/*
 * Declares the AllWinner file screens' view, which the presenter drives with loading, list and
 * delete results, and the abstract presenter bound to that view through BasePresenterImpl.
 */
package com.eltemex.aCamdots.camera.allwinner.filemanager;

import android.app.Activity;
import android.content.Context;

import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.ui.ivew.IBaseView;
import com.eltemex.aCamdots.ui.presenter.BasePresenterImpl;

import java.util.List;

/**
 * Contract between the AllWinner file list screens and their presenter.
 */
public interface AllWinnerFileContract {
  interface View extends IBaseView {
    void showLoading();

    void respGetFileList(List<FileDomain> list);

    void deleteResult(boolean isSuccess);

    /**
     * These give the presenter the hosting activity and context through the view.
     */
    Activity getAttachedActivity();

    Context getAttachedContext();
  }

  abstract class Presenter extends BasePresenterImpl<View> {
    /**
     * type 32 lists photos, 88 videos.
     */
    public abstract void initFile(int type);
  }
}
