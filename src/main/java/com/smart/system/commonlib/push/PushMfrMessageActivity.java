/*
 * Handles clicks on notifications delivered through vendor channels. The superclass hands the
 * parsed UMessage to onMessage, which moves to the UI thread, reports the click, dispatches on
 * after_open and finishes the activity. go_custom payloads go to dealWithCustomAction first and to
 * CustomActionRouter when it returns false. The other three modes build intents here, each
 * carrying the message extras. Subclasses change custom handling by overriding
 * dealWithCustomAction.
 */
package com.smart.system.commonlib.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import app.stats.StatsReporter;
import debug.IntentDumper;
import logging.Logger2;

/**
 * 友盟厂商通道推送消息的点击处理
 */
public class PushMfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "PushMfrMessageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full intent dump is built only when debug logging is on.
        if ((Logger2.debug)) {
            Logger2.log(TAG, "onCreate " + IntentDumper.dump(getIntent()));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (Logger2.debug) {
            Logger2.log(TAG, "onNewIntent " + IntentDumper.dump(intent));
        }
    }

    @Override
    protected void onMessage(UMessage msg) {
        super.onMessage(msg);
        Logger2.logFormat(TAG, "onMessage :%s", msg);
        // handleMessage runs on the UI thread, where activities are started and this one is
        // finished.
        runOnUiThread(() -> handleMessage(msg));
    }

    private void handleMessage(UMessage msg) {
        if (msg != null) {
            handleAfterOpen(msg);
        }
        // finish runs even for a null message, so this activity does not stay open after a click.
        finish();
    }


    private void handleAfterOpen(@NonNull UMessage msg) {
        StatsReporter.reportPushClick(this, "thirdpush", msg.msg_id, msg.after_open);
        // An after_open value other than these four is only reported as a click, and nothing
        // opens.
        if ("go_custom".equals(msg.after_open)) {
            if (!dealWithCustomAction(msg)) { // 外部不处理，这里仍需要处理
                CustomAction customAction = CustomAction.fromJson(msg.custom);
                CustomActionRouter.openCustomAction(this, customAction);
            }
        } else if ("go_activity".equals(msg.after_open)) {
            openActivity(this, msg);
        } else if ("go_app".equals(msg.after_open)) {
            launchApp(this, msg);
        } else if ("go_url".equals(msg.after_open)) {
            openUrl(this, msg);
        }
    }

    /**
     * The launch intent comes from the package manager, with its package cleared, the message
     * extras added and a new task flag set. With no launch intent nothing happens, and start
     * failures are only logged.
     */
    private void launchApp(Context context, UMessage msg) {
        Intent launchIntentForPackage = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.setPackage(null);
            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applyExtras(launchIntentForPackage, msg);
            try {
                context.startActivity(launchIntentForPackage);
            } catch (Exception e) {
                Logger2.log(TAG, "launchApp err " + e);
            }
        }
    }

    /**
     * A null or blank activity name opens nothing; otherwise the named class in this app's package
     * is started.
     */
    private void openActivity(Context context, UMessage msg) {
        if (msg.activity != null && !TextUtils.isEmpty(msg.activity.trim())) {
            Intent intent = new Intent();
            applyExtras(intent, msg);
            intent.setClassName(context, msg.activity);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Logger2.log(TAG, "openActivity err " + e);
            }
        }
    }

    /**
     * A null or blank url opens nothing; otherwise an ACTION_VIEW intent for it goes to whatever
     * app resolves the url.
     */
    private void openUrl(Context context, UMessage msg) {
        if (msg.url != null && !TextUtils.isEmpty(msg.url.trim())) {
            Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url));
            applyExtras(launchIntent, msg);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(launchIntent);
            } catch (Exception e) {
                Logger2.log(TAG, "openUrl err " + msg.url);
            }
        }
    }

    /**
     * Copies each extra with a non-null key as a string extra, null values included, and returns
     * the same intent.
     */
    private Intent applyExtras(Intent intent, UMessage msg) {
        if (intent != null && msg != null) {
            Map<String, String> extras = msg.extra;
            if (extras != null) {
                for (Map.Entry<String, String> entry : extras.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (key != null) {
                        intent.putExtra(key, value);
                    }
                }
            }
        }
        return intent;
    }

    @Keep
    protected boolean dealWithCustomAction(@NonNull UMessage msg) {
        return false;
    }

}
