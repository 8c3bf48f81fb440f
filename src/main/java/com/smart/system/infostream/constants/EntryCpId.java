package com.smart.system.infostream.constants;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频入口卡片的内容来源
 */
@StringDef({EntryCpId.CHUANSHANJIA, EntryCpId.DOUYIN})
@Retention(RetentionPolicy.SOURCE)
public @interface EntryCpId {
    /** 穿山甲 */
    String CHUANSHANJIA = "chuanshanjia";
    /** 抖音 */
    String DOUYIN = "douyin";
}
