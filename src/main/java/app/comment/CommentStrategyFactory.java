/*
 * Builds store-review strategies for four Android phone vendors' app markets, picked either by
 * device brand or by the app's distribution channel. Each factory method first checks that the
 * matching market app is installed and returns null otherwise. Each strategy gates itself on the
 * market's installed version code, read through getPackageVersionCode, and launches the store's
 * review or details page with an intent bound to that store's package.
 */
package app.comment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import app.launch.PhoneBrands;

import com.smart.app.jijia.weather.utils.PhoneBrandUtil;
import com.smart.app.jijia.weather.utils.comment.AppMarket;
import com.smart.system.commonlib.CommonUtils2;

public class CommentStrategyFactory {
    /**
     * True when the device belongs to a vendor family and that vendor's market is installed. For
     * example, a Xiaomi-family phone with the Xiaomi market present returns true.
     */
    private static boolean isBrandMarketAvailable() {
        return PhoneBrandUtil.isXiaomiFamily() && isMarketInstalled(AppMarket.XiaoMi)
                || PhoneBrandUtil.isVivoDevice() && isMarketInstalled(AppMarket.VIVO)
                || PhoneBrandUtil.isOppoFamily() && isMarketInstalled(AppMarket.OPPO)
                || PhoneBrandUtil.isHuaweiFamily() && isMarketInstalled(AppMarket.HuaWei);
    }

    /**
     * Exact, case-sensitive match on the channel name; a null channel matches nothing because the
     * literals call equals.
     */
    private static boolean isChannelMarketAvailable(String channel) {
        return "oppo".equals(channel) && isMarketInstalled(AppMarket.OPPO)
                || "vivo".equals(channel) && isMarketInstalled(AppMarket.VIVO)
                || "xiaomi".equals(channel) && isMarketInstalled(AppMarket.XiaoMi)
                || "huawei".equals(channel) && isMarketInstalled(AppMarket.HuaWei);
    }

    @Nullable
    public static CommentStrategy createBrandStrategy() {
        // After the availability check, the brand is tested in the order Oppo, Vivo, Huawei,
        // Xiaomi, and the first family that matches picks the strategy.
        if (!isBrandMarketAvailable()) {
            return null;
        }
        if (PhoneBrandUtil.isOppoFamily()) {
            return new OppoCommentStrategy();
        } else if (PhoneBrandUtil.isVivoDevice()) {
            return new VivoCommentStrategy();
        } else if (PhoneBrandUtil.isHuaweiFamily()) {
            return new HuaweiCommentStrategy();
        } else if (PhoneBrandUtil.isXiaomiFamily()) {
            return new XiaomiCommentStrategy();
        }
        return null;
    }

    @Nullable
    public static CommentStrategy createChannelStrategy(String channel) {
        // Returns null for any channel other than the four lowercase names, or when that channel's
        // market is not installed.
        if (isChannelMarketAvailable(channel)) {
            if ("oppo".equals(channel)) {
                return new OppoCommentStrategy();
            } else if ("vivo".equals(channel)) {
                return new VivoCommentStrategy();
            } else if ("huawei".equals(channel)) {
                return new HuaweiCommentStrategy();
            } else if ("xiaomi".equals(channel)) {
                return new XiaomiCommentStrategy();
            }
        }
        return null;
    }

    /**
     * isSupported checks whether the installed market is new enough; openMarketComment starts the
     * store page and returns whether it did.
     */
    public interface CommentStrategy {
        boolean openMarketComment(Activity activity);
        boolean isSupported(Activity activity);
    }


    /**
     * Returns -1 when the package is not installed or has no info, so every positive threshold
     * check fails. API 28 and later read the long version code; older releases fall back to the
     * int field.
     */
    public static long getPackageVersionCode(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        long versionCode = -1L;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(pkg, PackageManager.GET_META_DATA);
            if (packageInfo == null) {
                return -1L;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    private static final class VivoCommentStrategy implements CommentStrategy {

        @Override
        public boolean openMarketComment(Activity activity) throws ActivityNotFoundException {
            final String marketPkg = "com.bbk.appstore";
            Uri uri = Uri.parse("market://details?id=com.smart.app.zhangzhong.listenPreciseWeather&th_name=need_comment");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Binding the intent to the store package keeps ACTION_VIEW on a market URI from being
            // offered to other apps.
            intent.setPackage(marketPkg);
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean isSupported(Activity activity) {
            // The vivo store must report version code 5020 or higher.
            return getPackageVersionCode(activity, "com.bbk.appstore") >= 5020;
        }

    }

    private static final class XiaomiCommentStrategy implements CommentStrategy {

        @Override
        public boolean openMarketComment(Activity activity) throws ActivityNotFoundException {
            final String marketPkg = "com.xiaomi.market";
            Uri uri = Uri.parse("market://details?id=com.smart.app.zhangzhong.listenPreciseWeather");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPkg);
            activity.startActivity(intent);
            return true;
        }

        @Override
        public boolean isSupported(Activity activity) {
            // Any installed version with code at least 1 passes, since an absent package yields
            // -1.
            return getPackageVersionCode(activity, "com.xiaomi.market") >= 1;
        }
    }

    private static final class HuaweiCommentStrategy implements CommentStrategy {

        @Override
        public boolean openMarketComment(Activity activity) throws ActivityNotFoundException {
            final String marketPkg = "com.huawei.appmarket";
            Uri uri = Uri.parse("market://details?id=com.smart.app.zhangzhong.listenPreciseWeather&th_name=com.smart.app.zhangzhong.listenPreciseWeather");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(marketPkg);
            activity.startActivity(intent);
            return true;
        }
        @Override
        public boolean isSupported(Activity activity) {
            return getPackageVersionCode(activity, "com.huawei.appmarket") >= 1;
        }
    }

    private static final class OppoCommentStrategy implements CommentStrategy {
        /**
         * Sends the view intent with request code 100 and catches every exception, so this
         * strategy returns false instead of throwing when no activity handles it.
         */
        private boolean startMarketIntent(Activity activity, Uri uri, String marketPkg) {
            try {
                Intent localIntent = new Intent();
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.addCategory(Intent.CATEGORY_DEFAULT);
                localIntent.setPackage(marketPkg);
                localIntent.setData(uri);
                activity.startActivityForResult(localIntent, 100);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean openMarketComment(Activity activity) {
            // Uses the oaps scheme with the running app's own package name rather than a fixed id.
            String url = "oaps://mk/developer/comment?pkg=" + activity.getPackageName();
            //检查com.oppo.market新地址是否存在
            long version = getPackageVersionCode(activity, "com.oppo.market");
            // Tries com.oppo.market first, then com.heytap.market, each needing version 84000 or
            // more. For example, 83000 and 85000 launches the heytap package, and neither passing
            // returns false.
            if (version >= 84000) {
                return startMarketIntent(activity, Uri.parse(url), "com.oppo.market");
            }
            //检查com.heytap.market新地址是否存在
            long version2 = getPackageVersionCode(activity, "com.heytap.market");
            if (version2 >= 84000) {
                return startMarketIntent(activity, Uri.parse(url), "com.heytap.market");
            }
            return false;
        }

        @Override
        public boolean isSupported(Activity activity) {
            // Supported if either market package meets the same 84000 threshold used by
            // openMarketComment.
            return getPackageVersionCode(activity, "com.heytap.market") >= 84000
                    || getPackageVersionCode(activity, "com.oppo.market") >= 84000;
        }
    }


    /**
     * Delegates to CommonUtils2 with the brand name list and the market's value.
     */
    private static boolean isMarketInstalled(AppMarket market) {
        return CommonUtils2.isAppInstalled(PhoneBrands.brandNames, market.getValue());
    }
}
