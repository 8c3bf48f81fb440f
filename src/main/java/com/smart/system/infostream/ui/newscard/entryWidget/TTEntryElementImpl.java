/*
 * Wraps one video card created through DPSdk behind the IEntryElement interface so a news feed can
 * host it. A load request first waits for the SDK to report a successful start, retrying on the
 * main thread. It then picks a card kind from the content position id and passes the built
 * parameters and a factory callback to DPHolder. The created element is kept in mIDPElement, which
 * refresh, reportShow, getView and destroy all go through; destroy sets a flag that the factory
 * callback checks, so an element that arrives late is released at once. Two listener objects turn
 * SDK show, click and request events into stats events and click forwarding, and relayoutViews
 * restyles the SDK's own views to match the feed's padding and title size.
 */
package com.smart.system.infostream.ui.newscard.entryWidget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPVideoCardDislikeView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPVideoCardListener;
import com.bytedance.sdk.dp.IDPVideoSingleCardListener;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.analysis.DataMap;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.system.infostream.R;
import com.smart.system.infostream.SmartInfoStream;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.common.util.CommonUtils;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.entity.NewsEntryBean;
import com.smart.system.infostream.entity.TextSize;
import com.smart.system.infostream.sdks.tt.DPHolder;

import app.stats.ErrorCodes;
import app.stats.StatsAgent;

import java.util.List;
import java.util.Map;

/**
 * 使用穿山甲SDK加载信息流入口元素（视频卡片、小视频卡片等）
 */
public class TTEntryElementImpl implements IEntryElement {
    /**
     * Log tag built in the constructor from the start channel and the content position id; for
     * channel "main" and id -14 it reads "EntryWidget-TT-[main]--14", the double dash coming from
     * the negative id.
     */
    private final String TAG;
    /**
     * Decides everything that depends on the card kind: which card is loaded, the item view type,
     * the expected height and the relayout branch. The values -24, -14 and -1 select fixed card
     * kinds, and any positive value is taken as the custom card height.
     */
    private final long mContentPosId;
    /**
     * Position id sent with every stats event and passed to InfoStreamManager when a click opens
     * another page.
     */
    private String mPosId;
    private Context mContext;//为Activity时用于设置不喜欢监听

    // SDK未初始化成功时，用于延时重试加载
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the factory callback succeeds while this wrapper is still alive; until then
     * getView returns null and refresh and reportShow do nothing.
     */
    private IDPElement mIDPElement;//假如外部 调用destroy()，则内部所创建的SDK元素会被释放。

    // 避免因为SDK 加载时间太久而需要实例要求销毁SDK元素的情况
    private boolean mIsDestroyed = false;
    private OnEntryClickListener mOnEntryClickListener;
    /**
     * Only stored and returned here; whoever reuses entry elements sets it through setLastUseTime.
     */
    private long mLastUseTime;//最后一次使用的时间
    private NewsEntryBean newsEntryBean;//当前入口元素对应的Bean

    /**
     * Only stores its arguments; no SDK work starts until loadEntryElement is called.
     */
    public TTEntryElementImpl(Context context, String posId, String startSuccessRcvChannel, long contentPosId){
        TAG = "EntryWidget-TT-[" + startSuccessRcvChannel + "]-" + contentPosId;
        this.mContentPosId = contentPosId;
        this.mPosId = posId;
        this.mContext = context;

    }

    /**
     * 穿山甲SDK元素是否已经开始销毁了
     */
    private boolean isDestroyed(){
        return mIsDestroyed;
    }

    /**
     * Second stage of loading, reached from the retry loop once DPSdk reports a successful start;
     * it checks the start state again, so a direct call still fails fast with SDK_NOT_INITIALIZED
     * without asking the factory. The card request is asynchronous, and its result reaches the
     * caller only through the factory callback built below.
     */
    private void loadEntryElement2(Context context, LoadEntryCallback callback){
        if(!DPSdk.isStartSuccess()){
            if(callback != null){
                callback.onError(ErrorCodes.SDK_NOT_INITIALIZED);
            }
            return;
        }
        IDPWidgetFactory.Callback cb = new IDPWidgetFactory.Callback() {
            @Override
            public void onError(int errCode, String errMsg) {
                if(callback != null){
                    // The SDK error code and message are passed to ErrorCodes.createPlayerError,
                    // with null as the middle argument, to form the single code the caller
                    // receives.
                    callback.onError(ErrorCodes.createPlayerError(errCode, null, errMsg));
                }

            }

            @Override
            public void onSuccess(IDPElement idpElement) {
                // A success that carries a null element is reported to the caller as UNKNOWN, so
                // onSuccess is only ever called with a real element.
                if(callback != null){
                    if(idpElement != null){
                        callback.onSuccess(idpElement);
                    }else{
                        callback.onError(ErrorCodes.UNKNOWN);
                    }
                }

                // After the caller has been notified, the element is either released at once, when
                // destroy() ran while the request was pending, or kept so that destroy(),
                // refresh(), reportShow() and getView() can reach it later. Without this check, an
                // element arriving after destroy() would be stored and never released.
                if(idpElement != null){
                    if(isDestroyed()){//如果资源已经被释放了的情况
                        idpElement.destroy();//同步释放资源
                    }else{
                        mIDPElement = idpElement;
                    }


                }
            }
        };
        // The id is narrowed to int for every comparison below and for cardHeight, so an id beyond
        // int range would be matched by its truncated low 32 bits.
        int contentPosId = (int) mContentPosId;
        // The -24 and -14 kinds use the same parameter builder and the same listeners; they differ
        // only in which DPHolder load method is called.
        if(-24 == contentPosId){
            DPHolder.getInstance().loadSmallVideoCard(newDPWidgetVideoCardParams(DPWidgetVideoCardParams.obtain()
                    .hideTitle(false) //是否隐藏标题
                    .adListener(mIDPAdListener)
                    .listener(mIDPVideoCardListenerImpl)
            ), cb);
        }else if(-14 == contentPosId){
            DPHolder.getInstance().loadVideoCard(newDPWidgetVideoCardParams(DPWidgetVideoCardParams.obtain()
                    .hideTitle(false) //是否隐藏标题
                    .adListener(mIDPAdListener)
                    .listener(mIDPVideoCardListenerImpl)
            ), cb);
        } else if (-1 == contentPosId) {//加载综合小视频新闻组件
            // This branch builds single-card parameters, so it gets the single-card listener and
            // no dislike listener, because newDPWidgetVideoCardParams only accepts the video-card
            // parameter type.
            DPHolder.getInstance().loadVideoSingleCard4News(DPWidgetVideoSingleCardParams.obtain()
                    .hidePlay(false)    //播放控制器是否隐藏
                    .hideTitle(false)   //是否隐藏标题
                    .hideBottomInfo(false)  //是否隐藏个人信息
                    .adListener(mIDPAdListener) //广告监听
                    .listener(mIDPVideoSingleCardListenerImpl), cb);//事件监听
        } else if(contentPosId > 0){
            // For example, an id of 400 requests a custom card whose cardHeight is 400, and
            // getRealRenderItemViewType returns 34 for it.
            DebugLogUtil.d(TAG, "loadEntryElement 高度:%d", contentPosId);
            //加载自定义视频，内容位ID即为组件高度
            DPHolder.getInstance().loadCustomVideoCard(
                    newDPWidgetVideoCardParams(DPWidgetVideoCardParams.obtain()
                            .hideTitle(false) //是否隐藏标题
                            .cardHeight(contentPosId) //配置组件高度
                            .adListener(mIDPAdListener)
                            .listener(mIDPVideoCardListenerImpl)), cb); //配置事件回调
        }
    }


    // 穿山甲 CSJ
    private DPWidgetVideoCardParams.IDislikeListener mIDislikeListener = new DPWidgetVideoCardParams.IDislikeListener() {
        // Attached only when mContext is an Activity; the selection is logged and has no other
        // effect in this class.
        @Override
        public void onSelected(String s) {
            DebugLogUtil.d(TAG, "mIDislikeListener.onSelected %s", s);
        }
    };

    // 穿山甲 CSJ
    private IDPAdListener mIDPAdListener = new IDPAdListener() {

        // Ad shows only go through the default handling and the log; no stats event is recorded
        // for ads here.
        @Override
        public void onDPAdShow(Map<String, Object> map) {
            super.onDPAdShow(map);
            DebugLogUtil.d(TAG, "mIDPAdListener.onDPAdShow %s", map);
        }

    };

    /**
     * Listener for the three card kinds built with DPWidgetVideoCardParams (-24, -14 and positive
     * ids). Most callbacks only call the default implementation and log; show, item click,
     * swipe-enter and request results are the ones with further effects.
     */
    private IDPVideoCardListener mIDPVideoCardListenerImpl = new IDPVideoCardListener() {
        @Override
        public void onDPClientShow(@Nullable Map<String, Object> map) {
            super.onDPClientShow(map);
            // Each client show records one smart_info_tt_entry_show event keyed by posId and
            // contentPosId.
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClientShow id:" + mContentPosId + ", " + map);

            // 上报数据
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_show"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
            );
        }
        @Override
        public DPVideoCardDislikeView getVideoCardDislikeView() {
            return super.getVideoCardDislikeView();
        }
        @Override
        public void onDPItemClick(Map<String, Object> map) {
            super.onDPItemClick(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPItemClick id:" + mContentPosId + ", " + map);
            // The page-jump flag for mPosId is set before the stats event and the click
            // forwarding, so it is already in place when the listener runs.
            InfoStreamManager.getInstance().setIsJumpOtherPage(mPosId, true);

            // 上报数据
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_click"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
            );

            if(mOnEntryClickListener != null){
                // Forwarded with a fixed source tag, zero for both numeric arguments and null;
                // swipe-enter and the single card's onDPClick make the same call.
                mOnEntryClickListener.handleFeedClick("chuanshanjia", 0 ,0 ,null);
            }

        }

        @Override
        public void onDPLSwipeEnter() {
            // Swipe-enter counts as a click for the listener but, unlike onDPItemClick, sets no
            // page-jump flag and records no click event.
            super.onDPLSwipeEnter();
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPLSwipeEnter id:" + mContentPosId);
            if(mOnEntryClickListener != null){
                mOnEntryClickListener.handleFeedClick("chuanshanjia", 0 ,0 ,null);
            }
        }

        @Override
        public void onDPVideoOver(Map<String, Object> map) {
            super.onDPVideoOver(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoOver id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoPlay(Map<String, Object> map) {
            super.onDPVideoPlay(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoPlay id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoPause(Map<String, Object> map) {
            super.onDPVideoPause(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoPause id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoContinue(Map<String, Object> map) {
            super.onDPVideoContinue(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoContinue id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoCompletion(Map<String, Object> map) {
            super.onDPVideoCompletion(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoCompletion id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClose() {
            super.onDPClose();
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClose id:" + mContentPosId);
        }

        // Records the request event with ret "1" before anything else; the failure path records
        // the same event name with ret "0", so both outcomes share one event and differ only in
        // ret.
        @Override
        public void onDPRequestSuccess(List<Map<String, Object>> list) {
            super.onDPRequestSuccess(list);

            // 上报数据
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_req"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
                            .putString("ret", "1")
            );

            // The per-item detail below is only written to logcat, so it is skipped when logcat is
            // off or the SDK returned no items; the stats event above is recorded either way.
            if (!DebugLogUtil.isLogcatEnable() || CommonUtils2.isEmpty(list)) {
                return;
            }
            // Each item is a map whose values are read by key and logged as they are; a missing
            // key just logs null.
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                Object req_id_obj = map.get("req_id");
                Object author_name_obj = map.get("author_name");
                Object title_obj = map.get("title");
                Object content_type = map.get("content_type");
                Object video_duration = map.get("video_duration");
                Object video_size = map.get("video_size");

                DebugLogUtil.d(TAG, "onDPRequestSuccess 内容位ID=%d, author_name=%s, title=%s, content_type=%s, video_duration=%s, video_size=%s, req_id=%s"
                        , mContentPosId, author_name_obj, title_obj, content_type, video_duration, video_size, req_id_obj);
            }

        }

        @Override
        public void onDPRequestStart(@Nullable Map<String, Object> map) {
            super.onDPRequestStart(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRequestStart id:" + mContentPosId + ", " + map);
        }

        // The failure code and message only go to the log; the stats event carries just the
        // outcome.
        @Override
        public void onDPRequestFail(int i, String s, @Nullable Map<String, Object> map) {
            super.onDPRequestFail(i, s, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRequestFail id:" + mContentPosId + ", " + i + ", " + s + ", " + map);

            // 上报数据
            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_req"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
                            .putString("ret", "0")
            );

        }

        @Override
        public void onDPClickComment(Map<String, Object> map) {
            super.onDPClickComment(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickComment id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickLike(boolean b, Map<String, Object> map) {
            super.onDPClickLike(b, map);

            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickLike id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickAvatar(Map<String, Object> map) {
            super.onDPClickAvatar(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickAvatar id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickAuthorName(Map<String, Object> map) {
            super.onDPClickAuthorName(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickAuthorName id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPPageChange(int i) {
            super.onDPPageChange(i);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPPageChange id:" + mContentPosId + ", " + i);
        }

        @Override
        public void onDPRefreshFinish() {
            super.onDPRefreshFinish();
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRefreshFinish id:" + mContentPosId);
        }

        @Override
        public void onDPReportResult(boolean b) {
            super.onDPReportResult(b);
        }

        @Override
        public void onDPReportResult(boolean b, Map<String, Object> map) {
            super.onDPReportResult(b, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPReportResult id:" + mContentPosId + ", " + b + ", " + map);
        }

        @Override
        public void onDPPageChange(int i, Map<String, Object> map) {
            super.onDPPageChange(i, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPPageChange id:" + mContentPosId + ", " + i + ", " + map);
        }
    };

    /**
     * Listener for the -1 single news card. Its show, click and request handling mirror the
     * video-card listener, with onDPClick in the role of onDPItemClick, and it uses the same event
     * names, so the stats tell the card kinds apart only by contentPosId.
     */
    private IDPVideoSingleCardListener mIDPVideoSingleCardListenerImpl = new IDPVideoSingleCardListener(){
        @Override
        public void onDPClientShow(@Nullable Map<String, Object> map) {
            super.onDPClientShow(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClientShow id:" + mContentPosId + ", " + map);

            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_show"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
            );
        }

        @Override
        public void onDPClick(Map<String, Object> map) {
            super.onDPClick(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClick id:" + mContentPosId + ", " + map);
            // Same order as the video card's item click: page-jump flag, then click event, then
            // forwarding.
            InfoStreamManager.getInstance().setIsJumpOtherPage(mPosId, true);

            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_click"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
            );

            // A null click listener only drops the forwarding; the flag and the stats event above
            // have already been handled.
            if(mOnEntryClickListener != null){
                mOnEntryClickListener.handleFeedClick("chuanshanjia", 0 ,0 ,null);
            }
        }

        @Override
        public void onDPVideoOver(Map<String, Object> map) {
            super.onDPVideoOver(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoOver id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoPlay(Map<String, Object> map) {
            super.onDPVideoPlay(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoPlay id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoPause(Map<String, Object> map) {
            super.onDPVideoPause(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoPause id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoContinue(Map<String, Object> map) {
            super.onDPVideoContinue(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoContinue id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPVideoCompletion(Map<String, Object> map) {
            super.onDPVideoCompletion(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPVideoCompletion id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClose() {
            super.onDPClose();
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClose id:" + mContentPosId);
        }

        @Override
        public void onDPRequestSuccess(List<Map<String, Object>> list) {
            super.onDPRequestSuccess(list);

            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_req"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
                            .putString("ret", "1")
            );

            // As in the video-card listener, the stats event is already recorded when the logging
            // is skipped here.
            if (!DebugLogUtil.isLogcatEnable() || CommonUtils2.isEmpty(list)) {
                return;
            }
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = list.get(i);
                Object req_id_obj = map.get("req_id");
                Object author_name_obj = map.get("author_name");
                Object title_obj = map.get("title");
                Object content_type = map.get("content_type");
                Object video_duration = map.get("video_duration");
                Object video_size = map.get("video_size");

                DebugLogUtil.d(TAG, "onDPRequestSuccess 内容位ID=%d, author_name=%s, title=%s, content_type=%s, video_duration=%s, video_size=%s, req_id=%s"
                        , mContentPosId, author_name_obj, title_obj, content_type, video_duration, video_size, req_id_obj);
            }
        }

        @Override
        public void onDPRequestStart(@Nullable Map<String, Object> map) {
            super.onDPRequestStart(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRequestStart id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPRequestFail(int i, String s, @Nullable Map<String, Object> map) {
            super.onDPRequestFail(i, s, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRequestFail id:" + mContentPosId + ", " + i + ", " + s + ", " + map);

            StatsAgent.onEvent(SmartInfoStream.getAppCtx(), "smart_info_tt_entry_req"
                    , DataMap.create()
                            .putString("posId", mPosId)
                            .putLong("contentPosId", mContentPosId)
                            .putString("ret", "0")
            );
        }

        @Override
        public void onDPClickComment(Map<String, Object> map) {
            super.onDPClickComment(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickComment id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickLike(boolean b, Map<String, Object> map) {
            super.onDPClickLike(b, map);

            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickLike id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickAvatar(Map<String, Object> map) {
            super.onDPClickAvatar(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickAvatar id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPClickAuthorName(Map<String, Object> map) {
            super.onDPClickAuthorName(map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPClickAuthorName id:" + mContentPosId + ", " + map);
        }

        @Override
        public void onDPPageChange(int i) {
            super.onDPPageChange(i);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPPageChange id:" + mContentPosId + ", " + i);
        }

        @Override
        public void onDPRefreshFinish() {
            super.onDPRefreshFinish();
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPRefreshFinish id:" + mContentPosId);
        }

        @Override
        public void onDPReportResult(boolean b) {
            super.onDPReportResult(b);
        }

        @Override
        public void onDPReportResult(boolean b, Map<String, Object> map) {
            super.onDPReportResult(b, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPReportResult id:" + mContentPosId + ", " + b + ", " + map);
        }

        @Override
        public void onDPPageChange(int i, Map<String, Object> map) {
            super.onDPPageChange(i, map);
            DebugLogUtil.d(TAG, "IDPVideoCardListener.onDPPageChange id:" + mContentPosId + ", " + i + ", " + map);
        }
    };

    /**
     * May be set before or after loading; the listeners read the field when an event arrives, so a
     * later change applies to the next click.
     */
    @Override
    public void setFeedClickListener(OnEntryClickListener onEntryClickListener) {
        this.mOnEntryClickListener = onEntryClickListener;
    }
    /**
     * 加载入口元素，SDK未初始化成功时最多重试10次
     */
    @Override
    public void loadEntryElement(Context context, LoadEntryCallback callback){
        // Ten retries at 500 ms each means the SDK start is checked up to 11 times over about five
        // seconds before SDK_NOT_INITIALIZED is reported.
        loadEntryElement(context, callback, 10);
    }

    // SDK未初始化成功时延时重试，retryCount为剩余重试次数
    private void loadEntryElement(Context context, LoadEntryCallback callback, int retryCount){
        // The start state is read once per attempt; a successful start goes straight to
        // loadEntryElement2 with no further delay.
        boolean startSuccess = DPSdk.isStartSuccess();
        DebugLogUtil.d(TAG, "loadEntryElement retryCount[%d], 穿山甲小视频SDK初始化 isStartSuccess[%s] ", retryCount, startSuccess);
        if(startSuccess){
            loadEntryElement2(context, callback);
        }else{
            // 若尚未初始化成功，延时500毫秒后重试
            if(retryCount > 0){
                // Retries are posted to the main-thread handler, so every retry runs on the main
                // thread whatever thread made the first call, and destroy() can cancel one that is
                // pending. Trace: a call with 10 posts one with 9, and so on; if the SDK has still
                // not started at 0, the error below is reported, and no callback fires before
                // then.
                mHandler.postDelayed(() -> loadEntryElement(context, callback, retryCount - 1), 500);
            }else{
                if(callback != null){
                    callback.onError(ErrorCodes.SDK_NOT_INITIALIZED);
                }
            }

        }

    }

    /**
     * Changes and returns the same parameter object so it can wrap the builder chain inline; the
     * dislike listener needs an Activity, so with any other context the card is built without one.
     */
    private DPWidgetVideoCardParams newDPWidgetVideoCardParams(DPWidgetVideoCardParams dpWidgetVideoCardParams){
        if(mContext instanceof Activity){
            dpWidgetVideoCardParams.dislikeListener((Activity)mContext, mIDislikeListener);
        }
        return dpWidgetVideoCardParams;
    }

    @Override
    public void destroy(){
        // Pending retries are removed first, so a queued retry cannot start a new load after this
        // point; the flag is then set so that a factory callback still pending releases its
        // element instead of storing it.
        mHandler.removeCallbacksAndMessages(null);
        mIsDestroyed = true;
        if(mIDPElement != null){
            mIDPElement.destroy();//同步释放资源
        }
    }

    @Override
    public long getContentPosId(){
        return mContentPosId;
    }

    @Override
    public Object getElement(){
        // Null until a load has succeeded; the caller receives the SDK element typed as Object.
        return mIDPElement;
    }

    /**
     * 获得新闻卡片适配器类型的实际取值
     */
    @Override
    public Integer getRealRenderItemViewType(){
        // Returns null for ids outside the four handled cases, for example 0 or -5; all positive
        // ids share type 34 whatever height they encode.
        Integer type = null;
        int contentPosId = (int) mContentPosId;
        if(-24 == contentPosId){
            type = 32;
        }else if(-14 == contentPosId){
            type = 31;
        } else if(-1 == contentPosId){
            type = 33;
        }  else if(contentPosId > 0){
            type = 34;
        }
        return type;
    }

    @Override
    public int getExpectHeight(Context context){
        // Every kind except -1 leaves the height to the card's own layout; -1 gets a fixed 280 dp,
        // converted to pixels for the given context.
        int expectHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if(-1 == mContentPosId){
            expectHeight = DeviceUtils.dp2px(context, 280);//综合小视频新闻组件的默认高度
        }
        return expectHeight;
    }

    @Override
    public void refresh(){
        // Does nothing before a successful load.
        if(mIDPElement != null){
            mIDPElement.refresh();
        }

    }

    @Override
    public void reportShow(){
        if(mIDPElement != null){
            mIDPElement.reportShow();
        }
    }

    @Override
    public View getView(){
        // Callers must handle null here until a load has succeeded.
        if(mIDPElement != null){
            return mIDPElement.getView();
        }
        return null;
    }

    @Override
    public long getLastUseTime() {
        return mLastUseTime;
    }

    @Override
    public void setLastUseTime(long lastUseTime) {
        this.mLastUseTime = lastUseTime;
    }

    @Override
    public NewsEntryBean getNewsEntry() {
        return newsEntryBean;
    }

    @Override
    public void setNewsEntry(NewsEntryBean newsEntry) {
        this.newsEntryBean = newsEntry;
    }

    @Override
    public void relayoutViews(Context context, View root, View entryCardView, TextSize textSize) {
        // In each branch both values come from the same dimension resources, so every card kind
        // uses the feed's item spacing.
        int paddingTopOrBottom;
        int paddingStartOrEnd;

        // The same split by card kind as in loading: the three DPWidgetVideoCardParams kinds share
        // one layout adjustment, -1 has its own, and any other id leaves the views unchanged.
        if(-14 == mContentPosId || -24 == mContentPosId || mContentPosId > 0){
            // Root padding is removed so the card spans the whole item, and the spacing is put
            // back as margins on the SDK's title and list views instead.
            root.setPadding(0, 0, 0, 0);
            Resources res = context.getResources();
            // The SDK's view ids are looked up under entryCardView; each result is null-checked,
            // so a card layout that lacks one of them skips only that adjustment.
            View ttdp_video_card_title_layout = entryCardView.findViewById(com.bytedance.pangrowthsdk.R.id.ttdp_video_card_title_layout);
            if(ttdp_video_card_title_layout != null){
                // The cast assumes the SDK parent uses layout params that support margins;
                // setLayoutParams is called again so the changed margins take effect.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)ttdp_video_card_title_layout.getLayoutParams();
                paddingTopOrBottom = res.getDimensionPixelSize(R.dimen.smart_info_card_item_paddingTopOrBottom);
                paddingStartOrEnd = res.getDimensionPixelSize(R.dimen.smart_info_card_item_paddingStartOrEnd);
                lp.topMargin = paddingTopOrBottom;
                lp.leftMargin = paddingStartOrEnd;
                ttdp_video_card_title_layout.setLayoutParams(lp);
            }

            // 隐藏不喜欢按钮
            View ttdp_video_card_dislike = entryCardView.findViewById(com.bytedance.pangrowthsdk.R.id.ttdp_video_card_dislike);
            if(ttdp_video_card_dislike != null){
                ttdp_video_card_dislike.setVisibility(View.GONE);
            }

            // 调整列表底部边距
            View ttdp_video_card_rv = entryCardView.findViewById(com.bytedance.pangrowthsdk.R.id.ttdp_video_card_rv);
            if(ttdp_video_card_rv != null){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ttdp_video_card_rv.getLayoutParams();
                // The list's bottom margin uses the same vertical spacing as the title's top
                // margin, so the card is spaced evenly above and below.
                paddingTopOrBottom = res.getDimensionPixelSize(R.dimen.smart_info_card_item_paddingTopOrBottom);
                layoutParams.bottomMargin = paddingTopOrBottom;
                ttdp_video_card_rv.setLayoutParams(layoutParams);
            }

            View ttdp_video_card_title_tv = entryCardView.findViewById(com.bytedance.pangrowthsdk.R.id.ttdp_video_card_title_tv);
            if(ttdp_video_card_title_tv instanceof TextView){
                TextView entryTitleTv = (TextView)ttdp_video_card_title_tv;
                if(null == textSize || null == textSize.size){// 假如字体大小没有设置（或者初始化错误）
                    // The fallback is the feed's title dimension in pixels, applied with
                    // COMPLEX_UNIT_PX so it is not scaled a second time.
                    entryTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX
                            , res.getDimensionPixelSize(R.dimen.smart_info_card_item_title_text_size));
                }else{
                    CommonUtils.setTextSize(entryTitleTv, textSize);
                }
            }
        } else if(-1 == mContentPosId){
            // The zero padding is replaced just below, so this card ends up with the item padding
            // on all four sides instead of the margin scheme used in the branch above.
            root.setPadding(0, 0, 0, 0);//容器父类的内边距

            Resources res = context.getResources();

            paddingTopOrBottom = res.getDimensionPixelSize(R.dimen.smart_info_card_item_paddingTopOrBottom);
            paddingStartOrEnd = res.getDimensionPixelSize(R.dimen.smart_info_card_item_paddingStartOrEnd);

            root.setPadding(paddingStartOrEnd,
                    paddingTopOrBottom,
                    paddingStartOrEnd,
                    paddingTopOrBottom);// 调整当前的item内部 padding

            // The single news card has its own title view id, distinct from the video card's title
            // view.
            View titleView = entryCardView.findViewById(com.bytedance.pangrowthsdk.R.id.ttdp_video_single_card_news_title);
            if(titleView instanceof TextView){
                TextView entryTitleTv = (TextView)titleView;
                // A default label is filled in only when the SDK left the title empty, so a title
                // supplied by the SDK is kept.
                if(TextUtils.isEmpty(entryTitleTv.getText())){
                    entryTitleTv.setText("精彩小视频>");
                }
                if(null == textSize || null == textSize.size){// 假如字体大小没有设置（或者初始化错误）
                    entryTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX
                            , res.getDimensionPixelSize(R.dimen.smart_info_card_item_title_text_size));
                }else{
                    CommonUtils.setTextSize(entryTitleTv, textSize);
                }
            }

        }
    }
}
