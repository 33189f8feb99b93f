/*
 * Shows the Hisi camera's videos or photos in a single AllWinnerFileFragment grid. The intent's
 * type extra picks the layout, the title, the grid shape and the list that
 * HisiFileActivityPresenter is asked for. The presenter answers through respGetFileList, which
 * hands the files to the fragment to sort and group by day. Loading and toast calls from the
 * presenter map onto BaseActivity's dialog and toast. Downloads are enabled on start, and the
 * presenter is detached on destroy.
 */
package com.eltemex.aCamdots.camera.hisi.filemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.camera.allwinner.filemanager.AllWinnerFileFragment;
import com.eltemex.aCamdots.data.bean.FileDomain;

import java.util.List;

/**
 * The Hisi camera's videos (type 88) or photos (type 32) in one file grid, listed by
 * HisiFileActivityPresenter. A long press on a file enters select mode for batch download.
 */
public class HisiFileActivity extends BaseActivity<ViewDataBinding> implements HisiFileActivityContract.View {
    private static final String KEY_TYPE = "type";

    private HisiFileActivityPresenter mPresenter;
    private AllWinnerFileFragment mFileFragment;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, HisiFileActivity.class).putExtra(KEY_TYPE, type));
    }

    private boolean isVideo() {
        // An intent without the type extra falls back to 88, so it opens the video list; any value
        // other than 88, not just 32, counts as photos.
        return getIntent().getIntExtra(KEY_TYPE, 88) == 88;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return isVideo() ? R.layout.activity_hisi_file_video : R.layout.activity_hisi_file_photo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        customSetTitle(isVideo() ? R.string.video : R.string.photo);
        // Cleared again by the presenter's detachView.
        CameraManager.allowDownloads = true;
        // Videos get two columns and adapter type 8; photos get three columns and type 32.
        mFileFragment = isVideo() ? AllWinnerFileFragment.newInstance(2, 8) : AllWinnerFileFragment.newInstance(3, 32);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, mFileFragment).commit();
        mPresenter = new HisiFileActivityPresenter();
        mPresenter.attachView(this);
        mPresenter.initFile(isVideo() ? 88 : 32);
    }

    @Override
    public void respGetFileList(List<FileDomain> list) {
        // The list may arrive after finishing has started; it is then dropped rather than given to
        // the fragment.
        if (!isFinishing()) {
            mFileFragment.setData(list);
        }
    }

    @Override
    public void showLoading(String msg) {
        showpDialog(msg);
    }

    @Override
    public void showLoading(int resId) {
        showpDialog(resId);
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
    public void showToast(int resId) {
        super.showToast(resId);
    }

    /**
     * The first back press only leaves select mode.
     */
    @Override
    protected void goBack() {
        if (mFileFragment.isEditMode()) {
            mFileFragment.setEditMode(false);
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
