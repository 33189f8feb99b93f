/*
 * Base for fragments that use a data-binding layout. onAttach keeps the host activity in mContext,
 * onCreateView inflates getLayoutId into mBinding, and onActivityCreated calls initData then
 * initEvent. The progress dialog exists only after a subclass calls init, which needs mContext and
 * so must come after onAttach. Until then every dialog method returns without doing anything.
 */
package com.eltemex.aCamdots.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.eltemex.aCamdots.R;

import java.util.Locale;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected Activity mContext;
    protected T mBinding;
    private ProgressDialog pd; // 用于显示加载动画

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected void initEvent() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int id = getLayoutId(savedInstanceState);
        if (id != 0) {
            // Inflation returns null for a layout without data binding. In that case the plain
            // view is inflated and mBinding stays null.
            mBinding = DataBindingUtil.inflate(inflater, id, container, false);
            if (mBinding != null)
                return mBinding.getRoot();
            else
                return inflater.inflate(id, container, false);
        }
        // An id of 0 leaves view creation to Fragment's default.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the host activity's onCreate, when the view from onCreateView already exists.
        initData(savedInstanceState);
        initEvent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    protected Locale getCurrentLocale() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return this.getResources().getConfiguration().getLocales().get(0);
        }
        return this.getResources().getConfiguration().locale;
    }

    protected void showToast(int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String message) {
        // The getActivity check skips the toast once the fragment is detached.
        if (TextUtils.isEmpty(message) || getActivity() == null) return;
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the dialog on mContext and makes it non-cancelable by default. setpDialogCancelable
     * can change that later.
     */
    protected void init() {
        pd = new ProgressDialog(mContext);
        pd.setCancelable(false);
    }

    protected void showpDialog() {
        if (pd == null) return;
        pd.setMessage(getString(R.string.please_wait));
        pd.show();
    }

    public void setpDialogCancelable(boolean cancelable){
        if (pd != null)
            pd.setCancelable(cancelable);
    }

    public void setpDialogDismissListener(DialogInterface.OnDismissListener dismissListener){
        if (pd != null)
            pd.setOnDismissListener(dismissListener);
    }

    protected void showpDialog(final int resId) {
        showpDialog(getString(resId));
    }

    protected void showpDialog(final String message) {
        if (pd == null) return;
        pd.setMessage(message);
        pd.show();
    }

    protected void hidepDialog() {
        if (pd == null) return;
        pd.dismiss();
    }
}
