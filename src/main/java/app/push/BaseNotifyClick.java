/*
 * Handles a notification click by extracting an encrypted message from the intent, decrypting it
 * with a device-specific key and parsing it as JSON into a PushMessage for the subclass's
 * handleMessage. All of that runs in a background task, so handleMessage is called off the
 * caller's thread. onNotifyClick stores the context that decryption needs; onNewIntent uses the
 * stored one, so it relies on an earlier onNotifyClick.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import pushcore.DefaultMessageParser;
import pushcore.MessageParser;
import pushcore.ParsedMessage;
import pushcore.PushLogger;

import com.smart.system.commonlib.BackgroundTaskRunner;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.DeviceInfo;
import com.smart.system.push.mi.MiPushMessageParser;

import java.util.List;

import org.json.JSONObject;

import crypto.MessageCipher;

public abstract class BaseNotifyClick {
    private Context context;
    /**
     * Parsers are tried in this order, and the first one yielding a non-empty message wins.
     */
    private List<MessageParser> handlers = CommonUtils2.listOf(new MessageParser[]{new DefaultMessageParser(),
            new MiPushMessageParser()});

    private void dispatchIntent(final Intent intent) {
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                processIntent(intent);
            }
        });
    }

    @Nullable
    private PushMessage parseMessage(String jsonMessage) {
        try {
            JSONObject jsonObject = new JSONObject(jsonMessage);
            return new PushMessage(jsonObject);
        } catch (Exception e) {
            PushLogger.error("BaseNotifyClick", "jsonToMessage", e);
            return null;
        }
    }

    private void processIntent(Intent intent) {
        String encryptMsg = getMsgFromIntent(intent);
        PushLogger.debug("BaseNotifyClick", "encryptMsg:%s", encryptMsg);
        // The context field is read here, on the background thread, after onNotifyClick set it.
        String msg = MessageCipher.decrypt(encryptMsg, DeviceInfo.getCipherKey(context));
        PushLogger.debug("BaseNotifyClick", "msg:%s", msg);
        handleMessage(parseMessage(msg));
    }

    @Nullable
    private String getMsgFromIntent(Intent intent) {
        for (int i = 0; i < handlers.size(); i++) {
            MessageParser messageParser = handlers.get(i);
            ParsedMessage parsedMessage = messageParser.parseMsgFromIntent(intent);
            // A null result or empty message falls through to the next parser; if none yields
            // text, null is returned.
            if (parsedMessage != null && !TextUtils.isEmpty(parsedMessage.getMessage())) {
                return parsedMessage.getMessage();
            }
        }
        return null;
    }

    public void onNotifyClick(Context context, final Intent intent) {
        this.context = context;
        dispatchIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        dispatchIntent(intent);
    }

    protected abstract void handleMessage(PushMessage message);

}
