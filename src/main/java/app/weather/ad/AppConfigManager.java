/*
 * Holds the app's single configuration manager, which gives BaseConfigManager a CommonConfigBean
 * type and an empty built-in JSON, then reads settings through getConfig(). Callers use the loaded
 * config for the stats upload interval, the home plate ad config and weather cache freshness.
 * Several helper objects are reached through static getters that all go through the one eager
 * instance.
 */
package app.weather.ad;

import reward.ComboModel;
import reward.HolidayModel;
import reward.OrderModel;
import reward.UserInfoModel;
import reward.UserLoginModel;

import androidx.annotation.NonNull;

import analytics.StatsConfig;

import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.utils.Md5Utils;
import com.smart.system.commonlib.data.BaseConfigManager;

import java.lang.reflect.Type;

/**
 * 应用配置管理器
 */
public class AppConfigManager extends BaseConfigManager<CommonConfigBean> {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static AppConfigManager instance = new AppConfigManager();

    private AppConfigManager() {
    }

    public static AppConfigManager getInstance() {
        return instance;
    }

    /**
     * 内置配置
     */
    @Override
    protected String getBuiltinConfigJson() {
        // The built-in fallback is an empty JSON object, so it supplies no values of its own.
        return "{}";
    }

    @Override
    protected Type getConfigType() {
        // The anonymous subclass keeps the generic argument at runtime, so the base class receives
        // the full CommonConfigBean type.
        TypeToken<CommonConfigBean> typeToken = new TypeToken<CommonConfigBean>() {
        };
        return typeToken.getType();
    }

    private CommonConfigBean config = null;
    private PlateAdConfigBean plateAdConfig = null;

    /**
     * 统计上报设置：上报间隔取配置的 uploadLogInterval（默认 2 小时）
     */
    public StatsConfig getStatsSetting() {
        return StatsConfig.create().setInterval(getConfig().getUploadLogInterval());
    }

    public PlateAdConfigBean getPlateAdConfig() {
        // Yields null instead of throwing when no config is loaded.
        return getConfig() != null ? getConfig().homePlateAdConfig : null;
    }

    public static class ConfigResponse extends ConfigCallback<CommonConfigBean> {
        @Override
        public void onResult(@NonNull CommonConfigBean config, int code) {
            // Forwards every result to onConfigResult, which subclasses override; the base version
            // does nothing.
            onConfigResult(config, code);
        }

        /**
         * 配置结果回调，code 为 1 时表示无网络，返回当前（可能是内置的）配置
         */
        public void onConfigResult(CommonConfigBean config, int code) {
        }
    }

    // 监听key
    private static final String listenKey = Md5Utils.md5("com.smart.app.zhangzhong.listenPreciseWeather").toLowerCase();

    public static OrderModel getCacheHelper() {
        return getInstance().cacheHelper;
    }

    public static UserInfoModel getTimerHelper() {
        return getInstance().timerHelper;
    }

    private ComboModel regionCache = new ComboModel();
    private HolidayModel placeCache = new HolidayModel();

    private UserInfoModel timerHelper = new UserInfoModel();
    private UserLoginModel loaderHelper = new UserLoginModel();
    private OrderModel cacheHelper = new OrderModel();

    public static ComboModel getRegionCache() {
        return getInstance().regionCache;
    }

    public static HolidayModel getPlaceCache() {
        return getInstance().placeCache;
    }

    // 时间回拨时视为有效；间隔以分钟计
    public boolean isCacheValid(long lastUpdateTime) {
        long delta = System.currentTimeMillis() - lastUpdateTime;
        if (delta < 0) {
            return true;
        }
        // Example: with updateWeatherInterval 30 the limit is 30 * 60 * 1000 = 1,800,000 ms, so an
        // update 20 minutes old is valid and one 31 minutes old is not.
        return System.currentTimeMillis() - lastUpdateTime < getConfig().updateWeatherInterval * 60 * 1000;
    }
}
