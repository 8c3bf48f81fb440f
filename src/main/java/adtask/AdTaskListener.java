package adtask;

/** 广告任务的加载结果监听（具体回调由各类广告的加载回调接口提供）。 */
public interface AdTaskListener {
}
