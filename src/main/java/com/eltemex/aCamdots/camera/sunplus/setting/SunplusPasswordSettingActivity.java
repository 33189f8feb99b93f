/*
 * Screen for changing only the camera's Wi-Fi password. It shows the password read from the
 * camera. The Complete action in the title bar requires at least 8 characters after trimming
 * before it writes the new password. A successful write starts a follow-up property write on the
 * IO executor and opens a non-cancelable dialog with the reboot notice, whose OK opens the main
 * tab screen; a failed write shows a toast.
 */
package com.eltemex.aCamdots.camera.sunplus.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;
import com.eltemex.aCamdots.databinding.ActivityNovatekPasswordSettingBinding;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;

public class SunplusPasswordSettingActivity extends BaseActivity<ActivityNovatekPasswordSettingBinding> implements View.OnClickListener{

    private TextView mTvComplete;
    private EditText mEtPassword;
    private CheckBox mCbShowPassword;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_novatek_password_setting;
    }

    /**
     * Keeps the screen awake and finds the views that initEvent attaches listeners to.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initView();
    }

    protected void initView() {
        customSetTitle(R.string.wifi_password);
        // The title bar's right-hand text view is made visible here and serves as the Complete
        // button.
        mTvComplete = findViewById(R.id.tv_right);
        mTvComplete.setText(R.string.complete_);
        mTvComplete.setVisibility(View.VISIBLE);
        mEtPassword = findViewById(R.id.et_password);
        mCbShowPassword = findViewById(R.id.cb_show_password);
        String password = CameraProperties.getInstance().getCameraPassword();
        // An empty camera password leaves the field blank.
        if (!TextUtils.isEmpty(password)) {
            mEtPassword.setText(password);
        }
    }

    @Override
    protected void initEvent() {
        mTvComplete.setOnClickListener(this);
        mCbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * For example, seven characters, or eight typed characters that trim down to seven, give the
     * too-short toast; eight or more after trimming are written to the camera.
     */
    private void checkCameraSetting() {
        String password = mEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password) || password.length() < 8) {
            Toast.makeText(this, getString(R.string.password_too_short), Toast.LENGTH_SHORT).show();
        } else {
            // This write runs on the thread that handled the click, and its result decides between
            // the dialog and the failure toast.
            boolean isSucc = CameraProperties.getInstance().setCameraPassword(password);
            if (isSucc) {
                // The follow-up write runs on the IO executor and its result is not checked; the
                // dialog opens without waiting for it.
                ArchTaskExecutor.getIOThreadExecutor().execute(() -> CameraProperties.getInstance().setPropertyValue(55235, 1));
                new AlertDialog
                        .Builder(SunplusPasswordSettingActivity.this)
                        .setTitle(R.string.notice)
                        .setMessage(R.string.reboot_tip)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // OK opens the main tab screen without finishing this one, and
                                // setCancelable(false) stops back or an outside tap from closing
                                // the dialog.
                                startActivity(MainTabActivity.class);
                            }
                        })
                        .setCancelable(false)
                        .show();
            } else {
                showToast(R.string.set_failure);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // This listener is registered only on the Complete text view, and the id check makes sure
        // only that view triggers the save.
        if (view.getId() == R.id.tv_right) {
            checkCameraSetting();
        }
    }
}
