package com.smart.system.commonlib.data;

/**
 * Lazy-holder singleton: the instance is created by class initialization on the first getInstance
 * call, which the JVM performs once.
 */
public class AppDataManager {

    private final AliveDaysModel aliveDaysModel = new AliveDaysModel();
    private final LoginInfoModel loginInfoModel = new LoginInfoModel();

    public static AppDataManager getInstance() {
        return InstanceHolder.instance;
    }

    private AppDataManager() {
    }

    static final class InstanceHolder {
        private static final AppDataManager instance = new AppDataManager();
    }

    public static AliveDaysModel getAliveDaysModel() {
        return getInstance().aliveDaysModel;
    }

    public static LoginInfoModel getLoginInfoModel() {
        return getInstance().loginInfoModel;
    }

    /**
     * Only login info is loaded here. Alive days load on the first checkAliveDays call.
     */
    public void init() {
        loginInfoModel.init();
    }


}
