/*
 * Holds the list of calendar days for the festival list and survives configuration changes.
 * loadTerms passes its own LiveData to FestivalCardLoader, and whatever the loader posts reaches
 * observers of getTerms.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.festival;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calendar.CalendarDay;

import app.festival.FestivalCardLoader;

import java.util.List;

public class FestivalViewModel extends ViewModel {
    private final MutableLiveData<List<CalendarDay>> terms = new MutableLiveData<>();
    private final FestivalCardLoader termLoader = new FestivalCardLoader();

    public void loadTerms() {
        this.termLoader.loadCardsLive(this.terms);
    }

    public LiveData<List<CalendarDay>> getTerms() {
        return terms;
    }
}
