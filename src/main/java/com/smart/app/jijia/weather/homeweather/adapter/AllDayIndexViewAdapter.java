/*
 * Binds a list of two-card rows to a RecyclerView: each outer entry of data is one row, and the
 * first two WeatherCardStyle items of that entry fill its left and right card. setData swaps the
 * list reference without notifying, so the caller must refresh the adapter itself. A click
 * anywhere on a row goes to the optional OnItemClickListener with the holder's adapter position,
 * which is read when the click happens rather than when the row is bound.
 */
package com.smart.app.jijia.weather.homeweather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.weather.model2.WeatherCardStyle;

import com.smart.app.zhangzhong.listenPreciseWeather.R;

import java.util.ArrayList;
import java.util.List;

public class AllDayIndexViewAdapter extends RecyclerView.Adapter<AllDayIndexViewAdapter.MyViewHolder> {
    Context context;

    /**
     * Outer list is rows. Each inner list needs at least two styles, because binding reads indices
     * 0 and 1 without checking the size.
     */
    List<List<WeatherCardStyle>> data = new ArrayList<>();

    public AllDayIndexViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Rows are bound whenever at least one is set, matching the count from getItemCount.
        if (data != null && data.size() > 0) {
            List<WeatherCardStyle> list = data.get(position);
            WeatherCardStyle weatherCardStyle = list.get(0);
            holder.icon1.setImageResource(weatherCardStyle.iconRes);
            holder.title1.setText(weatherCardStyle.title);
            holder.desc1.setText(weatherCardStyle.desc);
            holder.container1.setBackgroundResource(weatherCardStyle.backgroundRes);
            // Marking the text views selected lets a marquee ellipsize, if the layout uses one,
            // start scrolling long titles and descriptions.
            holder.desc1.setSelected(true);
            holder.title1.setSelected(true);
            weatherCardStyle = list.get(1);
            holder.icon2.setImageResource(weatherCardStyle.iconRes);
            holder.title2.setText(weatherCardStyle.title);
            holder.desc2.setText(weatherCardStyle.desc);
            holder.container2.setBackgroundResource(weatherCardStyle.backgroundRes);
            holder.desc2.setSelected(true);
            holder.title2.setSelected(true);
            // A fresh listener is set on every bind. itemClickListener is read only when a click
            // happens, so a listener set after binding still receives clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time so the index stays right after
                        // items move; it is RecyclerView.NO_POSITION (-1) while the holder is not
                        // tied to an item.
                        itemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_all_day_index_item_holder, parent, false);
        return new MyViewHolder(view);
    }


    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list as is and does not notify. Rows stay stale until the caller
     * notifies, and later edits to that same list show up on the next bind.
     */
    public void setData(List<List<WeatherCardStyle>> data) {
        this.data = data;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon1;
        public TextView title1;
        public TextView desc1;
        public LinearLayout container1;


        public ImageView icon2;
        public TextView title2;
        public TextView desc2;
        public LinearLayout container2;

        /**
         * Both card sets are looked up once per holder, so each bind only sets values.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            icon1 = (ImageView) itemView.findViewById(R.id.img_res1);
            title1 = (TextView) itemView.findViewById(R.id.title1);
            desc1 = (TextView) itemView.findViewById(R.id.desc1);
            container1 = (LinearLayout) itemView.findViewById(R.id.layout1);

            icon2 = (ImageView) itemView.findViewById(R.id.img_res2);
            title2 = (TextView) itemView.findViewById(R.id.title2);
            desc2 = (TextView) itemView.findViewById(R.id.desc2);
            container2 = (LinearLayout) itemView.findViewById(R.id.layout2);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
