package com.eltemex.aCamdots.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Entry field for the e-mail verification code of the register and reset-password screens
 * (ActivityRegisterBinding.veCode).
 */
public class VerificationCodeView extends AppCompatEditText {
    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code typed so far, without surrounding blanks. */
    public String getContent() {
        return getText() == null ? "" : getText().toString().trim();
    }
}
