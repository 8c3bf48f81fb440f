package com.smart.system.infostream.newscard.model;

/**
 * 一次资讯加载的结果。
 */
public enum Result {
    /** 成功 */
    Success,
    /** 无网络 */
    No_net,
    /** 失败（网络或数据错误、没有缓存） */
    Exception,
    /** 百度内容 SDK 请求失败 */
    CpuError
}
