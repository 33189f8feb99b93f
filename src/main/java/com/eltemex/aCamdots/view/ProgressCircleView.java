package com.eltemex.aCamdots.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.eltemex.aCamdots.R;

/**
 * The download button of a file row: an icon in a circle, a progress arc around it while
 * downloading, and a short text under it.
 */
public class ProgressCircleView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private boolean mProgressEnable;
    private int mProgress;
    private String mText;
    private int mIconRes;
    private Drawable mIcon;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(2 * density);
        mTrackPaint.setColor(Color.LTGRAY);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(2 * density);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.mainColor));
        mTextPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Shows or hides the progress arc.
     */
    public void setProgressEnable(boolean enable) {
        mProgressEnable = enable;
        invalidate();
    }

    /**
     * Percentage of the arc, 0 to 100.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    public void setIcon(int resId) {
        mIconRes = resId;
        mIcon = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    /**
     * The drawable id last given to setIcon, 0 before any.
     */
    public int getPid() {
        return mIconRes;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = TextUtils.isEmpty(mText) ? 0 : mTextPaint.getFontSpacing();
        float stroke = mArcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight() - textHeight);
        float cx = getWidth() / 2f;
        float cy = size / 2f;
        float radius = size / 2f - stroke;
        if (radius > 0) {
            mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
            if (mProgressEnable) {
                canvas.drawOval(mArcRect, mTrackPaint);
                canvas.drawArc(mArcRect, -90, 360f * mProgress / 100, false, mArcPaint);
            }
            if (mIcon != null) {
                int half = (int) (radius - stroke);
                mIcon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                mIcon.draw(canvas);
            }
        }
        if (textHeight > 0) {
            canvas.drawText(mText, cx, getHeight() - mTextPaint.descent(), mTextPaint);
        }
    }
}
