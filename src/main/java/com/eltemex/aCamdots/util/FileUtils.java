package com.eltemex.aCamdots.util;

import com.eltemex.aCamdots.App;

public class FileUtils {

    /**
     * The app's private cache folder.
     */
    public static String getCachePath() {
        return App.getInstance().getCacheDir().getAbsolutePath();
    }
}
