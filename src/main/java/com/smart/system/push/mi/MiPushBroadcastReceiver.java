/*
 * Receives Xiaomi push SDK callbacks as a PushMessageReceiver subclass and keeps the latest
 * registration id, alias, topic, user account, accept-time window and message content in instance
 * fields. Command results change those fields only when the result code is 0. Pass-through
 * messages go as UTF-8 bytes, tagged "xiaomi", to an AgooFactory that is created on first use, but
 * only when NotifyUtils.isPushSupported() holds. A successful registration reports the regId to
 * SmartPushAgent under MI_TOKEN, and under the same support check also to a new NotifManager.
 */
package com.smart.system.push.mi;

import android.content.Context;
import android.text.TextUtils;

import pushcore.LogUtils;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.push.SmartPushAgent;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.android.agoo.control.AgooFactory;
import org.android.agoo.control.NotifManager;

import app.push.NotifyUtils;

public class MiPushBroadcastReceiver extends PushMessageReceiver {
    static final String TAG = "MiPushBroadcastReceiver";
    private String mRegId;
    private String mMessage;
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    /**
     * Holds an AgooFactory as a plain Object and is cast back on use; it is built on the first
     * pass-through message and reused for later ones on the same receiver instance.
     */
    private Object mAgooFactory;

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.d(TAG, "onCommandResult %s", message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Arguments are read by position: a null list or one that is too short gives null, so a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // Only result code 0 is treated as success; any other code leaves the stored value
            // unchanged, and the same rule holds for every branch below.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.d(TAG, "onNotificationMessageArrived %s", message);
        mMessage = message.getContent();
        // Only the first non-empty value among topic, alias and user account is recorded, so a
        // message with both a topic and an alias updates mTopic only.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.d(TAG, "onNotificationMessageClicked %s", message);
        // Uses the same topic, then alias, then account precedence as
        // onNotificationMessageArrived.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.d(TAG, "onReceivePassThroughMessage %s", message);
        if (NotifyUtils.isPushSupported()) {
            //透传消息，接入友盟SDK进行统计和相应处理
            try {
                AgooFactory agooFactory = (AgooFactory) mAgooFactory;
                if (agooFactory == null) {
                    agooFactory = new AgooFactory();
                    // Init runs once per receiver instance, with the context and two null
                    // arguments, before the first msgRecevie call.
                    agooFactory.init(context, null, null);
                    mAgooFactory = agooFactory;
                }
                String msgSource = "xiaomi";
                // Failures from init, a null content or the UTF-8 encoding all land in the
                // Throwable catch, which only logs them, so that message is dropped.
                agooFactory.msgRecevie(message.getContent().getBytes("UTF-8"), msgSource);
            } catch (Throwable e) {
                LogUtils.e(TAG, "onReceivePassThroughMessage", e);
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        LogUtils.d(TAG, "onReceiveRegisterResult %s", message);
        String command = message.getCommand();
        // Takes the token from the first command argument.
        String token = CommonUtils2.getListItem(message.getCommandArguments(), 0); //regId
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = token;
                // A null or empty token skips both reports, although mRegId has already been
                // assigned.
                if(!TextUtils.isEmpty(token)) {
                    //上报三方token给服务器
                    SmartPushAgent.getInstance().reportThirdPushToken(token, MiPushRegister.MI_TOKEN);
                    //上报三方token给友盟服务器
                    if (NotifyUtils.isPushSupported()) {
                        // Each successful registration creates and initialises its own
                        // NotifManager just for this report.
                        NotifManager notifManager = new NotifManager();
                        notifManager.init(context);
                        notifManager.reportThirdPushToken(token, MiPushRegister.MI_TOKEN);
                    }
                }
            }
        }
    }
}
