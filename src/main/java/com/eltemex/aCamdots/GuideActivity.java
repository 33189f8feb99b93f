/*
 * Supplies the activity_guide layout to BaseActivity and overrides goBack, setStatusBar and
 * initData with empty bodies, so none of the base behavior of those three hooks runs.
 */
package com.eltemex.aCamdots;

import android.os.Bundle;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityGuideBinding;

public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_guide;
    }

    @Override
    protected void goBack() {
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
