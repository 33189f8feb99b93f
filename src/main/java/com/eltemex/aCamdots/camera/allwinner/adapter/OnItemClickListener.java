/*
 * Callback receiving the clicked row view and its adapter position.
 */
package com.eltemex.aCamdots.camera.allwinner.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
