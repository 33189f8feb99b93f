/*
 * Shared constants: external links, groups of int and string codes nested in annotation types,
 * download and log folder paths, preference keys, and two shared mutable collections. Interface
 * fields are implicitly public static final, but selectedMinuteFile and deviceDatas are mutable
 * objects shared by every user of Constant.
 */
package com.eltemex.aCamdots;

import android.os.Environment;

import com.eltemex.aCamdots.camera.bean.DeviceBean;
import com.eltemex.aCamdots.data.bean.MinuteFile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public interface Constant {
    /**
     * Because this is a HashSet, adding an equal MinuteFile twice keeps one entry; equality comes
     * from MinuteFile.
     */
    HashSet<MinuteFile> selectedMinuteFile = new HashSet<>();

    String ABOUT_COMPANY_ADDRESS = "100 Example Street, Suite 1, Sample City 00000";
    String ABOUT_FACEBOOK_URL = "https://facebook.example/brand";
    String ABOUT_YOUTUBE_URL = "https://youtube.example/channel/brand";

    String KINGSLIM_D4 = "https://shop.example/products/d4";
    String KINGSLIM_D5 = "https://shop.example/products/d5";
    String KINGSLIM_D1_PRO = "https://shop.example/products/d1-pro";

    @interface FileFrom {
        int LOCAL = 0;
        int DEVICE = 1;
    }

    @interface FileOperation {
        int DOWNLOADED = 0;
        int DELETED = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface FileType {
        int VIDEO = 1;
        int PHOTO = 2;
    }

    @interface EVENT {
        String HAS_NEW_FILE = "HAS_NEW_FILE";
        String FILE_DOWNLOADED = "FILE_DOWNLOADED";
    }

    @interface DEVICE_SETTING_FUNC {
        int VIDEO_QUALITY = 0;
        int MODIFY_WIFI_PWD = 1;
        int SHUT_DOWN_TIME = 2;
        int CYCLE_VIDEO_TIME = 3;

        int HOST_KEYTONE = 4;
        int HOST_VOLUME = 5;
        int HOST_MIC = 6;
        int SCREEN_FREQUENCY = 7;
        int SCREEN_SLEEP_TIME = 8;
        int FORMAT = 9;
        int RESET = 10;
        int DEVICE_INFO = 11;
    }


    String WARRANTY_CLUB_URL = "https://warranty.example/club";

    /**
     * Paths are computed once, when FilePath is first loaded, from the external storage directory
     * and build on APP_ROOT; for example, VIDEO_PATH is <storage>/DashCam/Download/Video. The
     * fields are not final, so reassigning APP_ROOT later does not update the others.
     */
    final class FilePath {

        public static String APP_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DashCam";

        public static String DOWNLOAD_PATH = APP_ROOT + "/Download";

        public static String VIDEO_PATH = DOWNLOAD_PATH + "/Video";

        public static String PHOTO_PATH = DOWNLOAD_PATH + "/Photo";

        public static String MUSIC_PATH = APP_ROOT + "/music";

        public static String TEMP_PATH = APP_ROOT + "/temp";

        public static String LOG_PATH = APP_ROOT + "/log";

    }

    @interface SpKey {

        String LANGUAGE_INDEX = "LANGUAGE_INDEX";

        String FIRST_BOOT = "FIRST_BOOT";

        String FIRST_LOGIN = "FIRST_LOGIN";

        String KEY_UID = "KEY_UID";
        String KEY_TOKEN = "KEY_TOKEN";
        String KEY_USER = "KEY_USER";
        String FIRST_ADD_DEVICE = "FIRST_ADD_DEVICE";
        String CUR_DEVICE = "CUR_DEVICE";
    }

    int MAX_PHOTO_NUM = 3;
    /**
     * Double-brace initialization creates an anonymous ArrayList subclass holding one GD10 entry,
     * whose first two arguments are both the enum name "GD10".
     */
    List<DeviceBean> deviceDatas = new ArrayList<DeviceBean>() {
        {
            add(new DeviceBean(DeviceMode.GD10.name(), DeviceMode.GD10.name(), R.drawable.gd10));
        }
    };

}
