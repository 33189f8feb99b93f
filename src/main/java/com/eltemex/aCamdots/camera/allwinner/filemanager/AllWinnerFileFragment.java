package com.eltemex.aCamdots.camera.allwinner.filemanager;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseFragment;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.allwinner.adapter.AllWinnerFileManagerAdapter;
import com.eltemex.aCamdots.data.MinuteFileDownloadManager;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.data.bean.MinuteFile;
import com.eltemex.aCamdots.databinding.FragmentFilemanagerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One page of camera files: a grid grouped by day (a title row per day, newest first) on
 * AllWinnerFileManagerAdapter. In edit mode a download bar downloads the checked files.
 */
public class AllWinnerFileFragment extends BaseFragment<FragmentFilemanagerBinding>
        implements AllWinnerFileManagerAdapter.EventListener {
    private static final String KEY_MODE = "mode";
    private static final String KEY_FILE_TYPE = "file_type";

    /**
     * Filled by setData, possibly before the view exists; the adapter shows this same list.
     */
    private final ArrayList<MinuteFile> mMinuteFiles = new ArrayList<>();
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private AllWinnerFileManagerAdapter mAdapter;
    private FileEditModeChangeListener mFileEditModeChangeListener;
    private boolean isEditMode;

    /**
     * mode is the grid's column count (2 for videos, 3 for photos). fileType is the adapter's file
     * type: 8 cyclic, 16 urgent, 64 parking videos, 32 photos.
     */
    public static AllWinnerFileFragment newInstance(int mode, int fileType) {
        AllWinnerFileFragment fragment = new AllWinnerFileFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MODE, mode);
        args.putInt(KEY_FILE_TYPE, fileType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFileEditModeChangeListener(FileEditModeChangeListener listener) {
        mFileEditModeChangeListener = listener;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_filemanager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout manager must be set before the adapter, so title rows span the whole width.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, getArguments().getInt(KEY_MODE)));
        mAdapter = new AllWinnerFileManagerAdapter(mContext, mMinuteFiles, getArguments().getInt(KEY_FILE_TYPE));
        mAdapter.setEventListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.tvDownload.setOnClickListener(v -> downloadSelected());
        showList();
    }

    /**
     * Replaces the list: files sorted newest first, with a title row before each day.
     */
    public void setData(List<FileDomain> files) {
        List<FileDomain> sorted = new ArrayList<>(files);
        Collections.sort(sorted, (a, b) -> Long.compare(b.timeCode, a.timeCode));
        mMinuteFiles.clear();
        String lastDay = null;
        for (FileDomain fileDomain : sorted) {
            String time = mTimeFormat.format(new Date(fileDomain.timeCode));
            String day = time.substring(0, 10);
            if (fileDomain.time == null) fileDomain.time = time;
            if (!day.equals(lastDay)) {
                MinuteFile title = new MinuteFile();
                title.isTitle = true;
                title.parentTime = day;
                mMinuteFiles.add(title);
                lastDay = day;
            }
            MinuteFile row = new MinuteFile();
            row.parentTime = day;
            row.hourTime = time.substring(0, 13);
            row.time = time;
            row.fileDomains.add(fileDomain);
            mMinuteFiles.add(row);
        }
        showList();
    }

    /**
     * Clears the list and shows the "no files" notice.
     */
    public void empty() {
        mMinuteFiles.clear();
        showList();
    }

    public void selectAll(boolean isSelectAll) {
        if (mAdapter != null) mAdapter.selectAll(isSelectAll);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * The adapter reports the change back through modeChange.
     */
    public void setEditMode(boolean editMode) {
        if (mAdapter != null) {
            mAdapter.setEditMode(editMode);
        } else {
            modeChange(editMode);
        }
    }

    @Override
    public void hasFile(boolean hasFile) {
        if (mFileEditModeChangeListener != null) {
            mFileEditModeChangeListener.onAllSelect(hasFile && allChecked());
        }
    }

    @Override
    public void modeChange(boolean isEdit) {
        isEditMode = isEdit;
        if (mBinding != null) mBinding.tvDownload.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (mFileEditModeChangeListener != null) mFileEditModeChangeListener.onModeChange(isEdit);
    }

    private boolean allChecked() {
        for (MinuteFile minuteFile : mMinuteFiles) {
            if (!minuteFile.isTitle && !minuteFile.isChecked) return false;
        }
        return true;
    }

    /**
     * Queues every checked file of this page, then leaves edit mode.
     */
    private void downloadSelected() {
        for (MinuteFile minuteFile : mMinuteFiles) {
            if (!minuteFile.isTitle && minuteFile.isChecked) {
                MinuteFileDownloadManager.getInstance().download(minuteFile);
            }
        }
        setEditMode(false);
    }

    private void showList() {
        if (mBinding == null) return;
        mAdapter.notifyDataSetChanged();
        mBinding.tvEmpty.setVisibility(mMinuteFiles.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
