package app.refresh2;

import android.view.View;

/**
 * 滚动检查器，用于确定内嵌的可滚动视图的位置
 */
public interface ScrollChecker {

    /**
     * 判断 view 是否可以向上滚动
     */
    boolean canScrollUp(View view);

    /**
     *判断 view 是否可以向下滚动
     */
    boolean canScrollDown(View view);

}
