/*
 * Runs on the UI thread after the activity's background region query. It builds the cards for the
 * region, replaces the activity's item list and adapter data, and jumps the pager to the first
 * card without animation. One second later it asks the activity to auto-play.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.List;

import app.forecast.ViewHolderData;

/**
 * 加载城市数据，并在完成后，自动播放
 */
class LoadCardsRunnable implements Runnable {
    final SmartVoiceBroadcastActivity activity;
    final AddedRegion region;

    LoadCardsRunnable(SmartVoiceBroadcastActivity activity, AddedRegion region) {
        this.activity = activity;
        this.region = region;
    }

    private void autoPlayAfterLoad() {
        activity.autoPlayOnEnterPage();
    }

    @Override
    public void run() {
        List<ViewHolderData<?>> viewHolderDataList = activity.buildCards(region);
        activity.items.clear();
        activity.items.addAll(viewHolderDataList);

        activity.adapter.setData(viewHolderDataList);
        activity.binding.bannerView.setCurrentItem(0, false);
        activity.mainHandler.postDelayed(() -> autoPlayAfterLoad(), 1000);
    }
}
