/*
 * Declares the weather service's Retrofit endpoints, each returning an RxJava Observable of an
 * ApiResponse wrapper.
 */
package network;

import com.smart.sdk.weather.bean.BaseConfig;
import com.smart.app.jijia.weather.bean.NowWeather;

import api.ApiResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeatherApi {

    @GET("/api/weather/config/base.do")
    Observable<ApiResponse<BaseConfig>> getBaseConfig();
    
    /**
     * ApiClient's interceptor copies t into the timestamp header and the signature. Retrofit omits
     * a null t, and then neither header is added.
     */
    @GET("/api/weather/forecast/current.do")
    Observable<ApiResponse<NowWeather>> getCurrentWeather(@Query("t") String t, @Query("area") String area, @Query("areaCode") String areaCode,
                                                          @Query("needHour24") int needHour24, @Query("ipSearch") int useIPSearch);



}
