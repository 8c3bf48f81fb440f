/*
 * Sends tracking callbacks for a news item's click, exposure, detail-page stay time, video start
 * and video end events. Each public report method gathers request parameters from the item's plain
 * monitor URLs, with macros filled from the MacroReplaceBean. When the item's custom-log value
 * equals CUSTOM_LOG_HUO_SHAN, it also adds one Huoshan log request built by CPHSUtils.buildLogUrl
 * with an Action name and event fields. Click and exposure keep a status per URL in the item's
 * NewsMonitorAnalysisBean, so URLs that succeeded or are in flight are skipped on later calls and
 * failed ones are retried. Stay time, start and end resend every request on each call, except that
 * start and end go out once per item for Yilan media. Every request goes through reqReportUrl,
 * which enqueues it with MonitorUtils and, for Huoshan URLs, turns the response body into a
 * success or error code.
 */
package com.smart.system.infostream.newscard.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.ResultCallback;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.macroreplace.HttpRequestParams;
import com.smart.system.infostream.macroreplace.MacroReplaceBean;
import com.smart.system.infostream.macroreplace.MacroReplaceHelper;
import com.smart.system.infostream.macroreplace.MonitorUrl;
import com.smart.system.infostream.macroreplace.MonitorUtils;
import com.smart.system.infostream.macroreplace.NewsMonitorAnalysisBean;
import com.smart.system.infostream.macroreplace.volce.LogResponseBean;
import com.smart.system.infostream.macroreplace.volce.ResponseMetadataBean;
import com.smart.system.infostream.macroreplace.volce.VolceError;
import com.smart.system.infostream.ui.InfoNewsUtils;
import com.smart.system.infostream.ui.newscard.CPHSUtils;

import app.stats.AppError;
import app.stats.ErrorCodes;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class MonitorReportManager {
    private static String TAG = "MonitorReportManager";
    /**
     * Compared with bean.getCustomLog() in every report method; only a value of 1 adds the Huoshan
     * custom log request next to the plain monitor URLs.
     */
    public static final int CUSTOM_LOG_HUO_SHAN = 1;
    /**
     * 点击监测地址回传
     *
     * @param bean
     * @param macroBean
     */
    public static void reportClick(InfoStreamNewsBean bean, @NonNull MacroReplaceBean macroBean) {
        // Delegates unchanged, so reportClick and reportClick2 behave the same.
        reportClick2(bean, macroBean);
    }

    /**
     * 点击监测地址回传
     * @param bean
     * @param macroBean
     */
    public static void reportClick2(InfoStreamNewsBean bean, @NonNull MacroReplaceBean macroBean) {
        // A null item drops the report silently; macroBean is not checked and is dereferenced
        // later, so callers must pass a real one.
        if(bean == null){
            return;
        }

        // The analysis bean and its click list are used without null checks, so the item must
        // already carry both.
        NewsMonitorAnalysisBean analysisBean = bean.getNewsMonitorAnalysisBean();
        //点击监测地址
        List<MonitorUrl> clickMonitorList = analysisBean.getClickMonitorList();
        int size = clickMonitorList.size();
        for(int i = 0; i < size; ++i){
            MonitorUrl monitorUrl = clickMonitorList.get(i);
            int status = monitorUrl.getStatus();
            DebugLogUtil.d(TAG, "reportClick %s", monitorUrl);
            // 1: 已成功, 3: 请求中
            if(status == 1
                    || status == 3){
                continue;
            }

            // Setting status 3 before enqueueing means a second click that arrives before the
            // callback skips this URL, so one URL has at most one request in flight. The callback
            // then sets 1 or 2, and status 2 lets the next click resend it. Any other status, such
            // as an untouched one, is sent.
            monitorUrl.setStatus(3);
            // Macros are replaced at send time with this click's macroBean, so a retried URL
            // carries the values of the retry, not of the first attempt.
            reqReportUrl(bean, "【**点击**】", "ClickLog",
                    MacroReplaceHelper.replaceMacros(macroBean, monitorUrl.getUrl(), bean.getMonitorReqHeaders()),
                    new ResultCallback<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            monitorUrl.setStatus(result ? 1 : 2);
                        }
                    });
        }

        //火山自定义日志
        if(CUSTOM_LOG_HUO_SHAN == bean.getCustomLog()){
            int huoshanClickStatus = analysisBean.getHuoshanClickStatus();
            DebugLogUtil.d(TAG, "reportClick 火山点击监测Status:%s", MonitorUrl.toStatusString(huoshanClickStatus));
            // The Huoshan click log has its own status on the analysis bean and follows the same
            // rule: skip on 1 or 3, send otherwise. Returning here is safe only because this block
            // is the last step of the method.
            if(huoshanClickStatus == 1
                    || huoshanClickStatus == 3){
                return;
            }

            HttpRequestParams params = CPHSUtils.buildLogUrl(bean, macroBean.getEventTime(),
                    DataMap.create()
                            .putString("Action", "ClickLog")
                            .putString("EventTime", macroBean.getEventTimeSecondString()));
            // A null from buildLogUrl sends nothing and leaves the status unchanged, so a later
            // click tries to build the request again.
            if(params != null){
                analysisBean.setHuoshanClickStatus(3);
                reqReportUrl(bean, "【**点击**】", "ClickLog", params, new ResultCallback<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        analysisBean.setHuoshanClickStatus(result ? 1 : 2);
                    }
                });
            }
        }
    }


    /**
     * 详情页停留时长回传
     *
     * @param infoStreamNewsBean
     * @param macroBean
     */
    public static void reportDetailStayDuration(InfoStreamNewsBean infoStreamNewsBean, @NonNull MacroReplaceBean macroBean) {
        if(infoStreamNewsBean == null){
            return ;
        }
        // Ends up as either the macro-replaced URL list or a new empty list, so the Huoshan
        // request can be appended even when the item has no plain stay-time URLs.
        List<HttpRequestParams> monitorParams = null;

        //首先是普通的监测地址
        List<String> monitorUrlsDetailStayDur = infoStreamNewsBean.getMonitorUrlsDetailStayDur();
        if (!CommonUtils2.isEmpty(monitorUrlsDetailStayDur)) {
            //替换宏
            monitorParams = MacroReplaceHelper.replaceMacros(macroBean, monitorUrlsDetailStayDur, infoStreamNewsBean.getMonitorReqHeaders());
        } else {
            monitorParams = new ArrayList<>();
        }

        //然后是火山自定义日志
        if(CUSTOM_LOG_HUO_SHAN == infoStreamNewsBean.getCustomLog()){
            // Percent is added only when getReadPercent() is not null; EventTime and StayTime are
            // always put as strings taken from macroBean.
            HttpRequestParams params = CPHSUtils.buildLogUrl(infoStreamNewsBean, macroBean.getEventTime(),
                    DataMap.create()
                            .putString("Action", "StayLog")
                            .putString("EventTime", macroBean.getEventTimeSecondString())
                            .putIntIfNotNull("Percent", macroBean.getReadPercent())
                            .putString("StayTime", macroBean.getNewsDetailStayDurationString()));
            if(params != null){
                monitorParams.add(params);
            }
        }

        // No status is kept for stay time, so each call resends every URL; with no plain URLs and
        // no Huoshan request, it only logs.
        if (!CommonUtils2.isEmpty(monitorParams)) {
            //去回传详情页停留时长
            DebugLogUtil.d(TAG, "【**详情页停留时长**】-->[%s] 宏:%s", infoStreamNewsBean.getTitle(), macroBean);
            reqReportUrls(infoStreamNewsBean, "【**详情页停留时长**】", "StayLog", monitorParams);
        } else {
            DebugLogUtil.d(TAG, "【**详情页停留时长**】-->[%s] *没有回传链接*", infoStreamNewsBean.getTitle());
        }
    }

    /**
     * 曝光回传
     *
     * @param bean
     * @param macroBean
     */
    public static void reportExposure(InfoStreamNewsBean bean, @NonNull MacroReplaceBean macroBean) {
        // Delegates unchanged, so reportExposure and reportExposure2 behave the same.
        reportExposure2(bean, macroBean);
    }

    /**
     * 曝光回传
     * @param bean
     * @param macroBean
     */
    public static void reportExposure2(InfoStreamNewsBean bean, @NonNull MacroReplaceBean macroBean) {
        if(bean == null){
            return;
        }

        // As for clicks, the analysis bean and its exposure list must be non-null.
        NewsMonitorAnalysisBean analysisBean = bean.getNewsMonitorAnalysisBean();
        //曝光监测地址
        List<MonitorUrl> exposureMonitorList = analysisBean.getExposureMonitorList();
        int size = exposureMonitorList.size();
        for(int i = 0; i < size; ++i){
            MonitorUrl monitorUrl = exposureMonitorList.get(i);
            int status = monitorUrl.getStatus();
            DebugLogUtil.d(TAG, "reportExposure %s", monitorUrl);
            if(status == 1
                    || status == 3){
                continue;
            }

            // Uses the same status cycle as clicks: 3 while the request runs, then 1 on success or
            // 2 on failure, and 2 is resent on the next exposure.
            monitorUrl.setStatus(3);
            reqReportUrl(bean, "【**曝光**】", "SingleShowLog",
                    MacroReplaceHelper.replaceMacros(macroBean, monitorUrl.getUrl(), bean.getMonitorReqHeaders()),
                    new ResultCallback<Boolean>() {
                        @Override
                        public void call(Boolean result) {
                            monitorUrl.setStatus(result ? 1 : 2);
                        }
                    });
        }

        if(CUSTOM_LOG_HUO_SHAN == bean.getCustomLog()){
            int huoshanExpStatus = analysisBean.getHuoshanExpStatus();
            DebugLogUtil.d(TAG, "reportExposure 火山曝光监测Status:%s", MonitorUrl.toStatusString(huoshanExpStatus));
            // The Huoshan exposure status is tracked apart from the Huoshan click status, so a
            // sent click log does not block the exposure log.
            if(huoshanExpStatus == 1
                    || huoshanExpStatus == 3){
                return;
            }

            HttpRequestParams params = CPHSUtils.buildLogUrl(bean, macroBean.getEventTime(),
                    DataMap.create()
                            .putString("Action", "SingleShowLog")
                            .putString("EventTime", macroBean.getEventTimeSecondString()));
            // If no Huoshan parameters can be built, the status stays as it was and a later
            // exposure retries the build.
            if(params != null){
                analysisBean.setHuoshanExpStatus(3);
                reqReportUrl(bean, "【**曝光**】", "SingleShowLog", params, new ResultCallback<Boolean>() {
                    @Override
                    public void call(Boolean result) {
                        analysisBean.setHuoshanExpStatus(result ? 1 : 2);
                    }
                });
            }
        }
    }


    /**
     * 结束播放回传
     *
     * @param infoStreamNewsBean
     * @param macroBean
     */
    public static void reportVEnd(InfoStreamNewsBean infoStreamNewsBean, @NonNull MacroReplaceBean macroBean) {
        if(infoStreamNewsBean == null){
            return;
        }

        //部分媒体，结束播放可能上报了2次，如：伊兰媒体
        if (infoStreamNewsBean.hasReportVEnd() && InfoNewsUtils.isYilan(infoStreamNewsBean)) {
            DebugLogUtil.d(TAG, "【**结束播放**】-->[%s] *已经回传*",
                    infoStreamNewsBean.getTitle());
            return;
        }
        // The flag is set for every item, but only Yilan items are checked against it. It is set
        // before any request is sent, so a repeated call on a Yilan item is blocked even if these
        // requests fail.
        infoStreamNewsBean.setHasReportVEnd(true);

        List<HttpRequestParams> monitorParams = null;

        //首先是普通的监测地址
        List<String> reportUrlsVEnd = infoStreamNewsBean.getReportUrlsVEnd();
        if (!CommonUtils2.isEmpty(reportUrlsVEnd)) {
            //替换宏
            monitorParams = MacroReplaceHelper.replaceMacros(macroBean, reportUrlsVEnd, infoStreamNewsBean.getMonitorReqHeaders());
        }else {
            monitorParams = new ArrayList<>();
        }

        //然后是火山自定义日志
        if(CUSTOM_LOG_HUO_SHAN == infoStreamNewsBean.getCustomLog()){
            // Percent and Duration come from the max play percent and the real play duration on
            // macroBean, both passed as strings, unlike the stay-time Percent, which is an int.
            HttpRequestParams params = CPHSUtils.buildLogUrl(infoStreamNewsBean, macroBean.getEventTime(),
                    DataMap.create()
                            .putString("Action", "VideoOverLog")
                            .putString("EventTime", macroBean.getEventTimeSecondString())
                            .putString("Percent", macroBean.getVideoMaxPlayPercentString())
                            .putString("Duration", macroBean.getVideoRealPlayDurationString()));
            if(params != null){
                monitorParams.add(params);
            }
        }

        // The plain video-end URLs come before the Huoshan request in the list, and reqReportUrls
        // enqueues them in that order.
        if (!CommonUtils2.isEmpty(monitorParams)) {
            //去回传结束播放
            DebugLogUtil.d(TAG, "【**结束播放**】-->[%s] 宏:%s", infoStreamNewsBean.getTitle(), macroBean);
            reqReportUrls(infoStreamNewsBean, "【**结束播放**】", "VideoOverLog", monitorParams);
        } else {
            DebugLogUtil.d(TAG, "【**结束播放**】-->[%s] *没有回传链接*", infoStreamNewsBean.getTitle());
        }

    }

    /**
     * 开始播放回传
     *
     * @param infoStreamNewsBean
     * @param macroBean
     */
    public static void reportVStart(InfoStreamNewsBean infoStreamNewsBean, @NonNull MacroReplaceBean macroBean) {
        if(infoStreamNewsBean == null){
            return;
        }
        //部分媒体，开始播放可能上报了2次，如：伊兰媒体
        if (infoStreamNewsBean.hasReportVStart() && InfoNewsUtils.isYilan(infoStreamNewsBean)) {
            DebugLogUtil.d(TAG, "【**开始播放**】-->[%s] *已经回传*",
                    infoStreamNewsBean.getTitle());
            return;
        }
        // Same once-per-item rule as video end: the flag is set here before sending, and it blocks
        // only Yilan items on later calls.
        infoStreamNewsBean.setHasReportVStart(true);

        List<HttpRequestParams> monitorParams = null;

        //首先是普通的监测地址
        List<String> monitorUrlsVideoStart = infoStreamNewsBean.getMonitorUrlsVideoStart();
        if (!CommonUtils2.isEmpty(monitorUrlsVideoStart)) {
            //替换宏
            monitorParams = MacroReplaceHelper.replaceMacros(macroBean, monitorUrlsVideoStart, infoStreamNewsBean.getMonitorReqHeaders());
        }else {
            monitorParams = new ArrayList<>();
        }

        //然后是火山自定义日志
        if(CUSTOM_LOG_HUO_SHAN == infoStreamNewsBean.getCustomLog()){
            // The start log carries only Action and EventTime, with no percent or duration fields.
            HttpRequestParams params = CPHSUtils.buildLogUrl(infoStreamNewsBean, macroBean.getEventTime(),
                    DataMap.create()
                            .putString("Action", "VideoPlayLog")
                            .putString("EventTime", macroBean.getEventTimeSecondString()));
            if(params != null){
                monitorParams.add(params);
            }
        }

        // An empty list here means the item has no start URLs and either is not a Huoshan item or
        // buildLogUrl returned null.
        if (!CommonUtils2.isEmpty(monitorParams)) {
            //去回传开始播放
            DebugLogUtil.d(TAG, "【**开始播放**】-->[%s] 宏:%s", infoStreamNewsBean.getTitle(), macroBean);
            reqReportUrls(infoStreamNewsBean, "【**开始播放**】", "VideoPlayLog", monitorParams);
        } else {
            DebugLogUtil.d(TAG, "【**开始播放**】-->[%s] *没有回传链接*", infoStreamNewsBean.getTitle());
        }
    }

    /**
     * params is dereferenced without a check; cb may be null, which is how reqReportUrls calls it.
     * The scene label is used only in log lines.
     */
    private static void reqReportUrl(@NonNull InfoStreamNewsBean bean, String scene,
                                     String actionName,
                                     HttpRequestParams params, @Nullable ResultCallback<Boolean> cb){
        DebugLogUtil.d(TAG, "reqReportUrl %s", params);
        MonitorUtils.enqueue(params.getUrl(), actionName, params.getHeaders(), new MonitorUtils.ResponseHandler() {
            @Override
            public void call(Boolean result) {
                // Runs once MonitorUtils gives the outcome; the Boolean it gets is what the click
                // and exposure callbacks turn into status 1 or 2.
                DebugLogUtil.d(TAG, "%s回传%s-->[%s], url:%s", scene, result ? "成功" : "失败", bean.getTitle(), params.getUrl());
                ResultCallback.call(cb, result);
            }

            @Override
            public AppError onResponse(Response response) {
                //解析服务器返回的数据
                DebugLogUtil.d(TAG, "onResponse %s, isHuoShanMonitorUrl:%s", response, params.isHuoShanMonitorUrl());
                // Only Huoshan URLs have their body inspected; any other response is returned as
                // SUCCESS here without reading the body.
                if(params.isHuoShanMonitorUrl()){
                    try {
                        ResponseBody responseBody = response.body();
                        if(responseBody != null){
                            // OkHttp's ResponseBody.string() consumes the body, so it is read once
                            // into body and reused for both parsing and logging.
                            String body = responseBody.string();
                            LogResponseBean responseBean = JsonUtils.fromJson(body, LogResponseBean.class);
                            DebugLogUtil.d(TAG, "reqReportUrl 火山返回:%s, jsomText:%s", responseBean, body);
                            if(responseBean != null){
                                // A Result of "success" gives SUCCESS. Otherwise, an error object
                                // under ResponseMetadata becomes an error code. A missing body,
                                // JSON that does not parse, or a response with no error object
                                // falls through to SUCCESS at the end.
                                if("success".equals(responseBean.getResult())){
                                    return ErrorCodes.SUCCESS;
                                }else{
                                    ResponseMetadataBean responseMetadata = responseBean.getResponseMetadata();
                                    if(responseMetadata != null){
                                        VolceError error = responseMetadata.getError();
                                        if(error != null){
                                            // The error is built from the numeric code turned into
                                            // a string, with the text code passed for both
                                            // remaining arguments.
                                            return ErrorCodes.createBaiduStringError(String.valueOf(error.getCodeN()), error.getCode(), error.getCode());
                                        }
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                    }
                }
                return ErrorCodes.SUCCESS;
            }
        });
    }
    /**
     * 逐个请求回传链接
     *
     * @param infoStreamNewsBean
     * @param scene
     * @param actionName
     * @param ids
     */
    private static void reqReportUrls(@NonNull InfoStreamNewsBean infoStreamNewsBean, String scene, String actionName, List<HttpRequestParams> ids) {
        // Each request is enqueued on its own with no callback and no status, so a failing URL
        // does not stop the rest and is not retried by this class.
        for (int i = 0; i < ids.size(); i++) {
            HttpRequestParams params = ids.get(i);
            reqReportUrl(infoStreamNewsBean, scene, actionName, params, null);
        }
    }
}
