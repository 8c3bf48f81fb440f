/*
 * Shows spoken-text lines in a list, one text view per line, with the highlighted line in red and
 * the others in black. Each item is a SpeakTxtItem whose highlight flag the caller changes through
 * setHighlighted; nothing here tells the adapter that the data changed, so the caller must rebind
 * the item.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.app.jijia.weather.databinding.VoiceBroadcastVhSpeakTxtBinding;
import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;

public class SpeakTxtAdapter extends BaseMultiItemAdapter {

    public SpeakTxtAdapter( Context context ){
        super( context );
    }

    /**
     * Casts the stored entry, so it throws ClassCastException if something other than a
     * SpeakTxtItem was added, and IndexOutOfBoundsException for a bad position.
     */
    public SpeakTxtItem getItemAt(int position) {
        return (SpeakTxtItem) getData().get(position);
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VoiceBroadcastVhSpeakTxtBinding binding = VoiceBroadcastVhSpeakTxtBinding.inflate(layoutInflater, parent, false);
        return new SpeakTxtViewHolder(mContext, binding);
    }

    private static class SpeakTxtViewHolder extends BaseViewHolder<SpeakTxtItem> {

        private VoiceBroadcastVhSpeakTxtBinding binding;

        public SpeakTxtViewHolder(Context context, @NonNull VoiceBroadcastVhSpeakTxtBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onBindViewHolder(SpeakTxtItem item, int position) {
            super.onBindViewHolder(item, position);

            // The binding's root view is itself the text view, so the text and colour are set on
            // it directly.
            binding.getRoot().setText(item.text);
            binding.getRoot().setTextColor(item.highlighted ? Color.RED : Color.BLACK);
        }
    }

    public static class SpeakTxtItem {
        String text;
        boolean highlighted;
        public SpeakTxtItem(String text, boolean highlighted) {
            this.text = text;
            this.highlighted = highlighted;
        }

        public void setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
        }
    }
}
