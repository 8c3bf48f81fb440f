// Stand-in for the Umeng/Aliyun agoo push SDK (com.taobao.agoo): the base of the push click activities. The vendor
// channels' listeners added here turn the click intent into the message text; else the intent extra "body" is it.
package com.taobao.agoo;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseNotifyClickActivity extends Activity {

    private static final List<INotifyListener> LISTENERS = new CopyOnWriteArrayList<>();

    public interface INotifyListener {
        String getMsgSource();

        String parseMsgFromIntent(Intent intent);
    }

    public static void addNotifyListener(INotifyListener listener) {
        if (listener != null) {
            LISTENERS.add(listener);
        }
    }

    /** The message text of a click intent, or null. */
    protected String parseMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        for (INotifyListener l : LISTENERS) {
            String msg = l.parseMsgFromIntent(intent);
            if (msg != null && !msg.isEmpty()) {
                return msg;
            }
        }
        return intent.getStringExtra("body");
    }
}
