package com.smart.app.jijia.weather.utils;

/**
 * The callers' name for the brand checks of PhoneBrandUtil (isXiaomi, isVivo and the legacy
 * variants); all checks are PhoneBrandUtil's.
 */
public class RomUtils extends PhoneBrandUtil {
}
