// Stand-in for com.ligo.log.LogModule of the maker's log library (not served by any registry),
// written from its callers in this app; hands on to Timber.
package com.ligo.log;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * The app's log output: while enabled, Timber logs go to logcat, and while saving is on each line
 * is also appended to log/yyyy-MM-dd.log in the app's external files folder.
 */
public class LogModule extends Timber.DebugTree {
    private static final LogModule INSTANCE = new LogModule();
    private static Application sApplication;
    private volatile boolean mSaveLog;

    public static LogModule getInstance() {
        return INSTANCE;
    }

    public static void initial(Application application) {
        sApplication = application;
    }

    public static synchronized void setLogEnable(boolean enable) {
        if (enable && !Timber.forest().contains(INSTANCE)) {
            Timber.plant(INSTANCE);
        } else if (!enable && Timber.forest().contains(INSTANCE)) {
            Timber.uproot(INSTANCE);
        }
    }

    public void setSaveLog(boolean saveLog) {
        mSaveLog = saveLog;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, tag, message, t);
        if (mSaveLog && sApplication != null) {
            save(priority, tag, message);
        }
    }

    private synchronized void save(int priority, String tag, String message) {
        File dir = sApplication.getExternalFilesDir("log");
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(new File(dir, day + ".log"), true)) {
            writer.write(time + " " + "VDIWEA".charAt(Math.max(0, Math.min(priority - Log.VERBOSE, 5))) + "/" + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.w("LogModule", "log file not written", e);
        }
    }
}
