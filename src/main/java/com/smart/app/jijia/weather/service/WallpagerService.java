/*
 * Runs a live wallpaper that draws a short weather animation over a background, which is either
 * the user's current wallpaper image or a solid color picked from the weather code. Static helpers
 * pack weather data, per-weather switches and an on/off flag into Intents and start this service.
 * onStartCommand stores each value in service fields and pushes it to every registered
 * WeatherEngine. onCreateEngine seeds each new engine from those same fields. While visible, each
 * engine draws frames through the shared handler every 28 ms for a window of about 300 frames,
 * then stops and leaves only a static background.
 */
package com.smart.app.jijia.weather.service;

import android.Manifest;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.SurfaceHolder;

import androidx.core.content.ContextCompat;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.app.jijia.weather.analysis.DataMap;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.DensityUtils;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.activeupload.EventReporter;
import app.launch.PreferenceHelper;
import app.widget.notification.LaunchNotificationScheduler;
import weather.resources.WeatherIconMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Holds the latest weather state for the whole process, so that engines created later (for example
 * a preview) start with the same values as the engines already running.
 */
public class WallpagerService extends WallpaperService {
    /**
     * Created when the service is constructed; every engine posts its frame runnable here, so all
     * animation runs on that handler's thread.
     */
    private final Handler handler = new Handler();
    /**
     * Points at the most recently created engine only; engines created earlier stay reachable only
     * through the engines list.
     */
    public WeatherEngine engine;
    /**
     * Every engine that has not been destroyed. onStartCommand sends each update to all of them,
     * and WeatherEngine.onDestroy removes its own entry.
     */
    private final List<WeatherEngine> engines = new ArrayList<>();
    /**
     * Service-level copies of the engine settings, kept only so onCreateEngine can seed new
     * engines with the last values received.
     */
    private boolean wallpaperEnabled = true;
    private boolean sunSwitch = true;
    private boolean noSunSwitch = true;
    private boolean cloudSwitch = true;
    private boolean rainSwitch = true;
    private boolean snowSwitch = true;

    public static String EXTRA_TEMPERATURE="temperature";
    public static String EXTRA_WEATHER="weather";
    public static String EXTRA_WEATHER_CODE="weather_code";
    public static String EXTRA_ACTION="action";

    /**
     * Integer weather types carried in EXTRA_WEATHER. An engine starts with WEATHER_OTHER until
     * setWeatherType is called.
     */
    public static int WEATHER_RAIN=1;
    public static int WEATHER_SNOW=2;
    public static int WEATHER_CLOUDY =3;
    public static int WEATHER_OVERCAST=4;
    public static int WEATHER_SUNNY=0;
    public static int WEATHER_DUST =5;
    public static int WEATHER_OTHER =6;
    static String  TAG= "WallpagerService11";

    /**
     * Last values received by onStartCommand. weatherCode stays null until an intent carries
     * EXTRA_WEATHER_CODE, and that null is copied into each new engine.
     */
    private int temperature;
    private int weatherType;
    private String weatherCode;
    /**
     * Compares the package of the current live wallpaper with this app's package. A static image
     * wallpaper gives a null info and returns false. The component class is only logged, so any
     * live wallpaper from this package counts as active.
     */
    public static boolean isWallpaperActive(Context context){
        DebugLogUtil.log(TAG," isWallPaperExist");
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo info = wallpaperManager.getWallpaperInfo();
        DebugLogUtil.log(TAG," isWallPaperExist:"+info);
        if(info!=null){
            DebugLogUtil.log(TAG," info.getPackageName:"+info.getPackageName());
            DebugLogUtil.log(TAG," info.getComponent().getClassName:"+info.getComponent().getClassName());
        }
        return  (info!=null&&info.getPackageName().equals(context.getPackageName()));
    }
    /**
     * Only writes the preference asynchronously; context is unused. Running engines are not told
     * here, which is what sendActionExtra does.
     */
    public static void setWallpaperEnabled(Context context, boolean enabled) {
        PreferenceHelper.putBooleanAsync("switch_open_wallpaper", enabled);
    }

    /**
     * Returns true when the preference has never been written.
     */
    public static boolean isWallpaperSwitchOn(Context context){
        DebugLogUtil.log(TAG," isWallPaperExist");
        return PreferenceHelper.getBoolean2("switch_open_wallpaper", true);
    }
    /**
     * onStartCommand copies this flag into every engine as wallpaperEnabled. Any exception from
     * startService is swallowed, so the update is simply dropped.
     */
    public static void sendActionExtra(Context context,boolean isButtonOn){
        Intent intent=new Intent(context,WallpagerService.class);
        try{
            intent.putExtra(EXTRA_ACTION,isButtonOn);
            context.startService(intent);
        }catch (Exception ee){
        }
    }
    /**
     * 发送当前壁纸的天气数据
     */
    public static void sendWeatherData(Context context, AddedRegion currentRegion) {
        Intent intent=new Intent(context,WallpagerService.class);
        try{
        // Classifies the current weather description by substring tests in a fixed order, and the
        // first match wins. Rain is tested before snow, so a description containing both
        // characters becomes WEATHER_RAIN. The sand, fog, haze and dust characters all map to
        // WEATHER_DUST, and anything unmatched becomes WEATHER_OTHER.
        int weatherType=
                (currentRegion.nowWeather.getCurrent().getWeather().contains("雨"))
                     ?WEATHER_RAIN:(currentRegion.nowWeather.getCurrent().getWeather().contains("雪"))
                         ?WEATHER_SNOW:(currentRegion.nowWeather.getCurrent().getWeather().contains("晴"))
                              ?WEATHER_SUNNY:(currentRegion.nowWeather.getCurrent().getWeather().contains("多云"))
                                    ?WEATHER_CLOUDY
                                    :(currentRegion.nowWeather.getCurrent().getWeather().contains("阴"))?WEATHER_OVERCAST
                                :(currentRegion.nowWeather.getCurrent().getWeather().contains("沙"))?WEATHER_DUST:
                                (currentRegion.nowWeather.getCurrent().getWeather().contains("雾"))?WEATHER_DUST:
                                        (currentRegion.nowWeather.getCurrent().getWeather().contains("霾"))?WEATHER_DUST:
                                                (currentRegion.nowWeather.getCurrent().getWeather().contains("尘"))?WEATHER_DUST:
                                                        WEATHER_OTHER;
        intent.putExtra(EXTRA_WEATHER,weatherType);
        intent.putExtra(EXTRA_WEATHER_CODE,currentRegion.nowWeather.getCurrent().getWeatherCode());
        // Integer.parseInt runs here for logging, before any temperature extra is put. A value
        // such as "12.5" or a null region throws, the catch below swallows it, and no intent is
        // sent at all, not even the weather type already stored.
        DebugLogUtil.d(TAG,"Integer.parseInt(currentRegion.mNowWeather.getCurrent().getTemperature()):"+Integer.parseInt(currentRegion.nowWeather.getCurrent().getTemperature()));
        intent.putExtra(EXTRA_TEMPERATURE,Integer.parseInt(currentRegion.nowWeather.getCurrent().getTemperature()));
        context.startService(intent);
        }catch (Exception ee){
        }
    }

    /**
     * 发送动态壁纸开关
     */
    public static void sendWallpaperSwitches(Context context, boolean wallPaperSunSwitch, boolean wallPaperNoSunSwitch,
                                             boolean wallPaperCloudSwitch, boolean wallPaperRainSwitch, boolean wallPaperSnowSwitch) {
        // All five keys are always put together, because onStartCommand applies the switches only
        // when every one of them is present.
        Intent intent = new Intent(context, WallpagerService.class);
        try {
            intent.putExtra("wallPaperSunSwitch", wallPaperSunSwitch);
            intent.putExtra("wallPaperNoSunSwitch", wallPaperNoSunSwitch);
            intent.putExtra("wallPaperCloudSwitch", wallPaperCloudSwitch);
            intent.putExtra("wallPaperRainSwitch", wallPaperRainSwitch);
            intent.putExtra("wallPaperSnowSwitch", wallPaperSnowSwitch);
            context.startService(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        return super.bindService(service, conn, flags);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs only when this app's wallpaper is current. A background thread waits 2 seconds,
        // then sets the scheduler's static delay to 0 so the update is scheduled at once, and
        // restores 900 afterwards so later scheduling keeps its usual delay.
        if(isWallpaperActive(this)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Thread.sleep(2000);
                        LaunchNotificationScheduler.UPDATE_DELAY_SECONDS=0;
                        LaunchNotificationScheduler.scheduleUpdate(WallpagerService.this);
                        LaunchNotificationScheduler.UPDATE_DELAY_SECONDS=900;
                    }catch (Exception e){
                        Log.e(TAG," onCreate",e);
                    }
                }
            }).start();
        }
    }

    @Override
    public Engine onCreateEngine() {
        // Each system request gets a new engine, registered for broadcasts and seeded from the
        // service fields. Calling setWeatherType before any surface exists builds rain or snow
        // particles against a 0 by 0 area, so every one starts at (0,0) until onSurfaceChanged
        // rebuilds them.
        engine = new WeatherEngine();
        engines.add(engine);
        engine.setWallpaperEnabled(wallpaperEnabled);
        engine.setWeatherSwitches(sunSwitch, noSunSwitch, cloudSwitch, rainSwitch, snowSwitch);
        engine.setWeatherType(weatherType);
        engine.setWeatherCode(weatherCode);
        engine.setTemperature(temperature);
        return engine;
    }

    /**
     * One wallpaper instance, for example the home screen or the picker preview. It owns its
     * surface size, particles, bitmaps and frame counter, and it animates only while visible.
     */
    class WeatherEngine extends Engine {
        private Paint bitmapPaint; // 用于绘制Bitmap的画笔

        private Paint gradientPaint; // 用于绘制渐变背景的画笔


        private boolean showRain =false;
        /**
         * Per-engine copies of the weather switches, read by isWeatherDisabled to decide whether a
         * type animates outside preview.
         */
        private boolean sunSwitch =true;
        private boolean noSunSwitch =true;
        private boolean cloudSwitch =true;
        private boolean rainSwitch =true;
        private boolean snowSwitch =true;
        /**
         * Counts frames since the animation last started. Values up to 300 animate.
         * Integer.MAX_VALUE - 100 is written to force the stop branch while leaving room for a
         * later increment without overflow.
         */
        private int frameCount;
        private Paint particlePaint = new Paint();
        /**
         * Refreshed from Engine.isPreview() on each visibility change. In preview, disabled types
         * still animate and every timeline loops instead of stopping.
         */
        boolean isPreview = false;

        /**
         * 每天首次记录日期并上报壁纸使用情况
         */
        public void reportDailyUsage() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String currentDate = dateFormat.format(new Date());

                    // 获取上次记录的日期
                    String lastDate = PreferenceHelper.getString2("deskwallpaper_dau_last_stats_date", "");

                    // 如果当前日期与上次记录的日期不同，则进行上报
                    if (!currentDate.equals(lastDate)) {
                        // 保存新的日期到本地存储
                        PreferenceHelper.putStringAsync("deskwallpaper_dau_last_stats_date", currentDate);
                        // 上报数据
                        EventReporter.onEvent("deskwallpaper_dau", DataMap.create().putString("switch", wallpaperEnabled ? "open" : "close")
                                .putString("sence", useSystemBackground ? "ours" : "system"));
                    }
                }
            }).start();
        }

        /**
         * Hint text drawn only in preview, centered near the bottom of the surface.
         */
        private final String weatherText = "添加后，将在您的手机壁纸上展示动态天气效果";
        /**
         * True means the background is a solid color chosen from weatherCode. False means the
         * captured wallpaper bitmap is drawn. It stays true when neither read permission is
         * granted.
         */
        boolean useSystemBackground = true;
        /**
         * Null when no read permission is granted. onSurfaceChanged rescales it to the surface
         * size.
         */
        Bitmap backgroundBitmap;
        /**
         * initResources runs before the two paints are created; it only touches particlePaint and
         * textPaint, so that order works.
         */
        WeatherEngine(){
            initResources();

            bitmapPaint = new Paint();

            // 创建渐变画笔
            gradientPaint = new Paint();
        }
        /**
         * 绘制渐变背景
         *
         * @param canvas 画布
         */
        private void drawSkyGradient(Canvas canvas) {
            // Vertical gradient from an opaque gray-blue at the top to transparent at the bottom,
            // over the full canvas height. It darkens the sky on overcast frames.
            LinearGradient lg1 = new LinearGradient(0, 0, 0, canvas.getHeight(), new int[]{0xff7b8595,  Color.TRANSPARENT}, new float[]{0.00f,  1.00f}, Shader.TileMode.CLAMP);
            gradientPaint.setShader(lg1);
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), gradientPaint);
        }
        /**
         * maxWidth and maxHeight are bounds for the random spawn point, not a position. Rain:
         * speed 10–14 dp per frame in pixels, 2–3 dp head size divided by 3 (3 dp at density 3
         * gives 9 px, so 3), alpha 30–79, streak length 28–57 px. Snow: speed 3–5 px, size 2–4 px,
         * alpha 30–209, length 10–19 px.
         */
        public WeatherParticle createParticle(int maxWidth, int maxHeight) {
            if (weatherType == WEATHER_RAIN) {
                int speedY = DensityUtils.dp2px(WallpagerService.this,(int) (10 + Math.random() * 5));
                int size = DensityUtils.dp2px(WallpagerService.this,(int) (2 + Math.random() * 2));
                int transparency = (int) (30 + Math.random() * 50); // 透明度
                int length = (int) (28 + Math.random() * 30); // 雨滴长度
                return new WeatherParticle(maxWidth, maxHeight, speedY, length,size / 3,transparency);
            } else {
                int speedY = (int) (3 + Math.random() * 3);
                int size = (int) (2 + Math.random() * 3);
                int transparency = (int) (30 + Math.random() * 180); // 透明度
                int length = (int) (10 + Math.random() * 10);
                return new WeatherParticle(maxWidth, maxHeight, speedY, length,size,transparency);
            }
        }
        private Path path ;
        /**
         * Stay 0 until the first onSurfaceChanged; particle bounds, bitmap scaling and text
         * placement all read them.
         */
        int surfaceWidth;
        int surfaceHeight;
        /**
         * Reads the current wallpaper only when either image permission is granted;
         * READ_MEDIA_IMAGES covers newer platforms. If getDrawable fails, it falls back to a
         * bundled image but still draws the color fill, because useSystemBackground goes back to
         * true.
         */
        private void initResources() {

            WeatherApplication.getInstance().ensureWallpaperService();
            path=new Path();
            particlePaint.setStyle(Paint.Style.FILL);
            particlePaint.setColor(Color.WHITE);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(WallpagerService.this);
            if(ContextCompat.checkSelfPermission(WallpagerService.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED||
                    ContextCompat.checkSelfPermission(WallpagerService.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED){
                try {
                    Drawable wallpaperDrawable = wallpaperManager.getDrawable();
                    backgroundBitmap = drawableToBitmap(wallpaperDrawable);
                    useSystemBackground=false;
                } catch (Exception e) {
                    backgroundBitmap = drawableToBitmap(getDrawable(R.drawable.weather_bg_fine_n));
                    useSystemBackground = true;     }
            }


            // 文字绘制相关资源
            textPaint = new TextPaint();
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(DensityUtils.dp2px(WallpagerService.this,20));
            textPaint.setAntiAlias(true);
            textPaint.setTextAlign(Paint.Align.CENTER);
            // Distance in pixels from the bottom edge to the bottom of the preview text.
            textBottomMargin=DensityUtils.dp2px(WallpagerService.this,180); // 距离底部的固定像素
        }
        /**
         * One rain drop or snow flake. position is the head and tail lies length pixels below it.
         * startX and startY hold the surface width and height, used as bounds whenever the
         * particle respawns.
         */
        public class WeatherParticle {
            public int speedY;
            public int speedX = -1;
            private float fallOffset = -1;
            public Point position;
            public Point tail;
            public float size;
            public int length;
            public int alpha;
            int frameTick = 0;
            int tickLimit = 30;
            private int startX;
            private int startY;

            public WeatherParticle(int startX, int startY, int speedY, int length, float size, int alpha) {
                if (weatherType == WEATHER_RAIN) {
                    this.startX = startX;
                    this.startY = startY;
                    this.speedY = speedY;
                    this.size = size;
                    this.length = length;
                    this.alpha = alpha;
                    // For rain speedX is 0 or 1, but move only shifts x for snow, so rain falls
                    // straight down. For snow speedX is -1 or 0, and tickLimit is 20–39 frames
                    // before the first drift flip.
                    this.speedX=random.nextInt(2);
                }else{
                    this.startX = startX;
                    this.startY = startY;
                    this.speedY = speedY;
                    this.speedX=random.nextInt(2)-1;
                    this.size = size;
                    this.length = length;
                    this.alpha = alpha;
                    this.tickLimit=random.nextInt(20)+20;
                }
                // Spawns anywhere on the surface, not just at the top, so the first frame is
                // already filled with particles.
                resetPosition(startX, startY);
            }

            /**
             * x falls in [0, maxWidth) and y in [0, maxHeight). Respawns pass 0 as maxHeight, so y
             * becomes 0 at the top edge.
             */
            private void resetPosition(int maxWidth, int maxHeight) {
                position = new Point((int) (Math.random() * maxWidth), (int) (Math.random() * maxHeight));
                tail = new Point(position.x, position.y + length);
            }

            /**
             * For snow, speedX is re-drawn on each frame while keeping its side: a negative value
             * becomes -2 or -1, otherwise it becomes 0 or 1. A 1-in-5 chance resets frameTick, so
             * a drift flip needs tickLimit frames in a row without a reset; the flip then draws a
             * new limit of 30–49. Both x and y move by speed every frame.
             */
            public void move(int maxHeight) {
                //雪花飞舞
                if(WeatherEngine.this.weatherType==WEATHER_SNOW){
                    if(speedX<0){
                        speedX =  random.nextInt(2)-2;
                    }else{
                        speedX =  random.nextInt(2);
                    }
                    frameTick++;
                    if(random.nextInt(5)==4){
                        frameTick=0;
                    }
                    if(frameTick==tickLimit){
                        tickLimit=random.nextInt(20)+30;
                        frameTick=0;
                        speedX=-speedX;
                    }
                    // fallOffset is only ever -1, so the second branch runs, and subtracting
                    // -speedX adds speedX to both points.
                    if(fallOffset>=0){
                        position.x += speedX;
                        tail.x += speedX;
                    }else{
                        position.x -= -speedX;
                        tail.x -= -speedX;
                    }
                }
                position.y += speedY;
                tail.y += speedY;
                // The check uses startY, the surface height, rather than the argument. Once the
                // head passes the bottom, the particle respawns at a random x on the top edge.
                if (position.y > startY) {
                    resetPosition(startX, 0);
                }
            }
        }
        private List<WeatherParticle> particles = new ArrayList<>();
        /**
         * One runnable per engine, so removeCallbacks on the shared handler cancels only this
         * engine's pending frame.
         */
        private final Runnable frameRunnable = new Runnable() {
            @Override public void run() { drawFrame(); }
        };
        private TextPaint textPaint;
        private StaticLayout textLayout;


        /**
         * Stored and logged only; no drawing reads it.
         */
        int temperature = 10;
        String weatherCode = "";
        /**
         * Start time of the sun and cloud timelines. loadWeatherBitmaps sets it, and preview loops
         * set it again when a cycle ends.
         */
        long lastFrameTime=0;
        /**
         * Gates rescheduling. Once it is false, drawFrame stops posting further frames.
         */
        boolean visible;
        private int textBottomMargin;

        int weatherType = WEATHER_OTHER;
        private int sunCenterX;
        private int sunCenterY;

        private boolean wallpaperEnabled=true;
        /**
         * Remembers which image cloudBitmap holds, so switching between cloudy, overcast and dust
         * reloads the sand or cloud image.
         */
        int lastWeatherType = -1;
        private Bitmap sunBitmap;
        private Bitmap cloudBitmap;
        private float cloudStartX;
        private float cloudSlideDistance;

        Random random=new Random();
        /**
         * Resets the timeline start before it loads anything. The sun image is decoded and scaled
         * only once per engine, so later size changes keep the first scale; its height is forced
         * to 1.321 times the width. A 1080 px width gives 1080×1426 with its center at (540,713).
         * Cloud art is 1.2 times the width and 0.56 of that high, giving 1296×725 with cloudStartX
         * −108 to center it. Scaling needs a nonzero surfaceWidth.
         */
        private void loadWeatherBitmaps() {
            lastFrameTime = SystemClock.elapsedRealtime();
            if (weatherType == WEATHER_SUNNY) {
                if(sunBitmap==null) {
                    sunBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ani_sunlight);
                    int newHeight = surfaceWidth * sunBitmap.getHeight() / sunBitmap.getWidth();
                    DebugLogUtil.d("wpdebug999","mWidth:"+surfaceWidth);

                    newHeight=(int)(surfaceWidth*1.321);
                    sunBitmap = Bitmap.createScaledBitmap(sunBitmap, surfaceWidth, newHeight, true);

                    sunCenterX = surfaceWidth / 2;
                    sunCenterY = newHeight / 2;
                }
            } else if (weatherType == WEATHER_CLOUDY || weatherType == WEATHER_OVERCAST||weatherType== WEATHER_DUST) {
                if(cloudBitmap==null||lastWeatherType!=weatherType) {
                    lastWeatherType = weatherType;
                    frameCount=0;
                    if(weatherType== WEATHER_DUST){
                        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ani_sand);
                    }else{
                        cloudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ani_cloud);
                    }
                    int newWidth=(int)(surfaceWidth*1.2);
                    DebugLogUtil.d("wpdebug999","mWidth:"+surfaceWidth);
                    int newHeight = (int) (newWidth * .56);
                    cloudBitmap = Bitmap.createScaledBitmap(cloudBitmap, newWidth, newHeight, true);

                    cloudStartX = (float) ((surfaceWidth - surfaceWidth * 1.2) / 2);
                    cloudSlideDistance = DensityUtils.dp2px(WallpagerService.this,20);
                }
            }
        }

        /**
         * Returns false, meaning animate, when the type's switch is on. Dust always animates, and
         * WEATHER_OTHER or any unknown value is always disabled.
         */
        private boolean isWeatherDisabled(int weatherType) {
            if (weatherType == WEATHER_SUNNY&&sunSwitch) {
                return false;
            } else if (weatherType == WEATHER_OVERCAST&&noSunSwitch) {
                return false;
            } else if (weatherType == WEATHER_CLOUDY&&cloudSwitch) {
                return false;
            } else if (weatherType == WEATHER_RAIN&&rainSwitch) {
                return false;
            } else if (weatherType == WEATHER_SNOW&&snowSwitch) {
                return false;
            } else if (weatherType == WEATHER_DUST) {
                return false;
            }
            return true;
        }

        /**
         * Set on every drawFrame and cleared only when the animation reaches its stop branch.
         * setWeatherType reads it so it does not start a second frame chain.
         */
        boolean drawing =false;
        /**
         * Synchronized on the engine so frames run one at a time. It uses a hardware canvas from
         * API 26 and a software canvas below that. Each call draws one frame and posts the next
         * one unless the animation has ended.
         */
        void drawFrame() {
            synchronized (this){
                drawing=true;
                frameCount++;
                SurfaceHolder holder = getSurfaceHolder();
                Canvas c = null;
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        c = holder.lockHardwareCanvas();
                    } else {
                        c = holder.lockCanvas(null);
                    }
                    if (c != null) {
                        // Clears the previous frame so nothing is left behind when the background
                        // is a translucent color.
                        c.drawColor(0, PorterDuff.Mode.CLEAR);
                        // A disabled type outside preview jumps straight to the static branch on
                        // its first frame.
                        if(!isPreview&&isWeatherDisabled(weatherType)){
                            frameCount=Integer.MAX_VALUE - 100;
                        }
                        // The preview restarts its 300-frame window so the effect loops.
                        if(isPreview&&frameCount>300){
                            frameCount=0;
                        }
                        // 300 frames at 28 ms apart is at least about 8.4 seconds of animation.
                        if(frameCount<=300) {
                            if(useSystemBackground){
                                c.drawColor(ContextCompat.getColor(WeatherApplication.getInstance(), WeatherIconMapper.getWeatherColor(weatherCode)));
                            }else if(backgroundBitmap!=null){
                            c.drawBitmap(backgroundBitmap, 0, 0, null);
                            }

                            // The layout's center-aligned paint draws around x 0, so translating
                            // to half the width centers the text. textY places its bottom
                            // textBottomMargin above the surface bottom.
                            if (isPreview && textLayout != null) {
                                int textY = surfaceHeight - textLayout.getHeight() - textBottomMargin;
                                c.save();
                                c.translate(surfaceWidth / 2, textY);
                                textLayout.draw(c);
                                c.restore();

                                c.save();
                                c.restore();
                            }
                            // All particles are drawn first and only then moved. Rain fades by
                            // frame and by height and draws a streak before its circular head;
                            // snow fades by frame only.
                            if (weatherType == WEATHER_RAIN || weatherType == WEATHER_SNOW) {
                                for (WeatherParticle p : particles) {
                                    if (weatherType == WEATHER_RAIN) {
                                        fadeParticleByHeight(p, frameCount, surfaceHeight);
                                        drawCloudShape(c, p);
                                    } else {
                                        fadeParticle(p, frameCount);
                                    }
                                    particlePaint.setStrokeWidth(p.size);
                                    c.drawCircle(p.position.x, p.position.y, p.size, particlePaint);
                                }
                                for (WeatherParticle p : particles) {
                                    p.move(surfaceHeight);
                                }
                            } else if (weatherType == WEATHER_SUNNY) {
                                // Normalized time: elapsed milliseconds divided by 6000 gives 0 to
                                // 1 over 6 seconds. Rotation goes from 25° to −5°. Alpha rises
                                // over the first 0.18 (0.1 gives 127) and falls after 0.82: 0.9
                                // gives (1 − 0.5) × 255 = 127, and 1.0 gives 0.
                                float timeSeconds = (SystemClock.elapsedRealtime() - lastFrameTime) / 6000f;
                                if (timeSeconds > 1f) timeSeconds = 1f;
                                float rotate = timeSeconds * -30 + 25;
                                int sunAlpha = 255;
                                if (timeSeconds < 0.18f) {
                                    sunAlpha = (int) ((timeSeconds / 0.2f) * 255);
                                } else if (timeSeconds > 0.82f) {
                                    sunAlpha = (int) ((1 - ((timeSeconds - 0.8f) / 0.2f)) * 255);
                                }
                                bitmapPaint.setAlpha(sunAlpha);
                                c.save();
                                c.translate(sunCenterX, sunCenterY);
                                c.rotate(rotate);
                                c.drawBitmap(sunBitmap, -sunCenterX, -sunCenterY, bitmapPaint);
                                c.restore();
                                // At the end of the 6-second cycle, preview restarts the timeline;
                                // otherwise the next frame takes the static branch.
                                if (timeSeconds == 1f) {
                                    if (isPreview) {
                                        lastFrameTime = SystemClock.elapsedRealtime();
                                    } else {
                                        frameCount = Integer.MAX_VALUE - 100;
                                    }
                                }
                            } else if (weatherType == WEATHER_CLOUDY || weatherType == WEATHER_DUST || weatherType == WEATHER_OVERCAST || isPreview) {
                                // Timeline in seconds: 0–1 fades in, 1–4 slides right linearly (at
                                // 2.5 s, half of cloudSlideDistance), 4–5 fades out at full slide,
                                // and past 5 seconds preview restarts while otherwise the
                                // animation ends. In preview this branch also covers every type
                                // not handled above.
                                float timeSeconds = (SystemClock.elapsedRealtime() - lastFrameTime) / 1000f;
                                float translateX = 0;
                                int cloudAlpha = 255;
                                if (timeSeconds < 1f) {
                                    cloudAlpha = (int) (timeSeconds * 255);
                                } else if (timeSeconds < 4f) {
                                    translateX = (timeSeconds - 1f) / 3f * cloudSlideDistance;
                                } else if (timeSeconds < 5f) {
                                    cloudAlpha = (int) ((1 - (timeSeconds - 4f)) * 255);
                                    translateX = cloudSlideDistance;
                                } else {
                                    if (isPreview) {
                                        lastFrameTime = SystemClock.elapsedRealtime();
                                    } else {
                                        frameCount = Integer.MAX_VALUE - 100;
                                    }
                                    cloudAlpha = 0;
                                }
                                bitmapPaint.setAlpha(cloudAlpha);
                                c.save();
                                c.translate(cloudStartX + translateX, 0);
                                c.drawBitmap(cloudBitmap, 0, 0, bitmapPaint);
                                c.restore();
                                if (weatherType == WEATHER_OVERCAST&&frameCount != Integer.MAX_VALUE) {
                                    drawSkyGradient(c);
                                }
                            } else {
                                // Outside preview, any other type ends the animation on the next
                                // frame.
                                frameCount = Integer.MAX_VALUE - 100;
                            }
                        }else{
                            // 停止渲染，只绘制静态背景
                            handler.removeCallbacks(frameRunnable);

                            if(useSystemBackground){
                                c.drawColor(ContextCompat.getColor(WeatherApplication.getInstance(), WeatherIconMapper.getWeatherColor(weatherCode)));
                            }else if(backgroundBitmap!=null){
                                c.drawBitmap(backgroundBitmap, 0, 0, null);
                            }

                            if (isPreview && textLayout != null) {
                                int textY = surfaceHeight - textLayout.getHeight() - textBottomMargin;
                                c.save();
                                c.translate(surfaceWidth / 2, textY);
                                textLayout.draw(c);
                                c.restore();

                                c.save();
                                c.restore();
                            }
                            drawing=false;
                            // 动画结束，不再安排下一帧
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A failed frame is only printed; the canvas is still posted and the next
                    // frame is still scheduled.
                    e.printStackTrace();
                } finally {
                    if (c != null){  holder.unlockCanvasAndPost(c);}
                }
                // Removing before posting keeps at most one pending frame per engine. 28 ms is
                // about 35 frames per second.
                handler.removeCallbacks(frameRunnable);
                if (visible) { handler.postDelayed(frameRunnable, 28);}
        }
        }

        /**
         * Fades in over frames 1–17 and out over frames 283–300, using integer math. With alpha
         * 100, frame 9 gives 100×9/17 = 52, and frame 291 gives 100×9/17 = 52.
         */
        private void fadeParticle(WeatherParticle p, int frameCount) {
            if (frameCount < 18) {
                particlePaint.setAlpha(p.alpha * frameCount / 17);
            } else if (frameCount > 282) {
                particlePaint.setAlpha(p.alpha * (300 - frameCount) / 17);
            } else {
                particlePaint.setAlpha(p.alpha);
            }
        }
        /**
         * Same frame fade, also scaled by how far the head is above the bottom, evaluated left to
         * right in integers. Alpha 60 at frame 100 on a 2000 px surface with the head at y 500
         * gives 60×1500/2000 = 45, and a head at the bottom gives 0.
         */
        private void fadeParticleByHeight(WeatherParticle p, int frameCount, int surfaceHeight) {
            if (frameCount < 18) {
                particlePaint.setAlpha(p.alpha * frameCount / 17 * (surfaceHeight-p.position.y) / surfaceHeight);
            } else if (frameCount > 282) {
                particlePaint.setAlpha(p.alpha * (300 - frameCount) / 17 * (surfaceHeight-p.position.y) / surfaceHeight);
            } else {
                particlePaint.setAlpha(p.alpha *(surfaceHeight-p.position.y) / surfaceHeight);
            }
        }

        /**
         * Builds a thin quad from the head up to length pixels above it, with circles at both
         * ends. It fills this with a radial gradient from near-transparent to opaque white,
         * centered above and left of the streak top with radius length + 4×size. The shader stays
         * on particlePaint, so the head circle drawn next uses it too.
         */
        private void drawCloudShape(Canvas c, WeatherParticle p) {
            particlePaint.setAntiAlias(true);
            RadialGradient lg1 = new RadialGradient(
                    p.position.x-p.size*4,
                    p.position.y-p.length+3,
                    p.length+p.size*4,
                    new int[]{0x05ffffff,  0x80ffffff,0xffffffff}, null, Shader.TileMode.CLAMP);
            particlePaint.setShader(lg1);
            // 创建路径并设置起始点
            Path path = new Path();
            path.reset();
            path.moveTo(p.position.x+p.size*2, p.position.y);
            //左下角
            path.lineTo(p.position.x,
                    p.position.y );

            //左上角
            path.lineTo(p.position.x+p.size-2,
                    p.position.y- p.length);
            //右上角
            path.lineTo(p.position.x+p.size+2,
                    p.position.y- p.length);

            path.addCircle(p.position.x + p.size, p.position.y, p.size, Path.Direction.CW);
            path.addCircle(p.position.x + p.size, p.position.y-p.length, p.size, Path.Direction.CW);
            path.close();

            // 绘制闭合的路径
            c.drawPath(path, particlePaint);
        }

        /**
         * A BitmapDrawable returns its own bitmap. Any other drawable is rendered at its intrinsic
         * size, so one with no intrinsic size, such as a plain color, makes createBitmap throw
         * IllegalArgumentException.
         */
        public Bitmap drawableToBitmap(Drawable drawable) {
            // Get the bitmap from the drawable if possible
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            // Create a bitmap with the proper size and draw the drawable on a canvas
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        }
        @Override public void onCreate(SurfaceHolder sh) { super.onCreate(sh); }
        /**
         * Unregistering stops onStartCommand from updating this engine, and removing the runnable
         * cancels its pending frame on the shared handler.
         */
        @Override public void onDestroy() {
            super.onDestroy();
            engines.remove(this);
            handler.removeCallbacks(frameRunnable);
        }
        @Override public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) { }
        /**
         * Records the new size and rebuilds particles (100 rain, 188 snow) against it. It also
         * lays out the preview text 20 dp narrower than the surface and loads the weather bitmaps.
         * The background is stretched to the exact surface size without keeping its aspect ratio;
         * a null background throws, and that is ignored.
         */
        @Override public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            super.onSurfaceChanged(surfaceHolder, format, width, height);
            DebugLogUtil.log("wpdebug","onSurfaceChanged:");
            surfaceWidth = width;
            surfaceHeight = height;
            if (particles != null) {
                particles.clear();
            }
            if(weatherType== WEATHER_RAIN){
                particles=createParticles(100);
            }else if(weatherType== WEATHER_SNOW){
                particles=createParticles(188);
            }
            textLayout = new StaticLayout(weatherText, textPaint, width - DensityUtils.dp2px(WallpagerService.this, 20), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
            loadWeatherBitmaps();
            try{
               backgroundBitmap= Bitmap.createScaledBitmap(backgroundBitmap,surfaceWidth,surfaceHeight,true);
            }catch (Exception e){

            }
        }


        /**
         * Uses the current surface size as each particle's bounds, so calling it before
         * onSurfaceChanged places every particle at (0,0).
         */
        private List<WeatherParticle> createParticles(int i) {
            List<WeatherParticle> particles=new ArrayList<>();
            for (int index = 0; index < i; index++) {
                particles.add(createParticle(surfaceWidth,surfaceHeight));
            }
            return particles;
        }

        @Override public void onSurfaceCreated(SurfaceHolder holder) { super.onSurfaceCreated(holder); }
        /**
         * Clearing visible stops drawFrame from rescheduling even if a frame is running.
         */
        @Override public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            visible = false;
            handler.removeCallbacks(frameRunnable);
        }

        /**
         * 重绘当前画面
         */
        public void redrawIfVisible() {
            if(visible){
                drawStaticFrame();
                logTemperature();
                refreshFrame();
            }
        }
        /**
         * Only stores the flag. It takes effect on the next drawStaticFrame or refreshFrame.
         */
        public void setWallpaperEnabled(boolean wallpaperEnabled) {
            DebugLogUtil.log(TAG," setTemperature:"+this.temperature);
            this.wallpaperEnabled = wallpaperEnabled;
        }

        /**
         * Becoming visible restarts the 300-frame window and reports daily usage outside preview.
         * It then paints a static background at once, reloads bitmaps (which restarts the sun and
         * cloud timelines) and starts animating. Hiding resets the counter and cancels the pending
         * frame.
         */
        @Override public void onVisibilityChanged(boolean visible) {
            DebugLogUtil.log("wpdebug999","onVisibilityChanged:"+visible);
            try{
                DebugLogUtil.log("wpdebug999","isPreview():"+isPreview());
                if(isPreview()){
                    isPreview=true;
                }else{
                    isPreview=false;
                }
            }catch (Exception eee){
                DebugLogUtil.log("wpdebug","isPreview() :Exception");
            }

            this.visible = visible;
            if (visible) {
                frameCount = 0;
                if(!isPreview){
                    reportDailyUsage();
                }
                drawStaticFrame();
                loadWeatherBitmaps();
                logTemperature();
                refreshFrame();

            } else {
                frameCount = 0;
                getSurfaceHolder();

                handler.removeCallbacks(frameRunnable);
            }
        }

        public void setWeatherSwitches(boolean wallPaperSunSwitch, boolean wallPaperNoSunSwitch, boolean wallPaperCloudSwitch, boolean wallPaperRainSwitch, boolean wallPaperSnowSwitch) {
          this.sunSwitch=wallPaperSunSwitch;
             this.noSunSwitch= wallPaperNoSunSwitch;
             this.cloudSwitch= wallPaperCloudSwitch;
             this.rainSwitch= wallPaperRainSwitch;
             this.snowSwitch= wallPaperSnowSwitch;
        }

        private void logTemperature() {
            DebugLogUtil.log(TAG," this.temperature:"+this.temperature);
        }

        /**
         * When disabled, the static frame drawn just before stays on screen with no animation. A
         * sunny home-screen wallpaper at night gets only the static background, while preview
         * animates the sun at any hour.
         */
        private void refreshFrame() {
            if(!wallpaperEnabled){
                return;
            }
            if(!isPreview&&weatherType == WEATHER_SUNNY&&DateUtils.isNightTime()){
                drawStaticFrame();
            }else {
                drawFrame();
            }
        }

        /**
         * Draws one frame without animation. When disabled it decodes and scales the bundled
         * default image on every call; otherwise it draws the color fill or the background bitmap,
         * matching drawFrame's background.
         */
        void drawStaticFrame(){
                SurfaceHolder holder = getSurfaceHolder();
                Canvas c = null;
                try{

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        c = holder.lockHardwareCanvas();
                    } else {
                        c = holder.lockCanvas(null);
                    }
                    if (c != null) {
                        c.drawColor(0, PorterDuff.Mode.CLEAR);
                        if(!wallpaperEnabled){
                            Bitmap bitmap = drawableToBitmap(getDrawable(R.drawable.wallpaper_default));
                            bitmap=Bitmap.createScaledBitmap(bitmap,surfaceWidth,surfaceHeight,true);
                            c.drawBitmap(bitmap, 0, 0, null);
                        }else {
                            if (useSystemBackground) {
                                c.drawColor(ContextCompat.getColor(WeatherApplication.getInstance(), WeatherIconMapper.getWeatherColor(weatherCode)));
                            } else if (backgroundBitmap != null) {
                                c.drawBitmap(backgroundBitmap, 0, 0, null);
                            }
                        }
                    }
                }finally {
                    if (c != null){  holder.unlockCanvasAndPost(c);}
                 }
         }

        /**
         * Stored and logged; no drawing depends on it.
         */
        public void setTemperature(int surfaceTemperature) {
            DebugLogUtil.log(TAG," setTemperature:"+surfaceTemperature);
            this.temperature = surfaceTemperature;
            logTemperature();
        }

        /**
         * Rebuilds particles for rain or snow and starts drawing only when visible and no frame
         * chain is running. Other types redraw nothing here; their bitmaps and timelines load on
         * the next visibility or surface change.
         */
        public void setWeatherType(int weatherType) {
            DebugLogUtil.log("wpdebug111"," this.weather:"+this.weatherType);
            this.weatherType = weatherType;
            logTemperature();
            if(this.weatherType==WEATHER_RAIN){
                particles=createParticles(100);
                if (visible&&!drawing){
                    refreshFrame();
                }
            }else if(this.weatherType==WEATHER_SNOW){
                particles=createParticles(188);
                if (visible&&!drawing) {
                    refreshFrame();
                }
            }
        }

        /**
         * Chooses the fill color through WeatherIconMapper when useSystemBackground is true; it is
         * read on the next frame drawn.
         */
        public void setWeatherCode(String weatherCode) {
            this.weatherCode=weatherCode;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null&&intent.hasExtra(EXTRA_TEMPERATURE)) {
            this.temperature= intent.getIntExtra(EXTRA_TEMPERATURE,10);
            for (WeatherEngine e : engines) {
                e.setTemperature(temperature);
            }
        }

        if (intent != null&&intent.hasExtra(EXTRA_ACTION)) {
            boolean booleanExtra = intent.getBooleanExtra(EXTRA_ACTION, true);
            this.wallpaperEnabled = booleanExtra;
            for (WeatherEngine e : engines) {
                e.setWallpaperEnabled(booleanExtra);
            }
        }
        if (intent != null&&intent.hasExtra(EXTRA_WEATHER)) {
            this.weatherType= intent.getIntExtra(EXTRA_WEATHER,WEATHER_SUNNY);
            for (WeatherEngine e : engines) {
                e.setWeatherType(weatherType);
            }
        }
        if (intent != null&&intent.hasExtra(EXTRA_WEATHER_CODE)) {
            String stringExtra = intent.getStringExtra(EXTRA_WEATHER_CODE);
            DebugLogUtil.log(TAG,"weatherCode:"+stringExtra);
            this.weatherCode = stringExtra;
            for (WeatherEngine e : engines) {
                e.setWeatherCode(weatherCode);
            }
        }

        // The switches apply only when all five keys are present, so getBooleanExtra's defaults of
        // true never take effect.
        if (intent != null && intent.hasExtra("wallPaperSunSwitch") && intent.hasExtra("wallPaperNoSunSwitch") &&
                intent.hasExtra("wallPaperCloudSwitch") && intent.hasExtra("wallPaperRainSwitch") &&
                intent.hasExtra("wallPaperSnowSwitch")) {
            boolean wallPaperSunSwitch = intent.getBooleanExtra("wallPaperSunSwitch", true);
            boolean wallPaperNoSunSwitch = intent.getBooleanExtra("wallPaperNoSunSwitch", true);
            boolean wallPaperCloudSwitch = intent.getBooleanExtra("wallPaperCloudSwitch", true);
            boolean wallPaperRainSwitch = intent.getBooleanExtra("wallPaperRainSwitch", true);
            boolean wallPaperSnowSwitch = intent.getBooleanExtra("wallPaperSnowSwitch", true);

            this.sunSwitch = wallPaperSunSwitch;
            this.noSunSwitch = wallPaperNoSunSwitch;
            this.cloudSwitch = wallPaperCloudSwitch;
            this.rainSwitch = wallPaperRainSwitch;
            this.snowSwitch = wallPaperSnowSwitch;
            for (WeatherEngine e : engines) {
                e.setWeatherSwitches(wallPaperSunSwitch, wallPaperNoSunSwitch, wallPaperCloudSwitch, wallPaperRainSwitch, wallPaperSnowSwitch);
            }
        }
        // needRain true repaints and restarts every visible engine; false is ignored.
        if (intent != null&&intent.hasExtra("needRain")) {
            boolean needRain = intent.getBooleanExtra("needRain",false);
            if(needRain){
                for (WeatherEngine e : engines) {
                    e.redrawIfVisible();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Nothing to release here; each engine cancels its own frames in WeatherEngine.onDestroy.
     */
    @Override public void onDestroy() { super.onDestroy();}

}
