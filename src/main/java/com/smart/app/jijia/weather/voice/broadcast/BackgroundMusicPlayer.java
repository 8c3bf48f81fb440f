/*
 * Plays a looping background track from a raw resource and registers itself with VoicePlayer. play
 * builds a fresh MediaPlayer through start each time, which first releases any earlier one, and
 * then starts playback. MediaPlayer.create returns a player that is already prepared, so start
 * sets prepared at once. stop halts playback and clears prepared but keeps the player, while
 * release frees it; playback errors are logged and the player is reset.
 */
package com.smart.app.jijia.weather.voice.broadcast;

import android.content.Context;
import android.media.MediaPlayer;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.ui.voiceBroadcast.VoicePlayer;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.io.IOException;

public class BackgroundMusicPlayer {
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    private final Context context;

    public BackgroundMusicPlayer(Context context) {
        this.context = context;
    }

    /**
     * Returning false tells MediaPlayer the error was not handled, so it goes on to its completion
     * listener; none is set here.
     */
    private boolean onError(MediaPlayer mp, int what, int extra) {
        DebugLogUtil.d("BackgroundMusicPlayer", "Error what:%d, extra:%d", what, extra);
        try {
            mediaPlayer.reset();
        } catch (Exception ignored) {
        }
        return false;
    }

    public void start() {
        // Releasing first means repeated calls do not leave an earlier MediaPlayer holding
        // resources.
        release();
        mediaPlayer = MediaPlayer.create(context, R.raw.voice_broadcast_background_music);
        // create returns null when the resource cannot be opened or prepared; the player is then
        // left unconfigured.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(1, 1);
        prepared = true;

        mediaPlayer.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra));
    }

    public void release() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
        } catch (Exception e) {
            // If stop or reset throws in an invalid state, reset and release are tried once more
            // and any further failure is swallowed.
            try {
                mediaPlayer.reset();
                mediaPlayer.release();
            } catch (Exception e1) {

            }
        }
    }

    public void play() {
        // Registers this instance with the VoicePlayer singleton before the track starts.
        VoicePlayer.getInstance().setBackgroundMusic(this);
        start();

        if (mediaPlayer == null) {
            return;
        }
        if (prepared) {
            mediaPlayer.start();
        } else {
            try {
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();
            } catch (IOException e) {
                DebugLogUtil.d("BackgroundMusicPlayer", "IOException " + e.getMessage());
            } catch (IllegalStateException e2) {
                DebugLogUtil.d("BackgroundMusicPlayer", "IllegalStateException " + e2.getMessage());
            }
        }
    }

    public void stop() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // prepared is cleared whether or not stop succeeded, so it records only that playback
            // was halted.
            prepared = false;
        } catch (Exception e) {
            prepared = false;
            DebugLogUtil.d("BackgroundMusicPlayer", "Exception " + e.getMessage());
        }
    }
}
