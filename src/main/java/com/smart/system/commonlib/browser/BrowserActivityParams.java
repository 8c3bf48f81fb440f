/*
 * Fluent builder: every setter and its short alias return this, so calls chain from create or
 * newInstance, which are equivalent. The private constructor means instances come only from those
 * factories. BrowserActivity.start reads url and textZoom. toString leaves out textZoom.
 */
package com.smart.system.commonlib.browser;

/**
 * 打开应用内网页的参数：网址和标题。
 */
public class BrowserActivityParams {

    private String url;
    private String title;
    /** 网页文字缩放（百分比），0 为不指定 */
    private int textZoom;

    private BrowserActivityParams() {
    }

    public static BrowserActivityParams create() {
        return new BrowserActivityParams();
    }

    public static BrowserActivityParams newInstance() {
        return new BrowserActivityParams();
    }

    public BrowserActivityParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserActivityParams url(String url) {
        return setUrl(url);
    }

    public BrowserActivityParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public BrowserActivityParams title(String title) {
        return setTitle(title);
    }

    public BrowserActivityParams setTextZoom(int textZoom) {
        this.textZoom = textZoom;
        return this;
    }

    public int getTextZoom() {
        return textZoom;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "BrowserActivityParams{url='" + url + "', title='" + title + "'}";
    }
}
