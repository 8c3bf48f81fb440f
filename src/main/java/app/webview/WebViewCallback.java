/*
 * Listener through which web view events reach an implementer: loading progress, received title,
 * page start and finish, HTTP errors, activity-start requests from the page and download starts.
 * The last two return a boolean to the caller.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallback {
    // Webview 具体事件的回调
    void onWebViewProgressChanged(WebView webView, int progress);

    void onWebViewReceivedTitle(WebView webView, String title);

    void onWebViewPageStarted(WebView webView, String url, Bitmap favicon);

    void onWebViewPageFinished(WebView view, String url);

    void onWebViewReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    boolean onWebViewActivityStart(WebView view, String method, String functionName);

    boolean handleWebViewDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
