/*
 * Starts a download of one URL through the SmartDownload service and saves it under the downloads
 * directory, with a file name derived from the URL. The task is flagged as an APK when either the
 * MIME type or the URL suffix says so. Its options ask for silent install, deletion after install
 * and downloads over metered networks.
 */
package app.download;

import android.os.Environment;

import com.smart.system.download.SDTaskOption;
import com.smart.system.download.SDTaskStatus;
import com.smart.system.download.SmartDownload;

import util.SignUtils;

public class DownloadTaskStarter {

    private String url;

    private String mimeType;

    public DownloadTaskStarter(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    private boolean isApkFile() {
        boolean isApk = false;
        // Either check is enough; a URL ending in ".APK" also matches, because the suffix test
        // lowercases the URL first.
        if ("application/vnd.android.package-archive".equals(mimeType)
                || url.toLowerCase().endsWith(".apk")) {
            isApk = true;
        }
        return isApk;
    }

    public void startDownload() {
        SDTaskOption taskOption = new SDTaskOption(url, isApkFile());
        taskOption.setFileName(SignUtils.getFileName(url));
        taskOption.setPath(Environment.DIRECTORY_DOWNLOADS);
        taskOption.setDeleteAfterInstall(true);
        taskOption.setPrivatePath(true);
        taskOption.setNeedToast(true);
        taskOption.setNeedSilentInstall(true);
        taskOption.setAllowedOverMetered(true);

        SmartDownload.getInstance().startTask(taskOption, taskCallback);
    }

    SmartDownload.DownloadTaskCallback taskCallback = new SmartDownload.DownloadTaskCallback() {
        @Override
        public void onRequestIdChanged(SDTaskStatus task) {

        }

        @Override
        public void onProgressChanged(SDTaskStatus task) {

        }

        @Override
        public void onDownloadStatusChanged(SDTaskStatus task) {

        }

        @Override
        public void onExtraStatusChanged(SDTaskStatus task) {

        }
    };
}
