/*
 * Supplies pages to a looping ViewPager2 banner: with more than one data item it reports two extra
 * adapter positions, one before the first item and one after the last, and maps each adapter
 * position back to a data index through ViewPager2BannerView.getRealPosition. Subclasses create
 * holders in createItemViewHolder and may hook onBindItem. Every created holder is kept for
 * onDestroy, and each bound holder is recorded under its adapter position. onPageSelected, called
 * by the banner view after a page change, tells the recorded holders which one is now selected and
 * skips the two padding positions.
 */
package com.smart.app.jijia.weather.ui.voiceBroadcast.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.DebugLogUtil;

import app.event.CustomEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BannerAdapter<T> extends RecyclerView.Adapter<BannerViewHolder> {
    /**
     * setData clears and refills this list in place rather than replacing it.
     */
    protected List<T> items = new ArrayList<>();
    protected Context context;
    /**
     * Every holder made by onCreateViewHolder, whether or not it has been recycled; onDestroy
     * calls onDestroy on each one and then empties the list.
     */
    protected List<BannerViewHolder> viewHolders;
    private CustomEventListener listener;
    private final int loopPadding = 2;
    private LayoutInflater inflater;
    /**
     * Last holder bound at each adapter position. Entries are overwritten on rebind but never
     * removed here, so one holder can sit under an old key and a new one at once.
     */
    private HashMap<Integer, BannerViewHolder> positionToViewHolder = new HashMap();
    /**
     * Adapter position, not data index, from the last onPageSelected that changed it; -1 until the
     * first selection.
     */
    private int selectedPosition = -1;

    public BannerAdapter(Context context) {
        viewHolders = new ArrayList<>();

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * The null check covers subclasses that reassign the protected items field.
     */
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * With 3 items, adapter positions 0 to 4 map to data indices 2, 0, 1, 2, 0.
     */
    public int toRealPosition(int position) {
        return ViewPager2BannerView.getRealPosition(position, getDataCount());
    }

    /**
     * Hook that runs before the holder's own onBindViewHolder, with the data index and item count;
     * it does nothing by default.
     */
    protected void onBindItem(BannerViewHolder holder, T t, int realPosition, int realCount) {
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position) {
        int realPosition = toRealPosition(position);
        T t = this.items.get(realPosition);
        onBindItem(holder, t, realPosition, getDataCount());
        // Recorded so that later onPageSelected calls can reach this holder.
        positionToViewHolder.put(position, holder);
        holder.setListener(listener);
        holder.onBindViewHolder(t, position);
        // A holder bound after its page was selected would otherwise miss the selection, because
        // onPageSelected only walks the holders recorded at that moment. Padding positions are
        // skipped to match onPageSelected.
        if (selectedPosition == position && position != 0 && position != getItemCount() - 1) {
            holder.dispatchPageSelected(true, position);
        }
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createItemViewHolder returns null unless it is overridden, and RecyclerView does not
        // accept a null holder, so subclasses must override it.
        BannerViewHolder holder = createItemViewHolder(parent, viewType);
        viewHolders.add(holder);
        return holder;
    }

    protected BannerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public int getItemCount() {
        // 3 items give 5 positions. A single item gives 1 position with no padding, so one page
        // never loops.
        return getDataCount() > 1 ? getDataCount() + 2 : getDataCount();
    }

    /**
     * Takes an adapter position. Repeating the same position does nothing. On a padding page no
     * holder is told anything; the banner view then jumps to the matching real page, and that jump
     * comes back here as a second call.
     */
    public void onPageSelected(int position) {
        DebugLogUtil.logFormat("BannerAdapter", "onPageSelected mPageSelectedPosition[%d] ---> position[%d]", selectedPosition, position);
        if (position != selectedPosition) {
            selectedPosition = position;
            DebugLogUtil.logFormat("BannerAdapter", "onPageSelected mPositionToViewHolder.size:%d", positionToViewHolder.size());
            if (position == 0 || position == getItemCount() - 1) {
                DebugLogUtil.log("BannerAdapter", "onPageSelected \u662f\u9996\u5c3e");
            } else {
                DebugLogUtil.log("BannerAdapter", "onPageSelected \u4e0d\u662f\u9996\u5c3e");
                Iterator<Map.Entry<Integer, BannerViewHolder>> iterator = positionToViewHolder.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, BannerViewHolder> next = iterator.next();
                    // Each recorded holder gets true only if its key equals position;
                    // dispatchPageSelected then acts only where the flag changes.
                    next.getValue().dispatchPageSelected(next.getKey() == position, next.getKey());
                }
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull BannerViewHolder holder) {
        super.onViewRecycled(holder);
        // Runs the holder's own recycle hook after RecyclerView's default handling.
        holder.onViewRecycled();
    }


    public void setListener(CustomEventListener listener) {
        this.listener = listener;
    }

    public void onDestroy() {
        for (int i = 0; i < viewHolders.size(); i++) {
            viewHolders.get(i).onDestroy();
        }
        viewHolders.clear();
    }

    /**
     * A null list is treated as empty. selectedPosition and the position map are not reset here.
     */
    public void setData(List<T> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }



}
