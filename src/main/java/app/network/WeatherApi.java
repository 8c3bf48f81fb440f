package app.network;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.app.jijia.weather.bean.Weather15DayBean;
import com.smart.app.jijia.weather.bean.Weather40DayBean;
import com.smart.app.jijia.weather.bean.WeatherAdBean;
import com.smart.app.jijia.weather.city.addition.IPLocationResult;
import com.smart.app.jijia.weather.net.network.resp.Result;
import com.smart.app.jijia.weather.reward.beans.ComboBean;
import com.smart.app.jijia.weather.reward.beans.HolidayBean;
import com.smart.app.jijia.weather.reward.beans.PayResult;
import com.smart.app.jijia.weather.reward.beans.RequestOrderInfo;
import com.smart.app.jijia.weather.reward.beans.ResponseOrderInfo;
import com.smart.app.jijia.weather.reward.beans.UserInfo;

import app.weather.net.JsonResult2;

import behavior.BehaviorRequest;

import cert.CertResponse;

import app.bean.QueryPair;

import io.reactivex.Observable;

import java.util.List;

import y9.f_2;
import y9.i_2;
import y9.o_2;
import y9.t_2;

public interface WeatherApi {

    //下载配置
    /**
     * 获取套餐列表
     * @param uid uid
     * @param t  t
     */
    @f_2("/api/weather/config/combo_list.do")
    v9.b_2<JsonResult2<List<ComboBean>>> getComboList(@t_2(value = "uid") String uid,
                                                       @t_2(value = "t") String t);

    //下载配置
    /**
     *获取假日信息
     * @return 返回结果
     * @param t t
     */
    @f_2("/api/weather/config/holiday.do")
    v9.b_2<JsonResult2<HolidayBean>> getHoliday(@t_2(value = "t") String t);

    @f_2("/api/weather/user/bind_area.do")
    Observable<Result<String>> bindArea(
            @t_2("t") String t,
            @t_2("uid") String uid,
            @t_2("areaCode") String areaCode,
            @t_2("areaType") int areaType,
            @t_2("area") String area,
            @t_2("notiSwitch") int notiSwitch);


    @f_2("/api/weather/forecast/city_weather.do")
    Observable<JsonResult2<List<WeatherAdBean>>> getCityWeather(
            @t_2("t") String t,
            @t_2("areaCode") String areaCode,
            @t_2("areaType") int areaType,
            @t_2("area") String area);

    // 获取 ip 地址定位
    @f_2("/api/weather/utils/ipparse.do")
    Observable<Result<IPLocationResult>> getIpLocation();

    // 获取40天天气
    @f_2("/api/weather/forecast/day40.do")
    Observable<JsonResult2<List<Weather40DayBean>>> getDay40Forecast(@t_2("t") String t,
                                                                @t_2("area") String area,
                                                                @t_2("areaCode") String areaCode,
                                                                @t_2("lon") Float lon,
                                                                @t_2("lat") Float lat,
                                                                @t_2("coorType") String coorType,
                                                                @t_2("areaType") int areaType);

    @f_2("/api/nav/common/cert")
    Observable<JsonResult2<CertResponse>> getCert(@t_2("md5") String md5);

    @f_2("/api/weather/forecast/day15.do")
    Observable<JsonResult2<List<Weather15DayBean>>> getDay15Forecast(@t_2("t") String t,
                                                                @t_2("area") String area,
                                                                @t_2("areaCode") String areaCode,
                                                                @t_2("lon") Float lon,
                                                                @t_2("lat") Float lat,
                                                                @t_2("coorType") String coorType,
                                                                @t_2("areaType") int areaType);

    // 上传日志API
    @o_2("/api/log/upload/debug")
    Observable<JsonResult2<Void>> uploadDebugLog(@y9.a_2 QueryPair request,
                                                  @t_2(value = "uid") String uid,
                                                  @t_2(value = "t") String t);

    @f_2("/api/weather/forecast/current.do")
    Observable<JsonResult2<NowWeather>> getCurrentWeather(
            @t_2("t") String t,
            @t_2("area") String area,
            @t_2("areaCode") String areaCode,
            @t_2("needDay15") Integer needDay15,
            @t_2("needHour24") Integer needHour24,
            @t_2("scene") Integer scene,
            @t_2("health") Integer health,
            @t_2("lon") Float lon,
            @t_2("lat") Float lat,
            @t_2("coorType") String coorType,
            @t_2("areaType") int areaType);

    /**
     * 查询订单是否付款成功
     * @param tid tid
     * @param t t
     */
    @f_2("/api/weather/order/info.do")
    v9.b_2<JsonResult2<PayResult>> getOrderInfo(@t_2(value = "tid") String tid,
                                                 @t_2(value = "t") String t);
    /**
     * 提交奖励数据
     * @param orderInfo 请求体
     * @param uid 用户ID
     * @param t t
     * @return 奖励结果
     */
    @o_2("/api/weather/income/reward.do")
    v9.b_2<JsonResult2<ResponseOrderInfo>> submitReward(@y9.a_2 RequestOrderInfo orderInfo,
                                                         @t_2(value = "uid") String uid,
                                                         @t_2(value = "t") String t);
    /**
     * 获取用户信息
     *
     * @param uid 用户ID
     * @return 用户信息响应
     */
    @f_2("/api/weather/user/info.do")
    v9.b_2<JsonResult2<UserInfo>> getUserInfo(@t_2(value = "uid") String uid);

    // 数据转发API
    @o_2("/api/nav/transform/data")
    Observable<JsonResult2<Void>> transformData(@i_2("signature") String signature,
                                                @i_2("timestamp") String timestamp,
                                                @y9.a_2 BehaviorRequest behaviorRequest);

}
