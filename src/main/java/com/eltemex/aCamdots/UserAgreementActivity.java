/*
 * Shows the user agreement page in an embedded web view, choosing a simplified-Chinese,
 * traditional-Chinese or default page from the current locale. initData runs from the base
 * activity's onCreate. It gives the view a web client that filters links and a chrome client that
 * reports progress, then stores the chosen address in curUrl and loads it. onRestart reloads that
 * address. Both clients drive the same progress bar, which hides when a page finishes, fails or
 * reports 100 percent.
 */
package com.eltemex.aCamdots;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.eltemex.aCamdots.base.BaseActivity;
import com.eltemex.aCamdots.camera.WifiUtil;
import com.eltemex.aCamdots.ui.photopicker.utils.LogUtils;
import com.eltemex.aCamdots.view.WebProgress;
import com.eltemex.aCamdots.view.X5WebView;
import com.ligo.libcommon.utils.LanguageUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity{

    private X5WebView mX5WebView;
    public WebProgress mProgressBar;
    private String curUrl;
    /**
     * Keeps navigation inside this view. Every link click is consumed by returning true, and only
     * http and https targets are loaded here, so links with any other scheme open nothing.
     */
    private final WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            checkScheme(webView, url);
            return true;
        }

        // 只在当前页面加载 http/https 链接，其他协议忽略
        private void checkScheme(WebView webView, String url) {
            String scheme = url.substring(0, url.indexOf(":"));
            switch (scheme) {
                case "http":
                case "https":
                    webView.loadUrl(url);
                    break;
            }
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            LogUtils.i("WebActivity", "页面开始加载");
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            LogUtils.i("WebActivity", "页面加载完成");
            // The bar is hidden here as well as at 100 percent in onProgressChanged, and again in
            // onReceivedError, so a finished or failed page clears it either way.
            mProgressBar.hide();
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            mProgressBar.hide();
        }
    };

    private final WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            LogUtils.i("WebActivity", "获取网页标题=" + title);
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            LogUtils.i("WebActivity", "加载进度回调=" + newProgress);
            // A value of 100 hides the bar instead of drawing it full. Any lower value, for
            // example 40, is passed on to setWebProgress.
            if (newProgress == 100) {
                mProgressBar.hide();
            } else {
                mProgressBar.setWebProgress(newProgress);
            }
        }
    };

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        customSetTitle(R.string.user_agreement);
        mX5WebView = findViewById(R.id.webview);
        mProgressBar = findViewById(R.id.progressbar);
        mProgressBar.setColor(getResources().getColor(R.color.mainColor)); // 设置进度条颜色

        mX5WebView.init(client, chromeClient);
        // When pingNet reports no network, the view serves a cached copy of the page if one exists
        // and uses the network only otherwise.
        if (!WifiUtil.pingNet()){
            mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        Locale curLocale = LanguageUtil.getCurrentLocale();
        // Language zh with country CN picks the simplified page. Zh with any other country, such
        // as TW or HK, picks the traditional page. Every other language gets the default page.
        if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(curLocale.getLanguage())) {
            if (Locale.SIMPLIFIED_CHINESE.getCountry().equals(curLocale.getCountry())) {
                curUrl = "http://www.vendor.example/protocol/camdots/useragreement-zh-CN.html";
            } else {
                curUrl = "http://www.vendor.example/protocol/camdots/useragreement-zh-TW.html";
            }
        } else {
            curUrl = "http://www.vendor.example/protocol/camdots/useragreement.html";
        }
        mX5WebView.loadUrl(curUrl);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mX5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the agreement when the user comes back to this screen. curUrl is set in
        // initData, so the empty check only matters if that never ran.
        if (!TextUtils.isEmpty(curUrl)){
            mX5WebView.loadUrl(curUrl);
        }
    }

    /**
     * Reads an asset file as UTF-8 and joins its lines with no separator, so lines "a" and "b"
     * give "ab". Returns null if opening or reading throws.
     */
    public String getFromAssets(String fileName) {
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName), "utf-8"))) {
            String line = "";
            String result = "";
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
