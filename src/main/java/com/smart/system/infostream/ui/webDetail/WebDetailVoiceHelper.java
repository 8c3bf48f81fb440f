/*
 * Reads the text of the page in the WebView aloud through the shared TextToSpeechManager and keeps
 * the voice button's look and visibility in line with that. refreshTextContentIfNeed runs a
 * configured JavaScript function in the page and stores the parsed JSON as mWebParseBean, showing
 * the button only when text was found. onCreate must run first: it derives the TTS request id from
 * the URL and, if that request is already speaking, restores the speaking state and listens to it
 * again. Clicks start or stop speech for the "news_detail" scene, and the listener keeps the
 * button's Boolean tag and animation in step with playback.
 */
package com.smart.system.infostream.ui.webDetail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.JsonUtils;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.ui.widget.VoiceBtnView;
import com.smart.system.webview.view.AdWebView;

import util.SignUtils;
import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;

public class WebDetailVoiceHelper implements View.OnClickListener {

    static final String TAG = "WebDetailVoiceHelper";
    /**
     * Last parse result, holding the whitespace-stripped text and the URL it was parsed for; it is
     * null until a parse returns something and is set back to null when one returns nothing.
     */
    private WebParseBean mWebParseBean;
    /**
     * True while a JavaScript parse is running, so repeated load callbacks don't start another
     * one.
     */
    private boolean mIsGettingTextContent = false;
    /**
     * Request id signed from the URL in onCreate; it matches playing speech to this page and keys
     * the listener.
     */
    private String mReqIdTTS;
    private AdWebView mWebView;
    private VoiceBtnView mVoiceBtnView;
    private String mUrl;
    public WebDetailVoiceHelper(AdWebView webView, VoiceBtnView buttonView, String url) {
        mWebView = webView;
        mVoiceBtnView = buttonView;
        mUrl = url;
        mVoiceBtnView.setOnClickListener(this);
    }

    /**
     * Each start, done or error event updates the button; both done and error return it to the
     * idle icon.
     */
    private TtsListener mOnProgressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem item, boolean interrupt) {
            DebugLogUtil.d(TAG, "onDone interrupted[%s] %s", interrupt, item);
            updateBtnReadText(false);
        }

        @Override
        public void onError(@NonNull SpeakItem item, int errorCode) {
            DebugLogUtil.d(TAG, "onError errorCode[%d] %s", errorCode, item);
            updateBtnReadText(false);
        }

        @Override
        public void onStart(@NonNull SpeakItem item) {
            DebugLogUtil.d(TAG, "onStart %s", item);
            updateBtnReadText(true);
        }
    };

    //是否可以获取新闻文本内容用于播放
    private boolean isSupportReadTxtNews() {
        return InfoStreamManager.getInstance().isVoiceEnabled();
    }

    /**
     * The Boolean tag is the only speaking state kept here; onClick reads it back to choose
     * between stopping and starting.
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
    public void onClick(View v) {
        if (mVoiceBtnView == v) {
            if (mWebParseBean != null && !TextUtils.isEmpty(mWebParseBean.getContent())) {
                // Reads the tag set by updateBtnReadText or onCreate, with false as the fallback
                // when no tag is set.
                boolean isSpeaking = CommonUtils2.toBoolean((Boolean) v.getTag(), false);
                if (isSpeaking) {//当前正在播放
                    // Stopping by scene ends news_detail speech and records the end reason as a
                    // click cancel.
                    TextToSpeechManager.getInstance().stopByScenes(CommonUtils2.listOf(new String[]{"news_detail"})
                            , StatsParams.create().withEndReason("clickCancel"));
                } else {//当前还没有播放
                    // Speech starts with this page's request id and scene, and mOnProgressListener
                    // turns its events into button changes.
                    TextToSpeechManager.getInstance().startLegacy(
                            SpeakParams.create()
                                    .setReqId(mReqIdTTS)
                                    .setScene("news_detail")
                                    .setForce(true)
                                    .setSpeakStr(mWebParseBean.getContent())
                                    .addStatsParams(StatsParams.create().withAction(false)),
                            mOnProgressListener);
                }
            }
        }

    }

    public void onCreate() {
        // The request id must be set here before onClick or onDestroy use it.
        mReqIdTTS = SignUtils.sign(mUrl);
        //设置播报按钮
        if (isSupportReadTxtNews()) {
            String reqId = mReqIdTTS;
            // If this request is still speaking, the button is shown in its speaking state and the
            // listener is added again. Otherwise the button keeps its layout state until a parse
            // finds text.
            boolean isSpeaking = TextToSpeechManager.getInstance().isCurrentReqId(reqId);
            DebugLogUtil.d(TAG, "onCreate reqId:%s, isSpeaking[%s]", reqId, isSpeaking);
            mVoiceBtnView.setTag(isSpeaking);
            if (isSpeaking) {
                mVoiceBtnView.setVisibility(View.VISIBLE);

                TextToSpeechManager.getInstance().addListenerByScene(reqId, mOnProgressListener);

                mVoiceBtnView.voiceAnim.setVisibility(View.VISIBLE);
                mVoiceBtnView.voiceAnim.playAnimation();
                mVoiceBtnView.voiceImg.setVisibility(View.GONE);
            }
        }
    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
        // Removes only this helper's listener for its request id; it does not stop speech.
        TextToSpeechManager.getInstance().removeListenerByScene(mReqIdTTS, mOnProgressListener);
    }


    //解析网页获取文本内容
    public void refreshTextContentIfNeed(final String scene, final String url) {
        // A parse counts as done only when the stored URL equals the current one, so navigating to
        // a new URL triggers a fresh parse.
        boolean isParsedSuccess = mWebParseBean != null && mWebParseBean.getUrl() != null && mWebParseBean.getUrl().equals(url);
        DebugLogUtil.d(TAG, "refreshTextContentIfNeed 调用场景 %s, 是否正在解析[%s], 文本内容是否已经获取成功[%s], 资讯内容是否支持播报[%s] Url:%s",
                scene, mIsGettingTextContent, isParsedSuccess, isSupportReadTxtNews(), url);

        // Parsing needs a non-empty URL, voice enabled, no result for this URL yet and no parse
        // already running.
        if (!TextUtils.isEmpty(url) && isSupportReadTxtNews() && !isParsedSuccess && !mIsGettingTextContent) {
            mIsGettingTextContent = true;
            //JS函数
            String webParseJsFunction = InfoStreamManager.getConfig().getWebParseJsFunction();
            DebugLogUtil.d(TAG, "JsFunction %s", webParseJsFunction);

            // The configured function source is wrapped as (fn)() so it runs at once; its return
            // value arrives as a string in the callback.
            mWebView.evaluateJavascript("("+webParseJsFunction+")()", value -> {
                DebugLogUtil.d(TAG, "refreshTextContentIfNeed 解析完成 %s, %s", scene, value);
                WebParseBean webParseBean = JsonUtils.fromJson(value, WebParseBean.class);
                DebugLogUtil.d(TAG, "refreshTextContentIfNeed 解析完成 WebParseBean %s ", webParseBean);

                // The busy flag is cleared before the result is checked, so after a failed parse
                // (null bean) the next load callback can retry.
                mIsGettingTextContent = false;
                mWebParseBean = webParseBean;
                if (mWebParseBean != null && mWebParseBean.getContent() != null) {
                    String mNewsTextContent = mWebParseBean.getContent();
                    // \s* removes every whitespace character, so "a b\nc" becomes "abc".
                    mNewsTextContent = mNewsTextContent.replaceAll("\\s*", "");
                    mWebParseBean.setContent(mNewsTextContent);
                }
                if (mWebParseBean != null) {
                    // The URL passed in is stored, not one from the script, so the check at the
                    // top matches later calls for this page.
                    mWebParseBean.setUrl(url);
                    if (!TextUtils.isEmpty(mWebParseBean.getContent())) {
                        mVoiceBtnView.setVisibility(View.VISIBLE);
                    } else {
                        mVoiceBtnView.setVisibility(View.GONE);
                    }
                } else {
                    mVoiceBtnView.setVisibility(View.GONE);
                }
            });
        }
    }
}
