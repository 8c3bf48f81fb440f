/*
 * RecyclerView adapter that holds the followed-region list and a shared edit flag, and creates one
 * InterestedRegionListItemView per row. Each bind pushes the region, edit mode, position and click
 * callback into the row. It also wires the row's drag handle so that a touch-down starts a drag
 * through the drag listener. ManageCitiesActivity sets the listeners once, then calls setInEdit
 * before setRegions so that rebound rows get the current mode.
 */
package com.smart.app.jijia.weather.city.management;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.app.jijia.weather.bean.AddedRegion;

import java.util.ArrayList;
import java.util.List;

import app.activeupload.EventReporter;

import app.ui.city.ViewHolderCallback;

import weather.ActionCallback;

/**
 * 城市管理页中用户关注地区列表的适配器
 */
public class InterestedRegionsAdapter extends RecyclerView.Adapter<InterestedRegionsAdapter.ViewHolder> {
    /**
     * Replaced by setRegions, not copied; the activity hands the same list to the drag callback,
     * so any change it makes to that list shows in getRegions when the order is saved.
     */
    private List<AddedRegion> regions = new ArrayList<>(); //所有地区
    /**
     * Only read during bind, so changing it does not redraw rows already on screen; the activity
     * updates those rows itself.
     */
    private boolean inEdit; //是否处于编辑模式
    private ActionCallback eventListener;   //列表项事件回调（如点击）
    private ViewHolderCallback dragListener;    //拖拽操作回调

    /**
     * 获取缓存的所有地区数据
     */
    public List<AddedRegion> getRegions() {
        return regions;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every child of the RecyclerView is an
        // InterestedRegionListItemView.
        InterestedRegionListItemView itemView = new InterestedRegionListItemView(parent.getContext()); //创建天气项布局
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));  // 设置RecyclerView的布局参数
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,final int pos) {
        AddedRegion region = regions.get(pos);
        holder.regionView.setRegion(region);
        // Called after setRegion, because the row's state update does nothing while its region is
        // null.
        holder.regionView.setInEdit(inEdit);
        holder.regionView.setPosition(pos);
        holder.regionView.setOnRvItemEventListener(eventListener);

        //为排序按钮设置触摸监听器，触发拖动开始
        holder.regionView.getOrderView().setOnTouchListener((v, event) -> handleTouch(holder, v, event));
    }

    /**
     * 处理触摸事件（用于触发拖动）
     */
    private boolean handleTouch(ViewHolder holder, View v, MotionEvent event) {
        int actionMasked = event.getActionMasked(); //获取触摸事件的类型（比如按下、抬起、移动等）
        if (actionMasked == MotionEvent.ACTION_DOWN) { //按下操作的值为0
            // dragListener must be set before rows get touches. The activity passes
            // ItemTouchHelper.startDrag, so pressing the handle starts a drag at once, without a
            // long press.
            dragListener.onItemClick(holder); //触发当前项的“拖动开始”回调，通知外部可以启动拖动逻辑
            EventReporter.onEvent("citylist_move_success"); //上报事件
        } else if (actionMasked == MotionEvent.ACTION_UP) { //如果是抬起操作（值为1），触发视图的点击事件（performClick()）
            v.performClick();
        }
        // Returning false leaves the event unconsumed, so the handle's own touch handling still
        // runs.
        return false;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final InterestedRegionListItemView regionView;

        public ViewHolder(@NonNull InterestedRegionListItemView itemView) {
            super(itemView);
            this.regionView = itemView;
        }
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
    }

    public void setEventListener(ActionCallback eventListener) {
        this.eventListener = eventListener;
    }

    public void setDragListener(ViewHolderCallback dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * 设置地区数据并刷新列表（由ManageCitiesActivity的onRegionsChanged方法调用）
     */
    public void setRegions(List<AddedRegion> regions) {
        this.regions = regions;
        // notifyDataSetChanged rebinds every visible row, which also reapplies the current edit
        // flag.
        notifyDataSetChanged();
    }
}
