/*
 * Holds the solar-term list as LiveData for the UI: loadSolarTerms passes the private mutable
 * holder to SolarTermProvider to fill, while getSolarTerms gives observers only the read-only
 * LiveData type.
 */
package com.smart.app.jijia.weather.days.forty.festival.solar.term.solar.term;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calendar.CalendarDay;

import app.solar.SolarTermProvider;

import java.util.List;

public class SolarTermViewModel extends ViewModel {

    private final MutableLiveData<List<CalendarDay>> solarTerms = new MutableLiveData<>();
    private final SolarTermProvider repository;

    public SolarTermViewModel() {
        repository = new SolarTermProvider();
    }

    public void loadSolarTerms() {
        repository.loadSolarTerms(solarTerms);
    }

    public LiveData<List<CalendarDay>> getSolarTerms() {
        return solarTerms;
    }
}
