// Stand-in for com.piechart.ScreenUtils of the maker's chart library (not served by any registry),
// written from its one caller (SunplusVideoPreviewActivity); com.evsalor.baseutil.ScreenUtils has
// no screen-width member to point it at.
package com.piechart;

import android.content.Context;

public class ScreenUtils {
    /** Screen width in pixels, for the current orientation. */
    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
