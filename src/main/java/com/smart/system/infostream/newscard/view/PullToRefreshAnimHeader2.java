/*
 * Pull-to-refresh header with a Lottie animation stacked above a text label, used for header style
 * 3. It takes its sizes from its own measurement: the constructor measures it once with unbounded
 * specs, and both the header height and the release distance return that measured height.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.smart.system.infostream.R;

public class PullToRefreshAnimHeader2 extends LinearLayout implements IPullToRefreshHeader{
    public LottieAnimationView animationView;
    public TextView textView;

    public PullToRefreshAnimHeader2(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x0D000000);
        inflate(context, R.layout.smart_info_refresh_header_anim2, this);
        animationView = (LottieAnimationView) findViewById(R.id.header_progressbar);
        textView = (TextView) findViewById(R.id.header_text);


        // (1<<30)-1 is the largest size the 30 size bits of a MeasureSpec can hold; in UNSPECIFIED
        // mode the content picks its own size.
        final int widthSpec = MeasureSpec.makeMeasureSpec((1<<30) -1, MeasureSpec.UNSPECIFIED);
        final int heightSpec = MeasureSpec.makeMeasureSpec((1<<30)-1, MeasureSpec.UNSPECIFIED);

        // Measuring here gives getMeasuredHeight a value before the header is ever laid out. A
        // later layout pass may measure it again and change both returned values.
        measure(widthSpec, heightSpec);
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
        return getMeasuredHeight();
    }

    @Override
    public int getHeadHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        // Play is skipped while running, so repeated show calls do not restart the animation.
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
