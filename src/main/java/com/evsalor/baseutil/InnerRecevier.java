/*
 * Turns system broadcasts into callbacks on an OnEntityKeysClickListener. A close-system-dialogs
 * broadcast whose reason extra is the home key or recent apps value maps to onHomeKeyClick or
 * onRecentAppsKeyClick, and screen-off maps to onScreenLockKeyClick. The listener may be null, and
 * each callback checks for that first. Which actions arrive depends on the filter used to register
 * the receiver, which this class does not set.
 */
package com.evsalor.baseutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evsalor.baseutil.log.AppLog;

public class InnerRecevier extends BroadcastReceiver {
    //当ACTION_CLOSE_SYSTEM_DIALOGS接收到广播时，表示Home键或者多任务键被点击
    final String TAG = InnerRecevier.class.getSimpleName();
    /**
     * Name of the string extra that says why the dialogs were closed; the three values below are
     * compared against it.
     */
    final String SYSTEM_DIALOG_REASON_KEY = "reason";
    final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
    final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    final String SYSTEM_DIALOG_REASON_LOCK = "lock";
    private OnEntityKeysClickListener listener;

    public InnerRecevier(OnEntityKeysClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            // A close-dialogs broadcast without a reason extra is ignored.
            if (reason != null) {
                if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                    // 短按Home键
                    AppLog.d(TAG, "Home键被监听");
                    if (listener != null) {
                        listener.onHomeKeyClick();
                    }
                } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                    // 长按Home键 或者 activity切换键
                    AppLog.d(TAG, "多任务键被监听");
                    if (listener != null) {
                        listener.onRecentAppsKeyClick();
                    }
                } else if (reason.equals(SYSTEM_DIALOG_REASON_LOCK)) {
                    // 锁屏
                }
            }
        }

        // Checked separately from the close-dialogs branch; screen-on is only logged, while
        // screen-off reaches the listener.
        if (action.equals(Intent.ACTION_SCREEN_ON)) {// 开屏
            AppLog.d(TAG, "开屏键被监听---");

        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {// 锁屏
            AppLog.d(TAG, "锁屏键被监听---");
            if (listener != null) {
                listener.onScreenLockKeyClick();
            }
        }
    }

    public interface OnEntityKeysClickListener {
        void onHomeKeyClick();

        void onRecentAppsKeyClick();

        void onScreenLockKeyClick();
    }
}
