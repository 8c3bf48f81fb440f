package sm;

import com.smart.system.advertisement.PartnerAdManager;

/** Sigmob 广告的合作方管理类（该 SDK 未集成，请求由 PartnerAdManager 按未提供处理）。 */
public class SmAdManager extends PartnerAdManager {

    private static volatile SmAdManager instance;

    public static SmAdManager getInstance() {
        if (instance == null) {
            synchronized (SmAdManager.class) {
                if (instance == null) {
                    instance = new SmAdManager();
                }
            }
        }
        return instance;
    }

    /** 已创建的实例，未创建时为 null。 */
    public static SmAdManager peekInstance() {
        return instance;
    }
}
