/*
 * Shows one help question and its answer, chosen by the "id" extra that the help-center menu
 * passes from the tapped row. initData maps that view id to a pair of string resources and writes
 * them into two text views, which the layout reuses as question and body. initEvent wires the us1
 * row to open the website in WebViewActivity.
 */
package com.eltemex.aCamdots;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityHelpCenterHelpBinding;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;

public class HelpCenterHelpActivity extends BaseActivity<ActivityHelpCenterHelpBinding> implements View.OnClickListener {

    @Override
    protected void initData(Bundle savedInstanceState) {
        customSetTitle(R.string.help_center_help);
        Intent intent = getIntent();
        // A missing extra falls back to the first question. An id that matches no case leaves both
        // text views with whatever text the layout gives them.
        int id = intent.getIntExtra("id", R.id.help_center_q1);
        switch (id) {
            case R.id.help_center_q1:
                // In every case helpCenterQ1 receives the question and helpCenterQ2 the answer, so
                // each case must set both.
                mBinding.helpCenterQ1.setText(R.string.help_center_qq1);
                mBinding.helpCenterQ2.setText(R.string.help_center_content1);
                break;
            case R.id.help_center_q2:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq2);
                mBinding.helpCenterQ2.setText(R.string.help_center_content2);
                break;
            case R.id.help_center_q3:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq3);
                mBinding.helpCenterQ2.setText(R.string.help_center_content3);
                break;
            case R.id.help_center_q4:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq4);
                mBinding.helpCenterQ2.setText(R.string.help_center_content4);
                break;
            case R.id.help_center_q5:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq5);
                mBinding.helpCenterQ2.setText(R.string.help_center_content5);
                break;
            case R.id.help_center_q6:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq6);
                mBinding.helpCenterQ2.setText(R.string.help_center_content6);
                break;
            case R.id.help_center_q7:
                mBinding.helpCenterQ1.setText(R.string.help_center_qq7);
                mBinding.helpCenterQ2.setText(R.string.help_center_content7);
                break;
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Opens the same address with the same title as the us1 row on the help-center menu.
        mBinding.us1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "https://vendor.example/");
                intent.putExtra("title", getString(R.string.app_name));
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center_help;
    }

    @Override
    public void onClick(View v) {

    }
}
