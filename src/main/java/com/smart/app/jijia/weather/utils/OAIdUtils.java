/*
 * Gets the device OAID through the identifier SDK, delivers it on the main thread, and caches it
 * in memory and in preferences. getOaid answers from the caches when it can. Otherwise it queues
 * callers while one lookup runs. A lookup goes from getDeviceIds to initCert on a new thread, then
 * loadCert and CertInitCallback to initialize the SDK certificate, then initSdk to read the
 * identifier. loadCert picks among a cached PEM, a bundled asset PEM and a server PEM, and
 * parseCert turns each into a CertInfo with validity flags. The static fields are shared by all
 * these steps and by CertInitCallback.
 */
package com.smart.app.jijia.weather.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import app.util.CollectionUtils;
import com.smart.system.commonlib.CommonLibConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;

import cert.CertInfo;
import com.smart.sdk.weather.network.resp.CertResponse;
import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;
import app.network.ServiceGenerator;
import app.weather.net.JsonResult2;
import app.stats.AppError;
import app.stats.ErrorCodes;
import app.stats.StatsReporter;

/**
 *  OAID工具类，用于获取设备的OAID
 *
 */
public class OAIdUtils {
    private static final String TAG = "OAIdUtils1100";
    private static final String CERT_PEM_ASSET_FILE_NAME = "com.smart.app.zhangzhong.listenPreciseWeather.cert.pem"; // 证书文件名

    /**
     * getOaid delivers every result by posting to this handler, so its callers receive values on
     * the main thread.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 用于记录证书初始化结果
    static boolean certInitialized = false;

    // OAID 缓存（内存缓存）
    private static String cachedOaid = null;

    // 判断是否支持获取OAID
    private static Boolean oaidSupported = null;

    /**
     * Callers that arrive while a lookup is running wait here. All of them get the same result,
     * and then the list is cleared.
     */
    private static ArrayList<CallbackRunnable<String>> pendingCallbacks = new ArrayList<>();
    /**
     * True from the start of an SDK lookup until its result callback runs; it decides whether a
     * new lookup may start.
     */
    private static boolean sdkIniting = false;

    // 返回内存中缓存的OAID
    public static String getCachedOaid() {
        return cachedOaid;
    }

    /**
     * 获取设备的OAID，结果通过主线程异步回调
     * @param callback 结果回调
     */
    public synchronized static void getOaid(@NonNull CallbackRunnable<String> callback){
        // Sources are tried in order: memory cache, then the preference copy, then the SDK. An
        // earlier hit posts at once and returns.
        if (isOaidSupported()) {
            DebugLogUtil.log(TAG, "getOaid start");
            if (cachedOaid != null) {
                // 有内存缓存
                DebugLogUtil.log(TAG, "getOaid memory oaid:" + cachedOaid);
                mainHandler.post(callback.setValue(cachedOaid));
                return;
            }
            String oaid = PreferenceHelper.getString("oaid", null);
            if (oaid != null) {
                // 有本地保存的OAID，使用它并更新内存缓存
                DebugLogUtil.log(TAG,  "getOaid sp oaid:" + oaid);
                // Copying the stored value into memory lets later calls skip the preference read.
                cachedOaid = oaid;
                mainHandler.post(callback.setValue(oaid));
                return;
            }

            DebugLogUtil.log(TAG,  "getOaid sdk loading:" + sdkIniting);
            // Only the first caller starts a lookup; the rest are queued and answered when it
            // finishes, so two calls during one lookup cause a single SDK run.
            if(sdkIniting){
                CollectionUtils.addItem(pendingCallbacks, callback);
                return;
            }
            sdkIniting = true;

            // 初始化证书信息再获取OAID和VAID (目前VAID没有用到)
            Context ctx = WeatherApplication.getInstance();
            getDeviceIds(ctx, new CallbackRunnable<String>() {
                @Override
                public void call(@Nullable final String oaid) {
                    DebugLogUtil.log(TAG, "getOaid sdk oaid:" + oaid + ", waiting callbacks:" + pendingCallbacks.size());
                    // 重置加载状态
                    sdkIniting = false;

                    // An empty result leaves the memory cache null.
                    cachedOaid = TextUtils.isEmpty(oaid) ? null : oaid;
                    PreferenceHelper.putStringApplied("oaid", oaid);

                    // 处理等待队列中的请求
                    for (CallbackRunnable<String> r : pendingCallbacks) {
                        // Queued callers get the raw result, null or empty included, just as the
                        // original caller does.
                        mainHandler.post(r.setValue(oaid));
                    }
                    pendingCallbacks.clear();

                    mainHandler.post(callback.setValue(oaid));

                }
            });
        } else {
            // Unsupported devices get null without touching the caches or the SDK.
            mainHandler.post(callback.setValue(null));
        }
    }

    // 异步加载证书数据
    static void loadCert(final CallbackRunnable<CertInfo> callback) {
        // 尝试从缓存中加载证书数据
        String pem_update_time_local = PreferenceHelper.getString("oaid_cert_pem_update_time", null);
        // today is the formatted current date. Comparing it with the stored update date allows at
        // most one successful server refresh per day.
        String today = DateUtils.dateParser.get().format(new Date());

        String pem_local = PreferenceHelper.getString("oaid_cert_pem", null);
        // The callback can be dispatched more than once per call: for an unexpired cached PEM, for
        // an unexpired asset PEM, and again from the server or fallback branches below.
        if (pem_local != null) {
            CertInfo pf_local = parseCert(pem_local);
            DebugLogUtil.log(TAG, "loadCertAsync pf:" + pf_local);
            if(pf_local != null){
                if(!pf_local.expired){
                    // 本地缓存可用，异步回调本地缓存
                    CallbackRunnable.dispatch(callback, pf_local);
                }
            }else{
                // A cached PEM that no longer parses is cleared so it is not read again; an
                // expired one is kept but not dispatched.
                PreferenceHelper.putStringApplied("oaid_cert_pem", null);
            }
        }
        // 读取assets文件
        String pemAssets = readAssetPem(WeatherApplication.getInstance(), CERT_PEM_ASSET_FILE_NAME);
        // pf_assets is null when the asset is missing or malformed, and it is still what the
        // fallback branches below pass on.
        final CertInfo pf_assets = parseCert(pemAssets);
        DebugLogUtil.log(TAG, "loadCertAsync assets:" + pf_assets);
        if (pf_assets != null && !pf_assets.expired) {
            // 先回调assets有效证书
           CallbackRunnable.dispatch(callback, pf_assets);
        }
        if (!today.equals(pem_update_time_local)) {
            // 今天还没有更新，发起网络请求更新证书
            String pemMd5 = CertUtils.md5(pemAssets);
            try {
                final long now = System.currentTimeMillis();
                // Both the subscription and its callbacks run on the IO scheduler, so the
                // dispatches below happen off the main thread.
                ServiceGenerator.getApi()
                        .getCert(pemMd5)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Observer<JsonResult2<CertResponse.DataBean>>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                DebugLogUtil.log(TAG, "loadCertAsync onSubscribe:");
                            }

                            @Override
                            public void onNext(JsonResult2<CertResponse.DataBean> result) {
                                DebugLogUtil.log(TAG, "loadCertAsync onNext:" + result);
                                if (result.data == null || TextUtils.isEmpty(result.data.cert)) {
                                    // 没有服务器证书，回调assets证书
                                    CallbackRunnable.dispatch(callback, pf_assets);
                                } else {
                                    // 回调服务器最新证书
                                    byte[] data = Base64.decode(result.data.cert, 0);
                                    // The server sends the PEM in Base64; decoding it and building
                                    // a String with the default charset gives back the PEM text.
                                    String pem = new String(data);
                                    CertInfo pf_ser = parseCert(pem);
                                    DebugLogUtil.log(TAG, "loadCertAsync ser:" + pf_ser);
                                    // Only a server PEM that parses marks today as updated and
                                    // replaces the cache. An expired one is cached, but the asset
                                    // certificate is dispatched instead.
                                    if (pf_ser != null) {
                                        // 记录今天已通过网络更新过
                                        PreferenceHelper.putStringApplied("oaid_cert_pem_update_time", today);
                                        // 缓存服务器证书
                                        PreferenceHelper.putStringApplied("oaid_cert_pem", pem);
                                        if(!pf_ser.expired){
                                            // 有有效证书，回调服务器证书
                                            CallbackRunnable.dispatch(callback, pf_ser);
                                            return;
                                        }
                                    }
                                }
                                // 回调assets证书
                                CallbackRunnable.dispatch(callback, pf_assets);
                                long elapsed = System.currentTimeMillis() - now;
                                AppError errorOnApi = null;
                                // Stats are sent only on the fallback path: null data is reported
                                // as an error built from the response code, anything else as
                                // success, with the elapsed milliseconds.
                                if (result.data == null) {
                                    errorOnApi = ErrorCodes.createGenericError(result.code);
                                    StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/nav/common/cert", errorOnApi, null, elapsed, null);
                                }else{
                                    StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/nav/common/cert", ErrorCodes.SUCCESS, null, elapsed, null);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DebugLogUtil.log(TAG, "loadCertAsync onError:");
                                if (DebugLogUtil.isLogEnabled()) {
                                    Log.d(TAG, "loadCertAsync onError: ", e);
                                }
                                // 回调assets证书
                                CallbackRunnable.dispatch(callback, pf_assets);
                                // 统计API请求失败
                                long elapsed = System.currentTimeMillis() - now;
                                // The error code comes from the throwable, and the elapsed time is
                                // measured from just before the request was built.
                                AppError errorResult = ErrorCodes.fromThrowable(e);
                                StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/nav/common/cert", errorResult, null, elapsed, null);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } catch (Exception e) {
                // If building or subscribing to the request throws, the asset certificate is
                // dispatched so the caller still gets an answer.
                CallbackRunnable.dispatch(callback, pf_assets);
            }

        } else {
            // 今天网络检查已更新过了，回调assets证书
            CallbackRunnable.dispatch(callback, pf_assets);
        }
    }

    /**
     * cb is answered from onSupport, from the catch block, or from the return-code switch. The
     * answered flag stops the switch from answering after onSupport already has.
     */
    private static void initSdk(CallbackRunnable<String> cb) {
        // 上面加载证书成功再去获取OAID
        int ret = 0;
        // Set once onSupport has answered, so an error code after it does not answer again.
        final boolean[] answered = {false};
        try {
            ret = MdidSdkHelper.InitSdk(WeatherApplication.getInstance(), true, new IIdentifierListener() {
                @Override
                public void onSupport(@Nullable IdSupplier supplier) {
                    answered[0] = true;
                    String oaid = null;
                    if (supplier != null) {
                        Log.d(TAG, "getDeviceIds.onSupport: " + supplier.isSupported()
                                + "\nlimit: " + supplier.isLimited()
                                + "\nOAID: " + supplier.getOAID()
                                + "\nVAID: " + supplier.getVAID()
                                + "\nAAID: " + supplier.getAAID());
                        // Only the OAID is passed on; the other identifiers are only logged.
                        oaid = supplier.getOAID();
                    } else {
                        Log.d(TAG, "getDeviceIds.onSupport IdSupplier is null");
                    }

                    if (cb != null) {
                        mainHandler.post(cb.setValue(oaid));
                    }
                }
            });
        } catch (Throwable e) {
            // After a throw, ret stays 0, which matches no case below, so the switch adds no
            // second answer.
            Log.e(TAG, "MdidSdkHelper.InitSdk error" , e);
            if (cb != null) {
                mainHandler.post(cb.setValue(null));
            }
        }
        // The failure codes post null unless onSupport already answered. For the codes logged as
        // async delay and sync ok, nothing is posted here, and the answer is left to onSupport.
        switch (ret) {
            case 1008611:
                Log.w(TAG, "manufacturer not supported");
                if (cb != null && !answered[0]) mainHandler.post(cb.setValue(null));
                break;
            case 1008612:
                Log.w(TAG, "device not supported");
                if (cb != null && !answered[0]) mainHandler.post(cb.setValue(null));
                break;
            case 1008613:
                Log.w(TAG, "failed to load config file");
                if (cb != null && !answered[0]) mainHandler.post(cb.setValue(null));
                break;
            case 1008614:
                Log.i(TAG, "result delay (async)");
                break;
            case 1008615:
                Log.w(TAG, "sdk call error");
                if (cb != null && !answered[0]) mainHandler.post(cb.setValue(null));
                break;
            case 1008616:
                Log.w(TAG, "cert not init or check not pass");
                if (cb != null && !answered[0]) mainHandler.post(cb.setValue(null));
                break;
            case 1008610:
                Log.i(TAG, "result ok (sync)");
                break;
        }
    }

    /**
     * The SDK is initialized only after the certificate step reports true; a failed certificate
     * answers the caller with null.
     */
    private static void getDeviceIds(Context context, @NonNull CallbackRunnable<String> callback) {
        initCert(new CallbackRunnable<Boolean>() {
            @Override
            public void call(@NonNull Boolean valued) {
                if(valued){
                    initSdk(callback);
                }else{
                    Log.w(TAG, "getDeviceIds: cert init failed");
                    mainHandler.post(callback.setValue(null));
                }
            }
        });
    }

    private static void initCert(CallbackRunnable<Boolean> callback) {
        // Once a certificate has initialized, later lookups skip loading and answer true at once.
        if (certInitialized) {
            mainHandler.post(callback.setValue(Boolean.TRUE));
            return;
        }

        // Loading reads assets and preferences and may start a network request, so it runs on a
        // new thread instead of the caller's.
        CertInitRunnable runnable = new CertInitRunnable(callback);

        // 在子线程中加载证书
        new Thread(runnable).start();
    }

    public static boolean isOaidSupported(){
        // Computed once and kept in the Boolean field; null means not checked yet.
        if(null == oaidSupported){
            // Android 9及以上，或特定ROM（部分需Android 8及以上）可以尝试获取OAID
            int api = Build.VERSION.SDK_INT;
            // True on API 28 and above, or when one of the RomUtils legacy checks matches; two of
            // those checks also need API 26.
            oaidSupported = (api >= 28)
                    || RomUtils.isHuaweiOrHonorLegacy()
                    || (api >= 26 && (RomUtils.isXiaomiOrRedmiLegacy() || RomUtils.isVivoLegacy()));
        }
        return oaidSupported;
    }

    @Nullable
    public static CertInfo parseCert(@Nullable String pem) {
        if (pem == null) {
            return null;
        }
        // The PEM text is turned into bytes with the platform default charset before X.509
        // parsing.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(pem.getBytes());
        X509Certificate cert = null;
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            cert = (X509Certificate) factory.generateCertificate(inputStream);
        } catch (CertificateException e) {
            // A malformed PEM leaves cert null, so the method returns null instead of throwing.
            Log.d(TAG, "[Cert Format Error]");
        }

        if (cert != null) {
            CertInfo pi = new CertInfo();
            pi.pem = pem;
            pi.subject = cert.getSubjectX500Principal().getName();
            pi.validity[0] = cert.getNotBefore();
            pi.validity[1] = cert.getNotAfter();
            // expired and notYetValid both stay false when the certificate is valid now. At most
            // one of them is set, because checkValidity throws a single exception.
            try {
                cert.checkValidity();
            } catch (CertificateExpiredException e) {
                pi.expired = true;
            } catch (CertificateNotYetValidException e) {
                pi.notYetValid = true;
            }
            return pi;
        } else {
            return null;
        }
    }

    // 加载SO文件
    public static final void loadNativeLib() {
        // The native library is loaded only on devices that pass isOaidSupported.
        if (OAIdUtils.isOaidSupported()) {
            System.loadLibrary("msaoaidsec");
        }
    }

    // 从assets文件读取证书数据
    public static @Nullable String readAssetPem(Context ctx, String certFileName){
        String pem = null;
        try {
            InputStream certInputStream = ctx.getAssets().open(certFileName);
            pem = readStream(certInputStream);
        } catch (IOException e) {
            // A missing or unreadable asset gives null, which parseCert also turns into null.
            Log.e(TAG, "loadPemFromAssetFile failed", e);
        }
        return pem;
    }

    // 读取字符流
    @Nullable
    private static String readStream(InputStream inputStream){
        try {
            final BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets a '\n' back, so PEM line breaks survive, and the last line also
                // ends with a newline.
                sb.append(line).append('\n');
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e(TAG, "readString failed", e);
            return null;
        }
    }
}
