/*
 * Paints the view's text as one vertical column, one character per line, in place of TextView's
 * normal horizontal text. Each constructor turns drawing on so onDraw runs.
 */
package com.smart.app.jijia.weather.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
        configure();
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configure();
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        configure();
    }

    private void configure(){
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the loop below is the only text painted.
        String mText = getText().toString();

        Canvas mCanvas = new Canvas();
        mCanvas.setMatrix(canvas.getMatrix());

        // Every character uses this same x, half the view's width.
        float x = (getWidth() / 2.0f);

        // y starts at one line spacing, so the first baseline sits one line below the top. Each
        // character then moves down by another spacing; a spacing of 40px gives baselines 40, 80,
        // 120.
        float textHeight = getPaint().getFontSpacing();

        // 逐字从上到下绘制
        float y = textHeight;
        for (int i = 0; i < mText.length(); i++) {
            char word = mText.charAt(i);
            canvas.drawText(String.valueOf(word), x, y, getPaint());
            y += getPaint().getFontSpacing();
        }
        
    }
}
