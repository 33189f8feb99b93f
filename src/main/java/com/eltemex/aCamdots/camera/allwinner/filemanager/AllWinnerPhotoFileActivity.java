/*
 * Photo list screen for the camera. On creation it enables CameraManager.allowDownloads, builds
 * one file fragment, attaches a presenter and requests files with type code 32. The presenter's
 * result replaces the shared FileRepository.ALL_PHOTO_LIST, which then feeds the fragment; the
 * same list is shown again when a launched screen returns RESULT_OK. Header buttons toggle the
 * fragment's select mode and select-all state, and the fragment reports its own changes back
 * through FileEditModeChangeListener so the header stays in step.
 */
package com.eltemex.aCamdots.camera.allwinner.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.FileRepository;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.data.MinuteFileDownloadManager;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.databinding.ActivityAllWinnerPhotoFileBinding;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 照片列表
 */

public class AllWinnerPhotoFileActivity extends BaseActivity<ActivityAllWinnerPhotoFileBinding> implements AllWinnerFileContract.View, FileEditModeChangeListener {


    private AllWinnerFilePresenter mPresenter;
    private boolean isSelectAll;
    private AllWinnerFileFragment allWinnerFileFragment;

    @Override
    protected void onStart() {
        super.onStart();
        WifiUtil.checkDefaultNetwork(mContext);

    }

    /**
     * Called by the fragment when it enters or leaves select mode on its own, so the header
     * matches. In select mode the right button reads cancel, the back arrow is hidden and the
     * select-all text is shown.
     */
    @Override
    public void onModeChange(boolean isSelectMode) {
        mBinding.ilHead.tvRight.setText(isSelectMode ? R.string.cancel : R.string.select);
        mBinding.ilHead.toolbarBack.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);
        mBinding.ilHead.leftText.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAllSelect(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        mBinding.ilHead.leftText.setText(getString(this.isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    protected void init() {
        mPresenter = new AllWinnerFilePresenter();
        mPresenter.attachView(this);
    }


    protected void initView() {
        setTitle(R.string.photo);
        allWinnerFileFragment = AllWinnerFileFragment.newInstance(3, 32);
        allWinnerFileFragment.setFileEditModeChangeListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content,allWinnerFileFragment).commit();

        mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);
        mBinding.ilHead.tvRight.setText(R.string.select);
        mBinding.ilHead.tvRight.setOnClickListener((View v) -> {
            changeSelectMode();
        });
        mBinding.ilHead.leftText.setOnClickListener((View v) -> {
            switchSelectAll();
        });
    }

    private void switchSelectAll() {
        isSelectAll = !isSelectAll;
        allWinnerFileFragment.selectAll(isSelectAll);
        mBinding.ilHead.leftText.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * Toggles select mode starting from the fragment's current state. On entering (isEditMode
     * false), isSelectAll is set to true and then switchSelectAll flips it to false, calls
     * selectAll(false) and labels the text select_all, so each new selection starts empty.
     */
    private void changeSelectMode() {
        boolean isEditMode = allWinnerFileFragment.isEditMode();
        allWinnerFileFragment.setEditMode(!isEditMode);
        mBinding.ilHead.tvRight.setText(isEditMode ? R.string.select : R.string.cancel);
        mBinding.ilHead.toolbarBack.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mBinding.ilHead.leftText.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        if (isEditMode){
            mBinding.ilHead.leftText.setText( R.string.select_all );
        }else {
            isSelectAll=true;
            switchSelectAll();
        }

    }


    private void initFile() {
        mPresenter.initFile(32);
    }





    @Override
    public void showLoading() {
        showpDialog();
    }

    /**
     * Ignored once the activity is finishing. Otherwise the shared photo list is cleared and
     * refilled, and the fragment shows either that list or its empty state.
     */
    @Override
    public void respGetFileList(List<FileDomain> list) {
        if (isFinishing())
            return;
        FileRepository.ALL_PHOTO_LIST.clear();
        FileRepository.ALL_PHOTO_LIST.addAll(list);
        if (FileRepository.ALL_PHOTO_LIST.size() > 0) {
            allWinnerFileFragment.setData(FileRepository.ALL_PHOTO_LIST);
        } else {
            allWinnerFileFragment.empty();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops ImageLoader's running display tasks while the screen is not visible.
        ImageLoader.getInstance().stop();
    }

    /**
     * On RESULT_OK the fragment is redrawn from FileRepository.ALL_PHOTO_LIST without asking the
     * camera again; any other result code leaves the display as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (FileRepository.ALL_PHOTO_LIST.size() > 0) {
                allWinnerFileFragment.setData(FileRepository.ALL_PHOTO_LIST);
            } else {
                allWinnerFileFragment.empty();
            }

        }
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int rid) {
        showpDialog(rid);
    }

    @Override
    public void hideLoading() {
        hidepDialog();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToast(int msg) {
        super.showToast(msg);
    }

    /**
     * An active select mode is closed first and the screen stays open. If a download is running, a
     * dialog asks before the presenter is detached and the activity finishes. With nothing
     * pending, the presenter is detached and the base back behaviour runs.
     */
    @Override
    protected void goBack() {
        if (allWinnerFileFragment.isEditMode()) {
            allWinnerFileFragment.setEditMode(false);
        }else if(MinuteFileDownloadManager.isDownloading) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage(R.string.downloading_exit).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    mPresenter.detachView();
                    finish();
                }
            })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else {
            mPresenter.detachView();
            super.goBack();
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_winner_photo_file;
    }

    /**
     * The order matters. The fragment is built before the presenter is attached and the file list
     * is requested, so the response always has a fragment to reach.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        CameraManager.allowDownloads =true;
        initView();
        init();
        initFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    @Override
    public void deleteResult(boolean isSuccess) {
    }



}
