/*
 * Lazily created singleton that serves news items from an in-memory list and fetches a batch
 * through SmartInfoNativeManager only when that list has no first item. getNews hands the cached
 * first item to its callback; it reads that item without removing it, so repeated calls get the
 * same item. On a miss, fetchNews queues a completion callback and starts a load only if none is
 * in flight. When that load ends, with items or with an error, runPendingCallbacks posts every
 * queued callback to BackgroundTaskRunner's executor and clears the queue. Each waiting requester
 * then re-reads the head of the cache itself.
 */
package ad.wrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.infostream.SmartInfoNativeManager;
import com.smart.system.infostream.entity.IBaseNews;

import java.util.ArrayList;
import java.util.List;

public class NativeNewsManager {

    private List<IBaseNews> newsCache = new ArrayList<>();

    private boolean loading = false;

    /**
     * Requesters waiting on the current load; all of them are released together when it ends,
     * whatever its outcome.
     */
    private List<ResultCallback<Void>> pendingCallbacks = new ArrayList<>();

    private NativeNewsManager() {

    }

    private static class InstanceHolder {
        private static final NativeNewsManager instance = new NativeNewsManager();
    }

    public static NativeNewsManager getInstance() {
        return InstanceHolder.instance;
    }

    private SmartInfoNativeManager manager = new SmartInfoNativeManager(WeatherApplication.getInstance(), "YOUR_INFOSTREAM_APP_ID");

    /**
     * Each callback is posted to the background executor rather than run inline, so clearing the
     * list right after posting does not wait for the callbacks to finish.
     */
    private void runPendingCallbacks() {
        int size = pendingCallbacks.size();
        for (int i = 0; i < size; i++) {
            ResultCallback<Void> callback = (ResultCallback<Void>) CommonUtils2.getItem(pendingCallbacks, i);
            ResultCallback.call(BackgroundTaskRunner.getExecutor(), callback, null);

        }
        pendingCallbacks.clear();
    }

    private void fetchNews(ResultCallback<Void> callback) {
        // The callback is queued even when a load is already running, so concurrent misses share
        // one request instead of starting several.
        pendingCallbacks.add(callback);
        if (!loading) {
            loading = true;
            manager.load(false, new SmartInfoNativeManager.NativeListener() {
                @Override
                public void onError(int i, String s) {
                    // On error nothing is added to the cache, so waiting requesters re-read it and
                    // get whatever it already holds.
                    runPendingCallbacks();
                    loading = false;
                }

                @Override
                public void onLoaded(@NonNull List<IBaseNews> list, @Nullable String s) {
                    CommonUtils2.addAll(newsCache, list);
                    runPendingCallbacks();
                    loading = false;
                }
            });
        }
    }

    public void getNews(ResultCallback<IBaseNews> callback) {
        IBaseNews news = CommonUtils2.getOrNull(newsCache, 0);
        DebugLogUtil.debugFormat("NativeNewsManager", "getNews 缓存数据 %s", news);
        if (news != null) {
            ResultCallback.call(BackgroundTaskRunner.getExecutor(), callback, news);
        } else {
            DebugLogUtil.debug("NativeNewsManager", "getNews 没有缓存数据，开始请求...");
            // 加载资讯数据
            fetchNews(new ResultCallback<Void>() {
                @Override
                public void call(Void result) {
                    IBaseNews news = CommonUtils2.getOrNull(newsCache, 0);
                    DebugLogUtil.debugFormat("NativeNewsManager", "getNews 没有缓存数据，完成请求... %s", news);
                    ResultCallback.call(BackgroundTaskRunner.getExecutor(), callback, news);
                }
            });
        }
    }

}
