/*
 * Plays a broadcast as a sequence of bundled asset files through one MediaPlayer and reports
 * progress to listeners. setSource supplies the list, whose entries are either mp3 asset paths or
 * integer strings that mark where the next spoken item begins. playWithListener then walks the
 * list one file at a time, and each completion advances currentIndex. Listeners are held three
 * ways (the one passed to playWithListener, lists keyed by track id, and global ones), and the
 * playing flag follows the last event sent. Everything runs through the single static instance, so
 * starting a new track stops whatever was playing.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.smart.app.jijia.weather.DebugLogUtil;
import com.smart.app.jijia.weather.voice.broadcast.BackgroundMusicPlayer;
import com.smart.system.commonlib.module.tts.TextToSpeechControlManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoicePlayer {

    /**
     * Player reused across the assets of one track; created in playWithListener, and released and
     * set to null when playback stops.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Follows the last event sent rather than the MediaPlayer's state: true after a start or item
     * start, false after a pause or stop.
     */
    private boolean playing = false;
    private Context context;
    BackgroundMusicPlayer backgroundMusicPlayer;
    /**
     * Public, and stored by reference in setSource, so changing the list during playback changes
     * what plays next.
     */
    public List<String> assetPaths;

    /**
     * Track id of the most recent playWithListener call. It stays set after playback stops, which
     * is why isPlayingPath also checks the playing flag.
     */
    private String currentPath;

    private static VoicePlayer INSTANCE = new VoicePlayer();

    /**
     * Per-track listeners get start, item-start, pause and stop events; global listeners get only
     * start and stop.
     */
    private HashMap<String, List<PlayListener>> listenersByPath = new HashMap<>();
    private List<PlayListener> globalListeners = new ArrayList<>();

    /**
     * Listener passed to the latest playWithListener; it is also told about stops made through
     * releasePlayer, stopPath and stopPlayback.
     */
    private PlayListener listener;


    public void addGlobalListener(PlayListener listener) {
        if (!globalListeners.contains(listener)) {
            globalListeners.add(listener);
        }
    }

    private void notifyPaused(String path, PlayListener l, int index) {
        playing = false;
        if (l != null) {
            l.onPause(index);
        }
        if (listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = listenersByPath.get(path);
            for (PlayListener item : listeners) {
                item.onPause(index);
            }
        }
    }

    private void notifyStopped(String path, PlayListener l, boolean completed) {
        playing = false;
        if (l != null) {
            l.onStop(completed, path);
        }
        if (listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = listenersByPath.get(path);
            for (PlayListener item : listeners) {
                item.onStop(completed, path);
            }
        }
        for (PlayListener item : globalListeners) {
            item.onStop(completed, path);
        }
    }

    private void notifyItemStarted(String path, PlayListener l, int index) {
        playing = true;
        if (l != null) {
            l.onItemStart(index);
        }
        if (listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = listenersByPath.get(path);
            for (PlayListener item : listeners) {
                item.onItemStart(index);
            }
        }
    }

    private void notifyStarted(String path, PlayListener l) {
        playing = true;
        if (l != null) {
            l.onStart(path);
        }
        if (listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = listenersByPath.get(path);
            for (PlayListener item : listeners) {
                item.onStart(path);
            }
        }
        for (PlayListener item : globalListeners) {
            item.onStart(path);
        }
    }

    public void removeGlobalListener(PlayListener listener) {
        if (globalListeners.contains(listener)) {
            globalListeners.remove(listener);
        }
    }

    public void addListener(String path, PlayListener listener) {
        if (!listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = new ArrayList<>();
            listeners.add(listener);
            listenersByPath.put(path, listeners);
        } else {
            List<PlayListener> listeners = listenersByPath.get(path);
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        // A listener added while its track is already playing gets onStart at once, so it can show
        // the playing state without waiting for the next event.
        if (isPlayingPath(path)) {
            listener.onStart(path);
        }
    }

    public void removeListener(String path, PlayListener listener) {
        if (listenersByPath.containsKey(path)) {
            List<PlayListener> listeners = listenersByPath.get(path);
            listeners.remove(listener);
        }
    }


    public static VoicePlayer getInstance() {
        return INSTANCE;
    }


    /**
     * Resets currentIndex to 0 but does not stop the current player; returns the singleton so a
     * play call can be chained.
     */
    public VoicePlayer setSource(Context context, List<String> list) {
        currentIndex = 0;
        assetPaths = list;
        this.context = context;
        return INSTANCE;
    }

    public boolean isPlaying() {
        DebugLogUtil.d("Mp3VoicePlayListener", "mediaPlayer:" + mediaPlayer);
        return playing;
    }

    public boolean isPlayingPath(String path) {
        if (path == null || !path.equals(currentPath)) {
            return false;
        }
        return playing;
    }


    public void setBackgroundMusic(BackgroundMusicPlayer backgroundMusicPlayer) {
        // The previous background player is released before it is replaced, so the old one is not
        // left running.
        if (this.backgroundMusicPlayer != null) {
            this.backgroundMusicPlayer.release();
        }
        this.backgroundMusicPlayer = backgroundMusicPlayer;
    }


    /**
     * If a player exists, stops text-to-speech under the "auto" tag and reports a completed stop
     * for the current track before releasing the player; if stop or release throws, the field is
     * still cleared. With no player, only the background music is released.
     */
    public void releasePlayer() {
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
            backgroundMusicPlayer = null;
        }
        // 释放 MediaPlayer 资源
        if (mediaPlayer != null) {
            TextToSpeechControlManager.getInstance().stop("auto");
            notifyStopped(currentPath, listener, true);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                mediaPlayer = null;
            }
        }
    }

    /**
     * Only an entry equal to the current track has any effect.
     */
    public void stopPaths(List<String> paths) {
        for (String path : paths) {
            if (path.equals(currentPath)) {
                stopPath(currentPath);
            }
        }
    }

    /**
     * Whenever a player exists, sends the stop events for the given path, but releases the player
     * only if that path is the current track.
     */
    public void stopPath(String path) {
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
            backgroundMusicPlayer = null;
        }
        // 释放 MediaPlayer 资源
        if (mediaPlayer != null) {
            notifyStopped(path, listener, true);
            if (path.equals(currentPath)) {
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                    mediaPlayer = null;
                }
            }
        }
    }

    /**
     * Unlike releasePlayer, this tells listeners about the stop after the player is released, and
     * it passes completed through; reaching the end of the list calls it with false.
     */
    public void stopPlayback(boolean completed) {
        if (backgroundMusicPlayer != null) {
            backgroundMusicPlayer.release();
            backgroundMusicPlayer = null;
        }
        // 释放 MediaPlayer 资源
        if (mediaPlayer != null) {
            TextToSpeechControlManager.getInstance().stop("auto");
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                mediaPlayer = null;
            }
            notifyStopped(currentPath, listener, completed);
        }
    }

    public void play(String trackId) {
        playWithListener(trackId, null);
    }

    public int currentIndex = 0;

    public interface PlayListener {
        void onItemStart(int index);

        void onStart(String trackId);

        void onPause(int index);

        void onStop(boolean completed, String trackId);
    }

    /**
     * releasePlayer always leaves mediaPlayer null, so a new player is created on every call.
     * releasePlayer runs before currentPath and listener point to the new track, so the stop goes
     * to the old one.
     */
    public void playWithListener(String trackId, PlayListener l) {
        // 释放之前的 MediaPlayer 资源（如果有）
        releasePlayer();
        listener = l;
        currentPath = trackId;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setVolume(1,1);
        }

        // Each play restarts from the first list entry, so the same source can be replayed without
        // another setSource.
        currentIndex = 0;

        // Start listeners hear about the track before the first asset opens, so an asset that
        // fails to open still produces onStart followed by onStop with completed false.
        notifyStarted(trackId, l);
        playAssets(trackId, l);
    }

    // entries without "mp3" are item indexes that mark the start of the next spoken item
    private void playAssets(String trackId, PlayListener l) {
        // Example with ["0", "a.mp3", "1", "b.mp3"]: entry 0 sends onItemStart(0) and a.mp3 plays.
        // When it completes, entry 2 sends onPause(0) and then onItemStart(1), and b.mp3 plays.
        // When that completes, index 3 equals size - 1, so stopPlayback(false) ends the track.
        try {
            String filePath = assetPaths.get(currentIndex);
            // Any path containing "mp3" anywhere counts as audio. Other entries must parse as an
            // integer; if one does not, the NumberFormatException ends playback through the catch
            // below.
            if (!filePath.contains("mp3")) {
                int intervalTime = Integer.parseInt(assetPaths.get(currentIndex));
                // Marker 0 starts the first item, so there is no earlier item to pause.
                if (intervalTime != 0) {
                    notifyPaused(trackId, l, intervalTime - 1);
                }
                notifyItemStarted(trackId, l, intervalTime);
                currentIndex++;
                // Recursion moves straight on to the next entry. A list that ends on a marker
                // reads past its end, and the index error is reported as a stop that did not
                // complete.
                playAssets(trackId, l);
                return;
            }
            DebugLogUtil.d("Mp3Mg", "assetPaths:" + assetPaths.get(currentIndex));
            AssetFileDescriptor afd = context.getAssets().openFd(assetPaths.get(currentIndex));
            // reset() returns the reused player to its idle state, which MediaPlayer requires
            // before a new setDataSource.
            mediaPlayer.reset();

            // 设置音频文件数据源
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());

            // 准备播放
            mediaPlayer.prepare();

            // 启动播放
            mediaPlayer.start();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Only the last list index ends playback; completing any earlier file advances
                    // to the next entry.
                    if (currentIndex == assetPaths.size() - 1) {
                        stopPlayback(false);
                    } else {
                        ++currentIndex;
                        playAssets(trackId, l);
                    }
                }
            });
        } catch (Exception e) {
            // Any failure, such as an asset that cannot be opened or an index past the end, is
            // reported to the stop listeners with completed false.
            notifyStopped(currentPath, l, false);
            DebugLogUtil.e("Mp3Mg", "An error occurred", e);
        }
    }

}
