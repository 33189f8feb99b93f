// Stand-in for com.kongzue.dialog.v3.WaitDialog of the DialogV3 library (not served by any
// registry), written from its callers in this app; a plain android Dialog.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.DialogSettings;

/** One wait dialog at a time: a spinner with a message, not cancelable; show replaces the shown one. */
public class WaitDialog {
    private static Dialog sDialog;

    public static void show(AppCompatActivity activity, int messageResId) {
        show(activity, activity.getString(messageResId));
    }

    public static void show(AppCompatActivity activity, String message) {
        dismiss();
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        panel.setBackground(DialogSettings.background(panel));
        panel.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(DialogSettings.textColor());
        text.setPadding(0, padding / 2, 0, 0);
        panel.addView(text);
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        sDialog = dialog;
    }

    /** Dismisses the dialog shown last, if any; callable from any thread. */
    public static void dismiss() {
        Dialog dialog = sDialog;
        sDialog = null;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
