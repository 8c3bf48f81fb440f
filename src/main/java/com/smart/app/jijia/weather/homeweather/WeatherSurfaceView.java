/*
 * View that fills its whole area with a vertical two-colour gradient chosen by WeatherType.
 * setWeatherType stores the region code and the type, and asks for a redraw only when the type
 * changed. onDraw runs the top colour at y 0 to the bottom colour at the view's height.
 */
package com.smart.app.jijia.weather.homeweather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Background of the home tab that follows the weather of the city on screen: one colour gradient
 * per weather type.
 */
public class WeatherSurfaceView extends View {

    public enum WeatherType {
        SUNNY("#3E8DF3", "#8CC4FF"),
        CLOUDY("#4F86C6", "#A3C3E6"),
        RAIN("#45576E", "#8798AE"),
        GRAY_DAY("#6B7B8C", "#AEB8C2"),
        SAND_DAY("#9C8A6A", "#CDBE9E"),
        SNOW("#7A98B8", "#D5E2EF");

        final int topColor;
        final int bottomColor;

        /**
         * Colours are parsed once, when the enum constants are created; an invalid colour string
         * would make class initialization fail with IllegalArgumentException.
         */
        WeatherType(String top, String bottom) {
            this.topColor = Color.parseColor(top);
            this.bottomColor = Color.parseColor(bottom);
        }
    }

    private final Paint paint = new Paint();
    private String regionCode;
    private WeatherType weatherType = WeatherType.SUNNY;

    public WeatherSurfaceView(Context context) {
        this(context, null);
    }

    public WeatherSurfaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given weather for the region with this code. */
    public void setWeatherType(String regionCode, WeatherType type) {
        // A null type is ignored entirely, so the region code is not updated either.
        if (type == null) {
            return;
        }
        boolean changed = type != weatherType;
        this.regionCode = regionCode;
        this.weatherType = type;
        if (changed) {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shader is rebuilt on every draw, so it follows the current height after a resize;
        // CLAMP repeats the edge colours beyond the gradient's ends.
        paint.setShader(new LinearGradient(0, 0, 0, getHeight(), weatherType.topColor,
                weatherType.bottomColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
