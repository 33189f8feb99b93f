package com.eltemex.aCamdots.data;

import com.eltemex.aCamdots.Constant;

/**
 * App folders; SplashActivity moves them under the app's external files directory from Android Q.
 */
public class FileManager {

    /** Where the crash handler writes its error files. */
    public static String getLogPath() {
        return Constant.FilePath.LOG_PATH;
    }
}
