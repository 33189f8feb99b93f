package com.eltemex.aCamdots.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The range slider of activity_edit_view. No screen of the app opens that layout, so nothing sets,
 * reads or draws a range on it; only its binding names the type.
 */
public class MaterialRangeSlider extends View {

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
