package com.eltemex.aCamdots.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltemex.aCamdots.R;

/**
 * A download progress dialog: a bar, the percentage and, while the user may cancel, a cancel
 * button.
 */
public class CustomProgressDialog extends Dialog {
    private final ProgressBar mProgressBar;
    private final TextView mPercent;
    private final TextView mCancel;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        root.addView(mProgressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mPercent = new TextView(context);
        mPercent.setGravity(Gravity.CENTER);
        mPercent.setTextColor(Color.BLACK);
        root.addView(mPercent);
        mCancel = new TextView(context);
        mCancel.setGravity(Gravity.END);
        mCancel.setPadding(0, pad / 2, 0, 0);
        mCancel.setTextColor(ContextCompat.getColor(context, R.color.mainColor));
        mCancel.setText(R.string.cancel);
        mCancel.setOnClickListener(v -> cancel());
        root.addView(mCancel);
        setContentView(root);
        setProgress(0);
    }

    /**
     * Percentage done, e.g. 42 shows "42%".
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        mPercent.setText(progress + "%");
    }

    /**
     * Shows or hides the cancel button.
     */
    public void setUserCancelable(boolean cancelable) {
        mCancel.setVisibility(cancelable ? View.VISIBLE : View.GONE);
    }
}
