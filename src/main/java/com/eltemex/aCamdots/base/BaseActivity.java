/*
 * Base for the app's screens that use a data-binding layout. onCreate fixes the order: register
 * with App, inflate getLayoutId into mBinding, create the progress dialog, fill the toolbar title,
 * wire the toolbar back button, then call the subclass's initData and initEvent. The toolbar
 * button and the system back key both go through goBack, so a subclass overrides one method to
 * change back behaviour. It also holds shared helpers for toasts, a progress dialog and one reused
 * alert dialog.
 */
package com.eltemex.aCamdots.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.util.UIUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Locale;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    protected Context mContext;
    protected T mBinding;
    private ProgressDialog pd; // 用于显示加载动画
    private AlertDialog mAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        App.getInstance().addActivity(this);
        // An id of 0 skips inflation, and mBinding then stays null.
        int id = getLayoutId(savedInstanceState);
        if (id != 0) {
            // DataBindingUtil.setContentView goes through the overridden setContentView(int)
            // below, so the status bar styling is applied at this point.
            mBinding = DataBindingUtil.setContentView(this, id);
        }
        // The dialog is created before initData, so subclasses can show it from initData.
        pd = new ProgressDialog(mContext);
        setTitle();
        if (findViewById(R.id.toolbar_back) != null) {
            findViewById(R.id.toolbar_back).setOnClickListener((v) -> {
                goBack();
            });
        }
        hideNavigationBar();
        // initData runs after setTitle(), so a title a subclass sets in initData replaces the one
        // set above.
        initData(savedInstanceState);
        initEvent();
    }

    protected void customSetTitle(int resId) {
        if (findViewById(R.id.toolbar_title) != null) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(resId);
        }
    }

    protected void customSetTitle(String text) {
        // Null or empty text leaves the current title in place. This covers the null that
        // setTitle(CharSequence) passes on for a null title.
        if (TextUtils.isEmpty(text)) return;
        if (findViewById(R.id.toolbar_title) != null) {
            ((TextView) findViewById(R.id.toolbar_title)).setText(text);
        }
    }

    /** A title that a screen sets (setTitle(int) comes here too) shows in toolbar_title. */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle keeps the value for getTitle, and the toolbar text is updated to match.
        super.setTitle(title);
        customSetTitle(title == null ? null : title.toString());
    }

    protected void setTitle() {
        TextView titleView = findViewById(R.id.toolbar_title);
        if (titleView != null) {
            int resId = customGetTitle();
            // The default customGetTitle of -1 falls back to the activity's own title. A subclass
            // returns a string resource id to use that instead.
            if (resId == -1) {
                titleView.setText(getTitle());
            } else {
                titleView.setText(resId);
            }
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every layout set by id gets the white status bar with dark icons.
        setStatusBar();
    }

    /**
     * 设置白色状态栏和深色字体
     */
    protected void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    protected void goBack() {
            finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    protected void hideNavigationBar() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE;
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected void initEvent() {
    }

    /**
     * mContext is this activity, so the new screen starts from it.
     */
    protected void startActivity(Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        mContext.startActivity(intent);
    }

    public int getCurrentNetModel() {
        // Gives 0 when the "netmode" preference has never been stored.
        return PreferenceManager.getDefaultSharedPreferences(mContext).getInt("netmode", 0);
    }

    protected Locale getCurrentLocale() {
        // From API 24 (N) this is the first entry of the configured locale list, and before that
        // the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return this.getResources().getConfiguration().getLocales().get(0);
        }
        return this.getResources().getConfiguration().locale;
    }

    protected int customGetTitle() {
        return -1;
    }


    protected void showToastOnUiThread(int resId) {
        showToastOnUiThread(mContext.getString(resId));
    }

    protected void showToastOnUiThread(final String message) {
        // Hands the toast to UIUtils.post instead of showing it directly. showToast then drops
        // empty messages.
        UIUtils.post(new Runnable() {
            @Override
            public void run() {
                showToast(message);
            }
        });
    }

    protected void showToast(int resId) {
        showToast(mContext.getString(resId));
    }

    protected void showToast(String message) {
        if (TextUtils.isEmpty(message)) return;
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    protected void showpDialog() {
        showpDialog(getString(R.string.please_wait));
    }

    /**
     * Cancelable variant, so the user can dismiss it with back. Any exception from show is
     * swallowed, so a failed show is silent.
     */
    protected void showCancelablepDialog(final String message) {
        if (pd == null) return;
        try {
            pd.setCancelable(true);
            pd.setMessage(message);
            pd.show();
        } catch (Exception e) {
        }
    }

    protected void showCancelablepDialog(final int resId) {
        showCancelablepDialog(getString(resId));
    }

    protected void showpDialog(final String message) {
        if (pd == null) return;
        try {
            // The flag is set on every call because this variant and the cancelable one share the
            // same pd.
            pd.setCancelable(false);
            pd.setMessage(message);
            pd.show();
        } catch (Exception e) {
        }
    }

    protected void showpDialog(final int resId) {
        showpDialog(getString(resId));
    }

    protected void hidepDialog() {
        if (pd == null) return;
        pd.dismiss();
    }

    protected void showAlertMessage(final int resId) {
        showAlertMessage(getString(resId));
    }

    protected void showAlertMessage(final String message) {
        showAlertDialog(message, null, null);
    }

    /**
     * One alert per activity. The first call builds it with the given listeners. Later calls only
     * replace the message and reshow it when hidden, so the first call's listeners stay and a
     * message that arrives while the dialog is showing is dropped.
     */
    protected void showAlertDialog(final String message, DialogInterface.OnClickListener positive,
                                   DialogInterface.OnClickListener negative) {
        try {
            if (mAlertDialog == null) {
                mAlertDialog = new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(R.string.ok, positive)
                        .setNegativeButton(R.string.no, negative)
                        .show();
            } else {
                if (!mAlertDialog.isShowing()) {
                    mAlertDialog.setMessage(message);
                    mAlertDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void hideAlertMessage() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
}
