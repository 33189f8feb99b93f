/*
 * Application startup: installs a crash handler that writes device info and the stack trace to a
 * log file and then exits, sets the dialog style, registers HTTP base URLs, restores the saved
 * token and user, initializes the image loader on a background pool, and reloads the saved device
 * list into static lists. The static fields are process-wide state read elsewhere, and
 * mMainHandler and the main-thread fields stay unset until onCreate runs. Activity tracking has
 * two paths: lifecycle callbacks keep a weak reference to the latest created, started or resumed
 * activity, while addActivity, exit and exitToMain manage a list that activities must add
 * themselves to.
 */
package com.eltemex.aCamdots;

import SunGps.SunGpsInterface;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltemex.aCamdots.data.FileManager;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.data.bean.LoginResultBean;
import com.eltemex.aCamdots.net.NetWorkClient4G;
import com.eltemex.aCamdots.util.AppFrontBackHelper;
import com.google.gson.Gson;
import com.kongzue.dialog.util.DialogSettings;
import com.ligo.libcommon.net.http.HttpHelper;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.log.LogModule;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class App extends Application {
    public static int mMainThreadId;
    public static Handler mMainHandler;
    public static Thread mMainThread;
    private static App sInstance;
    private static WeakReference<Activity> curActivity;
    /**
     * With a core size of zero and an unbounded queue, ThreadPoolExecutor queues each task instead
     * of growing past one worker, so background tasks run one after another; an idle worker exits
     * after two seconds.
     */
    private static ThreadPoolExecutor mThreadPool = new ThreadPoolExecutor(0, 2, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Loaded from the "DeviceNums" preference in onCreate; Devices and DevicesMac then hold one
     * entry per index, in the same order.
     */
    public static int DeviceNums = 0;
    public static List<Integer> Devices = new ArrayList<>();
    public static List<String> DevicesMac = new ArrayList<>();

    public static int isXZ = 0;

    public static int DD = 0;

    public static synchronized App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the rest of startup so getInstance already returns this instance while the
        // following initializers run.
        sInstance = this;
        // Installed before the other initializers, so an exception thrown by any of them is also
        // written to a log file.
        recordMessage();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;//主题
        DialogSettings.theme = DialogSettings.THEME.DARK;//深色模式（浅色模式：LIGHT）
        HttpHelper.init(this, "https://api.example:8443");
        HttpHelper.addBaseUrl(this, "https://api.example:443");
        SunGpsInterface.sunGpsInit();
        // A missing key reads as empty, which counts as no saved session and leaves UserRepository
        // untouched.
        String token = SpUtils.getString(Constant.SpKey.KEY_TOKEN, "");
        String data;
        if (!TextUtils.isEmpty(token)) {
            UserRepository.setToken(token);
        }
        data = SpUtils.getString(Constant.SpKey.KEY_USER, "");
        if (!TextUtils.isEmpty(data)) {
            // Malformed JSON throws and is caught here, so startup continues without a restored
            // user; a null result from Gson is skipped as well.
            try {
                Gson gson = new Gson();
                LoginResultBean.Data user = gson.fromJson(data, LoginResultBean.Data.class);
                if (user != null)
                    UserRepository.setUser(user);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        runBackground(() -> {
            // This lowers the priority of the pool's worker thread, which keeps it for any later
            // task that reuses the thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            File cacheDir = StorageUtils.getCacheDirectory(App.this);
            ImageLoaderConfiguration config = new ImageLoaderConfiguration
                    .Builder(App.this)
                    .memoryCacheExtraOptions(240, 400)
                    .threadPoolSize(1)
                    .threadPriority(Thread.NORM_PRIORITY - 2)
                    .tasksProcessingOrder(QueueProcessingType.FIFO)
                    .denyCacheImageMultipleSizesInMemory()
                    .memoryCache(new LruMemoryCache(20 * 1024 * 1024))
                    .memoryCacheSize(8 * 1024 * 1024)
                    .memoryCacheSizePercentage(13)
                    .diskCache(new UnlimitedDiskCache(cacheDir))
                    .diskCacheSize(100 * 1024 * 1024)
                    .diskCacheFileCount(100)
                    .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                    .build();
            ImageLoader.getInstance().init(config);
        });

        // Release strings such as "6.0" or "6.0.1" match, so the wifi listener is registered on
        // every release except 6.0.x.
        if (!getSdkVersion().startsWith("6.0")) {
            NetWorkClient4G.getInstance().registerWifiListener();
        }

        initGlobeActivity();
        // Captured here because onCreate runs on the main thread; new Handler() binds to this
        // thread's looper, so mMainHandler posts to the main thread.
        mMainThread = Thread.currentThread();
        mMainThreadId = Process.myTid();
        mMainHandler = new Handler();
        AppFrontBackHelper.getInstance().register(this);

        // Example: a DeviceNums of 2 reads keys Device0, DeviceMac0, Device1 and DeviceMac1,
        // defaulting to 0 and "". Entries are appended, not replaced.
        DeviceNums = SpUtils.getInt("DeviceNums", 0);
        if (DeviceNums > 0) {
            for (int i = 0; i < DeviceNums; i++) {
                Devices.add(SpUtils.getInt("Device" + i, 0));
                DevicesMac.add(SpUtils.getString("DeviceMac" + i, ""));
            }
        }

        LogModule.initial(this);
        LogModule.setLogEnable(true);
    }

    public static void runBackground(Runnable runnable) {
        mThreadPool.execute(runnable);
    }

    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Updates curActivity on create, start and resume, so it follows the activity most recently
     * brought forward; pause, stop and destroy leave it unchanged, and the weak reference lets a
     * finished activity be collected.
     */
    private void initGlobeActivity() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                curActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                curActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                curActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });

    }

    /**
     * Activities enter this list only through addActivity; exit and exitToMain finish and remove
     * them.
     */
    private List<Activity> activityList = new LinkedList();

    //添加Activity方法
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    //销毁所有的Activity
    public void exit() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        activityList.clear();
    }

    //销毁部分Activity
    public void exitToMain() {
        // Walks backwards so remove(i) does not shift entries still to be visited. Example:
        // [MainTabActivity, A, B] finishes B, then A, and leaves [MainTabActivity].
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity instanceof MainTabActivity) {
                continue;
            } else {
                activity.finish();
                activityList.remove(i);
            }
        }
    }

    /**
     * Returns null before any activity has been created, or once the referenced activity has been
     * garbage collected.
     */
    public static Activity getCurrentActivity() {
        if (curActivity != null) {
            return curActivity.get();
        }
        return null;
    }

    public int getCurrentNetModel() {
        // Reads "netmode" from the default shared preferences, giving 0 when it is unset.
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("netmode", 0);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 记录错误日志
     */
    private void recordMessage() {
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            @Override
            public void uncaughtException(Thread t, Throwable e) {
                StringWriter sw = new StringWriter();
                File file = new File(FileManager.getLogPath());
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The name holds the local time down to the second, so each crash gets its own
                // file in the log folder.
                final String fileName = "error" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date(System.currentTimeMillis())) + ".txt";
                File logFile = new File(FileManager.getLogPath(), fileName);
                try {
                    FileOutputStream fos = new FileOutputStream(logFile);
                    PrintWriter pw = new PrintWriter(sw);
                    // 获取手机的相关信息
                    Field[] fields = Build.class.getDeclaredFields();
                    // Build's static fields are read reflectively with get(null); a field that
                    // cannot be read is skipped after its stack trace is printed, so the report
                    // still gets the rest.
                    for (Field field : fields) {
                        try {
                            String content = field.getName() + ":" + field.get(null);
                            sw.append(content + "\n");
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The trace goes into the same StringWriter after the device fields, so the
                    // file holds the device info first and then the trace.
                    e.printStackTrace(pw);
                    fos.write(sw.toString().getBytes());

                    fos.close();
                    pw.close();
                    sw.close();
                } catch (IllegalArgumentException e1) {
                    e1.printStackTrace();
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // Ends the process with status 0 whether the log was written or the write failed.
                System.exit(0);
                try {
                    throw e;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

        });
    }

}
