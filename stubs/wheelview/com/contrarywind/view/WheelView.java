// Stand-in for the contrarywind WheelView library (not served by any registry), written from the
// app's callers: a vertical wheel that draws its adapter's items, the selected one in the middle
// between two divider lines with its neighbours above and below. Dragging or flinging turns it and
// it settles on the nearest item; tapping a neighbour turns to it. Each time the user lets it
// settle, the OnItemSelectedListener gets the index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    /** FILL: the dividers cross the whole width; WRAP: they span only the items' text. */
    public enum DividerType { FILL, WRAP }

    /**
     * The number of visible rows is fixed at seven here, whereas the library's WheelView lets the
     * caller set it.
     */
    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private DividerType dividerType = DividerType.FILL;
    private int currentItem;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float textPadding;

    /** Scroll position in pixels: item i is in the middle at i * itemHeight. */
    private float position;
    private final OverScroller scroller;
    private boolean flinging;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragged;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * In this stub the XML attributes go only to View, whereas the library's WheelView reads its
     * own styled attributes from them, such as text size, colours and gravity.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(density);
        itemHeight = textPaint.getTextSize() * 2.2f;
        textPadding = 12 * density;
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setDividerWidth(int dividerWidth) {
        dividerPaint.setStrokeWidth(dividerWidth);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    /** Shows this item in the middle (an index out of range shows the nearest item). */
    public void setCurrentItem(int currentItem) {
        int count = itemCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        scroller.forceFinished(true);
        flinging = false;
        position = this.currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index for a step from the start, or -1 where a non-cyclic wheel has none. */
    private int indexAt(int step) {
        int count = itemCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((step % count) + count) % count;
        }
        return step >= 0 && step < count ? step : -1;
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0, count = Math.min(itemCount(), 100); i < count; i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        int width = (int) (widest + 2 * textPadding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float widest = 0;
        if (itemCount() > 0) {
            int middle = Math.round(position / itemHeight);
            int half = VISIBLE_ITEMS / 2 + 1;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = -(metrics.ascent + metrics.descent) / 2;
            for (int step = middle - half; step <= middle + half; step++) {
                int index = indexAt(step);
                if (index < 0) {
                    continue;
                }
                // Items are drawn flat in this stub and only faded with distance from the middle,
                // whereas the library's WheelView scales them to look like a curved, turning
                // wheel.
                float y = centerY + step * itemHeight - position;
                float distance = Math.abs(y - centerY) / itemHeight;
                String text = textAt(index);
                textPaint.setColor(distance < 0.5f ? 0xFF333333 : Color.argb(
                        (int) (255 * Math.max(0.25f, 1 - distance / (half + 1))), 0x99, 0x99, 0x99));
                canvas.drawText(text, centerX, y + baseline, textPaint);
                widest = Math.max(widest, textPaint.measureText(text));
            }
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            left = Math.max(0, centerX - widest / 2 - textPadding);
            right = Math.min(getWidth(), centerX + widest / 2 + textPadding);
        }
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        canvas.drawLine(left, top, right, top, dividerPaint);
        canvas.drawLine(left, bottom, right, bottom, dividerPaint);
    }

    private float clamp(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, Math.max(0, itemCount() - 1) * itemHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                flinging = false;
                lastY = downY = event.getY();
                dragged = false;
                // Keeps a bottom sheet or list around the wheel from taking the drag.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragged && Math.abs(event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    position = clamp(position + lastY - event.getY());
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                releaseVelocityTracker();
                if (!dragged) {
                    // A tap turns the wheel to the row tapped.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleAt(Math.round(position / itemHeight) + rows);
                    performClick();
                } else if (Math.abs(velocity) > minFlingVelocity) {
                    flinging = true;
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((itemCount() - 1) * itemHeight);
                    scroller.fling(0, (int) position, 0, (int) -velocity, 0, 0, min, max);
                    removeCallbacks(animation);
                    postOnAnimation(animation);
                } else {
                    settleAt(Math.round(position / itemHeight));
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseVelocityTracker();
                settleAt(Math.round(position / itemHeight));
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

    /** Turns the wheel to this step (clamped on a non-cyclic wheel), then reports the item. */
    private void settleAt(int step) {
        float target = clamp(step * itemHeight);
        flinging = false;
        scroller.startScroll(0, (int) position, 0, (int) (target - (int) position), 250);
        removeCallbacks(animation);
        postOnAnimation(animation);
    }

    /** One frame of a fling or settle; when it ends, reports the item in the middle. */
    private final Runnable animation = this::animationFrame;

    private void animationFrame() {
        if (!scroller.computeScrollOffset()) {
            return;
        }
        position = scroller.getCurrY();
        invalidate();
        if (!scroller.isFinished()) {
            postOnAnimation(animation);
            return;
        }
        if (flinging) {
            settleAt(Math.round(position / itemHeight));
            return;
        }
        int index = indexAt(Math.round(position / itemHeight));
        if (index >= 0) {
            currentItem = index;
            if (cyclic) {
                position = index * itemHeight;
            }
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
        invalidate();
    }
}
