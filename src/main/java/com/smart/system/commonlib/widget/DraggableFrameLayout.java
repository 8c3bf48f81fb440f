/*
 * A FrameLayout the user drags around inside its parent by changing its translation; on release it
 * slides sideways to the left or right edge. onInterceptTouchEvent watches a gesture aimed at its
 * children and takes it over once the finger passes the touch slop. onTouchEvent then moves the
 * view by the finger's step, clamped to limits computed in onLayout, and on up or cancel calls
 * animateToEdge. The dragging and animating flags are shared by both touch paths and by
 * performClick and performLongClick, which drop clicks while either flag is set.
 */
package com.smart.system.commonlib.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.Logger2;

/**
 * 可拖动的FrameLayout
 */
public class DraggableFrameLayout extends FrameLayout {
    /**
     * Pixels a finger must travel from the down point before a gesture counts as a drag; taken
     * from ViewConfiguration, so it scales with screen density.
     */
    private final int touchSlop;
    protected String tag = getClass().getSimpleName() + "-" + Integer.toHexString(hashCode());
    private boolean draggable = true;
    private boolean dragging = false;
    private float downX, downY;//手指按下时的初始坐标
    private float lastX, lastY;//手指上次拖动时的坐标
    /**
     * Translation limits filled in by onLayout. Drags are clamped to them and the release
     * animation ends at minTx or maxTx; until a changed layout runs, all are 0 and a drag cannot
     * move the view.
     */
    private float minTx = 0, maxTx = 0, minTy = 0, maxTy = 0;
    private float moveX, moveY;
    /**
     * When true, the release animation always ends at maxTx instead of the nearer edge.
     */
    private boolean keepRightEdge;
    /**
     * Set from the start of the edge animation until its end callback; while set, both touch
     * handlers return false at once and clicks are refused.
     */
    private boolean animating = false;

    public interface OnMoveListener {
    }

    public DraggableFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public DraggableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Animates only translationX, from the current moveX to an edge, over 100 ms with
     * deceleration; hasMoved is only logged.
     */
    private void animateToEdge(final float minX, final float maxX, final boolean hasMoved) {
        if (!canAnimate()) {
            return;
        }

        Logger2.debug(tag, "animToEdge hasMoved[%s]", hasMoved);

        final float moveX = getMoveX();
        // Already on an edge: nothing starts, so animating stays false.
        if (moveX == minX || moveX == maxX) {
            return;
        }

        animating = true;
        final Runnable endAction = this::endAnimation;
        // Nearer edge wins, ties go to maxX. Example with minX 0 and maxX 600: moveX 250 gives
        // distances 250 and 350, so 0; moveX 400 gives 400 and 200, so 600.
        float toX = isKeepRightEdge() ? maxX : (Math.abs(moveX - minX) < Math.abs(maxX - moveX) ? minX : maxX);

        ValueAnimator animator = ValueAnimator.ofFloat(getMoveX(), toX);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(this::applyAnimatedMoveX);
        // The end callback clears animating; it fires on cancel too, since Android calls
        // onAnimationEnd after onAnimationCancel.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                endAction.run();
            }
        });
        animator.setDuration(100);
        animator.start();
    }

    private void endAnimation() {
        animating = false;
    }

    private void applyAnimatedMoveX(ValueAnimator animator) {
        setMoveX((Float) animator.getAnimatedValue());
    }


    /**
     * Subclasses return false to stop the snap to an edge after a drag.
     */
    protected boolean canAnimate() {
        return true;
    }

    /**
     * Counts the edge animation as dragging, so taps that land during it are not turned into
     * clicks.
     */
    public final boolean isDragging() {
        return animating || dragging;
    }

    public boolean isKeepRightEdge() {
        return keepRightEdge;
    }

    public float getMaxTx() {
        return maxTx;
    }

    public float getMinTx() {
        return minTx;
    }

    public float getMoveX() {
        return moveX;
    }

    public float getMoveY() {
        return moveY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onInterceptTouchEvent(event);
        }

        // Returning false passes the event on to the children.
        if (animating) {
            return false;
        }

        // 是否传递消息给children
        boolean isDispatchChild = !dragging && super.onInterceptTouchEvent(event);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = downX;
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured in raw screen coordinates from the down point, so the
                // view's own translation does not skew them. Example with a slop of 8: a finger 10
                // px away sets dragging, this returns true, and from then on the gesture goes to
                // onTouchEvent.
                float moveX = event.getRawX() - downX;
                float moveY = event.getRawY() - downY;
                if (dragging || Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
        }
        return dragging || isDispatchChild;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Bounds are recomputed only when position or size changed. l, t, r and b are relative to
        // the parent, so minTx = -l moves the left edge to the parent's left. Example: parent
        // width 1080, l 800, r 1000, rightMargin 20 gives minTx -800 and maxTx 60.
        if (changed && getParent() instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) getParent();
            MarginLayoutParams mlp = (MarginLayoutParams) getLayoutParams();
            int parentWidth = vg.getMeasuredWidth();
            int parentHeight = vg.getMeasuredHeight();

            minTx = -l;
            maxTx = parentWidth - mlp.rightMargin - r;

            minTy = -t;
            maxTy = parentHeight - b;
        }
    }

    /**
     * @return 是否处理手势
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!draggable) {
            return super.onTouchEvent(event);
        }

        if (animating) {
            return false;
        }

        // 是否传递消息给children
        boolean isDispatchChild = !dragging && super.onTouchEvent(event);
        // When a drag ends, the base class gets a cancelled copy of the event, so its pressed
        // state is cleared and no click fires; the copy is recycled after use.
        if (dragging && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }

        // 将当前的位置信息和手指按下的位置信息保存起来
        int action = event.getAction();
        float newX, newY;
        boolean hasMoved = false;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录触摸点坐标
                dragging = false;
                downX = event.getRawX();
                downY = event.getRawY();
                lastX = downX;
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                // 移动中动态设置位置
                newX = event.getRawX();
                newY = event.getRawY();

                // Steps come from the previous event, not the down point, and are added to the
                // current translation. Because lastX is updated before the slop is passed, travel
                // before the drag starts is not applied.
                float deltaX = newX - lastX;
                float deltaY = newY - lastY;

                lastX = newX;
                lastY = newY;

                if (dragging || Math.abs(newX - downX) > touchSlop || Math.abs(newY - downY) > touchSlop) {
                    dragging = true;
                    // realX = translationX + deltaX
                    setMoveX(Math.max(Math.min(maxTx, getTranslationX() + deltaX), minTx));
                    setMoveY(Math.max(Math.min(maxTy, getTranslationY() + deltaY), minTy));
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                hasMoved = dragging;
                dragging = false;
                animateToEdge(minTx, maxTx, hasMoved);
                break;
            case MotionEvent.ACTION_UP:
                hasMoved = dragging;
                dragging = false;
                animateToEdge(minTx, maxTx, hasMoved);
                break;
        }
        return dragging || isDispatchChild;
    }

    @Override
    public boolean performClick() {
        Logger2.debug(tag, "performClick isDragging[%s]", isDragging());
        // Returning false here stops click and long-click listeners from running for a gesture
        // that was a drag or fell during the edge animation.
        if (isDragging()) {
            return false;
        }
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        Logger2.debug(tag, "performLongClick isDragging[%s]", isDragging());
        if (isDragging()) {
            return false;
        }
        return super.performLongClick();
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setKeepRightEdge(boolean keepRightEdge) {
        this.keepRightEdge = keepRightEdge;
    }

    public void setMoveX(float moveX) {
        this.moveX = moveX;
        setTranslationX(moveX);
    }

    public void setMoveY(float moveY) {
        this.moveY = moveY;
        setTranslationY(moveY);
    }

    public void setOnMoveListener(OnMoveListener listener) {
    }
}
