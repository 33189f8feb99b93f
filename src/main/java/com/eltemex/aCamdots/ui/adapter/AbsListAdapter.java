/*
 * Base adapter for FileDomain rows. In download mode (type 1) it draws each row's download button
 * from the state DownloadManager holds for that file. freshData replaces the list through
 * BaseQuickAdapter's diff update. A subclass supplies the layout, which must contain
 * item_btn_download when type is 1.
 */
package com.eltemex.aCamdots.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.data.DownloadManager;
import com.eltemex.aCamdots.data.bean.DownLoadInfo;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.view.ProgressCircleView;
import com.ligo.libcommon.global.AppGlobals;

import java.util.List;

/**
 * @description: Adapter基类
 */
public abstract class AbsListAdapter extends BaseQuickAdapter<FileDomain, BaseViewHolder> {

    /**
     * Default 0; only 1 turns on download-state binding in convert. setType does not refresh rows
     * that are already bound.
     */
    public int type = 0;//1:下载

    public AbsListAdapter(int layoutID) {
        super(layoutID);
    }

    public void freshData(List<FileDomain> data) {
        setDiffNewData(data);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileDomain item) {
        if (type == 1) {
            //界面的ui展示
            updateState(helper, DownloadManager.getInstance().getDownloadInfo(item));
        }
    }

    private void updateState(BaseViewHolder helper, DownLoadInfo downLoadInfo) {
        int state = downLoadInfo.state;
        ProgressCircleView mProgressView = helper.getView(R.id.item_btn_download);
        // Each bind first resets the button to visible, clickable and with progress off, because
        // rows reuse views; each case then changes only what it needs. Any state outside 0 to 5
        // keeps this reset plus the text and icon left from an earlier bind.
        mProgressView.setProgressEnable(false);
        mProgressView.setVisibility(View.VISIBLE);
        mProgressView.setClickable(true);
        switch (state) {
            case 0:
                // State 0 hides the button entirely.
                mProgressView.setVisibility(View.GONE);
                break;
            case 5:
                mProgressView.setText(AppGlobals.getApplication().getString(R.string.retry_download));
                mProgressView.setIcon(R.drawable.ic_list_redownload);
                break;
            case 3:
                mProgressView.setText(AppGlobals.getApplication().getString(R.string.continue_download));
                mProgressView.setIcon(R.drawable.ic_list_resume);
                break;
            case 1:
                mProgressView.setText(null);
                mProgressView.setIcon(R.drawable.ic_list_pause);
                break;
            case 2:
                mProgressView.setIcon(R.drawable.ic_list_pause);
                // Only state 2 turns the ring on and shows a percentage; for example, progress 42
                // draws the ring at 42 and the text "42%".
                mProgressView.setProgressEnable(true);
                int progress = downLoadInfo.progress;
                mProgressView.setProgress(progress);
                mProgressView.setText(progress + "%");
                break;
            case 4:
                mProgressView.setText(AppGlobals.getApplication().getString(R.string.download_success));
                mProgressView.setIcon(R.drawable.ic_list_downloaded);
                // State 4 is the only one that makes the button unclickable.
                mProgressView.setClickable(false);
                break;
        }
    }
}
