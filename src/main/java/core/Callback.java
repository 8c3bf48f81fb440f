package core;

/**
 * 异步结果回调
 */
public interface Callback<T> {
}
