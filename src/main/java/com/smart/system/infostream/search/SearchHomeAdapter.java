/*
 * Adapter for the search home list. Every data row is bound as a hot-word row built from the
 * hot-item layout, while the base multi-item adapter handles the header views added by the
 * activity. getViewType gives each data position the one view type, and onItemCreateViewHolder
 * creates a HotWordViewHolder for it.
 */
package com.smart.system.infostream.search;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.smart.system.commonlib.widget.BaseMultiItemAdapter;
import com.smart.system.commonlib.widget.BaseViewHolder;
import com.smart.system.infostream.databinding.SmartInfoSearchHotItemBinding;
import com.smart.system.infostream.search.viewholders.HotWordViewHolder;

public class SearchHomeAdapter extends BaseMultiItemAdapter {

    public SearchHomeAdapter(Context context) {
        super(context);
    }

    /**
     * The only view type this adapter defines. It is returned for every position passed to
     * getViewType.
     */
    interface ViewType {
        int HOT_WORD = 2;
    }

    @Override
    protected int getViewType(int position) {
        return ViewType.HOT_WORD;
    }

    @Override
    protected BaseViewHolder onItemCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ViewType.HOT_WORD) {
            return new HotWordViewHolder(mContext, SmartInfoSearchHotItemBinding.inflate(layoutInflater, parent, false));
        }
        // Returns null for any view type other than HOT_WORD. Only HOT_WORD can come from
        // getViewType here.
        return null;
    }
}
