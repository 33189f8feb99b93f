/*
 * Collects a feedback form, lets the user pick pictures through PictureSelector, and sends
 * everything through RequestMethods_square.feedBack. mPhotos holds the picked paths and is shared
 * by the picker callback, the grid adapter and submit. The adapter appends a "+" tile that opens
 * the picker, which may pick only the slots still free under MAX_PHOTO_NUM. submit validates the
 * fields in order, gathers the log files and pictures, and shows a progress dialog; the reply
 * callback hides it and either closes the screen or shows an error.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltemex.aCamdots.Constant;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.FileManager;
import com.eltemex.aCamdots.databinding.ActivityFeedBackBinding;
import com.eltemex.aCamdots.net.RequestMethods_square;
import com.eltemex.aCamdots.picture.GlideEngine;
import com.eltemex.aCamdots.util.Strings;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends a problem report: its type (report_type), a description, up to Constant.MAX_PHOTO_NUM
 * pictures, optionally the app's log files and, when the user wants to be contacted, a phone
 * number and/or an email address.
 */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {
    /**
     * Real paths of the picked pictures in pick order; the adapter shows them by index, so this
     * order is the display order.
     */
    private final List<String> mPhotos = new ArrayList<>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    protected int customGetTitle() {
        return R.string.feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The spinner entries come from report_type; submit sends the selected position, not the
        // text.
        ArrayAdapter<CharSequence> types = ArrayAdapter.createFromResource(this, R.array.report_type,
                android.R.layout.simple_spinner_item);
        types.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.typeSpinner.setAdapter(types);
        // One column per allowed picture plus one for the "+" tile, so all of them fit on one row;
        // with a maximum of 3 the grid has 4 columns.
        mBinding.photoGrid.setLayoutManager(new GridLayoutManager(this, Constant.MAX_PHOTO_NUM + 1));
        mBinding.photoGrid.setAdapter(mAdapter);
        // The listener below fires only on changes, so the initial visibility is set here from the
        // switch's starting state.
        mBinding.llContactMethod.setVisibility(mBinding.sbNeedContact.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        mBinding.sbNeedContact.setOnCheckedChangeListener((button, checked) ->
                mBinding.llContactMethod.setVisibility(checked ? View.VISIBLE : View.GONE));
        mBinding.submit.setOnClickListener(v -> submit());
    }

    /**
     * The limit is the number of free slots: with a maximum of 4 and 1 picked, 3 more may be
     * chosen. The "+" tile appears only while slots are free, so the limit is at least 1 when this
     * runs.
     */
    private void pickPhotos() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(Constant.MAX_PHOTO_NUM - mPhotos.size())
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            // Appended without a duplicate check, so the same picture picked twice
                            // appears twice.
                            mPhotos.add(media.getRealPath());
                        }
                        // The whole grid is refreshed because the "+" tile may disappear once the
                        // maximum is reached.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Checks the form, then sends it; flags go as '1' (yes) or '0' (no). A reply with ret 0 closes
     * the screen, anything else shows the server's message or a network error.
     */
    private void submit() {
        // Trimmed, so a description of only spaces counts as empty.
        String description = mBinding.shareText.getText().toString().trim();
        String phone = mBinding.etMobile.getText().toString().trim();
        String email = mBinding.etEmail.getText().toString().trim();
        boolean needContact = mBinding.sbNeedContact.isChecked();
        // The checks run in order, and the first failure shows its toast and stops. A description
        // is required. If contact is wanted, a phone or an email is required, and an email that is
        // given must pass Strings.isEmail. The phone's format is not checked.
        if (TextUtils.isEmpty(description)) {
            showToast(R.string.please_input_desc);
            return;
        }
        if (needContact && TextUtils.isEmpty(phone) && TextUtils.isEmpty(email)) {
            showToast(R.string.please_input_contact);
            return;
        }
        if (needContact && !TextUtils.isEmpty(email) && !Strings.isEmail(email)) {
            showToast(R.string.please_input_email);
            return;
        }
        List<File> logs = new ArrayList<>();
        // listFiles gives null when logs are not wanted or the directory cannot be listed; that
        // ends as an empty list. Only plain files directly in the directory are taken, not
        // subdirectories.
        File[] logFiles = mBinding.submitLog.isChecked() ? new File(FileManager.getLogPath()).listFiles() : null;
        if (logFiles != null) {
            for (File file : logFiles) {
                if (file.isFile()) logs.add(file);
            }
        }
        List<File> images = new ArrayList<>();
        for (String path : mPhotos) {
            images.add(new File(path));
        }
        // The dialog goes up before the request; every branch of the reply callback hides it.
        showpDialog();
        // When contact is not wanted, phone and email are sent empty even if something was typed.
        RequestMethods_square.feedBack(mBinding.typeSpinner.getSelectedItemPosition(), description,
                mBinding.submitLog.isChecked() ? '1' : '0', logs, needContact ? '1' : '0',
                needContact ? phone : "", needContact ? email : "", images, bean -> {
                    hidepDialog();
                    // A null bean means no parsed reply arrived, which falls through to the
                    // network-error toast.
                    if (bean != null && bean.ret == 0) {
                        showToast(R.string.feedback_success);
                        finish();
                    } else if (bean != null && !TextUtils.isEmpty(bean.message)) {
                        showToast(bean.message);
                    } else {
                        showToast(R.string.network_exception);
                    }
                });
    }

    /**
     * The picked pictures, then a "+" tile while fewer than MAX_PHOTO_NUM are picked. Tapping a
     * picture takes it out again.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 4 dp converted to pixels; at density 2.0 this is 8 px.
            int pad = (int) (4 * parent.getResources().getDisplayMetrics().density);
            // Square tiles: the grid gives the width, the height follows it (the grid has no width
            // yet when its first tiles are made).
            ImageView image = new ImageView(parent.getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            image.setPadding(pad, pad, pad, pad);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView image = (ImageView) holder.itemView;
            // The index one past the last picture is the "+" tile, which exists only while fewer
            // than MAX_PHOTO_NUM are picked.
            if (position == mPhotos.size()) {
                // Cancels any Glide load still pending on a recycled view, so it cannot later
                // replace the "+" image.
                Glide.with(image).clear(image);
                image.setImageResource(R.drawable.jiahao2);
                image.setOnClickListener(v -> pickPhotos());
            } else {
                Glide.with(image).load(mPhotos.get(position)).into(image);
                image.setOnClickListener(v -> {
                    // The position is read at click time, because earlier removals shift the
                    // indices after binding.
                    mPhotos.remove(holder.getAdapterPosition());
                    // A full refresh, since every later position shifts and the "+" tile may come
                    // back.
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            // With a maximum of 4: 2 picked gives 3 items (with "+"), 4 picked gives 4 items (no
            // "+").
            return mPhotos.size() < Constant.MAX_PHOTO_NUM ? mPhotos.size() + 1 : mPhotos.size();
        }
    }
}
