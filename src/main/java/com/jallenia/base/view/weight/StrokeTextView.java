/*
 * Draws text with an outline by keeping a second TextView, borderText, whose paint strokes the
 * glyphs, and painting it underneath this view's normal fill. Measuring copies the current text
 * into borderText, layout and layout params are mirrored onto it, and drawing renders it before
 * the fill so the fill sits on top.
 */
package com.jallenia.base.view.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jallenia.base.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView borderText;
    private int colors;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built from the same attributes, so it picks up the same text size, typeface and padding
        // as this view.
        borderText = new TextView(context, attrs);
        init(attrs);
    }


    public void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        colors = a.getColor(R.styleable.StrokeTextView_stroke_color, 0xffffff);
        a.recycle();
        TextPaint tp = borderText.getPaint();
        // The width is in pixels, and only the outline of each glyph is painted, in the colour
        // read from the stroke_color attribute.
        tp.setStrokeWidth(2);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(colors);
        borderText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outline is drawn first and the normal fill goes over it, so the fill covers the
        // inner half of the stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        borderText.layout(left, top, right, bottom);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence tt = borderText.getText();
        //重新赋值文本内容
        if (tt == null || !tt.equals(getText())) {
            borderText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

}
