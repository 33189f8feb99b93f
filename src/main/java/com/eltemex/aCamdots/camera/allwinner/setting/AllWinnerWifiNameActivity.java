/*
 * Lets the user rename the Wi-Fi network the camera broadcasts. The text field is prefilled with
 * the phone's current SSID. Tapping the toolbar's complete view sends the new name with the Wi-Fi
 * SSID command. Success shows toasts only. A failure whose message is exactly "Software caused
 * connection abort" is also shown as success: it renames matching saved devices, opens
 * MainTabActivity and closes this screen. Any other failure is logged and reported with a failure
 * toast.
 */
package com.eltemex.aCamdots.camera.allwinner.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.eltemex.aCamdots.App;
import com.eltemex.aCamdots.MainTabActivity;
import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.camera.allwinner.sdk.AllWinnerCommand;
import com.eltemex.aCamdots.camera.allwinner.sdk.callback.SetCallBack;
import com.eltemex.aCamdots.camera.allwinner.sdk.entity.SetResponse;
import com.ligo.libcommon.utils.SpUtils;

public class AllWinnerWifiNameActivity extends BaseActivity implements View.OnClickListener {
    private  TextView mTvComplete;
    private EditText mEtSsid;
    /**
     * The SSID captured when the screen opened. A name equal to it is not sent.
     */
    private  String mLastSsid;



    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
        initEvent();
    }


    protected void initView() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.wifi_ssid);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvComplete = findViewById(R.id.tr);
        mTvComplete.setVisibility(View.VISIBLE);

        mEtSsid = findViewById(R.id.et_ssid);
        String ssid =  WifiUtil.getInstance().currentSSid(mContext);
        mLastSsid = ssid;
        mEtSsid.setText(ssid);

    }

    @Override
    protected void initEvent() {
        mTvComplete.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tr) {
            checkCameraSetting();
        }
    }

    private void checkCameraSetting() {
        final String ssid = mEtSsid.getText().toString();
        // An unchanged name returns silently, with no toast and no command.
        if(ssid.equals(mLastSsid))return;
        // An empty name shows a toast and sends nothing.
        if (TextUtils.isEmpty(ssid) || ssid.length() < 1) {
            Toast.makeText(this, getString(R.string.ssid_too_short), Toast.LENGTH_SHORT).show();
            return;
        }
        showpDialog();
        SetCallBack callBack = new SetCallBack() {
            @Override
            public void success(int cmd, String value, SetResponse response) {
                // This path only shows toasts. It does not update App.DevicesMac or the saved
                // DeviceMac entries, unlike the connection-abort path below.
                hidepDialog();
                showToast(R.string.set_success);
                showToast(R.string.connetOK);
            }

            @Override
            public void failed(int cmd, String value, String msg) {
                // Only this exact message is treated as success. Any other failure message falls
                // through to the log and the failure toast.
                if("Software caused connection abort".equals(msg)){
                    hidepDialog();
                    showToast(R.string.set_success);
                    showToast(R.string.connetOK);
                    // Only entries whose matching App.Devices value is 0 get the new name, in the
                    // list and in its saved DeviceMac keys.
                    // Indexing App.Devices by DevicesMac's size assumes both lists are at least as
                    // long.
                    for (int i = 0;i < App.DevicesMac.size();i++){
                        Log.i("nnnkkk",App.Devices.get(i)+"");
                        if(App.Devices.get(i)==0){
                            Log.i("poiu","111");
                            App.DevicesMac.set(i, mEtSsid.getText().toString());
                            SpUtils.putString("DeviceMac" + i, mEtSsid.getText().toString());
                        }
                    }
                    // Finishing after starting MainTabActivity removes this screen from the back
                    // stack.
                    startActivity(new Intent(AllWinnerWifiNameActivity.this,MainTabActivity.class));
                    finish();
                }  else{
                Log.i("error1",msg);
                hidepDialog();
                showToast(R.string.set_failure);}

            }
        };
        // The new name is passed as the value, with null as the second argument of this
        // four-argument setCmd.
        AllWinnerCommand.setCmd(AllWinnerCommand.IOTYPE_CDR_SET_WIFI_SSID, null,ssid,callBack);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_all_winner_wifi_name;
    }

}
