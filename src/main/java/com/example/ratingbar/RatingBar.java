/*
 * Custom View that draws a row of max star drawables, with the first rating stars in the selected
 * form, and lets touch set the rating. The constructor reads attributes with defaults and falls
 * back to built-in star drawables. onMeasure derives the cell size from the larger intrinsic
 * drawable size times scale and records the full content size in mRect. onSizeChanged centers that
 * content into beginX and beginY, and onDraw places stars left to right from there. Unless in
 * indicator mode, touches map an x position to a rating through checkIndex, and setRating redraws
 * and notifies only when the value changes.
 */
package com.example.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * 星星等级的评分控件
 */
public class RatingBar extends View {
    @Nullable
    private Drawable normalDrawable;
    @Nullable
    private Drawable selectDrawable;
    private int max;// 总值
    private int rating;//当前值
    /**
     * Final because it is read once from attributes, defaulting to 10sp converted to pixels.
     */
    private final int space; //星星之间的间隙
    private int cellWidth, cellHeight;//星星的宽高尺寸
    /**
     * Holds the unclipped content width and height from onMeasure; onSizeChanged uses it for
     * centering.
     */
    private Rect mRect;
    private float scale;//星星的缩放比例
    private boolean isIndicator;//是否为指示器，true代表指示器（不能拖动）
    @Nullable
    private OnRatingChangedListener onRatingChangedListener = null;
    private float beginX, beginY;//星星起点坐标

    public interface OnRatingChangedListener {
        void onChanged(int currentRating);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0);
        normalDrawable = typedArray.getDrawable(R.styleable.RatingBar_normalDrawable);
        selectDrawable = typedArray.getDrawable(R.styleable.RatingBar_selectDrawable);
        space = typedArray.getDimensionPixelSize(R.styleable.RatingBar_space, sp2px(10f));
        max = typedArray.getInt(R.styleable.RatingBar_max, 5);
        rating = typedArray.getInt(R.styleable.RatingBar_rating, 0);
        isIndicator = typedArray.getBoolean(R.styleable.RatingBar_isIndicator, false);
        scale = typedArray.getFloat(R.styleable.RatingBar_scale, 1f);
        typedArray.recycle();
        // Missing attributes fall back to the library's own normal and selected star drawables.
        if (normalDrawable == null) {
            normalDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_star_n);
        }
        if (selectDrawable == null) {
            selectDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_star_s);
        }
        init();
    }

    private void init() {
        mRect = new Rect();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (normalDrawable == null || selectDrawable == null) return;
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // For example, intrinsic widths of 48 and 40 px at scale 1.5 give a cellWidth of 72.
        cellWidth = (int) (Math.max(normalDrawable.getIntrinsicWidth(), selectDrawable.getIntrinsicWidth()) * scale);
        // With max 5, cellWidth 72, space 30 and no padding, the width is 5*72 + 4*30 = 480.
        int width = cellWidth * max + (max - 1) * space + (getPaddingLeft() + getPaddingRight());
        cellHeight = (int) (Math.max(normalDrawable.getIntrinsicHeight(), selectDrawable.getIntrinsicHeight()) * scale);
        int high = cellHeight + (getPaddingTop() + getPaddingBottom());
        // The measured width is clipped to the parent, while mRect keeps the full width.
        setMeasuredDimension(Math.min(width, parentWidth), high);
        mRect.set(0, 0, width, high);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // For example, w 600 against a content width of 480 leaves 60 px spare, so left is 30 and
        // beginX is 30 plus paddingLeft.
        if (w > mRect.width()) {
            float left = (w - mRect.width()) * 1.0f / 2F;
            beginX = left + getPaddingLeft();
        } else {
            beginX = getPaddingLeft();
        }
        if (h > mRect.height()) {
            float top = (h - mRect.height()) * 1.0f / 2F;
            beginY = top + getPaddingTop();
        } else {
            beginY = getPaddingTop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (normalDrawable == null || selectDrawable == null) return;
        float start = beginX;
        for (int i = 0; i < max; i++) {
            // Indices below rating use the selected drawable; a rating of 3 out of 5 fills stars 0
            // to 2.
            if (i < rating) {
                selectDrawable.setBounds((int) start, (int) beginY, (int) start + cellWidth, (int) beginY + cellHeight);
                selectDrawable.draw(canvas);
            } else {
                normalDrawable.setBounds((int) start, (int) beginY, (int) start + cellWidth, (int) beginY + cellHeight);
                normalDrawable.draw(canvas);
            }
            start += (cellWidth + space);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isIndicator) {
            invalidate();
            switch (event.getAction()) {
                // ACTION_DOWN falls through into ACTION_MOVE, so the first touch already sets a
                // rating.
                case MotionEvent.ACTION_DOWN:
                    //这个方法如果传true，将不允许viewGroup拦截任何的事件
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // 继续执行 ACTION_MOVE 的处理
                case MotionEvent.ACTION_MOVE:
                    checkIndex(event.getX());
                    break;
            }
            // Consuming the event keeps MOVE events coming to this view during a drag.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * 根据按压位置来设置等级
     *
     * @param x 滑动位置
     */
    private void checkIndex(float x) {
        // Star i's right edge is the boundary for rating i, and the gap before a star counts
        // toward that star. For example, with beginX 0, cellWidth 72 and space 30, the boundaries
        // are 72 and 174, so x 100 gives rating 2. Anything past the last boundary gives max, so
        // touch never yields 0.
        for (int i = 1; i < max; i++) {
            if (x < beginX + cellWidth * i + space * (i - 1)) {
                setRating(i);
                return;
            }
        }
        setRating(max);
    }

    public void setRating(int rating) {
        setRating(rating, true);
    }

    public void setRating(int rating, boolean flag) {
        // An unchanged value neither notifies nor redraws; flag false updates silently.
        if (this.rating != rating) {
            // The listener runs before the field is updated, so getRating inside onChanged still
            // returns the old value.
            if ((onRatingChangedListener != null) && flag) onRatingChangedListener.onChanged(rating);
            this.rating = rating;
            invalidate();
        }
    }

    public int getRating() {
        return rating;
    }

    public void setMax(int max) {
        this.max = max;
        // Requests a new layout because the measured width depends on max.
        requestLayout();
    }

    public void setIndicator(boolean indicator) {
        // Only affects touch events handled after the change.
        isIndicator = indicator;
    }

    public int sp2px(float spVal) {
        // Adding 0.5 rounds the scaled value to the nearest pixel.
        return (int) (spVal * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public void setOnRatingChangedListener(@Nullable OnRatingChangedListener onRatingChangedListener) {
        this.onRatingChangedListener = onRatingChangedListener;
    }
}
