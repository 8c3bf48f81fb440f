package com.smart.system.infostream;

/**
 * 宿主设置的全局回调（{@link SmartInfoStream.InfoGlobalSettings#getGlobalCallback()}）。
 */
public interface InfoGlobalCallback {

    /**
     * 某个频道的列表页首次渲染完成，每个频道只回调一次。
     */
    void onListPageRenderComplete(String cid);
}
