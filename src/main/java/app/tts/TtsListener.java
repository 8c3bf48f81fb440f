package app.tts;

import androidx.annotation.NonNull;

/**
 * 监听器，需保证只有一个 onError 或一个 onDone 回调
 **/
public interface TtsListener {
    /**
     * 播报完成回调
     *
     * @param isInterrupt 是否被中止
     */
    void onDone(@NonNull SpeakItem speakItem, boolean isInterrupt);

    /**
     * Unlike onDone, this has no once-only guard in the dispatcher, so it may fire for every
     * paragraph.
     */
    void onDoneParagraph(@NonNull SpeakItem speakItem, int speakIndex, String text, boolean isInterrupt);

    /**
     * 播报错误回调
     *
     * @param errorCode 错误码
     */
    void onError(@NonNull SpeakItem speakItem, int errorCode);

    /**
     * 开始播报
     */
    void onStart(@NonNull SpeakItem speakItem);

    /**
     * 开始播报段落
     */
    void onStartParagraph(@NonNull SpeakItem speakItem, int speakIndex, String text);
}
