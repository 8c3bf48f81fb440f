/*
 * Reports three kinds of user activation through a behavior uploader: a system activation, a
 * custom activation and a custom next-day report. Each public entry waits for an OAID fetch to
 * call back. It then checks a per-key status in a memory cache backed by preferences, marks the
 * key in memory to block repeat triggers, and runs the request on a new thread. The worker checks
 * the network and a device ID, and either records a break reason or hands a callback to the
 * uploader. The callbacks persist the final status and log an analytics event. The next-day report
 * depends on the custom activation having succeeded and on the date it saved.
 */
package app.activeupload;

import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;

import behavior.ActiveResult;
import behavior.BehaviorReporter;
import behavior.BehaviorUploader;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.app.jijia.weather.utils.NetworkUtils;
import com.smart.app.jijia.weather.utils.OAIdUtils;
import com.smart.system.commonlib.DeviceUtils;

import executor.UiExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Hashtable;

/**
 * 用户激活上报工具类
 */
public class UploadActiveUtils {

    static final String TAG = "UploadActiveUtils";

    /**
     * Status per preference key, read and written from both the main thread and worker threads;
     * Hashtable synchronizes each single get or put. Values used here: 0 means not yet sent, and
     * is also the default when nothing is stored. 1 means sent, or in flight for the system key.
     * -1 means in flight or failed for the custom keys.
     */
    private final Hashtable<String, Long> activeStatusCache = new Hashtable<>();

    private Long newUserVersionCode = null;

    /**
     * Reads the stored value once and keeps it for the process lifetime; it is -1 when the
     * preference was never written. Only log output uses it here.
     */
    private long getNewUserVersionCode() {
        if (newUserVersionCode == null) {
            newUserVersionCode = PreferenceHelper.getLong("new_user_version_code", -1);
        }

        return newUserVersionCode;
    }

    /**
     * Created once with the singleton; all three request types go through this one uploader.
     */
    private final BehaviorUploader uploader = createUploader();

    @NonNull
    private static BehaviorUploader createUploader() {
        return new BehaviorReporter();
    }

    private UploadActiveUtils() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that creation happen exactly once across threads.
     */
    private static final class InstanceHolder {
        private static final UploadActiveUtils instance = new UploadActiveUtils();
    }

    public static UploadActiveUtils getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 上传激活信息
     */
    @MainThread
    public void uploadSystemActive() {
        DebugLogUtil.d(TAG, "uploadSystemActive newUserVerCode:" + getNewUserVersionCode() + ", vc:10000003");

        // The callback ignores the fetched value; loadUniqueId later reads the OAID through
        // getCachedOaid, so the status check runs only after the fetch has called back.
        OAIdUtils.getOaid(new CallbackRunnable<String>() {
            @Override
            public void call(@Nullable String result) {
                uploadSystemActiveCurDay();
            }
        });
    }

    /**
     * 上传自定义次留信息
     */
    @MainThread
    public void uploadCustomActiveNextDay(int customType) {
        DebugLogUtil.d(TAG, "uploadCustomActive newUserVerCode:" + getNewUserVersionCode() + ", vc:10000003");

        // Same OAID wait as uploadSystemActive, followed by the next-day checks instead.
        OAIdUtils.getOaid(new CallbackRunnable<String>() {
            @Override
            public void call(@Nullable String result) {
                startCustomActiveNextDayUpload(customType);
            }
        });
    }

    /**
     * Sends the first custom activation; its success and saved date are what later allow the
     * next-day report.
     */
    @MainThread
    public void uploadCustomActive(int customType) {
        DebugLogUtil.d(TAG, "uploadCustomActive newUserVerCode:" + getNewUserVersionCode() + ", vc:10000003");

        OAIdUtils.getOaid(new CallbackRunnable<String>() {
            @Override
            public void call(@Nullable String result) {
                startCustomActiveUpload(customType);
            }
        });
    }

    private void startCustomActiveUpload(int customType) {
        long uploadActiveStatus = getActiveStatus("upload_active");
        DebugLogUtil.d(TAG, "uploadCustomActiveCurDay uploadActiveStatus:" + uploadActiveStatus);
        // Only a status of 0 starts a request. The -1 written here goes to memory only, so repeat
        // calls in this process are skipped while the thread runs. Every failure path then
        // persists -1, and from then on this check never passes again, even after a restart.
        if (uploadActiveStatus == 0) {
            saveActiveStatus("upload_active", -1, false);
            new Thread(() -> requestCustomActive(customType)).start();
        }
    }

    private void startCustomActiveNextDayUpload(int customType) {
        long uploadActiveStatus = getActiveStatus("upload_active");
        long activeNextDayStatus = getActiveStatus("upload_active_next_day");
        DebugLogUtil.d(TAG, "uploadCustomActiveNextDay uploadActiveStatus:" + uploadActiveStatus + ", activeNextDayStatus:" + activeNextDayStatus);
        // Runs only after the custom activation succeeded (status 1) and while no next-day report
        // is done or pending.
        if (uploadActiveStatus == 1 && activeNextDayStatus == 0) {
            Date curDate = new Date();
            // 上次激活的日期
            String activeDateStr = PreferenceHelper.getString("upload_active_date", null);
            String curReqDateStr = DateUtils.dateParser.get().format(curDate);
            Date activeDate = DateUtils.parseDate(activeDateStr);
            // When parseDate gives null, diffDay is 0, which returns below without touching any
            // status, so a later call checks again.
            int diffDay = (activeDate != null) ? DateUtils.daysBetween(activeDate, curDate) : 0;
            DebugLogUtil.d(TAG, "uploadCustomActiveNextDay diffDay:" + diffDay + ", activeDateStr:" + activeDateStr);
            // Only a difference of exactly 1 proceeds. A difference above 1, for example 3,
            // persists status 1 so the check above never passes again. A difference of 0 or less
            // returns silently, leaving a later call free to retry.
            if (diffDay != 1) {
                if (diffDay > 1) {
                    // 如果上次激活日期和当前日期之间大于1天，就不回传了
                    saveActiveStatus("upload_active_next_day", 1, true);
                    reportBreakReason("customActiveNextDay", "moreThanOneDay");
                }
                return;
            }

            // 记录回传状态，防多次触发请求接口
            saveActiveStatus("upload_active_next_day", -1, false);
            // The request date is fixed here, before the thread starts, and is the date that ends
            // up in the result event.
            new Thread(() -> requestCustomActiveNextDay(customType, curReqDateStr)).start();
        }
    }

    @NonNull
    public Long getActiveStatus(String activeState) {
        // On the first lookup of a key the value is loaded from preferences with default 0 and
        // cached; later lookups see only the cache, including memory-only writes.
        Long uploadActiveStatus = activeStatusCache.get(activeState);
        if (uploadActiveStatus == null) {
            uploadActiveStatus = PreferenceHelper.getLong(activeState, 0);
            activeStatusCache.put(activeState, uploadActiveStatus);
        }
        return uploadActiveStatus;
    }

    private void uploadSystemActiveCurDay() {
        long uploadActiveStatus = getActiveStatus("upload_system_active");
        DebugLogUtil.d(TAG, "uploadSystemActiveCurDay uploadActiveStatus:" + uploadActiveStatus);
        // Any status other than 1 starts a request, so a 0 left by a failure retries on the next
        // call. The 1 set in memory only blocks re-entry while the request runs; if the process
        // dies first, the stored value is unchanged and the next launch tries again.
        if (uploadActiveStatus != 1) {
            saveActiveStatus("upload_system_active", 1, false);
            // Network and ID checks and the upload run on a fresh thread per request, away from
            // the main thread.
            new Thread(this::requestSystemActive).start();
        }
    }

    /**
     * 加载唯一ID
     *
     * @return 返回唯一ID
     */
    @NonNull
    public static UniqueId loadUniqueId() {
        // A saved JSON string wins: once it parses, its fields are returned as they are, even when
        // both are empty, since optString yields an empty string for a missing key. The device
        // IMEI and cached OAID are read only when nothing is saved or parsing fails.
        String uniqueIdJson = PreferenceHelper.getString("upload_active_unique_id", null);

        UniqueId uniqueId = new UniqueId();
        if (uniqueIdJson != null) {
            try {
                JSONObject json = new JSONObject(uniqueIdJson);
                uniqueId.imei = json.optString("imei");
                uniqueId.oaid = json.optString("oaid");
                return uniqueId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 没有已保存的ID时，重新获取
        if (TextUtils.isEmpty(uniqueId.imei) && TextUtils.isEmpty(uniqueId.oaid)) {
            uniqueId.imei = DeviceUtils.getImei(WeatherApplication.getInstance());
            uniqueId.oaid = OAIdUtils.getCachedOaid();
        }

        boolean isImeiEmpty = TextUtils.isEmpty(uniqueId.imei);
        boolean isOaidEmpty = TextUtils.isEmpty(uniqueId.oaid);
        // Saves only when at least one field is non-empty, so an empty lookup is repeated on the
        // next call.
        if (!isImeiEmpty || !isOaidEmpty) {
            JSONObject json = new JSONObject();
            try {
                if (!isImeiEmpty) {
                    json.put("imei", uniqueId.imei);
                }
                if (!isOaidEmpty) {
                    json.put("oaid", uniqueId.oaid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PreferenceHelper.putStringApplied("upload_active_unique_id", json.toString());
        }

        return uniqueId;
    }

    private void requestSystemActive() {
        // 判断网络
        if (!NetworkUtils.isNetworkConnected(WeatherApplication.getInstance())) {
            DebugLogUtil.d(TAG, "uploadSystemActiveCurDay 无网络");
            // Resets to 0 in memory only, so the next uploadSystemActive in this process retries;
            // this attempt never changed the stored value.
            saveActiveStatus("upload_system_active", 0, false);
            reportBreakReason("systemActive", "netNotConnected");
            postDebugMessage("[系统激活]无网络不回传");
            return;
        }

        UniqueId uniqueId = loadUniqueId();
        DebugLogUtil.d(TAG, "uploadSystemActiveCurDay " + uniqueId);
        if (uniqueId.isEmpty()) {
            saveActiveStatus("upload_system_active", 0, false);
            reportBreakReason("systemActive", "uniqueIdNotFound");
            postDebugMessage("[系统激活]无uniqueId不回传");
            return;
        }

        // The callback keeps this instance so it can persist the outcome through saveActiveStatus.
        uploader.reportType101(uniqueId, new SystemActiveCallback(this));
    }

    private void requestCustomActive(int customType) {
        // 判断网络
        if (!NetworkUtils.isNetworkConnected(WeatherApplication.getInstance())) {
            Log.d(TAG, "uploadCustomActiveCurDay 无网络");
            // Unlike the system flow, a missing network is persisted as -1, which blocks every
            // later custom activation attempt at startCustomActiveUpload.
            saveActiveStatus("upload_active", -1, true);
            reportBreakReason("customActive", "netNotConnected");
            postDebugMessage("[自定义激活]无网络不回传");
            return;
        }

        UniqueId uniqueId = loadUniqueId();
        Log.d(TAG, "uploadCustomActiveCurDay " + uniqueId);
        if (uniqueId.isEmpty()) {
            saveActiveStatus("upload_active", -1, true);
            reportBreakReason("customActive", "uniqueIdNotFound");
            postDebugMessage("[自定义激活]无uniqueId不回传");
            return;
        }

        uploader.reportType1(uniqueId, new CustomActiveCallback(this, customType));
    }

    private void requestCustomActiveNextDay(int customType, String reqDate) {
        // 判断网络
        if (!NetworkUtils.isNetworkConnected(WeatherApplication.getInstance())) {
            DebugLogUtil.d(TAG, "uploadCustomActiveNextDay 无网络");
            // A persisted -1 likewise ends next-day attempts, since startCustomActiveNextDayUpload
            // requires a status of 0.
            saveActiveStatus("upload_active_next_day", -1, true);
            reportBreakReason("customActiveNextDay", "netNotConnected");
            postDebugMessage("[自定义次留]无网络不回传");
            return;
        }

        UniqueId uniqueId = loadUniqueId();
        DebugLogUtil.d(TAG, "uploadCustomActiveNextDay " + uniqueId);
        if (uniqueId.isEmpty()) {
            saveActiveStatus("upload_active_next_day", -1, true);
            reportBreakReason("customActiveNextDay", "uniqueIdNotFound");
            postDebugMessage("[自定义次留]无uniqueId不回传");
            return;
        }

        uploader.reportType2(uniqueId, new CustomActiveNextDayCallback(this, customType, reqDate));
    }

    /**
     * Always updates the cache, which is what the status checks read. When immediate is true it
     * also writes the preference: asynchronously on the main thread so it does not block, and
     * synchronously elsewhere so the value is stored before the worker continues.
     */
    void saveActiveStatus(String statusKey, long state, boolean immediate) {
        activeStatusCache.put(statusKey, state);
        if (immediate) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                PreferenceHelper.putLongAsync(statusKey, state);
            } else {
                PreferenceHelper.putLongSync(statusKey, state);
            }
        }
    }

    private static void showToast(String msg) {
        Toast.makeText(WeatherApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Toasts need the main thread, and this is called from worker threads and callbacks, so the
     * toast is posted to the UI executor. Nothing is shown outside debug mode.
     */
    static void postDebugMessage(String msg) {
        if (DebugLogUtil.isDebug()) {
            // 调试模式下在主线程弹出提示
            UiExecutor.getInstance().post(() -> showToast(msg));
        }
    }

    /**
     * Sends one analytics event naming which flow stopped and why, tagged with device brand,
     * manufacturer and app channel.
     */
    private static void reportBreakReason(String eventType, String breakReason) {
        EventReporter.onEvent(WeatherApplication.getInstance(), "upload_active_break_reason", DataMap.create()
                .putString("brand", Build.BRAND)
                .putString("manufacturer", Build.MANUFACTURER)
                .putString("appChannel", WeatherApplication.getChannel())
                .putString("breakReason", breakReason)
                .putString("eventType", eventType)
        );
    }

    /**
     * Shared by all three callbacks; the system flow passes customType 0. reqDate is the date of
     * the reply, except in the next-day flow, where it is the date fixed when the request was
     * triggered.
     */
    static void reportActiveResult(String event, int customType, ActiveResult result, String reqDate) {
        EventReporter.onEvent(WeatherApplication.getInstance(),
                event,
                DataMap.create()
                        .putString("brand", Build.BRAND)
                        .putString("manufacturer", Build.MANUFACTURER)
                        .putString("appChannel", WeatherApplication.getChannel())
                        .putBoolean("success", result.success)
                        .putInt("retCode", result.retCode)
                        .putInt("errorCode", result.errorCode)
                        .putInt("customtype", customType)
                        .putString("reqDate", reqDate)
        );
    }

    static class SystemActiveCallback extends CallbackRunnable<ActiveResult> {
        final UploadActiveUtils uploadActiveUtils;

        SystemActiveCallback(UploadActiveUtils uploadActiveUtils) {
            this.uploadActiveUtils = uploadActiveUtils;
        }

        @Override
        public void call(@Nullable ActiveResult result) {
            String curReqDateStr = DateUtils.dateParser.get().format(new Date());
            // Failure writes 0 rather than -1, so the system activation is retried on a later
            // call, while success (1) stops further attempts.
            uploadActiveUtils.saveActiveStatus("upload_system_active", result.success ? 1 : 0, true);
            // Stores the date of this reply whether or not it succeeded.
            PreferenceHelper.putStringSync("upload_system_active_date", curReqDateStr);
            UploadActiveUtils.reportActiveResult("upload_system_active", 0, result, curReqDateStr);
            UploadActiveUtils.postDebugMessage("[系统激活]回传" + (result.success ? "成功" : "失败"));
            DebugLogUtil.d(UploadActiveUtils.TAG, "uploadSystemActiveCurDay req result:" + result + ", activeDateStr:" + curReqDateStr);
        }
    }

    static class CustomActiveCallback extends CallbackRunnable<ActiveResult> {
        final UploadActiveUtils uploadActiveUtils;
        final int customType;

        CustomActiveCallback(UploadActiveUtils uploadActiveUtils, int customType) {
            this.uploadActiveUtils = uploadActiveUtils;
            this.customType = customType;
        }

        @Override
        public void call(@Nullable ActiveResult result) {
            String curReqDateStr = DateUtils.dateParser.get().format(new Date());
            // Failure persists -1, which permanently blocks startCustomActiveUpload; success
            // persists 1, which enables the next-day report.
            uploadActiveUtils.saveActiveStatus("upload_active", result.success ? 1 : -1, true);
            // startCustomActiveNextDayUpload reads this date to compute the day difference. It is
            // also written on failure, but that status never reaches the next-day check.
            PreferenceHelper.putStringSync("upload_active_date", curReqDateStr);
            UploadActiveUtils.reportActiveResult("upload_custom_active", customType, result, curReqDateStr);
            UploadActiveUtils.postDebugMessage("[自定义激活]回传" + (result.success ? "成功" : "失败"));
            Log.d(UploadActiveUtils.TAG, "uploadCustomActiveCurDay req result:" + result + ", activeDateStr:" + curReqDateStr);
        }
    }

    static class CustomActiveNextDayCallback extends CallbackRunnable<ActiveResult> {
        final UploadActiveUtils uploadActiveUtils;
        final int customType;
        final String reqDate;

        CustomActiveNextDayCallback(UploadActiveUtils uploadActiveUtils, int customType, String reqDate) {
            this.uploadActiveUtils = uploadActiveUtils;
            this.customType = customType;
            this.reqDate = reqDate;
        }

        @Override
        public void call(@Nullable ActiveResult result) {
            // No date is saved here; the request date chosen at trigger time goes into the event
            // instead.
            uploadActiveUtils.saveActiveStatus("upload_active_next_day", result.success ? 1 : -1, true);
            UploadActiveUtils.reportActiveResult("upload_custom_active_next_day", customType, result, reqDate);
            UploadActiveUtils.postDebugMessage("[自定义次留]回传" + (result.success ? "成功" : "失败"));
            DebugLogUtil.d(UploadActiveUtils.TAG, "uploadCustomActiveNextDay req result:" + result);
        }
    }
}
