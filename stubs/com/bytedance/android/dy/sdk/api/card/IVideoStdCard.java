// Stand-in for the Douyin content SDK (com.bytedance.android.dy.sdk): the events of a standard video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoStdCard {

    void onCardDataError();

    void onCloseClick();

    boolean onItemClick(int position);
}
