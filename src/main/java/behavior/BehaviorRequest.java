package behavior;

/**
 * 数据转发接口（/api/nav/transform/data）的请求体。代码中没有调用方填写字段，故不声明成员。
 */
public class BehaviorRequest {
}
