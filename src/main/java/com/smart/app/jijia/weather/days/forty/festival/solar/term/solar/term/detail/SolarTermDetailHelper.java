/*
 * Looks up the resource-based description of a solar term by its name. The constructor reads one
 * string array of names plus parallel arrays of dates, morals, diets, climates, knowledge, customs
 * and background images. getSolarTermDetail uses the name's index to pick the matching element
 * from each array, so every array must list the terms in the same order and be at least as long as
 * the name list.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term.detail;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import app.solarterm.SolarTermDetail;

import java.util.Arrays;
import java.util.List;

public class SolarTermDetailHelper {

    /**
     * Fixed at 24 slots, while loadImageIds fills one slot per name, so the names array may hold
     * no more than 24 entries.
     */
    private final int[] imageIds = new int[24];

    private final List<String> names;

    private final String[] approximateDates;
    private final String[] morals;
    private final String[] diets;
    private final String[] climates;
    private final String[] knowledge;
    private final String[] customs;

    public SolarTermDetailHelper(Context context) {
        Resources res = context.getResources();
        names = Arrays.asList(res.getStringArray(R.array.twenty_four_solar_terms));

        loadImageIds(res);

        approximateDates = res.getStringArray(R.array.twenty_four_solar_terms_approximate_date);

        morals = res.getStringArray(R.array.twenty_four_solar_moral);
        diets = res.getStringArray(R.array.twenty_four_solar_diet);
        climates = res.getStringArray(R.array.twenty_four_solar_climate);
        knowledge = res.getStringArray(R.array.twenty_four_solar_knowledge);
        customs = res.getStringArray(R.array.twenty_four_solar_customs);
    }

    private int indexOfName(String solarTermName) {
        return names.indexOf(solarTermName);
    }

    private void loadImageIds(Resources res) {
        TypedArray array = res.obtainTypedArray(R.array.twenty_four_solar_terms_image_id);
        for (int i = 0; i < names.size(); i++) {
            // An entry that is not a resource reference reads as 0.
            imageIds[i] = array.getResourceId(i, 0);
        }
        // Recycled once every id has been copied out, since the copied ints stay valid afterwards.
        array.recycle();
    }

    public SolarTermDetail getSolarTermDetail(String solarTermName) {
        int index = indexOfName(solarTermName);
        // A name that is not in the list yields a blank detail rather than null.
        if (index < 0) return new SolarTermDetail();

        SolarTermDetail detail = new SolarTermDetail();
        detail.name = solarTermName;

        detail.approximateDate = approximateDates[index];
        detail.moral = morals[index];
        detail.climate = climates[index];
        detail.knowledge = knowledge[index];
        detail.diet = diets[index];
        detail.customs = customs[index];
        detail.imageId = imageIds[index];
        return detail;
    }
}
