/*
 * Tracks whether the screen is on by setting a flag from SCREEN_ON and SCREEN_OFF broadcasts; it
 * has to be registered for those two actions to receive them.
 */
package com.eltemex.aCamdots.camera.sunplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import timber.log.Timber;

public class ScreenStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "ScreenStatusReceiver";
    private Context mContext;
    String SCREEN_ON = "android.intent.action.SCREEN_ON";
    String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    private static final int AUTO_EXIT_DELAY_TIME = 1;

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

        }
    };

    /**
     * Last screen state seen: false until the first SCREEN_ON arrives, and left unchanged by any
     * other action.
     */
    private boolean screenOn;

    public ScreenStatusReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action just matches neither branch instead
        // of throwing.
        if (SCREEN_ON.equals(intent.getAction())) {
            Timber.tag(TAG).e( "android.intent.action.SCREEN_ON");
            screenOn = true;
        } else if (SCREEN_OFF.equals(intent.getAction())) {
            Timber.tag(TAG).e( "android.intent.action.SCREEN_OFF");
            screenOn = false;
        }
    }
}
