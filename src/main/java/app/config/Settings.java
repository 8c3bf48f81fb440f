package app.config;

/**
 * 表达式节点 (JsonProvider) 的配置/类型信息
 */
public interface Settings {
}
