package com.eltemex.aCamdots.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltemex.aCamdots.R;

/**
 * A horizontal slider with two thumbs that pick a range between 0 and max; a touch drags the
 * nearer thumb, which cannot pass the other one.
 */
public class MaterialRangeSlider extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;
    private int mMax = 100;
    private int mSelectedMin;
    private int mSelectedMax = 100;
    private boolean mDraggingMin;
    private RangeSliderListener mListener;

    public interface RangeSliderListener {
        void onMinChanged(int min);

        void onMaxChanged(int max);
    }

    public MaterialRangeSlider(Context context) {
        this(context, null);
    }

    public MaterialRangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThumbRadius = 8 * density;
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(2 * density);
        mRangePaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
        mRangePaint.setStrokeWidth(3 * density);
    }

    public void setRangeSliderListener(RangeSliderListener listener) {
        mListener = listener;
    }

    /**
     * Sets the upper end of the scale and selects all of it.
     */
    public void setMax(int max) {
        mMax = max;
        mSelectedMin = 0;
        mSelectedMax = max;
        invalidate();
    }

    public int getSelectedMin() {
        return mSelectedMin;
    }

    public int getSelectedMax() {
        return mSelectedMax;
    }

    private float toX(int value) {
        return mThumbRadius + (getWidth() - 2 * mThumbRadius) * value / Math.max(1, mMax);
    }

    private int toValue(float x) {
        float ratio = (x - mThumbRadius) / Math.max(1, getWidth() - 2 * mThumbRadius);
        return Math.round(Math.max(0, Math.min(1, ratio)) * mMax);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawLine(mThumbRadius, cy, getWidth() - mThumbRadius, cy, mTrackPaint);
        float minX = toX(mSelectedMin);
        float maxX = toX(mSelectedMax);
        canvas.drawLine(minX, cy, maxX, cy, mRangePaint);
        canvas.drawCircle(minX, cy, mThumbRadius, mRangePaint);
        canvas.drawCircle(maxX, cy, mThumbRadius, mRangePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = toValue(event.getX());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDraggingMin = Math.abs(value - mSelectedMin) < Math.abs(value - mSelectedMax)
                    || (value < mSelectedMin);
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mDraggingMin) {
            int min = Math.min(value, mSelectedMax);
            if (min != mSelectedMin) {
                mSelectedMin = min;
                if (mListener != null) mListener.onMinChanged(min);
            }
        } else {
            int max = Math.max(value, mSelectedMin);
            if (max != mSelectedMax) {
                mSelectedMax = max;
                if (mListener != null) mListener.onMaxChanged(max);
            }
        }
        invalidate();
        return true;
    }
}
