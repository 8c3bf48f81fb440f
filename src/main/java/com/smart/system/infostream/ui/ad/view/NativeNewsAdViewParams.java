package com.smart.system.infostream.ui.ad.view;

/**
 * 资讯流中原生广告 view 的显示参数，交给广告底部信息栏（combox）刷新样式；未设置时用卡片参数。
 * 现有调用方只传递它，不读取其中的项。
 */
public class NativeNewsAdViewParams {
}
