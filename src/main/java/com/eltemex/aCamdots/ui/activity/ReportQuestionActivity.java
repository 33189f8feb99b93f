/*
 * Shows a feedback form. On start it calls WifiUtil.setDefaultNetwork(false), sets the title and
 * stores the "type" and "8567" string extras, and the submit button runs checkData, which stops
 * with a toast on an empty contact or description field and otherwise calls showpDialog.
 */
package com.eltemex.aCamdots.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.databinding.ActivityReportQuestionBinding;

public class ReportQuestionActivity extends BaseActivity<ActivityReportQuestionBinding> {
    private String reportType;
    private String extraValue;

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_report_question;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WifiUtil.setDefaultNetwork(false);
        setTitle(R.string.question_submit);
        reportType = getIntent().getStringExtra("type");
        extraValue = getIntent().getStringExtra("8567");
        mBinding.submit.setOnClickListener(v -> checkData());
    }

    private void checkData() {
        // Both checks test the raw untrimmed text, so a field holding only spaces counts as
        // filled; contact is checked first, so only one toast shows at a time.
        if (TextUtils.isEmpty(mBinding.etContact.getText().toString())) {
            showToast(R.string.please_input_contact);
            return;
        }
        if (TextUtils.isEmpty(mBinding.etDesc.getText().toString())) {
            showToast(R.string.please_input_desc);
            return;
        }

        showpDialog();
    }
}
