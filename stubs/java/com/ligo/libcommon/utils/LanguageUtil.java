// Stand-in for com.ligo.libcommon.utils.LanguageUtil of the maker's libcommon library (not served
// by any registry), written from its callers in this app.
package com.ligo.libcommon.utils;

import android.text.TextUtils;

import com.ligo.libcommon.global.AppGlobals;

import java.util.Locale;

/** The locale the app's resources currently use (MainTabActivity may switch it). */
public class LanguageUtil {
    public static Locale getCurrentLocale() {
        return AppGlobals.getApplication().getResources().getConfiguration().locale;
    }

    /** The language code sent to the server: language, plus "-" and country when there is one (zh-CN, zh-TW, en). */
    public static String getLanguage() {
        Locale locale = getCurrentLocale();
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
