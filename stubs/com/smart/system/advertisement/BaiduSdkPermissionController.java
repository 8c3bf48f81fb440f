// Stand-in for the maker's in-house ad SDK (com.smart.system.advertisement, JJAdManager): a plain local substitute,
// no network, no revenue; loads answer with placeholder ads built from the request.
package com.smart.system.advertisement;

/** The permissions the Baidu ad SDK may use; the app hands one to JJAdManager. */
public class BaiduSdkPermissionController {
}
