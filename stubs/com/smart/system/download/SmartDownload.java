// Stand-in for the maker's download library (com.smart.system.download): hands each task to Android's
// DownloadManager; no silent install.
package com.smart.system.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.smart.system.commonlib.CommonLibConfig;

/** Starts downloads and tells the task's callback the id they got. */
public class SmartDownload {

    private static final SmartDownload INSTANCE = new SmartDownload();

    public static SmartDownload getInstance() {
        return INSTANCE;
    }

    public void startTask(SDTaskOption option, DownloadTaskCallback callback) {
        Context context = CommonLibConfig.getContext();
        SDTaskStatus status = new SDTaskStatus(option);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(option.url))
                .setAllowedOverMetered(option.allowedOverMetered);
        if (option.apk) {
            request.setMimeType("application/vnd.android.package-archive");
        }
        if (option.privatePath) {
            request.setDestinationInExternalFilesDir(context, option.path, option.fileName);
        } else {
            request.setDestinationInExternalPublicDir(option.path, option.fileName);
        }
        status.requestId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        if (option.needToast) {
            Toast.makeText(context, "开始下载", Toast.LENGTH_SHORT).show();
        }
        if (callback != null) {
            callback.onRequestIdChanged(status);
        }
    }

    /** What a task reports: its id, progress, download state and the states after it (install). */
    public abstract static class DownloadTaskCallback {
        public abstract void onRequestIdChanged(SDTaskStatus task);

        public abstract void onProgressChanged(SDTaskStatus task);

        public abstract void onDownloadStatusChanged(SDTaskStatus task);

        public abstract void onExtraStatusChanged(SDTaskStatus task);
    }
}
