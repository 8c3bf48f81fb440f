/*
 * Reports whether the Ks ad SDK class is on the classpath, checking once and caching the answer in
 * a lazily built singleton.
 */
package adsdk;

import reflect.ClassUtils;

public class KsAdDetector {

    final boolean ksAdAvailable;

    private KsAdDetector() {
        ksAdAvailable = ClassUtils.hasClass("com.kwad.sdk.api.KsAdSDK");
    }

    private static volatile KsAdDetector instance;

    public static KsAdDetector getInstance() {
       // Double-checked locking; the volatile field makes the finished instance visible to other
       // threads.
       if (instance == null) {
           synchronized (KsAdDetector.class) {
               if (instance == null) {
                   instance = new KsAdDetector();
               }
           }
       }
       return instance;
    }

    public boolean isKsAdAvailable() {
        return ksAdAvailable;
    }
}
