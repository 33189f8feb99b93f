package com.evsalor.baseutil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 横竖屏切换修正
 */
public class ScreenUtils {

    /**
     * 全屏
     *
     * @param activity activity
     */
    public static void setFullScreen(Activity activity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations.
        // cancelFullScreen clears both flags again.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 取消全屏
     *
     * @param activity activity
     */
    public static void cancelFullScreen(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }


    /**
     * 设置全屏Activity方向-横向
     */
    public static void setLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置全屏Activity方向-纵向
     */
    public static void setPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * 设置全屏Activity方向
     */
    public static void setLandscape(Activity activity, int orientation) {
        // orientation takes any ActivityInfo.SCREEN_ORIENTATION_ value, not only landscape ones.
        activity.setRequestedOrientation(orientation);
    }


    /**
     * 判断是否开启自动旋转
     */
    public static boolean isScreenAutoRotate(Context activity) {
        // ACCELEROMETER_ROTATION equal to 1 means auto-rotate is on. A missing setting or any
        // exception counts as off.
        int autoRotate = 0;
        try {
             autoRotate = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return autoRotate == 1;
    }
}
