/*
 * Backs FileListView's RecyclerView: binds each FileItemInfo to a grid cell or list row, keeps a
 * checked set for edit mode, and forwards per-row download and delete clicks to a
 * MediaListItemClickListener. Every row uses the single curViewType, so switching layouts means
 * setCurViewType followed by a full notify from the caller. Setters for the mode and the enable
 * flags only change fields, and rows reflect them when next bound. Selection reads first prune
 * checked items that have left the list, and each selection change is pushed to the
 * MultipleSelectionListener.
 */
package com.pelnotix.libmediacomponent.components.filelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotix.libmediacomponent.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of FileListView. View type 1 is a grid cell (square thumbnail), 2 a list row with
 * thumbnail, 3 a list row without thumbnail. The list is FileListView's own, so its changes show
 * after a notify call. Checked items are kept as objects, so they survive removals of other rows.
 * Load state (kept for FileListView's paging): 1 loading, 2 page added, 3 no more.
 */
public class FileListRecyclerViewAdapter extends RecyclerView.Adapter<FileListRecyclerViewAdapter.ItemHolder> {
    private final Context context;
    private final List<FileItemInfo> items;
    /**
     * Insertion-ordered and matched by identity, because FileItemInfo does not override equals, so
     * a new item with the same values is never taken as checked.
     */
    private final Set<FileItemInfo> selectedItems = new LinkedHashSet<>();
    private final int gridSpanCount;
    private OperationMode operationMode;
    /**
     * Starts as a grid; getItemViewType hands this one value to every row.
     */
    private int curViewType = 1;
    /**
     * Only stored and read here; FileListView gives the values their meaning.
     */
    private int loadState = 2;
    private boolean enableChecked = true;
    private boolean enableDownload = false;
    private boolean enableDelete = false;
    private MediaListItemClickListener mediaListItemClickListener;
    private MultipleSelectionListener multipleSelectionListener;

    /**
     * attrs are FileListView's; grid_span_count sizes the square grid cells.
     */
    public FileListRecyclerViewAdapter(Context context, List<FileItemInfo> items, AttributeSet attrs, OperationMode operationMode) {
        this.context = context;
        this.items = items;
        this.operationMode = operationMode;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FileListView);
        // An absent attribute gives 3, and a span below 1 becomes 1, so the cell height division
        // never divides by zero.
        gridSpanCount = Math.max(1, typedArray.getInteger(R.styleable.FileListView_grid_span_count, 3));
        typedArray.recycle();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type; RecyclerView keys recycled holders by type, so after
        // setCurViewType and a notify, holders of the old layout are not rebound into the new one.
        return curViewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.media_file_grid_item, parent, false);
            // Square cells; before the first layout the screen width stands in for the list's.
            int width = parent.getWidth() > 0 ? parent.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080 px wide list with a span of 3 gives cells 360 px tall.
            view.getLayoutParams().height = width / gridSpanCount;
            return new ItemHolder(view);
        }
        View view = inflater.inflate(R.layout.media_file_list_item, parent, false);
        ItemHolder holder = new ItemHolder(view);
        // Type 3 hides the thumbnail once, at creation; onBindViewHolder reads this visibility to
        // skip setting bitmaps.
        holder.thumbnail.setVisibility(viewType == 3 ? View.GONE : View.VISIBLE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final FileItemInfo item = items.get(position);
        holder.name.setText(item.getFileName());
        // Null when the inflated layout has no such view, because findViewById returns null, as it
        // may for the grid cell.
        if (holder.info != null) {
            holder.info.setText(item.getFileTime() + "  " + Formatter.formatFileSize(context, item.getFileSize()));
        }
        if (holder.thumbnail.getVisibility() == View.VISIBLE) {
            // A null thumbnail clears the image, so a recycled row never keeps the previous file's
            // picture.
            holder.thumbnail.setImageBitmap(item.getThumbnail());
        }
        boolean edit = operationMode == OperationMode.MODE_EDIT;
        holder.check.setVisibility(edit && enableChecked ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused; the icon follows the checked set, not the
        // holder.
        holder.check.setImageResource(selectedItems.contains(item) ? R.drawable.media_select : R.drawable.media_unselect);
        if (holder.download != null) {
            // Shown only in browse mode with downloads enabled and the file not yet downloaded;
            // setDownloaded(true) hides it on the next bind.
            holder.download.setVisibility(!edit && enableDownload && !item.isDownloaded() ? View.VISIBLE : View.GONE);
            holder.download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaListItemClickListener != null) {
                        // The position is read at click time, so it follows rows that moved since
                        // binding; it is RecyclerView.NO_POSITION while the row is being removed.
                        mediaListItemClickListener.download(item, holder.getAdapterPosition());
                    }
                }
            });
            holder.delete.setVisibility(!edit && enableDelete ? View.VISIBLE : View.GONE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaListItemClickListener != null) {
                        mediaListItemClickListener.delete(item, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setItemChecked(int position, boolean checked) {
        FileItemInfo item = items.get(position);
        // Removing first means re-checking an item moves it to the end of the selection order. The
        // row's icon changes only after the caller notifies the adapter.
        selectedItems.remove(item);
        if (checked) {
            selectedItems.add(item);
        }
        notifySelectionChanged();
    }

    public boolean isItemChecked(int position) {
        return selectedItems.contains(items.get(position));
    }

    /**
     * The checked items still in the list, in the order they were checked.
     */
    public List<FileItemInfo> getSelectedItem() {
        // Drops checked items no longer in the list, such as rows deleted after being checked,
        // then returns a copy so callers can't change the set.
        selectedItems.retainAll(items);
        return new ArrayList<>(selectedItems);
    }

    public boolean isSelectedAll() {
        selectedItems.retainAll(items);
        // An empty list is never all selected. Example: 3 rows all checked, then 1 row removed:
        // retainAll leaves 2, and 2 == 2 gives true.
        return !items.isEmpty() && selectedItems.size() == items.size();
    }

    public void setSelectAll(boolean selectAll) {
        selectedItems.clear();
        if (selectAll) {
            selectedItems.addAll(items);
        }
        // Redraws every row so all check icons match before the listener hears of the change.
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    private void notifySelectionChanged() {
        if (multipleSelectionListener != null) {
            multipleSelectionListener.onItemsSelected(getSelectedItem());
        }
    }

    public int getLoadState() {
        return loadState;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
    }

    public void setMediaListItemClickListener(MediaListItemClickListener mediaListItemClickListener) {
        this.mediaListItemClickListener = mediaListItemClickListener;
    }

    public void setMultipleSelectionListener(MultipleSelectionListener multipleSelectionListener) {
        this.multipleSelectionListener = multipleSelectionListener;
    }

    public void setCurViewType(int curViewType) {
        this.curViewType = curViewType;
    }

    /**
     * Leaving edit mode clears the selection.
     */
    public void setOperationMode(OperationMode operationMode) {
        this.operationMode = operationMode;
        // Entering edit mode keeps the selection; the listener is told only when a nonempty
        // selection is cleared.
        if (operationMode == OperationMode.MODE_BROWSE && !selectedItems.isEmpty()) {
            selectedItems.clear();
            notifySelectionChanged();
        }
    }

    /**
     * This and the two setters below take effect only as rows are rebound.
     */
    public void setEnableChecked(boolean enableChecked) {
        this.enableChecked = enableChecked;
    }

    public void setEnableDownload(boolean enableDownload) {
        this.enableDownload = enableDownload;
    }

    public void setEnableDelete(boolean enableDelete) {
        this.enableDelete = enableDelete;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView name;
        final TextView info;
        final ImageView check;
        final ImageView download;
        final ImageView delete;

        ItemHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.media_item_thumbnail);
            name = itemView.findViewById(R.id.media_item_name);
            info = itemView.findViewById(R.id.media_item_info);
            check = itemView.findViewById(R.id.media_item_check);
            // Download and delete are null in layouts without them; onBindViewHolder checks
            // download and then uses delete as well.
            download = itemView.findViewById(R.id.media_item_download);
            delete = itemView.findViewById(R.id.media_item_delete);
        }
    }
}
