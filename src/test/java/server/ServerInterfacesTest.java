package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.smart.app.jijia.weather.bean.NowWeather;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.ApiService;
import com.smart.system.commonlib.network.CommonParams;
import com.smart.system.commonlib.network.JsonResult;
import com.smart.system.commonlib.network.RequestTag;
import com.smart.system.infostream.entity.InfoStreamChannelResponse;
import com.smart.system.infostream.network.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import analytics.LogUploadApi;
import app.network.ServiceGenerator;
import app.weather.net.JsonResult2;
import starter.AppStart;

/** One request of each of the code's Retrofit interfaces, answered by the server stand-in from its data file. */
@RunWith(RobolectricTestRunner.class)
public class ServerInterfacesTest {

    @Test
    public void eachInterfaceGetsItsBeansFromTheDataFile() throws Exception {
        AppStart.server();
        String t = String.valueOf(System.currentTimeMillis());

        JsonResult2<NowWeather> now = ServiceGenerator.getApi()
                .getCurrentWeather(t, null, "110108", 1, 1, 1, 0, null, null, null, 1).blockingFirst();
        assertEquals(0, now.code);
        assertEquals("5", now.data.getCurrent().getTemperature());
        assertEquals("多云", now.data.getCurrent().getWeather());
        // an area that the data lacks gets the error answer
        assertTrue(ServiceGenerator.getApi()
                .getCurrentWeather(t, null, "650000", 1, 1, 1, 0, null, null, null, 1).blockingFirst().code != 0);

        JsonResult<LoginInfoBean> login = ApiService.api.login(CommonParams.getBaseParams()).execute().body();
        assertNotNull(login.getData().getUserId());

        InfoStreamChannelResponse channels = Service.INSTANCE.getChannels(CommonParams.getBaseParams(), RequestTag.create())
                .execute().body();
        assertEquals("推荐", channels.getData().get(0).getName());

        int before = WeatherServer.getUploads().size();
        assertTrue(LogUploadApi.api.uploadLogs(new ArrayList<>(), CommonParams.getBaseParams()).execute().body().isSuccessful());
        assertEquals(before + 1, WeatherServer.getUploads().size());
    }
}
