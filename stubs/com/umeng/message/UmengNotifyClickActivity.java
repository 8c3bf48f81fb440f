// Stand-in for the Umeng push SDK (com.umeng.message): the click activity of the vendor channels. The host hands
// it the message as JSON (intent extra "body", or what a vendor channel listener parses); it is parsed into a UMessage and given to onMessage.
package com.umeng.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.taobao.agoo.BaseNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotifyClickActivity extends BaseNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatch(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        dispatch(intent);
    }

    private void dispatch(Intent intent) {
        UMessage msg = null;
        String body = parseMessage(intent);
        if (body != null) {
            try {
                msg = new UMessage(new JSONObject(body));
            } catch (Exception e) {
                Log.w("UmengNotifyClick", "bad message " + body, e);
            }
        }
        onMessage(msg);
    }

    protected void onMessage(UMessage msg) {
    }
}
