/*
 * Lists downloaded files of the chosen kind, filtered by FileTypeUtil and sorted by modification
 * time, in a three-column grid, and opens, selects or deletes them. mFiles, mSelected, mShowVideo
 * and mEditMode are shared by the loader, the adapter and the listeners, and each change ends with
 * a notify so the grid redraws. An ACTION_FRESH receiver, registered in initData and unregistered
 * in onDestroyView, reloads the list when the broadcast's isVideo extra matches the kind shown.
 * Switching kind or deleting first leaves the edit mode, then reloads.
 */
package com.eltemex.aCamdots.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseFragment;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.databinding.FragmentAlbumBinding;
import com.eltemex.aCamdots.ui.activity.VideoPreviewActivity;
import com.eltemex.aCamdots.util.FileTypeUtil;
import com.filepicker.imagebrowse.PictureBrowseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The local album: the videos or the photos downloaded from cameras (Constant.FilePath.VIDEO_PATH
 * and PHOTO_PATH), newest first, in a grid. A tap opens a file; a long press enters the edit mode,
 * where taps select files and the bottom bar deletes them. A finished download announces itself
 * with the FRESH broadcast, which reloads the grid when it shows that kind of file.
 */
public class AlbumFragment extends BaseFragment<FragmentAlbumBinding> {
    /**
     * Senders add the boolean extra "isVideo" to say which kind of file arrived.
     */
    public static final String ACTION_FRESH = "com.eltemex.aCamdots.ui.fragment.AlbumFragment.fresh";
    /**
     * Column count, also used to size each cell from the grid's width.
     */
    private static final int SPAN_COUNT = 3;

    /**
     * The files shown, where the list index equals the grid position.
     */
    private final List<File> mFiles = new ArrayList<>();
    /**
     * File equality compares paths, so selections still match the new File objects that each
     * reload creates.
     */
    private final Set<File> mSelected = new HashSet<>();
    private final AlbumAdapter mAdapter = new AlbumAdapter();
    private boolean mShowVideo = true;
    private boolean mEditMode;

    private final BroadcastReceiver mFreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, which reloads only while photos are shown.
            if (intent.getBooleanExtra("isVideo", false) == mShowVideo) {
                loadFiles();
            }
        }
    };

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_album;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.rvAlbum.setLayoutManager(new GridLayoutManager(mContext, SPAN_COUNT));
        mBinding.rvAlbum.setAdapter(mAdapter);
        // From Android 13 an app-only receiver is declared so; Android 14 requires it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mFreshReceiver, new IntentFilter(ACTION_FRESH), Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mFreshReceiver, new IntentFilter(ACTION_FRESH));
        }
        // The first load comes after registration, so a broadcast arriving later still refreshes
        // the grid.
        loadFiles();
    }

    @Override
    protected void initEvent() {
        mBinding.rgAlbum.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the video button means photos.
            mShowVideo = checkedId == R.id.rb_album_video;
            setEditMode(false);
            loadFiles();
        });
        mBinding.ivAlbumDelete.setOnClickListener(v -> {
            for (File file : mSelected) {
                // A file that cannot be deleted is found again by the reload below and stays in
                // the grid; the selection is cleared either way.
                file.delete();
            }
            setEditMode(false);
            loadFiles();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initData; both use mContext.
        mContext.unregisterReceiver(mFreshReceiver);
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /**
     * Leaving the edit mode drops the selection.
     */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
        if (!editMode) {
            // Entering the edit mode keeps any selection; only leaving it clears the set.
            mSelected.clear();
        }
        // The delete bar exists only in the edit mode; the refresh shows or hides the check marks.
        mBinding.ivAlbumDelete.setVisibility(editMode ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void loadFiles() {
        int type = mShowVideo ? FileTypeUtil.TYPE_VIDEO : FileTypeUtil.TYPE_PHOTO;
        // listFiles gives null when the directory is missing or unreadable, which leaves the grid
        // empty.
        File[] files = new File(mShowVideo ? Constant.FilePath.VIDEO_PATH : Constant.FilePath.PHOTO_PATH).listFiles();
        mFiles.clear();
        if (files != null) {
            // Newest first: comparing b before a sorts larger lastModified values to the front.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                // Directories and files of the other kind are skipped, after sorting.
                if (file.isFile() && FileTypeUtil.getFileType(file.getName()) == type) {
                    mFiles.add(file);
                }
            }
        }
        // Drops selections of files no longer listed, so a later delete touches only files still
        // shown.
        mSelected.retainAll(mFiles);
        mBinding.tvAlbumEmpty.setVisibility(mFiles.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Videos play in VideoPreviewActivity as local files (KEY_TYPE 1), photos open in the picture
     * browser; both can move on to the other files of the grid.
     */
    private void open(int position) {
        Intent intent = new Intent();
        if (mShowVideo) {
            // Every file is passed along, not just the tapped one, so the preview can step to
            // neighbours; position indexes this same list.
            ArrayList<FileDomain> domains = new ArrayList<>();
            for (File file : mFiles) {
                FileDomain domain = new FileDomain();
                domain.fpath = file.getAbsolutePath();
                domain.name = file.getName();
                domain.size = file.length();
                domains.add(domain);
            }
            intent.putExtra("KEY_POSTION", position);
            intent.putExtra("KEY_FILES", domains);
            intent.putExtra("KEY_TYPE", 1);
            intent.setClass(mContext, VideoPreviewActivity.class);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (File file : mFiles) {
                paths.add(file.getAbsolutePath());
            }
            // "total_list" carries all paths and "key_postion" the index to start at.
            intent.putStringArrayListExtra("total_list", paths);
            intent.putExtra("key_postion", position);
            intent.setClass(mContext, PictureBrowseActivity.class);
        }
        startActivity(intent);
    }

    private class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Cell height is a third of the grid's width: 1080 px gives 360 px cells.
            int size = parent.getWidth() / SPAN_COUNT;
            // 2 dp of padding around each thumbnail, in pixels.
            int pad = (int) (2 * parent.getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            cell.setPadding(pad, pad, pad, pad);
            ImageView thumb = new ImageView(parent.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(thumb, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView check = new ImageView(parent.getContext());
            // The check mark overlays the top-right corner. onBindViewHolder finds the views by
            // child order: 0 is the thumbnail, 1 the check.
            cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            File file = mFiles.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView thumb = (ImageView) cell.getChildAt(0);
            ImageView check = (ImageView) cell.getChildAt(1);
            // The placeholder matches the kind shown until Glide has loaded the file.
            Glide.with(thumb).load(file)
                    .placeholder(mShowVideo ? R.drawable.default_video_holder : R.drawable.default_image_holder)
                    .into(thumb);
            check.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
            check.setImageResource(mSelected.contains(file) ? R.drawable.media_select : R.drawable.media_unselect);
            cell.setOnClickListener(v -> {
                // Read at click time, since the bound position may have changed after a reload.
                int pos = holder.getAdapterPosition();
                if (!mEditMode) {
                    open(pos);
                    return;
                }
                File clicked = mFiles.get(pos);
                // Toggles the selection: remove returns false when the file was not selected, and
                // then it is added.
                if (!mSelected.remove(clicked)) {
                    mSelected.add(clicked);
                }
                // Only this cell is redrawn to update its check mark.
                notifyItemChanged(pos);
            });
            cell.setOnLongClickListener(v -> {
                if (!mEditMode) {
                    setEditMode(true);
                }
                // Consuming the long press keeps a click from following it; a long press never
                // opens or toggles a file.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return mFiles.size();
        }
    }
}
