/*
 * Builds the app's single Retrofit API object and the shared HTTP client behind it. The private
 * constructor creates Retrofit for one channel's base URL. Its client comes from getIpLocation,
 * which runs every call through HeaderInterceptor. For each request the interceptor refreshes user
 * info when the user is authorised and updates the shared no-ad flag. It then signs the request
 * with an MD5 over its query, timestamp and configured secret, sets the User-Agent and writes the
 * common query parameters. While debug is enabled, the last request's path and query are kept in a
 * static field.
 */
package app.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.reward.beans.UserInfo;
import com.smart.app.jijia.weather.utils.Md5Utils;
import com.smart.system.commonlib.data.AppDataManager;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import app.launch.AppConfig;
import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;

import useragent.UserAgentUtil;

import reward.NoAdManager;
import reward.OrderModel;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private final Gson gson =
            new GsonBuilder()
                    .excludeFieldsWithModifiers(
                            Modifier.FINAL,
                            Modifier.TRANSIENT,
                            Modifier.STATIC)
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();

    /**
     * Holder idiom: the instance is created when SingletonHolder is first touched, on the first
     * getInstance call.
     */
    private static class SingletonHolder {
        public static ServiceGenerator instance = new ServiceGenerator();
    }

    public static ServiceGenerator getInstance() {
        if (SingletonHolder.instance == null) {
            SingletonHolder.instance = new ServiceGenerator();
        }
        return SingletonHolder.instance;
    }

    private final WeatherApi api;
    private ServiceGenerator() {
        // getCert builds the client through getIpLocation, so the client and its interceptors
        // exist as soon as the first instance does.
        api = getCert(AppConfig.baseUrlFor("channelXIAOMI")).create(WeatherApi.class);
    }

    private OkHttpClient client;

    /**
     * Every caller shares this one API object and its single base URL.
     */
    public static WeatherApi getApi() {
        return getInstance().api;
    }

    // 返回最后一条请求接口，方便调试用
    public static String getLastRequestPath() {
        return lastRequestPath;
    }

    public static boolean isDebugEnabled() {
        if (WeatherApplication.isOppoSpecial()) {
            return true;
        }
        return false;
    }


    /**
     * Holds only the most recent request and is overwritten on each intercepted call while debug
     * is enabled; it is null until then.
     */
    public static String lastRequestPath;
    /*
     * 公共参数拦截器
     */
    public static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            // For an authorised user, a failed order forces a user info refresh; otherwise
            // refreshUserInfoIfStale decides. Both callbacks ignore the result, so the request
            // goes on without using it.
            if (PreferenceHelper.getBoolean("user_auth", false)) {
                if (OrderModel.orderFailed) {
                    AppConfigManager.getTimerHelper().refreshUserInfo(false, new CallbackRunnable<UserInfo>() {
                        @Override
                        public void call(@Nullable UserInfo result) {
                        }
                    });
                } else {
                    AppConfigManager.getTimerHelper().refreshUserInfoIfStale(new CallbackRunnable<UserInfo>() {
                        @Override
                        public void call(@Nullable UserInfo result) {
                        }
                    });
                }
            }
            // Recomputed on every request: the no-ad flag is true only while the stored no-ad end
            // time, in milliseconds, lies in the future.
            if (PreferenceHelper.getNoAdTime() > System.currentTimeMillis()) {
                NoAdManager.getInstance().noAd = true;
            } else {
                NoAdManager.getInstance().noAd = false;
            }
            DebugLogUtil.debug("ServiceGenerator", "NoAdNotifyMg.getInstance().noAd:" + NoAdManager.getInstance().isNoAd());
            Request request = chain.request();
            String timestampMills = String.valueOf(System.currentTimeMillis());
            // 构造一个新的 HttpUrl.Builder 对象
            HttpUrl.Builder urlBuilder = request.url().newBuilder()
                    .addQueryParameter("v", "1.0.0.c")
                    .addQueryParameter("vn", "1.0.0.c")
                    .addQueryParameter("m", Build.MODEL)
                    .addQueryParameter("b", Build.BRAND)
                    .addQueryParameter("ch", WeatherApplication.getChannel())
                    .addQueryParameter("pkg", "com.smart.app.zhangzhong.listenPreciseWeather")
                    .addQueryParameter("cad", String.valueOf(AppDataManager.getAliveDaysModel().getAliveDays()));;

            // 获取新的 HttpUrl 对象
            HttpUrl newUrl = urlBuilder.build();
            // query1 is the decoded query, used for logs and lastRequestPath; query2 is the
            // encoded form, which goes into the signature.
            String query1 = newUrl.query();
            String query2 = newUrl.encodedQuery();
            if (ServiceGenerator.isDebugEnabled()) {
                lastRequestPath = newUrl.encodedPath() + "?" + query1;
            }
            // The timestamp is taken from the caller's own t parameter. If the request has none,
            // neither the timestamp header nor the signature header is set.
            String timestamp = newUrl.queryParameter("t");

            Request.Builder build = request.newBuilder();

            DebugLogUtil.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query1:%s", query1);

            DebugLogUtil.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query2:%s", newUrl.toString());
            if (timestamp != null) {
                DebugLogUtil.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept timestamp:%s", timestamp);
                build.header("timestamp", timestamp);
            }
            {
                DebugLogUtil.debugFormat("ServiceGenerator", "signature:%s", Md5Utils.md5(query2 + timestamp + (AppConfigManager.getInstance().getConfig() == null ? "" : AppConfigManager.getInstance().getConfig().secret)));
                DebugLogUtil.debugFormat("ServiceGenerator", "timestamp:%s", timestamp);
            }

            // Signature is the MD5 of encoded query, then timestamp, then secret. Example: with
            // encoded query "a=1&v=1.0.0.c", t=1700 and secret "s", it hashes
            // "a=1&v=1.0.0.c1700s". The signed query includes the common parameters appended
            // above.
            if (timestamp != null && query2 != null) {
                build.header("signature", Md5Utils.md5(query2 + timestamp + (AppConfigManager.getInstance().getConfig() == null ? "" : TextUtils.isEmpty(AppConfigManager.getInstance().getConfig().secret) ? "YOUR_DEFAULT_SECRET" : AppConfigManager.getInstance().getConfig().secret)));
            }

            /*
             * 请求中增加公共参数
             */
            addUserAgent(build);
            // addCommonParams starts again from the original request URL and replaces any existing
            // values of the same names, so each common parameter appears once in the sent URL. The
            // headers set above are kept.
            return chain.proceed(addCommonParams(build.build()));
        }

        private static Request addCommonParams(Request request) {
            long timestampMills = System.currentTimeMillis();

            // 构造一个新的 HttpUrl.Builder 对象
            HttpUrl.Builder urlBuilder = request.url().newBuilder()
                    .setEncodedQueryParameter("v", "1.0.0.c")
                    .setEncodedQueryParameter("vn", "1.0.0.c")
                    .setEncodedQueryParameter("m", Build.MODEL)
                    .setEncodedQueryParameter("b", Build.BRAND)
                    .setEncodedQueryParameter("ch", WeatherApplication.getChannel())
                    .setEncodedQueryParameter("pkg", "com.smart.app.zhangzhong.listenPreciseWeather")
                    .setEncodedQueryParameter("cad", String.valueOf(AppDataManager.getAliveDaysModel().getAliveDays()));

            // 获取新的 HttpUrl 对象
            HttpUrl newUrl = urlBuilder.build();
            // Method and body are copied unchanged, so only the URL differs from the incoming
            // request.
            return request.newBuilder()
                    .method(request.method(), request.body())
                    .url(newUrl)
                    .build();
        }
    }

    /**
     * In experience mode, or when UserAgentUtil returns null, no User-Agent header is set here and
     * OkHttp's default applies.
     */
    private static void addUserAgent(Request.Builder build) {
        Context context = WeatherApplication.getInstance().getApplicationContext();
        boolean isExperience = PreferenceHelper.getBoolean("is_experience_mode", false);
        String ua = null;
        if (!isExperience) {
            ua = UserAgentUtil.getUserAgent(context);
        }
        if (ua != null) {
            build.header("User-Agent", ua);
        }
    }

    /**
     * Builds one client lazily; synchronized so concurrent first calls cannot create two. Later
     * calls return the same client.
     */
    public synchronized OkHttpClient getIpLocation() {
        if (client == null) {

            // 支持的tls协议版本
            List<ConnectionSpec> enableConnectionTls = new ArrayList<ConnectionSpec>();
            // Allows modern and compatible TLS as well as plain HTTP, so both https and http base
            // URLs can connect.
            enableConnectionTls.add(ConnectionSpec.MODERN_TLS);
            enableConnectionTls.add(ConnectionSpec.COMPATIBLE_TLS);
            enableConnectionTls.add(ConnectionSpec.CLEARTEXT);

            // Fifteen-second timeouts for each phase, HTTP/1.1 only. HeaderInterceptor is added
            // before the logger, so the log shows the signed, rewritten request; full bodies are
            // logged only in a debuggable build.
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectionSpecs(enableConnectionTls)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(
                            (WeatherApplication.getInstance().getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                    ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        return client;
    }

    /**
     * Makes a new Retrofit on each call but reuses the single client; responses are parsed with
     * the Expose-only Gson, and calls can be returned as RxJava 2 types.
     */
    public Retrofit getCert(String baseUrl) {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getIpLocation())
                .build();

    }



}
