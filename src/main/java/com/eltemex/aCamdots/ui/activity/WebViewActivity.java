/*
 * Shows a WebView that loads a URL from intent extras, with a toolbar title and a progress bar.
 * start packs the URL, a LOCAL or REMOTE type and a title into the intent. initData applies
 * settings and clients before loading, so they take effect for the first page. When no title is
 * passed, the page's own title fills the toolbar, and links open inside the same WebView.
 */
package com.eltemex.aCamdots.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltemex.aCamdots.R;
import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.databinding.ActivityWebViewBinding;

/**
 * @description: WebView的封装界面
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    /**
     * Type extra chooses the settings: LOCAL (0) pages get the largest text and a single-column
     * layout, REMOTE (1) keeps the defaults, and a missing extra counts as LOCAL.
     */
    public static final String KEY_TYPE = "type";
    public static final int LOCAL = 0;
    public static final int REMOTE = 1;

    /**
     * The passed title, or the first page title received when the passed one is null or empty.
     */
    private String mTitle;

    public static void start(Context context, int type, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before loadUrl below so the first load already has JavaScript on and the
        // progress and title callbacks attached.
        initWebview();

        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mBinding.ilHead.toolbarTitle.setText(mTitle);
        String url = getIntent().getStringExtra(KEY_URL);
        mBinding.webview.loadUrl(url);
    }

    private void initWebview() {
        WebSettings webSettings = mBinding.webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);

        if (getIntent().getIntExtra(KEY_TYPE, LOCAL) == LOCAL) {
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setLoadWithOverviewMode(true);
        }

        mBinding.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Fills in a title only while none is set; once set, mTitle is non-empty, so later
                // page titles are ignored.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = title;
                    mBinding.ilHead.toolbarTitle.setText(mTitle);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebChromeClient reports progress from 0 to 100, which goes straight to the bar.
                mBinding.progressbar.setProgress(newProgress);
            }
        });

        mBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 如果页面中链接，如果希望点击链接继续在当前browser中响应
                // 而不是新开Android的系统browser中响应该链接，必须覆盖 webview的WebViewClient对象。
                view.loadUrl(url);
                // Returning true tells the WebView the navigation is handled, which the line above
                // did by loading the link in this same view.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The bar is visible from page start until onPageFinished hides it.
                mBinding.progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.progressbar.setVisibility(View.GONE);
            }
        });
    }
}
