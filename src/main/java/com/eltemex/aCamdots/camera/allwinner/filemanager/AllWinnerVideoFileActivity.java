/*
 * Remote video list screen. A single presenter request with type code 88 returns all videos, and
 * respGetFileList sorts them by each file's type into cyclic, urgent and parking lists, each shown
 * by its own fragment on a ViewPager page. Header buttons and the edit button act on whichever
 * fragment is on the current page, and the fragments report mode and select-all changes back
 * through FileEditModeChangeListener. Page positions 0, 1 and 2 follow the order in which initData
 * adds the fragments to the adapter, and goBack relies on that order. Opening the screen enables
 * CameraManager.allowDownloads, and detaching the presenter disables it.
 */
package com.eltemex.aCamdots.camera.allwinner.filemanager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.CameraManager;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.data.MinuteFileDownloadManager;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.databinding.ActivityAllWinnerVideoFileBinding;
import com.eltemex.aCamdots.ui.adapter.SectionsPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程视频列表
 */

public class AllWinnerVideoFileActivity extends BaseActivity<ActivityAllWinnerVideoFileBinding> implements AllWinnerFileContract.View, FileEditModeChangeListener {


    private AllWinnerFilePresenter mPresenter;
    /**
     * The three category lists are cleared and refilled on every response. A file whose type
     * matches no case ends up in none of them.
     */
    private ArrayList<FileDomain> mCyclicVideos = new ArrayList();
    private ArrayList<FileDomain> mUrgentVideos = new ArrayList();
    private ArrayList<FileDomain> mParkVideos = new ArrayList();


    /**
     * Created once in initData with 8, 16 and 64 as their second argument. They become the pages
     * at positions 0, 1 and 2.
     */
    private AllWinnerFileFragment mNormalVideoFragment;
    private AllWinnerFileFragment mUrgentVideoFragment;
    private AllWinnerFileFragment mParkVideoFragment;
    private ViewPager mViewpager;
    private SectionsPagerAdapter mAdapter;
    /**
     * Mirrors the current fragment's select-all state. switchSelectAll flips it, and onAllSelect
     * overwrites it when a fragment reports a change.
     */
    private boolean isSelectAll;


    /**
     * Finds the visible fragment through the adapter at the pager's current position, so
     * select-all only affects the page on screen.
     */
    private void switchSelectAll() {
        isSelectAll = !isSelectAll;
        AllWinnerFileFragment fragment = (AllWinnerFileFragment) mAdapter.getItem(mViewpager.getCurrentItem());
        fragment.selectAll(isSelectAll);
        mBinding.ilHead.leftText.setText(getString(isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * Toggles select mode on the current page's fragment. The separate edit button is made
     * invisible when entering select mode and shown again when leaving. On entering, isSelectAll
     * is set to true so that switchSelectAll flips it to false and clears the fragment's
     * selection.
     */
    private void changeSelectMode() {
        AllWinnerFileFragment fragment = (AllWinnerFileFragment) mAdapter.getItem(mViewpager.getCurrentItem());
        boolean isEditMode = fragment.isEditMode();
        fragment.setEditMode(!isEditMode);
        mBinding.ilHead.tvRight.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        mBinding.ilHead.tvRight.setText(isEditMode ? R.string.select : R.string.cancel);
        mBinding.ilHead.toolbarBack.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        mBinding.edit.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
        if (isEditMode){
            mBinding.ilHead.leftText.setText( R.string.select_all );
        }else {
            isSelectAll=true;
            switchSelectAll();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        WifiUtil.checkDefaultNetwork(mContext);

    }

    protected void init() {
        mPresenter = new AllWinnerFilePresenter();
        mPresenter.attachView(this);
    }

    /**
     * Creates mAdapter, which initData needs next when it adds the fragments. Both the edit button
     * and the header's right button toggle select mode.
     */
    protected void initView() {
        setTitle(R.string.video);
        mBinding.ilHead.tvRight.setText(R.string.select);
        mBinding.ilHead.tvRight.setVisibility(View.VISIBLE);

        mViewpager = findViewById(R.id.viewpager);

        TabLayout tabLayout = findViewById(R.id.tabs);

        mAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        tabLayout.addTab(tabLayout.newTab().setText(R.string.cyclic_video), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.urgent_video));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mBinding.ilHead.tvRight.setOnClickListener((View v) -> {
            changeSelectMode();
        });
        mBinding.ilHead.leftText.setOnClickListener((View v) -> {
            switchSelectAll();
        });
        mBinding.edit.setOnClickListener((View v) -> {
            changeSelectMode();
        });

    }

    private void initFile() {
        // 88 is the sum of 8, 16 and 64, the second arguments passed to the three page fragments.
        mPresenter.initFile(88);
    }

    @Override
    public void showLoading() {
        showpDialog();
    }

    /**
     * Called by a fragment when its select mode changes. The header's right button is visible only
     * in select mode; outside it, the edit button takes its place.
     */
    @Override
    public void onModeChange(boolean isSelectMode) {
        mBinding.ilHead.tvRight.setText(isSelectMode ? R.string.cancel : R.string.select);
        mBinding.ilHead.tvRight.setVisibility(isSelectMode ? View.VISIBLE : View.GONE);
        mBinding.edit.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);

        mBinding.ilHead.toolbarBack.setVisibility(isSelectMode ? View.GONE : View.VISIBLE);

    }

    @Override
    public void onAllSelect(boolean isSelectAll) {
        this.isSelectAll = isSelectAll;
        mBinding.ilHead.leftText.setText(getString(this.isSelectAll ? R.string.cancel_select_all : R.string.select_all));
    }

    /**
     * Ignored once the activity is finishing. Each file goes into one list by its type code; for
     * example, type 9 goes to mUrgentVideos and type 14 to mParkVideos. Each fragment then gets
     * its list, or its empty state if that list is empty. All three fragments must already exist,
     * which initData ensures before it makes the request.
     */
    @Override
    public void respGetFileList(List<FileDomain> list) {
        if (isFinishing())
            return;
        mCyclicVideos.clear();
        mUrgentVideos.clear();
        mParkVideos.clear();
        for (FileDomain file:list) {
            switch (file.type){
                case 0:
                case 1:
                case 8:
                case 12:
                    mCyclicVideos.add(file);
                    break;
                case 2:
                case 3:
                case 9:
                case 13:
                    mUrgentVideos.add(file);
                    break;
                case 4:
                case 5:
                case 10:
                case 14:
                    mParkVideos.add(file);
                    break;
            }
        }
        if (mCyclicVideos.size() > 0) {
            mNormalVideoFragment.setData(mCyclicVideos);
        } else {
            mNormalVideoFragment.empty();
        }
        if (mUrgentVideos.size() > 0) {
            mUrgentVideoFragment.setData(mUrgentVideos);
        } else {
            mUrgentVideoFragment.empty();
        }
        if (mParkVideos.size() > 0) {
            mParkVideoFragment.setData(mParkVideos);
        } else {
            mParkVideoFragment.empty();
        }
    }

    @Override
    public void deleteResult(boolean isSuccess) {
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

    @Override
    protected void onStop() {
        super.onStop();
        ImageLoader.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Handles back for the fragment on the current page. Leaving its select mode comes first, then
     * a confirmation if a download is running; otherwise the presenter is detached and the base
     * back behaviour runs. Any index other than 0 or 1 is treated as the parking page.
     */
    @Override
    protected void goBack() {
        int index = mViewpager.getCurrentItem();
        if (index == 0) {
            if (mNormalVideoFragment.isEditMode()) {
                mNormalVideoFragment.setEditMode(false);
            }else if(MinuteFileDownloadManager.isDownloading) {
                // OK detaches the presenter and finishes the activity; cancel only closes the
                // dialog and keeps the screen open.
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
        } else if (index == 1) {
            if (mUrgentVideoFragment.isEditMode()) {
                mUrgentVideoFragment.setEditMode(false);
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

        }else {
            if (mParkVideoFragment.isEditMode()) {
                mParkVideoFragment.setEditMode(false);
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
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_winner_video_file;
    }

    /**
     * Here init runs before initView, and initView must run before the fragments are added because
     * it creates mAdapter. The fragments are added in the order that sets page positions 0, 1 and
     * 2.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        CameraManager.allowDownloads =true;
        init();
        initView();
        if (mNormalVideoFragment == null) {
            mNormalVideoFragment = AllWinnerFileFragment.newInstance(2, 8);
            mNormalVideoFragment.setFileEditModeChangeListener(this);
        }
        mAdapter.addFragment(mNormalVideoFragment, getString(R.string.cyclic_video));
        if (mUrgentVideoFragment == null) {
            mUrgentVideoFragment = AllWinnerFileFragment.newInstance(2, 16);
            mUrgentVideoFragment.setFileEditModeChangeListener(this);
        }
        mAdapter.addFragment(mUrgentVideoFragment, getString(R.string.urgent_video));
        if (mParkVideoFragment == null) {
            mParkVideoFragment = AllWinnerFileFragment.newInstance(2, 64);
            mParkVideoFragment.setFileEditModeChangeListener(this);
        }
        mAdapter.addFragment(mParkVideoFragment, getString(R.string.parking_monitor));

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.cyclic_video), true);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.urgent_video));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setupWithViewPager links the tabs to the pager pages, so the tab labels come from the
        // adapter's page titles.
        tabLayout.setupWithViewPager(mViewpager);
        // With three pages, a limit of 2 keeps every fragment alive from any position. This lets
        // all three lists be filled while only one page is visible.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.setAdapter(mAdapter);

        // Requested last, once all three fragments are in place to receive the sorted lists.
        initFile();
    }

    @Override
    public Activity getAttachedActivity() {
        return this;
    }

    @Override
    public Context getAttachedContext() {
        return this;
    }


}
