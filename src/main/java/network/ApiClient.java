/*
 * Builds the shared HTTP stack for the weather service. It holds one lazily created OkHttpClient,
 * a Gson that handles only @Expose fields, and a Retrofit proxy of WeatherApi bound to
 * WeatherSdk2.navBaseUrl. Each request passes through HeaderInterceptor, which adds device and
 * channel query parameters, copies t into a timestamp header, signs the query and sets the token
 * as User-Agent. addCommonParams then rewrites those parameters before the request is sent. The
 * api field is built when the instance is constructed on the first getInstance call, and the
 * client is built along with it.
 */
package network;

import android.os.Build;

import util.SignUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.smart.sdk.weather.WeatherLogger;
import com.smart.sdk.weather.WeatherSdk2;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import weather.model.WeatherBaseConfigModel;

import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private ApiClient() {

    }

    /**
     * Holder-class idiom: the JVM initializes InstanceHolder on the first call, so construction
     * runs once without explicit locking.
     */
    public static ApiClient getInstance() {
        return InstanceHolder.instance;
    }

    private OkHttpClient client;

    private final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .excludeFieldsWithoutExposeAnnotation()
            .create();


    /**
     * This runs during construction, so WeatherSdk2.navBaseUrl must be set before getInstance is
     * first called, because Retrofit's baseUrl rejects a null or unparsable value.
     */
    private final WeatherApi api = createRetrofit(WeatherSdk2.navBaseUrl)
            .create(WeatherApi.class);

    public static WeatherApi getApi() {
        return getInstance().api;
    }

    public synchronized OkHttpClient getClient() {
        if (client == null) {
            // Connection specs are tried in order, so modern TLS is preferred, then compatible
            // TLS, while plain HTTP URLs stay allowed.
            final List<ConnectionSpec> specs = new ArrayList<>();
            specs.add(ConnectionSpec.MODERN_TLS);
            specs.add(ConnectionSpec.COMPATIBLE_TLS);
            specs.add(ConnectionSpec.CLEARTEXT);
            // HeaderInterceptor is added before logging, so the log shows the added query
            // parameters. Protocols are pinned to HTTP/1.1, so HTTP/2 is never
            // negotiated.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .sslSocketFactory(SslHelper.getSslSocketFactory(), SslHelper.getDefaultTrustManager())
                    .hostnameVerifier(SslHelper.getHostnameVerifier())
                    .followRedirects(true)
                    .followSslRedirects(true)
                    .connectionSpecs(specs)
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
            ;
           
            client = builder.build();
        }
        return client;
    }

    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(getClient())
                .build();
    }



    public static class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Appends eight fixed device and channel parameters. addQueryParameter adds rather
            // than replaces, so a key already on the request appears twice in this URL.
            HttpUrl build = request.url().newBuilder()
                    .addQueryParameter("v", WeatherSdk2.getInstance().getChannelId())
                    .addQueryParameter("vn", WeatherSdk2.getInstance().getChannelId())
                    .addQueryParameter("m", Build.MODEL)
                    .addQueryParameter("b", Build.BRAND)
                    .addQueryParameter("sv", "1.1.1")
                    .addQueryParameter("spkg", "com.smart.sdk.weathere")
                    .addQueryParameter("ch", WeatherSdk2.getInstance().getConfig().getSmartLibsChannel())
                    .addQueryParameter("pkg", WeatherSdk2.getInstance().getUserId())
                    .build();
            String query = build.query();
            String encodedQuery = build.encodedQuery();
            // t comes from the caller's query, as in getCurrentWeather, and feeds both the
            // timestamp header and the signature.
            String encodedQuery1 = build.queryParameter("t");
            String token = WeatherSdk2.getInstance().getToken();
            String secret = "";
            Request.Builder newBuilder = request.newBuilder();
            // the signing salt itself is not written to the log
            WeatherLogger.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept md5before:%s",
                    WeatherBaseConfigModel.getInstance().getBaseConfig() == null ? "" : "***");
            WeatherLogger.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query1:%s", query);
            WeatherLogger.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept query2:%s", encodedQuery);
            if (encodedQuery1 != null) {
                WeatherLogger.debugFormat("ServiceGenerator", "HttpHeaderInterceptor.intercept timestamp:%s", encodedQuery1);
                newBuilder.header("timestamp", encodedQuery1);
            }
            // The signed string is the encoded query, which already includes the added parameters,
            // then the t value, then the salt. The salt comes from the loaded base config, or the
            // local secret before a config exists. For example, with encoded query q, t 5 and salt
            // S, SignUtils.sign receives q + "5" + S.
            if (encodedQuery1 != null && encodedQuery != null) {
                newBuilder.header("signature", (SignUtils.sign(encodedQuery + encodedQuery1 + (WeatherBaseConfigModel.getInstance().getBaseConfig() == null ? secret : WeatherBaseConfigModel.getInstance().getBaseConfig().signSalt))));
            }
            // User-Agent is replaced only when a token exists; otherwise the default header stays.
            if (token != null) {
                newBuilder.header("User-Agent", token);
            }
            // The URL is rewritten only after the headers are set, so the signature reflects the
            // query built above.
            return chain.proceed(addCommonParams(newBuilder.build()));
        }
    }

    /**
     * setEncodedQueryParameter removes every existing value of a key before adding one. Each of
     * the eight keys therefore ends with a single value, replacing the pairs HeaderInterceptor
     * appended. The method and body are carried over unchanged.
     */
    private static Request addCommonParams(Request original) {
        long ts =  System.currentTimeMillis();
        HttpUrl url = original.url();
        HttpUrl.Builder builder = url.newBuilder()
                .setEncodedQueryParameter("v", WeatherSdk2.getInstance().getChannelId())
                .setEncodedQueryParameter("vn", WeatherSdk2.getInstance().getChannelId())
                .setEncodedQueryParameter("m", Build.MODEL)
                .setEncodedQueryParameter("b", Build.BRAND)
                .setEncodedQueryParameter("sv", "1.1.1")
                .setEncodedQueryParameter("spkg", "com.smart.sdk.weathere")
                .setEncodedQueryParameter("ch", WeatherSdk2.getInstance().getConfig().getSmartLibsChannel())
                .setEncodedQueryParameter("pkg", WeatherSdk2.getInstance().getUserId());

        HttpUrl httpUrl = builder.build();
        Request.Builder requestBuilder = original
                .newBuilder()
                .method(original.method(), original.body())
                .url(httpUrl);

        Request request = requestBuilder.build();
        return request;
    }


    private static class InstanceHolder {
        private static ApiClient instance = new ApiClient();
    }
}
