package com.eltemex.aCamdots.util;

import android.util.Patterns;

import java.text.DecimalFormat;

/**
 * Text checks for account forms, and file size formatting.
 */
public class Strings {

    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * True when the text holds digits only, e.g. "12345678".
     */
    public static boolean isNumber(String text) {
        return text != null && text.matches("[0-9]+");
    }

    /**
     * True when the text holds English letters only, e.g. "abcdefgh".
     */
    public static boolean isEnglish(String text) {
        return text != null && text.matches("[a-zA-Z]+");
    }

    /**
     * For example 1536 gives "1.5 KB" and 5242880 gives "5 MB".
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }
}
