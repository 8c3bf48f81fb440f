/*
 * Pull-to-refresh header with a ProgressBar and a text label, the fallback when the header style
 * is neither 2 nor 3. Its height and release distance come from fixed dimension resources, and the
 * spinner appears only through setProgressVisible.
 */
package com.smart.system.infostream.newscard.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smart.system.infostream.R;

public class PullToRefreshDefaultHeader extends LinearLayout implements IPullToRefreshHeader{
    public ProgressBar progressBar;
    public TextView textView;
    private int mHeadHeight;
    private int mReleaseRefreshDistance;

    public PullToRefreshDefaultHeader(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0x0D000000);
        inflate(context, R.layout.smart_info_refresh_header_default, this);
        progressBar = (ProgressBar) findViewById(R.id.header_progressbar);
        textView = (TextView) findViewById(R.id.header_text);
        mHeadHeight = getResources().getDimensionPixelSize(R.dimen.smart_info_header_hight);
        mReleaseRefreshDistance = getResources().getDimensionPixelSize(R.dimen.smart_info_release_refresh_distance);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Lets the caller toggle the spinner separately from the header's own visibility.
        progressBar.setVisibility(visible?VISIBLE:GONE);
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
        // show leaves the progress bar as it is, so after hide the spinner stays gone until
        // setProgressVisible(true).
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
        // hide also removes the spinner, so the next show starts with text only.
        progressBar.setVisibility(GONE);
    }

    @Override
    public View getView() {
        return this;
    }
}
