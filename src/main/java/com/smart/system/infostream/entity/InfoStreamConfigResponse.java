package com.smart.system.infostream.entity;

import com.smart.system.commonlib.network.JsonResult;

/**
 * 信息流配置的响应（feed/config.do）。
 */
public class InfoStreamConfigResponse extends JsonResult<InfoStreamConfigBean> {
}
