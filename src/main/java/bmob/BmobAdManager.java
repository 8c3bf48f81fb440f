/*
 * Keeps one lazily created BmobAdManager; getInstance builds it under a class lock, and
 * peekInstance only reads it.
 */
package bmob;

import com.smart.system.advertisement.PartnerAdManager;

/** Bmob 广告的合作方管理类（该 SDK 未集成，请求由 PartnerAdManager 按未提供处理）。 */
public class BmobAdManager extends PartnerAdManager {

    private static volatile BmobAdManager instance;

    public static BmobAdManager getInstance() {
        if (instance == null) {
            synchronized (BmobAdManager.class) {
                // This second check, made under the lock, lets only one of two threads that both
                // saw null build the instance.
                if (instance == null) {
                    instance = new BmobAdManager();
                }
            }
        }
        return instance;
    }

    /** 已创建的实例，未创建时为 null。 */
    public static BmobAdManager peekInstance() {
        return instance;
    }
}
