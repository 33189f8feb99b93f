/*
 * Screen for changing the camera's Wi-Fi name and password. It prefills the name from the phone's
 * current Wi-Fi network and the password from the camera. On Apply it checks the fields, then
 * writes the name and password to the camera on a worker thread. The outcome comes back as a
 * message to a main-thread handler, which shows toasts and, on success, closes this screen and
 * opens the main tab screen.
 */
package com.eltemex.aCamdots.camera.sunplus.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.sunplus.SDKAPI.CameraProperties;

public class SunplusModifyWifiActivity extends BaseActivity {
    private static final String TAG = "ModifyWifiActivity";
    /**
     * Message codes the handler switches on: the click listener sends validation codes on the main
     * thread, and the worker thread sends the result codes.
     */
    private final static int MSG_MODIFY_RESULT = 0;
    private final static int MSG_WIFI_SSID_ERROR = 1;
    private final static int MSG_WIFI_PASSWORD_ERROR = 2;
    private final static int MSG_WIFI_CHANNEL_ERROR = 3;
    private final static int MSG_WIFI_CONPASSWORD_ERROR = 4;
    private final static int MSG_WIFI_MODIFY_FAILURE = 5;
    /**
     * Filled on Apply and read by the worker thread when it writes the password.
     */
    private String pwd = "";
    private String conPwd = "";

    private Button btnCancel;
    private Button btnApply;
    private EditText etSSID;
    private EditText etPassword;
    private EditText etConfirmPassword;
    private EditText etChannel;
    private TextView txtWifiStart;
    /**
     * Starts as the phone's current network name and is replaced only by a non-empty trimmed
     * entry, so the worker writes the last name that passed the check.
     */
    private String mLastSsid;
    /**
     * Bound to the main looper so results posted from the worker thread can update views and start
     * activities on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MODIFY_RESULT:
                    // Success hides the progress dialog, shows the reboot notice, closes this
                    // screen and opens the main tab screen.
                    hidepDialog();
                    showToast(R.string.reboot_tip);
                    finish();
                    startActivity(MainTabActivity.class);
                    break;
                case MSG_WIFI_SSID_ERROR:
                    showToast(R.string.ssid_error_null);
                    break;
                case MSG_WIFI_PASSWORD_ERROR:
                    showToast(R.string.password_error_null);
                    break;
                case MSG_WIFI_CHANNEL_ERROR:
                    showToast(R.string.channel_error_null);
                    break;
                case MSG_WIFI_CONPASSWORD_ERROR:
                    showToast(R.string.confirm_password_dialog);
                    break;
                case MSG_WIFI_MODIFY_FAILURE:
                    // Failure hides the dialog but keeps the screen open so the user can try
                    // again.
                    hidepDialog();
                    showToast(R.string.Modify_failure);
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView because Android rejects window feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_wifi);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        txtWifiStart = findViewById(R.id.txtWifiStart);
        etSSID = findViewById(R.id.etSSID);
        etPassword = findViewById(R.id.etPassword);
        etConfirmPassword = findViewById(R.id.etConfirmPassword);
        etChannel = findViewById(R.id.etChannel);
        btnApply = findViewById(R.id.btnDialogApply);
        btnCancel = findViewById(R.id.btnDialogCancel);
        String curSSID = WifiUtil.getInstance().currentSSid(mContext);
        mLastSsid = curSSID;
        etSSID.setText(curSSID);
        etSSID.setSelection(etSSID.getText().length());

        String curPassword = CameraProperties.getInstance().getCameraPassword();
        // An empty stored password leaves both password fields blank.
        if (!TextUtils.isEmpty(curPassword)) {
            etPassword.setText(curPassword);
            etPassword.setSelection(curPassword.length());
            etConfirmPassword.setText(curPassword);
            etConfirmPassword.setSelection(curPassword.length());
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // DialogApply
        btnApply.setEnabled(true);
        btnApply.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            // The name is trimmed but the passwords are taken as
                                            // typed, so leading or trailing spaces count in the
                                            // match check.
                                            String ssid = etSSID.getText().toString().trim();
                                            if (!TextUtils.isEmpty(ssid)) {
                                                mLastSsid = ssid;
                                            }else{
                                                handler.sendEmptyMessage(MSG_WIFI_SSID_ERROR);
                                                return;
                                            }

                                            pwd = etPassword.getText().toString();
                                            if (TextUtils.isEmpty(pwd)) {
                                                handler.sendEmptyMessage(MSG_WIFI_PASSWORD_ERROR);
                                                return;
                                            }

                                            conPwd = etConfirmPassword.getText().toString();
                                            // An empty confirmation reports the same message as an
                                            // empty password.
                                            if (TextUtils.isEmpty(conPwd)) {
                                                handler.sendEmptyMessage(MSG_WIFI_PASSWORD_ERROR);
                                                return;
                                            }
                                            // Each check returns right after queuing its message,
                                            // so only the first failing field is reported.
                                            if (!pwd.equals(conPwd)) {
                                                handler.sendEmptyMessage(MSG_WIFI_CONPASSWORD_ERROR);
                                                return;
                                            }

                                            // The progress dialog stays up until the handler gets
                                            // either the success or the failure message.
                                            showpDialog();
                                            new Thread(new Runnable(){
                                                @Override
                                                public void run(){
                                                    // The name is written first and the password only
                                                    // after that succeeds, so a failed password write
                                                    // can leave the new name already set.
                                                    boolean isSucc = CameraProperties.getInstance().setCameraSsid(mLastSsid);

                                                    if (isSucc) {
                                                        isSucc = CameraProperties.getInstance().setCameraPassword(pwd);

                                                        if (isSucc) {
                                                            // Success is posted before the final property write,
                                                            // and that write's result is not checked.
                                                            handler.sendEmptyMessage(MSG_MODIFY_RESULT);
                                                            CameraProperties.getInstance().setPropertyValue(55235, 1);
                                                            return;
                                                        }
                                                    }
                                                    // Reached when either the name write or the password
                                                    // write returns false.
                                                    handler.sendEmptyMessage(MSG_WIFI_MODIFY_FAILURE);
                                                }
                                            }).start();
                                        }
                                    }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
