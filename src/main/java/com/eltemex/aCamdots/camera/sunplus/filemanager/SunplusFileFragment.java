/*
 * Keeps the files in display order and the chosen items in a separate set, and redraws the grid
 * through refresh, which does nothing until the view exists. The host fills the list with setData
 * and drives edit mode and select-all, and each change is reported back to the
 * FileEditModeChangeListener. A download goes to SunplusMinuteFileDownloadManager as a single job,
 * and its observer updates a progress dialog on the main thread. Deletes run on the IO executor
 * one file at a time, then update the list and tell the host whether every chosen file went.
 */
package com.eltemex.aCamdots.camera.sunplus.filemanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.camera.FileEditModeChangeListener;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.FileOperation;
import com.eltemex.aCamdots.camera.sunplus.bean.SunplusMinuteFile;
import com.eltemex.aCamdots.camera.sunplus.data.GlobalInfo;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusImageLoadManager;
import com.eltemex.aCamdots.camera.sunplus.tool.SunplusMinuteFileDownloadManager;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.view.CustomProgressDialog;
import com.eltemex.aCamdots.view.WrapContentGridLayoutManager;
import com.evsalor.reliant.customer.type.ICatchFile;
import com.ligo.libcommon.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A grid of camera files with thumbnails. A tap plays a video (mode 2) or shows a photo (mode 3);
 * in edit mode taps select, and the bar below downloads or deletes the selection.
 */
public class SunplusFileFragment extends Fragment {
    private static final String KEY_MODE = "mode";
    private static final String KEY_FILE_TYPE = "file_type";
    /**
     * Files in display order; adapter positions index straight into this list.
     */
    private final ArrayList<ICatchFile> files = new ArrayList<>();
    /**
     * Selected files with no order kept; matching relies on ICatchFile equals and hashCode, and
     * selection() rebuilds grid order from files.
     */
    private final Set<ICatchFile> selected = new HashSet<>();
    private boolean editMode;
    /**
     * May be null; every call through it is checked first.
     */
    private FileEditModeChangeListener listener;
    private RecyclerView list;
    private TextView emptyView;
    private View editBar;
    /**
     * Created on the first download and reused for later ones.
     */
    private CustomProgressDialog progressDialog;
    /**
     * The job this fragment last started; observer events for any other job are ignored.
     */
    private SunplusMinuteFile downloading;
    private final FileAdapter adapter = new FileAdapter();

    /**
     * Events are filtered by job identity, then the UI work is posted to the main thread. State 2
     * moves the bar. States 4 and 5 close the dialog, toast the outcome and leave edit mode, which
     * clears the selection. State 1 changes nothing. progressDialog is always created before
     * downloading is set, so the posted code can use it.
     */
    private final SunplusMinuteFileDownloadManager.DownloadObserver downloadObserver = info -> {
        if (info.minuteFile != downloading) {
            return;
        }
        ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
            if (info.state == 2) {
                progressDialog.setProgress(info.progress);
            } else if (info.state == 4 || info.state == 5) {
                progressDialog.dismiss();
                ToastUtil.showShortToast(getContext(), info.state == 4 ? R.string.download_success : R.string.download_error);
                setEditMode(false);
            }
        });
    };

    /** mode 2 videos / 3 photos; fileType 8 loop, 16 emergency, 32 photos. */
    public static SunplusFileFragment newInstance(int mode, int fileType) {
        SunplusFileFragment fragment = new SunplusFileFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_MODE, mode);
        args.putInt(KEY_FILE_TYPE, fileType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFileEditModeChangeListener(FileEditModeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered from onCreate until onDestroy, not only while the view
        // exists, so a job that ends while the view is being rebuilt still closes the dialog.
        SunplusMinuteFileDownloadManager.getInstance().addObserver(downloadObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SunplusMinuteFileDownloadManager.getInstance().removeObserver(downloadObserver);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sunplus_file, container, false);
        list = root.findViewById(R.id.rv_sunplus_files);
        emptyView = root.findViewById(R.id.tv_sunplus_empty);
        editBar = root.findViewById(R.id.ll_sunplus_edit_bar);
        list.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 3));
        list.setAdapter(adapter);
        root.findViewById(R.id.btn_sunplus_download).setOnClickListener(v -> downloadSelected());
        root.findViewById(R.id.btn_sunplus_delete).setOnClickListener(v -> deleteSelected());
        // Draws whatever setData delivered before the view existed.
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing list turns refresh into a no-op until onCreateView runs again.
        list = null;
    }

    /** The list may arrive before the view exists; it is shown once the view is made. */
    public void setData(ArrayList<ICatchFile> data) {
        files.clear();
        files.addAll(data);
        // retainAll drops selections of files no longer in the list, so the selection stays a
        // subset of files.
        selected.retainAll(files);
        refresh();
    }

    public boolean isEmpty() {
        return files.isEmpty();
    }

    /**
     * Replaces the selection rather than adding to it, then always reports the new state to the
     * listener.
     */
    public void selectAll(boolean all) {
        selected.clear();
        if (all) {
            selected.addAll(files);
        }
        refresh();
        if (listener != null) {
            listener.onAllSelect(all);
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    /** Entering or leaving edit mode starts with nothing selected. */
    public void setEditMode(boolean editMode) {
        // The listener is called even when the mode is unchanged; the host uses that call to
        // relabel its header and reset select-all.
        this.editMode = editMode;
        selected.clear();
        refresh();
        if (listener != null) {
            listener.onModeChange(editMode);
        }
    }

    private void refresh() {
        if (list == null) {
            return;
        }
        // The empty text is shown only over an empty list, and the download/delete bar only in
        // edit mode.
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        editBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /** The selection in list order. */
    private List<ICatchFile> selection() {
        // Walks files and tests membership, so the result follows grid order whatever order the
        // items were picked in.
        List<ICatchFile> out = new ArrayList<>();
        for (ICatchFile f : files) {
            if (selected.contains(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private void onItemClick(int position) {
        ICatchFile file = files.get(position);
        if (editMode) {
            // remove returns false when the file was not selected, so this one step toggles it.
            if (!selected.remove(file)) {
                selected.add(file);
            }
            adapter.notifyItemChanged(position);
            if (listener != null) {
                // Select-all is reported only when every file is selected; for example, 5 of 5
                // gives true and 4 of 5 gives false.
                listener.onAllSelect(selected.size() == files.size());
            }
        } else if (getArguments().getInt(KEY_MODE) == 2) {
            // The player reads its list from GlobalInfo and starts at the tapped position. A copy
            // is stored, so later changes to files here do not shift the player's list.
            GlobalInfo.previewFileList = new ArrayList<>(files);
            Intent intent = new Intent(getContext(), SunplusVideoPreviewActivity.class);
            intent.putExtra(SunplusVideoPreviewActivity.KEY_POSTION, position);
            startActivity(intent);
        } else {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            // The photo is loaded with false as the last argument, where the grid passes true.
            SunplusImageLoadManager.getInstance().loadImage(file, 0, image, false);
            new AlertDialog.Builder(requireContext()).setTitle(file.getFileName()).setView(image)
                    .setPositiveButton(R.string.ok, null).show();
        }
    }

    private void downloadSelected() {
        List<ICatchFile> chosen = selection();
        // With nothing selected the button does nothing, and no dialog opens.
        if (chosen.isEmpty()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(getContext());
        }
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        // The user cannot dismiss the dialog, so it stays until the observer sees state 4 or 5 for
        // this job.
        progressDialog.setUserCancelable(false);
        progressDialog.show();
        // Each download makes a new job object, so the observer can tell this job's events apart
        // by identity.
        downloading = new SunplusMinuteFile();
        downloading.fileDomains.addAll(chosen);
        SunplusMinuteFileDownloadManager.getInstance().download(downloading);
    }

    private void deleteSelected() {
        // The chosen files are fixed before the dialog opens, so a selection change while it is
        // open does not alter what is deleted.
        List<ICatchFile> chosen = selection();
        if (chosen.isEmpty()) {
            return;
        }
        new AlertDialog.Builder(requireContext()).setMessage(R.string.sunplus_delete_tip)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (d, w) -> ArchTaskExecutor.getIOThreadExecutor().execute(() -> {
                    // Files are deleted one by one, and only those the camera confirmed are
                    // collected, so a failed file stays in the list.
                    List<ICatchFile> deleted = new ArrayList<>();
                    for (ICatchFile f : chosen) {
                        if (FileOperation.getInstance().deleteFile(f)) {
                            deleted.add(f);
                        }
                    }
                    ArchTaskExecutor.getMainThreadExecutor().execute(() -> {
                        // Back on the main thread, this removes the deleted files and leaves edit
                        // mode, which redraws the grid. It reports success only when every chosen
                        // file went; for example, 3 chosen and 2 deleted gives false and the
                        // host's failure toast.
                        files.removeAll(deleted);
                        setEditMode(false);
                        // The result goes only to a host activity that implements the contract
                        // view.
                        if (getActivity() instanceof SunplusFileActivityContract.View) {
                            ((SunplusFileActivityContract.View) getActivity()).deleteResult(deleted.size() == chosen.size());
                        }
                    });
                })).show();
    }

    private class FileAdapter extends RecyclerView.Adapter<FileHolder> {
        @NonNull
        @Override
        public FileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sunplus_file, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FileHolder holder, int position) {
            ICatchFile file = files.get(position);
            holder.name.setText(file.getFileName());
            holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
            // The check box reflects the selection set, so rebinding after notifyItemChanged shows
            // a toggle.
            holder.check.setChecked(selected.contains(file));
            SunplusImageLoadManager.getInstance().loadImage(file, 0, holder.thumb, true);
            // getAdapterPosition is read at click time, so the tap follows the item's current
            // position rather than the one it had when bound.
            holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }

    private static class FileHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView name;
        final CheckBox check;

        FileHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_sunplus_thumb);
            name = itemView.findViewById(R.id.tv_sunplus_name);
            check = itemView.findViewById(R.id.cb_sunplus_select);
        }
    }
}
