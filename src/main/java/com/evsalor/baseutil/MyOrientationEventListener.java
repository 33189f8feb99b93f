/*
 * Converts raw sensor angles from OrientationEventListener into screen-orientation constants and
 * passes each change to a callback, but only while the system auto-rotate setting is on.
 * prevOrientation remembers the last band reported, so the callback fires once per change rather
 * than on every sensor sample. Angles outside the bands, and the upside-down band from 170 to 190,
 * produce no callback and leave prevOrientation as it was.
 */
package com.evsalor.baseutil;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

public class MyOrientationEventListener extends OrientationEventListener {

    private Context context;
    private static final String TAG = "MyOrientationEventListener";
    private static final int SENSOR_ANGLE = 10;
    private OnOrientationChangedCallback onOrientationChangedCallback;

    /**
     * -1 matches no band, so the first angle that falls in a band always triggers the callback.
     */
    private int prevOrientation = -1;

    public MyOrientationEventListener(Context context, OnOrientationChangedCallback callback) {
        super(context);
        this.context = context;
        this.onOrientationChangedCallback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {

        if (!ScreenUtils.isScreenAutoRotate(context)) {
            return;
        }

        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Each band spans 10 degrees either side of a right angle, with open ends; for example 355
        // and 5 count as portrait, while exactly 350 or 10 fall between bands and change nothing.
        if (orientation > 350 || orientation < 10) {
            if (prevOrientation != 0) {
                if (onOrientationChangedCallback != null) {
                    onOrientationChangedCallback.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }

            }

            prevOrientation = 0;

        } else if (orientation > 80 && orientation < 100) {
            // A device angle of about 90 is reported as reverse landscape, and about 270 as
            // landscape below.
            if (prevOrientation != 90) {
                if (onOrientationChangedCallback != null) {
                    onOrientationChangedCallback.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }

            prevOrientation = 90;

        } else if (orientation > 170 && orientation < 190) {
            // 倒置竖屏不处理
        } else if (orientation > 260 && orientation < 280) {
            if (prevOrientation != 270) {
                if (onOrientationChangedCallback != null) {
                    onOrientationChangedCallback.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            }

            prevOrientation = 270;
        }

    }


    public interface OnOrientationChangedCallback {
        void onOrientationChanged(int degrees);
    }
}
