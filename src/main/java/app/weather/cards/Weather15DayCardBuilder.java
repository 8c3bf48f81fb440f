/*
 * Builds the ordered list of display items for a 15-day weather view from one Weather15DayBean.
 * The list holds a summary item, an hourly item when hourly data exists, the daily item, and a
 * sunrise/sunset item when both times are present. Each item can be followed by ad items for its
 * slot. Ads are added only when NoAdManager reports ads enabled in buildCards and AdUtils does too
 * in addPlateAds.
 */
package app.weather.cards;

import android.text.TextUtils;

import com.smart.app.jijia.weather.bean.PlateAdConfigBean;
import com.smart.app.jijia.weather.bean.Weather15DayBean;

import java.util.ArrayList;
import java.util.List;

import app.weather.ad.AppConfigManager;

import app.weather.model2.DailyWeatherItem;
import app.weather.model2.DailyWeatherWrapper;
import app.weather.model2.HourlyForecastHolder;
import app.weather.model2.SunTimes;

import app.ads2.AdItem;
import ads.AdUtils;
import reward.NoAdManager;

public class Weather15DayCardBuilder {

    /**
     * Appends one AdItem for every configured entry whose plate id equals plateId and whose ad id
     * is non-empty, so a slot can get several ads or none. Nothing is added when the config or its
     * list is null.
     */
    private void addPlateAds(List<Object> adCardList, String plateId) {
        if (AdUtils.isNoAd()) return;
        if (AppConfigManager.getInstance().getPlateAdConfig() != null && AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList() != null) {
            for (PlateAdConfigBean.PlateAdCofig plateAds : AppConfigManager.getInstance().getPlateAdConfig().getWeather15DaysPlateAdCofigList()) {
                if (plateAds.getPlateId().equals(plateId) && !TextUtils.isEmpty(plateAds.getAdId())) {
                    adCardList.add(new AdItem(plateAds.getAdId(), 2, plateId, plateAds.getNativeAdLayout(), plateAds.getAspectRatio()));
                }
            }
        }
    }

    public List<Object> buildCards(Weather15DayBean data) {
        List<Object> cardList = new ArrayList<>();
        // 天气简要
        DailyWeatherItem dailyWeatherItem = new DailyWeatherItem(data);
        cardList.add(dailyWeatherItem);

        if (!NoAdManager.getInstance().isNoAd()) {//非免广状态则添加广告卡片，免广则不添加
            addPlateAds(cardList, "w15_day");
        }
        // 24小时天气
        if (null != data.getHour24List() && data.getHour24List().size() > 0) {

            HourlyForecastHolder hourlyForecastHolder =
                    new HourlyForecastHolder(data.getHour24List(), data);
            hourlyForecastHolder.emptyText = "15dayweather";
            cardList.add(hourlyForecastHolder);
            //添加小时天气卡片下方广告
            if (!NoAdManager.getInstance().isNoAd()) {//非免广状态则添加广告卡片，免广则不添加
                addPlateAds(cardList, "w15_day_hour_w");
            }
        }

        // 15天天气
        DailyWeatherWrapper dailyWeatherWrapper = new DailyWeatherWrapper(data);
        cardList.add(dailyWeatherWrapper);

        //添加日期天气卡片下方广告
        if (!NoAdManager.getInstance().isNoAd()) {//非免广状态则添加广告卡片，免广则不添加
            addPlateAds(cardList, "w15_day_index");
        }

        // 日出日落
        if (!TextUtils.isEmpty(data.getSunup()) && !TextUtils.isEmpty(data.getSunset())) {
            SunTimes sunTimes = new SunTimes();
            sunTimes.setSunrise(data.getSunup());
            sunTimes.setSunset(data.getSunset());
            sunTimes.setDate(data.getDate());
            cardList.add(sunTimes);
            if (!NoAdManager.getInstance().isNoAd()) {//非免广状态则添加广告卡片，免广则不添加
                addPlateAds(cardList, "wsun_up_set");
            }
        }

        // The items come back in insertion order: for example summary, ads, hourly, ads, daily,
        // ads, sun times, ads.
        return cardList;
    }


}
