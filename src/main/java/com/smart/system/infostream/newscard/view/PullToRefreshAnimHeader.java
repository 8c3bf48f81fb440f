/*
 * Pull-to-refresh header that shows a Lottie animation beside a text label, used when the global
 * header style is 2. Its height and the pull distance needed to release into a refresh come from
 * dimension resources and are fixed at construction. show starts the animation and hide cancels
 * it.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.system.infostream.R;

public class PullToRefreshAnimHeader extends LinearLayout implements IPullToRefreshHeader{
    public LottieAnimationView animationView;
    public TextView textView;
    private int mHeadHeight;
    private int mReleaseRefreshDistance;

    public PullToRefreshAnimHeader(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x0D000000);
        // The inflated layout must hold header_progressbar as a LottieAnimationView and
        // header_text as a TextView, or the casts below fail.
        inflate(context, R.layout.smart_info_refresh_header_anim, this);
        animationView = (LottieAnimationView) findViewById(R.id.header_progressbar);
        textView = (TextView) findViewById(R.id.header_text);
        mHeadHeight = getResources().getDimensionPixelSize(R.dimen.smart_info_header_hight);
        mReleaseRefreshDistance = getResources().getDimensionPixelSize(R.dimen.smart_info_release_refresh_distance);
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void setText(String text) {
        textView.setText(text);
    }

    @Override
    public int getReleaseRefreshDistance() {
        return mReleaseRefreshDistance;
    }

    @Override
    public int getHeadHeight() {
        return mHeadHeight;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // Play is skipped while already running, so repeated show calls do not restart the
        // animation.
        if(!animationView.isAnimating()){
            animationView.playAnimation();
        }
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        animationView.cancelAnimation();
    }

    @Override
    public View getView() {
        return this;
    }
}
