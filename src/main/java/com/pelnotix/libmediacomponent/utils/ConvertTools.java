package com.pelnotix.libmediacomponent.utils;

import java.util.Locale;

public class ConvertTools {

    /**
     * Formats a millisecond time as "mm:ss", or "h:mm:ss" from one hour on. For example 90000
     * gives "01:30" and 3723000 gives "1:02:03". Negative values count as 0.
     */
    public static String millisecondsToMinuteOrHours(int milliseconds) {
        int totalSeconds = Math.max(milliseconds, 0) / 1000;
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
