/*
 * Carries the URL for a web view; setUrl returns this so it can be chained after newInstance.
 */
package app.webview;

public class WebViewParams {
    private String url;

    public static WebViewParams newInstance() {
        return new WebViewParams();
    }

    public String getUrl() {
        return url;
    }

    public WebViewParams setUrl(String url) {
        this.url = url;
        return this;
    }
}
