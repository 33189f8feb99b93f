package com.eltemex.aCamdots.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eltemex.aCamdots.R;

/**
 * A notice with a message, a confirm button and a cancel button. A button shows once its text is
 * set; either button closes the dialog.
 */
public class CustomNoticeDialog extends Dialog {
    private final TextView mContent;
    private final TextView mCancel;
    private final TextView mConfirm;

    public CustomNoticeDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad / 2);
        mContent = new TextView(context);
        mContent.setTextColor(Color.BLACK);
        mContent.setTextSize(16);
        mContent.setPadding(0, pad / 2, 0, pad);
        root.addView(mContent);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        mCancel = button(context, pad, Color.GRAY);
        mConfirm = button(context, pad, ContextCompat.getColor(context, R.color.mainColor));
        buttons.addView(mCancel);
        buttons.addView(mConfirm);
        root.addView(buttons);
        setContentView(root);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView button(Context context, int pad, int color) {
        TextView view = new TextView(context);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setVisibility(View.GONE);
        return view;
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * The dialog closes before the listener runs.
     */
    public void setConfirm(String text, View.OnClickListener listener) {
        mConfirm.setText(text);
        mConfirm.setVisibility(View.VISIBLE);
        mConfirm.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
    }

    public void setCancel(String text) {
        mCancel.setText(text);
        mCancel.setVisibility(View.VISIBLE);
        mCancel.setOnClickListener(v -> cancel());
    }
}
