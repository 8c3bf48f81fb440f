/*
 * Trampoline activity that rewrites an incoming link URI and then finishes without showing
 * anything. onCreate reads the scheme and legacy host from the activity's meta-data and maps
 * legacy smartapp forms onto the app's own scheme. It then dispatches by prefix: dl/ and internal/
 * links are converted and passed to launchAppWithDeeplink, while home links open directly with
 * single-top and clear-top flags. launchAppWithDeeplink opens the link in the running main
 * activity, parks it in LocalStore under transfer_deeplink when the privacy policy is not yet
 * agreed, or starts the launch intent carrying the link as an extra.
 */
package com.smart.system.commonlib.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.LocalStore;

import logging.Logger2;

public abstract class BaseDeepLinkHandlerActivity extends BaseActivity {

    /**
     * Subclasses supply the policy check and the live main activity. A null main activity is taken
     * to mean it is not running.
     */
    protected abstract boolean isPrivacyPolicyAgreed();
    protected abstract Activity getMainActivity();

    private boolean isMainActivityRunning() {
        return getMainActivity() != null;
    }

    private void launchAppWithDeeplink(String deeplink) {
        boolean isMainActivityRunning = isMainActivityRunning();
        Logger2.debugFormat(TAG, "startAppAfterLaunchMainActivity isMainActivityRunning:%s ", isMainActivityRunning);
        if (isMainActivityRunning) {
            boolean agreePrivacyPolicy = isPrivacyPolicyAgreed();
            Logger2.debugFormat(TAG, "startAppAfterLaunchMainActivity agreePrivacyPolicy:%s ", agreePrivacyPolicy);
            if (agreePrivacyPolicy) {
                CommonUtils2.startDeeplink(getMainActivity(), deeplink);
            } else {
                // Without consent the link is only stored. MainActivityTransferHelper reads this
                // same key when the main activity handles an intent.
                LocalStore.getInstance().put("transfer_deeplink", deeplink);
            }
        } else {
            Intent launchIntent = CommonUtils2.getLaunchIntent(this);
            if (launchIntent != null) {
                boolean isMinorMode = false;
                try {
                    // A malformed link just leaves minor mode false. The flag is true only when
                    // the minorsAlert query parameter is exactly 1.
                    isMinorMode = "1".equals(Uri.parse(deeplink).getQueryParameter("minorsAlert"));
                } catch (Exception e) {
                }
                launchIntent.putExtra("transfer_deeplink", deeplink); // 传入deeplink，让application在初始化完以后可以传递到main activity处理
                launchIntent.putExtra("showSplashAd", false); // 不展示开屏广告
                launchIntent.putExtra("minorsAlert", isMinorMode);
                launchIntent.putExtra("from", "deeplinkHandler");
            }
            Logger2.debugFormat(TAG, "startAppAfterLaunchMainActivity launchIntent:%s, flags:%s", launchIntent, CommonUtils2.intentFlagsToString(launchIntent));
            CommonUtils2.startActivity(this, launchIntent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle meta = CommonUtils2.getActivityMetaData(this, this.getComponentName());
        String legacyHost = null;
        String schemePrefix = null;
        if (meta != null) {
            legacyHost = meta.getString("smart_app_host_legacy");
            schemePrefix = meta.getString("scheme");
        }
        // Without a scheme in the meta-data no link can be matched, so the activity closes at
        // once.
        if (schemePrefix == null) {
            finish();
            return;
        }

        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                String uriString = uri.toString();
                Logger2.debugFormat(TAG, "uriString1:%s", uriString);

                // 将旧的 smartapp 链接转换为本应用的 scheme
                if (legacyHost != null) {
                    if (uriString.startsWith("smartapp://" + legacyHost + "/home?deeplink=")) {
                        String pureDeepLink = CommonUtils2.decodeUrl(uri.getQueryParameter("deeplink"));
                        uriString = pureDeepLink;
                    } else if (uriString.startsWith("smartapp://" + legacyHost + "/home")) {
                        uriString = uriString.replace("smartapp://" + legacyHost + "/home", schemePrefix + "://home");
                    }
                }

                if (uriString != null) {
                    if (uriString.startsWith("smartapp://smartinfo/customdetail")) {
                        uriString = uriString.replace("smartapp://smartinfo/customdetail", "" + schemePrefix + "internal://customdetail");
                    } else if (uriString.startsWith("smartapp://smartinfo/detail")) {
                        uriString = uriString.replace("smartapp://smartinfo/detail", "" + schemePrefix + "internal://detail");
                    }
                }


                Logger2.debugFormat(TAG, "uriString2:%s", uriString);
                if (uriString.startsWith(schemePrefix + "://dl/")) {
                    String deeplink = uriString.replace(schemePrefix + "://dl/", "");
                    deeplink = deeplink.replaceFirst("/", "://");
                    Logger2.debugFormat(TAG, "uriString3:%s", deeplink);
                    launchAppWithDeeplink(deeplink);
                } else if (uriString.startsWith(schemePrefix + "://home")) {
                    String deeplink = uriString.replace(schemePrefix + "://home", schemePrefix + "internal://home");
                    Logger2.debugFormat(TAG, "uriString4:%s", deeplink);
                    CommonUtils2.startDeeplinkWithFlags(this, deeplink, new int[]{Intent.FLAG_ACTIVITY_SINGLE_TOP, Intent.FLAG_ACTIVITY_CLEAR_TOP});
                } else if (uriString.startsWith(schemePrefix + "://internal/")) {
                    String deeplink = uriString.replace(schemePrefix + "://internal/", schemePrefix + "internal://");
                    Logger2.debugFormat(TAG, "uriString5:%s", deeplink);
                    launchAppWithDeeplink(deeplink);
                } else if (uriString.startsWith(schemePrefix + "internal://")) {
                    Logger2.debugFormat(TAG, "uriString6:%s", uriString);
                    launchAppWithDeeplink(uriString);
                }
            }
        }
        // Every path reaches finish, and a link matching no prefix is dropped without notice.
        finish();
    }
}
