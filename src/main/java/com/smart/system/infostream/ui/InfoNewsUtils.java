package com.smart.system.infostream.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.smart.system.commonlib.browser.BrowserActivity;
import com.smart.system.commonlib.browser.BrowserActivityParams;
import com.smart.system.infostream.SmartInfoWidgetParams;
import com.smart.system.infostream.entity.FeedbackOptionBean;
import com.smart.system.infostream.entity.InfoStreamNewsBean;
import com.smart.system.infostream.entity.MultiChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 资讯条目的工具方法：来源判断、点击跳转、“不感兴趣”反馈选项。
 */
public class InfoNewsUtils {

    /** 点击后没有打开页面 */
    private static final int JUMP_PAGE_NONE = 0;
    /** 点击后用浏览器页打开资讯地址 */
    private static final int JUMP_PAGE_WEB = 1;

    /** 资讯是否来自一览（cpKey 以 yilan 开头） */
    public static boolean isYilan(InfoStreamNewsBean bean) {
        return bean != null && bean.getCpKey() != null && bean.getCpKey().startsWith("yilan");
    }

    /**
     * 处理资讯点击：有地址时用浏览器页打开。
     *
     * @return 打开的页面类型，记入点击统计
     */
    public static int handleNewsClick(Context context, View view, InfoStreamNewsBean bean, MultiChannel channel,
                                      SmartInfoWidgetParams widgetParams, Map<String, Object> extras,
                                      NewsJumpParams jumpParams) {
        String url = bean.getClickUrl();
        if (TextUtils.isEmpty(url)) {
            return JUMP_PAGE_NONE;
        }
        boolean started = BrowserActivity.start(context, BrowserActivityParams.create()
                .setUrl(url)
                .setTitle(bean.getTitle()));
        return started ? JUMP_PAGE_WEB : JUMP_PAGE_NONE;
    }

    /** “不感兴趣”面板的选项；有作者时可屏蔽该作者 */
    public static List<FeedbackOptionBean> getFeedbackOptions(InfoStreamNewsBean bean) {
        List<FeedbackOptionBean> options = new ArrayList<>();
        options.add(new FeedbackOptionBean("1", "不感兴趣", "减少此类内容", null));
        List<FeedbackOptionBean.ReasonBean> reasons = new ArrayList<>();
        reasons.add(new FeedbackOptionBean.ReasonBean("21", "标题夸张"));
        reasons.add(new FeedbackOptionBean.ReasonBean("22", "内容低俗"));
        reasons.add(new FeedbackOptionBean.ReasonBean("23", "旧闻、重复"));
        reasons.add(new FeedbackOptionBean.ReasonBean("24", "内容不实"));
        options.add(new FeedbackOptionBean("2", "反馈垃圾内容", "低俗、标题党等", reasons));
        if (!TextUtils.isEmpty(bean.getAuthor())) {
            options.add(new FeedbackOptionBean("3", "屏蔽作者：" + bean.getAuthor(), null, null));
        }
        return options;
    }
}
