package com.eltemex.aCamdots.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * Formats a duration as minutes and seconds, e.g. 75 gives "01:15" and 3725 gives "62:05".
     */
    public static String secondsToMinutes(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
