/*
 * Draws a gauge made of a fixed 140° track arc over the top of a circle, a progress arc of `sweep`
 * degrees laid over it from the same start angle, and two centred text lines near the bottom edge.
 * Colours, radius and text sizes come from styled attributes, read once in the constructor.
 * onMeasure builds the circle's bounds and cuts the view height so only the upper part of the
 * circle shows. setTimes runs a 3-second ValueAnimator; each frame writes `sweep` and invalidates,
 * so every onDraw paints the arc at its current angle.
 */
package com.smart.app.jijia.weather.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.smart.app.jijia.weather.utils.DisplayUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class LevelView extends View {
    private Paint strokePaint;
    private Paint fillPaint;
    private Paint outlinePaint;
    private Paint trackPaint;
    private Paint progressPaint;

    /**
     * Square bounds of the whole circle: 2·radius wide, centred on centerX, with its top at
     * topPadding. Rebuilt in every onMeasure and shared by both arcs.
     */
    private RectF arcRect;

    private int trackColor;
    private int accentColor;

    /**
     * In pixels. It comes from attribute index 1 and falls back to 75 px when the attribute is
     * absent; that fallback is not scaled by screen density.
     */
    private int radius;

    private float captionTextSize;
    private float valueTextSize;
    private int topPadding;

    private int centerX;
    private float captionY;
    private int labelGap;
    private int bottomMargin;
    private  float arcLeft;
    /**
     * Current progress angle in degrees. It starts at 0, so only the track shows until setTimes
     * animates it.
     */
    private float sweep = 0;

    private Paint valuePaint;
    private Paint captionPaint;
    private Context context;
    private boolean animate = true;
    /**
     * The upper (level) and lower (description) label texts. No method here assigns them, so
     * drawLabels always paints these initial values.
     */
    private String level = "4级";
    private String description = "较高风险";



    public LevelView(Context context) {
        this(context,null);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.arcRect= new RectF();
        initView(context,attrs);
    }

    private void drawLabels(Canvas canvas) {

        // Uses the laid-out width instead of the centerX field, which holds the measured width
        // halved.
        float centerX = getWidth() / 2f;

        // 根据文字度量反算 baseline
        float gap = valuePaint.descent() - captionPaint.ascent();
        // Baselines are stacked from the bottom edge up. The caption baseline sits 10dp plus the
        // value paint's descent above the bottom. The value baseline is raised by that descent
        // plus the caption's (negative) ascent, so the level text's descender ends where the
        // caption's ascent begins.
        float captionBaseline = getHeight() - DisplayUtils.dp2px(getContext(),10) - valuePaint.descent();
        float valueBaseline = captionBaseline - gap;

        canvas.drawText(level, centerX, valueBaseline, valuePaint);
        canvas.drawText(description, centerX, captionBaseline, captionPaint);
    }


    private void prepare() {
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.context=context;

        // 12dp gap above the circle; it is added to every y value of arcRect.
        this.topPadding=DisplayUtils.dp2px(context,12);

        // Attributes are read by raw index: 0 track colour, 1 radius, 2 accent colour, 3 value
        // text size, 4 caption text size, 5 animate flag.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.smart.app.zhangzhong.listenPreciseWeather.R.styleable.SunView);

        this.trackColor = ta.getColor(0, getContext().getResources().getColor(R.color.sun_line_color));
        this.accentColor = ta.getColor(2, getContext().getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent));

        this.radius = (int) ta.getDimension(1, 75);
        this.valueTextSize = ta.getDimension(3, 13);
        this.captionTextSize = ta.getDimension(4, 13);

        this.animate = ta.getBoolean(5, true);

        // All reads happen before recycle, because a TypedArray must not be used after it is
        // recycled.
        ta.recycle();

        // Every text paint is centre-aligned, so the x passed to drawText is the middle of the
        // text.
        this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint.setColor(this.accentColor);
        this.valuePaint.setTextSize(this.valueTextSize);
        this.valuePaint.setFakeBoldText(true);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);

        this.captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.captionPaint.setColor(getResources().getColor(com.kwad.sdk.R.color.black));
        this.captionPaint.setTextSize(this.captionTextSize);
        this.captionPaint.setTextAlign(Paint.Align.CENTER);




        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeWidth(2f);
        this.strokePaint.setColor(this.context.getResources().getColor(com.kwad.sdk.R.color.black));
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(this.context.getResources().getColor(R.color.back_white));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.outlinePaint.setColor(this.context.getResources().getColor(R.color.attention_text_light));
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(3f);
        // The track stroke is 7dp wide and the progress stroke 4dp, so the progress arc sits
        // inside the track's band. Round caps extend each arc end by half its stroke width.
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.trackPaint.setColor(this.trackColor);
        this.trackPaint.setStrokeWidth(DisplayUtils.dp2px(this.context,7));
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setColor(context.getResources().getColor(com.ssui.appupgrade.sdk.R.color.colorAccent));
        this.progressPaint.setStrokeWidth(DisplayUtils.dp2px(this.context,4));
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);

        this.labelGap = DisplayUtils.dp2px(getContext(),18);
        this.bottomMargin=DisplayUtils.dp2px(getContext(),10);

        this.prepare();
    }



    /**
     * Runs on every animation frame: it stores the frame's angle and schedules a redraw that reads
     * it.
     */
    private void updateSweep(ValueAnimator animation) {
        this.sweep = (Float) animation.getAnimatedValue();

        invalidate();
    }

    private void animateSweep(float start, float end, int duration) {
        // The animator produces float angles from start to end over the given duration, with the
        // default interpolator.
        ValueAnimator sweepAnimator = ValueAnimator.ofFloat(start, end);
        sweepAnimator.setDuration(duration);
        sweepAnimator.addUpdateListener(animation -> updateSweep(animation));
        sweepAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Arc angles run clockwise from 3 o'clock with y pointing down. So 200° to 340° is an arc
        // across the top, symmetric about 270°, and the progress arc grows clockwise from the same
        // 200° start.
        super.onDraw(canvas);
        // 绘制底弧
        canvas.drawArc(this.arcRect, 200, 140, false, this.trackPaint);
        this.drawLabels(canvas); // 绘制文字
        // 绘制进度弧
        canvas.drawArc(this.arcRect, 200, this.sweep, false, this.progressPaint);
        canvas.save();
        canvas.rotate(this.sweep, this.centerX, radius+topPadding);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the measured width via a right shift; for example 721 becomes 360.
        this.centerX = getMeasuredWidth() >> 1;

        this.arcLeft = (float)(this.centerX-radius);

        captionY=topPadding+radius*0.7f-DisplayUtils.dp2px(getContext(),3);

        arcRect.set(
                this.centerX - this.radius,
                this.topPadding,this.centerX + this.radius,
                this.radius*2+this.topPadding
        );
        // The arc ends at 200° and 340° lie radius·sin 20° ≈ 0.34·radius above the circle centre,
        // i.e. at topPadding + 0.66·radius. Cutting the height at topPadding + 0.7·radius + 6dp
        // keeps those ends visible and hides the rest of the circle. With radius 75 px and density
        // 2, that is 24 + 52.5 + 12 = 88.5, truncated to 88.
        int height = (int)(topPadding+radius*0.7f+DisplayUtils.dp2px(getContext(),6));
        // The width from super.onMeasure is kept; only the height is replaced.
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * times scales the full 140° track: 0.5 animates sweep from 0 to 70° over 3000 ms, and 1 fills
     * the track. Each call restarts from 0.
     */
    public void setTimes(float times){
        animateSweep(0f, 140f * times, 3000);
    }

}
