package network;

import com.smart.sdk.weather.bean.BaseConfig;
import com.smart.sdk.weather.bean.NowWeather;

import response.ApiResponse;

import io.reactivex.Observable;

import y9.f_2;
import y9.t_2;

/**
 * HeaderInterceptor reads a query value named "t" for its timestamp and signature headers;
 * getBaseConfig declares no such value.
 */
public interface WeatherApi {

    @f_2("/api/weather/config/base.do")
    Observable<ApiResponse<BaseConfig>> getBaseConfig();
    
    @f_2("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getCurrentWeather(@t_2("t") String t, @t_2("area") String area, @t_2("areaCode") String areaCode,
                                                          @t_2("needHour24") int needHour24, @t_2("ipSearch") int useIPSearch);



}
