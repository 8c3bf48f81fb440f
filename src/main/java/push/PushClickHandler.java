/*
 * Turns a clicked push notification into an activity launch. Both entry points take the custom
 * JSON string from the message, and parsePayload decodes it into a PushPayload. handlePayload
 * reports the click to PushClickTracker, then opens the deeplink for type 2 or falls back to
 * MainActivity. A null message, malformed JSON, an unknown type or a deeplink that cannot be
 * launched all end in startMainActivity.
 */
package push;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.push.PushMessage;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.activity.MainActivity;
import com.umeng.message.entity.UMessage;

import java.net.URISyntaxException;

public class PushClickHandler {

    public void handleClick(Context context, PushMessage pushMessage) {
        if (pushMessage == null) {
            startMainActivity(context);
        } else {
            String custom = pushMessage.custom;
            DebugLogUtil.d(TAG, "message custom " + custom);
            handlePayload(context, parsePayload(custom));
        }
    }

    public void handleUMessageClick(Context context, UMessage uMessage) {
        if (uMessage == null) {
            startMainActivity(context);
        } else {
            String custom = uMessage.custom;
            DebugLogUtil.d(TAG, "message custom " + custom);
            handlePayload(context, parsePayload(custom));
        }
    }

    /**
     * Gson returns null for null or empty input, and a JsonSyntaxException is also mapped to null,
     * so callers need only a null check.
     */
    public PushPayload parsePayload(String custom) {
        PushPayload payload;
        try {
            payload = new Gson().fromJson(custom, PushPayload.class);
        } catch (JsonSyntaxException e) {
            payload = null;
            DebugLogUtil.d(TAG, "JsonSyntaxException " + custom);
        }
        return payload;
    }

    public void handlePayload(Context context, PushPayload payload) {
        if (payload == null) {
            DebugLogUtil.d(TAG, "parameter is null");
            startMainActivity(context);
        } else {
            // The click is reported before either branch runs. A reason key missing from the JSON
            // is reported as 1 through PushPayload's default.
            PushClickTracker.reportClick(payload.reason);
            if ("2".equals(payload.type)) {
                startDeeplink(context, payload);
            } else {
                DebugLogUtil.d(TAG, "unknown type");
                startMainActivity(context);
            }
        }
    }

    public void startMainActivity(Context context) {
        DebugLogUtil.d(TAG, "default action : start MainActivity");
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and delivers this
        // intent to onNewIntent, rather than stacking a new instance.
        Intent i = new Intent(context, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("showSplashAd", false);
        i.putExtra("from","pushNotificationClickHandler");
        i.putExtra("type", "default");
        context.startActivity(i);
    }

    public void startDeeplink(Context context, PushPayload payload) {
        try {
            Intent i = Intent.parseUri(payload.deeplink, Intent.URI_INTENT_SCHEME);
            // Clearing the selector and stripping the URI-grant flags means the parsed intent
            // launches only what its own component or data resolves to. It also grants no read or
            // write access to content URIs.
            i.setSelector(null);
            i.setFlags(i.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
            // Extras put here override any same-named extras carried in the deeplink URI, and the
            // flags are ORed onto the parsed ones.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("source", "pushNotificationClickHandler");
            i.putExtra("notificationReason", payload.reason);
            i.putExtra("showSplashAd", false);
            context.startActivity(i);
            DebugLogUtil.d(TAG, "parse deeplink succeed, start target activity");
        } catch (URISyntaxException e) {
            DebugLogUtil.d(TAG, "parse deeplink failed, start main activity");
            startMainActivity(context);
        } catch (ActivityNotFoundException e) {
            DebugLogUtil.d(TAG, "target activity not found, start main activity");
            startMainActivity(context);
        } catch (Exception e) {
            DebugLogUtil.d(TAG, "unexpected exception, start main activity");
            startMainActivity(context);
        }
    }

    private static final String TAG = "PushNotificationClickHandler";
}
