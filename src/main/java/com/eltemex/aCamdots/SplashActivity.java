/*
 * Launch screen that asks for location and storage or media permissions, then prepares the file
 * directories and logging. After two seconds it opens the login screen if no token is stored, or
 * the main tab screen otherwise. Permissions the user refused within the last 48 hours are left
 * out of the request. init runs either once everything requested is held or after a denial, so
 * start-up continues whatever the user answers.
 */
package com.eltemex.aCamdots;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.data.UserRepository;
import com.eltemex.aCamdots.executor.ArchTaskExecutor;
import com.eltemex.aCamdots.ui.activity.LoginActivity;
import com.ligo.libcommon.utils.SpUtils;
import com.ligo.log.LogModule;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    private static final int RC_PERMISSION = 0x01;

    /**
     * Suffix added to each permission name to form the preference key that holds its last
     * rejection time, in milliseconds.
     */
    public static String LAST_PERMISSION_REJECTION_TIME = "_LAST_PERMISSION_REJECTION_TIME";
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Overridden with an empty body, so the base back action does nothing on this screen.
     */
    @Override
    protected void goBack() {

    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // On Android 13 and later, the two storage permissions are replaced by the image and video
        // media permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    android.Manifest.permission.READ_MEDIA_VIDEO,
            };
        }

        requestPermissions();

    }

    /**
     * 初始化目录和日志，延时后跳转到登录页或主页
     */
    private void init() {
        initFile();
        LogModule.getInstance().setSaveLog(true);
        // The 2000 ms delay keeps the splash visible. finish afterwards removes it, so back from
        // the next screen does not return here.
        ArchTaskExecutor.getInstance().postDelay(() -> {
            // TextUtils.isEmpty treats both null and "" as no token, and either case routes to
            // login.
            if (TextUtils.isEmpty(UserRepository.getToken())) {
                Router.start(this, LoginActivity.class);
            } else {
                Router.start(this, MainTabActivity.class);
            }
            finish();
        }, 2000);
    }

    private void initFile() {
        // From Android 10 the paths point into app-specific external directories, which need no
        // storage permission. On older versions, the preset paths in Constant are created one by
        // one instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            Constant.FilePath.DOWNLOAD_PATH = getExternalFilesDir("Download").getAbsolutePath();
            Constant.FilePath.VIDEO_PATH = getExternalFilesDir("Video").getAbsolutePath();
            Constant.FilePath.PHOTO_PATH = getExternalFilesDir("Photo").getAbsolutePath();
            Constant.FilePath.MUSIC_PATH = getExternalFilesDir("music").getAbsolutePath();
            Constant.FilePath.TEMP_PATH = getExternalFilesDir("temp").getAbsolutePath();
            Constant.FilePath.LOG_PATH = getExternalFilesDir("log").getAbsolutePath();
        } else {
            String[] pathList = {Constant.FilePath.APP_ROOT, Constant.FilePath.DOWNLOAD_PATH,
                    Constant.FilePath.VIDEO_PATH, Constant.FilePath.PHOTO_PATH, Constant.FilePath.MUSIC_PATH,
                    Constant.FilePath.TEMP_PATH, Constant.FilePath.LOG_PATH};
            for (String path : pathList) {
                mkdirs(new File(path));
            }
        }
    }

    // 目录不存在时创建
    private void mkdirs(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    // 只申请48小时内未被拒绝过的权限
    @AfterPermissionGranted(RC_PERMISSION)
    public void requestPermissions() {
        List<String> requestPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // A permission that was never refused reads 0, so it is always included.
            long lastRejectTime = SpUtils.getLong(permission + LAST_PERMISSION_REJECTION_TIME, 0);
            // 48 hours is 1000*60*60*48 = 172,800,000 ms, which fits in an int. A refusal 47 hours
            // ago keeps the permission out of the list; one 49 hours ago puts it back in.
            if (System.currentTimeMillis() - lastRejectTime > 1000 * 60 * 60 * 48) {
                requestPermissions.add(permission);
            }

        }
        // An empty filtered list passes this check, so init runs without asking.
        if (EasyPermissions.hasPermissions(this, requestPermissions.toArray(new String[0]))) {
            init();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), RC_PERMISSION, requestPermissions.toArray(new String[0]));
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // Only logs. When all requests are granted, the annotated requestPermissions call is what
        // runs init.
        Timber.e("granted:%s", Arrays.toString(list.toArray()));
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // 记录被拒绝的时间
        for (String permission : list) {
            // Stores the denial time, so later launches skip this permission for 48 hours.
            SpUtils.putLong(permission + LAST_PERMISSION_REJECTION_TIME, System.currentTimeMillis());
        }
        // Start-up continues even with some permissions missing.
        init();
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can dispatch the granted and denied callbacks and
        // re-run the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
