/*
 * Drives a read-aloud button on an image-text detail screen through the shared text-to-speech
 * manager, under the "news_detail" scene. refresh builds the speakable text from the bean's HTML
 * paragraphs when it is missing, and shows the button once text exists. A click starts or stops
 * speech, and the TTS listener switches the button between its animation and its static icon. The
 * button's tag holds the speaking flag, which updateBtnReadText and onCreate write and onClick
 * reads. onCreate stores the request id that start, listener registration and onDestroy all share.
 */
package com.smart.system.infostream.ui.imgTxtDetail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.CommonUtils2;
import com.smart.system.commonlib.module.tts.OnTTSProgressListenerAdapter;
import com.smart.system.commonlib.module.tts.StatsParams;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;
import com.smart.system.infostream.InfoStreamManager;
import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.system.infostream.network.bean.ImgTxtDetailBean;
import com.smart.system.infostream.ui.widget.VoiceBtnView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.tts.SpeakItem;
import app.tts.SpeakParams;
import app.tts.TextToSpeechManager;
import app.tts.TtsListener;

public class ImgTxtDetailVoiceHelper implements View.OnClickListener{
    private Activity mActivity;
    private final String TAG;
    private String mReqIdTTS;
    private VoiceBtnView mVoiceBtnView;

    private ImgTxtDetailBean mImgTxtDetailBean;
    private FrameLayout mRootView;

    public ImgTxtDetailVoiceHelper(Activity activity, String TAG, FrameLayout rootView, VoiceBtnView voiceBtnView) {
        this.mActivity = activity;
        this.mVoiceBtnView = voiceBtnView;
        this.TAG = TAG + "-Voice";
        this.mRootView = rootView;
    }

    /**
     * The tag written here is the state that the next click reads to decide between stop and
     * start.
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
        if (v == mVoiceBtnView && !TextUtils.isEmpty(mImgTxtDetailBean.getSpeakContent())) {
            // The tag is null until something sets it, so a missing tag counts as not speaking.
            Boolean isSpeaking = CommonUtils2.getOrDefault((Boolean) v.getTag(), false);
            if (isSpeaking) {
                // Stops all speech in the news_detail scene with "clickCancel" as the end reason.
                // The button only returns to idle when the listener gets onDone or onError.
                TextToSpeechManager.getInstance().stopByScenes(CommonUtils2.asList(new String[]{"news_detail"}), StatsParams.create().withEndReason("clickCancel"));
            } else {
                // Starts speaking with force set, under the stored request id. The button is not
                // changed here; it switches to speaking only when onStart arrives.
                TextToSpeechManager.getInstance().startLegacy(SpeakParams.create()
                                .setReqId(mReqIdTTS)
                                .setScene("news_detail")
                                .setForce(true)
                                .setSpeakStr(mImgTxtDetailBean.getSpeakContent())
                                .addStatsParams(StatsParams.create()
                                        .withAction(false))
                        , mOnProgressListener);
            }
        }
    }

    /**
     * Every callback only updates the button: a finish (interrupted or not) and any error both
     * return it to idle.
     */
    private TtsListener mOnProgressListener = new OnTTSProgressListenerAdapter() {
        @Override
        public void onDone(@NonNull SpeakItem speakItem, boolean interrupted) {
            DebugLogUtil.d(TAG, "onDone interrupted[%s] %s", interrupted, speakItem);
            updateBtnReadText(false);
        }

        @Override
        public void onError(@NonNull SpeakItem speakItem, int error) {
            DebugLogUtil.d(TAG, "onError errorCode[%d] %s", error, speakItem);
            updateBtnReadText(false);
        }

        @Override
        public void onStart(@NonNull SpeakItem speakItem) {
            DebugLogUtil.d(TAG, "onStart %s", speakItem);
            updateBtnReadText(true);
        }
    };

    /**
     * If speech for this request id is already playing, for example when the screen is recreated,
     * the button is shown in speaking state. The listener is then re-added so the button resets
     * when that speech ends.
     */
    public void onCreate(String reqIdTTS) {
        this.mReqIdTTS = reqIdTTS;
        boolean option = InfoStreamManager.getInstance().isVoiceEnabled();
        DebugLogUtil.d(TAG, "onCreate isSupportReadText:%s",option);
        if (option) {
            String reqId = mReqIdTTS;
            boolean isSpeaking = TextToSpeechManager.getInstance().isCurrentReqId(reqId);
            DebugLogUtil.d(TAG, "onCreate reqId:%s, isSpeaking[%s]", reqId, isSpeaking);
            mVoiceBtnView.setTag(isSpeaking); // 判断View的当前状态
            if (isSpeaking) {
                mVoiceBtnView.setVisibility(View.VISIBLE);
                TextToSpeechManager.getInstance().addListenerByScene(reqId, mOnProgressListener);
                mVoiceBtnView.voiceAnim.setVisibility(View.VISIBLE);
                mVoiceBtnView.voiceAnim.playAnimation();
                mVoiceBtnView.voiceImg.setVisibility(View.GONE);
            }
        }

    }

    public void onDestroy() {
        // Removes the listener under the same request id used in onCreate, so later TTS callbacks
        // no longer touch this screen's button.
        TextToSpeechManager.getInstance().removeListenerByScene(mReqIdTTS, mOnProgressListener);
    }

    public void onPause() {
    }

    public void onResume() {
        // Attaches the shared TTS control UI to this activity's root view each time the screen
        // resumes.
        TextToSpeechControlManager.getInstance().attachToActivity(mActivity, mRootView, 100);
    }

    public void refresh(ImgTxtDetailBean bean) {
        // 不支持语音朗读时，不显示朗读Btn
        boolean option = InfoStreamManager.getInstance().isVoiceEnabled();
        // With voice disabled the bean is not stored and no click listener is set, so onClick can
        // never run with a null bean from this path.
        if (!option) {
            return;
        }
        this.mImgTxtDetailBean = bean;
        // Text is built only when the bean has none, and the result is stored back on the bean so
        // a later refresh reuses it.
        if (TextUtils.isEmpty(bean.getSpeakContent())) {
            StringBuffer sb = new StringBuffer();
            List<ImgTxtDetailBean.NewsTextBean> content = bean.getContent();
            if (!CommonUtils2.isEmpty(content)) {
                for (int j = 0; j < content.size(); j++) {
                    String htmlText = content.get(j).getHtmlText();
                    if (!TextUtils.isEmpty(htmlText)) {
                        DebugLogUtil.d(TAG, "refresh[%d] HtmlText:%s", j, htmlText);

                        // The non-greedy match takes each <p>…</p> in order and concatenates the
                        // inner text of all blocks with no separator. For example,
                        // "<p>A</p><p>B</p>" yields "AB". Inner tags are kept as they are. Without
                        // DOTALL, a paragraph containing a line break is not matched.
                        Pattern pattern = Pattern.compile("<p>(.*?)</p>");
                        Matcher matcher = pattern.matcher(htmlText);
                        while (matcher.find()) {
                            String pTagContent = matcher.group(1);
                            sb.append(pTagContent);
                            DebugLogUtil.d(TAG, "refresh[%d] <p> 标签内容:%s", j, pTagContent);
                        }
                    }
                }
            }
            String speakContent = sb.toString();
            DebugLogUtil.d(TAG, "refresh speakContent:%s", speakContent);
            bean.setSpeakContent(speakContent);
        }

        DebugLogUtil.d(TAG, "refresh %s", bean.getSpeakContent());
        // The button is shown and made clickable only when there is text to speak; otherwise its
        // visibility is left unchanged.
        if (!TextUtils.isEmpty(bean.getSpeakContent())) {
            mVoiceBtnView.setVisibility(View.VISIBLE);
            mVoiceBtnView.setOnClickListener(this);
        }
    }
}
