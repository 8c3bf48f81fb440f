// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): the events of a horizontal video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoHozScrollCard {

    void onCardDataError();

    boolean onItemClick(int position);

    boolean onPullToFeed();
}
