// Stand-in for the maker's download library (com.smart.system.download): the options of one download task.
package com.smart.system.download;

/** What to download and how: the url, whether it is an APK, and where and how the file is kept. */
public class SDTaskOption {
    final String url;
    final boolean apk;
    String fileName;
    String path;
    boolean deleteAfterInstall;
    boolean privatePath;
    boolean needToast;
    boolean needSilentInstall;
    boolean allowedOverMetered;

    public SDTaskOption(String url, boolean apk) {
        this.url = url;
        this.apk = apk;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDeleteAfterInstall(boolean deleteAfterInstall) {
        this.deleteAfterInstall = deleteAfterInstall;
    }

    public void setPrivatePath(boolean privatePath) {
        this.privatePath = privatePath;
    }

    public void setNeedToast(boolean needToast) {
        this.needToast = needToast;
    }

    public void setNeedSilentInstall(boolean needSilentInstall) {
        this.needSilentInstall = needSilentInstall;
    }

    public void setAllowedOverMetered(boolean allowedOverMetered) {
        this.allowedOverMetered = allowedOverMetered;
    }
}
