// Stand-in for the Baidu Mobads SDK and its content units (com.baidu.mobads.sdk.api): a plain local substitute,
// no network, no revenue; a content load answers with placeholder items built from the request.
package com.baidu.mobads.sdk.api;

/** One content item (news or ad) of a content page. */
public interface IBasicCPUData {
    String getContentClickUrl();
}
