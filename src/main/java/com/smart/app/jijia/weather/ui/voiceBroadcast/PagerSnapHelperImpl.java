/*
 * Subclass of PagerSnapHelper with no overrides, so it snaps exactly like its parent.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import androidx.recyclerview.widget.PagerSnapHelper;

public class PagerSnapHelperImpl extends PagerSnapHelper {
}
