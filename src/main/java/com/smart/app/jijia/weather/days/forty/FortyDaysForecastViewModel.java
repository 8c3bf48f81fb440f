/*
 * Runs the forty-day weather load and the festival load as background tasks on TaskExecutor and
 * exposes their outcomes as LiveData. Each load passes its MutableResult to a loader, which fills
 * it, and observers of getWeatherResult and getFestivals then receive those values.
 */
package com.smart.app.jijia.weather.days.forty;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import calendar.CalendarDay;
import calendar.CalendarDayRepository;

import com.kunminx.architecture.domain.message.MutableResult;
import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.net.network.resp.Result;

import java.util.List;

import task.TaskExecutor;
import task.BackgroundTask;

import forecast.ForecastLoader;

public class FortyDaysForecastViewModel extends ViewModel {


    /**
     * Handed out only as LiveData through the getters, so in this class only the loaders write to
     * it.
     */
    private final MutableResult<Result<List<Weather40DayBean>>> weatherResult = new MutableResult<>();
    private final MutableResult<List<CalendarDay>> festivalResult = new MutableResult<>();
    private final TaskExecutor taskRunner = TaskExecutor.getInstance();
    private final ForecastLoader weatherRepository =new ForecastLoader();
    CalendarDayRepository festivalRepository = new CalendarDayRepository();

    public void loadFestivals() {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                festivalRepository.loadDays(festivalResult);
            }
        });
    }

    public LiveData<List<CalendarDay>> getFestivals() {
        return festivalResult;
    }

    /**
     * The task captures the region, and a null region goes to the loader unchanged.
     */
    public void loadWeather(AddedRegion region) {
        taskRunner.execute(new BackgroundTask() {
            @Override
            protected void doInBackground() {
                weatherRepository.loadForecast(region, weatherResult);
            }
        });
    }

    public LiveData<Result<List<Weather40DayBean>>> getWeatherResult() {
        return weatherResult;
    }
}
