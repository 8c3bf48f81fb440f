/*
 * Supplies the TLS pieces for the OkHttp client: the platform's default X.509 trust manager, a
 * socket factory built on that manager, and a hostname verifier that defers to
 * HttpsURLConnection's default verifier.
 */
package network;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * ssl证书设置。
 */
public class SslHelper {

    /**
     * 使用系统默认的ssl证书校验。
     */
    public static X509TrustManager getDefaultTrustManager() {
        X509TrustManager trustManager = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is used. If none is found, or initialization
            // throws, the method returns null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return trustManager;

    }

    /**
     * 使用系统默认的主机名校验。
     */
    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }


    public static HostnameVerifier getHostnameVerifier() {
        // The default verifier is looked up on every check, so a later change to
        // HttpsURLConnection's default takes effect.
        return (hostname, session) -> verifyHostname(hostname, session);
    }


    public static SSLSocketFactory getSslSocketFactory() {
        final SSLSocketFactory sslFactory;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            // Uses the same kind of trust manager that ApiClient passes to OkHttp's builder
            // alongside this factory. Any failure here becomes a RuntimeException that propagates
            // out of getClient.
            sc.init(null, new TrustManager[]{getDefaultTrustManager()}, new SecureRandom());
            sslFactory = sc.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return sslFactory;
    }


}
