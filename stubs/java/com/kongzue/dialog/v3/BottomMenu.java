// Stand-in for com.kongzue.dialog.v3.BottomMenu of the DialogV3 library (not served by any
// registry), written from its callers in this app; a plain android Dialog at the screen bottom.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/** A list of items and a cancel row; tapping an item closes the menu and reports its text and index. */
public class BottomMenu {
    public interface OnMenuItemClickListener {
        void onClick(String text, int index);
    }

    public static void show(AppCompatActivity activity, String[] items, OnMenuItemClickListener listener) {
        Dialog dialog = new Dialog(activity);
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(DialogSettings.background(panel));
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (int i = 0; i <= items.length; i++) {
            TextView row = new TextView(activity);
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(DialogSettings.textColor());
            if (i < items.length) {
                final int index = i;
                row.setText(items[i]);
                row.setOnClickListener(v -> {
                    dialog.dismiss();
                    listener.onClick(items[index], index);
                });
            } else {
                row.setText(android.R.string.cancel);
                row.setOnClickListener(v -> dialog.dismiss());
            }
            panel.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
