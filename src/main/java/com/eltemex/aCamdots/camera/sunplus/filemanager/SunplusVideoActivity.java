/*
 * Shows the camera's recorded videos in two tabs, cyclic and urgent, each backed by a
 * SunplusFileFragment inside a ViewPager. The presenter is attached in initData and asked for the
 * file list. Its answer arrives in respGetFileList, which splits the files by path and hands each
 * list to its fragment. The header's right and left buttons toggle edit mode and select-all on
 * whichever fragment is on the current page, and the fragments report changes back through
 * onModeChange and onAllSelect. Leaving the screen stops the image loader before finishing, and
 * the presenter is detached in onDestroy.
 */
package com.eltemex.aCamdots.camera.sunplus.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.StringRes;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusImageLoadManager;
import com.eltemex.aCamdots.databinding.ActivitySunplusVideoBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.ui.adapter.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.kongzue.dialog.v3.WaitDialog;
import com.ligo.libcommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SunplusVideoActivity extends BaseActivity<ActivitySunplusVideoBinding> implements SunplusFileActivityContract.View, FileEditModeChangeListener {
    private SunplusFileActivityContract.Presenter mPresenter;
    /**
     * Adapter position 0 holds the cyclic fragment and position 1 the urgent one, matching the
     * order they are added in initData and the order of the tabs.
     */
    private SunplusFileFragment mCyclicVideoFragment, mUrgentVideoFragment, mSunplusFileFragment;
    private SectionsPagerAdapter mAdapter;

    /**
     * Mirrors the select-all state behind the left header label, and is shared by both tabs. It is
     * set by the fragments through onAllSelect and flipped by switchSelectAll.
     */
    private boolean isSelectAll;
    /**
     * Both lists are reused for every response and passed to the fragments as the same instances.
     */
    private ArrayList<ICatchFile> mCyclicVideos = new ArrayList<>();
    private ArrayList<ICatchFile> mUrgentVideos = new ArrayList<>();

    public static void start(Context context) {
        context.startActivity(new Intent(context, SunplusVideoActivity.class));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sunplus_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPresenter = new SunplusFileActivityPresenter();
        mPresenter.attachView(this);
        mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);
        mBinding.ilHead.tvRight.setText(R.string.select);

        TabLayout tabLayout = findViewById(R.id.tabs);
        mAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        tabLayout.addTab(tabLayout.newTab().setText(R.string.cyclic_video), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.urgent_video));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        if (mCyclicVideoFragment == null) {
            mCyclicVideoFragment = SunplusFileFragment.newInstance(2, 8);
            mCyclicVideoFragment.setFileEditModeChangeListener(this);
        }
        mAdapter.addFragment(mCyclicVideoFragment, getString(R.string.cyclic_video));

        if (mUrgentVideoFragment == null) {
            mUrgentVideoFragment = SunplusFileFragment.newInstance(2, 16);
            mUrgentVideoFragment.setFileEditModeChangeListener(this);
        }
        mAdapter.addFragment(mUrgentVideoFragment, getString(R.string.urgent_video));

        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        mBinding.viewpager.setOffscreenPageLimit(1);
        mBinding.viewpager.setAdapter(mAdapter);
        // The tabs now follow the ViewPager, so swiping and tapping a tab stay in step, and the
        // titles come from the adapter.
        tabLayout.setupWithViewPager(mBinding.viewpager);
        mSunplusFileFragment = mCyclicVideoFragment;
        // The fragments must exist before this request, because respGetFileList calls setData on
        // both of them.
        mPresenter.initFile(88);
        mBinding.ilHead.tvRight.setOnClickListener(view -> {
            changeSelectMode();
        });
        // The select-all label stays hidden until a fragment enters edit mode.
        mBinding.ilHead.leftText.setVisibility(View.GONE);
        mBinding.ilHead.leftText.setOnClickListener(view -> {
            switchSelectAll();
        });
    }

    @Override
    public void onModeChange(boolean mode) {
        // While editing, the right button reads cancel, back is hidden, and the select-all label
        // is shown; leaving edit mode reverses all three.
        mBinding.ilHead.tvRight.setText(mode ? R.string.cancel : R.string.select);
        mBinding.ilHead.toolbarBack.setVisibility(mode ? View.GONE : View.VISIBLE);
        mBinding.ilHead.leftText.setVisibility(mode ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAllSelect(boolean selectAll) {
        this.isSelectAll = selectAll;
        mBinding.ilHead.leftText.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    @Override
    public void showLoading() {
        WaitDialog.show(SunplusVideoActivity.this, R.string.please_wait);
    }

    @Override
    public void showLoading(String content) {
        WaitDialog.show(SunplusVideoActivity.this, content);
    }

    @Override
    public void showLoading(@StringRes int strId) {
        WaitDialog.show(SunplusVideoActivity.this, strId);
    }

    @Override
    public void hideLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showShortToast(mContext, toast);
    }

    @Override
    public void showToast(@StringRes int strId) {
        ToastUtil.showShortToast(mContext, strId);
    }

    @Override
    public void respGetFileList(List<ICatchFile> list) {
        // Clearing first keeps a repeated response from duplicating entries in either tab.
        mUrgentVideos.clear();
        mCyclicVideos.clear();
        for (ICatchFile file : list) {
            // Emergency recordings are identified by "emr" in their path
            if (file.getFilePath().contains("emr")) {
                mUrgentVideos.add(file);
            } else {
                mCyclicVideos.add(file);
            }
        }
        mCyclicVideoFragment.setData(mCyclicVideos);
        mUrgentVideoFragment.setData(mUrgentVideos);
    }

    @Override
    public void deleteResult(boolean ret) {

    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }

    private void switchSelectAll() {
        // Acts on the fragment under the current page. If that fragment is empty, the flag and the
        // label stay unchanged.
        SunplusFileFragment fragment = (SunplusFileFragment) mAdapter.getItem(mBinding.viewpager.getCurrentItem());
        if (fragment.isEmpty())
            return;
        isSelectAll = !isSelectAll;
        fragment.selectAll(isSelectAll);
        mBinding.ilHead.leftText.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * Reads the current mode, then flips it, setting the button text and back visibility from the
     * old value.
     */
    private void changeSelectMode() {
        SunplusFileFragment fragment = (SunplusFileFragment) mAdapter.getItem(mBinding.viewpager.getCurrentItem());
        boolean isEdit = fragment.isEditMode();
        mBinding.ilHead.tvRight.setText(isEdit ? R.string.select : R.string.cancel);
        fragment.setEditMode(!isEdit);
        mBinding.ilHead.toolbarBack.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        if (isEdit) {
            mBinding.ilHead.leftText.setText(R.string.select_all);
        } else {
            // When entering edit mode on a non-empty page, the flag is forced to true so
            // switchSelectAll flips it to false. This calls selectAll(false) and shows the
            // select-all text, so editing starts with nothing selected.
            isSelectAll = true;
            switchSelectAll();
        }
    }

    @Override
    protected void goBack() {
        // The wait dialog covers the pause while image loading is stopped on an IO thread.
        showLoading();
        ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
            SunplusImageLoadManager.getInstance().stop();
            SunplusImageLoadManager.getInstance().cancelTask();
            try {
                // Waits 500 ms before finishing. An interrupt only prints the trace and the exit
                // continues.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Dismissing the dialog and navigating touch the UI, so they go back to the main
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    SunplusVideoActivity.super.goBack();
                }
            });
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops thumbnail loading whenever the screen leaves the foreground, not only on exit.
        SunplusImageLoadManager.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into this finished activity.
        mPresenter.detachView();
    }
}
