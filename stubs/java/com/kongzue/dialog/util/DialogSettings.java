// Stand-in for com.kongzue.dialog.util.DialogSettings of the DialogV3 library (not served by any
// registry), written from its callers in this app.
package com.kongzue.dialog.util;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

/** Look of WaitDialog and BottomMenu: style (corner shape) and theme (colours). */
public class DialogSettings {
    public enum STYLE {STYLE_MATERIAL, STYLE_IOS}

    public enum THEME {LIGHT, DARK}

    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;

    public static int textColor() {
        return theme == THEME.DARK ? 0xFFFFFFFF : 0xFF333333;
    }

    /** A panel background in the theme's colour, rounded in the iOS style. */
    public static GradientDrawable background(View view) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(theme == THEME.DARK ? 0xE6333333 : 0xFFFFFFFF);
        if (style == STYLE.STYLE_IOS) {
            drawable.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, view.getResources().getDisplayMetrics()));
        }
        return drawable;
    }
}
