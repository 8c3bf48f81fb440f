/*
 * Drives the read-aloud button on the native web detail page: it pulls the article text out of the
 * WebView with a configured JavaScript function, then starts or stops text-to-speech when the
 * button is tapped. The button's View tag holds a Boolean speaking flag that onCreate, the TTS
 * listener and onClick share, and the listener callbacks switch the button between its animation
 * and its static image. onCreate must run before taps or onDestroy, since it derives the request
 * id that ties playback and listener registration to this URL. The button only becomes visible
 * once parsing yields non-empty text, or when this URL is already being spoken.
 */
package com.smart.system.infostream.ui.webNativeDetail;

import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.ui.webDetail.WebParseBean;
import com.smart.system.infostream.ui.webNativeDetail.view.SmartInfoCustomWebView;
import com.smart.system.infostream.ui.widget.VoiceBtnView;

import sign.SignUtils;

import app.tts.TtsListener;
import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;

public class WebNativeVoiceHelper implements View.OnClickListener {
    static final String TAG = "WebDetailVoiceHelper";
    private SmartInfoCustomWebView mWebView;
    private WebNativeDetailActivity mActivity;
    private FrameLayout mRootView;
    private VoiceBtnView mVoiceBtnView;
    private String mUrl;
    /**
     * Derived from mUrl in onCreate; the TTS manager uses it to match the current playback to this
     * page, for starting, reattaching and removing the listener.
     */
    private String mReqIdTTS;
    /**
     * Null until a parse finishes, and reset to null when a parse yields nothing, so a later
     * refresh for the same URL tries again.
     */
    private WebParseBean mWebParseBean;
    /**
     * Set while a JavaScript parse is in flight, so repeated refresh calls do not start parallel
     * evaluations.
     */
    private boolean mIsGettingTextContent = false;

    public WebNativeVoiceHelper(WebNativeDetailActivity activity, FrameLayout rootView, SmartInfoCustomWebView webView, VoiceBtnView voiceBtnView, String url) {
        this.mWebView = webView;
        this.mActivity = activity;
        this.mRootView = rootView;
        this.mVoiceBtnView = voiceBtnView;
        this.mUrl = url;
        mVoiceBtnView.setOnClickListener(this);
    }

    private boolean isSupportReadTxtNews() {
        return InfoStreamManager.getInstance().isVoiceEnabled();
    }

    /**
     * Keeps the View tag in step with what is shown, because onClick reads that tag to decide
     * between stop and start.
     */
    private void updateBtnReadText(boolean isSpeaking) {
        DebugLogUtil.d(TAG, "updateBtnReadText isSpeaking[%s]", isSpeaking);
        mVoiceBtnView.setTag(isSpeaking);
        if (isSpeaking) {
            mVoiceBtnView.voiceAnim.setVisibility(View.VISIBLE);
            mVoiceBtnView.voiceAnim.playAnimation();
            mVoiceBtnView.voiceImg.setVisibility(View.GONE);
        } else {
            mVoiceBtnView.voiceAnim.setVisibility(View.GONE);
            mVoiceBtnView.voiceAnim.cancelAnimation();
            mVoiceBtnView.voiceImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (mVoiceBtnView == view) {
            if (mWebParseBean != null && !TextUtils.isEmpty(mWebParseBean.getContent())) {
                // A button with no tag yet counts as not speaking, so the first tap starts
                // playback.
                boolean isSpeaking = CommonUtils2.getBoolean((Boolean) view.getTag(), false);
                if (isSpeaking) {
                    //停止语音播放
                    TextToSpeechManager.getInstance().stopByScenes(CommonUtils2.asList(new String[]{"news_detail"}), StatsParams.create().withEndReason("clickCancel"));
                } else {
                    //开始语音播报播放
                    TextToSpeechManager.getInstance().startLegacy(SpeakParams.create().setReqId(mReqIdTTS).setScene("news_detail").setForce(true).setSpeakStr(mWebParseBean.getContent()).addStatsParams(StatsParams.create().withAction(false)), mOnProgressListener);
                }
            }
        }
    }

    /**
     * When this URL's request id is already the current TTS request, for example when the page is
     * reopened during playback, the listener is reattached and the button is shown in its playing
     * state without starting speech again.
     */
    public void onCreate() {
        mReqIdTTS = SignUtils.createReqId(mUrl);
        if (isSupportReadTxtNews()) {
            boolean isSpeaking = TextToSpeechManager.getInstance().isCurrentReqId(mReqIdTTS);
            DebugLogUtil.d(TAG, "onCreate reqId:%s, isSpeaking[%s]", mReqIdTTS, isSpeaking);
            mVoiceBtnView.setTag(isSpeaking);//记录当前语音播放的状态，下次点击的时候使用
            if (isSpeaking) {
                mVoiceBtnView.setVisibility(View.VISIBLE);
                TextToSpeechManager.getInstance().addListenerByScene(mReqIdTTS, mOnProgressListener);
                //同步语音播放按钮状态
                mVoiceBtnView.voiceAnim.setVisibility(View.VISIBLE);
                mVoiceBtnView.voiceAnim.playAnimation();
                mVoiceBtnView.voiceImg.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detaches the listener by request id so callbacks stop touching this page's button after it
     * is gone.
     */
    public void onDestroy() {
        TextToSpeechManager.getInstance().removeListenerByScene(mReqIdTTS, mOnProgressListener);
    }

    public void onPause() {
    }

    public void onResume() {
        TextToSpeechControlManager.getInstance().attachToActivity(mActivity, mRootView, 100);
    }

    /**
     * onStart shows the playing state; onDone and onError both restore the idle state, whether
     * playback finished or was interrupted.
     */
    private TtsListener mOnProgressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
            DebugLogUtil.d(TAG, "onDone interrupted[%s] %s", interrupted, speakItem);
            updateBtnReadText(false);
        }

        @Override
        public void onError(@NonNull SpeakItem speakItem, int errorCode) {
            DebugLogUtil.d(TAG, "onError errorCode[%d] %s", errorCode, speakItem);
            updateBtnReadText(false);
        }

        @Override
        public void onStart(@NonNull SpeakItem speakItem) {
            DebugLogUtil.d(TAG, "onStart %s", speakItem);
            updateBtnReadText(true);
        }
    };

    /**
     * Does nothing when the URL is empty, voice is disabled, text was already parsed for this
     * exact URL or a parse is still running; the scene argument is only logged.
     */
    public void refreshTextContentIfNeed(String scene, String url) {
        boolean isSameUrl = false;
        if (mWebParseBean != null && mWebParseBean.getUrl() != null && mWebParseBean.getUrl().equals(url)) {
            isSameUrl = true;
        }
        DebugLogUtil.d(TAG, "refreshTextContentIfNeed 调用场景 %s, 是否正在解析[%s], 文本内容是否已经获取成功[%s], 资讯内容是否支持播报[%s] Url:%s",
                scene, mIsGettingTextContent, isSameUrl, isSupportReadTxtNews(), url);
        if (TextUtils.isEmpty(url) || !isSupportReadTxtNews() || isSameUrl || mIsGettingTextContent) {
            return;
        }
        mIsGettingTextContent = true;
        String jsFunction = InfoStreamManager.getConfig().getWebParseJsFunction();
        DebugLogUtil.d(TAG, "refreshTextContentIfNeed JsFunction %s", jsFunction);
        // Wrapping the configured function as "(fn)()" calls it at once; evaluateJavascript hands
        // back its result as a JSON string, which is then parsed into a WebParseBean.
        mWebView.evaluateJavascript("(" + jsFunction + ")()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                DebugLogUtil.d(TAG, "refreshTextContentIfNeed 解析完成 %s, %s", scene, value);
                WebParseBean webParseBean = JsonUtils.fromJson(value, WebParseBean.class);
                DebugLogUtil.d(TAG, "refreshTextContentIfNeed 解析完成 WebParseBean %s ", webParseBean);
                // The in-flight flag is cleared before the result is checked, so a failed parse
                // allows a retry.
                mIsGettingTextContent = false;
                mWebParseBean = webParseBean;
                if (webParseBean != null && webParseBean.getContent() != null) {
                    // The pattern removes every whitespace character, so "a b\n c" becomes "abc"
                    // before it is spoken.
                    webParseBean.setContent(webParseBean.getContent().replaceAll("\\s*", ""));//去除空白字符
                }
                if (webParseBean != null) {
                    // Recording the URL on the bean is what lets refreshTextContentIfNeed skip a
                    // second parse of the same page.
                    webParseBean.setUrl(url);
                    if (!TextUtils.isEmpty(webParseBean.getContent())) {
                        mVoiceBtnView.setVisibility(View.VISIBLE);
                    } else {
                        mVoiceBtnView.setVisibility(View.GONE);
                    }
                } else {
                    mVoiceBtnView.setVisibility(View.GONE);
                }
            }
        });
    }
}
