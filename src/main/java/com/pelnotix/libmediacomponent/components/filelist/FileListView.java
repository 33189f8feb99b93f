/*
 * Shows a list of file items in a RecyclerView, with an edit bar for select-all, delete and
 * download and optional pull-to-refresh and load-more. Constructor attributes set the layout type,
 * grid span, refresh mode and edit-bar icons; initView wires the listeners and builds the adapter,
 * but the adapter is attached only when renderList is called. deviceFileList is the one data list
 * shared with the adapter, and every change to it is edited in place and followed by a notify
 * call. Load-more fetches a page on a worker thread through RefreshCallback.getModeData and
 * appends it on the UI thread. The edit bar shows and hides with operationMode, which
 * enterEditMode and exitEditMode switch.
 */
package com.pelnotix.libmediacomponent.components.filelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evsalor.baseutil.log.AppLog;
import com.pelnotix.libmediacomponent.R;
import com.pelnotix.libmediacomponent.utils.log.MediaLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FileListView extends LinearLayout {
    private final static String TAG = "FileListView";

    /**
     * Value read from XML; setRefreshMode copies it into curRefreshMode, which is what the pull
     * and load-more logic actually checks.
     */
    private int refresh_mode = 0;//0：不刷新 1：只能下拉  2：只能上拉 3：下拉+上拉

    private RecyclerView deviceFileListView;
    private FileListRecyclerViewAdapter adapter;
    /**
     * Same list object given to the adapter's constructor, so it is only ever cleared, added to or
     * removed from, never reassigned.
     */
    private List<FileItemInfo> deviceFileList = new ArrayList<>();

    private OperationModeListener operationModeListener;
    //删除、下载图标
    ImageButton editDownloadBtn;
    ImageButton editDeleteBtn;
    ImageButton editSelectBtn;
    private LinearLayout editLayout;
    private TextView editSelectedNumTxv;
    private EditBtnClickListener editBtnClickListener;

    private ItemContentClickListener itemContentClickListener;
    private RefreshCallback refreshListener;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int curRefreshMode;
    /**
     * Starts in browse mode, so the edit bar is hidden until enterEditMode is called.
     */
    private OperationMode operationMode = OperationMode.MODE_BROWSE;

    private int editSelectAllResId = R.drawable.media_select;
    private int editUnselectAllResId = R.drawable.media_unselect;
    private int editDeleteResId = R.drawable.meida_delete_white_24dp;
    private int editDownloadResId = R.drawable.meida_file_download_white_24dp;
    /**
     * Held only; setEditBarHeight stores the value and nothing in this class applies it to the
     * bar.
     */
    private int editBarHeight = 45;
    private int editBarbackground = Color.WHITE;

    private Context context;

    private AttributeSet attrs;

    /**
     * 0 is a vertical list, 1 a grid with gridSpanCount columns, 2 a second vertical list style;
     * see setLayoutType for the adapter view type each picks.
     */
    private int layoutType = 1;

    /**
     * Becomes false once a load-more fetch returns no items, after which loadMoreFile only sets
     * load state 3 without calling getModeData.
     */
    private boolean isMore = true;
    private int gridSpanCount = 3;

    public FileListView(@NonNull Context context) {
        this(context, null);
    }

    public FileListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public FileListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.attrs = attrs;
        this.context = context;

        // Attributes missing from XML fall back to the defaults passed here; the icon fields use
        // their current drawable IDs as defaults, so an absent icon keeps the built-in one.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.FileListView);
        layoutType = mTypedArray.getInt(R.styleable.FileListView_layout_type, 1);
        gridSpanCount = mTypedArray.getInteger(R.styleable.FileListView_grid_span_count, 3);
        refresh_mode = mTypedArray.getInteger(R.styleable.FileListView_refresh_mode, 0);

        editSelectAllResId = mTypedArray.getResourceId(R.styleable.FileListView_edit_bar_select_all_icon, editSelectAllResId);
        editUnselectAllResId = mTypedArray.getResourceId(R.styleable.FileListView_edit_bar_cancel_all_icon, editUnselectAllResId);
        editDeleteResId = mTypedArray.getResourceId(R.styleable.FileListView_edit_bar_delete_icon, editDeleteResId);
        editDownloadResId = mTypedArray.getResourceId(R.styleable.FileListView_edit_bar_download_icon, editDownloadResId);
        // Bar height and background default to -1 when absent; the setters ignore values that are
        // not positive, so -1 leaves the inflated layout's background as it is.
        editBarHeight = mTypedArray.getInteger(R.styleable.FileListView_edit_bar_height, -1);
        editBarbackground = mTypedArray.getResourceId(R.styleable.FileListView_edit_bar_background, -1);
        mTypedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.media_file_recycler_list_layout, this);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(android.graphics.Color.parseColor("#4DB6AC"));
        editLayout = findViewById(R.id.edit_layout);

        editSelectedNumTxv = findViewById(R.id.info_selected_num);
        editSelectBtn = findViewById(R.id.action_select);
        editDeleteBtn = findViewById(R.id.action_delete);
        editDownloadBtn = findViewById(R.id.action_download);

        // The setters run after findViewById so the buttons and bar exist and receive the resolved
        // drawables, not just the fields.
        setEditSelectAllResId(editSelectAllResId);
        setEditUnselectAllResId(editUnselectAllResId);
        setEditDeleteResId(editDeleteResId);
        setEditDownloadResId(editDownloadResId);
        setEditBarbackground(editBarbackground);
        setEditBarHeight(editBarHeight);


        editLayout.setVisibility(operationMode == OperationMode.MODE_BROWSE ? View.GONE : View.VISIBLE);
        deviceFileListView = findViewById(R.id.list_view);

        // The cast assumes the RecyclerView's default animator, which is a SimpleItemAnimator;
        // turning off change animations keeps notifyItemChanged from cross-fading a row when its
        // check state toggles.
        RecyclerView.ItemAnimator itemAnimator = deviceFileListView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        setRefreshMode(refresh_mode);
        // A pull only shows the spinner and stops it after 1000 ms; no data is fetched here, and
        // refreshComplete can end it sooner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }, 1000);

            }
        });


        deviceFileListView.addOnItemTouchListener(new OnRecyclerItemClickListener(deviceFileListView) {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
                AppLog.d(TAG, "onItemClick position:" + position);
                // Positions not backed by deviceFileList are ignored so get(position) below cannot
                // go out of range.
                if (position >= deviceFileList.size()) {
                    return;
                }

                // In edit mode a tap flips the row's check and redraws only that row; the content
                // listener is still told about the tap afterwards in either mode.
                if (adapter != null && operationMode == OperationMode.MODE_EDIT) {
                    adapter.setItemChecked(position, !adapter.isItemChecked(position));
                    adapter.notifyItemChanged(position);
                }

                if (itemContentClickListener != null) {
                    itemContentClickListener.itemOnClick(deviceFileList.get(position), position);
                }
            }

            @Override
            public void onItemLongClick(int position, View view, RecyclerView.ViewHolder holder) {
                AppLog.d(TAG, "onItemLongClick position:" + position);
                if (position >= deviceFileList.size()) {
                    return;
                }


                if (itemContentClickListener != null) {
                    itemContentClickListener.itemOnLongClick(deviceFileList.get(position), position);
                }

            }
        });

        // Load-more is acted on only for refresh modes 2 and 3; in modes 0 and 1 reaching the end
        // of the list does nothing.
        deviceFileListView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (curRefreshMode == 3 || curRefreshMode == 2) {
                    loadMoreFile();
                }
            }
        });

        // 删除
        editDeleteBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The selected items come from the adapter; the listener decides whether the
                // delete worked and reports back through DeleteResponse.
                if (editBtnClickListener != null && adapter != null) {
                    editBtnClickListener.deleteOnClick(adapter.getSelectedItem(), new DeleteResponse() {
                        @Override
                        public void onComplete(boolean successful, List<FileItemInfo> removeItemList) {
                            // Only a successful delete with a non-empty list changes the data. The
                            // removal and adapter refresh are posted so they run on the UI thread
                            // whichever thread calls onComplete.
                            if (successful && removeItemList != null && removeItemList.size() > 0) {
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        deviceFileList.removeAll(removeItemList);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }

            }
        });

        // 下载
        editDownloadBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (editBtnClickListener != null && adapter != null) {
                    editBtnClickListener.downloadOnClick(adapter.getSelectedItem());
                }

            }
        });

        //选择
        editSelectBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (adapter != null) {
                    // Inverts the adapter's current all-selected state; for example, with 5 of 5
                    // rows checked this clears all and shows the unselect-all icon.
                    boolean selectedAll = !adapter.isSelectedAll();
                    adapter.setSelectAll(selectedAll);
                    editSelectBtn.setImageResource(selectedAll ? editSelectAllResId : editUnselectAllResId);
                }
            }
        });

        MediaLog.d(TAG, "init view");
        // Built last so the shared list and the XML attrs are ready; renderList later adds
        // listeners and attaches it.
        adapter = new FileListRecyclerViewAdapter(this.context, deviceFileList, attrs, operationMode);



    }

    /**
     * synchronized together with load state 1 stops a second fetch from starting while one is
     * running, and state 3 stops fetching after the end was reached.
     */
    public synchronized void loadMoreFile() {
        if (adapter == null) {
            return;
        }
        if (adapter.getLoadState() == 1 || adapter.getLoadState() == 3) {//防止重复上拉刷新
            return;
        }


        // State 1 is set before the worker thread starts so an immediate repeat call returns at
        // the guard above.
        adapter.setLoadState(1);
        if (isMore) {
            // getModeData runs off the UI thread, so it may block; refreshListener must be set
            // before load-more can fire.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<FileItemInfo> list = refreshListener.getModeData();
                    // The result is applied through post so the list and adapter are changed only
                    // on the UI thread.
                    deviceFileListView.post(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty page marks the end: state 3 and isMore false; a
                            // non-empty page is appended, state 2 is set and any pull spinner is
                            // stopped.
                            if(list == null || list.size() == 0){
                                adapter.setLoadState(3);
                                isMore = false;
                            }else{
                                deviceFileList.addAll(list);
                                adapter.setLoadState(2);
                                adapter.notifyDataSetChanged();
                                refreshComplete();
                            }
                        }
                    });

                }
            }).start();

        } else {
            //提示没有更多了
            adapter.setLoadState(3);
        }
    }


    /**
     * Only stored; it takes effect the next time a grid layout manager is built in setLayoutType.
     */
    public void setGridSpanCount(int gridSpanCount) {
        this.gridSpanCount = gridSpanCount;
    }

    public void setRecyclerViewVisibility(int visibility) {
        if (deviceFileListView != null) {
            deviceFileListView.setVisibility(visibility);
        }

    }

    private void setRecyclerViewAdapter(FileListRecyclerViewAdapter adapter) {
        if (deviceFileListView != null) {
            deviceFileListView.setAdapter(adapter);
        }
    }

    private void setRecyclerViewLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (deviceFileListView != null) {
            deviceFileListView.setLayoutManager(layoutManager);
        }

    }

    /**
     * IDs that are zero or negative are ignored, so passing 0 keeps the current icon.
     */
    public void setEditDeleteResId(int editDeleteResId) {
        if (editDeleteResId > 0) {
            this.editDeleteResId = editDeleteResId;
            if (editDeleteBtn != null) {
                editDeleteBtn.setImageResource(editDeleteResId);
            }

        }

    }

    public void setEditDownloadResId(int editDownloadResId) {
        if (editDownloadResId > 0) {
            this.editDownloadResId = editDownloadResId;
            if (editDownloadBtn != null) {
                editDownloadBtn.setImageResource(editDownloadResId);
            }
        }
    }

    /**
     * Only the field changes here; the select button picks between the two select icons when it is
     * tapped or when the selection changes.
     */
    public void setEditSelectAllResId(int editSelectAllResId) {
        if (editSelectAllResId > 0) {
            this.editSelectAllResId = editSelectAllResId;
        }
    }

    public void setEditUnselectAllResId(int editUnselectAllResId) {
        if (editUnselectAllResId > 0) {
            this.editUnselectAllResId = editUnselectAllResId;
        }
    }

    /**
     * Takes a drawable or color resource ID, not a color value; non-positive IDs are ignored.
     */
    public void setEditBarbackground(int editBarbackground) {
        if (editBarbackground > 0) {
            this.editBarbackground = editBarbackground;
            if (editLayout != null) {
                editLayout.setBackgroundResource(editBarbackground);
            }
        }
    }

    public void setEditDownloadVisibility(int editDownloadVisibility) {
        if (editDownloadBtn != null) {
            editDownloadBtn.setVisibility(editDownloadVisibility);
        }
    }

    public void setEditDeleteVisibility(int editDeleteVisibility) {
        if (editDeleteBtn != null) {
            editDeleteBtn.setVisibility(editDeleteVisibility);
        }

    }

    public void setEditBarHeight(int editBarHeight) {
        this.editBarHeight = editBarHeight;
    }

    public OperationMode getOperationMode() {
        return operationMode;
    }

    /**
     * Replaces all items, sets the adapter's per-row download/delete callbacks and selection
     * listener, then applies the layout manager before attaching the adapter.
     */
    public void renderList(List<FileItemInfo> items){
        MediaLog.d(TAG, "renderList");
        deviceFileList.clear();
        deviceFileList.addAll(items);

        // Per-row download and delete taps are forwarded to itemContentClickListener if one is
        // set, otherwise dropped.
        adapter.setMediaListItemClickListener(new MediaListItemClickListener() {
            @Override
            public void download(FileItemInfo item, int position) {
                if (itemContentClickListener != null) {
                    itemContentClickListener.downloadOnClick(item, position);
                }
            }

            @Override
            public void delete(FileItemInfo item, int position) {
                if (itemContentClickListener != null) {
                    itemContentClickListener.deleteOnClick(item, position);
                }
            }

        });

        // This listener replaces any one set earlier through setMultipleSelectionListener, since
        // renderList sets it again.
        adapter.setMultipleSelectionListener(new MultipleSelectionListener() {
            @Override
            public void onItemsSelected(List<FileItemInfo> selectedList) {
                if(selectedList != null) {
                    // The string resource carries a "$1$" placeholder that is swapped for the
                    // count; with 4 selected rows "$1$" becomes "4".
                    String infoStr = context.getString(R.string.media_selected_num).replace("$1$",String.valueOf(selectedList.size()));
                    editSelectedNumTxv.setText(infoStr);
                    boolean currSelectAll = adapter.isSelectedAll();
                    // Keeps the select button's icon in line with the adapter's selection, whether
                    // rows were tapped one by one or all at once.
                    editSelectBtn.setImageResource(!currSelectAll ? editUnselectAllResId : editSelectAllResId);
                }
            }
        });
        setLayoutType(layoutType);
        setRecyclerViewAdapter(adapter);
    }

    /**
     * Maps the layout type to an adapter view type and a layout manager: 0 gives view type 2 with
     * a linear list, 1 gives type 1 with a grid, 2 gives type 3 with a linear list. Any other
     * value changes neither.
     */
    private void setLayoutType(int layoutType) {
        if (layoutType == 0) {
            if (adapter != null) {
                adapter.setCurViewType(2);
            }


            setRecyclerViewLayoutManager(new LinearLayoutManager(this.context));
        } else if (layoutType == 1) {
            if (adapter != null) {
                adapter.setCurViewType(1);
            }

            setRecyclerViewLayoutManager(new GridLayoutManager(this.context, gridSpanCount));
        }else if (layoutType == 2) {
            if (adapter != null) {
                adapter.setCurViewType(3);
            }

            setRecyclerViewLayoutManager(new LinearLayoutManager(this.context));
        }

    }

    /**
     * Returns early for the current type; otherwise setting the adapter again after the new layout
     * manager makes the RecyclerView rebind rows in the new view type.
     */
    public void changeLayoutType(int layoutType) {
        if (this.layoutType == layoutType) return;

        this.layoutType = layoutType;
        setLayoutType(this.layoutType);
        if (adapter != null) {
            setRecyclerViewAdapter(adapter);
        }

    }

    public void setItemContentClickListener(ItemContentClickListener itemContentClickListener) {
        this.itemContentClickListener = itemContentClickListener;
    }

    public void setRefreshListener(RefreshCallback refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Shows the edit bar for any mode but browse and redraws all rows so they draw in the new
     * mode.
     */
    private void setOperationMode(OperationMode operationMode) {
        this.operationMode = operationMode;
        editLayout.setVisibility(operationMode == OperationMode.MODE_BROWSE ? View.GONE : View.VISIBLE);//设置编辑的状态View 显示与隐藏
        if (adapter != null) {
            adapter.setOperationMode(operationMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Checks the row at position first, so edit mode begins with that row selected, e.g. the one
     * that was long-pressed.
     */
    public void enterEditMode(int position) {
        this.operationMode = OperationMode.MODE_EDIT;
        editLayout.setVisibility(operationMode == OperationMode.MODE_BROWSE ? View.GONE : View.VISIBLE);//设置编辑的状态View 显示与隐藏
        if (adapter != null) {
            adapter.setItemChecked(position, true);
            adapter.setOperationMode(operationMode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Hides the edit bar and redraws rows in browse mode; check states held by the adapter are not
     * cleared here.
     */
    public void exitEditMode() {
        this.operationMode = OperationMode.MODE_BROWSE;
        editLayout.setVisibility(operationMode == OperationMode.MODE_BROWSE ? View.GONE : View.VISIBLE);//设置编辑的状态View 显示与隐藏
        if (adapter != null) {
            adapter.setOperationMode(operationMode);
            adapter.notifyDataSetChanged();
        }
    }





    public void setOperationModeListener(OperationModeListener operationModeListener) {
        this.operationModeListener = operationModeListener;
    }

    /**
     * Has effect only until renderList runs, since renderList installs its own selection listener
     * on the adapter.
     */
    public void setMultipleSelectionListener(MultipleSelectionListener multipleSelectionListener) {
        if (adapter != null) {
            adapter.setMultipleSelectionListener(multipleSelectionListener);
        }
    }

    /**
     * Modes 1 and 3 enable pull-to-refresh, 0 and 2 disable it; load-more is gated separately on
     * modes 2 and 3. Other values are stored but leave the swipe layout unchanged.
     */
    public void setRefreshMode(int refreshMode) {
        this.curRefreshMode = refreshMode;
        switch (refreshMode) {
            case 0:
                swipeRefreshLayout.setEnabled(false);
                break;
            case 1:
                swipeRefreshLayout.setEnabled(true);
                break;
            case 2:
                swipeRefreshLayout.setEnabled(false);
                break;
            case 3:
                swipeRefreshLayout.setEnabled(true);
                break;
        }
    }


    /**
     * Returns null only when there is no adapter; otherwise whatever the adapter reports as
     * selected.
     */
    public List<FileItemInfo> getMultipleSelectionItems() {
        if (adapter != null) {
            return adapter.getSelectedItem();
        }
        return null;
    }

    public void enableChecked(boolean flag) {
        if (adapter != null) {
            adapter.setEnableChecked(flag);
        }

    }

    public void enableDownload(boolean flag) {
        if (adapter != null) {
            adapter.setEnableDownload(flag);
        }
    }

    public void enableDelete(boolean flag) {
        if (adapter != null) {
            adapter.setEnableDelete(flag);
        }
    }

    /**
     * Removes the first item whose file handle matches by == or whose file name is equal (two null
     * names count as equal); if nothing matches, the list and rows are left as they are.
     */
    public void markDeleted(FileItemInfo item) {
        int position = -1;
        for (int i = 0; i < deviceFileList.size(); i++) {
            FileItemInfo fileItemInfo = deviceFileList.get(i);
            if (item.getFileHandle() == fileItemInfo.getFileHandle() || Objects.equals(item.getFileName(), fileItemInfo.getFileName())) {
                position = i;
                break;
            }
        }

        if (position >= 0){
            deviceFileList.remove(position);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Redraws every row; the list itself is not changed.
     */
    public void markDownloaded(FileItemInfo item) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setEditBtnClickListener(EditBtnClickListener editBtnClickListener) {
        this.editBtnClickListener = editBtnClickListener;
    }

    /**
     * Safe to call when no refresh is showing; it only stops the spinner if one is active.
     */
    public void refreshComplete() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * getModeData supplies the next page for load-more and is called on a worker thread; a null or
     * empty return ends loading.
     */
    public interface RefreshCallback {
        List<FileItemInfo> refreshData();
        List<FileItemInfo> getModeData();
    }

    /**
     * deleteOnClick gets the currently selected items and must call the response to have deleted
     * items removed from the list.
     */
    public interface EditBtnClickListener {
        void deleteOnClick(List<FileItemInfo> items, DeleteResponse response);

        void downloadOnClick(List<FileItemInfo> items);
    }

    /**
     * onComplete may be called from any thread, since the view posts the list change to the UI
     * thread; only successful=true with a non-empty list removes items.
     */
    public interface DeleteResponse {
        void onComplete(boolean successful, List<FileItemInfo> removeItemList);
    }

    /**
     * itemOnClick fires on every tap, in edit mode as well, after the check toggle; download and
     * delete come from per-row controls.
     */
    public interface ItemContentClickListener {
        void itemOnClick(FileItemInfo fileItem, int position);

        void itemOnLongClick(FileItemInfo fileItem, int position);

        void downloadOnClick(FileItemInfo fileItem, int position);

        void deleteOnClick(FileItemInfo fileItem, int position);

    }

    public interface OperationModeListener {
        void onChanged(OperationMode operationMode);
    }
}
