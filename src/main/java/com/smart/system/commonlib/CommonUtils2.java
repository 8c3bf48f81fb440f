/*
 * Static, null-tolerant helpers for collections, number and URL text, Views, Context and process
 * state, and starting activities. Many public methods are aliases that forward to one
 * implementation (isEmpty, size, getItem, asList, add, parseInt, isClassAvailable,
 * isContextAlive), so a change in behavior belongs in that base method. All launching goes through
 * startActivity. The deeplink helpers first build an Intent with parseIntent and add a package,
 * extras or flags, and openAppStore tries each store in turn. The launch helpers report failure as
 * false or null instead of throwing.
 */
package com.smart.system.commonlib;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * 公共工具：空安全的集合操作、数字解析、Activity/Context 状态判断、启动页面与 deeplink。
 */
public final class CommonUtils2 {

    private static final String TAG = "CommonUtils2";

    private CommonUtils2() {
    }

    // ---------------------------------------------------------------- 集合

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> c) {
        return isEmpty(c);
    }

    public static boolean isNotEmpty(Collection<?> c) {
        return !isEmpty(c);
    }

    public static int size(Collection<?> c) {
        // Null counts as size 0, so callers can loop or compare without a null check.
        return c == null ? 0 : c.size();
    }

    public static int sizeOf(Collection<?> c) {
        return size(c);
    }

    public static int getSize(Collection<?> c) {
        return size(c);
    }

    public static int getCount(Collection<?> c) {
        return size(c);
    }

    /** 下标越界或列表为空时返回 null。 */
    public static <T> T getItem(List<T> list, int index) {
        // Returns null both for a missing slot and for a stored null element. For example, index 3
        // of a three-item list gives null, not an exception.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getSafely(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T safeGet(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getFirstElement(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getItemOrNull(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getItemAt(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getListItem(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }

    /** 返回可修改的列表。 */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        // Copies into a new ArrayList, unlike Arrays.asList, so the result can grow or shrink and
        // never writes through to items. A null array gives an empty list.
        List<T> list = new ArrayList<>();
        if (items != null) {
            list.addAll(Arrays.asList(items));
        }
        return list;
    }

    @SafeVarargs
    public static <T> List<T> toList(T... items) {
        return asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return asList(items);
    }

    public static <T> void addAll(Collection<T> target, Collection<? extends T> source) {
        // Does nothing, and reports nothing, when either side is null.
        if (target != null && source != null) {
            target.addAll(source);
        }
    }

    /** 目标集合和元素都不为 null 时加入。 */
    public static <T> boolean add(Collection<T> target, T item) {
        // Null items are refused and report false. Otherwise the result is the collection's own
        // add, which is false for a duplicate in a Set.
        if (target == null || item == null) {
            return false;
        }
        return target.add(item);
    }

    public static <T> boolean addItem(Collection<T> target, T item) {
        return add(target, item);
    }

    public static <T> boolean safeAdd(Collection<T> target, T item) {
        return add(target, item);
    }

    /** 集合中还没有该元素时才加入。 */
    public static <T> boolean addIfAbsent(Collection<T> target, T item) {
        // contains is a linear scan for lists, so each call costs O(n). A null collection or item
        // returns false without adding anything.
        if (target == null || item == null || target.contains(item)) {
            return false;
        }
        return target.add(item);
    }

    public static <T> boolean contains(Collection<T> c, T item) {
        // A null collection gives false; a null item is passed on to contains as it is.
        return c != null && c.contains(item);
    }

    public static <T, R> List<R> mapList(List<T> list, DisplayUtils<T, R> mapper) {
        // A null list yields an empty list. Otherwise mapper is applied in order and every result,
        // null included, is added, so the output has the same length as the input. mapper is only
        // touched when the list has elements.
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                result.add(mapper.apply(t));
            }
        }
        return result;
    }

    public static <T, R> List<R> map(List<T> list, DisplayUtils<T, R> mapper) {
        return mapList(list, mapper);
    }

    public static String listToString(Collection<?> c) {
        // Returns the text null for a null collection instead of throwing.
        return c == null ? "null" : c.toString();
    }

    public static int min(int[] values) {
        // Starts from MAX_VALUE, so a null or empty array returns Integer.MAX_VALUE. For example,
        // {3, -1} gives -1.
        int min = Integer.MAX_VALUE;
        if (values != null) {
            for (int v : values) {
                min = Math.min(min, v);
            }
        }
        return min;
    }

    public static int max(int[] values) {
        // Mirrors min: a null or empty array returns Integer.MIN_VALUE.
        int max = Integer.MIN_VALUE;
        if (values != null) {
            for (int v : values) {
                max = Math.max(max, v);
            }
        }
        return max;
    }

    /** 最大公约数。 */
    public static int commonDivisor(int a, int b) {
        // Euclid's algorithm on absolute values. For (12, 18) the pairs go (18, 12), (12, 6), (6,
        // 0), giving 6. (n, 0) gives |n|, and (0, 0) gives 0.
        a = Math.abs(a);
        b = Math.abs(b);
        while (b != 0) {
            int t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /** 在 [from, to) 中随机选出 count 个不重复的下标。 */
    public static Set<Integer> pickRandomIndices(int from, int to, int count) {
        Set<Integer> result = new HashSet<>();
        int range = to - from;
        // range <= 0 covers to <= from; an empty set is returned in that case and when count <= 0.
        if (range <= 0 || count <= 0) {
            return result;
        }
        // Builds every index and then shuffles, so memory and time grow with the range, not with
        // count. For example, from 2, to 6, count 3 shuffles [2,3,4,5] and puts the first three
        // into the set. A count larger than the range returns all of them.
        List<Integer> all = new ArrayList<>(range);
        for (int i = from; i < to; i++) {
            all.add(i);
        }
        java.util.Collections.shuffle(all, new Random());
        result.addAll(all.subList(0, Math.min(count, range)));
        return result;
    }

    // ---------------------------------------------------------------- 数值与文本

    public static int parseInt(String s, int defValue) {
        if (s == null) {
            return defValue;
        }
        try {
            // Whitespace is trimmed first, so " 42 " gives 42. A decimal such as "4.2" or a value
            // beyond int range throws NumberFormatException and returns defValue.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static int parseIntOrDefault(String s, int defValue) {
        return parseInt(s, defValue);
    }

    public static int intOrDefault(Integer value, int defValue) {
        return value == null ? defValue : value;
    }

    public static float floatOrDefault(Float value, float defValue) {
        return value == null ? defValue : value;
    }

    public static boolean toBoolean(Boolean value, boolean defValue) {
        return value == null ? defValue : value;
    }

    public static boolean getBoolean(Boolean value, boolean defValue) {
        return toBoolean(value, defValue);
    }

    public static <T> T getOrDefault(T value, T defValue) {
        return value == null ? defValue : value;
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }

    public static String urlEncode(String s) {
        if (s == null) {
            return null;
        }
        try {
            // Form encoding in UTF-8: spaces become + and other reserved characters become %XX. On
            // any exception the input comes back unchanged.
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public static String decodeUrl(String s) {
        if (s == null) {
            return null;
        }
        try {
            // Turns + into a space and decodes %XX. A malformed escape throws
            // IllegalArgumentException, which is caught here, so the original text is returned.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** 推送消息内容是 URL 编码的文本。 */
    public static String decodeContent(String content) {
        return decodeUrl(content);
    }

    public static void setTextBold(TextView textView, boolean bold) {
        if (textView != null) {
            // Sets both the typeface and the paint's fake-bold flag, so the text still looks bold
            // when the font has no bold face; false resets both.
            textView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            textView.getPaint().setFakeBoldText(bold);
        }
    }

    public static String intentFlagsToString(Intent intent) {
        if (intent == null) {
            return "null";
        }
        int flags = intent.getFlags();
        StringBuilder sb = new StringBuilder();
        // Scans Intent's public static int FLAG_ constants by reflection and lists every one whose
        // bits are all set in flags, so constants from different groups that share a bit value are
        // listed together. Zero-valued constants are skipped, because they would always match.
        for (Field field : Intent.class.getFields()) {
            if (field.getName().startsWith("FLAG_") && field.getType() == int.class
                    && Modifier.isStatic(field.getModifiers())) {
                try {
                    int value = field.getInt(null);
                    if (value != 0 && (flags & value) == value) {
                        if (sb.length() > 0) {
                            sb.append('|');
                        }
                        sb.append(field.getName());
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        // When nothing matched, including flags 0, the raw value is shown in hex, for example 0x0.
        return sb.length() == 0 ? "0x" + Integer.toHexString(flags) : sb.toString();
    }

    public static String audioFocusToString(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                return "AUDIOFOCUS_GAIN";
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                return "AUDIOFOCUS_GAIN_TRANSIENT";
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                return "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
            case AudioManager.AUDIOFOCUS_LOSS:
                return "AUDIOFOCUS_LOSS";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                return "AUDIOFOCUS_LOSS_TRANSIENT";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                return "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
            default:
                // Unknown codes fall back to their decimal value.
                return String.valueOf(focusChange);
        }
    }

    // ---------------------------------------------------------------- 类与 View

    public static boolean isClassAvailable(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            // Class.forName also initializes the class and runs its static initializers. Because
            // Throwable is caught, linkage errors and initializer failures also count as not
            // available.
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean classExists(String className) {
        return isClassAvailable(className);
    }

    public static boolean hasClass(String className) {
        return isClassAvailable(className);
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove a child; a detached view, or one with another kind of
        // parent, is left alone.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void removeCallbacks(Handler handler, Runnable runnable) {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public static void postDelayed(Handler handler, Runnable runnable, long delayMillis) {
        if (handler != null && runnable != null) {
            // Removing first means repeated calls reschedule one pending run instead of queueing
            // several. For example, three calls within the delay run the runnable once,
            // delayMillis after the last call.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delayMillis);
        }
    }

    // ---------------------------------------------------------------- Activity / Context 状态

    public static Activity findActivity(Context context) {
        // Walks down the getBaseContext chain until an Activity is found. A context that is not a
        // ContextWrapper ends the walk with null, and so does an Application whose base is not an
        // Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityAlive(Activity activity) {
        // A finishing Activity already counts as not alive, even before onDestroy.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityRunning(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Context 不为 null；如果它属于某个 Activity，则该 Activity 仍未结束。 */
    public static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // A context with no Activity in its chain, such as the application context, always counts
        // as alive.
        Activity activity = findActivity(context);
        return activity == null || isActivityAlive(activity);
    }

    public static boolean isContextValid(Context context) {
        return isContextAlive(context);
    }

    public static boolean isAvailable(Context context) {
        return isContextAlive(context);
    }

    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        String processName = null;
        // API 28 adds Application.getProcessName; older versions look up this pid in the
        // running-process list.
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName();
        } else {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        // A process whose name cannot be found is treated as the main one. Otherwise only the
        // process named exactly after the package passes, so a name like package:remote fails.
        return processName == null || processName.equals(context.getPackageName());
    }

    /** 存活天数等统计只在主进程中计算，避免多进程重复计数。 */
    public static boolean isAllowed(Context context) {
        return isMainProcess(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // getActiveNetworkInfo is null when no network is active, and isConnected decides
        // otherwise. The caller needs the ACCESS_NETWORK_STATE permission.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNotificationEnabled(Context context) {
        if (context == null) {
            return false;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reflects only the app-wide notification switch, not individual channels.
        return nm != null && nm.areNotificationsEnabled();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // An absent package throws NameNotFoundException, which becomes false. On newer
            // Android a package hidden by package-visibility rules looks absent too.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** names 中是否有 name（不区分大小写）。 */
    public static boolean isAppInstalled(String[] names, String name) {
        if (names == null || name == null) {
            return false;
        }
        // Only compares strings and makes no package lookup. Null entries in names never match,
        // because equalsIgnoreCase(null) is false.
        for (String n : names) {
            if (name.equalsIgnoreCase(n)) {
                return true;
            }
        }
        return false;
    }

    public static Bundle getActivityMetaData(Context context, ComponentName componentName) {
        try {
            // Null when the activity has no meta-data. Any failure, including a null context or an
            // unknown component, is logged and returns null.
            ActivityInfo info = context.getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception e) {
            Log.w(TAG, "getActivityMetaData " + componentName, e);
            return null;
        }
    }

    // ---------------------------------------------------------------- 启动

    public static Intent getLaunchIntent(Context context) {
        if (context == null) {
            return null;
        }
        // Null when the package has no launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.setPackage(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        return intent;
    }

    public static boolean launchApp(Context context) {
        return startActivity(context, getLaunchIntent(context));
    }

    public static boolean startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            // Starting from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or the
            // platform throws; the flag is added to the caller's own intent object. Failures such
            // as no matching activity are logged and give false.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "startActivity " + intent, e);
            return false;
        }
    }

    public static boolean startActivityForResult(Context context, Intent intent, int requestCode) {
        // Only an Activity can receive results. Any other context falls back to a plain start, so
        // no result will come back.
        if (context instanceof Activity) {
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
                return true;
            } catch (Exception e) {
                Log.w(TAG, "startActivityForResult " + intent, e);
                return false;
            }
        }
        return startActivity(context, intent);
    }

    /** 解析 deeplink（intent: 形式或普通 URI）为 VIEW Intent。 */
    public static Intent parseIntent(String deeplink) {
        if (TextUtils.isEmpty(deeplink)) {
            return null;
        }
        try {
            // URI_INTENT_SCHEME reads intent: URIs with their action, component and extras, while
            // a plain URI becomes the data of the intent. A syntax error is caught and returns
            // null.
            Intent intent = Intent.parseUri(deeplink, Intent.URI_INTENT_SCHEME);
            // intent: URIs without an action get ACTION_VIEW, so they behave like ordinary links.
            if (intent.getAction() == null) {
                intent.setAction(Intent.ACTION_VIEW);
            }
            return intent;
        } catch (Exception e) {
            Log.w(TAG, "parseIntent " + deeplink, e);
            return null;
        }
    }

    public static boolean startDeeplink(Context context, String deeplink) {
        return openDeeplink(context, deeplink, null, null, null);
    }

    public static boolean startDeeplinkWithFlags(Context context, String deeplink, int[] flags) {
        Intent intent = parseIntent(deeplink);
        if (intent == null) {
            return false;
        }
        if (flags != null) {
            // Each flag is ORed in; a null array adds none.
            for (int flag : flags) {
                intent.addFlags(flag);
            }
        }
        return startActivity(context, intent);
    }

    public static boolean openDeeplink(Context context, String deeplink) {
        return openDeeplink(context, deeplink, null, null, null);
    }

    /**
     * @param packageName 只交给这个包处理（null 不限）
     * @param extras      附加参数（可为 null）
     * @param flags       附加的 Intent flags（可为 null）
     */
    public static boolean openDeeplink(Context context, String deeplink, String packageName, Bundle extras, Integer flags) {
        Intent intent = parseIntent(deeplink);
        if (intent == null) {
            return false;
        }
        // An empty packageName is treated like null and leaves the handler unrestricted.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (flags != null) {
            intent.addFlags(flags);
        }
        return startActivity(context, intent);
    }

    /**
     * 打开应用市场的详情页：依次试 storePackages 中已安装的市场，都没有时交给系统选择。
     *
     * @return 打开的市场包名；打开系统默认市场时为 ""；失败为 null
     */
    public static String openAppStore(Context context, String appPackageName, List<String> storePackages) {
        if (context == null || TextUtils.isEmpty(appPackageName)) {
            return null;
        }
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        if (storePackages != null) {
            // For example, with stores [a, b] where a is not installed and b starts, the result is
            // b. A store that is installed but fails to start is skipped and the next one is
            // tried.
            for (String store : storePackages) {
                if (isAppInstalled(context, store)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage(store);
                    if (startActivity(context, intent)) {
                        return store;
                    }
                }
            }
        }
        // When no listed store worked, the unrestricted VIEW intent lets the system pick. The
        // result is null when nothing can handle market: links.
        return startActivity(context, new Intent(Intent.ACTION_VIEW, uri)) ? "" : null;
    }
}
