/*
 * Holds, in one lazily created instance, a list of weather ad entries and the region they were
 * loaded for, and turns them plus that region's current weather into one short text tip.
 * loadAdWeather takes the first added region from RegionWeatherModel, throttles reloads, and hands
 * off to loadAdWeatherFromNetwork. That method fetches entries on an io thread, delivers them on
 * the main thread, replaces the shared list, saves it as JSON under the "weather_ad" preference
 * and reports the request's timing. getAds falls back to that saved JSON when the list is empty.
 * buildWeatherTip reads addedRegion, so it yields text only after loadAdWeather has set a region.
 */
package app.weather.ad;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.WeatherAdBean;
import com.smart.app.jijia.weather.utils.DateUtils;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.JsonUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import app.launch.CallbackRunnable;
import app.launch.PreferenceHelper;
import app.weather.net.JsonResult2;
import app.network.ServiceGenerator;
import region.RegionComparator;
import app.stats.AppError;
import app.stats.ErrorCodes;
import app.stats.StatsReporter;

public class WeatherAdModel {
    /**
     * Created on the first getInstance call and never reset by this class; the private constructor
     * means every caller shares the same ads, lastLoadTime and addedRegion.
     */
    private static WeatherAdModel instance;
    /**
     * Package-visible list of ad entries; the network and cache loaders replace it rather than
     * mutate it, and buildWeatherTip reads it through getAds.
     */
    List<WeatherAdBean> ads = new ArrayList<>();
    /**
     * Start time in milliseconds of the last network load that was started; the initial 0 lets the
     * first load pass the five-minute check.
     */
    private long lastLoadTime = 0L;
    /**
     * Region of the last started load; new regions are compared against it to bypass the throttle,
     * and buildWeatherTip parses its todayWeather.
     */
    private AddedRegion addedRegion;

    public static WeatherAdModel getInstance() {
        if (instance == null) {
            instance = new WeatherAdModel();
        }
        return instance;
    }

    private WeatherAdModel() {
    }

    /**
     * Returns the in-memory list, first filling it from the saved JSON if it is null or empty; it
     * never starts a network load.
     */
    public List<WeatherAdBean> getAds() {
        loadAdFromCache();
        return ads;
    }

    private void loadAdFromCache() {
        // The preference is read only while the list is empty, so a list set by a network response
        // is not overwritten by the older saved copy.
        if (ads == null || ads.size() == 0) {
            String json = PreferenceHelper.getString2("weather_ad", "");
            if (!TextUtils.isEmpty(json)) {
                // Parses the JSON that onNext saved from a non-empty response back into a list;
                // the anonymous TypeToken subclass carries the generic element type to the parser.
                ads = JsonUtils.fromJson(json, new TypeToken<List<WeatherAdBean>>() {}.getType());
            }
        }
    }

    /**
     * Starts a network load for the first added region when allowed. The callback is called only
     * if a load is actually started, so callers get no reply when there are no regions, when the
     * region has no today weather, or when the throttle skips the request.
     */
    public void loadAdWeather(final CallbackRunnable<JsonResult2<List<WeatherAdBean>>> callback) {
        // Taken before the asynchronous region lookup, so the throttle measures the time of this
        // request, not the time of the region callback.
        final long startTime = System.currentTimeMillis();
        DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork load:");
        RegionWeatherModel.getInstance().getAddedRegions(new CallbackRunnable<List<AddedRegion>>() {
            @Override
            public void call( @Nullable List<AddedRegion> regions) {
                if (regions == null || regions.isEmpty()) {
                    return;
                }
                // Only the first region in the list is used; any others are ignored.
                AddedRegion region = regions.get(0);
                // A region with empty todayWeather is skipped, because buildWeatherTip later
                // parses this string from addedRegion.
                if (!TextUtils.isEmpty(region.todayWeather)) {
                    // Reload at most every five minutes unless the region has changed
                    if (Math.abs(startTime - lastLoadTime) >= 300000L || addedRegion == null || !RegionComparator.isSameRegion(addedRegion, region)) {
                        addedRegion = region;
                        // Stamped only when a network load is started.
                        lastLoadTime = startTime;
                        loadAdWeatherFromNetwork(addedRegion, callback);
                    }
                }
            }
        }, false);
    }

    /**
     * Requests the ad entries for one region and, on the main thread, passes the result to the
     * callback, caches non-empty data and reports the outcome to StatsReporter with its duration.
     */
    private void loadAdWeatherFromNetwork(final AddedRegion region, final CallbackRunnable<JsonResult2<List<WeatherAdBean>>> callback) {

        // The current time in milliseconds, as a string, is sent as the request's first argument.
        String sn = String.valueOf(System.currentTimeMillis());
        long startTime = System.currentTimeMillis();
        // Region code, located flag and county select the forecast. subscribeOn(io) runs the
        // request off the main thread, and observeOn(mainThread) makes every observer method below
        // run on the main thread, which is where ads is replaced.
        ServiceGenerator.getApi().getCityWeather(sn, region.getCode(),region.located,region.getCounty())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonResult2<List<WeatherAdBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork onSubscribe:");
                    }

                    @Override
                    public void onNext(JsonResult2<List<WeatherAdBean>> result) {
                        DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork onNext:" + result);
                        // The callback gets the result before ads and the saved preference are
                        // updated, so a callback that calls getAds still sees the previous list.
                        if (callback != null) {
                            CallbackRunnable.dispatch(callback, result);
                        }
                        // A null or empty data list leaves the previous ads and saved JSON in
                        // place; only non-empty data replaces both.
                        if (result != null && result.data != null && result.data.size() > 0) {
                            ads = result.data;
                            PreferenceHelper.putStringApplied("weather_ad", JsonUtils.toJson(result.data));
                        }

                        // Elapsed time since the request was built, reported together with the
                        // outcome.
                        long timeConsume = System.currentTimeMillis() - startTime;
                        // A response with null data counts as an HTTP error built from its code
                        // and is also passed to RegionWeatherModel.uploadWeatherLog; an empty but
                        // non-null list is reported as success.
                        if (result == null || result.data == null) {
                            AppError error = ErrorCodes.createHttpResponseError(result.code);
                            RegionWeatherModel.uploadWeatherLog(error, result);
                            StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/weather/forecast/city_weather.do", error, null, timeConsume, null);
                        } else {
                            StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/weather/forecast/city_weather.do", ErrorCodes.SUCCESS, null, timeConsume, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork onError:");
                        if (DebugLogUtil.isDebugEnabled())
                            Log.d("WeatherAdModel", "loadAdWeatherFromNetwork onError: ", e);

                        // A failed request still answers the caller, with null, so callers must
                        // handle a null result.
                        if (callback != null) {
                            CallbackRunnable.dispatch(callback, null);
                        }

                        long timeConsume = System.currentTimeMillis() - startTime;
                        // The error code is derived from the thrown exception, and the same
                        // endpoint path is reported as in onNext.
                        AppError error = ErrorCodes.fromThrowable(e);
                        StatsReporter.reportApiRequest(CommonLibConfig.getContext(), "/api/weather/forecast/city_weather.do", error, null, timeConsume, null);
                    }

                    // Each result is handled in onNext, so completion needs no action.
                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Gathers up to six candidate texts and returns one of them picked uniformly at random, or an
     * empty string when none applies or anything fails. The candidates are an ad summary line, a
     * tip for the current sky condition, a temperature tip, a tip for one weather alarm, an air
     * quality tip, and a tip for a solar term or holiday matched for today's date.
     */
    public String buildWeatherTip() {
        List<String> tips = new ArrayList<>();
        String ad = "";
        // Shadows the field; getAds may first refill the list from the saved JSON.
        List<WeatherAdBean> ads = getAds();
        if (ads.size() > 0) {
            for (int i = 0; i < ads.size(); i++) {
                WeatherAdBean weatherAdBean = ads.get(i);
                String dayAndNight;
                // Entries are joined in list order; only the first has no leading separator, and
                // later ones are preceded by three spaces.
                if (i == 0) {
                    // Example: day 晴 and night 晴 gives just 晴, while day 晴 and night 多云 gives
                    // 晴转多云. The line then reads area, condition, day temperature, a tilde, night
                    // temperature and °C.
                    if (weatherAdBean.getDayWeather().equals(weatherAdBean.getNightWeather())) {
                        dayAndNight = weatherAdBean.getDayWeather();
                    } else {
                        dayAndNight = weatherAdBean.getDayWeather() + "转" + weatherAdBean.getNightWeather();
                    }
                    ad = ad + "" + weatherAdBean.getAreaName() + " " + dayAndNight + " " + weatherAdBean.getDayTemperature() + "~" + weatherAdBean.getNightTemperature() + "°C";
                } else {
                    if (weatherAdBean.getDayWeather().equals(weatherAdBean.getNightWeather())) {
                        dayAndNight = weatherAdBean.getDayWeather();
                    } else {
                        dayAndNight = weatherAdBean.getDayWeather() + "转" + weatherAdBean.getNightWeather();
                    }
                    ad = ad + "   " + weatherAdBean.getAreaName() + " " + dayAndNight + " " + weatherAdBean.getDayTemperature() + "~" + weatherAdBean.getNightTemperature() + "°C";
                }
            }
        }
        // The ad line is added before the weather parsing below, but an exception there still
        // discards it, since the list is only returned inside the same try block.
        if (!TextUtils.isEmpty(ad)) {
            tips.add(ad);
        }

        try {
            Gson gson = new GsonBuilder().create();
            // addedRegion is set only by loadAdWeather; if it is still null this line throws, the
            // outer catch logs it, and the method returns an empty string.
            String resString = addedRegion.todayWeather;
            NowWeather nowWeather = gson.fromJson(resString, NowWeather.class);
            DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork load mAddedRegion:" + addedRegion.todayWeather);
            DebugLogUtil.debug("WeatherAdModel", "loadAdWeatherFromNetwork load nowWeather:" + nowWeather);
            String weather;
            // The night condition is used when DateUtils.isNightTimeRange returns true for today's
            // sunset, sunup and the current hour string; otherwise the day condition is used.
            if (DateUtils.isNightTimeRange(nowWeather.getToday().getSunset(), nowWeather.getToday().getSunup(), DateUtils.getCurrentHourString())) {
                weather = nowWeather.getToday().getNightWeather();
            } else {
                weather = nowWeather.getToday().getDayWeather();
            }
            String weatherTip = "";
            // Checks run in order and the first substring match wins. Example: 雨夹雪 contains none
            // of the three rain amounts and not 雷阵雨, so it reaches the 雪 branch; a condition
            // matching no keyword adds no tip.
            if (weather.contains("小雨")) {
                weatherTip = "细雨纷飞，空气清新。出门别忘了带上雨伞，穿上防水的鞋子和衣物，小心路滑。";
            } else if (weather.contains("中雨")) {
                weatherTip = "中雨天气，路面湿滑。请尽量减少外出，如需外出，务必携带好雨具，选择安全的交通工具，远离积水路段。";
            } else if (weather.contains("大雨")) {
                weatherTip = "大雨倾盆，出行受阻。非必要请勿外出，如需外出，请务必穿着雨衣、雨靴，避免被雨水淋湿。驾车时要谨慎驾驶，避开积水深的路段，防止车辆熄火。";
            } else if (weather.contains("雷阵雨")) {
                weatherTip = "雷阵雨天气，雷电交加。尽量避免在户外活动，远离大树、高楼、金属广告牌等易遭雷击的物体。关闭手机等电子设备，避免在雷雨中使用。";
            } else if (weather.contains("雪")) {
                weatherTip = "雪天路滑，能见度较低。出门请穿好保暖衣物，戴上帽子、手套和围巾，小心道路积雪结冰，步行时要注意防滑。";
            } else if (weather.contains("雾") || weather.contains("霾")) {
                weatherTip = "雾天空气质量较差，建议减少户外活动，尤其是老人、儿童和患有呼吸道疾病的人群。如需外出，佩戴好口罩，做好防护措施。";
            } else if (weather.contains("沙")) {
                weatherTip = "沙尘天气，空气中的悬浮颗粒物浓度高，对人体健康有害。尽量减少户外活动时间，避免长时间暴露在沙尘环境中。";
            }
            if (!TextUtils.isEmpty(weatherTip)) {
                tips.add(weatherTip);
            }

            String temperatureTip = "";
            // Only the day temperature chooses the tip; a non-numeric value throws
            // NumberFormatException, which the outer catch turns into an empty result.
            int dayTmp = Integer.parseInt(nowWeather.getToday().getDayTemperature());
            // Parsed only so that a malformed night temperature aborts the tip
            Integer.parseInt(nowWeather.getToday().getNightTemperature());
            // Bands by day temperature: above 40, 35 to 40, 30 to 34, 25 to 29, 20 to 24, 15 to
            // 19, 10 to 14, 0 to 9, -11 and below, and -10 to -1 in the final else. Example:
            // exactly 40 fails > 40 and lands in the 35 to 40 band.
            if (dayTmp > 40) {
                // nextInt(3) returns 0, 1 or 2, so one of the three texts is always chosen and
                // temperatureTip is never left empty in a band.
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "气温飙升，酷热难耐。请大家尽量避免在 10 点至 16 点这个时段外出，如需出门，务必做好周全的防暑防晒措施。";
                } else if (r == 1) {
                    temperatureTip = "炎炎烈日，尽量待在空调房内避暑，注意温度别调太低，26℃左右最为适宜，既能消暑又可防温差过大引发身体不适。";
                } else if (r == 2) {
                    temperatureTip = "酷热高温持续，户外似火炉，日常饮食要以清淡、易消化为主，同时，切勿贪凉，过量食用冷饮，以免损伤肠胃。";
                }
            } else if (dayTmp > 34) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "高温天气，体力消耗大，务必做好防暑防晒措施，携带充足的水和防暑物品。";
                } else if (r == 1) {
                    temperatureTip = "高温来袭，酷热难耐。避免长时间在户外活动，尽量选择在阴凉处避暑。";
                } else if (r == 2) {
                    temperatureTip = "高温来袭，请尽量减少午后高温时段的户外活动，如需外出，务必做好防晒措施，涂抹防晒霜、佩戴遮阳帽和太阳镜，避免晒伤。";
                }
            } else if (dayTmp > 29) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "天气闷热，室内注意保持通风，可使用风扇或空调来调节温度，但要避免直吹身体导致受凉。";
                } else if (r == 1) {
                    temperatureTip = "高温时段，尽量减少户外活动，选择轻薄透气的衣物，利于散热，让身体保持舒适。";
                } else if (r == 2) {
                    temperatureTip = "高温天气，人体易出汗，会流失大量水分和电解质。多喝白开水、淡盐水或含有电解质的饮料，保持身体水分和电解质平衡。";
                }
            } else if (dayTmp > 24) {
                // This band has four texts, so the bound is 4 to reach index 3.
                int r = new Random().nextInt(4);
                if (r == 0) {
                    temperatureTip = "气温舒适，正是出门活动的好时候。不过阳光仍较强烈，外出时别忘涂抹防晒霜、戴上遮阳帽，保护好皮肤。";
                } else if (r == 1) {
                    temperatureTip = "适合进行户外运动，但要注意避免在午后高温时段过度运动，以防身体不适。运动后及时补充水分，保持身体的水分平衡。";
                } else if (r == 2) {
                    temperatureTip = "室内可适当开窗通风，让空气保持流通，享受这舒适的温度和清新的空气。";
                } else if (r == 3) {
                    temperatureTip = "温度适宜，穿着轻薄透气的衣物会让您感觉更舒适，如棉质、麻质的衣服，方便排汗散热。早晚可能稍凉，记得准备一件薄外套，以防温差变化导致着凉。";
                }
            } else if (dayTmp > 19) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "天气舒适宜人，正是外出活动的好时机，不妨多去户外走走，享受阳光和新鲜空气。";
                } else if (r == 1) {
                    temperatureTip = "如此舒适的温度，记得保持室内通风，让清新空气充满房间，也有助于保持良好的精神状态。";
                } else if (r == 2) {
                    temperatureTip = "这个温度适宜穿着轻便、透气的衣物，如长袖衬衫、薄款长裤或七分裤等，既舒适又能适应天气变化。";
                }
            } else if (dayTmp > 14) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "天气渐凉，请注意及时增添衣物，早晚出门时最好穿上外套，以防着凉。";
                } else if (r == 1) {
                    temperatureTip = "这样的温度很适合户外活动，但要注意活动量适中，避免过度劳累和出汗后吹风，以免感冒。";
                } else if (r == 2) {
                    temperatureTip = "室内要保持适当的通风，可根据需要适时增减衣物，以适应室内外的温差变化。";
                }
            } else if (dayTmp > 9) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "适当减少户外活动时间，避免长时间在户外停留，如必须外出，可选择在阳光充足的时候，以获取更多的温暖。";
                } else if (r == 1) {
                    temperatureTip = "室内要注意保暖，可根据需要适时开启暖气或空调，但要注意保持室内空气的流通，避免空气过于干燥。";
                } else if (r == 2) {
                    temperatureTip = "老人、儿童和体质较弱者应多穿一些，可选择加绒的衣物或穿上保暖内衣，注意保暖防寒。";
                }
            } else if (dayTmp > -1) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "寒意渐浓，大家出门务必多添衣物，羽绒服、厚棉衣是保暖首选，别让寒冷趁虚而入，预防感冒侵袭。";
                } else if (r == 1) {
                    temperatureTip = "户外活动尽量缩短时间，非必要不外出。若实在需要出门，挑阳光正好的时候，既能享受冬日暖阳，又能减少寒冷对身体的冲击。";
                } else if (r == 2) {
                    temperatureTip = "室内记得关好门窗，有条件的开启暖气或空调提升室温，不过要留意空气湿度，适时使用加湿器，避免空气过于干燥引发呼吸道不适。";
                }
            } else if (dayTmp <= -11) {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "低温天气来临，请及时增添衣物，穿上厚棉衣，羽绒服等保暖服装，做好防寒保暖工作，谨防感冒和冻伤。";
                } else if (r == 1) {
                    temperatureTip = "寒冷的天气，路面可能会结冰积雪，出行时请注意交通安全，驾车要减速慢行，保持车距，步行要小心脚下，防止滑倒摔伤。";
                } else if (r == 2) {
                    temperatureTip = "极寒天气中，若无紧要之事，强烈建议您留在温暖的家中，享受室内的温馨与安全。如需外出，务必提前告知家人您的去向与预计返回时间，让家人放心。\n";
                }
            } else {
                int r = new Random().nextInt(3);
                if (r == 0) {
                    temperatureTip = "气温已降至零下，寒意刺骨，非必要情况尽量减少外出。若必须出门，务必提前规划好行程，速去速回，减少在寒冷户外的停留时间。";
                } else if (r == 1) {
                    temperatureTip = "室内要保持温暖舒适，紧闭门窗，开启暖气或空调等取暖设备，同时注意用加湿器调节空气湿度，防止干燥引发呼吸道疾病。";
                } else if (r == 2) {
                    temperatureTip = "步行出门要小步慢行，鞋底选择防滑材质，眼睛紧盯路面，留意结冰、积雪、坑洼之处，步步小心。";
                }
            }
            if (!TextUtils.isEmpty(temperatureTip)) {
                tips.add(temperatureTip);
            }

            // Only one alarm is used, chosen uniformly at random; an empty list adds no alarm tip.
            List<NowWeather.AlarmList> alarmList = nowWeather.getAlarmList();
            if (alarmList.size() > 0) {
                NowWeather.AlarmList list = alarmList.get(new Random().nextInt(alarmList.size()));
                String alarmTip = "";
                // Signal types are matched by substring in the order listed and the first hit
                // wins; a type matching none of the keywords adds nothing.
                if (list.getSignalType().contains("暴雪")) {
                    alarmTip = "预计将出现强降雪天气，积雪深度将大幅增加。如需出行，务必选择安全的交通工具，并提前了解路况。";
                } else if (list.getSignalType().contains("暴雨")) {
                    alarmTip = "暴雨预警已发布！请停止一切户外活动，迅速转移至安全的室内高处躲避，远离河道、低洼地带等危险区域。";
                } else if (list.getSignalType().contains("冰雹")) {
                    alarmTip = "冰雹预警信号已发布！请立刻停止户外活动，迅速寻找安全的室内场所躲避，远离门窗、玻璃等易受损区域。";
                } else if (list.getSignalType().contains("大风")) {
                    alarmTip = "强风天气，风力较大。外出时尽量避免在广告牌、电线杆等下方行走，防止被掉落的物体砸伤。";
                } else if (list.getSignalType().contains("大雾")) {
                    alarmTip = "大雾天气，能见度降低，出行风险增大。非必要尽量不要驾车外出，行人过马路要仔细观察，避免发生意外事故。";
                } else if (list.getSignalType().contains("结冰")) {
                    alarmTip = "部分道路已出现结冰现象，路面湿滑。行人外出要小心脚下，放慢脚步，避免奔跑，防止滑倒摔伤。";
                } else if (list.getSignalType().contains("干旱")) {
                    alarmTip = "当前旱情较为严重，水资源紧张。各单位和居民务必强化节水意识，立即停止一切非必要的用水行为。";
                } else if (list.getSignalType().contains("高温")) {
                    alarmTip = "请大家做好防暑降温准备，午后尽量减少户外活动，避免长时间在高温环境下暴露。";
                } else if (list.getSignalType().contains("寒潮")) {
                    alarmTip = "寒潮来袭，请及时添加衣物，特别是老人、儿童、患有心脑血管疾病等慢性疾病的人群，要注意防寒保暖。";
                } else if (list.getSignalType().contains("空气")) {
                    alarmTip = "空气重污染预警拉响！请减少户外活动，如需外出，应佩戴口罩等防护用品，做好健康防护。";
                } else if (list.getSignalType().contains("雷电")) {
                    alarmTip = "雷电预警发布！在户外请远离大树、高楼、金属广告牌等易遭雷击的物体。";
                } else if (list.getSignalType().contains("森林")) {
                    alarmTip = "当前空气干燥，风力较大，森林火险等级较高。请广大市民增强森林防火意识，注意野外用火行为。";
                } else if (list.getSignalType().contains("沙尘")) {
                    alarmTip = "沙尘暴天气，能见度降低。外出请佩戴专业的防尘口罩和防风眼镜，尽可能减少皮肤暴露在沙尘中的时间和面积。";
                } else if (list.getSignalType().contains("霜冻")) {
                    alarmTip = "农村基层组织和农户要关注当地霜冻预警信息，以便采取措施加强防护。户外作业人员要注意防寒保暖。";
                } else if (list.getSignalType().contains("台风")) {
                    alarmTip = "台风来袭！请大家关好门窗，妥善安置室外物品，避免被风吹落造成危险。";
                } else if (list.getSignalType().contains("霾")) {
                    alarmTip = "空气质量较差，外出归来后及时清洗面部及口鼻。倡导绿色出行，尽量选择公共交通工具。";
                }
                if (!TextUtils.isEmpty(alarmTip)) {
                    tips.add(alarmTip);
                }
            }

            // The quality label is tested for four pollution levels, from mild to severe; any
            // other label adds no tip.
            String quality = nowWeather.getAqiInfo().getQuality();
            String qualityTip = "";
            if (quality.contains("轻度")) {
                qualityTip = "当前空气质量轻度污染，污染物浓度有所上升。儿童、老人及呼吸道疾病患者等易感人群应适当减少户外活动时间，避免剧烈运动。";
            } else if (quality.contains("中度")) {
                qualityTip = "空气污染达到中度污染级别，空气中的污染物可能对健康产生一定影响。儿童、老人、孕妇及患有心肺疾病等易感人群尽量避免户外活动，如需外出请佩戴好口罩。";
            } else if (quality.contains("重度")) {
                qualityTip = "空气质量重度污染，有害污染物浓度较高，严重威胁身体健康。请全体市民高度重视，儿童、老人、孕妇和病人等易感人群必须留在室内，紧闭门窗，开启空气净化器。";
            } else if (quality.contains("严重")) {
                qualityTip = "空气污染已达严重污染程度，环境状况极其恶劣。所有人必须立即停止一切户外活动，留在室内安全区域，切勿抱有侥幸心理外出。关闭好门窗，防止污染物侵入室内。";
            }
            if (!TextUtils.isEmpty(qualityTip)) {
                tips.add(qualityTip);
            }

            // A failure in the calendar lookup is caught here so it costs only this tip; the tips
            // gathered above are kept.
            try {
                Calendar calendar = Calendar.getInstance();
                // d_2.c is given the current year, the month converted from Calendar's zero-based
                // value by adding 1, and the day of month; its string is searched for solar term
                // and holiday names below.
                String dayLunar = com.haibin.calendarview.d_2.c(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
                String solarTerm = "";
                // The first name found in the string decides the tip, so at most one calendar tip
                // is added.
                if (dayLunar.contains("立春")) {
                    solarTerm = "立春到，阳气升，万物苏，宜早睡早起，多做户外运动，感受春的气息，但要注意保暖，莫急减衣。";
                } else if (dayLunar.contains("雨水")) {
                    solarTerm = "雨水时节，降水渐增，空气湿润。注意饮食清淡，可多吃些新鲜蔬菜，同时要预防感冒和呼吸道疾病。";
                } else if (dayLunar.contains("惊蛰")) {
                    solarTerm = "惊蛰雷动，蛰虫苏醒，天气渐暖。此时应加强锻炼，增强体质，同时可多吃梨等润肺食物，预防咳嗽。";
                } else if (dayLunar.contains("春分")) {
                    solarTerm = "春分昼夜平分，气候宜人。宜多参加户外活动，如踏青、放风筝等，但要注意防晒和防过敏。";
                } else if (dayLunar.contains("清明")) {
                    solarTerm = "清明时节雨纷纷，路上行人欲断魂。外出扫墓祭祖或踏青游玩时，注意交通安全和防火安全，同时要注意饮食卫生，预防肠道疾病。";
                } else if (dayLunar.contains("谷雨")) {
                    solarTerm = "谷雨是播种移苗、埯瓜点豆的最佳时节。农民朋友们要抓紧时间进行农事活动，同时要注意防范病虫害。";
                } else if (dayLunar.contains("立夏")) {
                    solarTerm = "立夏表示即将告别春天，是夏天的开始。此时气温逐渐升高，要注意补充水分，避免中暑，可适当多吃一些清热解暑的食物。";
                } else if (dayLunar.contains("小满")) {
                    solarTerm = "小满小满，麦粒渐满。饮食上要注意避免过量进食生冷食物，以免损伤脾胃，可多吃一些健脾利湿的食物。";
                } else if (dayLunar.contains("芒种")) {
                    solarTerm = "芒种时节，麦类等有芒作物成熟。要注意及时收割，同时做好田间管理，预防病虫害。天气炎热，要注意防暑降温。";
                } else if (dayLunar.contains("夏至")) {
                    solarTerm = "夏至是一年中白昼最长、黑夜最短的一天。气温较高，要注意防暑降温，避免长时间在户外活动，可多吃一些清凉解暑的食物。";
                } else if (dayLunar.contains("小暑")) {
                    solarTerm = "小暑大暑，上蒸下煮。天气炎热潮湿，要注意防暑降温，可多吃一些清热解暑的食物，如绿豆汤、苦瓜等，同时要注意饮食卫生，预防肠道疾病。";
                } else if (dayLunar.contains("大暑")) {
                    solarTerm = "大暑是一年中最热的时候。要尽量避免在高温时段外出活动，做好防暑降温措施，如使用空调、风扇等，同时要注意补充水分和盐分。";
                } else if (dayLunar.contains("立秋")) {
                    solarTerm = "立秋标志着秋季的开始，但立秋后暑气一时难消，仍有“秋老虎”的余威。要注意适时增减衣物，避免着凉，可适当进行一些户外活动，增强体质。";
                } else if (dayLunar.contains("处暑")) {
                    solarTerm = "处暑即“出暑”，炎热渐退，天气转凉。要注意调整作息时间，保证充足的睡眠，可适当多吃一些滋阴润燥的食物。";
                } else if (dayLunar.contains("白露")) {
                    solarTerm = "白露秋分夜，一夜冷一夜。早晚温差较大，要注意添加衣物，避免着凉，同时要注意饮食清淡，多吃一些润肺止咳的食物。";
                } else if (dayLunar.contains("秋分")) {
                    solarTerm = "秋分昼夜平分，气温逐渐降低。要注意保暖，预防感冒，可适当进行一些户外活动，如登山、慢跑等，增强体质。";
                } else if (dayLunar.contains("寒露")) {
                    solarTerm = "寒露时节，露水更凉，气温更低。要注意保暖，尤其要注意脚部和胃部的保暖，可多吃一些温热的食物，如羊肉、狗肉等。";
                } else if (dayLunar.contains("霜降")) {
                    solarTerm = "霜降是秋季的最后一个节气，天气渐冷，初霜出现。要注意添衣保暖，预防感冒和心脑血管疾病，同时要注意防滑，避免摔倒。";
                } else if (dayLunar.contains("立冬")) {
                    solarTerm = "立冬是冬季的开始，气温逐渐下降，要注意保暖，及时添加衣物，可适当多吃一些温热的食物，如牛肉、羊肉等，增强体质。";
                } else if (dayLunar.contains("小雪")) {
                    solarTerm = "小雪雪满天，来年必丰年。此时气温较低，要注意保暖，可多吃一些高热量的食物，如核桃、杏仁等，同时要注意防滑，避免摔倒。";
                } else if (dayLunar.contains("大雪")) {
                    solarTerm = "大雪节气，降雪增多，气温更低。要注意保暖，预防冻伤，可适当进行一些室内运动，如瑜伽、跳绳等，增强体质。";
                } else if (dayLunar.contains("冬至")) {
                    solarTerm = "冬至是一年中白昼最短、黑夜最长的一天，也是数九寒天的开始。要注意保暖，可多吃一些饺子、汤圆等传统食物，寓意团圆和吉祥。";
                } else if (dayLunar.contains("小寒")) {
                    solarTerm = "小寒大寒，冷成冰团。此时天气寒冷，要注意保暖，尽量减少外出活动，可多吃一些温热的食物，如生姜、大葱等，预防感冒。";
                } else if (dayLunar.contains("大寒")) {
                    solarTerm = "大寒是一年中最冷的时候。要注意保暖，预防冻伤和心脑血管疾病，同时要注意用火用电安全，避免发生火灾和触电事故。";
                } else if (dayLunar.contains("元旦")) {
                    solarTerm = "元旦佳节至，出行前请提前规划路线，合理安排时间，驾车注意安全，遵守交规，文明出行，让新年的旅途平安又顺畅，祝您元旦快乐！";
                } else if (dayLunar.contains("春节")) {
                    solarTerm = "春节到，美食多，合理饮食莫贪嘴，生冷油腻要适量。出行注意交通安全，平平安安过大年，尽享团圆之乐！";
                } else if (dayLunar.contains("清明")) {
                    solarTerm = "清明节外出踏青，提前关注天气变化，做好防晒防雨措施。请勿携带火种进入林区，共同守护绿水青山，度过一个文明、安全的假期。";
                } else if (dayLunar.contains("五一")) {
                    solarTerm = "五一出游季，景区人多拥挤，请有序排队，文明游览。在户外游玩时，做好个人防护，备好常用药品，享受欢乐假期的同时确保自身安全，向每一位劳动者致敬！";
                } else if (dayLunar.contains("端午")) {
                    solarTerm = "假期出行注意天气变化，备好雨具和防晒用品。参加民俗活动时，遵守秩序，文明参与，传承端午文化，共度温馨佳节。";
                } else if (dayLunar.contains("中秋")) {
                    solarTerm = "中秋佳节，阖家赏月，出行注意交通安全。品尝月饼时，合理饮食，关注老人小孩健康。愿您中秋快乐，幸福美满！";
                } else if (dayLunar.contains("国庆")) {
                    solarTerm = "国庆期间，人员密集场所注意保管好个人物品，防范扒窃。在户外参加庆祝活动时，照看好老人和孩子，确保家人安全，共同祝福伟大祖国繁荣昌盛！";
                }
                if (!TextUtils.isEmpty(solarTerm)) {
                    tips.add(solarTerm);
                }
            } catch (Exception e) {
                DebugLogUtil.error("jdoe", "发生异常", e);

            }

            // Each gathered text has an equal chance. Example: with the ad line, a rain tip and a
            // temperature tip collected, each is returned with probability one in three.
            if (tips.size() > 0) {
                Random random = new Random();
                String result = tips.get(random.nextInt(tips.size()));
                DebugLogUtil.debug("jdoe", "result:" + result);
                return result;
            }
        } catch (Exception e) {
            DebugLogUtil.error("jdoe", "发生异常", e);
        }
        // Reached when no tip was gathered or an exception was caught; callers get an empty
        // string, never null.
        return "";
    }
}
