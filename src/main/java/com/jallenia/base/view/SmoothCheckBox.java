package com.jallenia.base.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：点击切换勾选，勾选时圆圈填充并画勾（可带动画）
 */
public class SmoothCheckBox extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    /** 0 未勾选 … 1 已勾选，动画中为中间值 */
    private float fraction;
    private OnCheckedChangeListener listener;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        if (this.checked == checked) return;
        this.checked = checked;
        if (listener != null) listener.onCheckedChanged(this, checked);
        float end = checked ? 1f : 0f;
        if (!animate) {
            fraction = end;
            invalidate();
            if (listener != null) listener.onCheckedAnimatorEnd();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(fraction, end).setDuration(300);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onCheckedAnimatorEnd();
            }
        });
        animator.start();
    }

    public void toggle() {
        setChecked(!checked, true);
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 6);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(cx, cy, r - r / 12, paint);
        if (fraction <= 0f) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(43, 182, 115));
        canvas.drawCircle(cx, cy, r * fraction, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        tick.reset();
        tick.moveTo(cx - r / 2, cy);
        tick.lineTo(cx - r / 8, cy + r / 3);
        tick.lineTo(cx + r / 2, cy - r / 3);
        canvas.drawPath(tick, paint);
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);

        /** 勾选动画结束后回调，默认不处理 */
        default void onCheckedAnimatorEnd() {
        }
    }
}
