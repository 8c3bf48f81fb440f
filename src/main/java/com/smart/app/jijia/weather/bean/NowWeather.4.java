package com.smart.app.jijia.weather.bean;

import android.text.Spannable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.weather.model2.WeatherCardStyle;

/**
 * Kept by the shrinker so that reflection-based Gson mapping still finds this class and its field
 * names.
 */
@Keep
public class NowWeather implements Serializable {

    /**
     * Health tip for a group of illnesses (type) under a weather factor (factor).
     */
    @Keep
    public static class Tip implements Serializable {
        /**
         * type selects the illness group: 1 to 7, as listed in getTitleString. Other values yield
         * empty text, no cards and no picture.
         */
        @Expose
        private int type;
        /**
         * factor selects the weather condition: 1, 2, 4, 5 and 7 to 13, as listed in
         * getFactorString. Values 3 and 6 have no text.
         */
        @Expose
        private int factor;
        @Expose
        private String title;
        @Expose
        private String desc;

        /**
         * Gson uses this no-arg constructor, so fields missing from the JSON keep these defaults.
         * Text getters then return "" rather than null.
         */
        public Tip() {
            type = 0;
            factor = 0;
            title = "";
            desc = "";
        }

        /**
         * Maps a type code to its illness-group name. Unlisted codes, including 0, return "", so
         * callers can test with isEmpty.
         */
        public static String getTitleString(int type) {
            String str = "";
            switch (type) {
                case 1:
                    str = "心脑血管疾病";
                    break;
                case 2:
                    str = "呼吸道疾病";
                    break;
                case 3:
                    str = "关节疾病";
                    break;
                case 4:
                    str = "感冒";
                    break;
                case 5:
                    str = "过敏";
                    break;
                case 6:
                    str = "中暑";
                    break;
                case 7:
                    str = "晨练";
                    break;
            }
            return str;
        }

        /**
         * matches() must cover the whole input, and '.' does not cross line breaks. So pass one
         * line at a time. "1.多喝水" and "12.x" match. ".5", "a1.b" and "1.a\nb" do not.
         */
        private boolean startsWithNumberDot(String line) {
            return line.matches("^\\d+\\..*");
        }

        public Spannable getBoldeDesc(int cityId) {
            String desc = getDesc(cityId);
            return boldLinesStartingWithNumberDot(desc);
        }

        /**
         * Builds the symptom cards for this type and factor pair. Only the pairs listed below
         * produce cards. Any other pair returns an empty list, never null. The list is rebuilt on
         * every call.
         */
        public List<WeatherCardStyle> getDayIndexs() {
            List<WeatherCardStyle> dayIndexCards = new ArrayList<>();
            // There is no weatherCardStyle2. Slot 0 is followed directly by slot 3 and so on. When
            // adding a symptom, use an existing slot and add a matching isEmpty check below, or it
            // will never be shown.
            WeatherCardStyle weatherCardStyle0 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle1 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle3 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle4 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle5 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle6 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle7 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle8 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle9 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle10 = new WeatherCardStyle();
            WeatherCardStyle weatherCardStyle11 = new WeatherCardStyle();
            // The outer switch is on type and the inner one on factor. An inner case only fires
            // for the factor it lists. For example, type 1 with factor 7 matches nothing and
            // yields no cards.
            switch (type) {
                case 1://心脑
                    switch (factor) {
                        case 1://低温
                            weatherCardStyle0.title = "胸痛/胸闷";
                            weatherCardStyle1.title = "心悸/气短";
                            weatherCardStyle3.title = "血压异常";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "肢体麻木/无力";
                            weatherCardStyle6.title = "言语障碍";
                            weatherCardStyle7.title = "冷汗/意识模糊";
                            weatherCardStyle8.title = "视力异常";
                            break;
                        case 2://高温
                            weatherCardStyle0.title = "头晕/乏力";
                            weatherCardStyle1.title = "心悸/胸闷";
                            weatherCardStyle3.title = "血压波动";
                            weatherCardStyle4.title = "头痛/眩晕";
                            weatherCardStyle5.title = "意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "脱水";
                            weatherCardStyle8.title = "中暑";
                            break;
                        case 4://高湿
                            weatherCardStyle0.title = "心悸/胸闷";
                            weatherCardStyle1.title = "血压波动";
                            weatherCardStyle3.title = "心律失常";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "脱水";
                            weatherCardStyle8.title = "中暑";
                            weatherCardStyle9.title = "呼吸困难";
                            break;
                        case 5://低气压
                            weatherCardStyle0.title = "胸闷/胸痛";
                            weatherCardStyle1.title = "心悸/心跳加速";
                            weatherCardStyle3.title = "血压波动";
                            weatherCardStyle4.title = "头晕/头痛";
                            weatherCardStyle5.title = "乏力/意识模糊";
                            weatherCardStyle6.title = "肢体麻木/言语障碍";
                            weatherCardStyle7.title = "呼吸困难";
                            weatherCardStyle8.title = "恶心/呕吐";
                            weatherCardStyle9.title = "出汗异常";
                            break;
                   }
                    break;
                case 2://呼吸
                    switch (factor) {
                        // Respiratory cards exist only for factors 7 and 8. Low temperature and
                        // the other conditions give none for this group.
                        case 7: //特殊天气下
                            weatherCardStyle0.title = "鼻痒/鼻塞";
                            weatherCardStyle1.title = "流涕/打喷嚏";
                            weatherCardStyle3.title = "咽干/咽痛";
                            weatherCardStyle4.title = "咳嗽/咳痰";
                            weatherCardStyle5.title = "喘息/气促";
                            weatherCardStyle6.title = "胸闷";
                            weatherCardStyle7.title = "发热";
                            weatherCardStyle8.title = "呼吸困难";
                            break;
                        case 8: //空气污染下
                            weatherCardStyle0.title = "鼻痒/鼻塞";
                            weatherCardStyle1.title = "流涕/打喷嚏";
                            weatherCardStyle3.title = "咽干/咽痛";
                            weatherCardStyle4.title = "咳嗽/咳痰";
                            weatherCardStyle5.title = "喘息/呼吸困难";
                            weatherCardStyle6.title = "胸闷";
                            weatherCardStyle7.title = "肺部啰音";
                            weatherCardStyle8.title = "发热";
                            break;
                    }
                    break;
                case 3://关节
                    switch (factor) {
                        case 1: //低温
                            weatherCardStyle0.title = "疼痛";
                            weatherCardStyle1.title = "放射性疼痛";
                            weatherCardStyle3.title = "僵硬";
                            weatherCardStyle4.title = "关节红肿";
                            weatherCardStyle5.title = "肌肉痉挛";
                            weatherCardStyle6.title = "肌肉无力";
                            weatherCardStyle7.title = "功能障碍";
                            weatherCardStyle8.title = "疲劳感";
                            break;
                        case 4: //高湿
                            weatherCardStyle0.title = "酸痛感明显";
                            weatherCardStyle1.title = "疼痛范围扩大";
                            weatherCardStyle3.title = "活动阻力增加";
                            weatherCardStyle4.title = "晨僵时间延长";
                            weatherCardStyle5.title = "软组织肿胀";
                            weatherCardStyle6.title = "炎症指标上升";
                            weatherCardStyle7.title = "肌肉酸痛无力";
                            weatherCardStyle8.title = "肌肉痉挛风险增加";
                            weatherCardStyle9.title = "疲劳感加重";
                            break;
                        case 9: //风寒
                            weatherCardStyle0.title = "关节疼痛";
                            weatherCardStyle1.title = "关节僵硬感";
                            weatherCardStyle3.title = "肿胀/炎症反应";
                            weatherCardStyle4.title = "肌肉痉挛";
                            weatherCardStyle5.title = "活动能力下降";
                            break;
                   }
                    break;
                case 4://感冒
                    switch (factor) {
                        // For types 4, 5 and 6, the factor must equal its own single code (10, 11
                        // or 12). Otherwise no cards are produced.
                        case 10: //感冒
                            weatherCardStyle0.title = "鼻部症状";
                            weatherCardStyle1.title = "咽部症状";
                            weatherCardStyle3.title = "咳嗽";
                            weatherCardStyle4.title = "全身症状";
                            weatherCardStyle5.title = "发热";
                            weatherCardStyle6.title = "头痛/肌肉酸痛";
                            weatherCardStyle7.title = "乏力";
                            weatherCardStyle8.title = "呼吸道症状";
                            break;
                    }
                    break;
                case 5://过敏
                    switch (factor) {
                        case 11: //过敏
                            weatherCardStyle0.title = "皮疹";
                            weatherCardStyle1.title = "瘙痒";
                            weatherCardStyle3.title = "干燥/脱屑";
                            weatherCardStyle4.title = "鼻痒/打喷嚏";
                            weatherCardStyle5.title = "流涕/鼻塞";
                            weatherCardStyle6.title = "咳嗽/喘息";
                            weatherCardStyle7.title = "口腔骚扰";
                            weatherCardStyle8.title = "恶心/呕吐";
                            weatherCardStyle9.title = "腹痛/腹泻";
                            weatherCardStyle10.title = "眼痒";
                            weatherCardStyle11.title = "流泪/红肿";
                            break;
                   }
                    break;
                case 6://中暑
                    switch (factor) {
                        case 12: //中暑
                            weatherCardStyle0.title = "体温升高";
                            weatherCardStyle1.title = "面色潮红";
                            weatherCardStyle3.title = "皮肤灼热";
                            weatherCardStyle4.title = "恶心";
                            weatherCardStyle5.title = "呕吐";
                            weatherCardStyle6.title = "肌肉痉挛";
                            weatherCardStyle7.title = "面色苍白";
                            weatherCardStyle8.title = "脉搏细速";
                            weatherCardStyle9.title = "血压下降";
                            weatherCardStyle10.title = "高热";
                            weatherCardStyle11.title = "意识障碍";
                            break;
                    }
                    break;
                // Morning exercise has no symptom list, so this type always returns an empty list.
                // Factor 13 has text in getFactorString but no cards here.
                case 7://晨练
                    break;
            }
            // Each card is added only if its title was set, so unused slots are dropped. Order is
            // slot order: 0, 1, 3, 4 … 11. For example, type 3 with factor 9 fills slots 0, 1, 3,
            // 4 and 5 and returns 5 cards.
            if (!TextUtils.isEmpty(weatherCardStyle0.title)) {
                dayIndexCards.add(weatherCardStyle0);
            }
            if (!TextUtils.isEmpty(weatherCardStyle1.title)) {
                dayIndexCards.add(weatherCardStyle1);
            }
            if (!TextUtils.isEmpty(weatherCardStyle3.title)) {
                dayIndexCards.add(weatherCardStyle3);
            }
            if (!TextUtils.isEmpty(weatherCardStyle4.title)) {
                dayIndexCards.add(weatherCardStyle4);
            }
            if (!TextUtils.isEmpty(weatherCardStyle5.title)) {
                dayIndexCards.add(weatherCardStyle5);
            }
            if (!TextUtils.isEmpty(weatherCardStyle6.title)) {
                dayIndexCards.add(weatherCardStyle6);
            }
            if (!TextUtils.isEmpty(weatherCardStyle7.title)) {
                dayIndexCards.add(weatherCardStyle7);
            }
            if (!TextUtils.isEmpty(weatherCardStyle8.title)) {
                dayIndexCards.add(weatherCardStyle8);
            }
            if (!TextUtils.isEmpty(weatherCardStyle9.title)) {
                dayIndexCards.add(weatherCardStyle9);
            }
            if (!TextUtils.isEmpty(weatherCardStyle10.title)) {
                dayIndexCards.add(weatherCardStyle10);
            }
            if (!TextUtils.isEmpty(weatherCardStyle11.title)) {
                dayIndexCards.add(weatherCardStyle11);
            }
            return dayIndexCards;
        }

        public String getDesc() {
            return desc;
        }

        public int getFactor() {
            return factor;
        }

        /**
         * Returns an adjective phrase meant to precede the illness-group name. Unlisted factors,
         * including 0, 3 and 6, return "".
         */
        public String getFactorString() {
            String str = "";
            switch (factor) {
                case 1:
                    str = "低温下的";
                    break;
                case 2:
                    str = "高温下的";
                    break;
                case 4:
                    str = "高湿下的";
                    break;
                case 5:
                    str = "低气压下的";
                    break;
                case 7:
                    str = "特殊天气下的";
                    break;
                case 8:
                    str = "空气污染下的";
                    break;
                case 9:
                    str = "风寒下的";
                    break;
                case 10:
                    str = "感冒的";
                    break;
                case 11:
                    str = "过敏的";
                    break;
                case 12:
                    str = "中暑的";
                    break;
                case 13:
                    str = "晨练的";
                    break;
            }
            return str;
        }

        /**
         * Returns a boxed drawable id, or null for type 7 and any unlisted type. Callers must
         * null-check before unboxing or passing it to an int parameter, or it throws
         * NullPointerException.
         */
        public Integer getPeoplePic() {
            Integer peoplePic = null;
            switch (type) {
                case 1:
                    peoplePic = R.drawable.img_people_xin;
                    break;
                case 2:
                    peoplePic = R.drawable.img_people_huxidao;
                    break;
                case 3:
                    peoplePic = R.drawable.img_people_guanjie;
                    break;
                case 4:
                    peoplePic = R.drawable.img_people_ganmao;
                    break;
                case 5:
                    peoplePic = R.drawable.img_people_guomin;
                    break;
                case 6:
                    peoplePic = R.drawable.img_people_zhongshu;
                    break;
                case 7:
                    break;
            }
            return peoplePic;
        }

        public String getTitle() {
            return title;
        }
    }
}
