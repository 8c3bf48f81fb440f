package com.smart.app.jijia.weather.utils;

/**
 * The callers' name for Md5Utils: md5(String) is Md5Utils' (lower-case hex of the UTF-8 bytes).
 */
public class CertUtils extends Md5Utils {
}
