// Stand-in for SwipeMenuRecyclerView's SwipeHorizontalMenuLayout (tubb, not served by any
// registry), written from the app's callers: a FrameLayout whose first child is the content and
// whose second child is a menu laid out to the right of it. Swiping the content left reveals the
// menu, swiping right or tapping the content hides it again.
package com.tubb.smrv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

public class SwipeHorizontalMenuLayout extends FrameLayout {

    private static final int ANIMATION_MS = 250;

    private boolean swipeEnable = true;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /** A layout that may not swipe shows its content only. */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            smoothCloseMenu(0);
        }
    }

    /** Hides the menu over this many milliseconds (0: at once). */
    public void smoothCloseMenu(int duration) {
        scrollMenuTo(0, duration);
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            View content = getChildAt(0);
            int menuLeft = content.getRight();
            menu.layout(menuLeft, content.getTop(), menuLeft + menu.getMeasuredWidth(), content.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnable || menu() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                // A tap on the content while the menu shows closes the menu.
                return getScrollX() > 0 && event.getX() < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    startDrag(event);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag(MotionEvent event) {
        dragging = true;
        lastX = event.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnable || menu() == null) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    startDrag(event);
                }
                if (dragging) {
                    int x = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                releaseVelocityTracker();
                if (!dragging) {
                    if (getScrollX() > 0) {
                        smoothCloseMenu(ANIMATION_MS);
                    } else {
                        performClick();
                    }
                } else if (velocity < -minFlingVelocity) {
                    scrollMenuTo(menuWidth(), ANIMATION_MS);
                } else if (velocity > minFlingVelocity) {
                    smoothCloseMenu(ANIMATION_MS);
                } else {
                    scrollMenuTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, ANIMATION_MS);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                scrollMenuTo(getScrollX() > menuWidth() / 2 ? menuWidth() : 0, ANIMATION_MS);
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void scrollMenuTo(int x, int duration) {
        scroller.forceFinished(true);
        removeCallbacks(animation);
        if (duration <= 0) {
            scrollTo(x, 0);
            return;
        }
        scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, duration);
        postOnAnimation(animation);
    }

    private final Runnable animation = this::animationFrame;

    private void animationFrame() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            if (!scroller.isFinished()) {
                postOnAnimation(animation);
            }
        }
    }
}
