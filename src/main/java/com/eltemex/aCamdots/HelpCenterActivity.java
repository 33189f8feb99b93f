/*
 * Shows the help-center menu. Each of the seven question rows opens HelpCenterHelpActivity with
 * the tapped view's id in the "id" extra, and the us1 row opens a fixed web page in
 * WebViewActivity with the app name as its title. initData sets the title and fills the urls map,
 * and initEvent wires the listeners; both override BaseActivity hooks.
 */
package com.eltemex.aCamdots;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityHelpCenterBinding;
import com.eltemex.aCamdots.ui.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class HelpCenterActivity extends BaseActivity<ActivityHelpCenterBinding> implements View.OnClickListener {

    /**
     * Keyed by view id: the product rows and the first three question rows. The three question ids
     * share one address.
     */
    private Map<Integer, String> urls = new HashMap<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        customSetTitle(R.string.help_center);
        initUrls();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mBinding.helpCenterQ1.setOnClickListener(this);
        mBinding.helpCenterQ2.setOnClickListener(this);
        mBinding.helpCenterQ3.setOnClickListener(this);
        mBinding.helpCenterQ4.setOnClickListener(this);
        mBinding.helpCenterQ5.setOnClickListener(this);
        mBinding.helpCenterQ6.setOnClickListener(this);
        mBinding.helpCenterQ7.setOnClickListener(this);
        // us1 does not go through the shared onClick. It opens the web page directly, passing the
        // address and title as "url" and "title" extras.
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

    /**
     * Fills the map once per initData call. put replaces any earlier value, so running it twice
     * leaves the same nine entries.
     */
    private void initUrls() {
        urls.put(R.id.d1pro, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d1pro_0844741b-7f7c-436f-bc9f-34cb474744b3.pdf?v=1635411196");
        urls.put(R.id.d4, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d4_1.pdf?v=1636451880");
        urls.put(R.id.d5, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d5_1.pdf?v=1636451880");
        urls.put(R.id.dl12pro, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/dl12prov2.pdf?v=1634535332");
        urls.put(R.id.d1, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d1.pdf?v=1614152525");
        urls.put(R.id.d2, "https://cdn.shopify.com/s/files/1/0458/4072/8216/files/d2_ff877f7e-2240-4203-a33c-10a89fce11a8.pdf?v=1598694447");
        urls.put(R.id.help_center_q1, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q2, "https://vendor.example/pages/frequently-asked-question");
        urls.put(R.id.help_center_q3, "https://vendor.example/pages/frequently-asked-question");
    }

    /**
     * Handles all seven question rows. The raw view id is passed on, and HelpCenterHelpActivity
     * switches on those same R.id constants to pick its strings, so a row whose id matches no case
     * there shows the layout's default text.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, HelpCenterHelpActivity.class);
        intent.putExtra("id", v.getId());
        startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_help_center;
    }
}
