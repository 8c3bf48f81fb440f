package com.smart.system.commonlib.widget;

/**
 * 列表中第一个和最后一个可见项的位置。
 */
public class ItemPosition {

    private int firstVisible = -1;
    private int lastVisible = -1;

    public ItemPosition setFirstVisible(int firstVisible) {
        this.firstVisible = firstVisible;
        return this;
    }

    public int getLastVisible() {
        return lastVisible;
    }

    public ItemPosition setLastVisible(int lastVisible) {
        this.lastVisible = lastVisible;
        return this;
    }

    @Override
    public String toString() {
        return "ItemPosition{first=" + firstVisible + ", last=" + lastVisible + '}';
    }
}
