package com.smart.system.commonlib.network;

import com.google.gson.JsonObject;
import com.smart.system.commonlib.CommonLibConfig;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.network.bean.UploadMyDeviceBody;

import java.util.Map;

import feed.FeedCheckBody;
import okhttp3.Interceptor;

import v9.b_2;
import y9.a_2;
import y9.f_2;
import y9.o_2;
import y9.s_2;
import y9.t_2;
import y9.u_2;

public interface ApiService {
    ApiService api = OkHttpManager.createService(CommonLibConfig.isFeatureTwoEnabled() ? "http://t-nav.service.example/" : CommonParams.baseUrl, OkHttpManager.createClient(CommonUtils2.toList(new Interceptor[]{new HttpHeaderInterceptor()}))).b(ApiService.class);

    @f_2("/api/user/login.do")
    b_2<JsonResult<LoginInfoBean>> login(@u_2 Map<String, String> stringMap);

    @f_2("/api/nav/{packageNameMD5}/config")
    b_2<JsonResult<JsonObject>> getNavConfig(@s_2(value = "packageNameMD5") String packageNameMD5, @u_2 Map<String, String> stringMap);

    @o_2("/api/log/upload/active")
    b_2<JsonResult<Void>> uploadActiveDevice(@a_2 UploadMyDeviceBody uploadDeviceBody, @t_2("uid") String uid, @u_2 Map<String, String> stringMap);

    @f_2("/api/push/user/bind_token.do")
    b_2<JsonResult<Void>> bindPushToken(@t_2("uid") String userId, @t_2("vendor") String vendor, @t_2("token") String pushToken, @u_2 Map<String, String> stringMap);

    @o_2("/feed/check.do")
    b_2<JsonResult<Void>> checkFeed(@a_2 FeedCheckBody unclosedData, @u_2 Map<String, String> stringMap);
}
