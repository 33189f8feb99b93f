/*
 * Shows the privacy policy in an X5WebView, choosing a simplified-Chinese, traditional-Chinese or
 * default page from the current locale. The WebViewClient keeps http and https navigation inside
 * the view. The chrome client drives the WebProgress bar, which is hidden at 100 percent, on page
 * finish or on a load error. When the network ping fails, the view prefers cached content. The
 * chosen address is kept in curUrl and loaded again in onRestart, so coming back to the screen
 * reloads the page.
 */
package com.eltemex.aCamdots;

import android.content.Context;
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

public class PrivacyPolicyActivity extends BaseActivity {

    Context mContext;

    public WebProgress mProgressBar;

    private X5WebView mX5WebView;
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = url.substring(0, url.indexOf(":"));
            switch (scheme) {
                case "http":
                case "https":
                    view.loadUrl(url);
                    break;
                default:
                    break;
            }
            // Returning true tells the WebView the url is handled here, so schemes other than http
            // and https are neither loaded nor passed to another app.
            return true;
        }

        /**
         * 开始加载网页
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.i("WebActivity", "页面开始加载");
        }

        /**
         * 网页加载结束
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtils.i("WebActivity", "页面加载完成");
            // The bar is hidden here as well as at progress 100, so it goes away whichever
            // callback arrives first.
            mProgressBar.hide();
        }

        /**
         * 加载错误时的回调
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            mProgressBar.hide();
        }
    };
    private final WebChromeClient chromeClient = new WebChromeClient() {
        /**
         * 获取网页标题
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            LogUtils.i("WebActivity", "获取网页标题=" + title);
        }

        /**
         * 获取加载进度
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.i("WebActivity", "加载进度回调=" + newProgress);
            // At 100 the bar is hidden rather than shown as full; any other value is passed on as
            // the current percentage.
            if (newProgress == 100) {
                mProgressBar.hide();
            } else {
                mProgressBar.setWebProgress(newProgress);
            }
        }
    };
    private String curUrl;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // curUrl is set in initData, so this reloads the same language page each time the activity
        // comes back from being stopped.
        if (!TextUtils.isEmpty(curUrl)) {
            mX5WebView.loadUrl(curUrl);
        }
    }

    /**
     * 获取assets目录下的txt文件
     */
    public String getFromAssets(String fileName) {
        // Reads the named asset as UTF-8 and joins its lines with no separator, so line breaks are
        // lost. Returns null if the asset cannot be opened or read.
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

    @Override
    protected void initData(Bundle savedInstanceState) {
        customSetTitle(R.string.privacy_policy);
        mX5WebView = findViewById(R.id.webview);
        mProgressBar = findViewById(R.id.progressbar);
        mProgressBar.setColor(getResources().getColor(R.color.mainColor));
        mX5WebView.init(client, chromeClient);
        // Without a reachable network, the view serves cached pages where present and only falls
        // back to the network when nothing is cached.
        if (!WifiUtil.pingNet()) {
            mX5WebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        Locale locale = LanguageUtil.getCurrentLocale();
        // A Chinese locale with country CN gets the simplified page. Any other Chinese locale,
        // such as zh_TW, zh_HK or zh with no country, gets the traditional page.
        if (Locale.SIMPLIFIED_CHINESE.getLanguage().equals(locale.getLanguage())) {
            if (Locale.SIMPLIFIED_CHINESE.getCountry().equals(locale.getCountry())) {
                curUrl = "http://www.maker.example/protocol/camdots/privacy_policy-zh-CN.html";
            } else {
                curUrl = "http://www.maker.example/protocol/camdots/privacy_policy-zh-TW.html";
            }
        } else {
            curUrl = "http://www.maker.example/protocol/camdots/privacy_policy.html";
        }
        mX5WebView.loadUrl(curUrl);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mX5WebView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_privacy_policy;
    }
}
