/*
 * Hosts one SunplusFileFragment and mirrors its edit state in the header: the right text toggles
 * edit mode, the left text toggles select-all, and the fragment reports each change back through
 * onModeChange and onAllSelect. initData attaches the fragment before it creates the presenter and
 * asks it for the list, and the presenter's result is copied into the fragment on the main thread.
 * Back leaves edit mode before leaving the screen. Pausing stops image loading. Destroying the
 * screen detaches the presenter, whose pending list callback checks for that before it touches the
 * view.
 */
package com.eltemex.aCamdots.camera.sunplus.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusImageLoadManager;
import com.eltemex.aCamdots.databinding.ActivitySunplusFileBinding;
import com.evsalor.reliant.customer.type.ICatchFile;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of camera files (the photos, from the preview screen) with select, download and delete.
 */
public class SunplusFileActivity extends BaseActivity<ActivitySunplusFileBinding>
        implements SunplusFileActivityContract.View, FileEditModeChangeListener {
    /**
     * Intent extra keys read back in initData, where a missing extra falls back to mode 3 and file
     * type 32, the photo list.
     */
    private static final String KEY_MODE = "mode";
    private static final String KEY_FILE_TYPE = "file_type";
    private SunplusFileActivityContract.Presenter mPresenter;
    private SunplusFileFragment mFragment;
    /**
     * Last select-all state the fragment reported; a click on the left text sends its opposite, so
     * one button both selects and clears all.
     */
    private boolean isSelectAll;

    /** mode 2 videos / 3 photos; fileType as for the presenter's initFile (32 photos). */
    public static void start(Context context, int mode, int fileType) {
        Intent intent = new Intent(context, SunplusFileActivity.class);
        intent.putExtra(KEY_MODE, mode);
        intent.putExtra(KEY_FILE_TYPE, fileType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sunplus_file;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int mode = getIntent().getIntExtra(KEY_MODE, 3);
        int fileType = getIntent().getIntExtra(KEY_FILE_TYPE, 32);
        // Any mode other than 3 is titled as video.
        customSetTitle(mode == 3 ? R.string.photo : R.string.video);
        mFragment = SunplusFileFragment.newInstance(mode, fileType);
        // The listener is set before the fragment is shown, so every later mode or selection
        // change relabels this header.
        mFragment.setFileEditModeChangeListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_sunplus_file, mFragment).commit();

        mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);
        mBinding.ilHead.tvRight.setText(R.string.select);
        // The toggle goes through the fragment, which then calls onModeChange to relabel the
        // header.
        mBinding.ilHead.tvRight.setOnClickListener(v -> mFragment.setEditMode(!mFragment.isEditMode()));
        mBinding.ilHead.leftText.setOnClickListener(v -> {
            // On an empty list select-all is ignored, so the label never turns into
            // cancel-select-all with nothing selected.
            if (!mFragment.isEmpty()) {
                mFragment.selectAll(!isSelectAll);
            }
        });

        mPresenter = new SunplusFileActivityPresenter();
        mPresenter.attachView(this);
        // The loading dialog stays up until the presenter's main-thread callback hides it.
        mPresenter.initFile(fileType);
    }

    @Override
    public void onModeChange(boolean editMode) {
        mBinding.ilHead.tvRight.setText(editMode ? R.string.cancel : R.string.select);
        mBinding.ilHead.toolbarBack.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // In edit mode the back arrow is swapped for the select-all text. The select-all label is
        // also reset, because the fragment clears its selection on every mode change.
        mBinding.ilHead.leftText.setVisibility(editMode ? View.VISIBLE : View.GONE);
        onAllSelect(false);
    }

    @Override
    public void onAllSelect(boolean selectAll) {
        isSelectAll = selectAll;
        mBinding.ilHead.leftText.setText(selectAll ? R.string.cancel_select_all : R.string.select_all);
    }

    @Override
    public void respGetFileList(List<ICatchFile> list) {
        // setData takes an ArrayList, so the list is copied into one.
        mFragment.setData(new ArrayList<>(list));
    }

    @Override
    public void deleteResult(boolean ret) {
        // The fragment calls this after a batch delete. ret is false when any chosen file was not
        // deleted. Success shows nothing.
        if (!ret) {
            showToast(R.string.sunplus_delete_failed);
        }
    }

    @Override
    public void showLoading() {
        showpDialog();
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

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    /** Back first leaves edit mode. */
    @Override
    protected void goBack() {
        if (mFragment.isEditMode()) {
            mFragment.setEditMode(false);
        } else {
            super.goBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the shared image loader that the fragment's grid and photo dialog use while the
        // screen is hidden.
        SunplusImageLoadManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once the presenter is detached, its pending list callback sees this and skips the view.
        mPresenter.detachView();
    }
}
