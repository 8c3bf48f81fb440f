/*
 * Maps a festival's display name to a filled FestivalDetail for the detail page. findDetail
 * switches on the exact name and calls one builder per festival. Each builder creates a new
 * object, sets the short texts from literals and reads the longer origin and customs texts from
 * string resources through the stored Context. Names that match no case give an empty
 * FestivalDetail, and any field a builder does not set keeps FestivalDetail's default.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival.detail;

import android.content.Context;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import model.FestivalDetail;

public class FestivalDetailHelper {
    /**
     * Used only for getString. It is the activity passed in, so the helper should not be kept past
     * that activity.
     */
    private final Context context;

    public FestivalDetailHelper(Context context) {
        this.context = context;
    }

    /**
     * Matching is exact on the Chinese name, and a null name makes the string switch throw
     * NullPointerException, so callers must pass a non-null value. For example, "中秋节" selects
     * createMidAutumnDetail, while "中秋" falls to the default.
     */
    public FestivalDetail findDetail(String festivalName){
        FestivalDetail detail;
        switch (festivalName){
            case "端午节":
                detail = createDragonBoatDetail();
                break;
            // The lookup key is "国际劳动节", but the detail built for it is named "五一国际劳动节".
            case "国际劳动节":
                detail = createLaborDayDetail();
                break;
            case "中秋节":
                detail = createMidAutumnDetail();
                break;
            case "国庆节":
                detail = createNationalDayDetail();
                break;
            case "元旦":
                detail = createNewYearDetail();
                break;
            case "春节":
                detail = createSpringFestivalDetail();
                break;
            case "清明节":
                detail = createTombSweepingDetail();
                break;
            // Unknown names still yield a non-null object, so the caller never receives null here.
            default:
                detail = createEmptyDetail();
                break;
        }
        return detail;
    }

    /**
     * Returns a fresh, unpopulated object on each call, so callers share no state.
     */
    private FestivalDetail createEmptyDetail() {
        return new FestivalDetail();
    }

    /**
     * Sets no foods, unlike the spring, new-year, mid-autumn and dragon-boat builders.
     */
    private FestivalDetail createTombSweepingDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_tomb_sweeping_day;
        detail.name = "清明节";
        detail.date = "公历4月5日前后";
        detail.aliases = "踏青节、行清节、三月节、祭祖节";
        detail.category = "中国四大传统节日之一";
        detail.significance = "礼敬祖先，亲近自然";
        detail.origin = context.getString(R.string.festival_origin_tomb_sweeping_day);
        detail.customs = context.getString(R.string.festival_customs_tomb_sweeping_day);
        return detail;
    }

    private FestivalDetail createSpringFestivalDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_spring_festival;
        detail.name = "春节";
        detail.date = "农历正月初一";
        detail.aliases = "新春、岁节、年节、新禧、新年、大年";
        detail.category = "中国四大传统节日之一";
        detail.foods = "茶果、点心、年糕、饺子、春卷、汤圆";
        detail.significance = "传承与弘扬传统文化";
        detail.origin = context.getString(R.string.festival_origin_spring_festival);
        detail.customs = context.getString(R.string.festival_customs_spring_festival);
        return detail;
    }

    /**
     * Records an establishment date, which only the labor-day builder also does, and sets no
     * significance.
     */
    private FestivalDetail createNewYearDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_new_year_day;
        detail.name = "元旦";
        detail.date = "公历1月1日";
        detail.aliases = "公历年、新历年、阳历年";
        detail.category = "世界新年";
        detail.foods = "佳肴和点心";
        detail.establishedDate = "1949年9月27日";
        detail.origin = context.getString(R.string.festival_origin_new_year_day);
        detail.customs = context.getString(R.string.festival_customs_new_year_day);
        return detail;
    }

    /**
     * Sets no aliases, category or foods, so those fields stay at their defaults for this
     * festival.
     */
    private FestivalDetail createNationalDayDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_national_day;
        detail.name = "国庆节";
        detail.date = "公历10月1日";
        detail.significance = "纪念国家本身";
        detail.origin = context.getString(R.string.festival_origin_national_day);
        detail.customs = context.getString(R.string.festival_customs_national_day);
        return detail;
    }

    private FestivalDetail createMidAutumnDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_mid_autumn_festival;
        detail.name = "中秋节";
        detail.date = "农历八月十五";
        detail.aliases = "祭月节、月光诞、仲秋节、秋夕、团圆节等";
        detail.category = "中国四大传统节日之一";
        detail.foods = "月饼";
        detail.significance = "传承与弘扬传统文化";
        detail.origin = context.getString(R.string.festival_origin_mid_autumn_festival);
        detail.customs = context.getString(R.string.festival_customs_mid_autumn_festival);
        return detail;
    }

    /**
     * Sets no foods, and it is the only builder besides new year that records an establishment
     * date.
     */
    private FestivalDetail createLaborDayDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_labor_day;
        detail.name = "五一国际劳动节";
        detail.date = "公历5月1日";
        detail.aliases = "国际劳动节、国际示威游行日";
        detail.category = "国际节日";
        detail.significance = "劳动者争取到了合法权益";
        detail.establishedDate = "1890年";
        detail.origin = context.getString(R.string.festival_origin_labor_day);
        detail.customs = context.getString(R.string.festival_customs_labor_day);
        return detail;
    }

    private FestivalDetail createDragonBoatDetail() {
        FestivalDetail detail = new FestivalDetail();
        detail.backgroundResId = R.drawable.festival_dragon_boat_festival;
        detail.name = "端午节";
        detail.date = "农历五月初五";
        detail.aliases = "端阳节、龙节、正阳节、龙舟节、天中节";
        detail.category = "中国四大传统节日之一";
        detail.foods = "粽子、五黄、咸鸭蛋、绿豆糕等";
        detail.significance = "传承与弘扬非物质文化";
        detail.origin = context.getString(R.string.festival_origin_dragon_boat_festival);
        detail.customs = context.getString(R.string.festival_customs_dragon_boat_festival);
        return detail;
    }

}
