/*
 * A generic single-method function from T to R, which can be written as a lambda.
 */
package com.smart.system.commonlib;

/**
 * 把一个值转换成另一个值的函数（CommonUtils2.mapList/map 的映射、BackgroundTaskRunner 的后台任务）。
 *
 * @param <T> 输入类型
 * @param <R> 输出类型
 */
public interface DisplayUtils<T, R> {

    R apply(T input);
}
