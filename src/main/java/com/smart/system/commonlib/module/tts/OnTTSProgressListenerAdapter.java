/*
 * Gives empty bodies for the TtsListener callbacks, so subclasses such as the progress listener in
 * TextToSpeechControlManager override only the events they need. @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.smart.system.commonlib.module.tts;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.tts.SpeakItem;
import app.tts.TtsListener;

@Keep
public class OnTTSProgressListenerAdapter implements TtsListener {

    @Override
    public void onDone(@NonNull SpeakItem item, boolean interrupted) {

    }

    @Override
    public void onDoneParagraph(@NonNull SpeakItem item, int paragraph, String text, boolean interrupted) {

    }

    @Override
    public void onError(@NonNull SpeakItem item, int code) {

    }

    @Override
    public void onStart(@NonNull SpeakItem item) {

    }

    @Override
    public void onStartParagraph(@NonNull SpeakItem item, int paragraph, String text) {

    }
}
