// Stand-in for the Umeng push SDK (com.umeng.message): a vendor channel's token.
package com.umeng.message.api;

public interface UPushThirdTokenCallback {

    void onToken(String type, String token);
}
