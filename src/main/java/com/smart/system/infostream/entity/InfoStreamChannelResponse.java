package com.smart.system.infostream.entity;

import com.smart.system.commonlib.network.JsonResult;

import java.util.List;

/**
 * 频道列表的响应（feed/2025/channel.do）。
 */
public class InfoStreamChannelResponse extends JsonResult<List<ChannelBean>> {
}
