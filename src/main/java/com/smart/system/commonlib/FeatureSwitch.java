/*
 * A read-only view of three debug flags; the fields start false and the class declares no method
 * that changes them.
 */
package com.smart.system.commonlib;

/**
 * 公共库的调试开关, 默认全部关闭:
 * enabled - 分析 JSON 解析异常并重试; featureOne - 使用 RequestTag 的模拟 JSON; featureTwo - 使用测试服务器.
 */
public class FeatureSwitch {
    private boolean enabled;
    private boolean featureOneEnabled;
    private boolean featureTwoEnabled;

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFeatureOneEnabled() {
        return featureOneEnabled;
    }

    public boolean isFeatureTwoEnabled() {
        return featureTwoEnabled;
    }
}
