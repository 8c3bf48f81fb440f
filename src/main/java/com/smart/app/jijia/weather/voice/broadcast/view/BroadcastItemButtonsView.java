/*
 * Button bar under a broadcast card that switches among three layouts and forwards taps to one
 * OnButtonClickListener. showBroadcasting, showStopped and showReady set the visibility of the
 * play, stop, pause-labelled and playing containers, and start or cancel the stop animation.
 * showReady also sets the ready flag, which changes what the play button means. The click methods
 * turn taps into listener callbacks and do nothing while no listener is set.
 */
package com.smart.app.jijia.weather.voice.broadcast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.databinding.VoiceViewBroadcastItemButtonsBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

/**
 * 播报卡片底部的按钮组：
 * 未播报时显示「播报xx」，播报中显示「停止」，播报结束后显示「重新播报」与「播放其他」。
 */
public class BroadcastItemButtonsView extends FrameLayout {

    public interface OnButtonClickListener {
        void onStopClick();

        void onNextClick();

        void onPrevClick();

        void onPlayClick();
    }

    private final VoiceViewBroadcastItemButtonsBinding binding;
    @Nullable
    private OnButtonClickListener listener;
    private String btnText = "";
    /**
     * 播报结束后（showReady）点播放按钮是「重新播报」
     */
    private boolean ready = false;

    public BroadcastItemButtonsView(@NonNull Context context) {
        this(context, null);
    }

    public BroadcastItemButtonsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.voice_view_broadcast_item_buttons, this, true);
        // Gives the layout this view as its broadcastView variable, so layout expressions can call
        // its click methods.
        binding.setBroadcastView(this);
    }

    public void setOnButtonClickListener(@Nullable OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setBtnText(String text) {
        btnText = text;
        binding.setText(text);
    }

    /**
     * 未播报：显示播报按钮和文字
     */
    public void showBroadcasting(String text) {
        // Clearing ready here and in showStopped makes the next play tap call onPlayClick instead
        // of onPrevClick.
        ready = false;
        btnText = text;
        binding.setText(text);
        binding.playLayout.setVisibility(View.VISIBLE);
        binding.playImg.setVisibility(View.VISIBLE);
        binding.playAgainImg.setVisibility(View.GONE);
        binding.playingBtnContainer.setVisibility(View.GONE);
        binding.stopAnimView.cancelAnimation();
    }

    /**
     * 播报中：只显示停止按钮
     */
    public void showStopped() {
        ready = false;
        binding.playLayout.setVisibility(View.GONE);
        binding.playingBtnContainer.setVisibility(View.VISIBLE);
        binding.stopLayout.setVisibility(View.VISIBLE);
        binding.pauseLayout.setVisibility(View.GONE);
        binding.stopAnimView.playAnimation();
    }

    /**
     * 播报结束：显示重新播报和播放其他
     */
    public void showReady() {
        ready = true;
        // Replaces the bound text with the play-again string but leaves btnText unchanged.
        binding.setText(getResources().getString(R.string.voice_btn_play_again));
        binding.playLayout.setVisibility(View.VISIBLE);
        binding.playImg.setVisibility(View.GONE);
        binding.playAgainImg.setVisibility(View.VISIBLE);
        binding.playingBtnContainer.setVisibility(View.VISIBLE);
        binding.stopLayout.setVisibility(View.GONE);
        binding.pauseLayout.setVisibility(View.VISIBLE);
        binding.stopAnimView.cancelAnimation();
    }

    public void onPlayClick() {
        if (listener != null) {
            // After showReady the play button means play again, which is routed to onPrevClick; in
            // the other states the tap goes to onPlayClick.
            if (ready) {
                listener.onPrevClick();
            } else {
                listener.onPlayClick();
            }
        }
    }

    /**
     * 「播放其他」
     */
    public void onPauseClick() {
        // In the ready state the pause-labelled button is the play-other button, which is why it
        // maps to onNextClick.
        if (listener != null) {
            listener.onNextClick();
        }
    }

    public void onStopClick() {
        if (listener != null) {
            listener.onStopClick();
        }
    }
}
