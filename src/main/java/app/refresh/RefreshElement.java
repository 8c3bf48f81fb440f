package app.refresh;

import app.refresh2.OnStateChangedListener;

/**
 * 刷新组件 (头部/尾部) 的公共接口
 */
public interface RefreshElement extends OnStateChangedListener {
}
