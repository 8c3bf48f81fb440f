/*
 * Replaces the fragment's cards with ones built from a freshly read region row, adding ad slots
 * unless no-ad status is on, and resets the pager to the first card. After a region change or a
 * pending request it schedules autoPlayOnEnter one second later, and it always clears the pending
 * flag.
 */
package com.smart.app.jijia.weather.days.forty;

import reward.NoAdManager;

import com.smart.app.jijia.weather.bean.AddedRegion;

import app.forecast.ViewHolderData;

import java.util.List;

class VoiceListUpdater implements Runnable {
    final SmartVoiceBroadcastFragment fragment;
    final AddedRegion region;

    VoiceListUpdater(SmartVoiceBroadcastFragment fragment, AddedRegion region) {
        this.fragment = fragment;
        this.region = region;
    }

    @Override
    public void run() {
        List<ViewHolderData<?>> items = fragment.buildVoiceItems(region, !NoAdManager.getInstance().isNoAd());
        fragment.items.clear();
        fragment.items.addAll(items);
        fragment.voiceAdapter.setData(items);
        fragment.binding.bannerView.setCurrentItem(0, false);

        // A region change takes precedence; pendingAutoPlay matters only when the region is
        // unchanged.
        if (fragment.regionChanged) {
            fragment.handler.postDelayed(() -> autoPlayAfterRegionChange(), 1000L);
        } else if (SmartVoiceBroadcastFragment.pendingAutoPlay) {
            fragment.handler.postDelayed(() -> {
                autoPlayAfterPendingFlag();
            }, 1000L);
        }
        SmartVoiceBroadcastFragment.pendingAutoPlay = false;
    }

    private void autoPlayAfterRegionChange() {
        fragment.autoPlayOnEnter();
    }

    private void autoPlayAfterPendingFlag() {
        fragment.autoPlayOnEnter();
    }
}
