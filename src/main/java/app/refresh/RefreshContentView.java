/*
 * Contract for the scrollable content inside the refresh layout. The controller moves it during a
 * pull through moveSpinner and createSpinnerAnimator, and asks it whether it can scroll or load
 * more.
 */
package app.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import app.refresh2.ScrollChecker;

public interface RefreshContentView {
    boolean isScrollable();

    @NonNull
    View getScrollableView();

    void setScrollEnabled(boolean scrollEnabled);

    /**
     * Returns an update listener that drives the content toward endTranslationValue as an animator
     * runs.
     */
    ValueAnimator.AnimatorUpdateListener createSpinnerAnimator(final int endTranslationValue);

    void moveSpinner(int spinnerValue, int fixedDragRate, int deltaValue);

    void setInitialState(ScrollChecker checker);

    boolean canLoadMore();

    void dispatchTouch(MotionEvent e);

    /**
     * Links the content to its controller and to optional fixed header and footer views.
     */
    void attachKernel(RefreshController kernel, View fixedHeader, View fixedFooter);

    @NonNull
    View getView();
}
