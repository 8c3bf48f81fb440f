/*
 * Single-method callback that reports whether an ad load succeeded.
 */
package ad.wrapper;

public interface AdLoadListener {
    void onAdLoaded(boolean isSuccess);
}
