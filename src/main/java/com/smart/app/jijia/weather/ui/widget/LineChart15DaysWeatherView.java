/*
 * Shows a horizontally scrolling 15-day forecast in which each item places two marker views
 * according to its temperatures, and smooth high and low curves are then drawn through those
 * markers on top of the items. setData stores the caller's high and low ranges and hands the list
 * to the adapter. DayViewHolder turns each temperature into margins. dispatchDraw then reads back
 * the laid-out marker positions of the visible children, fits a parametric cubic spline through
 * them, and draws the curves and dots. Scroll and touch handling track whether the list rests at
 * its right end; from there, a further leftward pull or a tap on the guide item fires the jump
 * listener.
 */
package com.smart.app.jijia.weather.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ad.nativeAd.AbsNativeAdView;
import com.smart.app.jijia.weather.databinding.Weather15DaysItemBinding;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.system.commonlib.util.DrawableCreater;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.commonlib.widget.OnRvItemEventListenerAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import theme.ThemeColors;

public class LineChart15DaysWeatherView extends RecyclerView {

    /**
     * Holds one column's forecast. itemType -1 marks a guide column instead of a day, and payload
     * travels with the DayData that item clicks forward.
     */
    public static class DayData<T> {
        public int itemType = 1;
        public String weekLabel;
        public String dateLabel;
        public String rawDate;
        public int dayIconRes;
        public String dayWeatherText;
        public int highTemp;
        public int lowTemp;
        public String precipChance;
        public int nightIconRes;
        public String nightWeatherText;
        public String windText;
        public String extraText;
        public T payload; // 回传数据
        public String dayTempColorHex;
        public String textColorHex;

        /**
         * Returns the chance for display, showing 5% whenever the source says exactly 0%. Any
         * other value, including null, is returned unchanged.
         */
        public String precipText() {
            if ("0%".equals(precipChance)) {
                return "5%"; // 单位是%
            }
            return precipChance;
        }

        /**
         * 白天是否是雨/雪天气
         */
        public boolean isRainOrSnowDay() {
            // A null dayWeatherText throws NullPointerException inside the try, so missing text
            // counts as neither rain nor snow.
            try {
                return dayWeatherText.contains("雨") || dayWeatherText.contains("雪");
            } catch (Exception e) {
            }

            return false;
        }

        /**
         * 夜间是否是雨/雪天气
         */
        public boolean isRainOrSnowNight() {
            // Same rule as the day check, applied to nightWeatherText.
            try {
                return nightWeatherText.contains("雨") || nightWeatherText.contains("雪");
            } catch (Exception e) {
            }

            return false;
        }

        /**
         * 是否没有降雨/降雪概率信息
         */
        public boolean noPrecip() {
            try {
                // True both when precipChance is null and when it is empty.
                return TextUtils.isEmpty(precipChance);
            } catch (Exception e) {
            }
            return false;
        }

        /**
         * The daytime percentage is shown only when the day weather mentions rain or snow, a
         * chance value exists, and DateUtils.isBeforeToday does not report rawDate as past. Any
         * exception along the way yields false.
         */
        public boolean hasDayPrecipAlert() {
            try {
                DebugLogUtil.debug("下雨概率", "date：" + dateLabel);
                return isRainOrSnowDay() && !noPrecip() && !DateUtils.isBeforeToday(rawDate);
            } catch (Exception e) {
            }

            return false;
        }

        /**
         * Night counterpart of hasDayPrecipAlert, sharing the same precipChance and date checks.
         */
        public boolean hasNightPrecipAlert() {
            try {
                return isRainOrSnowNight() && !noPrecip() && !DateUtils.isBeforeToday(rawDate);
            } catch (Exception e) {
            }

            return false;
        }
    }

    /**
     * Wraps a freshly inflated item binding in a DayViewHolder for every view type; binding to
     * data goes through the base class.
     */
    private class DaysAdapter extends BaseMultiItemAdapter {
        public DaysAdapter(Context context) {
            super(context);
        }

        @Override
        protected void onItemBindViewHolder(@NonNull BaseViewHolder<Object> holder, Object model, int position) {
            super.onItemBindViewHolder(holder, model, position);
        }

        @Override
        protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Weather15DaysItemBinding binding = Weather15DaysItemBinding.inflate(layoutInflater, parent, false);
            return new DayViewHolder(mContext, binding);
        }
    }

    private class DayViewHolder extends BaseViewHolder<DayData> {
        private Weather15DaysItemBinding binding;
        /**
         * Vertical distance in pixels (30dp) over which each marker moves between the extremes of
         * its range.
         */
        int maxBarHeight;
        /**
         * Pixel height (80dp) that the marker margins always add up to, so every day item keeps
         * the same height.
         */
        int trackHeight;
        Drawable gradientBackground;

        public DayViewHolder(Context context, @NonNull Weather15DaysItemBinding binding) {
            super(context, binding.getRoot());
            this.itemView.setOnClickListener(this);
            this.binding = binding;
            maxBarHeight = DensityUtils.dp2px(context, 30);
            trackHeight = DensityUtils.dp2px(context, 80);

            // The root item view keeps the two marker spaces so that dispatchDraw can read their
            // positions after layout.
            binding.getRoot().setPoint1(binding.point1Space);
            binding.getRoot().setPoint2(binding.point2Space);

            // 当天的背景
            gradientBackground = DrawableCreater.create(context)
                    .setOrientation(GradientDrawable.Orientation.TOP_BOTTOM)
                    .setColors(new int[]{Color.TRANSPARENT, 0x4C000000, Color.TRANSPARENT})
                    .build();
        }

        @Override
        public void onBindViewHolder(DayData data, int position) {
            super.onBindViewHolder(data, position);
            // Reset on every bind because holders are recycled. A guide bind sets it false, so a
            // later day bind must turn it back on.
            binding.getRoot().showLine = true;
            // itemType -1 turns the cell into a guide. It joins no curve, hides the weather
            // content, and a tap calls jumpListener with a null view.
            if (data.itemType == -1) {
                binding.getRoot().showLine = false;
                binding.weatherLayout.setVisibility(View.GONE);
                binding.weatherLayout2.setVisibility(View.INVISIBLE);
                binding.guideLayout.setVisibility(View.VISIBLE);
                binding.guideLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (jumpListener != null) {
                            jumpListener.onClick(null);
                        }
                    }
                });
                return;
            }

            binding.weatherLayout.setVisibility(View.VISIBLE);
            binding.guideLayout.setVisibility(View.GONE);
            binding.weatherLayout2.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.point1Space
                    .getLayoutParams();
            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) binding.point2Space
                    .getLayoutParams();
            int topMargin = 0;
            // The top margin grows as the high falls below highMax. With highMax 30, highMin 20, a
            // high of 25 and a 90 px maxBarHeight, 90*5/10 gives 45 px; integer division truncates
            // any remainder. When max equals min the division is skipped and the margin stays 0.
            if (highMax != highMin) {
                topMargin = maxBarHeight * Math.abs(data.highTemp - highMax) / Math.abs(highMax - highMin);
            }
            layoutParams1.topMargin = topMargin;

            //底部margin
            int bottomMargin = 0;
            // The low marker rises from the bottom as the low exceeds lowMin. With lowMin 10,
            // lowMax 16, a low of 13 and 90 px, 90*3/6 gives 45 px of bottom margin.
            if (lowMax != lowMin) {
                bottomMargin = maxBarHeight * Math.abs(data.lowTemp - lowMin) / Math.abs(lowMax - lowMin);
            }
            layoutParams2.bottomMargin = bottomMargin;

            //top 设置为维持container高度不变
            layoutParams2.topMargin = trackHeight - bottomMargin - topMargin;

            binding.weekText.setText(data.weekLabel);
            binding.dateText.setText(data.dateLabel);
            binding.dayWeatherText.setText(data.dayWeatherText);
            binding.dayWeatherText.getPaint().setFakeBoldText(true);
            binding.dayWeatherIcon.setImageResource(data.dayIconRes);
            binding.maxTemperatureText.setText(data.highTemp + "°");
            binding.maxTemperatureText.getPaint().setFakeBoldText(true);
            binding.minTemperatureText.setText(data.lowTemp + "°");
            binding.minTemperatureText.getPaint().setFakeBoldText(true);
            binding.nightWeatherIcon.setImageResource(data.nightIconRes);
            binding.nightWeatherText.setText(data.nightWeatherText);
            binding.windText.setText(data.windText);
            binding.windPowerText.setText(data.extraText);

            // The reminder area keeps its space but is hidden when dayTempColorHex is empty; that
            // same field also supplies the reminder text.
            if (TextUtils.isEmpty(data.dayTempColorHex)) {
                binding.remindLayout.setVisibility(View.INVISIBLE);
            } else {
                binding.remindLayout.setVisibility(View.VISIBLE);
            }
            binding.remindText.setText(data.dayTempColorHex);

            // A missing or malformed textColorHex makes parseColor throw. The exception is
            // swallowed, and the text keeps whatever colour it already had.
            try {
                binding.remindText.setTextColor(Color.parseColor(data.textColorHex));
            } catch (Exception e) {
            }

            binding.nightWeatherText.getPaint().setFakeBoldText(true);

            // The else branches clear the labels so that a recycled holder never shows a previous
            // day's percentage.
            if (data.hasDayPrecipAlert()) {
                binding.dayWeatherIconText.setText(data.precipText());
            } else {
                binding.dayWeatherIconText.setText("");
            }
            if (data.hasNightPrecipAlert()) {
                binding.nightWeatherIconText.setText(data.precipText());
            } else {
                binding.nightWeatherIconText.setText("");
            }

            binding.windText.setText(data.windText);
            binding.windPowerText.setText(data.extraText);
            binding.windPowerText.getPaint().setFakeBoldText(true);

            // Today's item also sets selected, which dispatchDraw turns into white rings around
            // its dots. The else branch clears both for recycled holders.
            if ("今天".equals(data.weekLabel)) { //区别当天
                binding.getRoot().setBackground(gradientBackground);

                binding.getRoot().selected = true;
            } else {
                binding.getRoot().selected = false;
                binding.getRoot().setBackground(null);
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick2(DayData<?> data);
    }

    private Path highPath = new Path();
    private Path lowPath = new Path();

    private Paint highLinePaint;
    private Paint lowLinePaint;
    private Paint dotPaint;
    /**
     * Radius of every temperature dot. highlightRadius is about one dp larger, so today's dots
     * show a thin white ring around them.
     */
    private int dotRadius;
    private int highlightRadius;

    private DaysAdapter adapter;

    public LineChart15DaysWeatherView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        adapter = new DaysAdapter(context);

        // Days run left to right in a single horizontal row.
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(adapter);

        highLinePaint = new Paint();
        highLinePaint.setAntiAlias(true);
        highLinePaint.setStyle(Paint.Style.STROKE);
        highLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 3));
        highLinePaint.setColor(ThemeColors.getPrimaryColor());

        lowLinePaint = new Paint();
        lowLinePaint.setAntiAlias(true);
        lowLinePaint.setStyle(Paint.Style.STROKE);
        lowLinePaint.setStrokeWidth(DensityUtils.dp2px(context, 3));
        lowLinePaint.setColor(0xff1B82FD);

        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);

        dotRadius = DensityUtils.dp2px(context, 4);
        highlightRadius = DensityUtils.dp2px(context, 5);

        // Acts only on the down event: if the list already rests at its end, it starts a drag at
        // that position and blocks parent interception. Returning false leaves the gesture to
        // RecyclerView.
        addOnItemTouchListener(new OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        //滚动到最尾部，按下才开始拦截
                        if (atScrollEnd) {
                            touchDownX = e.getX();
                            dragging = true;
                            AbsNativeAdView.disallowParentIntercept(LineChart15DaysWeatherView.this);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        DebugLogUtil.debug("TAG", "ACTION_MOVE");
                        break;
                    }
                }

                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //停止滚动时记录是否已滚动到最尾部
                if (newState == SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (null != layoutManager) {
                        atScrollEnd = !canScrollHorizontally(1);
                    }
                }
            }
        });

        // Only DayData models are forwarded to itemClickListener; clicks on any other model are
        // ignored.
        adapter.setOnRvItemEventListener(new OnRvItemEventListenerAdapter() {
            @Override
            public void onItemClick(View itemView, Object model, int position, int viewType,
                                    Map<String, Object> data) {
                super.onItemClick(itemView, model, position, viewType, data);
                if (model instanceof DayData) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick2((DayData) model);
                    }
                }
            }
        });
    }

    /**
     * One piece of a cubic curve over a local parameter that runs from 0 to 1.
     */
    public class CubicSegment {
        float startValue;
        float slope;
        float curvature;
        float cubicTerm;

        public CubicSegment(float startValue, float slope, float curvature,
                            float cubicTerm) {
            this.startValue=startValue;
            this.slope=slope;
            this.curvature=curvature;
            this.cubicTerm=cubicTerm;
        }

        /**
         * Horner form of startValue + slope·t + curvature·t² + cubicTerm·t³, so evaluate(0)
         * returns startValue.
         */
        public float evaluate(float param){
            return ((cubicTerm * param + curvature) * param + slope) * param + startValue;
        }
    }

    // 计算自然三次样条的各段系数
    private List<CubicSegment> computeSpline(List<Integer> values){
        // Finds the derivative at each knot of a natural cubic spline with unit spacing. It solves
        // the tridiagonal system (diagonal 2, 4, ..., 4, 2; off-diagonals 1) by forward
        // elimination and back substitution. It needs at least two values, which drawCurve
        // ensures.
        List<CubicSegment> splines = new LinkedList<>();
        int count = values.size();
        float[] dN1=new float[count];
        float[] rightSide=new float[count];
        float[] slopes = new float[count];
        // dN1 holds the elimination divisors; the first is 1/2 because the first diagonal entry is
        // 2.
        dN1[0]=0.5f;

        for (int j = 1; j < count - 1; j++) {
            dN1[j]=1 / (4 - dN1[j - 1]);
        }
        // The last row has a diagonal of 2 again, unlike the interior rows with 4.
        dN1[count - 1]=1 / (2 - dN1[count - 2]);

        rightSide[0]=3 * (values.get(1) - values.get(0)) * dN1[0];
        for (int j = 1; j < count - 1; j++) {
            rightSide[j]=(3 * (values.get(j + 1)
                    - values.get(j - 1)) - rightSide[j - 1]
            ) * dN1[j];
        }
        rightSide[count - 1]=(3 * (values.get(count - 1)
                - values.get(count - 2)) - rightSide[count - 2]
        ) * dN1[count - 1];

        // Back substitution starts from the last knot. For values [0, 3], dN1 is [0.5, 2/3] and
        // rightSide is [4.5, 3], so both slopes come out as 3.
        slopes[count - 1]=rightSide[count - 1];

        for (int j = count - 2; j >= 0; j--) {
            slopes[j]=rightSide[j] - dN1[j] * slopes[j + 1];
        }

        // The curvature and cubic terms make each segment end exactly at the next value with the
        // next slope. The [0, 3] example yields 0 + 3t, a straight line.
        for (int j = 0; j < count - 1; j++) {
            splines.add(new CubicSegment(
                    values.get(j),
                    slopes[j],
                    3 * (values.get(j + 1) - values.get(j)) - 2 * slopes[j]
                            - slopes[j + 1],
                    2 * (values.get(j) - values.get(j + 1)) + slopes[j]
                            + slopes[j + 1])
            );
        }
        return splines;
    }

    /**
     * 绘制曲线
     */
    private void drawCurve(List<Point> highTemStyleList, Canvas canvas, Path highCurvePath, Paint linePaint ) {
        //Sl是需要绘制的三次样条数组
        if (highTemStyleList.size() < 2) {
            return;
        }
        // highValues receives the x coordinates and lowValues the y coordinates. Both shared lists
        // are cleared first because drawCurve runs for the high series and then the low series.
        highValues.clear();
        lowValues.clear();
        for (int j = 0; j < highTemStyleList.size(); j++) {
            highValues.add(highTemStyleList.get(j).x);
            lowValues.add(highTemStyleList.get(j).y);
        }

        // x and y are each splined against the point index, giving a parametric curve through
        // markers whose spacing can be uneven.
        List<CubicSegment> slHigh = computeSpline(highValues);

        List<CubicSegment> slLow = computeSpline(lowValues);

        // The path is not reset here; dispatchDraw resets it before each call, or segments would
        // pile up across frames.
        highCurvePath.moveTo(slHigh.get(0).evaluate(0), slLow.get(0).evaluate(0));
        for (int j = 0; j < slHigh.size(); j++) {
            //每段插值12个点
            int count = 4 * 3;
            // k = 12 reaches the next marker exactly, since each segment's evaluate(1) equals the
            // next value. The curve is therefore made of short straight lines joined end to end.
            for (int k = 1; k <= count; k++) {
                float x = slHigh.get(j).evaluate((float) k / count);
                float y = slLow.get(j).evaluate((float) k / count);
                highCurvePath.lineTo(x, y);
            }
        }

        canvas.drawPath(highCurvePath, linePaint);
    }

    Path highCurvePath = new Path();
    Path lowCurvePath = new Path();

    List<Point> highPoints = new LinkedList<>();
    List<Point> lowPoints = new LinkedList<>();

    List<Integer> highValues = new LinkedList<>();
    List<Integer> lowValues = new LinkedList<>();

    /**
     * True while a leftward pull at the list end is being measured from touchDownX.
     */
    boolean dragging = false;

    /**
     * Pairs a marker position with whether its item is today, so that the dots can be drawn after
     * both curves.
     */
    public class MarkedPoint {
        public boolean highlighted; //当天高亮
        public Point point;

        public MarkedPoint(boolean highlighted, Point point) {
            this.highlighted = highlighted;
            this.point = point;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that curves and dots paint over the item content.
        super.dispatchDraw(canvas);

        // Point lists and paths are rebuilt every frame from the current child positions, so the
        // curves move with the items while scrolling.
        clearPoints();
        highCurvePath.reset();
        lowCurvePath.reset();
        highPath.reset();
        lowPath.reset();

        List<MarkedPoint> markedHighPoints = new ArrayList<>();
        List<MarkedPoint> markedLowPoints = new ArrayList<>();

        int count = getChildCount();
        if (count == 0) {
            return;
        }

        // Only attached children are visited, so the curves span just the visible items. Each
        // child must be a LineChat15DayItemView, and guide items with showLine false are skipped.
        for (int i = 0; i < count; i++) {
            LineChat15DayItemView dayItemView = (LineChat15DayItemView) getChildAt(i);
            if (!dayItemView.showLine) {
                continue;
            }
            DebugLogUtil.debug("LineChart15DaysWeatherView", "dispatchDraw view：" + dayItemView);

            View p1 = dayItemView.getPoint1();
            View p2 = dayItemView.getPoint2();

            // Adding the child's offset converts each marker's top-left corner into this view's
            // coordinates.
            int p1Left = dayItemView.getLeft() + p1.getLeft();
            int p1Top = dayItemView.getTop() + p1.getTop();

            Point highP = new Point(p1Left, p1Top); //视窗item位置
            highPoints.add(highP);
            markedHighPoints.add(new MarkedPoint(dayItemView.selected, highP));

            int p2Left = dayItemView.getLeft() + p2.getLeft();
            int p2Top = dayItemView.getTop() + p2.getTop();

            Point lowP = new Point(p2Left, p2Top);
            lowPoints.add(lowP);
            markedLowPoints.add(new MarkedPoint(dayItemView.selected, lowP));
        }

        drawCurve(highPoints, canvas, highCurvePath, highLinePaint);
        drawCurve(lowPoints, canvas, lowCurvePath, lowLinePaint);

        // Dots come after both curves so they cover the line ends. Today's dot first gets a white
        // circle, and the coloured dot is drawn on top of it.
        for (MarkedPoint m : markedHighPoints) {
            if (m.highlighted) { //高亮调高一层级
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(m.point.x, m.point.y, highlightRadius, dotPaint);
            }
            dotPaint.setColor(ThemeColors.getPrimaryColor());
            canvas.drawCircle(m.point.x, m.point.y, dotRadius, dotPaint);
        }

        for (MarkedPoint m : markedLowPoints) {
            if (m.highlighted) { //高亮调高一层级
                dotPaint.setColor(Color.WHITE);
                canvas.drawCircle(m.point.x, m.point.y, highlightRadius, dotPaint);
            }

            dotPaint.setColor(0xff1B82FD);
            canvas.drawCircle(m.point.x, m.point.y, dotRadius, dotPaint);
        }
    }

    public void clearPoints() {
        highPoints.clear();
        lowPoints.clear();
        invalidate();
    }

    private ItemClickListener itemClickListener;

    /**
     * Ranges that DayViewHolder uses to turn temperatures into margins; they come from setData,
     * not from the list itself.
     */
    private int highMax;
    private int highMin;
    private int lowMax;
    private int lowMin;

    /**
     * The ranges are stored before the adapter receives the list, so any bind of the new items
     * sees the new values.
     */
    public void setData(List<DayData> list, int max, int min, int maxLow, int minLow) {
        this.highMax = max;
        this.highMin = min;
        this.lowMax = maxLow;
        this.lowMin = minLow;
        adapter.setData(list);
    }

    float touchDownX;
    View.OnClickListener jumpListener;
    boolean atScrollEnd = false;

    private void resetDrag() {
        dragging = false;
        touchDownX = 0;
    }

    /**
     * Lets a leftward pull at the list end act as a jump gesture. While at the end, a move more
     * than 20 px left of touchDownX resets the drag, calls jumpListener with this view and
     * consumes the event. For example, a down at x 300 and a move to 275 gives 25 > 20, which
     * fires the jump.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Each gesture starts with cleared drag state and first keeps the parent from
                // taking the touch.
                resetDrag();

                AbsNativeAdView.disallowParentIntercept(this); // disable parent intercept
                //滚动到最尾部，按下才开始拦截
                if (atScrollEnd) {
                    touchDownX = e.getX();
                    dragging = true;
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                DebugLogUtil.debug("LineChart15DaysWeatherView", "move 1vent.getX()：" + e.getX());
                //触发滑动，需要禁止父布局拦截
                if (atScrollEnd && !dragging) {
                    touchDownX = e.getX();
                    dragging = true;
                    AbsNativeAdView.disallowParentIntercept(this); // disable parent intercept
                } else if (atScrollEnd && dragging) {

                    AbsNativeAdView.disallowParentIntercept(this); // disable parent intercept

                    float curX = e.getX();
                    if (touchDownX - curX > 20) {
                        DebugLogUtil.debug("LineChart15DaysWeatherView", "ACTION_MOVE beyond edge");
                        resetDrag();
                        if (jumpListener != null) {
                            jumpListener.onClick(this);
                        }
                        return true;
                    }
                } else {
                    // Away from the end, the parent is allowed to intercept the gesture again.
                    AbsNativeAdView.allowParentIntercept(this); //允许父布局拦截事件
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The end of a gesture clears the drag state and hands interception back to the
                // parent.
                resetDrag();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            }
        }

        // Apart from a fired jump, events still reach RecyclerView, so normal scrolling continues.
        return super.onTouchEvent(e);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnJumpListener(OnClickListener listener) {
        this.jumpListener = listener;
    }
}
