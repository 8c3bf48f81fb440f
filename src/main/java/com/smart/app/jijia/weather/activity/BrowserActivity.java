/*
 * Shows a web page inside the app: the URL comes from the launching intent's data and loads into a
 * WebView set up for JavaScript, storage, zoom and cookies, while a progress bar and the title
 * view follow the page. Two callback clients hold only weak references to the activity: the chrome
 * client feeds progress and title, and the link client reports load errors and decides which URLs
 * the WebView loads itself and which go out as ACTION_VIEW intents. A load error brings up an
 * error page that is inflated on first use, and tapping it reloads once the network is back. The
 * errorPageShown flag ties showing, hiding, back navigation and reload together, and onDestroy
 * clears both weak references so late callbacks do nothing.
 */
package com.smart.app.jijia.weather.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.ToastUtils;
import com.ssui.appupgrade.sdk.R;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.regex.Pattern;

/**
 * 应用内网页浏览页面
 */
public class BrowserActivity extends BaseActivity {

    private WebView webView;
    private View backButton;
    private View errorPage;
    private ProgressBar progressBar;
    private View actionBarLayout;
    private TextView titleView;

    private String url = null;
    /**
     * True while the error page covers the WebView; showErrorPage sets it, and the reload and back
     * paths both hide the page and reset it together.
     */
    private boolean errorPageShown = false;
    /**
     * Both clients are kept as fields only so onDestroy can call release on them.
     */
    private ProgressChromeClient chromeClient;
    private LinkWebViewClient webViewClient;


    // 从已经显示错误页转为显示网络链接页面
    private void reloadOnNetworkRestored() {
        // Only acts while the error page is up; a tap with no network leaves the page in place and
        // only shows a toast, so the user can retry.
        if (errorPageShown) {
            if (NetworkUtils.isNetworkConnected(this)) {
                webView.reload();
                hideErrorPage();
                errorPageShown = false;
            } else {
                ToastUtils.showToast(this, "请检查网络设置", Toast.LENGTH_LONG);
            }
        }
    }

    private void configureWebSettings() {
        // The app-private "database" directory, which is handed to the WebView as the geolocation
        // database path below.
        final String dbPath = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 启用js功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);// 开启App缓存
        webSettings.setUseWideViewPort(true);// 设置是否使用将屏幕缩放到页面大小的模式
        webSettings.setLoadWithOverviewMode(true);// 设置是否使用概述模式加载页面
        webSettings.setSupportZoom(true);// 启用支持缩放
        webSettings.setBuiltInZoomControls(true);// 启用内置缩放机制
        webSettings.setDisplayZoomControls(false);// 禁用默认缩放按钮
        // 启用dom存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dbPath);// 设置定位的数据库路径
        // 启用插件
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 默认的缓存使用模式
        // 允许视频自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //启用文件系统访问
        webSettings.setAllowFileAccess(true);
        // File URLs may load, but their scripts cannot read other files or reach any other origin.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置默认的文本编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // An HTTPS page will not load HTTP subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Cookies are accepted from the page and from third parties, and are enabled for file URLs
        // too.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        CookieManager.setAcceptFileSchemeCookies(true);
        CookieManager.getInstance().setAcceptCookie(true);
        // The Safe Browsing URL check only exists from Android 8.0 (API 26), so it is only
        // switched off there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(false);
        }
    }


    private void showErrorPage() {
        // Repeated load errors for one page do nothing after the first.
        if(errorPageShown){
            return;
        }
        // The ViewStub can only be inflated once, so the inflated view is cached in errorPage and
        // reused on later errors.
        if (errorPage == null) {
            ViewStub viewStub = findViewById(R.id.webview_error_page);
            errorPage = viewStub.inflate();
            errorPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reloadOnNetworkRestored();
                }
            });
        }
        // Making the view clickable while visible also keeps taps from reaching the WebView
        // beneath it; hideErrorPage undoes both.
        errorPage.setClickable(true);
        errorPage.setVisibility(View.VISIBLE);
        errorPageShown = true;
    }

    private void hideErrorPage() {
        if (errorPage != null) {
            errorPage.setVisibility(View.GONE);
            errorPage.setClickable(false);
        }
    }

    /**
     * Returns the intent's data URI as a string, or null when no data was given, in which case
     * onCreate loads nothing.
     */
    private String getUrlFromIntent(Intent intent) {
        String url = null;
        Uri uri = intent.getData();
        if (uri != null) {
            url = uri.toString();
        }
        return url;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getAction();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
    }

    // 如果可以 goback 优先回退
    @Override
    public void onBackPressed() {
        // Going back moves off the page that failed, so any error page is hidden and the flag
        // reset; with no history, the activity handles back and closes.
        if (webView.canGoBack()) {
            webView.goBack();
            if (errorPageShown) {
                hideErrorPage();
                errorPageShown = false;
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(true);

        Intent intent = getIntent();
        // With no intent there is no URL to show, so the activity closes before inflating its
        // layout.
        if (intent == null) {
            finish();
            return;
        }

        // The show-when-locked flag has to be added to the window before content is set, so the
        // page can appear over the lock screen.
        if (intent.getBooleanExtra("showWhenLocked", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        setContentView(R.layout.activity_browser);
        webView = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.webview_progress_bar);
        backButton = findViewById(R.id.btn_back);
        // The on-screen back button follows the same path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        actionBarLayout = findViewById(R.id.actionbar_layout);
        titleView = ((TextView) findViewById(R.id.title_view));


        // Both clients are attached before the first loadUrl so progress, title and errors from
        // that first load are caught.
        chromeClient = new ProgressChromeClient(this);
        webView.setWebChromeClient(chromeClient);

        webViewClient = new LinkWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        configureWebSettings();

        // 启动 Activity 传过来需要加载的的 url
        url = getUrlFromIntent(intent);
        Log.d("InfoBrowser", "url：" + url);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once released, the weak references return null, so any callback still queued finds no
        // activity and returns.
        webView.destroy();
        chromeClient.release();
        webViewClient.release();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause and resume to the WebView so it suspends and resumes its own work
        // along with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        webView.onResume();
    }
    
    /**
     * Takes the 0 to 100 value from onProgressChanged; for example 40 shows the bar at 40, and 100
     * hides it while keeping its space in the layout.
     */
    public void updateProgress(int progress) {
        if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Every error shows the same page, whatever the code, description or URL.
     */
    public void onReceivedLoadError(int errorCode, String description, String failingUrl) {
        showErrorPage();
    }

    /**
     * The two-argument constructor is the one that lets this view be inflated from an XML layout.
     */
    public static class SimpleWebView extends WebView {
        public SimpleWebView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }

    /**
     * Progress goes through the weak reference, but as an inner class the title callback writes
     * straight into the activity's title view.
     */
    private class ProgressChromeClient extends WebChromeClient {
        private WeakReference<BrowserActivity> activityRef = null;

        public ProgressChromeClient(BrowserActivity browserActivity) {
            activityRef = new WeakReference<BrowserActivity>(browserActivity);
        }

        public void release() {
            activityRef.clear();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BrowserActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            titleView.setText(title);
        }
    }

    /**
     * Static, so it reaches the activity only through the weak reference.
     */
    private static class LinkWebViewClient extends WebViewClient {
        private WeakReference<BrowserActivity> activityRef = null;
        /**
         * Case-insensitive match for http, https and file URLs with "//", for data, about and
         * javascript URLs, or for any string with a colon before an "@"; the whole string must
         * match.
         */
        private static final Pattern URL_SCHEME_PATTERN = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");

        public LinkWebViewClient(BrowserActivity browserActivity) {
            activityRef = new WeakReference<BrowserActivity>(browserActivity);
        }

        private boolean handleCommonLink(String url) {
            // Dial, SMS, mail and map-query links are handed to another app; true is returned even
            // when no app takes them, so the WebView never tries to load them.
            if (url.startsWith("tel:") || url.startsWith("sms:") || url.startsWith("mailto:") || url.startsWith("geo:0,0?q=")) {
                try {
                    BrowserActivity activity = activityRef.get();
                    // With the activity gone, false lets shouldOverrideUrlLoading go on to
                    // countActivities, which then returns 0.
                    if (activity == null) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("InfoBrowser", "handleCommonLink", e);
                }
                return true;
            }
            return false;
        }

        private boolean handleIntentUrl(String url) {
            try {
                BrowserActivity activity = activityRef.get();
                if (activity == null) {
                    return true;
                }
                PackageManager packageManager = activity.getPackageManager();
                // A URL without the intent scheme is parsed as a plain ACTION_VIEW intent on that
                // URI; BROWSABLE plus a null component and selector limits it to activities that
                // accept links from a browser.
                Intent browseIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                browseIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browseIntent.setComponent(null);
                browseIntent.setSelector(null);
                // Starts the activity only if the system resolves a default handler; otherwise
                // false.
                if (packageManager.resolveActivity(browseIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    activity.startActivity(browseIntent);
                    return true;
                }
            } catch (Throwable t) {
                Log.e("InfoBrowser", "lookup", t);
            }

            return false;
        }

        // 查询能处理该链接的 Activity 数量
        private int countActivities(String uri) {
            try {
                Activity activity = activityRef.get();
                if (activity == null) {
                    return 0;
                }
                // Counts every default-category activity that matches, such as 0 for an unknown
                // scheme; a parse failure also counts as 0.
                Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
                PackageManager packageManager = activity.getPackageManager();
                return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
            } catch (URISyntaxException e) {
                Log.e("InfoBrowser", "queryActivitiesNumber", e);
            }
            return 0;
        }

        public void release() {
            activityRef.clear();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // This four-argument form is reported for failures loading the main page, not for
            // subresources.
            Log.d("InfoBrowser", String.format("onReceivedError errorCode[%d] description[%s] failingUrl[%s]", errorCode, description, failingUrl));
            BrowserActivity activity = activityRef.get();
            if (activity != null) {
                activity.onReceivedLoadError(errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("InfoBrowser", String.format("onReceivedSslError failingUrl[%s]", error.getUrl()));
            handler.cancel(); // 证书错误时不继续加载
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (URL_SCHEME_PATTERN.matcher(url).matches()) {// 以这些开头的不做解析直接打开网页
                return false;
            }
            // phone dial search
            if (handleCommonLink(url)) {
                return true;
            }
            int activitiesNumber = countActivities(url);
            Log.d("InfoBrowser", String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", activitiesNumber, url));
            if (activitiesNumber > 0) {
                handleIntentUrl(url);
                return true;
            }

            return true;
        }
    }

}
