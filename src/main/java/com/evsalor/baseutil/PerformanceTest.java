/*
 * Logs wall-clock timings against shared static marks. startTest sets startTime, lastTime and
 * debugLastTime to now, and each show method prints the time since start plus the time since its
 * own mark. showElapseTime advances lastTime and showDebugElapseTime advances debugLastTime, so
 * the two step counters run independently of each other.
 */
package com.evsalor.baseutil;

import com.evsalor.baseutil.log.AppLog;

import java.util.Observer;

public class PerformanceTest {
    private static String TAG = "PerformanceTest";
    public static long startTime;
    public static boolean isDebug = true;
    public static long lastTime;
    public static long debugLastTime;


    public static void startTest(String TAG) {
        startTime = System.currentTimeMillis();
        lastTime = startTime;
        debugLastTime = startTime;
        AppLog.d(PerformanceTest.TAG, TAG + " startTest time: " + lastTime);

    }

    public static void stopTest(String TAG) {
        // Stopping drops the observer, so addElapseTimeObserver must be called again after the
        // next start to keep receiving messages.
        elapseTimeObserver= null;
        long current = System.currentTimeMillis();
        AppLog.d(PerformanceTest.TAG, TAG + " stopTest time: " + current + " , elapse: " + (current - startTime) + " ms");
    }

    public static void showCurrentTime(String TAG) {
        if (isDebug) {
            long current = System.currentTimeMillis();
            AppLog.d(PerformanceTest.TAG, TAG + " time: " + current + " , total: " + (current - startTime) + " ms");
        }

    }

    public static void showElapseTime(String TAG) {
        if (isDebug) {
            long current = System.currentTimeMillis();
            AppLog.d(PerformanceTest.TAG, TAG + " time: " + current + " , elapse: " + (current - lastTime) + " ms, total: " + (current - startTime) + " ms");
            lastTime = current;
        }


    }
    public static void showDebugElapseTime(String TAG) {
        if (isDebug) {
            long current = System.currentTimeMillis();
            String message = TAG + " elapse: " + (current - debugLastTime) + " ms" + ", total: " + (current - startTime) + " ms";
            // The observer gets the message with a null Observable before it is logged; e.g.
            // startTest at 1000 ms, then calls at 1250 and 1400 ms give elapse 250 and total 250,
            // then elapse 150 and total 400.
            if (elapseTimeObserver != null) {
                elapseTimeObserver.update(null,message);
            }

            AppLog.d(PerformanceTest.TAG, "show " + message);
            debugLastTime = current;

        }


    }

    /**
     * Only one observer is held; adding another replaces it.
     */
    private static Observer elapseTimeObserver;
    public static void addElapseTimeObserver(Observer observer){
        elapseTimeObserver = observer;
    }
}
