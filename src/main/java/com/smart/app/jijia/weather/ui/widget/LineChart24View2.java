/*
 * A horizontal RecyclerView that shows one column per hourly WeatherItem and draws a smooth curve
 * through a marker view in each visible column. setChartData stores the temperature range and
 * passes the items to the adapter. Each ChartViewHolder then sizes two spacer views so the
 * marker's offset grows with the item's distance from maxTemp. On every dispatchDraw the view
 * collects the marker positions of the visible children and fits separate cubic splines through
 * their x and y coordinates. It strokes the result as short line pieces and then paints the dots
 * over it, with a white ring on the highlighted item.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.app.jijia.weather.databinding.Weather24HourItem2Binding;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LineChart24View2 extends RecyclerView {

    private ChartAdapter adapter;

    private OnChartItemClickListener itemClickListener;

    /**
     * Set by setChartData and read by ChartViewHolder when scaling the spacer heights.
     */
    private int minTemp, maxTemp;

    public interface OnChartItemClickListener {
        void onItemClick3(WeatherItem item);
    }

    private Paint linePaint;

    private Paint dotPaint;

    private Path overlayPath = new Path();

    private int dotRadius;

    private int highlightRadius;

    /**
     * Read from attribute index 0 of the styleable, defaulting to true; when false, the "now" item
     * gets neither the label nor the highlight.
     */
    private boolean highlightCurrent = true;

    /**
     * Rebuilt on every draw from the visible children, in child order, and emptied by clearPoints.
     */
    List<Point> points = new LinkedList<>();


    Path curvePath = new Path();


    /**
     * Scratch lists that drawSpline refills on each call, so x and y each get their own spline
     * against the point index.
     */
    List<Integer> xValues = new LinkedList<>();

    List<Integer> yValues = new LinkedList<>();

    /**
     * One cubic piece start + slope·t + quadratic·t² + cubic·t³, running from one data value at
     * t=0 to the next at t=1.
     */
    public class SplineSegment {
        float start;
        float slope;
        float quadratic;
        float cubic;

        public SplineSegment(float start, float slope, float quadratic, float cubic) {
            this.start = start;
            this.slope = slope;
            this.quadratic = quadratic;
            this.cubic = cubic;
        }

        /**
         * Horner's rule. At t=0 this yields start. At t=1 the coefficients from
         * computeSplineSegments add up to the next data value, so neighbouring pieces join.
         */
        public float evaluate(float time) {
            float value = cubic * time + quadratic;
            value = value * time + slope;
            value = value * time + start;
            return value;
        }
    }


    public LineChart24View2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LineChart24ViewNew);
        highlightCurrent = ta.getBoolean(0, true);
        ta.recycle();

        adapter = new ChartAdapter(context);

        // Items are laid out left to right, and each visible child contributes one curve point.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);

        //初始化画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xF2FC4B4B);
        linePaint.setStrokeWidth(DensityUtils.dp2px(context, 3));

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xF2FC4B4B);


        // The white highlight circle is 1dp wider than the red dot drawn over it, so it shows as a
        // thin ring.
        dotRadius = DensityUtils.dp2px(context, 4);
        highlightRadius = DensityUtils.dp2px(context, 5);


        // The adapter is filled only through setChartData, so the click data is cast to
        // WeatherItem.
        adapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View view, Object data, int adapterPos, int spanIndex, Map<String, Object> stringObjectMap) {
                super.onItemClick(view, data, adapterPos, spanIndex, stringObjectMap);
                DebugLogUtil.d("jiating", "setOnRvItemEventListener...LineChart24View");
                if (itemClickListener != null) {
                    itemClickListener.onItemClick3((WeatherItem) data);
                }
            }

        });
    }


    /**
     * Builds a natural cubic spline with unit spacing between values. It solves the tridiagonal
     * system (rows 2 1 / 1 4 1 / 1 2) for the slopes by forward elimination into c and d, then
     * back substitution into x. It needs at least two values: y.get(1) fails on one. Example
     * y=[0,3]: c=[0.5, 2/3], d=[4.5, 3], x=[3, 3], giving one segment 0 + 3t with quadratic and
     * cubic 0, a straight line.
     */
    private List<SplineSegment> computeSplineSegments(List<Integer> y) {
        float[] d = new float[y.size()];//D
        float[] c = new float[y.size()];//C
        float[] x = new float[y.size()];
        int size = x.length;//数组d,c,x都是同样长度，也就是所有的数据量，尾标可以从0到size-1
        // The first row is 2·D0 + D1, so its pivot is 2 and c0 is its reciprocal.
        c[0] = 0.5f;              //初始化C0, C0=1/2
        for (int i = 1; i <= size - 2; i++) {
            // Interior rows are D(i-1) + 4·Di + D(i+1); each pivot is reduced by the previous
            // elimination.
            c[i] = 1 / (4 - c[i - 1]);
        }
        // The last row mirrors the first, with diagonal 2.
        c[size - 1] = 1 / (2 - c[size - 2]);
        d[0] = 3 * (y.get(1) - y.get(0)) * c[0];
        for (int i = 1; i <= size - 2; i++) {
            d[i] = (3 * (y.get(i + 1) - y.get(i - 1)) - d[i - 1]) * c[i];
        }
        d[size - 1] = (3 * (y.get(size - 1) - y.get(size - 2)) - d[size - 2]) * c[size - 1];
        // Back substitution starts from the last slope and walks toward index 0.
        x[size - 1] = d[size - 1];//这样就求出了最后一列X,并依次往前求值直到第一列
        for (int i = size - 2; i >= 0; i--) {
            x[i] = d[i] - c[i] * x[i + 1];
        }

        List<SplineSegment> segments = new LinkedList<>();

        for (int i = 0; i < size - 1; i++) {
            // Hermite form uses the values y(i), y(i+1) and the slopes x[i], x[i+1]. The curve
            // therefore passes through both ends with the solved slopes, which keeps neighbouring
            // segments smooth.
            SplineSegment segment = new SplineSegment(y.get(i), x[i], 3 * (y.get(i + 1) - y.get(i)) - 2 * x[i] - x[i + 1], 2 * (y.get(i) - y.get(i + 1)) + x[i] + x[i + 1]);
            segments.add(segment);
        }

        return segments;
    }


    /**
     * Treats the points as a parametric curve over their index, so x is interpolated as well as y.
     */
    private void drawSpline(List<Point> points, Canvas canvas, Path path, Paint linePaint) {

        xValues.clear();
        yValues.clear();

        //量一个坐标
        for (int i = 0; i < points.size(); i++) {
            xValues.add(points.get(i).x);
            yValues.add(points.get(i).y);
        }

        // a spline needs at least two points
        if (points.size() < 2) {
            return;
        }

        //计算样条
        List<SplineSegment> xSegments = computeSplineSegments(xValues);
        List<SplineSegment> ySegments = computeSplineSegments(yValues);

        path.moveTo(xSegments.get(0).evaluate(0), ySegments.get(0).evaluate(0));

        // Each segment is sampled at t = j/12 for j=1..12 and joined with straight lines. Four
        // points give 3 segments and 36 lineTo calls, and each t=1 sample lands exactly on the
        // next point.
        int sliceCount = 12;

        for (int i = 0; i < xSegments.size(); i++) {
            for (int j = 1; j <= sliceCount; j++) {
                float ratio = j * 1f / sliceCount;
                path.lineTo(xSegments.get(i).evaluate(ratio), ySegments.get(i).evaluate(ratio));
            }
        }

        canvas.drawPath(path, linePaint);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        // Calling super first draws the children, so the curve and dots appear on top of them.
        super.dispatchDraw(canvas);

        clearPoints();
        curvePath.reset();
        overlayPath.reset();
        List<ChartPoint> chartPoints = new ArrayList<>();

        //遍历所有的item,添加坐标点
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            LineChart24ViewItemView child = (LineChart24ViewItemView) getChildAt(i);
            View point = child.getPoint1();

            // The marker's offset within its own parent is added to the child's position. This
            // equals chart coordinates only when the marker is a direct child of the item view.
            // The point is the marker's top-left corner.
            int left = child.getLeft() + point.getLeft();
            int top = child.getTop() + point.getTop();

            canvas.drawCircle(left, top, dotRadius, dotPaint);//画点
            points.add(new Point(left, top));
            {
                //先记录重要点
                ChartPoint chartPoint = new ChartPoint(new Point(left, top));
                // Copies the flag that ChartViewHolder set during binding.
                chartPoint.highlighted = child.highlighted;
                chartPoints.add(chartPoint);
            }

        }

        drawSpline(points, canvas, curvePath, linePaint);


        // This second pass runs after the curve, so the dots cover the line ends.
        for (ChartPoint point : chartPoints) {
            //绘制高亮点
            if (point.highlighted) {
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(point.point.x, point.point.y, highlightRadius, dotPaint);
            }

            // Restores the colour each time because the highlight branch changes the shared paint.
            // Without this, later dots and the next frame's first-pass dots would be white.
            dotPaint.setColor(0xF2FC4B4B);
            canvas.drawCircle(point.point.x, point.point.y, dotRadius, dotPaint);
        }


        canvas.drawPath(overlayPath, linePaint);
    }

    public void clearPoints() {
        points.clear();
        invalidate();
    }

    /**
     * The range is stored before setData, so items bound afterward use it. Temperatures are
     * expected to lie within [minTemp, maxTemp].
     */
    public void setChartData(List<WeatherItem> data, int maxTemp, int minTemp) {
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        adapter.setData(data);
    }

    /**
     * A per-frame snapshot of one marker position and whether it gets the white ring.
     */
    public class ChartPoint {
        public Point point;
        public boolean highlighted = false;

        public ChartPoint(Point point) {
            this.point = point;
        }
    }

    /**
     * Every item uses the same ChartViewHolder, whatever the viewType.
     */
    private class ChartAdapter extends BaseMultiItemAdapter {

        public ChartAdapter(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object data, int adapterPosition) {
            super.onItemBindViewHolder(holder, data, adapterPosition);
        }

        @Override
        protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Weather24HourItem2Binding binding = Weather24HourItem2Binding.inflate(layoutInflater, parent, false);

            ChartViewHolder holder = new ChartViewHolder(mContext, binding);
            return holder;
        }

    }

    /**
     * In binding, isNow is checked first, then isSunup, then isSunset.
     */
    public static class WeatherItem {
        public String time;
        public String weather;
        public int icon;
        public int temperature;//温度
        public boolean isNow;//当前时刻
        public boolean isSunup;
        public boolean isSunset;
    }

    private class ChartViewHolder extends BaseViewHolder<WeatherItem> {
        private Weather24HourItem2Binding binding;
        int padding;
        int barMaxHeight;
        Drawable nowBackground;

        public ChartViewHolder(@NonNull Context context, @NonNull Weather24HourItem2Binding binding) {
            super(context, binding.getRoot());
            this.itemView.setOnClickListener(this);
            this.binding = binding;
            padding = DensityUtils.dp2px(context, 10);
            barMaxHeight = DensityUtils.dp2px(context, 70);
            // dispatchDraw finds the marker through this reference, so the binding root must be a
            // LineChart24ViewItemView.
            binding.getRoot().setPoint1(binding.point1Space);
            // A vertical gradient, transparent at the top and bottom and translucent black in the
            // middle, used only behind the "now" item.
            nowBackground = DrawableCreater.create(context).setOrientation(GradientDrawable.Orientation.TOP_BOTTOM).setColors(new int[]{0x00000000, 0x4C000000, 0x00000000}).build();
        }

        @Override
        public void onBindViewHolder(WeatherItem data, int adapterPos) {
            super.onBindViewHolder(data, adapterPos);

            ViewGroup.MarginLayoutParams params = (MarginLayoutParams) binding.space1.getLayoutParams();

            ViewGroup.MarginLayoutParams params2 = (MarginLayoutParams) binding.space2.getLayoutParams();

            int h = 0;

            // When all temperatures are equal, this skips the division by zero and leaves h at 0.
            if (maxTemp != minTemp) {
                // Integer math truncates. Example: max 30, min 20, barMaxHeight 210px, temperature
                // 25 gives h = 210·5/10 = 105 and h2 = 105. Temperature 30 gives h = 0.
                h = barMaxHeight * Math.abs(data.temperature - maxTemp) / Math.abs(maxTemp - minTemp);
            }

            int h2 = barMaxHeight - h;

            // For in-range temperatures the two spacers always total barMaxHeight + padding, so
            // every item has the same height and only the marker shifts.
            params.height = h + padding;
            params2.height = h2;


            binding.weatherText.setText(data.weather);
            binding.weatherText.getPaint().setFakeBoldText(true);
            binding.temperatureText.setText(data.temperature + "°");
            binding.temperatureText.getPaint().setFakeBoldText(true);
            binding.weatherIconImg.setImageResource(data.icon);
            binding.temperatureText.getPaint().setFakeBoldText(true);

            // recycled views must not keep the "now" highlight
            binding.getRoot().setBackground(null);
            binding.getRoot().highlighted = false;

            // Sunrise and sunset replace the temperature text with a label, and only the "now"
            // branch sets the highlight.
            if (highlightCurrent && data.isNow) {
                binding.timeText.setText("现在");
                binding.getRoot().setBackground(nowBackground);
                binding.getRoot().highlighted = true;
            } else if (data.isSunup) {
                binding.timeText.setText(data.time);
                binding.temperatureText.setText("日出");
            } else if (data.isSunset) {
                binding.timeText.setText(data.time);
                binding.temperatureText.setText("日落");
            } else {
                binding.timeText.setText(data.time);
                binding.getRoot().setBackground(null);
            }
        }
    }


    public void setOnRvItemEventListener(OnChartItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


}
