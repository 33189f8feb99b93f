/*
 * Shows a camera's file list in a grid RecyclerView, where each title row heads the file rows that
 * follow it up to the next title, and handles selection, preview and per-file download there. The
 * adapter decides the row type and span, then binds title or file holders. File holders reopen
 * previews in other activities or drive MinuteFileDownloadManager, and they register with it as
 * observers to redraw their download button. Selection state lives on the MinuteFile flags
 * isChecked and isTitleSelected and in the static Constant.selectedMinuteFile, so selectAll,
 * setEditMode, the title toggle and the row clicks must all keep these three in step.
 */
package com.eltemex.aCamdots.camera.allwinner.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCamera;
import com.eltemex.aCamdots.data.MinuteFileDownloadInfo;
import com.eltemex.aCamdots.data.MinuteFileDownloadManager;
import com.eltemex.aCamdots.data.bean.FileDomain;
import com.eltemex.aCamdots.data.bean.MinuteFile;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.ui.activity.VideoPreviewActivity;
import com.eltemex.aCamdots.ui.fragment.AlbumFragment;
import com.eltemex.aCamdots.util.FileTypeUtil;
import com.eltemex.aCamdots.util.Strings;
import com.eltemex.aCamdots.util.UIUtils;
import com.eltemex.aCamdots.view.ProgressCircleView;
import com.filepicker.imagebrowse.PictureBrowseActivity;
import com.filepicker.imagebrowse.RemotePictureBrowseActivity;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.libcommon.utils.imageloader.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one flat list in which title rows and file rows are mixed. A group runs from a title to
 * the next title or to the end, and most handlers find it by scanning backward to the nearest
 * title and forward to the next one.
 */
public class AllWinnerFileManagerAdapter extends RecyclerView.Adapter {


    /**
     * View type ids returned by getItemViewType; any value other than TYPE_TITLE inflates the file
     * cell.
     */
    private static final int TYPE_TITLE = 2;
    private static final int TYPE_CONTENT = 4;

    /**
     * Kept as the caller passed it, not copied, so changes the caller makes show up after the next
     * notify call.
     */
    private ArrayList<MinuteFile> mMinuteFiles;
    private Activity mActivity;
    private int mFileType;
    private EventListener mEventListener;

    /**
     * Edit mode shows the select mark on each file cell and makes a tap toggle selection instead
     * of opening a preview.
     */
    private boolean isEditMode;

    /**
     * Extra key of the boolean sent with the selected_file broadcast from the title toggle.
     */
    public static final String TAG_HASFILE = "hasFile";

    /**
     * Static and shared by every instance: each download button tap appends its row position, and
     * nothing in this class removes entries.
     */
    public static List<Integer> downloadClickPositions = new ArrayList<>();

    private ContentViewHolder mContentViewHolder;

    /**
     * Universal Image Loader options with the video placeholder for the loading, empty and failed
     * states, memory and disk caching, and RGB_565 decoding at two bytes per pixel instead of the
     * four of ARGB_8888.
     */
    private DisplayImageOptions mDisplayVideoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_video_holder)
            .showImageForEmptyUri(R.drawable.default_video_holder)
            .showImageOnFail(R.drawable.default_video_holder)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .build();

    /**
     * Selecting adds every file row, not the title rows, to the shared Constant.selectedMinuteFile.
     * Deselecting clears that set first, then resets the checked and title flags.
     */
    public void selectAll(boolean pIsChecked) {
        if (pIsChecked) {
            for (MinuteFile item : mMinuteFiles) {
                if (item.isTitle) {
                    continue;
                }
                item.isChecked = true;
                Constant.selectedMinuteFile.add(item);
            }
        } else {
            // The shared set is cleared outright, so files selected from rows outside this
            // adapter's list are dropped as well.
            Constant.selectedMinuteFile.clear();
            for (MinuteFile item : mMinuteFiles) {
                item.isChecked = false;
                item.isTitleSelected = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Callbacks for whether any file is selected and for edit mode being switched on or off.
     */
    public interface EventListener {
        void hasFile(boolean hasFile);

        void modeChange(boolean isEdit);
    }

    public void setEventListener(EventListener pEventListener) {
        mEventListener = pEventListener;
    }

    /**
     * Flags are reset only on a real switch from edit mode to normal mode. The listener and the
     * full refresh run on every call, even when the mode does not change.
     */
    public void setEditMode(boolean pEditMode) {
        if (isEditMode != pEditMode) {
            isEditMode = pEditMode;
            // Leaving edit mode empties the shared selection and clears every row's checked and
            // title flags, so no stale marks remain on the next entry.
            if (!pEditMode) {
                Constant.selectedMinuteFile.clear();
                if (mMinuteFiles != null && mMinuteFiles.size() > 0) {
                    for (MinuteFile minuteFile : mMinuteFiles) {
                        minuteFile.isChecked = false;
                        minuteFile.isTitleSelected = false;
                    }
                }
            }
        }
        if (mEventListener != null) {
            mEventListener.modeChange(pEditMode);
        }
        notifyDataSetChanged();
    }

    /**
     * pFileType selects the behaviour everywhere below: 2 and 4 open local previews, and 8, 16,
     * 32, 64 and 120 open remote previews and show download buttons.
     */
    public AllWinnerFileManagerAdapter(Activity pActivity, ArrayList<MinuteFile> pMinuteFiles, int pFileType) {
        mActivity = pActivity;
        mMinuteFiles = pMinuteFiles;
        mFileType = pFileType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //inflate the layout file
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each file cell holder is also kept in mContentViewHolder, so that field always holds the
        // most recently created one.
        if (viewType != TYPE_TITLE) {
            View item = inflater.inflate(R.layout.item_ablum_grid, parent, false);
            mContentViewHolder = new ContentViewHolder(item);
            return mContentViewHolder;
        } else {
            View item = inflater.inflate(R.layout.item_file_gride_title, parent, false);
            return new TitleViewHolder(item);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each holder type reads its row from mMinuteFiles by position, so the list must not
        // change between notify and bind.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).updateView(position);
        } else if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).updateView(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks for a view type or a bind in
        // that case.
        return mMinuteFiles == null ? 0 : mMinuteFiles.size();
    }


    @Override
    public int getItemViewType(int position) {
        // An empty list returns the title type here instead of indexing into it.
        if (mMinuteFiles.size() == 0) {
            return TYPE_TITLE;
        }
        if (mMinuteFiles.get(position).isTitle) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }


    /**
     * Only a GridLayoutManager gets the lookup, so with any other layout manager title rows are
     * not widened.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == TYPE_TITLE) {
                        // A title takes the full span and starts its own line, so every group
                        // begins on a fresh line; each file takes one cell.
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
        }
    }


    /**
     * Title row with a date text and a select control that toggles every file in its group at
     * once.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView mTime;
        private TextView mTvSelect;
        /**
         * Position of the last bind, which the click handler uses to locate the group.
         */
        private int mPosition;


        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            mTime = itemView.findViewById(R.id.tv_time);
            mTvSelect = itemView.findViewById(R.id.tv_select);
            initEvent();
        }

        private void initEvent() {
            mTvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The scan finds the exclusive end of this title's group: the next title's
                    // index, or the list size when the group runs to the end. For example, with
                    // rows [T0, a1, a2, T3, b4], the title at 0 gives last = 3, and the title at 3
                    // reaches 4, which is size - 1, so last becomes 5.
                    int last = mPosition + 1;

                    while (true) {
                        if (mMinuteFiles.get(last).isTitle) {
                            break;
                        } else {
                            if (last == mMinuteFiles.size() - 1) {
                                last = mMinuteFiles.size();
                                break;
                            }
                        }
                        last++;
                    }

                    //如果已经全选再次点击取消选择
                    if (mMinuteFiles.get(mPosition).isTitleSelected) {
                        // The group was fully selected, so tapping again unchecks every checked
                        // row in it and removes each from the shared set.
                        mMinuteFiles.get(mPosition).isTitleSelected = false;
                        for (int i = mPosition; i < last; i++) {
                            if (mMinuteFiles.get(i).isChecked) {
                                mMinuteFiles.get(i).isChecked = false;
                                Constant.selectedMinuteFile.remove(mMinuteFiles.get(i));
                            }
                        }
                        // The broadcast saying nothing is selected goes out only when the whole
                        // shared set is empty, not merely this group.
                        if (!(Constant.selectedMinuteFile.size() > 0)) {
                            Intent intent = new Intent("com.adai.camera.FileManagerConstant.selected_file");
                            intent.putExtra(TAG_HASFILE, false);
                            mActivity.sendBroadcast(intent);
                        }
                    }
                    //否则全选
                    else {
                        // Checks the rows that are still unchecked, so a file already in the
                        // shared set is not added a second time.
                        mMinuteFiles.get(mPosition).isTitleSelected = true;
                        for (int i = mPosition + 1; i < last; i++) {
                            if (!mMinuteFiles.get(i).isChecked) {
                                mMinuteFiles.get(i).isChecked = true;
                                Constant.selectedMinuteFile.add(mMinuteFiles.get(i));
                            }
                        }
                        if (Constant.selectedMinuteFile.size() > 0) {
                            Intent intent = new Intent("com.adai.camera.FileManagerConstant.selected_file");
                            intent.putExtra(TAG_HASFILE, true);
                            mActivity.sendBroadcast(intent);
                        }
                    }


                    // Only the rows from the title to the end of its group are redrawn; other
                    // groups keep their views.
                    for (int i = mPosition; i < last; i++) {
                        notifyItemChanged(i);
                    }


                }
            });
        }

        public void updateView(int pPosition) {
            // Stored on every bind because holders are recycled, and the select click reads it
            // later. With the mask 0x78 = 8|16|32|64, type 24 passes because 24 & 0x78 = 24, while
            // type 2 fails because 2 & 0x78 = 0.
            mPosition = pPosition;
            // file types 8, 16, 32 and 64 show the parent time
            if ((mFileType & 0x78) == mFileType) {
                mTime.setText(mMinuteFiles.get(pPosition).parentTime);

            } else {
                mTime.setText(mMinuteFiles.get(pPosition).hourTime);

            }
        }

    }

    /**
     * File cell that shows a thumbnail, time, size and select mark, and listens to
     * MinuteFileDownloadManager to redraw its progress button.
     */
    private class ContentViewHolder extends RecyclerView.ViewHolder implements MinuteFileDownloadManager.DownloadObserver {
        private ImageView mImageView;
        private TextView mTvTime;
        private ProgressCircleView mProgressCircleView;

        private RelativeLayout mRlSelectMark;
        private RelativeLayout mRlBottom;
        private TextView mTvSize;
        private TextView mTvNum;
        private ImageView iv_selected;
        private int mPosition;
        private View mItemView;
        private MinuteFile mMinuteFile;
        private ImageView mIvLock;
        private ImageView mIvIcon;


        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each holder created registers itself as a download observer, and no line in this
            // class removes it, so every holder receives every state change and filters by key.
            MinuteFileDownloadManager.getInstance().addObserver(this);
            mItemView = itemView;
            mProgressCircleView = itemView.findViewById(R.id.item_btn_download);
            // The button starts visible only for types 8 and 16; for types that pass the mask,
            // updateState later sets its visibility from the download state.
            mProgressCircleView.setVisibility((mFileType == 8 || mFileType == 16) ? View.VISIBLE : View.GONE);
            mImageView = itemView.findViewById(R.id.iv);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mIvLock = itemView.findViewById(R.id.down_lock);
            mRlSelectMark = itemView.findViewById(R.id.rl_select_mark);
            mRlBottom = itemView.findViewById(R.id.rl_bottom);
            mTvSize = itemView.findViewById(R.id.tv_size);
            iv_selected = itemView.findViewById(R.id.iv_selected);

            initEvent();
        }

        private void initEvent() {
            mProgressCircleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    performProgressClick();
                }
            });


            // A long press outside edit mode enters it with this file selected. With the adapter
            // in edit mode, it only consumes the press.
            mItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (!isEditMode) {
                        mMinuteFile.isChecked = true;
                        Constant.selectedMinuteFile.add(mMinuteFile);
                        int topPosition = mPosition;
                        int bottomPosition = mPosition;
                        // Walks up to this row's title. Each file row is expected to have a title
                        // above it, or the index runs below zero.
                        while (true) {
                            if (mMinuteFiles.get(topPosition).isTitle) {
                                break;
                            }

                            topPosition--;
                        }

                        // Exclusive end of the group, as in the title toggle: the next title's
                        // index, or the size when this is the last group.
                        while (true) {
                            if (mMinuteFiles.get(bottomPosition).isTitle) {
                                break;
                            } else {
                                if (bottomPosition == mMinuteFiles.size() - 1) {
                                    bottomPosition = mMinuteFiles.size();
                                    break;
                                }
                            }
                            bottomPosition++;
                        }
                        // The title counts as selected only when every file from top + 1 to bottom
                        // - 1 is checked; a single unchecked file clears it.
                        boolean isSelected = true;
                        for (int i = topPosition + 1; i < bottomPosition; i++) {
                            if (!mMinuteFiles.get(i).isChecked) {
                                isSelected = false;
                                break;
                            }
                        }
                        if (mMinuteFiles.get(topPosition).isTitleSelected != isSelected) {
                            mMinuteFiles.get(topPosition).isTitleSelected = isSelected;
                        }

                        mRlSelectMark.setVisibility(View.VISIBLE);


                        // isEditMode is set to true here only when a listener is registered; the
                        // select mark shown just above and the full refresh happen either way.
                        if (mEventListener != null) {
                            mEventListener.hasFile(true);
                            isEditMode = true;
                            mEventListener.modeChange(true);
                        }

                        notifyDataSetChanged();
                    }
                    return true;
                }
            });


            // A tap toggles selection in edit mode; otherwise it opens a preview that lists the
            // tapped row's group.
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This row is flipped and its own mark is set directly, without a refresh of
                    // the adapter.
                    if (isEditMode) {
                        mMinuteFile.isChecked = !mMinuteFile.isChecked;
                        if (mMinuteFile.isChecked) {
                            Constant.selectedMinuteFile.add(mMinuteFile);
                            // hasFile fires only as the shared set goes from empty to one file and
                            // from one file to empty, not on every tap.
                            if (Constant.selectedMinuteFile.size() == 1 && mEventListener != null) {
                                mEventListener.hasFile(true);
                            }
                        } else {
                            Constant.selectedMinuteFile.remove(mMinuteFile);
                            if (Constant.selectedMinuteFile.size() == 0 && mEventListener != null) {
                                mEventListener.hasFile(false);
                            }

                        }
                        iv_selected.setSelected(mMinuteFile.isChecked);


                        // Recomputes the title's all-selected flag the same way as the long press,
                        // so that the title toggle reads the right state on its next tap.
                        int topPosition = mPosition;
                        int bottomPosition = mPosition;
                        while (true) {
                            if (mMinuteFiles.get(topPosition).isTitle) {
                                break;
                            }

                            topPosition--;
                        }

                        while (true) {
                            if (mMinuteFiles.get(bottomPosition).isTitle) {
                                break;
                            } else {
                                if (bottomPosition == mMinuteFiles.size() - 1) {
                                    bottomPosition = mMinuteFiles.size();
                                    break;
                                }
                            }

                            bottomPosition++;
                        }
                        boolean isSelected = true;
                        for (int i = topPosition + 1; i < bottomPosition; i++) {
                            if (!mMinuteFiles.get(i).isChecked) {
                                isSelected = false;
                                break;
                            }
                        }
                        if (mMinuteFiles.get(topPosition).isTitleSelected != isSelected) {
                            mMinuteFiles.get(topPosition).isTitleSelected = isSelected;
                        }
                    } else {
                        // Types 2 and 4 open previews of files by their own paths.
                        if (mFileType == 2 || mFileType == 4) {

                            // The first FileDomain of a row decides whether it is treated as a
                            // picture or a video.
                            if (mMinuteFile.fileDomains.get(0).isPicture) {
                                Intent intent = new Intent();
                                intent.putExtra("key_mode", 3);
                                // Only the pictures of the tapped row's group are passed to the
                                // browser, so swiping stays inside that group.
                                int top = mPosition;
                                int bottom = mPosition;
                                while (true) {
                                    if (mMinuteFiles.get(top).isTitle) {
                                        break;
                                    }
                                    top--;
                                }
                                while (true) {
                                    if (mMinuteFiles.get(bottom).isTitle) {
                                        break;
                                    } else {
                                        if (bottom == mMinuteFiles.size() - 1) {
                                            bottom = mMinuteFiles.size();
                                            break;
                                        }
                                    }
                                    bottom++;
                                }
                                // Paths are collected in list order, and the tapped picture's path
                                // is then looked up among them.
                                ArrayList<String> files = new ArrayList<>();
                                for (int i = top + 1; i < bottom; i++) {
                                    if (mMinuteFiles.get(i).fileDomains.get(0).isPicture) {
                                        files.add(mMinuteFiles.get(i).fileDomains.get(0).fpath);
                                    }
                                }
                                // indexOf compares by equals, so when two rows share a path the
                                // first one's index is sent.
                                int postion = files.indexOf(mMinuteFile.fileDomains.get(0).fpath);
                                intent.putStringArrayListExtra("total_list", files);
                                intent.putExtra("key_postion", postion);
                                intent.setClass(mActivity, PictureBrowseActivity.class);
                                mActivity.startActivityForResult(intent, 1);
                            } else {
                                // Videos of the same group go to VideoPreviewActivity as
                                // FileDomain objects with KEY_TYPE 1.
                                Intent intent = new Intent();
                                ArrayList<FileDomain> files = new ArrayList<>();

                                int top = mPosition;
                                int bottom = mPosition;
                                while (true) {
                                    if (mMinuteFiles.get(top).isTitle) {
                                        break;
                                    }
                                    top--;
                                }
                                while (true) {
                                    if (mMinuteFiles.get(bottom).isTitle) {
                                        break;
                                    } else {
                                        if (bottom == mMinuteFiles.size() - 1) {
                                            bottom = mMinuteFiles.size();
                                            break;
                                        }
                                    }
                                    bottom++;
                                }
                                // Picture rows are skipped, so KEY_POSTION counts only the videos
                                // of the group.
                                for (int i = top + 1; i < bottom; i++) {
                                    if (!mMinuteFiles.get(i).fileDomains.get(0).isPicture) {
                                        files.add(mMinuteFiles.get(i).fileDomains.get(0));
                                    }
                                }
                                // Found by FileDomain equality within the video-only list built
                                // above.
                                int postion = files.indexOf(mMinuteFile.fileDomains.get(0));

                                intent.putExtra("KEY_POSTION", postion);
                                intent.putExtra("KEY_FILES", files);
                                intent.putExtra("KEY_TYPE", 1);
                                Log.i("das", String.valueOf(mProgressCircleView.getPid()));
                                if (mProgressCircleView.getPid() == R.drawable.downloaded) {
                                    Log.i("dadak", "ok");
                                } else Log.i("dadak", "no");
                                intent.setClass(mActivity, VideoPreviewActivity.class);
                                mActivity.startActivity(intent);
                            }


                        } else if (mFileType == 8 || mFileType == 16 || mFileType == 32 || mFileType == 64 || mFileType == 120) {
                            // While any download is running, opening a preview is refused with a
                            // toast and nothing else happens.
                            if (MinuteFileDownloadManager.isDownloading) {
                                ToastUtil.showShortToast(mActivity, mActivity.getString(R.string.please_stop_download));
                                return;
                            }
                            // Remote pictures are listed by download path, and the FileDomain
                            // objects are collected in the same order, so both lists share
                            // indexes.
                            if (mMinuteFile.fileDomains.get(0).isPicture) {
                                //查看远程图片
                                ArrayList<String> files = new ArrayList<>();
                                ArrayList<FileDomain> fileDomains = new ArrayList<>();

                                int top = mPosition;
                                int bottom = mPosition;
                                while (true) {
                                    if (mMinuteFiles.get(top).isTitle) {
                                        break;
                                    }
                                    top--;
                                }
                                while (true) {
                                    if (mMinuteFiles.get(bottom).isTitle) {
                                        break;
                                    } else {
                                        if (bottom == mMinuteFiles.size() - 1) {
                                            bottom = mMinuteFiles.size();
                                            break;
                                        }
                                    }
                                    bottom++;
                                }
                                for (int i = top + 1; i < bottom; i++) {
                                    if (mMinuteFiles.get(i).fileDomains.get(0).isPicture) {
                                        files.add(mMinuteFiles.get(i).fileDomains.get(0).getDownloadPath());
                                        fileDomains.add(mMinuteFiles.get(i).fileDomains.get(0));
                                    }
                                }
                                // Looked up in the path list but used as an index into
                                // fileDomains, which is valid only because both lists were filled
                                // in step.
                                int postion = files.indexOf(mMinuteFile.fileDomains.get(0).getDownloadPath());

                                // Starts the remote browser with the group's pictures, an empty
                                // second list and the tapped index.
                                RemotePictureBrowseActivity.start(mActivity, 1, fileDomains, new ArrayList<>(), postion, 2);

                            } else {
                                // Remote videos go to the same preview activity as local ones, but
                                // with KEY_TYPE 0.
                                Intent intent = new Intent();

                                ArrayList<FileDomain> files = new ArrayList<>();

                                int top = mPosition;
                                int bottom = mPosition;
                                while (true) {
                                    if (mMinuteFiles.get(top).isTitle) {
                                        break;
                                    }
                                    top--;
                                }
                                // Adding one at the last row gives bottom = size, the same end the
                                // other group scans reach.
                                while (true) {
                                    if (mMinuteFiles.get(bottom).isTitle) {
                                        break;
                                    } else {
                                        if (bottom == mMinuteFiles.size() - 1) {
                                            bottom++;
                                            break;
                                        }
                                    }
                                    bottom++;
                                }
                                for (int i = top + 1; i < bottom; i++) {
                                    if (!mMinuteFiles.get(i).fileDomains.get(0).isPicture) {
                                        files.add(mMinuteFiles.get(i).fileDomains.get(0));
                                    }
                                }

                                SpUtils.getString("camera_product_model", "");

                                // Index among the group's videos only, found through FileDomain
                                // equality.
                                int postion = files.indexOf(mMinuteFile.fileDomains.get(0));
                                intent.putExtra("KEY_POSTION", postion);
                                intent.putExtra("KEY_FILES", files);
                                intent.putExtra("KEY_TYPE", 0);
                                intent.setClass(mActivity, VideoPreviewActivity.class);
                                mActivity.startActivity(intent);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Rebinds the recycled holder to a row, so mPosition and mMinuteFile must be set before
         * any click or download callback reads them.
         */
        void updateView(int pPosition) {
            mPosition = pPosition;
            mMinuteFile = mMinuteFiles.get(pPosition);
            // Types 8, 16 and 64 show the row's own time; the other types show the first
            // FileDomain's time, and only for non-pictures.
            if (mFileType != 8 && mFileType != 16 && mFileType != 64) {
                // Any exception in this block is swallowed, such as a time string shorter than 11
                // characters or an empty fileDomains, and the views keep what an earlier bind
                // left.
                try {
                    //不是图片才会有时间和大小
                    if (!mMinuteFile.fileDomains.get(0).isPicture) {
                        mTvTime.setVisibility(View.VISIBLE);
                        // The text is cut from index 11 to its end.
                        mTvTime.setText(mMinuteFile.fileDomains.get(0).time.substring(11));
                        mRlBottom.setVisibility(View.VISIBLE);
                        if (mMinuteFile.fileDomains.get(0).getSize() <= 0) {
                            mTvSize.setVisibility(View.GONE);
                        } else {
                            mTvSize.setVisibility(View.VISIBLE);
                        }
                        mTvSize.setText(Strings.readableFileSize(mMinuteFile.fileDomains.get(0).getSize()));
                    } else {
                        mTvTime.setVisibility(View.GONE);
                        mRlBottom.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            } else {
                // Takes the eight characters from index 11 to 18. This branch is outside the try,
                // so a time shorter than 19 characters throws during bind.
                mTvTime.setText(mMinuteFile.time.substring(11, 19));
                mRlBottom.setVisibility(View.VISIBLE);
                if (mMinuteFile.fileDomains.get(0).getSize() <= 0) {
                    mTvSize.setVisibility(View.GONE);
                } else {
                    mTvSize.setVisibility(View.VISIBLE);
                }
                mTvSize.setText(Strings.readableFileSize(mMinuteFile.fileDomains.get(0).getSize()));
            }


            // The mark follows the adapter-wide mode on each bind, which is how
            // notifyDataSetChanged shows or hides it on every cell.
            mRlSelectMark.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

            int placeholder = R.drawable.default_video_holder;

            String thumbnailUrl;

            // For type 32 on an isLb00 camera the full file's download path is loaded as the
            // thumbnail instead of the thumbnail URL.
            if (mFileType == 32 && AllWinnerCamera.getInstance().isLb00) {
                thumbnailUrl = mMinuteFile.fileDomains.get(0).getDownloadPath();
            } else {
                thumbnailUrl = mMinuteFile.fileDomains.get(0).getThumbnailUrl();
            }
            if (mMinuteFiles.get(pPosition).fileDomains.get(0).isPicture) {
                placeholder = R.drawable.default_image_holder;
            }
            // URLs ending in head.jpg or logo.jpg are loaded without the loader's cache, so a new
            // image at the same URL is fetched again.
            if (thumbnailUrl.endsWith("head.jpg") || thumbnailUrl.endsWith("logo.jpg")) {
                ImageLoaderUtil.getInstance(). loadImageWithoutCache(mActivity,thumbnailUrl, placeholder, mImageView);
            } else {
                if(mFileType == 16){
                    // The camera names emergency thumbnails "X_SOS_ths.jpg", so the "_ths_SOS"
                    // of the list's thumbnail URL is swapped wherever it stands (its place
                    // depends on the length of the camera's address and path).
                    thumbnailUrl = thumbnailUrl.replace("_ths_SOS", "_SOS_ths");
                }
                ImageLoaderUtil.getInstance().loadImage(mActivity,thumbnailUrl, placeholder, mImageView);
                Log.i("wqhttp",thumbnailUrl);
            }

            iv_selected.setSelected(mMinuteFile.isChecked);

            // The same mask as the title row: download types register the file with the manager
            // and redraw the button from its stored state.
            if ((mFileType & 0x78) == mFileType) {
                MinuteFileDownloadManager.getInstance().addInfo(mMinuteFile);
                saveUpdate(MinuteFileDownloadManager.getInstance().getMinuteFileDownloadInfo(mMinuteFile));
            }
        }

        /**
         * Called for every download change of any file, so each holder acts only on the info whose
         * key equals its current file's hashCode.
         */
        @Override
        public void onDownloadStateChanged(MinuteFileDownloadInfo pInfo) {
            if (mMinuteFile == null) {
                return;
            }
            // Matching uses hashCode, so keys must come from the same MinuteFile objects that this
            // list holds.
            int id = mMinuteFile.hashCode();
            if (id == pInfo.key) {
                saveUpdate(pInfo);
            }
        }

        /**
         * Download callbacks may arrive off the main thread, and views may only be changed on the
         * main thread, so the redraw is posted there.
         */
        private void saveUpdate(final MinuteFileDownloadInfo pInfo) {
            ArchTaskExecutor.getMainThreadExecutor().execute(() -> updateState(pInfo));
        }

        /**
         * Rechecks the key because the holder may be rebound to another file between the post and
         * the run.
         */
        private void updateState(MinuteFileDownloadInfo pInfo) {

            if (mMinuteFile.hashCode() != pInfo.key) {
                return;
            }
            // Every state first resets the button to visible, clickable and without a progress
            // ring, so values left by an earlier state or file do not carry over.
            int state = pInfo.state;
            mProgressCircleView.setProgressEnable(false);
            mProgressCircleView.setVisibility(View.VISIBLE);
            mProgressCircleView.setClickable(true);
            switch (state) {
                case 0:
                    // State 0 hides the button.
                    mProgressCircleView.setVisibility(View.GONE);
                    break;
                case 1:
                    // State 1 shows the wait-download text with the pause icon.
                    mProgressCircleView.setText(UIUtils.getContext().getString(R.string.wifi_waitdownload));
                    mProgressCircleView.setIcon(R.drawable.ic_pause);
                    break;
                case 2:
                    // State 2 is the only one that draws the ring, filling it and the text with
                    // pInfo.progress; for example, 42 shows "42%".
                    mProgressCircleView.setIcon(R.drawable.ic_pause);
                    mProgressCircleView.setProgressEnable(true);
                    int progress = pInfo.progress;
                    mProgressCircleView.setProgress(progress);
                    mProgressCircleView.setText(progress + "%");
                    break;
                case 3:
                    // State 3 shows the continue-download text with the resume icon.
                    mProgressCircleView.setText(UIUtils.getContext().getString(R.string.wifi_continuedownload));
                    mProgressCircleView.setIcon(R.drawable.ic_resume);
                    break;
                case 4:
                    // State 4 shows the downloaded icon, makes the button unclickable and
                    // broadcasts a refresh for the album.
                    mProgressCircleView.setText(UIUtils.getContext().getString(R.string.download_cuccess));
                    mProgressCircleView.setIcon(R.drawable.downloaded);
                    mProgressCircleView.setClickable(false);
                    // Tag 11 is left on the button after state 4; the reset at the top does not
                    // clear it.
                    mProgressCircleView.setTag(Integer.valueOf(11));
                    // The isVideo extra comes from the first saved path's file type. A missing
                    // entry throws, and the exception is swallowed, so no refresh broadcast is
                    // sent.
                    try {
                        Intent intent = new Intent(AlbumFragment.ACTION_FRESH);
                        intent.putExtra("isVideo", FileTypeUtil.getFileType(pInfo.allDownloadInfos.get(0).savePath) == FileTypeUtil.TYPE_VIDEO);
                        App.getInstance().sendBroadcast(intent);
                    } catch (Exception e) {
                    }
                    break;
                case 5:
                    // State 5 shows the retry text with the re-download icon.
                    mProgressCircleView.setText(UIUtils.getContext().getString(R.string.wifi_retrydownload));
                    mProgressCircleView.setIcon(R.drawable.ic_redownload);
                    break;
            }
        }

        // 点击下载按钮
        private void performProgressClick() {
            // The position is logged and recorded before the manager is queried, so it is kept
            // even when no info exists.
            Log.i("dadall", String.valueOf(mPosition));
            downloadClickPositions.add(mPosition);
            // Reads the manager's cached info; when the file has none, the tap does nothing.
            MinuteFileDownloadInfo pInfo = MinuteFileDownloadManager.getInstance().getMinuteFileDownloadInfoCache(mMinuteFile);
            if (pInfo == null) {
                return;
            }
            int state = pInfo.state;
            // States 0, 3 and 5 start the download, 1 cancels it and 2 pauses it. State 4 has no
            // case here, and its button is made unclickable by updateState.
            switch (state) {
                case 0:
                    MinuteFileDownloadManager.getInstance().download(mMinuteFile);
                    break;
                case 1:
                    MinuteFileDownloadManager.getInstance().cancel(mMinuteFile);
                    break;
                case 2:
                    MinuteFileDownloadManager.getInstance().pause(mMinuteFile);
                    break;
                case 3:
                    MinuteFileDownloadManager.getInstance().download(mMinuteFile);
                    break;
                case 5:
                    MinuteFileDownloadManager.getInstance().download(mMinuteFile);
                    break;
            }
        }
    }
}
